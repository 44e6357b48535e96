/*
 * Binds the pres_fragment_search_result layout, whose LinearLayout root holds a FrameLayout named
 * flCart, a RecyclerView and a SmartRefreshLayout. Callers get it through inflate, which creates
 * the views and delegates to bind, or call bind directly on an existing root. Either way, the
 * returned object exposes the same final view references for as long as that view tree is used.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PresFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.refresh, so renaming that ID in the layout breaks bind even though this
   * field's name stays the same.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PresFragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCart, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresFragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flCart, recyclerView, refresh; the first null exits here with id
    // pointing at that view, and no holder is built.
    missingId: {
      id = R.id.flCart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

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

      return new PresFragmentSearchResultBinding((LinearLayout) rootView, flCart, recyclerView,
          refreshLayout);
    }
    // Turns the numeric ID into its package-qualified resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
