/*
 * Binds the home_activity_inviting_patients layout, whose LinearLayout root holds four ImageViews,
 * two LinearLayouts (one of them llToolbar) and five TextViews. Inflating goes through the
 * three-argument inflate, which builds the tree and passes the root to bind. bind resolves the
 * eleven ids in order and constructs the binding only when each one is found, and getRoot then
 * hands that same root back to the caller.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeActivityInvitingPatientsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSave2Phone;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvOrganNameAndDep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field with no checks; only bind guarantees that the views are
   * non-null and correctly typed.
   */
  public HomeActivityInvitingPatientsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPortrait, @NonNull ImageView ivQRCode,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llSave2Phone,
      @NonNull LinearLayout llToolbar, @NonNull TextView tvDoctorName, @NonNull TextView tvHint,
      @NonNull TextView tvJobTitle, @NonNull TextView tvOrganNameAndDep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPortrait = ivPortrait;
    this.ivQRCode = ivQRCode;
    this.ivSelect = ivSelect;
    this.llSave2Phone = llSave2Phone;
    this.llToolbar = llToolbar;
    this.tvDoctorName = tvDoctorName;
    this.tvHint = tvHint;
    this.tvJobTitle = tvJobTitle;
    this.tvOrganNameAndDep = tvOrganNameAndDep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view bind was given, not the optional parent, even when attachToParent was
    // true.
    return rootView;
  }

  @NonNull
  public static HomeActivityInvitingPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityInvitingPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root; with a parent, the root
    // still receives layout params suited to that parent.
    View root = inflater.inflate(R.layout.home_activity_inviting_patients, parent, false);
    if (attachToParent) {
      // Attaches only on request; a null parent with attachToParent true ends in a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityInvitingPatientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      // A null result means no view with this id was found under rootView, which sends control to
      // the error path with id already set.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llSave2Phone;
      LinearLayout llSave2Phone = ViewBindings.findChildViewById(rootView, id);
      if (llSave2Phone == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // llToolbar is declared a LinearLayout, so the view under this id must be a LinearLayout or
      // a subclass.
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvOrganNameAndDep;
      TextView tvOrganNameAndDep = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganNameAndDep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups passed; the root cast throws ClassCastException unless bind received a
      // LinearLayout.
      return new HomeActivityInvitingPatientsBinding((LinearLayout) rootView, ivBack, ivPortrait,
          ivQRCode, ivSelect, llSave2Phone, llToolbar, tvDoctorName, tvHint, tvJobTitle,
          tvOrganNameAndDep, tvTitle);
    }
    // The message ends with the missing view's resource name, for example the entry for ivQRCode
    // when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
