/*
 * Holds the root LinearLayout and nine children of the pres_popup_cart_item layout. Either inflate
 * overload inflates that resource and delegates to bind, which also works on a view inflated
 * elsewhere. bind looks up every child by id and returns a binding only when none is missing;
 * otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;

public final class PresPopupCartItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineSpec;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUsage;

  /**
   * Plain field assignment; bind is the only shown caller and passes the views in declaration
   * order.
   */
  public PresPopupCartItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llEdit, @NonNull TextView tvAmount,
      @NonNull TextView tvMedicineName, @NonNull TextView tvMedicineSpec, @NonNull TextView tvPrice,
      @NonNull TextView tvRemark, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDelete = ivDelete;
    this.llEdit = llEdit;
    this.tvAmount = tvAmount;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineSpec = tvMedicineSpec;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller decides where the root is added.
   */
  @NonNull
  public static PresPopupCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. When attachToParent is true the
   * root is added with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static PresPopupCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_popup_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresPopupCartItemBinding bind(@NonNull View rootView) {
    // id always equals the id being searched, so breaking out of missingId carries the failed id
    // to the error code. With divider, ivDelete and llEdit found but tvAmount missing, three
    // lookups succeed before the break and the message names tvAmount.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvMedicineSpec;
      TextView tvMedicineSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineSpec == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast fails with ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new PresPopupCartItemBinding((LinearLayout) rootView, divider, ivDelete, llEdit,
          tvAmount, tvMedicineName, tvMedicineSpec, tvPrice, tvRemark, tvUsage);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
