/*
 * Binds the work_item_organ_list layout, exposing a circular logo image, a LinearLayout named
 * setLayout, a TagView and two text views under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which resolves five ids in order and throws naming the first missing one. An
 * instance exists only when all five were found.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.work.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WorkItemOrganListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.ivOrganLogo; the view there must be a CircleImageView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView organLogo;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final TagView tagView;

  /**
   * Bound from R.id.tvCAState, so the id's capitalisation differs from the field name.
   */
  @NonNull
  public final TextView caState;

  @NonNull
  public final TextView organName;

  public WorkItemOrganListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView organLogo, @NonNull LinearLayout setLayout,
      @NonNull TagView tagView, @NonNull TextView caState, @NonNull TextView organName) {
    this.rootView = rootView;
    this.organLogo = organLogo;
    this.setLayout = setLayout;
    this.tagView = tagView;
    this.caState = caState;
    this.organName = organName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemOrganListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static WorkItemOrganListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_organ_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemOrganListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ivOrganLogo, llSet, tagView, tvCAState, tvOrganName; if tagView is missing, the
    // first two resolve and the error names tagView.
    missingId: {
      id = R.id.ivOrganLogo;
      CircleImageView organLogo = ViewBindings.findChildViewById(rootView, id);
      if (organLogo == null) {
        break missingId;
      }

      id = R.id.llSet;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvCAState;
      TextView caState = ViewBindings.findChildViewById(rootView, id);
      if (caState == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new WorkItemOrganListBinding((LinearLayout) rootView, organLogo, setLayout, tagView,
          caState, organName);
    }
    // Only the first missing id is reported, turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
