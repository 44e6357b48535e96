/*
 * Wraps the web screen layout, whose only bound view is its LinearLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind does no child lookup, so it cannot
 * fail for a missing id.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy120.module.common.R;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public CommonActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. A true attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    // Fails with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout is the root itself, so both fields hold the same LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;

    return new CommonActivityWebBinding((LinearLayout) rootView, layout);
  }
}
