/*
 * Gives typed access to the home_item_message layout: a ConstraintLayout root holding one
 * ImageView and five TextViews, named for portrait, age, content, date, name and unread. Each
 * inflate overload creates the tree from R.layout.home_item_message and finishes in bind. bind
 * looks up the six required views in order and either returns a full binding or throws with the
 * first missing id's resource name. The fields are final, so each binding belongs to one tree.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeItemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnread;

  /**
   * Stores the views without checking them; bind is the path that checks that each view exists
   * before calling here.
   */
  public HomeItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPortrait,
      @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the view returned is the layout root;
    // attaching, when asked, is done explicitly below.
    View root = inflater.inflate(R.layout.home_item_message, parent, false);
    // Attaching calls addView on the parent right away, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the current lookup, so a break carries the missing view's id; for example, a
    // layout without tvDate stops here with id equal to R.id.tvDate, and tvName and tvUnread are
    // not searched.
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new HomeItemMessageBinding((ConstraintLayout) rootView, ivPortrait, tvAge, tvContent,
          tvDate, tvName, tvUnread);
    }
    // Maps the int id to its resource name for the message; id is the one left by the step that
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
