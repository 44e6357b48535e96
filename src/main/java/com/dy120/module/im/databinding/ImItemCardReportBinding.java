/*
 * Binds the report card layout to typed references for the sender portrait and four text views.
 * inflate creates the view tree and passes its root to bind, which searches for ivSenderPortrait,
 * tvAppointmentTime, tvDesc, tvReportTime and tvTime in that order. The instance is built only
 * when all five are found; otherwise bind throws, naming the first id it could not find.
 */
package com.dy120.module.im.databinding;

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

import com.dy120.module.im.R;

/**
 * The check-in report card.
 */
public final class ImItemCardReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.tvAppointmentTime */
  @NonNull
  public final TextView tvAppointTime;

  /** R.id.tvDesc */
  @NonNull
  public final TextView tvReportDescription;

  /** R.id.tvReportTime */
  @NonNull
  public final TextView tvReportTime;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Sets the six fields and nothing more; bind does the lookups and checks.
   */
  public ImItemCardReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSenderPortrait, @NonNull TextView tvAppointTime, @NonNull TextView tvReportDescription, @NonNull TextView tvReportTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSenderPortrait = ivSenderPortrait;
    this.tvAppointTime = tvAppointTime;
    this.tvReportDescription = tvReportDescription;
    this.tvReportTime = tvReportTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets parent's layout params; the branch below adds it
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_card_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardReportBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.ivSenderPortrait;
      // Each lookup searches below rootView, and the result is cast to the declared type, so a
      // view of another class under this id throws ClassCastException.
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTime;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDescription == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImItemCardReportBinding((LinearLayout) rootView, ivSenderPortrait, tvAppointTime, tvReportDescription, tvReportTime, tvTime);
    }
    // With the portrait present but tvAppointmentTime absent, id still holds
    // R.id.tvAppointmentTime here, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
