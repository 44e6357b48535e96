/*
 * Holds typed references to the views of the schedule_item_today layout: a LinearLayout root with
 * one ImageView and nine TextViews. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view they already have. bind
 * looks up every child by id and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it builds an instance whose final fields never change afterwards.
 */
package com.dy120.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.schedule.R;

/**
 * The constructor checks nothing, while bind checks each of the ten child ids before calling it.
 */
public final class ScheduleItemTodayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView receiveTimeRange;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView reportState;

  @NonNull
  public final TextView time;

  public ScheduleItemTodayBinding(@NonNull LinearLayout rootView, @NonNull ImageView genderIcon,
      @NonNull TextView age, @NonNull TextView countdown, @NonNull TextView desc,
      @NonNull TextView patientName, @NonNull TextView receive, @NonNull TextView receiveTimeRange,
      @NonNull TextView refuse, @NonNull TextView reportState, @NonNull TextView time) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.age = age;
    this.countdown = countdown;
    this.desc = desc;
    this.patientName = patientName;
    this.receive = receive;
    this.receiveTimeRange = receiveTimeRange;
    this.refuse = refuse;
    this.reportState = reportState;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params can be derived from
    // it, while inflate still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.schedule_item_today, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemTodayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was being searched.
    missingId: {
      id = R.id.ivGender;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.tvReceiveTimeRange;
      TextView receiveTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeRange == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.tvReportState;
      TextView reportState = ViewBindings.findChildViewById(rootView, id);
      if (reportState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type raises
      // ClassCastException here.
      return new ScheduleItemTodayBinding((LinearLayout) rootView, genderIcon, age, countdown,
          desc, patientName, receive, receiveTimeRange, refuse, reportState, time);
    }
    // Example: if tvAge is missing, the break at that check leaves id equal to R.id.tvAge, so the
    // message names that entry, and tvCountdown and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
