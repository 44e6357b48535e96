/*
 * Binds the views of the pres_activity_search layout to final fields. inflate builds the tree from
 * that layout and passes its top view to bind. bind finds six descendants by id, stopping at the
 * first absent one, and builds the instance around the LinearLayout root. The ViewPager2 stored in
 * viewPager is the one found under the id vp2, so the field name and the layout id differ.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.prescription.R;

public final class PresActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Filled from the view with id vp2, not from an id named viewPager; renaming that id in the
   * layout means changing the lookup in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the views unchecked; bind is what guarantees they are non-null.
   */
  public PresActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout llSearch, @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the top view gets no parent LayoutParams.
   */
  @NonNull
  public static PresActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the returned view is the layout's top view rather than parent.
    View root = inflater.inflate(R.layout.pres_activity_search, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants in the order below, so when several ids are absent only
   * the first one is reported.
   */
  @NonNull
  public static PresActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookups; its id names it in the exception below.
    int id;
    // Breaking out skips the return and falls through to the exception code with id holding the
    // failed lookup.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The layout id here is vp2, so an absent pager is reported as id/vp2, not as viewPager.
      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new PresActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivClearSearch, llSearch, tvSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
