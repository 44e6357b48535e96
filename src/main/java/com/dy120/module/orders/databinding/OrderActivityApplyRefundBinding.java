/*
 * Gives typed access to the children of layout order_activity_apply_refund, which it binds under
 * the same ids and types as the appeal binding. Inflation yields a root view, bind looks up each
 * required child by id, and the constructor keeps the results in final fields. A missing child
 * ends binding with an exception naming it, so an instance always has every field set.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.orders.R;

public final class OrderActivityApplyRefundBinding implements ViewBinding {
  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivGender;

  /**
   * The layout's own root, returned by getRoot, even when inflate also added it to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectReason;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRefundReason;

  /**
   * Arguments are positional and several share the TextView type, so swapping two would compile
   * yet point fields at the wrong views.
   */
  public OrderActivityApplyRefundBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnSubmit, @NonNull EditText etReason, @NonNull ImageView ivGender,
      @NonNull LinearLayout llSelectReason, @NonNull TextView tvAge, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDescription, @NonNull TextView tvLimit, @NonNull TextView tvPatientName,
      @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.ivGender = ivGender;
    this.llSelectReason = llSelectReason;
    this.tvAge = tvAge;
    this.tvCreateTime = tvCreateTime;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvPatientName = tvPatientName;
    this.tvRefundReason = tvRefundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; attachToRoot is false so the add below
    // is done explicitly.
    View root = inflater.inflate(R.layout.order_activity_apply_refund, parent, false);
    // If attachToParent is true, parent cannot be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityApplyRefundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks from this block, leaving id set to the child that was not found;
    // success returns from inside it.
    missingId: {
      id = R.id.btnSubmit;
      ButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.llSelectReason;
      LinearLayout llSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (llSelectReason == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new OrderActivityApplyRefundBinding((LinearLayout) rootView, btnSubmit, etReason,
          ivGender, llSelectReason, tvAge, tvCreateTime, tvDescription, tvLimit, tvPatientName,
          tvRefundReason);
    }
    // Only a break reaches here. If the first nine children are found but tvRefundReason is not,
    // id is R.id.tvRefundReason and the message ends with its full resource name, such as
    // package:id/tvRefundReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
