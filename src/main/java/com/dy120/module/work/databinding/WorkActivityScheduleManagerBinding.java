/*
 * Gives typed access to the nine required child views of the work_activity_schedule_manager
 * layout, including a RecyclerView and the custom SwitchView and TagView widgets. The inflate
 * overloads create the layout and pass its root to bind, and bind can also be called on an already
 * inflated tree. bind resolves the ids in a fixed order and throws on the first missing one. So
 * every field of an instance is non-null, and all point into the same tree rooted at a
 * LinearLayout.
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
import com.dy120.module.common.widget.SwitchView;
import com.dy120.module.work.R;

public final class WorkActivityScheduleManagerBinding implements ViewBinding {
  /**
   * Top of the tree; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.llRespondTimes, a container distinct from the respondTimes TextView, which
   * comes from R.id.tvRespondTimes.
   */
  @NonNull
  public final LinearLayout respondTimesLayout;

  @NonNull
  public final RecyclerView illnessList;

  @NonNull
  public final SwitchView switchView;

  /**
   * Bound from R.id.tagBiz; the field and id names differ, so searching the layout for one will
   * not find the other.
   */
  @NonNull
  public final TagView bizTags;

  @NonNull
  public final TextView imageDesc;

  @NonNull
  public final TextView inquiryPrice;

  @NonNull
  public final TextView inquiryTime;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView respondTimes;

  public WorkActivityScheduleManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout respondTimesLayout, @NonNull RecyclerView illnessList,
      @NonNull SwitchView switchView, @NonNull TagView bizTags, @NonNull TextView imageDesc,
      @NonNull TextView inquiryPrice, @NonNull TextView inquiryTime, @NonNull TextView limit,
      @NonNull TextView respondTimes) {
    this.rootView = rootView;
    this.respondTimesLayout = respondTimesLayout;
    this.illnessList = illnessList;
    this.switchView = switchView;
    this.bizTags = bizTags;
    this.imageDesc = imageDesc;
    this.inquiryPrice = inquiryPrice;
    this.inquiryTime = inquiryTime;
    this.limit = limit;
    this.respondTimes = respondTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityScheduleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; it must be non-null when attachToParent
   * is true, because the root is then added to it directly.
   */
  @NonNull
  public static WorkActivityScheduleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_activity_schedule_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityScheduleManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so the failure path can name the id that was missing.
    // For instance, with rvIllness absent, llRespondTimes resolves, the second lookup breaks out,
    // and the message names rvIllness.
    missingId: {
      id = R.id.llRespondTimes;
      LinearLayout respondTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (respondTimesLayout == null) {
        break missingId;
      }

      id = R.id.rvIllness;
      RecyclerView illnessList = ViewBindings.findChildViewById(rootView, id);
      if (illnessList == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The lookup's result is cast to the custom SwitchView type on assignment; if the view under
      // this id is another class, this throws ClassCastException instead of taking the missing-id
      // path.
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tagBiz;
      TagView bizTags = ViewBindings.findChildViewById(rootView, id);
      if (bizTags == null) {
        break missingId;
      }

      id = R.id.tvImageDesc;
      TextView imageDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDesc == null) {
        break missingId;
      }

      id = R.id.tvInquiryPrice;
      TextView inquiryPrice = ViewBindings.findChildViewById(rootView, id);
      if (inquiryPrice == null) {
        break missingId;
      }

      id = R.id.tvInquiryTime;
      TextView inquiryTime = ViewBindings.findChildViewById(rootView, id);
      if (inquiryTime == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.tvRespondTimes;
      TextView respondTimes = ViewBindings.findChildViewById(rootView, id);
      if (respondTimes == null) {
        break missingId;
      }

      // The root is cast only after all nine views are found.
      return new WorkActivityScheduleManagerBinding((LinearLayout) rootView, respondTimesLayout,
          illnessList, switchView, bizTags, imageDesc, inquiryPrice, inquiryTime, limit,
          respondTimes);
    }
    // The resource name is resolved only on failure, so the message carries the readable id rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
