/*
 * Binds one drug row of the prescription detail list: name, spec, amount, usage, a remark line
 * with its container llRemark, and a stop tag. bind resolves the seven child views in field order
 * and passes them to the constructor, which only stores them. The inflate overloads are the usual
 * entry points, and both end in bind. Nothing here sets text or visibility, so callers fill the
 * views after binding.
 */
package com.dy120.module.epres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.epres.R;

/**
 * Binding for epres_item_detail_medicine: one drug of the prescription detail, with its stop tag.
 */
public final class EpresItemDetailMedicineBinding implements ViewBinding {
  /**
   * Root of the row, typed as the LinearLayout that bind casts the inflated view to.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final TextView tvStopFlag;

  @NonNull
  public final TextView tvUsage;

  public EpresItemDetailMedicineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRemark, @NonNull TextView tvAmount, @NonNull TextView tvMedicineName, @NonNull TextView tvMedicineSpec, @NonNull TextView tvRemark, @NonNull TextView tvStopFlag, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.llRemark = llRemark;
    this.tvAmount = tvAmount;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineSpec = tvMedicineSpec;
    this.tvRemark = tvRemark;
    this.tvStopFlag = tvStopFlag;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresItemDetailMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_width and layout_height are not applied until the view
    // gets params from the container it is added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresItemDetailMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the value returned is always the row's root; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.epres_item_detail_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresItemDetailMedicineBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      // Lookups follow field order. If both llRemark and tvUsage are missing, only llRemark is
      // reported.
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

      id = R.id.tvStopFlag;
      TextView tvStopFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvStopFlag == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, which is why the constructor can take every
      // view as non-null.
      return new EpresItemDetailMedicineBinding((LinearLayout) rootView, llRemark, tvAmount, tvMedicineName, tvMedicineSpec, tvRemark, tvStopFlag, tvUsage);
    }
    // The message names the resource in package:id/name form, for example ending in id/tvStopFlag
    // when the stop tag is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
