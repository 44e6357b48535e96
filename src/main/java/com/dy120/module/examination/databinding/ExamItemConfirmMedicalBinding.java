/*
 * Binds an exam_item_confirm_medical row: a LinearLayout root with an editable remark field, a
 * delete container and four text views. inflate produces the view tree and passes the root to
 * bind, and bind can also be called on a row view that already exists. Lookups run in a fixed
 * order, from etRemark to tvSpecimen, and stop at the first missing ID, which the thrown
 * NullPointerException names. No state is kept beyond the final view references.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.examination.R;

/**
 * Holds the views of exam_item_confirm_medical: one row of the confirm page. Every field is non-
 * null when built through bind.
 */
public final class ExamItemConfirmMedicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so unlike the text views it accepts typing; this class attaches no listener and
   * never reads it.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * Typed LinearLayout, the class bind asks findChildViewById for; a view of another class under
   * that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecimen;

  private ExamItemConfirmMedicalBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull LinearLayout llDelete, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSpecimen) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.llDelete = llDelete;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSpecimen = tvSpecimen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamItemConfirmMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot derive layout params from one, so the root has none
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamItemConfirmMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_item_confirm_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamItemConfirmMedicalBinding bind(@NonNull View rootView) {
    // Only the last assignment before a failed lookup matters; an absent llDelete leaves it at
    // R.id.llDelete after etRemark was found.
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecimen;
      TextView tvSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimen == null) {
        break missingId;
      }

      return new ExamItemConfirmMedicalBinding((LinearLayout) rootView, etRemark, llDelete,
          tvAmount, tvName, tvPrice, tvSpecimen);
    }
    // The message joins the fixed prefix with a name such as package:id/llDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
