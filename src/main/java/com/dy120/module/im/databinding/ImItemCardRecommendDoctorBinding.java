/*
 * Binds the recommended-doctor card layout to typed references for two portraits, an inner
 * LinearLayout and five text views. inflate builds the tree from the card layout and passes its
 * root to bind, which resolves the eight children one after another. It creates the instance only
 * when every lookup succeeds. The first child that is not found stops the chain and is named in
 * the thrown NullPointerException.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * The recommended-doctor card; tapping llDoctorInfo (R.id.linearLayout) opens the profile.
 */
public final class ImItemCardRecommendDoctorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivDoctorPortrait */
  @NonNull
  public final ImageView ivDoctorPortrait;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.linearLayout */
  @NonNull
  public final LinearLayout llDoctorInfo;

  /** R.id.tvDepName */
  @NonNull
  public final TextView tvDeptName;

  /** R.id.tvDoctorName */
  @NonNull
  public final TextView tvDoctorName;

  /** R.id.tvOrganName */
  @NonNull
  public final TextView tvOrganName;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /** R.id.tvJobTitle */
  @NonNull
  public final TextView tvTitleName;

  /**
   * Only assigns the nine references; it does no lookup or null check of its own.
   */
  public ImItemCardRecommendDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoctorPortrait, @NonNull ImageView ivSenderPortrait, @NonNull LinearLayout llDoctorInfo, @NonNull TextView tvDeptName, @NonNull TextView tvDoctorName, @NonNull TextView tvOrganName, @NonNull TextView tvTime, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivDoctorPortrait = ivDoctorPortrait;
    this.ivSenderPortrait = ivSenderPortrait;
    this.llDoctorInfo = llDoctorInfo;
    this.tvDeptName = tvDeptName;
    this.tvDoctorName = tvDoctorName;
    this.tvOrganName = tvOrganName;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardRecommendDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardRecommendDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here; the root is attached by the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_card_recommend_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardRecommendDoctorBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.ivDoctorPortrait;
      ImageView ivDoctorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPortrait == null) {
        break missingId;
      }

      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      // The found view is cast to LinearLayout on assignment, so a view of another type under this
      // id throws ClassCastException rather than being reported as absent.
      id = R.id.linearLayout;
      LinearLayout llDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorInfo == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root itself is cast to LinearLayout and
      // throws ClassCastException if it is another type.
      return new ImItemCardRecommendDoctorBinding((LinearLayout) rootView, ivDoctorPortrait, ivSenderPortrait, llDoctorInfo, tvDeptName, tvDoctorName, tvOrganName, tvTime, tvTitleName);
    }
    // id names the first failed lookup. For example, with both portraits and the inner layout
    // found but the tvDepName view absent, the message carries the resource name for tvDepName,
    // and later children such as tvTime are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
