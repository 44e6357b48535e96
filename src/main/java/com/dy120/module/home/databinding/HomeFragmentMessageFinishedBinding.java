/*
 * Binds the home_fragment_message_finished layout, a LinearLayout root with a SmartRefreshLayout
 * and a RecyclerView, to typed fields. inflate builds the tree and passes it to bind, which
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

public final class HomeFragmentMessageFinishedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMessage;

  public HomeFragmentMessageFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMessageFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMessageFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_message_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMessageFinishedBinding bind(@NonNull View rootView) {
    int id;
    // refresh is looked up before rvMessage, so if both are absent the exception names only
    // R.id.refresh.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new HomeFragmentMessageFinishedBinding((LinearLayout) rootView, refresh, rvMessage);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
