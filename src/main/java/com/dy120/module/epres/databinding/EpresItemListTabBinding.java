/*
 * Binds one row of the prescription list tab: patient name, gender icon and age, organisation and
 * department, date, description, type and order status. Both inflate overloads inflate
 * epres_item_list_tab without letting the inflater attach it and pass the root to bind. bind finds
 * the eight children and builds the binding only when every one exists. A missing child stops
 * binding with a NullPointerException naming its resource. A root that is not a LinearLayout stops
 * it with a ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.epres.R;

/**
 * Binding for epres_item_list_tab: one prescription row (patient, organisation, date, drugs, type
 * and status).
 */
public final class EpresItemListTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView age;

  /**
   * An ImageView despite its plain name, unlike age, which is a TextView. Callers give it an
   * image, not text.
   */
  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrganAndDep;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the views as given without checking them. Only bind verifies they exist, so code
   * calling this constructor directly must pass non-null views itself.
   */
  public EpresItemListTabBinding(@NonNull LinearLayout rootView, @NonNull TextView age, @NonNull ImageView gender, @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrganAndDep, @NonNull TextView tvPatientName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.age = age;
    this.gender = gender;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrganAndDep = tvOrganAndDep;
    this.tvPatientName = tvPatientName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresItemListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the root's XML layout params are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresItemListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epres_item_list_tab, parent, false);
    // Attaching requires a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresItemListTabBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      // age is looked up first, so a layout missing it is reported as id/age even if later views
      // are also missing.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrganAndDep;
      TextView tvOrganAndDep = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganAndDep == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every local here was checked non-null above, which matches the @NonNull fields.
      return new EpresItemListTabBinding((LinearLayout) rootView, age, gender, tvDate, tvDesc, tvOrderStatus, tvOrganAndDep, tvPatientName, tvType);
    }
    // The resource name is resolved only on failure, so the lookup by name costs nothing when
    // binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
