/*
 * Gives typed access to the pres_fragment_search_history layout: its ConstraintLayout root, the
 * clear-history ImageView and the TagView named labelHistory. bind is the single place where views
 * are resolved. Both inflate overloads create the layout and then pass its root to bind, which
 * returns a holder only when every required child is found.
 */
package com.dy120.module.prescription.databinding;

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
import com.dy120.module.prescription.R;

public final class PresFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TagView labelHistory;

  public PresFragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static PresFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params; attaching happens separately below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.pres_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the code after this block, where id still names the
    // view that was not found.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PresFragmentSearchHistoryBinding((ConstraintLayout) rootView, ivClearHistory,
          labelHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
