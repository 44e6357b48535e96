/*
 * Binds the children of layout order_activity_my_list, a list inside a SmartRefreshLayout with
 * back, filter and search views, to typed final fields. Inflation produces the root, bind finds
 * each child by id in turn, and the constructor stores them; any absent child makes bind throw
 * naming that id.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.orders.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderActivityMyListBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; its class must match the view
   * in the layout or the lookup result cannot be assigned.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores references as given; there are no run-time null checks despite the annotations.
   */
  public OrderActivityMyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only supplies layout parameters here; attaching is done below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.order_activity_my_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityMyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OrderActivityMyListBinding((LinearLayout) rootView, ivBack, ivFilter, llSearch,
          recyclerView, refresh);
    }
    // A break here means a child was not found; for instance a layout lacking refresh reports a
    // name like package:id/refresh after the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
