/*
 * Gives the confirm screen typed, non-null references to its seven child views. The inflate
 * overloads create the layout from its resource and hand the root to bind. bind looks up each
 * child by id in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. The root is held privately and is reached through
 * getRoot.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.examination.R;

/**
 * Holds the views of exam_activity_confirm_medical_advice: the confirm page: patient header,
 * diagnosis, the item list and its two buttons. Every field is non-null when built through bind.
 */
public final class ExamActivityConfirmMedicalAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveTemplate;

  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its lookup.
   */
  private ExamActivityConfirmMedicalAdviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveTemplate, @NonNull ButtonView btnSubmit, @NonNull ImageView ivGender,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAge, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.btnSaveTemplate = btnSaveTemplate;
    this.btnSubmit = btnSubmit;
    this.ivGender = ivGender;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvDiagnosis = tvDiagnosis;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamActivityConfirmMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamActivityConfirmMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, LayoutInflater would
    // return parent, and the cast in bind would no longer hold.
    View root = inflater.inflate(R.layout.exam_activity_confirm_medical_advice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any lookup
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamActivityConfirmMedicalAdviceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // id is set before each lookup so that it still names the failed view when a break happens.
      // For example, if btnSubmit is absent, id is R.id.btnSubmit and the five later lookups are
      // skipped.
      id = R.id.btnSaveTemplate;
      TextView btnSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTemplate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new ExamActivityConfirmMedicalAdviceBinding((LinearLayout) rootView, btnSaveTemplate,
          btnSubmit, ivGender, recyclerView, tvAge, tvDiagnosis, tvPatientName);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure surfaces as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
