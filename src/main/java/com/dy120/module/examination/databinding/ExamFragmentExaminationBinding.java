/*
 * Gives one exam ordering tab typed references to its list and its refresh layout. The refresh
 * layout is the layout root itself, so bind looks up only the RecyclerView by id and then reuses
 * the root view for both rootView and refreshLayout. The inflate overloads create the layout and
 * delegate to bind, which throws if the list is missing.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.examination.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of exam_fragment_examination: one exam ordering tab; the root is the refresh
 * layout itself. Every field is non-null when built through bind.
 */
public final class ExamFragmentExaminationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, published under its own name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ExamFragmentExaminationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamFragmentExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamFragmentExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_fragment_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamFragmentExaminationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // This is the only lookup, because findChildViewById searches only below rootView and could
      // never return the root itself.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast twice to SmartRefreshLayout and passed as both rootView and
      // refreshLayout; another root type throws ClassCastException.
      return new ExamFragmentExaminationBinding((SmartRefreshLayout) rootView, recyclerView,
          (SmartRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
