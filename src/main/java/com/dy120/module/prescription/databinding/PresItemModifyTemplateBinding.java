/*
 * Binds the pres_item_modify_template layout: a LinearLayout root with delete, edit and remark
 * LinearLayouts and TextViews for amount, name, spec, usage and remark. Its shape matches the
 * confirm item binding, except that it carries amount and spec text where that one has count,
 * price and unit. inflate builds the views and calls bind, which resolves the eight children and
 * throws if any of them is absent.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;

public final class PresItemModifyTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineSpec;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUsage;

  /**
   * Stores the views as given; bind supplies them from a single root after checking each one for
   * null.
   */
  public PresItemModifyTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llRemark,
      @NonNull TextView tvAmount, @NonNull TextView tvMedicineName,
      @NonNull TextView tvMedicineSpec, @NonNull TextView tvRemark, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llRemark = llRemark;
    this.tvAmount = tvAmount;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineSpec = tvMedicineSpec;
    this.tvRemark = tvRemark;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresItemModifyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresItemModifyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching directly, while
    // bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.pres_item_modify_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemModifyTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, and a null result leaves the block, so the exception
    // names that view; if llDelete, llEdit and llRemark are found but tvAmount is not,
    // R.id.tvAmount is reported.
    missingId: {
      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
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

      // Every lookup passed; the root is cast to LinearLayout, which throws ClassCastException for
      // any other root type.
      return new PresItemModifyTemplateBinding((LinearLayout) rootView, llDelete, llEdit, llRemark,
          tvAmount, tvMedicineName, tvMedicineSpec, tvRemark, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
