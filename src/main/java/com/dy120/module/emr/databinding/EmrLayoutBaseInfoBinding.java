/*
 * Gives typed access to the twelve TextViews of the emr_layout_base_info layout under a
 * LinearLayout root. Its static inflate methods build the layout and delegate to bind, and bind
 * can also wrap a view already inflated from that layout. bind finds every child by id in a fixed
 * order and builds the binding only when all twelve are present. Otherwise it throws with the
 * resource name of the first absent id.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.emr.R;

public final class EmrLayoutBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView idCardNo;

  @NonNull
  public final TextView marriageStatus;

  @NonNull
  public final TextView nation;

  @NonNull
  public final TextView patientAge;

  @NonNull
  public final TextView patientGender;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView profession;

  @NonNull
  public final TextView registrationNo;

  /**
   * Stores the views as given. The twelve fields are final, so a binding never changes which views
   * it points to after bind creates it.
   */
  public EmrLayoutBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView addressDetail, @NonNull TextView cardNo, @NonNull TextView contact,
      @NonNull TextView idCardNo, @NonNull TextView marriageStatus, @NonNull TextView nation,
      @NonNull TextView patientAge, @NonNull TextView patientGender, @NonNull TextView patientName,
      @NonNull TextView profession, @NonNull TextView registrationNo) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetail = addressDetail;
    this.cardNo = cardNo;
    this.contact = contact;
    this.idCardNo = idCardNo;
    this.marriageStatus = marriageStatus;
    this.nation = nation;
    this.patientAge = patientAge;
    this.patientGender = patientGender;
    this.patientName = patientName;
    this.profession = profession;
    this.registrationNo = registrationNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrLayoutBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrLayoutBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When a parent is present, it only lets the root's layout_
    // attributes become layout params that fit it. Attaching happens in addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.emr_layout_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrLayoutBaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is reassigned before each search, so after a break it names exactly the view whose
      // search failed.
      id = R.id.tvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      // The resource id is tvIDCardNo, with a capital ID, while the field is idCardNo. Any rename
      // in the layout must match this spelling.
      id = R.id.tvIDCardNo;
      TextView idCardNo = ViewBindings.findChildViewById(rootView, id);
      if (idCardNo == null) {
        break missingId;
      }

      id = R.id.tvMarriageStatus;
      TextView marriageStatus = ViewBindings.findChildViewById(rootView, id);
      if (marriageStatus == null) {
        break missingId;
      }

      id = R.id.tvNation;
      TextView nation = ViewBindings.findChildViewById(rootView, id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.tvPatientAge;
      TextView patientAge = ViewBindings.findChildViewById(rootView, id);
      if (patientAge == null) {
        break missingId;
      }

      id = R.id.tvPatientGender;
      TextView patientGender = ViewBindings.findChildViewById(rootView, id);
      if (patientGender == null) {
        break missingId;
      }

      // tvPatientName also appears in the emr_item_list layout. The two do not collide, since each
      // bind searches only under its own root.
      id = R.id.tvPatientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.tvRegistrationNo;
      TextView registrationNo = ViewBindings.findChildViewById(rootView, id);
      if (registrationNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // every child was found.
      return new EmrLayoutBaseInfoBinding((LinearLayout) rootView, address, addressDetail, cardNo,
          contact, idCardNo, marriageStatus, nation, patientAge, patientGender, patientName,
          profession, registrationNo);
    }
    // getResourceName gives package:type/name, so a missing tvNation yields a message ending in
    // id/tvNation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
