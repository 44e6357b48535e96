/*
 * Binds one image picker cell: a footer ConstraintLayout, a content ImageView and a delete
 * ImageView under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the three children in the order footer, ivContent, ivDelete. It
 * throws a NullPointerException naming the first missing id, so no field of a returned binding is
 * null.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.R;

public final class CommonItemImagePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  public CommonItemImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footer, @NonNull ImageView ivContent, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.footer = footer;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the cell's root and only uses the parent for layout params. The
    // addView after it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemImagePickerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each miss breaks out with id set to the view just searched. For example, with footer and
    // ivContent present but ivDelete missing, id is R.id.ivDelete when the error path runs.
    missingId: {
      id = R.id.footer;
      // footer is a child found by id, not the root, even though both are ConstraintLayouts.
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout for this cast.
      return new CommonItemImagePickerBinding((ConstraintLayout) rootView, footer, ivContent,
          ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
