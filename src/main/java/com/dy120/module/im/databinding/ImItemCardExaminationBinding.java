/*
 * Holds typed references to the six views of the im_item_card_examination layout, inside a
 * LinearLayout root, so an adapter can fill the card without repeated lookups. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and hand the root to
 * bind. bind searches the children in a fixed order (portrait, stop flag, diagnosis, send date,
 * exam, time) and builds the binding only when all are present. Otherwise it throws
 * NullPointerException with the resource name of the first absent one. Several field names differ
 * from their ids, as noted on each field.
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
 * The examination-order card; ivStatusTag (R.id.ivStopFlag) marks a stopped order.
 */
public final class ImItemCardExaminationBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so the layout's top view has to be a LinearLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.ivStopFlag */
  @NonNull
  public final ImageView ivStatusTag;

  /** R.id.tvDiagnosis */
  @NonNull
  public final TextView tvDiagnosisResult;

  /** R.id.tvSendDate */
  @NonNull
  public final TextView tvDocAdviceDate;

  /** R.id.tvExam */
  @NonNull
  public final TextView tvInspectionCheck;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Does no checks; instances built through bind have every argument already found, which is what
   * the NonNull marks rely on.
   */
  public ImItemCardExaminationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSenderPortrait, @NonNull ImageView ivStatusTag, @NonNull TextView tvDiagnosisResult, @NonNull TextView tvDocAdviceDate, @NonNull TextView tvInspectionCheck, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSenderPortrait = ivSenderPortrait;
    this.ivStatusTag = ivStatusTag;
    this.tvDiagnosisResult = tvDiagnosisResult;
    this.tvDocAdviceDate = tvDocAdviceDate;
    this.tvInspectionCheck = tvInspectionCheck;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added, so the binding wraps the card's own root. Calling
    // with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.im_item_card_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardExaminationBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // Labelled block: a failed lookup breaks out with id holding that view's id, so the error
    // below always names the first gap in lookup order.
    missingId: {
      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      // The stop-flag view is required like the others, so a layout without it cannot be bound
      // even if the card never shows a stopped order.
      id = R.id.ivStopFlag;
      ImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosisResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisResult == null) {
        break missingId;
      }

      id = R.id.tvSendDate;
      TextView tvDocAdviceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocAdviceDate == null) {
        break missingId;
      }

      // Lookup order decides the error: if both tvExam and tvTime were absent, only tvExam would
      // be reported.
      id = R.id.tvExam;
      TextView tvInspectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionCheck == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new ImItemCardExaminationBinding((LinearLayout) rootView, ivSenderPortrait, ivStatusTag, tvDiagnosisResult, tvDocAdviceDate, tvInspectionCheck, tvTime);
    }
    // Yields the package:id/name form, for example a name ending in id/tvDiagnosis when the
    // diagnosis view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
