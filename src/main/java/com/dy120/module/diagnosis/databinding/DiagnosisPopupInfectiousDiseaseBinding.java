/*
 * Exposes the views of the diagnosis_popup_infectious_disease layout through fifteen typed final
 * fields under a ConstraintLayout root: two RadioGroups (rg1, rg2), five RadioButtons (first,
 * many, rb1, rb2, rb3), the etReason EditText, the clReason and llFz containers, the ivClose image
 * and four text views. inflate builds the tree and hands its root to bind. bind resolves every
 * child in a fixed order. It either returns a fully populated holder or throws before any holder
 * exists. The holder only stores references; how the radio buttons and groups relate is not set or
 * checked here.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.diagnosis.R;

public final class DiagnosisPopupInfectiousDiseaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RadioButton first;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFz;

  @NonNull
  public final RadioButton many;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLimit;

  /**
   * Arguments follow the same order as the fields and as bind's lookups. Because many share a
   * type, swapping two RadioButton or TextView arguments still compiles but binds the wrong views
   * to those fields.
   */
  public DiagnosisPopupInfectiousDiseaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReason, @NonNull EditText etReason, @NonNull RadioButton first,
      @NonNull ImageView ivClose, @NonNull LinearLayout llFz, @NonNull RadioButton many,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioGroup rg1, @NonNull RadioGroup rg2, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.clReason = clReason;
    this.etReason = etReason;
    this.first = first;
    this.ivClose = ivClose;
    this.llFz = llFz;
    this.many = many;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisPopupInfectiousDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisPopupInfectiousDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's LayoutParams. Attaching is left to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diagnosis_popup_infectious_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisPopupInfectiousDiseaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Fifteen lookups run in field order, and each sets id before searching so that a break leaves
    // id naming the view it failed on. Example: with rg2 and tvLimit both absent, the search stops
    // at rg2 and the message names only rg2. Fixing that id then lets a later run stop at tvLimit.
    missingId: {
      id = R.id.clReason;
      // The generic lookup is cast on assignment, so an id found on a view of another type throws
      // ClassCastException here rather than reaching the null check; the same holds for each
      // lookup below.
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.first;
      RadioButton first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llFz;
      LinearLayout llFz = ViewBindings.findChildViewById(rootView, id);
      if (llFz == null) {
        break missingId;
      }

      id = R.id.many;
      RadioButton many = ViewBindings.findChildViewById(rootView, id);
      if (many == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, and the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new DiagnosisPopupInfectiousDiseaseBinding((ConstraintLayout) rootView, clReason,
          etReason, first, ivClose, llFz, many, rb1, rb2, rb3, rg1, rg2, tvCancel, tvConfirm,
          tvContent, tvLimit);
    }
    // Reaching this point means a lookup broke out. The failure surfaces as NullPointerException,
    // not as a resource exception, so callers catching by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
