/*
 * Gives typed access to the work_activity_online_clinic_manager layout, including a TagView from
 * the base library, a RecyclerView and three TextViews. The inflate overloads create the view tree
 * and hand it to bind. bind resolves six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. getRoot returns the LinearLayout root.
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

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.work.R;

public final class WorkActivityOnlineClinicManagerBinding implements ViewBinding {
  @NonNull
  public final TagView bizTagView;

  @NonNull
  public final RecyclerView illnessRecyclerView;

  @NonNull
  public final TextView inquiryPriceText;

  @NonNull
  public final TextView inquiryTimeText;

  @NonNull
  public final TextView respondTimesText;

  @NonNull
  public final LinearLayout respondTimesLayout;

  @NonNull
  public final LinearLayout root;

  /**
   * The three TextView parameters share a type, so their order here must match the order bind
   * passes them.
   */
  public WorkActivityOnlineClinicManagerBinding(@NonNull LinearLayout root, @NonNull LinearLayout respondTimesLayout, @NonNull RecyclerView illnessRecyclerView, @NonNull TagView bizTagView, @NonNull TextView inquiryPriceText, @NonNull TextView inquiryTimeText, @NonNull TextView respondTimesText) {
    this.root = root;
    this.respondTimesLayout = respondTimesLayout;
    this.illnessRecyclerView = illnessRecyclerView;
    this.bizTagView = bizTagView;
    this.inquiryPriceText = inquiryPriceText;
    this.inquiryTimeText = inquiryTimeText;
    this.respondTimesText = respondTimesText;
  }

  @NonNull
  public static WorkActivityOnlineClinicManagerBinding bind(@NonNull View view) {
    // i tracks the id of the current lookup; if tagBiz is missing, the first two lookups have
    // passed and the error names tagBiz.
    int i = R.id.llRespondTimes;
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
    if (linearLayout != null) {
      i = R.id.rvIllness;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
      if (recyclerView != null) {
        i = R.id.tagBiz;
        // The cast assumes the tagBiz view is a TagView; any other class throws ClassCastException
        // here.
        TagView tagView = (TagView)ViewBindings.findChildViewById(view, i);
        if (tagView != null) {
          i = R.id.tvInquiryPrice;
          TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
          if (textView1 != null) {
            i = R.id.tvInquiryTime;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
              i = R.id.tvRespondTimes;
              TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
              // Reached only when every lookup is non-null; the root cast requires a LinearLayout.
              if (textView3 != null)
                return new WorkActivityOnlineClinicManagerBinding((LinearLayout)view, linearLayout, recyclerView, tagView, textView1, textView2, textView3); 
            } 
          } 
        } 
      } 
    } 
    // The numeric id is turned into its resource name for the message.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static WorkActivityOnlineClinicManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityOnlineClinicManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only sets layout params for the root.
    View view = inflater.inflate(R.layout.work_activity_online_clinic_manager, parent, false);
    // When attachToParent is true, parent must be non-null.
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
