/*
 * Binds emr_fragment_tab: a record list and its refresh layout, both looked up by id in bind after
 * inflate creates the layout. A binding is returned only when both views are found; otherwise bind
 * throws.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.emr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for emr_fragment_tab: one status tab's record list inside its refresh layout.
 */
public final class EmrFragmentTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView emrRV;

  @NonNull
  public final SmartRefreshLayout emrRefresh;

  public EmrFragmentTabBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView emrRV, @NonNull SmartRefreshLayout emrRefresh) {
    this.rootView = rootView;
    this.emrRV = emrRV;
    this.emrRefresh = emrRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root passed to bind, returned as the fragment's view.
    return rootView;
  }

  @NonNull
  public static EmrFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root, which bind
    // needs. A parent, if any, still sets the root's layout params.
    View root = inflater.inflate(R.layout.emr_fragment_tab, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrFragmentTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked for, so the exception below reports the first view that was not
    // found.
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.emrRV;
      RecyclerView emrRV = ViewBindings.findChildViewById(rootView, id);
      if (emrRV == null) {
        break missingId;
      }

      id = R.id.emrRefresh;
      SmartRefreshLayout emrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (emrRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new EmrFragmentTabBinding((LinearLayout) rootView, emrRV, emrRefresh);
    }
    // Turns the missing view's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
