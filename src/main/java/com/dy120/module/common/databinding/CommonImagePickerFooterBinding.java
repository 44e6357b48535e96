/*
 * Wraps the image picker footer layout, whose only bound view is its ConstraintLayout root. Both
 * inflate overloads inflate the layout and call bind. bind just checks for null and casts, with no
 * id lookup.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy120.module.common.R;

public final class CommonImagePickerFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  public CommonImagePickerFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImagePickerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImagePickerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout root itself. A true attachToParent then needs a
    // non-null parent for the addView.
    View root = inflater.inflate(R.layout.common_image_picker_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImagePickerFooterBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView end up as the same ConstraintLayout instance.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new CommonImagePickerFooterBinding((ConstraintLayout) rootView, layout);
  }
}
