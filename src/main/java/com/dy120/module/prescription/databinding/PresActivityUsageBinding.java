/*
 * Holds final references to the twenty-two child views of the pres_activity_usage layout plus its
 * LinearLayout root. Both inflate overloads inflate that layout and delegate to bind. bind looks
 * up each child by id in a fixed order and builds the instance only if every one is found; the
 * first absent id is reported in a NullPointerException. Most children are EditText, TextView or
 * LinearLayout; one is a ButtonView from the common widget package, and one is held only as a
 * plain View. Nothing here reads or writes the views' contents.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.prescription.R;

public final class PresActivityUsageBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ButtonView, so the layout element under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonView btnConfirm;

  @NonNull
  public final EditText etMeasure;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llCycle;

  @NonNull
  public final LinearLayout llFirstDayTimes;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final LinearLayout llMeasureUnit;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llUsage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvFirstDayTimes;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHint;

  /**
   * Declared as a plain View, so any view type under this id is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View tvHintLine;

  @NonNull
  public final TextView tvInputLimit;

  @NonNull
  public final TextView tvMeasureUnit;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicinePrice;

  @NonNull
  public final TextView tvMedicineSpec;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUsage;

  /**
   * Assigns all twenty-three arguments without checks. The argument order must match the call in
   * bind, since many arguments share the TextView or LinearLayout type and a swap would still
   * compile while binding the wrong views.
   */
  public PresActivityUsageBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btnConfirm,
      @NonNull EditText etMeasure, @NonNull EditText etRemark, @NonNull LinearLayout llCycle,
      @NonNull LinearLayout llFirstDayTimes, @NonNull LinearLayout llFrequency,
      @NonNull LinearLayout llMeasureUnit, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llUsage, @NonNull TextView tvAmount, @NonNull TextView tvCycle,
      @NonNull TextView tvFirstDayTimes, @NonNull TextView tvFrequency, @NonNull TextView tvHint,
      @NonNull View tvHintLine, @NonNull TextView tvInputLimit, @NonNull TextView tvMeasureUnit,
      @NonNull TextView tvMedicineName, @NonNull TextView tvMedicinePrice,
      @NonNull TextView tvMedicineSpec, @NonNull TextView tvReason, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMeasure = etMeasure;
    this.etRemark = etRemark;
    this.llCycle = llCycle;
    this.llFirstDayTimes = llFirstDayTimes;
    this.llFrequency = llFrequency;
    this.llMeasureUnit = llMeasureUnit;
    this.llReason = llReason;
    this.llUsage = llUsage;
    this.tvAmount = tvAmount;
    this.tvCycle = tvCycle;
    this.tvFirstDayTimes = tvFirstDayTimes;
    this.tvFrequency = tvFrequency;
    this.tvHint = tvHint;
    this.tvHintLine = tvHintLine;
    this.tvInputLimit = tvInputLimit;
    this.tvMeasureUnit = tvMeasureUnit;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicinePrice = tvMedicinePrice;
    this.tvMedicineSpec = tvMedicineSpec;
    this.tvReason = tvReason;
    this.tvUsage = tvUsage;
  }

  /**
   * Narrows the ViewBinding return type so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the result is detached and must be added or set as content by the
   * caller.
   */
  @NonNull
  public static PresActivityUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresActivityUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's top view, which bind requires; parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.pres_activity_usage, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's descendants. With twenty-two of them, the order below decides
   * which id is named when several are missing.
   */
  @NonNull
  public static PresActivityUsageBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookups; its id names it in the exception below.
    int id;
    // A break skips the return and lands on the exception code, with id still set to the lookup
    // that returned null.
    missingId: {
      id = R.id.btnConfirm;
      // The unchecked generic result is cast on assignment, so a view of another class under this
      // id fails here rather than returning null.
      ButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etMeasure;
      EditText etMeasure = ViewBindings.findChildViewById(rootView, id);
      if (etMeasure == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.llCycle;
      LinearLayout llCycle = ViewBindings.findChildViewById(rootView, id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.id.llFirstDayTimes;
      LinearLayout llFirstDayTimes = ViewBindings.findChildViewById(rootView, id);
      if (llFirstDayTimes == null) {
        break missingId;
      }

      id = R.id.llFrequency;
      LinearLayout llFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }

      id = R.id.llMeasureUnit;
      LinearLayout llMeasureUnit = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureUnit == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llUsage;
      LinearLayout llUsage = ViewBindings.findChildViewById(rootView, id);
      if (llUsage == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvFirstDayTimes;
      TextView tvFirstDayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDayTimes == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintLine;
      // Assigned as View, so this id needs only to be found; its class is never checked.
      View tvHintLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLine == null) {
        break missingId;
      }

      id = R.id.tvInputLimit;
      TextView tvInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLimit == null) {
        break missingId;
      }

      id = R.id.tvMeasureUnit;
      TextView tvMeasureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureUnit == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvMedicinePrice;
      TextView tvMedicinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinePrice == null) {
        break missingId;
      }

      id = R.id.tvMedicineSpec;
      TextView tvMedicineSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineSpec == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new PresActivityUsageBinding((LinearLayout) rootView, btnConfirm, etMeasure, etRemark,
          llCycle, llFirstDayTimes, llFrequency, llMeasureUnit, llReason, llUsage, tvAmount, tvCycle,
          tvFirstDayTimes, tvFrequency, tvHint, tvHintLine, tvInputLimit, tvMeasureUnit,
          tvMedicineName, tvMedicinePrice, tvMedicineSpec, tvReason, tvUsage);
    }
    // Resolves the failed id to package:id/name. For example, if only tvReason were absent, every
    // earlier lookup succeeds and the message ends in id/tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
