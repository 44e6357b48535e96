/*
 * Binds a system notice row by finding its content and time TextViews under a LinearLayout root.
 * inflate builds the tree from R.layout.uikit_item_system and hands it to bind, which checks
 * tvContent and then tvTime. bind returns a binding only when both resolve and otherwise throws,
 * naming the first missing id.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * A system notice row, centred (tvSystemMsg is R.id.tvContent).
 */
public final class UikitItemSystemBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, after both text views have been found.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.tvContent */
  @NonNull
  public final TextView tvSystemMsg;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the references without checking them, and callers rely on bind to have found both
   * views first.
   */
  public UikitItemSystemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSystemMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvSystemMsg = tvSystemMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here, and the row is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemSystemBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // Leaving this block means one of the two lookups returned null, with id holding whichever one
    // failed first.
    missingId: {
      // The content text is looked up before the time, so a row missing both reports tvContent.
      id = R.id.tvContent;
      TextView tvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with both views found, and the root cast throws ClassCastException if it is
      // not a LinearLayout.
      return new UikitItemSystemBinding((LinearLayout) rootView, tvSystemMsg, tvTime);
    }
    // The missing id is reported by its resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
