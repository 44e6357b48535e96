/*
 * Wraps the epres_activity_detail layout so a screen can reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload reads the layout and hands the
 * new root to bind. bind finds each required view beneath that root and, only when every one is
 * present, passes them with the root to the constructor. A binding made through bind therefore
 * holds only non-null fields of the declared types, and a layout lacking any id makes bind throw
 * instead of returning. getRoot gives back the LinearLayout root for the caller to show or attach.
 */
package com.dy120.module.epres.databinding;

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

import com.dy120.module.epres.R;

/**
 * All fields are instance fields and final, so one binding stays tied to one inflated view tree
 * for its whole life; a fresh tree needs a fresh bind call.
 */
public final class EpresActivityDetailBinding implements ViewBinding {
  /**
   * The layout root itself; bind casts the view it receives to LinearLayout, so the layout's top
   * element has to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed TextView, so any TextView subclass in the layout, Button included, satisfies the lookup
   * in bind.
   */
  @NonNull
  public final TextView btnStop;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivPatientGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCMMedicineUsage;

  @NonNull
  public final LinearLayout llCMMedicineWay;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llLookPreSign;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llPayNum;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * The binding only finds this RecyclerView and sets no adapter or layout manager on it, so
   * callers must attach both before it can show rows.
   */
  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditStatue;

  @NonNull
  public final TextView tvCMMedicine;

  @NonNull
  public final TextView tvCMMedicineUsage;

  @NonNull
  public final TextView tvCMMedicineWay;

  /**
   * Held as a plain View, so the layout may use any view class for this id and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View tvCmLine;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvDiagnoseDesc;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvMedicinePrice;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPDCost;

  @NonNull
  public final TextView tvPDPremiumCost;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPresCreateTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final View viewLine;

  public EpresActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStop,
      @NonNull TextView btnUpdate, @NonNull ImageView ivOrderStatus,
      @NonNull ImageView ivPatientGender, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCMMedicineUsage,
      @NonNull LinearLayout llCMMedicineWay, @NonNull LinearLayout llHint,
      @NonNull LinearLayout llLookPreSign, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llPatientInfo, @NonNull LinearLayout llPayNum,
      @NonNull LinearLayout llRemark, @NonNull RecyclerView rvMedicine,
      @NonNull TextView tvAuditDate, @NonNull TextView tvAuditStatue, @NonNull TextView tvCMMedicine,
      @NonNull TextView tvCMMedicineUsage, @NonNull TextView tvCMMedicineWay,
      @NonNull View tvCmLine, @NonNull TextView tvDepName, @NonNull TextView tvDiagnoseDesc,
      @NonNull TextView tvDoctorName, @NonNull TextView tvHint, @NonNull TextView tvHintTitle,
      @NonNull TextView tvMedicinePrice, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvPDCost,
      @NonNull TextView tvPDPremiumCost, @NonNull TextView tvPatientAge,
      @NonNull TextView tvPatientName, @NonNull TextView tvPayNum, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayWay, @NonNull TextView tvPresCreateTime, @NonNull TextView tvRemark,
      @NonNull TextView tvServicePrice, @NonNull TextView tvSign, @NonNull TextView tvStatusDesc,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.btnUpdate = btnUpdate;
    this.ivOrderStatus = ivOrderStatus;
    this.ivPatientGender = ivPatientGender;
    this.ivPortrait = ivPortrait;
    this.llBottom = llBottom;
    this.llCMMedicineUsage = llCMMedicineUsage;
    this.llCMMedicineWay = llCMMedicineWay;
    this.llHint = llHint;
    this.llLookPreSign = llLookPreSign;
    this.llOrderInfo = llOrderInfo;
    this.llPatientInfo = llPatientInfo;
    this.llPayNum = llPayNum;
    this.llRemark = llRemark;
    this.rvMedicine = rvMedicine;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditStatue = tvAuditStatue;
    this.tvCMMedicine = tvCMMedicine;
    this.tvCMMedicineUsage = tvCMMedicineUsage;
    this.tvCMMedicineWay = tvCMMedicineWay;
    this.tvCmLine = tvCmLine;
    this.tvDepName = tvDepName;
    this.tvDiagnoseDesc = tvDiagnoseDesc;
    this.tvDoctorName = tvDoctorName;
    this.tvHint = tvHint;
    this.tvHintTitle = tvHintTitle;
    this.tvMedicinePrice = tvMedicinePrice;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPDCost = tvPDCost;
    this.tvPDPremiumCost = tvPDPremiumCost;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPayNum = tvPayNum;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPresCreateTime = tvPresCreateTime;
    this.tvRemark = tvRemark;
    this.tvServicePrice = tvServicePrice;
    this.tvSign = tvSign;
    this.tvStatusDesc = tvStatusDesc;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same LinearLayout on every call; it is the view to pass to setContentView or to
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; attaching here
    // with true would make inflate return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.epres_activity_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static EpresActivityDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails, it still holds the id of the view
    // that was not found.
    int id;
    // Every lookup below breaks out of this labeled block on null, and success returns from inside
    // it, so the code after the block runs only when some view is missing.
    missingId: {
      id = R.id.btnStop;
      // findChildViewById searches the views beneath rootView, so only descendants of the root can
      // satisfy these lookups.
      TextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ivPatientGender;
      ImageView ivPatientGender = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientGender == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCMMedicineUsage;
      LinearLayout llCMMedicineUsage = ViewBindings.findChildViewById(rootView, id);
      if (llCMMedicineUsage == null) {
        break missingId;
      }

      id = R.id.llCMMedicineWay;
      LinearLayout llCMMedicineWay = ViewBindings.findChildViewById(rootView, id);
      if (llCMMedicineWay == null) {
        break missingId;
      }

      // Example: if the layout has no llHint, the eight lookups before this one succeed, this one
      // returns null, id is left as R.id.llHint, and control jumps to the error after the block.
      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.llLookPreSign;
      LinearLayout llLookPreSign = ViewBindings.findChildViewById(rootView, id);
      if (llLookPreSign == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llPatientInfo;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.llPayNum;
      LinearLayout llPayNum = ViewBindings.findChildViewById(rootView, id);
      if (llPayNum == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      // The declared type is enforced at this assignment: an element with this id that is not a
      // RecyclerView makes bind fail with ClassCastException rather than the missing-id message.
      id = R.id.rvMedicine;
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.tvAuditDate;
      TextView tvAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDate == null) {
        break missingId;
      }

      id = R.id.tvAuditStatue;
      TextView tvAuditStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatue == null) {
        break missingId;
      }

      id = R.id.tvCMMedicine;
      TextView tvCMMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvCMMedicine == null) {
        break missingId;
      }

      id = R.id.tvCMMedicineUsage;
      TextView tvCMMedicineUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCMMedicineUsage == null) {
        break missingId;
      }

      id = R.id.tvCMMedicineWay;
      TextView tvCMMedicineWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCMMedicineWay == null) {
        break missingId;
      }

      // Looked up as a plain View, so whatever view class the layout uses for tvCmLine passes this
      // check.
      id = R.id.tvCmLine;
      View tvCmLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCmLine == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tvDiagnoseDesc;
      TextView tvDiagnoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnoseDesc == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tvMedicinePrice;
      TextView tvMedicinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinePrice == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPDCost;
      TextView tvPDCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPDCost == null) {
        break missingId;
      }

      id = R.id.tvPDPremiumCost;
      TextView tvPDPremiumCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPDPremiumCost == null) {
        break missingId;
      }

      id = R.id.tvPatientAge;
      TextView tvPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPayNum;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvPresCreateTime;
      TextView tvPresCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresCreateTime == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // Final check; once it passes, every local handed to the constructor is known to be
      // non-null.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding or removing a field
      // means changing the constructor, its assignments and this call together.
      return new EpresActivityDetailBinding((LinearLayout) rootView, btnStop, btnUpdate,
          ivOrderStatus, ivPatientGender, ivPortrait, llBottom, llCMMedicineUsage, llCMMedicineWay,
          llHint, llLookPreSign, llOrderInfo, llPatientInfo, llPayNum, llRemark, rvMedicine,
          tvAuditDate, tvAuditStatue, tvCMMedicine, tvCMMedicineUsage, tvCMMedicineWay, tvCmLine,
          tvDepName, tvDiagnoseDesc, tvDoctorName, tvHint, tvHintTitle, tvMedicinePrice,
          tvOrderDate, tvOrderNum, tvOrderStatus, tvPDCost, tvPDPremiumCost, tvPatientAge,
          tvPatientName, tvPayNum, tvPayTime, tvPayWay, tvPresCreateTime, tvRemark, tvServicePrice,
          tvSign, tvStatusDesc, viewLine);
    }
    // Reached only through a break; getResourceName turns the id left by the failing lookup into a
    // readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named even when several are absent, because the checks stop
    // at the first null in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
