/*
 * Binds the home_item_search_patient layout, a ConstraintLayout row with two image views, two text
 * views and a plain View. It follows the same pattern as the patient item binding but has no
 * tvOrganName, so only five children are looked up. inflate creates the tree and bind resolves
 * each id in turn. The constructed object exposes the views as final fields and the root through
 * getRoot.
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

public final class HomeItemSearchPatientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPatientPortrait;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Typed as View rather than a widget class, so whatever view carries this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  public HomeItemSearchPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGender, @NonNull ImageView ivPatientPortrait, @NonNull TextView tvAge,
      @NonNull TextView tvPatientName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivPatientPortrait = ivPatientPortrait;
    this.tvAge = tvAge;
    this.tvPatientName = tvPatientName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSearchPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent.addView is called on the already inflated root; a null
    // parent then raises a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_search_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSearchPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivGender;
      // A lookup that returns null jumps straight past the return below, with id still set to the
      // view that was not found.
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

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new HomeItemSearchPatientBinding((ConstraintLayout) rootView, ivGender,
          ivPatientPortrait, tvAge, tvPatientName, viewDivider);
    }
    // The exception names the resource, so a failed bind points to the layout entry that lacks the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
