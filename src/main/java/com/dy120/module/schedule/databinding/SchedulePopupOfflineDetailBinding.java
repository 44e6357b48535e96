/*
 * Holds typed references to the views of the schedule_popup_offline_detail layout: a LinearLayout
 * root, one ImageView and six TextViews. Both inflate overloads create the layout and hand the
 * root to bind. bind resolves each child id in a fixed order and either builds an instance or
 * throws a NullPointerException naming the first id not found. The fields are final and set only
 * in the constructor.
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

public final class SchedulePopupOfflineDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView clinicAddress;

  @NonNull
  public final TextView clinicDate;

  @NonNull
  public final TextView clinicDepart;

  @NonNull
  public final TextView clinicType;

  @NonNull
  public final TextView remainderNum;

  @NonNull
  public final TextView usedNum;

  public SchedulePopupOfflineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView clinicAddress, @NonNull TextView clinicDate,
      @NonNull TextView clinicDepart, @NonNull TextView clinicType, @NonNull TextView remainderNum,
      @NonNull TextView usedNum) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.clinicAddress = clinicAddress;
    this.clinicDate = clinicDate;
    this.clinicDepart = clinicDepart;
    this.clinicType = clinicType;
    this.remainderNum = remainderNum;
    this.usedNum = usedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulePopupOfflineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulePopupOfflineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns this layout's root, not the parent;
    // attaching is done by the explicit addView below only when asked.
    View root = inflater.inflate(R.layout.schedule_popup_offline_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulePopupOfflineDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this block skips the constructor call and lands on the error path, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvClinicAddress;
      TextView clinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (clinicAddress == null) {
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

      id = R.id.tvClinicType;
      TextView clinicType = ViewBindings.findChildViewById(rootView, id);
      if (clinicType == null) {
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

      // Reached only when all seven lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new SchedulePopupOfflineDetailBinding((LinearLayout) rootView, closeIcon, clinicAddress,
          clinicDate, clinicDepart, clinicType, remainderNum, usedNum);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tvUsedNum, the last lookup, is reported only after the six earlier ones
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
