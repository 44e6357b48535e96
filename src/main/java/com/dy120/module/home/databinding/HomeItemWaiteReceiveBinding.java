/*
 * Gives typed access to the views of the home_item_waite_receive layout so callers avoid repeated
 * id lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * five required children by id in a fixed order and builds the holder, and a caller may also call
 * bind directly on a view inflated elsewhere. All fields are final and set once in the
 * constructor, and getRoot returns the layout's root for placing on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeItemWaiteReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final ImageView portrait;

  /**
   * Bound to R.id.llCountDown; it differs from the TextView field countdown only by letter case.
   */
  public final LinearLayout countDown;

  public final TextView content;

  /**
   * Bound to R.id.tvCountdown, not to the countDown container above.
   */
  public final TextView countdown;

  public final TextView unread;

  public HomeItemWaiteReceiveBinding(@NonNull ConstraintLayout rootView, ImageView portrait,
      LinearLayout countDown, TextView content, TextView countdown, TextView unread) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.countDown = countDown;
    this.content = content;
    this.countdown = countdown;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemWaiteReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWaiteReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root, which bind needs; with true it would return the
    // parent instead. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.home_item_waite_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWaiteReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the exception names the view that was missing.
    // For example, if ivPortrait is found but llCountDown is not, the message ends with
    // llCountDown's resource name.
    missingId: {
      id = R.id.ivPortrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayout countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeItemWaiteReceiveBinding((ConstraintLayout) rootView, portrait, countDown,
          content, countdown, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
