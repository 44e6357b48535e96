/*
 * Binds the home_item_select_patient layout, a ConstraintLayout row with three image views, three
 * text views and a plain View. It has one more image view, ivCheck, than the patient item binding.
 * inflate creates the tree, and bind looks up all seven children by id, stopping at the first one
 * that is missing. On success the constructor stores them in final fields that callers use to fill
 * the row.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeItemSelectPatientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPatientPortrait;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final View viewDivider;

  /**
   * Takes already-resolved views and assigns each of them once; every field is final, so a binding
   * always refers to the same views.
   */
  public HomeItemSelectPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivGender,
      @NonNull ImageView ivPatientPortrait, @NonNull TextView tvAge,
      @NonNull TextView tvOrganName, @NonNull TextView tvPatientName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivGender = ivGender;
    this.ivPatientPortrait = ivPatientPortrait;
    this.tvAge = tvAge;
    this.tvOrganName = tvOrganName;
    this.tvPatientName = tvPatientName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSelectPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSelectPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so the returned
    // binding wraps the row itself. addView then attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_select_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSelectPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // ivCheck is looked up first, so it is the view reported when it and any later view are both
      // missing.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivPatientPortrait;
      ImageView ivPatientPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientPortrait == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; the cast needs the root to be a
      // ConstraintLayout.
      return new HomeItemSelectPatientBinding((ConstraintLayout) rootView, ivCheck, ivGender,
          ivPatientPortrait, tvAge, tvOrganName, tvPatientName, viewDivider);
    }
    // getResourceName turns the stored int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
