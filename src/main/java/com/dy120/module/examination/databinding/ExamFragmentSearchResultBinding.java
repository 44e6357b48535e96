/*
 * Gives the search result page typed references to its cart container, its refresh layout and its
 * result list. Here the refresh layout is a child of a LinearLayout root, so bind looks it up by
 * id like the other two views. The inflate overloads create the layout and end in bind, which
 * throws with the resource name of the first missing view.
 */
package com.dy120.module.examination.databinding;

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

import com.dy120.module.examination.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of exam_fragment_search_result: the search results: refresh layout, list and the
 * cart container. Every field is non-null when built through bind.
 */
public final class ExamFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCart;

  /**
   * A descendant of the root, found by id in bind; here it is not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearch;

  private ExamFragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCart, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.refreshLayout = refreshLayout;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; any attaching is done
    // by addView just below.
    View root = inflater.inflate(R.layout.exam_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamFragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // The lookups run flCart, refreshLayout, rvSearch. A miss at any step leaves id at that
      // view's id and jumps to the exception.
      id = R.id.flCart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ExamFragmentSearchResultBinding((LinearLayout) rootView, flCart, refreshLayout,
          rvSearch);
    }
    // Reached only after a break; the message names the view whose id was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
