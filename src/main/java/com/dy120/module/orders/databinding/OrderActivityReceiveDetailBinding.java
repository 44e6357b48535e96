/*
 * Holds typed references to the order_activity_receive_detail layout: a LinearLayout root and 30
 * required children (one ConstraintLayout, two ImageViews, four LinearLayouts, one ImageGridView,
 * three TagViews and 19 TextViews). The inflate overloads create the tree and pass its root to
 * bind. bind looks up each child in the alphabetical order of its field name and feeds the
 * results, together with the root, to the constructor, which stores them in final fields. The
 * first child not found ends the lookup with a NullPointerException naming that id, so an instance
 * exists only for a tree that contains every one of them.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.common.widget.ImageGridView;
import com.dy120.module.orders.R;

public final class OrderActivityReceiveDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like every field here, this one is final and assigned once in the constructor, so it keeps
   * referring to the view in the tree this binding was made from for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clPatientInfo;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llChatHistory;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llRecordHistory;

  @NonNull
  public final LinearLayout llServName;

  /**
   * bind requires the view under R.id.rvExamine to be an ImageGridView, because its lookup result
   * is cast to that type; any other class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageGridView rvExamine;

  /**
   * The three TagView fields use the tagview widget from lib.base. bind checks each one's type the
   * same way as the other fields, so the layout must declare those exact classes or subclasses
   * under these ids.
   */
  @NonNull
  public final TagView tagInquiryRequirement;

  @NonNull
  public final TagView tagMedicine;

  @NonNull
  public final TagView tagStateOfIllness;

  /**
   * This field and the 18 TextView fields after it are declared in the same alphabetical order
   * that bind looks them up.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurrentMedicine;

  @NonNull
  public final TextView tvIllnessDesc;

  @NonNull
  public final TextView tvIllnessTime;

  @NonNull
  public final TextView tvLastDiagnosis;

  @NonNull
  public final TextView tvLastVisitHis;

  @NonNull
  public final TextView tvLastVisitTime;

  @NonNull
  public final TextView tvMedicineAllergyHistory;

  @NonNull
  public final TextView tvPastHistory;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPersonalHistory;

  @NonNull
  public final TextView tvPmi;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRequirementDesc;

  @NonNull
  public final TextView tvServName;

  /**
   * The argument order must match the call at the end of bind exactly. Most parameters share the
   * TextView type, so swapping two of them still compiles and quietly binds the wrong view to a
   * field.
   */
  public OrderActivityReceiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPatientInfo, @NonNull ImageView ivGender,
      @NonNull ImageView ivPortrait, @NonNull LinearLayout llChatHistory,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llRecordHistory,
      @NonNull LinearLayout llServName, @NonNull ImageGridView rvExamine,
      @NonNull TagView tagInquiryRequirement, @NonNull TagView tagMedicine,
      @NonNull TagView tagStateOfIllness, @NonNull TextView tvAge, @NonNull TextView tvApplyTime,
      @NonNull TextView tvCountdown, @NonNull TextView tvCurrentMedicine,
      @NonNull TextView tvIllnessDesc, @NonNull TextView tvIllnessTime,
      @NonNull TextView tvLastDiagnosis, @NonNull TextView tvLastVisitHis,
      @NonNull TextView tvLastVisitTime, @NonNull TextView tvMedicineAllergyHistory,
      @NonNull TextView tvPastHistory, @NonNull TextView tvPatientName,
      @NonNull TextView tvPersonalHistory, @NonNull TextView tvPmi, @NonNull TextView tvReceive,
      @NonNull TextView tvRefuse, @NonNull TextView tvRemind, @NonNull TextView tvRequirementDesc,
      @NonNull TextView tvServName) {
    this.rootView = rootView;
    this.clPatientInfo = clPatientInfo;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.llChatHistory = llChatHistory;
    this.llCountDown = llCountDown;
    this.llRecordHistory = llRecordHistory;
    this.llServName = llServName;
    this.rvExamine = rvExamine;
    this.tagInquiryRequirement = tagInquiryRequirement;
    this.tagMedicine = tagMedicine;
    this.tagStateOfIllness = tagStateOfIllness;
    this.tvAge = tvAge;
    this.tvApplyTime = tvApplyTime;
    this.tvCountdown = tvCountdown;
    this.tvCurrentMedicine = tvCurrentMedicine;
    this.tvIllnessDesc = tvIllnessDesc;
    this.tvIllnessTime = tvIllnessTime;
    this.tvLastDiagnosis = tvLastDiagnosis;
    this.tvLastVisitHis = tvLastVisitHis;
    this.tvLastVisitTime = tvLastVisitTime;
    this.tvMedicineAllergyHistory = tvMedicineAllergyHistory;
    this.tvPastHistory = tvPastHistory;
    this.tvPatientName = tvPatientName;
    this.tvPersonalHistory = tvPersonalHistory;
    this.tvPmi = tvPmi;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
    this.tvRemind = tvRemind;
    this.tvRequirementDesc = tvRequirementDesc;
    this.tvServName = tvServName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed even when attachToParent is false so the root's layout_ attributes are
    // resolved against it; the actual add happens separately below.
    View root = inflater.inflate(R.layout.order_activity_receive_detail, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; attachToParent true with parent null fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both branches yield a
    // binding for the same new tree.
    return bind(root);
  }

  @NonNull
  public static OrderActivityReceiveDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field-name alphabetical order. For example, if both tvAge and tvServName
      // are absent, only tvAge is reported, because the block is left at the first failure.
      id = R.id.clPatientInfo;
      ConstraintLayout clPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPatientInfo == null) {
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

      id = R.id.llChatHistory;
      LinearLayout llChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llChatHistory == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.llRecordHistory;
      LinearLayout llRecordHistory = ViewBindings.findChildViewById(rootView, id);
      if (llRecordHistory == null) {
        break missingId;
      }

      id = R.id.llServName;
      LinearLayout llServName = ViewBindings.findChildViewById(rootView, id);
      if (llServName == null) {
        break missingId;
      }

      // The generic lookup infers ImageGridView from the assignment, so a plain RecyclerView under
      // this id fails with ClassCastException here rather than with the missing-view message.
      id = R.id.rvExamine;
      ImageGridView rvExamine = ViewBindings.findChildViewById(rootView, id);
      if (rvExamine == null) {
        break missingId;
      }

      id = R.id.tagInquiryRequirement;
      TagView tagInquiryRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tagInquiryRequirement == null) {
        break missingId;
      }

      id = R.id.tagMedicine;
      TagView tagMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tagMedicine == null) {
        break missingId;
      }

      id = R.id.tagStateOfIllness;
      TagView tagStateOfIllness = ViewBindings.findChildViewById(rootView, id);
      if (tagStateOfIllness == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCurrentMedicine;
      TextView tvCurrentMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMedicine == null) {
        break missingId;
      }

      id = R.id.tvIllnessDesc;
      TextView tvIllnessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIllnessDesc == null) {
        break missingId;
      }

      id = R.id.tvIllnessTime;
      TextView tvIllnessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIllnessTime == null) {
        break missingId;
      }

      id = R.id.tvLastDiagnosis;
      TextView tvLastDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvLastVisitHis;
      TextView tvLastVisitHis = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisitHis == null) {
        break missingId;
      }

      id = R.id.tvLastVisitTime;
      TextView tvLastVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisitTime == null) {
        break missingId;
      }

      id = R.id.tvMedicineAllergyHistory;
      TextView tvMedicineAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineAllergyHistory == null) {
        break missingId;
      }

      id = R.id.tvPastHistory;
      TextView tvPastHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPastHistory == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPersonalHistory;
      TextView tvPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHistory == null) {
        break missingId;
      }

      id = R.id.tvPmi;
      TextView tvPmi = ViewBindings.findChildViewById(rootView, id);
      if (tvPmi == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvRequirementDesc;
      TextView tvRequirementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementDesc == null) {
        break missingId;
      }

      id = R.id.tvServName;
      TextView tvServName = ViewBindings.findChildViewById(rootView, id);
      if (tvServName == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The root is cast to LinearLayout only
      // at this point, so a wrong root type is detected after every child lookup has already
      // succeeded.
      return new OrderActivityReceiveDetailBinding((LinearLayout) rootView, clPatientInfo, ivGender,
          ivPortrait, llChatHistory, llCountDown, llRecordHistory, llServName, rvExamine,
          tagInquiryRequirement, tagMedicine, tagStateOfIllness, tvAge, tvApplyTime, tvCountdown,
          tvCurrentMedicine, tvIllnessDesc, tvIllnessTime, tvLastDiagnosis, tvLastVisitHis,
          tvLastVisitTime, tvMedicineAllergyHistory, tvPastHistory, tvPatientName,
          tvPersonalHistory, tvPmi, tvReceive, tvRefuse, tvRemind, tvRequirementDesc, tvServName);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into
    // package:id/entry form for the message; for a missing tvPmi the text ends in id/tvPmi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
