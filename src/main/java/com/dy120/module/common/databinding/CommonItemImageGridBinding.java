/*
 * Binds one image grid cell: an ImageView and a TextView counting extra images, under a
 * ConstraintLayout root. Each inflate overload inflates the layout and delegates to bind. bind
 * finds ivItem first and then tvMoreNum. It throws a NullPointerException naming the first id not
 * found, so a returned binding has both views.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.R;

public final class CommonItemImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvMoreNum;

  public CommonItemImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull TextView tvMoreNum) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvMoreNum = tvMoreNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so that a given parent only supplies layout params.
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemImageGridBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in order, and a break stops at the first miss. If ivItem is absent, tvMoreNum is
    // never searched and id stays R.id.ivItem.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvMoreNum;
      TextView tvMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNum == null) {
        break missingId;
      }

      // The cast requires the cell's root to be a ConstraintLayout.
      return new CommonItemImageGridBinding((ConstraintLayout) rootView, ivItem, tvMoreNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
