/*
 * Gives typed access to the five TextViews inside the emr_item_medicine layout, whose root is a
 * LinearLayout. inflate builds the layout and passes it to bind, which finds each child by id.
 * bind returns a binding only if all five exist; the first absent id ends the search and is
 * reported in a NullPointerException.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.emr.R;

public final class EmrItemMedicineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView medicineName;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView usage;

  public EmrItemMedicineBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView medicineName, @NonNull TextView remark, @NonNull TextView spec,
      @NonNull TextView usage) {
    this.rootView = rootView;
    this.count = count;
    this.medicineName = medicineName;
    this.remark = remark;
    this.spec = spec;
    this.usage = usage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrItemMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps one path for both cases. Only addView
    // below attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.emr_item_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrItemMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order count, medicineName, remark, spec, usage. If both remark and spec
    // are missing, only tvRemark is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.tvCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView medicineName = ViewBindings.findChildViewById(rootView, id);
      if (medicineName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView usage = ViewBindings.findChildViewById(rootView, id);
      if (usage == null) {
        break missingId;
      }

      return new EmrItemMedicineBinding((LinearLayout) rootView, count, medicineName, remark, spec,
          usage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
