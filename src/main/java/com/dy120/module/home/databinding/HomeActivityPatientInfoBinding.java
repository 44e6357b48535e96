/*
 * Gives typed access to the views of the home_activity_patient_info layout. That layout has
 * sixteen required children of mixed types, including a button, two constraint containers, a list
 * and a plain divider View. inflate creates the tree, optionally adds it to a parent, and calls
 * bind. bind looks up the children in a fixed order and, if all are present, passes them with the
 * LinearLayout root to the constructor. The first missing one ends binding with a
 * NullPointerException naming its ID.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.home.R;

public final class HomeActivityPatientInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addGroupLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * The divider field is typed only as View, so it offers no widget-specific methods. Any view
   * class carrying the viewDivider ID satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView genderIcon;

  /**
   * This is a bare RecyclerView. Its layout manager and adapter are not set by this class.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final TextView limitDate;

  @NonNull
  public final TextView medicalInformation;

  @NonNull
  public final TextView messageBalance;

  @NonNull
  public final ConstraintLayout patientInfoLayout;

  @NonNull
  public final ImageView patientPortrait;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final TextView organName;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final TextView serveType;

  /**
   * The parameters are grouped by type, not in field order: button, two ConstraintLayouts, two
   * ImageViews, layout, list, eight TextViews, then divider. Within the eight TextViews, a
   * transposed pair such as organName and patientName compiles but binds each field to the other's
   * view.
   */
  public HomeActivityPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView sendButton, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout patientInfoLayout, @NonNull ImageView genderIcon,
      @NonNull ImageView patientPortrait, @NonNull LinearLayout addGroupLayout,
      @NonNull RecyclerView groupRecyclerView, @NonNull TextView age, @NonNull TextView limitDate,
      @NonNull TextView medicalInformation, @NonNull TextView messageBalance,
      @NonNull TextView orderDetail, @NonNull TextView organName, @NonNull TextView patientName,
      @NonNull TextView serveType, @NonNull View divider) {
    this.rootView = rootView;
    this.addGroupLayout = addGroupLayout;
    this.age = age;
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.genderIcon = genderIcon;
    this.groupRecyclerView = groupRecyclerView;
    this.limitDate = limitDate;
    this.medicalInformation = medicalInformation;
    this.messageBalance = messageBalance;
    this.patientInfoLayout = patientInfoLayout;
    this.patientPortrait = patientPortrait;
    this.orderDetail = orderDetail;
    this.organName = organName;
    this.patientName = patientName;
    this.sendButton = sendButton;
    this.serveType = serveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root loses its layout_ attributes. The caller must
    // add getRoot() to a container or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching happens in the addView below, and
    // only when attachToParent is true. A null parent with a true flag throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.home_activity_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityPatientInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup breaks out of this block to the throw below. At that point id holds
    // the failed ID, so the error points at exactly one view.
    missingId: {
      id = R.id.btnSend;
      ButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.clPatientInfo;
      ConstraintLayout patientInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.ivPatientPortrait;
      ImageView patientPortrait = ViewBindings.findChildViewById(rootView, id);
      if (patientPortrait == null) {
        break missingId;
      }

      id = R.id.llAddGroup;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tvLimitDate;
      TextView limitDate = ViewBindings.findChildViewById(rootView, id);
      if (limitDate == null) {
        break missingId;
      }

      id = R.id.tvMedicalInformation;
      TextView medicalInformation = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformation == null) {
        break missingId;
      }

      id = R.id.tvMessageBalance;
      TextView messageBalance = ViewBindings.findChildViewById(rootView, id);
      if (messageBalance == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.tvServeType;
      TextView serveType = ViewBindings.findChildViewById(rootView, id);
      if (serveType == null) {
        break missingId;
      }

      // The lookup is typed as View, so any widget with this ID passes, whatever its class.
      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise ClassCastException is thrown here, after all
      // sixteen lookups have succeeded.
      return new HomeActivityPatientInfoBinding((LinearLayout) rootView, sendButton, cardLayout,
          patientInfoLayout, genderIcon, patientPortrait, addGroupLayout, groupRecyclerView, age,
          limitDate, medicalInformation, messageBalance, orderDetail, organName, patientName,
          serveType, divider);
    }
    // The message shows the resource name rather than the raw int, for example ending in
    // "id/rvGroup". An ID absent from the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
