/*
 * Gives typed access to the views of the home_activity_patient_base_info layout. All eleven bound
 * children are TextViews, and the root is a LinearLayout. inflate creates the tree and then calls
 * bind. bind resolves every child by ID in a fixed sequence, and only when all eleven are found
 * does it build the instance. Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeActivityPatientBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView marriageName;

  @NonNull
  public final TextView nation;

  @NonNull
  public final TextView occupationName;

  @NonNull
  public final TextView pmiNum;

  @NonNull
  public final TextView patientName;

  /**
   * Every parameter after rootView is a TextView, so the compiler cannot catch a misordered call.
   * Swapping age and gender, for example, would put each text in the other's field. The order here
   * matches the order of the lookups in bind.
   */
  public HomeActivityPatientBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView addressDetail, @NonNull TextView age,
      @NonNull TextView contactPhone, @NonNull TextView gender, @NonNull TextView idCard,
      @NonNull TextView marriageName, @NonNull TextView nation, @NonNull TextView occupationName,
      @NonNull TextView pmiNum, @NonNull TextView patientName) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetail = addressDetail;
    this.age = age;
    this.contactPhone = contactPhone;
    this.gender = gender;
    this.idCard = idCard;
    this.marriageName = marriageName;
    this.nation = nation;
    this.occupationName = occupationName;
    this.pmiNum = pmiNum;
    this.patientName = patientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPatientBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPatientBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, because attach is false here. The following
    // addView does the real attaching, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.home_activity_patient_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityPatientBaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this label skips the constructor call. id keeps the value of the lookup that
    // returned null, so the error names that exact view.
    missingId: {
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

      id = R.id.tvAge;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.tvIDCard;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.tvMarriageName;
      TextView marriageName = ViewBindings.findChildViewById(rootView, id);
      if (marriageName == null) {
        break missingId;
      }

      id = R.id.tvNation;
      TextView nation = ViewBindings.findChildViewById(rootView, id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.tvOccupationName;
      TextView occupationName = ViewBindings.findChildViewById(rootView, id);
      if (occupationName == null) {
        break missingId;
      }

      // The field is named pmiNum, but the ID it is bound from is R.id.tvPMINum. Renaming one side
      // does not rename the other.
      id = R.id.tvPMINum;
      TextView pmiNum = ViewBindings.findChildViewById(rootView, id);
      if (pmiNum == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. A different root type throws
      // ClassCastException here after all lookups have succeeded.
      return new HomeActivityPatientBaseInfoBinding((LinearLayout) rootView, address, addressDetail,
          age, contactPhone, gender, idCard, marriageName, nation, occupationName, pmiNum,
          patientName);
    }
    // The int ID is resolved back to its "package:type/name" form for the message. An ID unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
