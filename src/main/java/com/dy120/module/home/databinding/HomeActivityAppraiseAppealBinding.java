/*
 * Binds the home_activity_appraise_appeal layout: a LinearLayout root with an EditText, an
 * ImagePickerView from the common widget package, five star ImageViews, two LinearLayouts and six
 * TextViews. Callers can inflate the layout or pass an existing root to bind, and both paths end
 * in the same fifteen-step lookup. The lookup stops at the first missing view and reports it by
 * resource name, so a binding that bind returns has all sixteen fields filled.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.picker.ImagePickerView;
import com.dy120.module.home.R;

public final class HomeActivityAppraiseAppealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAppealContent;

  @NonNull
  public final ImagePickerView ipvAppeal;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout llOtherReason;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order follows the field order with the root first, and bind passes its locals in
   * exactly this order.
   */
  public HomeActivityAppraiseAppealBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAppealContent, @NonNull ImagePickerView ipvAppeal,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull LinearLayout llOtherReason,
      @NonNull LinearLayout llReason, @NonNull TextView tvCommentContent, @NonNull TextView tvCount,
      @NonNull TextView tvDateTime, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAppealContent = etAppealContent;
    this.ipvAppeal = ipvAppeal;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llOtherReason = llOtherReason;
    this.llReason = llReason;
    this.tvCommentContent = tvCommentContent;
    this.tvCount = tvCount;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAppraiseAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAppraiseAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because LayoutInflater with attachToRoot true would return
    // parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.home_activity_appraise_appeal, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent; the root is
      // added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAppraiseAppealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etAppealContent;
      // This is the first lookup; if the EditText is missing, id already holds
      // R.id.etAppealContent when the block is left.
      EditText etAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (etAppealContent == null) {
        break missingId;
      }

      id = R.id.ipvAppeal;
      // The declared type is the custom ImagePickerView, so the view under ipvAppeal must be that
      // class or a subclass, or this assignment throws ClassCastException.
      ImagePickerView ipvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (ipvAppeal == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      // Each star has its own id and its own check: with ivStar3 missing, ivStar4 and ivStar5 are
      // never looked up and ivStar3 is the one reported.
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.llOtherReason;
      LinearLayout llOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (llOtherReason == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      // The six TextViews are checked in this order, so with tvCount and tvName both missing only
      // tvCount is reported.
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout applies to the view passed to bind; any other root type throws
      // ClassCastException here.
      return new HomeActivityAppraiseAppealBinding((LinearLayout) rootView, etAppealContent,
          ipvAppeal, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, llOtherReason, llReason,
          tvCommentContent, tvCount, tvDateTime, tvName, tvReason, tvSubmit);
    }
    // getResourceName turns the numeric id back into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
