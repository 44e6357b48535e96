/*
 * Keeps direct references to the views of the order_activity_order_search layout, so callers don't
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the six required children by id and hands them, with the root, to the constructor. If
 * a child is missing, a NullPointerException names its resource instead of a binding being
 * returned.
 */
package com.dy120.module.orders.databinding;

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

import com.dy120.module.orders.R;

public final class OrderActivityOrderSearchBinding implements ViewBinding {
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

  @NonNull
  public final ViewPager2 vp2;

  public OrderActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout llSearch, @NonNull TextView tvSearch, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // but leaves adding it to the step below; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.order_activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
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

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Lookup order decides the report: with both
      // etSearch and vp2 absent, only etSearch is named.
      return new OrderActivityOrderSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivClearSearch, llSearch, tvSearch, vp2);
    }
    // getResourceName gives the qualified package:id/entry form, so a missing ivBack produces a
    // message ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
