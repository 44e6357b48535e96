/*
 * Gives typed access to the views of the diagnosis_popup_confirm_patient_info layout: tvTitle,
 * tvCancel and tvConfirm text views, two AutoAlignTextView fields tvMsg and tvSubMsg, and the
 * plain View lineMid, all under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind checks the six children in a fixed order and builds the holder only once every one is
 * present. The holder keeps no state beyond these final references, so each bind call over the
 * same tree yields a new holder pointing at the same views.
 */
package com.dy120.module.diagnosis.databinding;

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
import com.dy120.module.diagnosis.R;

public final class DiagnosisPopupConfirmPatientInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineMid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AutoAlignTextView tvMsg;

  @NonNull
  public final AutoAlignTextView tvSubMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no checking of its own; bind is what ensures no argument is null before
   * calling it, and a direct caller must keep the annotated contract itself.
   */
  public DiagnosisPopupConfirmPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View lineMid, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull AutoAlignTextView tvMsg, @NonNull AutoAlignTextView tvSubMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineMid = lineMid;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvSubMsg = tvSubMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisPopupConfirmPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisPopupConfirmPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's LayoutParams are derived from parent when one is given, but the view joins parent
    // only through the addView below.
    View root = inflater.inflate(R.layout.diagnosis_popup_confirm_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisPopupConfirmPatientInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.lineMid;
      View lineMid = ViewBindings.findChildViewById(rootView, id);
      if (lineMid == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      // The lookup is generic and the result is cast on assignment, so a view with this id that is
      // not an AutoAlignTextView throws ClassCastException here instead of reaching the null
      // check.
      AutoAlignTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSubMsg;
      AutoAlignTextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      // The resource entry is tv_title while the field is tvTitle, so a missing view is reported
      // under the name tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiagnosisPopupConfirmPatientInfoBinding((LinearLayout) rootView, lineMid,
          tvCancel, tvConfirm, tvMsg, tvSubMsg, tvTitle);
    }
    // Only reachable through a break, so id names the first child that failed. Children later in
    // the order were never looked up, and one run reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
