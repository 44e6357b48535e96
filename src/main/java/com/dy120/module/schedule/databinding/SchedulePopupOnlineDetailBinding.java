/*
 * Holds typed references to the views of the schedule_popup_online_detail layout: a LinearLayout
 * root, one ImageView and four TextViews. Inflation goes through inflate, which delegates to bind.
 * bind resolves each child id in order and throws a NullPointerException naming the first one
 * absent; otherwise it returns an instance with final fields.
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

public final class SchedulePopupOnlineDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView clinicDate;

  @NonNull
  public final TextView clinicDepart;

  @NonNull
  public final TextView remainderNum;

  @NonNull
  public final TextView usedNum;

  public SchedulePopupOnlineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView clinicDate, @NonNull TextView clinicDepart,
      @NonNull TextView remainderNum, @NonNull TextView usedNum) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.clinicDate = clinicDate;
    this.clinicDepart = clinicDepart;
    this.remainderNum = remainderNum;
    this.usedNum = usedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulePopupOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulePopupOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below so that
    // inflate returns this layout's root.
    View root = inflater.inflate(R.layout.schedule_popup_online_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulePopupOnlineDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order ivClose, tvClinicDate, tvClinicDepart, tvRemainderNum, tvUsedNum;
    // the first null exits this block with id still set to that entry.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvClinicDate;
      TextView clinicDate = ViewBindings.findChildViewById(rootView, id);
      if (clinicDate == null) {
        break missingId;
      }

      id = R.id.tvClinicDepart;
      TextView clinicDepart = ViewBindings.findChildViewById(rootView, id);
      if (clinicDepart == null) {
        break missingId;
      }

      id = R.id.tvRemainderNum;
      TextView remainderNum = ViewBindings.findChildViewById(rootView, id);
      if (remainderNum == null) {
        break missingId;
      }

      id = R.id.tvUsedNum;
      TextView usedNum = ViewBindings.findChildViewById(rootView, id);
      if (usedNum == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new SchedulePopupOnlineDetailBinding((LinearLayout) rootView, closeIcon, clinicDate,
          clinicDepart, remainderNum, usedNum);
    }
    // Example: if tvClinicDate is absent, id equals R.id.tvClinicDate here, and the three later
    // lookups were never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
