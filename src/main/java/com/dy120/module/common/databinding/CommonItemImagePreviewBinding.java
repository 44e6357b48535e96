/*
 * Binds the layout for one preview page: a PhotoView under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up the PhotoView by id and
 * throws a NullPointerException with the resource name if it is absent, so photoView is always set
 * on a returned binding.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class CommonItemImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  public CommonItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the page root rather than the parent. A parent
    // passed in only supplies layout params, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemImagePreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Only one view is required, so a break always leaves id as R.id.photoView.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the page root to be a ConstraintLayout.
      return new CommonItemImagePreviewBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
