/*
 * Holds direct references to the views of the pres_activity_confirm_prescription layout, so
 * callers read fields instead of searching the tree themselves. Either inflate overload builds the
 * view tree from that layout and hands its top view to bind. bind looks up eleven child ids in a
 * fixed order and passes them, with the root, to the constructor. bind can also be used alone on a
 * tree inflated elsewhere, but that tree's top view must be a LinearLayout and every id must be
 * present. Every field is final and is set once by the constructor.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;

public final class PresActivityConfirmPrescriptionBinding implements ViewBinding {
  /**
   * The layout's top view itself, the same object bind received; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llSaveTemplate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiagnosisDesc;

  @NonNull
  public final TextView tvInputLimitNum;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures none is null,
   * so a direct caller takes on that duty.
   */
  public PresActivityConfirmPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView ivGender, @NonNull LinearLayout llSaveTemplate,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAge, @NonNull TextView tvConfirm,
      @NonNull TextView tvDiagnosisDesc, @NonNull TextView tvInputLimitNum,
      @NonNull TextView tvPatientName, @NonNull TextView tvTotalNum, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivGender = ivGender;
    this.llSaveTemplate = llSaveTemplate;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvConfirm = tvConfirm;
    this.tvDiagnosisDesc = tvDiagnosisDesc;
    this.tvInputLimitNum = tvInputLimitNum;
    this.tvPatientName = tvPatientName;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view gets no LayoutParams from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PresActivityConfirmPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresActivityConfirmPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for that parent
    // while still returning the layout's own top view; with attach true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.pres_activity_confirm_prescription, parent, false);
    // Attaching by hand keeps root as the inflated view; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the root's descendants, not the root itself, so the root needs no id
   * of its own.
   */
  @NonNull
  public static PresActivityConfirmPrescriptionBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookups; its id names it in the exception below.
    int id;
    // A break skips the return, so control reaches the code after this block only when a lookup
    // failed, with id still holding that lookup's value.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.llSaveTemplate;
      LinearLayout llSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTemplate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisDesc;
      TextView tvDiagnosisDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisDesc == null) {
        break missingId;
      }

      id = R.id.tvInputLimitNum;
      TextView tvInputLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLimitNum == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast needs the top view to be a LinearLayout; any other root type throws
      // ClassCastException here even when all eleven ids were found.
      return new PresActivityConfirmPrescriptionBinding((LinearLayout) rootView, etRemark, ivGender,
          llSaveTemplate, recyclerView, tvAge, tvConfirm, tvDiagnosisDesc, tvInputLimitNum,
          tvPatientName, tvTotalNum, tvTotalPrice);
    }
    // getResourceName gives the full package:id/name form; for example, if tvAge alone were
    // absent, the message would end in id/tvAge after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
