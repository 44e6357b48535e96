/*
 * Binds the home_fragment_my_appraise_tab layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. inflate builds the tree and hands it to bind, which
 * resolves both children by id and throws a NullPointerException naming any child that is missing.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentMyAppraiseTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  public HomeFragmentMyAppraiseTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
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
  public static HomeFragmentMyAppraiseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMyAppraiseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives layout params without attaching. The
    // addView below attaches, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_my_appraise_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMyAppraiseTabBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is searched before refresh, so if both are absent the exception names
    // R.id.recyclerView only.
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

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException.
      return new HomeFragmentMyAppraiseTabBinding((LinearLayout) rootView, recyclerView, refresh);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
