/*
 * Holds typed references to the views of the im_item_card_end_admission layout so callers skip
 * repeated lookups. Both inflate overloads inflate the layout without attaching it and hand the
 * root to bind. bind finds each required child by id and builds the binding, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * The consultation-ended card with two buttons: the EMR (R.id.tvConfirmEmr) and the patient's
 * information (R.id.flPatientInfo).
 */
public final class ImItemCardEndAdmissionBinding implements ViewBinding {
  /**
   * Comes from a cast of the inflated root in bind, so a layout whose top view is not a
   * LinearLayout fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.tvConfirmEmr */
  @NonNull
  public final TextView btnEmr;

  /** R.id.flPatientInfo */
  @NonNull
  public final FrameLayout btnPatientInfo;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Checks nothing itself; bind is the path that guarantees every argument was found.
   */
  public ImItemCardEndAdmissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEmr, @NonNull FrameLayout btnPatientInfo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEmr = btnEmr;
    this.btnPatientInfo = btnPatientInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardEndAdmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardEndAdmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so the returned binding wraps the layout's
    // own root rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.im_item_card_end_admission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardEndAdmissionBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, and
    // reaching the return means all three were found.
    missingId: {
      id = R.id.tvConfirmEmr;
      TextView btnEmr = ViewBindings.findChildViewById(rootView, id);
      if (btnEmr == null) {
        break missingId;
      }

      id = R.id.flPatientInfo;
      FrameLayout btnPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientInfo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImItemCardEndAdmissionBinding((LinearLayout) rootView, btnEmr, btnPatientInfo, tvTime);
    }
    // The name has the form package:id/name, so a missing time view reports something ending in
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
