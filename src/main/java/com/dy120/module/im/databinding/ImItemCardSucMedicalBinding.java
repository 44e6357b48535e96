/*
 * Binds the signed medical-record card layout to typed references for the sender portrait and four
 * text views. inflate builds the view tree and hands its root to bind, which resolves
 * ivSenderPortrait, tvDepName, tvDiagnosis, tvSendDate and tvTime in order. If all are found, bind
 * wraps them in a new instance; otherwise it throws a NullPointerException naming the first one
 * that was not found.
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
 * The signed-EMR card: date, department and diagnosis.
 */
public final class ImItemCardSucMedicalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.tvDepName */
  @NonNull
  public final TextView tvDeptName;

  /** R.id.tvDiagnosis */
  @NonNull
  public final TextView tvDiagnose;

  /** R.id.tvSendDate */
  @NonNull
  public final TextView tvFinishDate;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Plain field assignment with no validation; bind performs the checks before calling it.
   */
  public ImItemCardSucMedicalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSenderPortrait, @NonNull TextView tvDeptName, @NonNull TextView tvDiagnose, @NonNull TextView tvFinishDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSenderPortrait = ivSenderPortrait;
    this.tvDeptName = tvDeptName;
    this.tvDiagnose = tvDiagnose;
    this.tvFinishDate = tvFinishDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardSucMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardSucMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only; attachment is left to the addView branch
    // below.
    View root = inflater.inflate(R.layout.im_item_card_suc_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is not found, the exception comes with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ImItemCardSucMedicalBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tvSendDate;
      TextView tvFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new ImItemCardSucMedicalBinding((LinearLayout) rootView, ivSenderPortrait, tvDeptName, tvDiagnose, tvFinishDate, tvTime);
    }
    // id is reassigned before every search, so it names the failed step; if tvSendDate is the only
    // absent view, the message names it after the first three lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
