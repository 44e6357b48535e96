/*
 * Binds home_item_appeal_reason_popup, whose root is itself a TextView, so rootView and textView
 * are the same object and there is no lookup of child views. Text set through either field changes
 * that one view.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy120.module.home.R;

public final class HomeItemAppealReasonPopupBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public HomeItemAppealReasonPopupBinding(@NonNull TextView rootView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView = textView3;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAppealReasonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAppealReasonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_appeal_reason_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAppealReasonPopupBinding bind(@NonNull View rootView) {
    // A null cast succeeds in Java, so without this check a null root would give a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed, because the layout's only view is the root; a root that is not a
    // TextView throws ClassCastException on this cast.
    TextView textView3 = (TextView) rootView;

    return new HomeItemAppealReasonPopupBinding((TextView) rootView, textView3);
  }
}
