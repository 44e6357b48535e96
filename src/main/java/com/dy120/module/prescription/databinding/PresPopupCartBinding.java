/*
 * Binds the small pres_popup_cart layout: a LinearLayout root holding an ImageView, a
 * LinearLayout, a RecyclerView and a TextView. inflate feeds the new tree to bind, which resolves
 * the four children in order. If one cannot be found, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;

public final class PresPopupCartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClearCart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPopupTitle;

  public PresPopupCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llClearCart, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llClearCart = llClearCart;
    this.recyclerView = recyclerView;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresPopupCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call. The explicit addView afterwards handles
   * attachToParent, which therefore needs a non-null parent.
   */
  @NonNull
  public static PresPopupCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_popup_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresPopupCartBinding bind(@NonNull View rootView) {
    // With four ordered checks, the reported id is the earliest missing one. If recyclerView and
    // tvPopupTitle are both absent, id is R.id.recyclerView when the block breaks.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llClearCart;
      LinearLayout llClearCart = ViewBindings.findChildViewById(rootView, id);
      if (llClearCart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new PresPopupCartBinding((LinearLayout) rootView, ivClose, llClearCart, recyclerView,
          tvPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
