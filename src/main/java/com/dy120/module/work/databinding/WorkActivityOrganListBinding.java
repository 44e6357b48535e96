/*
 * Gives typed access to the work_activity_organ_list layout: a RecyclerView inside a
 * SmartRefreshLayout, under a LinearLayout root. bind looks up both children by id and throws a
 * NullPointerException naming the first one missing. The inflate overloads end in bind.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WorkActivityOrganListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView organRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout root;

  public WorkActivityOrganListBinding(@NonNull LinearLayout root, @NonNull RecyclerView organRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.organRecyclerView = organRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static WorkActivityOrganListBinding bind(@NonNull View view) {
    // The id recyclerView fills organRecyclerView, and the id refresh fills refreshLayout, so
    // field names do not match ids.
    int i = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
    if (recyclerView != null) {
      i = R.id.refresh;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, i);
      if (smartRefreshLayout != null)
        return new WorkActivityOrganListBinding((LinearLayout)view, recyclerView, smartRefreshLayout); 
    } 
    // i still holds the failing id; if refresh is absent after recyclerView was found, the message
    // names refresh.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static WorkActivityOrganListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityOrganListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; a parent only shapes its layout params.
    View view = inflater.inflate(R.layout.work_activity_organ_list, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }
}
