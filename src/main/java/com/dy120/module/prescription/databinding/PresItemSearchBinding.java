/*
 * Holds typed references to the root LinearLayout and eight named children of the pres_item_search
 * layout. Both inflate overloads build the view tree and hand it to bind, which callers can also
 * use on a view inflated elsewhere. bind either returns a fully populated binding or throws, so
 * every field is non-null once the binding is constructed.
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

public final class PresItemSearchBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final View viewChecked;

  public PresItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvAllergy, @NonNull TextView tvAntibiotic, @NonNull TextView tvHighRisk,
      @NonNull TextView tvMedicinesName, @NonNull TextView tvMedicinesPrice,
      @NonNull TextView tvMedicinesSpec, @NonNull View viewChecked) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAllergy = tvAllergy;
    this.tvAntibiotic = tvAntibiotic;
    this.tvHighRisk = tvHighRisk;
    this.tvMedicinesName = tvMedicinesName;
    this.tvMedicinesPrice = tvMedicinesPrice;
    this.tvMedicinesSpec = tvMedicinesSpec;
    this.viewChecked = viewChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, with attach always false. Attaching is
   * done afterwards by addView, so passing attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PresItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first id that was not found.
    // Lookups run in a fixed order: with ivAdd present but tvAllergy and tvHighRisk both absent,
    // the break happens at tvAllergy and only that id is reported.
    int id;
    missingId: {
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

      id = R.id.viewChecked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      return new PresItemSearchBinding((LinearLayout) rootView, ivAdd, tvAllergy, tvAntibiotic,
          tvHighRisk, tvMedicinesName, tvMedicinesPrice, tvMedicinesSpec, viewChecked);
    }
    // The int id is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
