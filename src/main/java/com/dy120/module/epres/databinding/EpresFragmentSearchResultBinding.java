/*
 * Gives the search-result fragment typed access to its RecyclerView and the SmartRefreshLayout
 * around it, both found under a LinearLayout root. Either inflate overload delegates to bind. bind
 * resolves recyclerView first, then refresh, and constructs the binding only after both are
 * present. A missing child ends in a NullPointerException that names its resource.
 */
package com.dy120.module.epres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.epres.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for epres_fragment_search_result: the prescriptions found, inside a refresh layout.
 */
public final class EpresFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  public EpresFragmentSearchResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attaching is
    // done separately below, so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.epres_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresFragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EpresFragmentSearchResultBinding((LinearLayout) rootView, recyclerView, refresh);
    }
    // Reported as the full resource name, for example ending in id/refresh when only the refresh
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
