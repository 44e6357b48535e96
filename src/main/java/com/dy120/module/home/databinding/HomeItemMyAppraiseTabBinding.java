/*
 * Binds the home_item_my_appraise_tab layout. inflate builds the view tree from that layout
 * resource and hands its root to bind. bind looks up a text view, five image views and three more
 * text views by id and stores them in final fields. Callers then reach the row's views through
 * those fields, and the LinearLayout root through getRoot, without searching again. bind can also
 * be called alone on a root inflated elsewhere, as long as that root holds every required id.
 */
package com.dy120.module.home.databinding;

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

import com.dy120.module.home.R;

/**
 * Each instance is immutable: every view reference is set once in the constructor and cannot be
 * reassigned.
 */
public final class HomeItemMyAppraiseTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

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
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that guarantees
   * they are all non-null.
   */
  public HomeItemMyAppraiseTabBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull TextView tvCommentContent,
      @NonNull TextView tvDateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvCommentContent = tvCommentContent;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMyAppraiseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMyAppraiseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so root is the inflated
    // LinearLayout itself rather than the parent that LayoutInflater returns when it attaches.
    // Passing parent still lets the root take that container's layout params. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_my_appraise_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMyAppraiseTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ivStar1;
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

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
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

      // The cast assumes the layout's top view is a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new HomeItemMyAppraiseTabBinding((LinearLayout) rootView, btnApply, ivStar1, ivStar2,
          ivStar3, ivStar4, ivStar5, tvCommentContent, tvDateTime, tvName);
    }
    // id still holds the last value assigned before the break, so the message names the first view
    // missing in lookup order; if ivStar2 and tvName are both absent, only ivStar2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
