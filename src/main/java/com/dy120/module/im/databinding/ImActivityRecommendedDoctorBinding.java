/*
 * Gives typed access to the im_activity_recommended_doctor layout: a LinearLayout root with
 * fourteen named children (a ButtonView, an EditText, two ImageViews, five LinearLayouts, a
 * RecyclerView and four TextViews). The inflate overloads build the hierarchy and pass it to bind.
 * bind resolves every child in a fixed order and either returns an instance holding all fourteen
 * or throws naming the first id that has no view. The instance keeps these references for its
 * lifetime and never searches the hierarchy again.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.im.R;

public final class ImActivityRecommendedDoctorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSort;

  /**
   * Bound from the id named linearLayout, a child of the root and a different view from rootView,
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llDep;

  @NonNull
  public final LinearLayout llJobTitle;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  /**
   * Copies all fifteen references into final fields with no checks. bind is what guarantees each
   * one exists, so a direct caller must supply views from one matching hierarchy.
   */
  public ImActivityRecommendedDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnSubmit, @NonNull EditText etSearch, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSort, @NonNull LinearLayout linearLayout, @NonNull LinearLayout llDep,
      @NonNull LinearLayout llJobTitle, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSort, @NonNull RecyclerView recyclerView, @NonNull TextView tvDep,
      @NonNull TextView tvJobTitle, @NonNull TextView tvSearch, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSort = ivSort;
    this.linearLayout = linearLayout;
    this.llDep = llDep;
    this.llJobTitle = llJobTitle;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.tvDep = tvDep;
    this.tvJobTitle = tvJobTitle;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityRecommendedDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRecommendedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root. The parent only
    // shapes its layout params, and attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_recommended_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRecommendedDoctorBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first one that is missing.
    int id;
    // The fourteen lookups run in field order and end at the first null. For example, a layout
    // lacking both llDep and tvSort breaks with id equal to R.id.llDep. The lookups after it,
    // tvSort included, never run, so only llDep is reported.
    missingId: {
      id = R.id.btnSubmit;
      ButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // This id is looked up beneath the root like the others, so it must belong to a descendant,
      // not to the root view itself.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llDep;
      LinearLayout llDep = ViewBindings.findChildViewById(rootView, id);
      if (llDep == null) {
        break missingId;
      }

      id = R.id.llJobTitle;
      LinearLayout llJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (llJobTitle == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ImActivityRecommendedDoctorBinding((LinearLayout) rootView, btnSubmit, etSearch,
          ivClearSearch, ivSort, linearLayout, llDep, llJobTitle, llSearch, llSort, recyclerView,
          tvDep, tvJobTitle, tvSearch, tvSort);
    }
    // Executes only after a break and converts the id captured at that lookup into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
