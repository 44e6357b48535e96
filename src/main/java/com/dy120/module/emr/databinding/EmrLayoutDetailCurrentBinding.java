/*
 * Gives typed access to the views of the emr_layout_detail_current layout: five TextViews and one
 * AutoAlignTextView under a LinearLayout root. inflate creates the layout and hands it to bind.
 * bind searches the root's children for each id in turn and builds the binding only when all six
 * are found. The first missing one is reported by name in a NullPointerException.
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

import com.dy120.module.common.widget.AutoAlignTextView;
import com.dy120.module.emr.R;

public final class EmrLayoutDetailCurrentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentAdm;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView department;

  @NonNull
  public final AutoAlignTextView diagnosis;

  @NonNull
  public final TextView phyExam;

  @NonNull
  public final TextView treatment;

  public EmrLayoutDetailCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentAdm, @NonNull TextView dateTime, @NonNull TextView department,
      @NonNull AutoAlignTextView diagnosis, @NonNull TextView phyExam,
      @NonNull TextView treatment) {
    this.rootView = rootView;
    this.currentAdm = currentAdm;
    this.dateTime = dateTime;
    this.department = department;
    this.diagnosis = diagnosis;
    this.phyExam = phyExam;
    this.treatment = treatment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrLayoutDetailCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrLayoutDetailCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.emr_layout_detail_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrLayoutDetailCurrentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCurrentAdm;
      TextView currentAdm = ViewBindings.findChildViewById(rootView, id);
      if (currentAdm == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      // The field department reads from id tvDep. tvDep, tvDateTime, tvDiagnosis and tvPhyExam are
      // also looked up in the emr_layout_edit_current layout, but each bind searches only its own
      // root.
      id = R.id.tvDep;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      // The id tvDiagnosis must hold an AutoAlignTextView or a subclass of it. A plain TextView
      // there throws ClassCastException on this assignment rather than taking the missing-view
      // path.
      AutoAlignTextView diagnosis = ViewBindings.findChildViewById(rootView, id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.tvPhyExam;
      TextView phyExam = ViewBindings.findChildViewById(rootView, id);
      if (phyExam == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      TextView treatment = ViewBindings.findChildViewById(rootView, id);
      if (treatment == null) {
        break missingId;
      }

      return new EmrLayoutDetailCurrentBinding((LinearLayout) rootView, currentAdm, dateTime,
          department, diagnosis, phyExam, treatment);
    }
    // Only the first absent id is named, so a layout missing both tvPhyExam and tvTreatment
    // reports tvPhyExam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
