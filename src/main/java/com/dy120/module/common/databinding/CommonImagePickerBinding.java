/*
 * Binds the image picker layout: a LinearLayout root holding a RecyclerView for the images. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks the RecyclerView up
 * by id and throws a NullPointerException naming the id if it is missing. A binding is therefore
 * only returned with rvImage set.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.R;

public final class CommonImagePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  public CommonImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root and only borrows the parent's
    // layout params. Any attaching is done by the addView that follows, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImagePickerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The only exit from this block without returning is the break, which leaves id as
    // R.id.rvImage.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new CommonImagePickerBinding((LinearLayout) rootView, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
