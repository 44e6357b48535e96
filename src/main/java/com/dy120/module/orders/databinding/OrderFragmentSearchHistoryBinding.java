/*
 * Binds the order_fragment_search_history layout, whose root is a ConstraintLayout. That root
 * holds an ImageView under id ivClearHistory and a TagView under id labelHistory. inflate creates
 * the tree and passes its root to bind. bind resolves the two children in that order and stores
 * them, with the root, in final fields, or throws a NullPointerException naming the first absent
 * id.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.orders.R;

public final class OrderFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TagView labelHistory;

  public OrderFragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClearHistory, @NonNull TagView labelHistory) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.labelHistory = labelHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only resolves layout params; the root is added to parent below when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.order_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.labelHistory;
      TagView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      // Reached only when both views were found. With both absent, ivClearHistory is the id named
      // in the exception, because it is looked up first.
      return new OrderFragmentSearchHistoryBinding((ConstraintLayout) rootView, ivClearHistory,
          labelHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
