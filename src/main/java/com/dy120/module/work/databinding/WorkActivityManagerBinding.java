/*
 * Gives typed access to the work_activity_manager layout: three section LinearLayouts, a
 * RecyclerView and two TextViews. A caller inflates through an inflate overload or passes a root
 * to bind. bind fetches the six children by id and throws a NullPointerException naming the first
 * one absent. getRoot returns the LinearLayout root.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.work.R;

public final class WorkActivityManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout caLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout practiceInfoLayout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final TextView caStateText;

  @NonNull
  public final TextView noticeText;

  /**
   * Three LinearLayout and two TextView parameters share types, so a reordered call compiles yet
   * binds the wrong views.
   */
  public WorkActivityManagerBinding(@NonNull LinearLayout root, @NonNull LinearLayout caLayout, @NonNull LinearLayout noticeLayout, @NonNull LinearLayout practiceInfoLayout, @NonNull RecyclerView serviceRecyclerView, @NonNull TextView caStateText, @NonNull TextView noticeText) {
    this.root = root;
    this.caLayout = caLayout;
    this.noticeLayout = noticeLayout;
    this.practiceInfoLayout = practiceInfoLayout;
    this.serviceRecyclerView = serviceRecyclerView;
    this.caStateText = caStateText;
    this.noticeText = noticeText;
  }

  @NonNull
  public static WorkActivityManagerBinding bind(@NonNull View view) {
    // Lookups run llCA, llNotice, llPracticeInfo, rvService, tvCAState, tvNotice; i trails them,
    // so if rvService is absent the message names rvService.
    int i = R.id.llCA;
    LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, i);
    if (linearLayout1 != null) {
      i = R.id.llNotice;
      LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, i);
      if (linearLayout2 != null) {
        i = R.id.llPracticeInfo;
        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, i);
        if (linearLayout3 != null) {
          i = R.id.rvService;
          RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
          if (recyclerView != null) {
            i = R.id.tvCAState;
            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView1 != null) {
              i = R.id.tvNotice;
              TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
              // Only this branch returns; a null at any level leaves the nested ifs and reaches
              // the throw.
              if (textView2 != null)
                return new WorkActivityManagerBinding((LinearLayout)view, linearLayout1, linearLayout2, linearLayout3, recyclerView, textView1, textView2); 
            } 
          } 
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static WorkActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent still provides layout params, and
    // addView attaches it only when attachToParent is true.
    View view = inflater.inflate(R.layout.work_activity_manager, parent, false);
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
