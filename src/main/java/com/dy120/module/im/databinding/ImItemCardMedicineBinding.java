/*
 * Binds the prescription card layout to typed references for the sender portrait and four text
 * views. inflate creates the view tree from the card layout and passes its root to bind, which
 * finds each child in a fixed order and builds the instance. If the root lacks any of the five
 * children, bind throws instead, so a binding returned by bind has every field set.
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
 * The prescription card: date, diagnosis and drugs (R.id.tvRp).
 */
public final class ImItemCardMedicineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.tvDiagnosis */
  @NonNull
  public final TextView tvDiagnostic;

  /** R.id.tvRp */
  @NonNull
  public final TextView tvDrugName;

  /** R.id.tvSendDate */
  @NonNull
  public final TextView tvPresDate;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Only assigns fields; bind is the path that checks every child exists before calling this.
   */
  public ImItemCardMedicineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSenderPortrait, @NonNull TextView tvDiagnostic, @NonNull TextView tvDrugName, @NonNull TextView tvPresDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSenderPortrait = ivSenderPortrait;
    this.tvDiagnostic = tvDiagnostic;
    this.tvDrugName = tvDrugName;
    this.tvPresDate = tvPresDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent's layout params but is not added by the inflater; the next
    // check adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_card_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardMedicineBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnostic == null) {
        break missingId;
      }

      id = R.id.tvRp;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvSendDate;
      TextView tvPresDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPresDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is some other kind of view.
      return new ImItemCardMedicineBinding((LinearLayout) rootView, ivSenderPortrait, tvDiagnostic, tvDrugName, tvPresDate, tvTime);
    }
    // id holds whichever id failed first, because each step assigns it before searching; if
    // tvDiagnosis is absent, the message names it even when tvSendDate is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
