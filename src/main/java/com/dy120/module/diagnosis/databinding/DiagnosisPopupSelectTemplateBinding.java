/*
 * Binds the diagnosis_popup_select_template layout, holding its ConstraintLayout root, the
 * ivColose image and a RecyclerView. inflate creates the tree and passes it to bind, which
 * requires both children before building the holder. The RecyclerView is handed over as found,
 * with no adapter or layout manager set in this code.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.diagnosis.R;

public final class DiagnosisPopupSelectTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColose;

  @NonNull
  public final RecyclerView recyclerView;

  public DiagnosisPopupSelectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivColose = ivColose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisPopupSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisPopupSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's LayoutParams come from parent when one is given, but the root is added to parent
    // only through addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.diagnosis_popup_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisPopupSelectTemplateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // ivColose is checked before recyclerView, so if both ids are absent the message names
    // ivColose alone.
    missingId: {
      id = R.id.ivColose;
      ImageView ivColose = ViewBindings.findChildViewById(rootView, id);
      if (ivColose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after both
      // lookups have already succeeded.
      return new DiagnosisPopupSelectTemplateBinding((ConstraintLayout) rootView, ivColose,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
