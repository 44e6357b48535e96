/*
 * Gives typed access to the nine views of the emr_layout_edit_current layout under a LinearLayout
 * root: an EditText, two XRadioButtons, a RadioGroup, four TextViews and an AutoAlignTextView.
 * inflate builds the layout and passes it to bind. bind looks up all nine ids under the root in a
 * fixed order and builds the binding only if each is found; otherwise it throws with the first
 * missing id's name. Several ids are shared with emr_layout_detail_current, but each bind searches
 * only its own root, so the two layouts do not interfere.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.XRadioButton;
import com.dy120.module.common.widget.AutoAlignTextView;
import com.dy120.module.emr.R;

public final class EmrLayoutEditCurrentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText treatmentEdit;

  @NonNull
  public final XRadioButton checkFirstRadio;

  @NonNull
  public final XRadioButton secondRadio;

  @NonNull
  public final RadioGroup currentRadioGroup;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView department;

  @NonNull
  public final AutoAlignTextView diagnosis;

  @NonNull
  public final TextView phyExam;

  @NonNull
  public final TextView treatmentNum;

  public EmrLayoutEditCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText treatmentEdit, @NonNull XRadioButton checkFirstRadio,
      @NonNull XRadioButton secondRadio, @NonNull RadioGroup currentRadioGroup,
      @NonNull TextView dateTime, @NonNull TextView department,
      @NonNull AutoAlignTextView diagnosis, @NonNull TextView phyExam,
      @NonNull TextView treatmentNum) {
    this.rootView = rootView;
    this.treatmentEdit = treatmentEdit;
    this.checkFirstRadio = checkFirstRadio;
    this.secondRadio = secondRadio;
    this.currentRadioGroup = currentRadioGroup;
    this.dateTime = dateTime;
    this.department = department;
    this.diagnosis = diagnosis;
    this.phyExam = phyExam;
    this.treatmentNum = treatmentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrLayoutEditCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrLayoutEditCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as the layout root that bind needs.
    // Attaching happens through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.emr_layout_edit_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrLayoutEditCurrentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etTreatment;
      EditText treatmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (treatmentEdit == null) {
        break missingId;
      }

      id = R.id.rbCheckFirst;
      // Both radio buttons are bound as XRadioButton, so a view at rbCheckFirst or rbSecond of
      // another class throws ClassCastException at the assignment instead of being reported as
      // missing.
      XRadioButton checkFirstRadio = ViewBindings.findChildViewById(rootView, id);
      if (checkFirstRadio == null) {
        break missingId;
      }

      id = R.id.rbSecond;
      XRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.rgCurrent;
      // The group and the buttons are found independently by id; bind does not check that the
      // buttons sit inside this RadioGroup.
      RadioGroup currentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.tvDep;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      AutoAlignTextView diagnosis = ViewBindings.findChildViewById(rootView, id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.tvPhyExam;
      TextView phyExam = ViewBindings.findChildViewById(rootView, id);
      if (phyExam == null) {
        break missingId;
      }

      // tvTreatmentNum is the last lookup, so it can be reported as missing only when all eight
      // views before it were found.
      id = R.id.tvTreatmentNum;
      TextView treatmentNum = ViewBindings.findChildViewById(rootView, id);
      if (treatmentNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new EmrLayoutEditCurrentBinding((LinearLayout) rootView, treatmentEdit, checkFirstRadio,
          secondRadio, currentRadioGroup, dateTime, department, diagnosis, phyExam, treatmentNum);
    }
    // id names the failed lookup; for example, a layout lacking rgCurrent yields a message ending
    // in id/rgCurrent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
