/*
 * Gives the order detail screen typed references to fourteen child views: four text buttons, two
 * images, the list and seven text fields. Both inflate overloads funnel into bind. bind resolves
 * every child by id in alphabetical order of the field names, assigns each to a local, and calls
 * the private constructor only when all fourteen are present. If any is missing, control breaks
 * out of the labelled block and bind throws with that view's resource name, so a half-filled
 * binding is never returned.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.examination.R;

/**
 * Holds the views of exam_activity_medical_advice_detail: the exam orders of an admission: patient
 * header, order list, totals and the four buttons. Every field is non-null when built through
 * bind.
 */
public final class ExamActivityMedicalAdviceDetailBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, and it returns the LinearLayout that bind cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelEdit;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnMedicalRecord;

  @NonNull
  public final TextView btnStopAdvice;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAmountCount;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPriceCount;

  @NonNull
  public final TextView tvRecordName;

  /**
   * Private and reached only from bind, which passes only references that were checked for null.
   */
  private ExamActivityMedicalAdviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelEdit, @NonNull TextView btnEdit,
      @NonNull TextView btnMedicalRecord, @NonNull TextView btnStopAdvice,
      @NonNull ImageView ivGender, @NonNull ImageView ivPortrait, @NonNull RecyclerView rvList,
      @NonNull TextView tvAge, @NonNull TextView tvAmountCount, @NonNull TextView tvBeginDate,
      @NonNull TextView tvDescription, @NonNull TextView tvPatientName,
      @NonNull TextView tvPriceCount, @NonNull TextView tvRecordName) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnEdit = btnEdit;
    this.btnMedicalRecord = btnMedicalRecord;
    this.btnStopAdvice = btnStopAdvice;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.rvList = rvList;
    this.tvAge = tvAge;
    this.tvAmountCount = tvAmountCount;
    this.tvBeginDate = tvBeginDate;
    this.tvDescription = tvDescription;
    this.tvPatientName = tvPatientName;
    this.tvPriceCount = tvPriceCount;
    this.tvRecordName = tvRecordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamActivityMedicalAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamActivityMedicalAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects; parent, if
    // given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.exam_activity_medical_advice_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamActivityMedicalAdviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // The lookups run in a fixed order, and id is overwritten before each one. For example, if
      // only tvBeginDate is absent, the first nine lookups succeed, id is R.id.tvBeginDate at the
      // break, and the last four are never tried.
      id = R.id.btnCancelEdit;
      TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMedicalRecord;
      TextView btnMedicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnMedicalRecord == null) {
        break missingId;
      }

      id = R.id.btnStopAdvice;
      TextView btnStopAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btnStopAdvice == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The result is cast to RecyclerView at this assignment; a view of another type under this
      // id throws ClassCastException rather than being reported as missing.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAmountCount;
      TextView tvAmountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCount == null) {
        break missingId;
      }

      id = R.id.tvBeginDate;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPriceCount;
      TextView tvPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCount == null) {
        break missingId;
      }

      id = R.id.tvRecordName;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind fails with ClassCastException on a view whose root
      // is another type.
      return new ExamActivityMedicalAdviceDetailBinding((LinearLayout) rootView, btnCancelEdit,
          btnEdit, btnMedicalRecord, btnStopAdvice, ivGender, ivPortrait, rvList, tvAge,
          tvAmountCount, tvBeginDate, tvDescription, tvPatientName, tvPriceCount, tvRecordName);
    }
    // Builds the message from the full resource name of the id left in id by the last lookup
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
