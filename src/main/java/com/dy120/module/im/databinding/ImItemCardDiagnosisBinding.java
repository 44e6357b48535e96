/*
 * Gives typed access to the im_item_card_diagnosis layout: a LinearLayout root holding an
 * ImageView, a nested LinearLayout and three TextViews. The three-argument inflate can size the
 * root from a parent without attaching it, leaving the caller to attach it later. bind also
 * accepts an already-inflated root. In either case, bind finds the five children in a fixed order
 * and returns an instance with all of them, or throws naming the first one missing.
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

public final class ImItemCardDiagnosisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSenderPortrait;

  @NonNull
  public final LinearLayout llDoctorDiagnosis;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references without validation; bind is the route that proves they exist.
   */
  public ImItemCardDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSenderPortrait, @NonNull LinearLayout llDoctorDiagnosis,
      @NonNull TextView tvResult, @NonNull TextView tvSendDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSenderPortrait = ivSenderPortrait;
    this.llDoctorDiagnosis = llDoctorDiagnosis;
    this.tvResult = tvResult;
    this.tvSendDate = tvSendDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root with layout params from
    // parent. addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.im_item_card_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardDiagnosisBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first one that is missing.
    int id;
    // A failed lookup leaves id at that view's id. For example, a missing tvSendDate stops the
    // block with id equal to R.id.tvSendDate, and tvTime is never searched.
    missingId: {
      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.llDoctorDiagnosis;
      LinearLayout llDoctorDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSendDate;
      TextView tvSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five children were found. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ImItemCardDiagnosisBinding((LinearLayout) rootView, ivSenderPortrait,
          llDoctorDiagnosis, tvResult, tvSendDate, tvTime);
    }
    // Runs only after a break, turning the captured id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
