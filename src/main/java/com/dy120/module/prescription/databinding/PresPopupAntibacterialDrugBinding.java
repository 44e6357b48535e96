/*
 * Binds the pres_popup_antibacterial_drug layout. Its children include a ButtonView from the
 * common widget module, a RadioGroup with two RadioButtons, and several TextViews. inflate creates
 * the tree, and bind resolves eleven child ids in order, throwing on the first missing one. Once
 * all are found, bind builds the binding around the LinearLayout root.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.prescription.R;

public final class PresPopupAntibacterialDrugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPurposes;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * The field is named radioGroup but bind fills it from R.id.rg, so the layout must give the
   * group the id rg.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAntibiotic;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineSpec;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurposes;

  /**
   * Assigns fields only; the argument order must match the call at the end of bind.
   */
  public PresPopupAntibacterialDrugBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnConfirm, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPurposes, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvAntibiotic,
      @NonNull TextView tvMedicineName, @NonNull TextView tvMedicineSpec,
      @NonNull TextView tvPrice, @NonNull TextView tvPurposes) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llPurposes = llPurposes;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.radioGroup = radioGroup;
    this.tvAntibiotic = tvAntibiotic;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineSpec = tvMedicineSpec;
    this.tvPrice = tvPrice;
    this.tvPurposes = tvPurposes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresPopupAntibacterialDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach false keeps the root's layout params from parent. The
   * explicit addView then attaches it only on request, and bind runs on the same root in both
   * cases.
   */
  @NonNull
  public static PresPopupAntibacterialDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_popup_antibacterial_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresPopupAntibacterialDrugBinding bind(@NonNull View rootView) {
    // id doubles as the error record. It is overwritten before each of the eleven lookups, so when
    // one returns null the break leaves the failing id in place. If btnConfirm is missing, the
    // very first check breaks and later views are never looked up.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      ButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPurposes;
      LinearLayout llPurposes = ViewBindings.findChildViewById(rootView, id);
      if (llPurposes == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // The lookup id rg differs from the local and field name, so a missing group is reported
      // under rg.
      id = R.id.rg;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvAntibiotic;
      TextView tvAntibiotic = ViewBindings.findChildViewById(rootView, id);
      if (tvAntibiotic == null) {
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

      id = R.id.tvPurposes;
      TextView tvPurposes = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposes == null) {
        break missingId;
      }

      // All eleven views resolved; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new PresPopupAntibacterialDrugBinding((LinearLayout) rootView, btnConfirm, ivClose,
          llPurposes, rbNo, rbYes, radioGroup, tvAntibiotic, tvMedicineName, tvMedicineSpec,
          tvPrice, tvPurposes);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
