/*
 * Caches the root LinearLayout and thirteen child views of the pres_item_template_child layout,
 * the largest of these item bindings. Control flows from either inflate overload into bind, which
 * looks up each child by id in a fixed order and throws on the first one missing. The constructor
 * then stores the found views in final fields that never change afterwards.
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

public final class PresItemTemplateChildBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind produces it by casting the incoming view, so a root
   * that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAllergy;

  @NonNull
  public final TextView tvAntibiotic;

  @NonNull
  public final TextView tvHighRisk;

  @NonNull
  public final TextView tvMedicinesCount;

  @NonNull
  public final TextView tvMedicinesName;

  @NonNull
  public final TextView tvMedicinesPrice;

  @NonNull
  public final TextView tvMedicinesSpec;

  @NonNull
  public final TextView tvMedicinesUsage;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnShelve;

  @NonNull
  public final View viewAddedFlag;

  public PresItemTemplateChildBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAdd, @NonNull TextView tvAllergy, @NonNull TextView tvAntibiotic,
      @NonNull TextView tvHighRisk, @NonNull TextView tvMedicinesCount,
      @NonNull TextView tvMedicinesName, @NonNull TextView tvMedicinesPrice,
      @NonNull TextView tvMedicinesSpec, @NonNull TextView tvMedicinesUsage,
      @NonNull TextView tvRemark, @NonNull TextView tvUnShelve, @NonNull View viewAddedFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAdd = ivAdd;
    this.tvAllergy = tvAllergy;
    this.tvAntibiotic = tvAntibiotic;
    this.tvHighRisk = tvHighRisk;
    this.tvMedicinesCount = tvMedicinesCount;
    this.tvMedicinesName = tvMedicinesName;
    this.tvMedicinesPrice = tvMedicinesPrice;
    this.tvMedicinesSpec = tvMedicinesSpec;
    this.tvMedicinesUsage = tvMedicinesUsage;
    this.tvRemark = tvRemark;
    this.tvUnShelve = tvUnShelve;
    this.viewAddedFlag = viewAddedFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached, and the caller must add
   * it to a container.
   */
  @NonNull
  public static PresItemTemplateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout resource is fixed to pres_item_template_child. parent only supplies layout params
   * during inflation, and addView runs only when attachToParent is true, in which case parent must
   * not be null.
   */
  @NonNull
  public static PresItemTemplateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_item_template_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemTemplateChildBinding bind(@NonNull View rootView) {
    // The labeled block missingId lets every failed lookup jump straight to the error path below
    // with id already set. For example, if only tvRemark is absent, the eleven lookups before it
    // succeed, id is R.id.tvRemark at the break, and the thrown message names tvRemark.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvAllergy;
      TextView tvAllergy = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergy == null) {
        break missingId;
      }

      id = R.id.tvAntibiotic;
      TextView tvAntibiotic = ViewBindings.findChildViewById(rootView, id);
      if (tvAntibiotic == null) {
        break missingId;
      }

      id = R.id.tvHighRisk;
      TextView tvHighRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRisk == null) {
        break missingId;
      }

      id = R.id.tvMedicinesCount;
      TextView tvMedicinesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinesCount == null) {
        break missingId;
      }

      id = R.id.tvMedicinesName;
      TextView tvMedicinesName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinesName == null) {
        break missingId;
      }

      id = R.id.tvMedicinesPrice;
      TextView tvMedicinesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinesPrice == null) {
        break missingId;
      }

      id = R.id.tvMedicinesSpec;
      TextView tvMedicinesSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinesSpec == null) {
        break missingId;
      }

      id = R.id.tvMedicinesUsage;
      TextView tvMedicinesUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinesUsage == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUnShelve;
      TextView tvUnShelve = ViewBindings.findChildViewById(rootView, id);
      if (tvUnShelve == null) {
        break missingId;
      }

      id = R.id.viewAddedFlag;
      View viewAddedFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewAddedFlag == null) {
        break missingId;
      }

      // All thirteen children were found; they are passed in the same order the constructor
      // declares.
      return new PresItemTemplateChildBinding((LinearLayout) rootView, divider, ivAdd, tvAllergy,
          tvAntibiotic, tvHighRisk, tvMedicinesCount, tvMedicinesName, tvMedicinesPrice,
          tvMedicinesSpec, tvMedicinesUsage, tvRemark, tvUnShelve, viewAddedFlag);
    }
    // Resolving the id through the root's Resources gives a readable name for the error. A
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
