/*
 * Binds the home_item_patient layout, whose ConstraintLayout root holds two image views, three
 * text views and a plain View. inflate produces the tree, and bind collects the six children by id
 * into final fields. The lookup order is ivGender, ivPatientPortrait, tvAge, tvOrganName,
 * tvPatientName, then viewDivider. getRoot hands back the ConstraintLayout for placing the row in
 * a container.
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

public final class HomeItemPatientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Declared as a plain View, so any view class carrying this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View viewDivider;

  public HomeItemPatientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGender,
      @NonNull ImageView ivPatientPortrait, @NonNull TextView tvAge,
      @NonNull TextView tvOrganName, @NonNull TextView tvPatientName, @NonNull View viewDivider) {
    this.rootView = rootView;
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
  public static HomeItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left detached and keeps no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivGender;
      // Each lookup searches the views under rootView; the first null result stops the chain, so
      // later views are never looked up.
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

      // Reached only when all six lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new HomeItemPatientBinding((ConstraintLayout) rootView, ivGender, ivPatientPortrait,
          tvAge, tvOrganName, tvPatientName, viewDivider);
    }
    // Reports the failure as a NullPointerException carrying the resource name of the id that
    // broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
