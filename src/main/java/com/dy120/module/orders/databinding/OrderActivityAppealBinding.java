/*
 * Holds typed references to the children of layout order_activity_appeal so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each required child and passes them all to the constructor. A missing child
 * stops binding with an exception, so no half-filled instance is ever returned.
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

public final class OrderActivityAppealBinding implements ViewBinding {
  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivGender;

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

  public OrderActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btnSubmit,
      @NonNull EditText etReason, @NonNull ImageView ivGender,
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
  public static OrderActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout parameters from
    // parent without being added yet.
    View root = inflater.inflate(R.layout.order_activity_appeal, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; bind
    // runs after the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityAppealBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The label marks the success path: a null lookup breaks out with id still holding the id just
    // tried, which the code after the block reports.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderActivityAppealBinding((LinearLayout) rootView, btnSubmit, etReason, ivGender,
          llSelectReason, tvAge, tvCreateTime, tvDescription, tvLimit, tvPatientName,
          tvRefundReason);
    }
    // Reached only by a break. For example, if btnSubmit is found but etReason is not, id is
    // R.id.etReason, the message ends with a name like package:id/etReason, and later children are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
