/*
 * Gives typed access to the views of the emr_item_list layout, which is a LinearLayout holding one
 * ImageView and seven TextViews. inflate creates the layout and passes its root to bind. bind can
 * also be used alone on a view that already has this layout. bind looks up every child by id in a
 * fixed order, then either builds the binding from all of them or throws, naming the first id it
 * did not find.
 */
package com.dy120.module.emr.databinding;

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

import com.dy120.module.emr.R;

public final class EmrItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView diagnosisDesc;

  @NonNull
  public final TextView organ;

  @NonNull
  public final TextView patientDescription;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  public EmrItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView genderIcon,
      @NonNull TextView age, @NonNull TextView diagnosisDesc, @NonNull TextView organ,
      @NonNull TextView patientDescription, @NonNull TextView patientName, @NonNull TextView state,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.age = age;
    this.diagnosisDesc = diagnosisDesc;
    this.organ = organ;
    this.patientDescription = patientDescription;
    this.patientName = patientName;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root, and
    // addView below does the attaching. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.emr_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGender;
      // The declared type drives a cast, so a view at ivGender that is not an ImageView throws
      // ClassCastException here instead of being reported as missing.
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisDesc;
      TextView diagnosisDesc = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisDesc == null) {
        break missingId;
      }

      id = R.id.tvOrgan;
      TextView organ = ViewBindings.findChildViewById(rootView, id);
      if (organ == null) {
        break missingId;
      }

      id = R.id.tvPatientDescription;
      TextView patientDescription = ViewBindings.findChildViewById(rootView, id);
      if (patientDescription == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed, and the root itself must be a
      // LinearLayout or this cast throws.
      return new EmrItemListBinding((LinearLayout) rootView, genderIcon, age, diagnosisDesc,
          organ, patientDescription, patientName, state, time);
    }
    // id still holds the lookup that failed, so if tvAge were absent the message would carry its
    // resource name, in package:type/name form, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
