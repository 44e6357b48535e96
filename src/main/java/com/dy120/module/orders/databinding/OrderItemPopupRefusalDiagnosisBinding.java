/*
 * Wraps the views of the order_item_popup_refusal_diagnosis layout in one object. inflate builds
 * the view tree, and bind then looks up each required child by id and hands the children to the
 * constructor. getRoot returns the outer LinearLayout, and callers read the public final fields
 * instead of searching the tree themselves.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.orders.R;

public final class OrderItemPopupRefusalDiagnosisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvReason;

  public OrderItemPopupRefusalDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the given parent and attachToRoot false lets the parent supply layout params
    // without attaching the view. The view is added by hand below only when asked, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.order_item_popup_refusal_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPopupRefusalDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new OrderItemPopupRefusalDiagnosisBinding((LinearLayout) rootView, ivChecked, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
