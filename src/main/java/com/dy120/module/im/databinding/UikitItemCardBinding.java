/*
 * Binds the layout of a card message row by finding its time header TextView under a LinearLayout
 * root. inflate builds the tree from R.layout.uikit_item_card and passes it to bind, which either
 * returns the binding or throws, naming the missing id.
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
 * A custom message with no card of its own: a fixed body under the time header.
 */
public final class UikitItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Stores both references as given. The check that the time view exists happens in bind, before
   * this constructor is reached.
   */
  public UikitItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams, and the row is attached
    // separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemCardBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      // The search looks at the root's descendants only. A missing view ends the block with id
      // still naming tvTime for the error below.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after tvTime is found, so a root of the wrong class
      // fails here and not as a missing view.
      return new UikitItemCardBinding((LinearLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name, and the error is thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
