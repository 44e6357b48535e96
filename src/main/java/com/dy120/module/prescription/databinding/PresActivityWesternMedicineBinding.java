/*
 * Keeps typed references to eleven child views of the pres_activity_western_medicine layout, whose
 * top view is a CoordinatorLayout rather than a LinearLayout. The inflate overloads inflate that
 * layout and pass its top view to bind. bind finds each child by id in a fixed order and builds
 * the instance only when all of them are present. The RadioGroup and the three RadioButtons are
 * looked up separately, so each button has its own field alongside the group.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.prescription.R;

public final class PresActivityWesternMedicineBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout; bind casts the inflated top view to this type, and getRoot returns it
   * without further casting.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton rbCommon;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbTemplate;

  @NonNull
  public final RadioGroup rgType;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the element under this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddDiagnosis;

  @NonNull
  public final TextView tvDiagnosisDesc;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the views without checks. Several arguments share a type (three RadioButtons, two
   * TextViews), so a swapped argument in bind would compile but bind the wrong view.
   */
  public PresActivityWesternMedicineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flCart, @NonNull ImageView ivBack, @NonNull LinearLayout llSearch,
      @NonNull RadioButton rbCommon, @NonNull RadioButton rbHistory, @NonNull RadioButton rbTemplate,
      @NonNull RadioGroup rgType, @NonNull Toolbar toolbar, @NonNull TextView tvAddDiagnosis,
      @NonNull TextView tvDiagnosisDesc, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.rbCommon = rbCommon;
    this.rbHistory = rbHistory;
    this.rbTemplate = rbTemplate;
    this.rgType = rgType;
    this.toolbar = toolbar;
    this.tvAddDiagnosis = tvAddDiagnosis;
    this.tvDiagnosisDesc = tvDiagnosisDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the tree detached and without parent LayoutParams.
   */
  @NonNull
  public static PresActivityWesternMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresActivityWesternMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's own top view, which bind casts; parent
    // only contributes LayoutParams.
    View root = inflater.inflate(R.layout.pres_activity_western_medicine, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants, in the order below, so the first absent id is the one
   * reported.
   */
  @NonNull
  public static PresActivityWesternMedicineBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookups; its id names it in the exception below.
    int id;
    // Breaking out skips the return and reaches the exception code with id holding the failed
    // lookup.
    missingId: {
      id = R.id.flCart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rbCommon;
      RadioButton rbCommon = ViewBindings.findChildViewById(rootView, id);
      if (rbCommon == null) {
        break missingId;
      }

      id = R.id.rbHistory;
      RadioButton rbHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rbTemplate;
      RadioButton rbTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rbTemplate == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddDiagnosis;
      TextView tvAddDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisDesc;
      TextView tvDiagnosisDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisDesc == null) {
        break missingId;
      }

      // Unlike the search screen's binding, this pager is found under an id named viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view is a CoordinatorLayout, even after
      // all eleven lookups succeed.
      return new PresActivityWesternMedicineBinding((CoordinatorLayout) rootView, flCart, ivBack,
          llSearch, rbCommon, rbHistory, rbTemplate, rgType, toolbar, tvAddDiagnosis,
          tvDiagnosisDesc, viewPager);
    }
    // Gives the package:id/name form; for example, if only rgType were absent, the message would
    // end in id/rgType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
