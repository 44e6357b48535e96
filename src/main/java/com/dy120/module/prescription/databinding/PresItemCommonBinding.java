/*
 * Binds the pres_item_common layout: a LinearLayout root with TextViews for a medicine's name,
 * price and spec, four more TextViews named for allergy, antibiotic, high risk and unshelve, an
 * add ImageView, a divider and an added-flag view. inflate creates the tree and passes its root to
 * bind. bind looks up the ten children in a fixed order and builds the holder only when all of
 * them exist, so every field is non-null once construction succeeds.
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

public final class PresItemCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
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
  public final TextView tvMedicinesName;

  @NonNull
  public final TextView tvMedicinesPrice;

  @NonNull
  public final TextView tvMedicinesSpec;

  @NonNull
  public final TextView tvUnShelve;

  /**
   * Also a plain View; bind requires it to exist under the root like every other child.
   */
  @NonNull
  public final View viewAddedFlag;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures none of them
   * is null.
   */
  public PresItemCommonBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAdd, @NonNull TextView tvAllergy, @NonNull TextView tvAntibiotic,
      @NonNull TextView tvHighRisk, @NonNull TextView tvMedicinesName,
      @NonNull TextView tvMedicinesPrice, @NonNull TextView tvMedicinesSpec,
      @NonNull TextView tvUnShelve, @NonNull View viewAddedFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAdd = ivAdd;
    this.tvAllergy = tvAllergy;
    this.tvAntibiotic = tvAntibiotic;
    this.tvHighRisk = tvHighRisk;
    this.tvMedicinesName = tvMedicinesName;
    this.tvMedicinesPrice = tvMedicinesPrice;
    this.tvMedicinesSpec = tvMedicinesSpec;
    this.tvUnShelve = tvUnShelve;
    this.viewAddedFlag = viewAddedFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only uses parent to set the root's layout params
    // from the container; attaching, when asked for, follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pres_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the missing view; a layout
    // lacking both tvAllergy and viewAddedFlag reports tvAllergy, because it is looked up first.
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

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PresItemCommonBinding((LinearLayout) rootView, divider, ivAdd, tvAllergy,
          tvAntibiotic, tvHighRisk, tvMedicinesName, tvMedicinesPrice, tvMedicinesSpec, tvUnShelve,
          viewAddedFlag);
    }
    // getResourceName gives the full package:type/name form of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
