/*
 * Holds typed references to the pres_fragment_medicines layout's LinearLayout root, its
 * RecyclerView and its SmartRefreshLayout. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves both children by ID and throws with the
 * resource name of the first one that is missing.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PresFragmentMedicinesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved from R.id.refresh, an ID that does not match this field's name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PresFragmentMedicinesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresFragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresFragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets the parent's layout params apply without
    // attaching twice; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.pres_fragment_medicines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresFragmentMedicinesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the ID that failed, so recyclerView is reported
    // before refresh when both are absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new PresFragmentMedicinesBinding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
