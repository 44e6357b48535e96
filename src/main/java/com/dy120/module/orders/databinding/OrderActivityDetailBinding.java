/*
 * Binds the children of layout order_activity_detail to typed final fields, nineteen in all
 * besides the root. An inflate overload inflates the layout and forwards its root to bind; bind
 * searches the root's descendants for each child by id in a fixed order and builds the instance
 * only if all are found. The first absent child makes bind throw with that child's resource name,
 * and children after it are not searched. Callers then read or change the views through the
 * fields, while getRoot gives the view to show.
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

public final class OrderActivityDetailBinding implements ViewBinding {
  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Root of this layout and the value of getRoot; the parent passed to inflate is never stored.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvApplyRefund;

  @NonNull
  public final TextView tvCreateOrderDate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayWay;

  public OrderActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llBottom, @NonNull TextView tvAge,
      @NonNull TextView tvAppeal, @NonNull TextView tvApplyRefund,
      @NonNull TextView tvCreateOrderDate, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDepartment, @NonNull TextView tvDescription, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrganName, @NonNull TextView tvPatientName,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayDate, @NonNull TextView tvPayWay) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.tvAge = tvAge;
    this.tvAppeal = tvAppeal;
    this.tvApplyRefund = tvApplyRefund;
    this.tvCreateOrderDate = tvCreateOrderDate;
    this.tvCreateTime = tvCreateTime;
    this.tvDepartment = tvDepartment;
    this.tvDescription = tvDescription;
    this.tvDiagnosis = tvDiagnosis;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvOrganName = tvOrganName;
    this.tvPatientName = tvPatientName;
    this.tvPayAmount = tvPayAmount;
    this.tvPayDate = tvPayDate;
    this.tvPayWay = tvPayWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, which is the view to pass to setContentView or to add to a
    // container.
    return rootView;
  }

  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root layout parameters from parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.order_activity_detail, parent, false);
    // When attachToParent is true parent must be non-null, as addView is called on it; binding
    // happens after the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order; a null breaks out of the labeled block with id still holding
    // the id just tried, and only full success reaches the return inside.
    missingId: {
      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvApplyRefund;
      TextView tvApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRefund == null) {
        break missingId;
      }

      id = R.id.tvCreateOrderDate;
      TextView tvCreateOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrderDate == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayDate;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout, else ClassCastException is thrown
      // here.
      return new OrderActivityDetailBinding((LinearLayout) rootView, ivGender, ivStatus, llBottom,
          tvAge, tvAppeal, tvApplyRefund, tvCreateOrderDate, tvCreateTime, tvDepartment,
          tvDescription, tvDiagnosis, tvOrderDesc, tvOrderNum, tvOrderState, tvOrganName,
          tvPatientName, tvPayAmount, tvPayDate, tvPayWay);
    }
    // Reached only by a break. For example, if the first eighteen children are found but tvPayWay
    // is not, id is R.id.tvPayWay and the exception message ends with its full resource name, such
    // as package:id/tvPayWay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
