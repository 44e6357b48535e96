/*
 * Binds the pres_item_confirm layout: three LinearLayout containers for delete, edit and remark,
 * and six TextViews for a medicine's name, price, count, unit, usage and remark, all under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the nine children in
 * declaration order. bind either returns a fully populated holder or throws an exception naming
 * the first absent ID.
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

public final class PresItemConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * llRemark and tvRemark are separate views, and bind requires both, so a layout that keeps only
   * the text fails to bind.
   */
  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsage;

  public PresItemConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llRemark, @NonNull TextView tvCount,
      @NonNull TextView tvMedicineName, @NonNull TextView tvPrice, @NonNull TextView tvRemark,
      @NonNull TextView tvUnit, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llRemark = llRemark;
    this.tvCount = tvCount;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvUnit = tvUnit;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresItemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresItemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_item_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id unchanged since its lookup; if tvUnit is absent, id
    // equals R.id.tvUnit and the message names it, while views found earlier are discarded.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the cast throws ClassCastException if the root isn't a
      // LinearLayout.
      return new PresItemConfirmBinding((LinearLayout) rootView, llDelete, llEdit, llRemark, tvCount,
          tvMedicineName, tvPrice, tvRemark, tvUnit, tvUsage);
    }
    // The thrown NullPointerException carries the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
