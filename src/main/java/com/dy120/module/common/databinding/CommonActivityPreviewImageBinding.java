/*
 * Holds typed references to the image preview layout's views: a position label and a ViewPager2
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called on a root that is already inflated. It looks up each child by id
 * in a fixed order and throws on the first one it cannot find, so a returned binding has every
 * field set.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.common.R;

public final class CommonActivityPreviewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvImagePosition;

  @NonNull
  public final ViewPager2 vpImagePreview;

  public CommonActivityPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvImagePosition, @NonNull ViewPager2 vpImagePreview) {
    this.rootView = rootView;
    this.tvImagePosition = tvImagePosition;
    this.vpImagePreview = vpImagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false here, even when a parent is given. The parent then
    // only supplies layout params, and the root is returned rather than the parent. The addView
    // below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPreviewImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A break skips the return and falls through to the error path with id still naming the
    // missing view. For example, if tvImagePosition is found but vpImagePreview is not, id ends as
    // R.id.vpImagePreview.
    missingId: {
      id = R.id.tvImagePosition;
      TextView tvImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePosition == null) {
        break missingId;
      }

      id = R.id.vpImagePreview;
      ViewPager2 vpImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (vpImagePreview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CommonActivityPreviewImageBinding((ConstraintLayout) rootView, tvImagePosition,
          vpImagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
