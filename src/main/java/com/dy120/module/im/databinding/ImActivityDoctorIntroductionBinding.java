/*
 * Gives typed access to the im_activity_doctor_introduction layout: a LinearLayout root over one
 * ImageView and six TextViews. Both inflate overloads build the hierarchy and funnel into bind,
 * which is also the entry point for an existing root view. bind looks up the seven children in a
 * fixed order and returns an instance holding them. If any is absent, it throws
 * NullPointerException naming the first missing id, so a successfully built instance never has an
 * absent view.
 */
package com.dy120.module.im.databinding;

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

import com.dy120.module.im.R;

public final class ImActivityDoctorIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoctorPortrait;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvWorkHis;

  /**
   * Assigns the root and seven views unchecked. The non-null guarantee comes from bind, so callers
   * of this constructor must supply it themselves.
   */
  public ImActivityDoctorIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDoctorPortrait, @NonNull TextView tvContactNumber,
      @NonNull TextView tvDepName, @NonNull TextView tvDoctorName, @NonNull TextView tvIntroduction,
      @NonNull TextView tvJobTitle, @NonNull TextView tvWorkHis) {
    this.rootView = rootView;
    this.ivDoctorPortrait = ivDoctorPortrait;
    this.tvContactNumber = tvContactNumber;
    this.tvDepName = tvDepName;
    this.tvDoctorName = tvDoctorName;
    this.tvIntroduction = tvIntroduction;
    this.tvJobTitle = tvJobTitle;
    this.tvWorkHis = tvWorkHis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityDoctorIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityDoctorIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent. addView then attaches it when requested, which makes a non-null parent a
    // precondition for attachToParent true.
    View root = inflater.inflate(R.layout.im_activity_doctor_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityDoctorIntroductionBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first one that is missing.
    int id;
    // Only the first missing child is reported. With tvDepName and tvWorkHis both absent, id is
    // R.id.tvDepName at the break, the remaining lookups are skipped, and the message names
    // tvDepName.
    missingId: {
      id = R.id.ivDoctorPortrait;
      ImageView ivDoctorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPortrait == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkHis;
      TextView tvWorkHis = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHis == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The cast throws ClassCastException if the
      // layout's root is anything but a LinearLayout.
      return new ImActivityDoctorIntroductionBinding((LinearLayout) rootView, ivDoctorPortrait,
          tvContactNumber, tvDepName, tvDoctorName, tvIntroduction, tvJobTitle, tvWorkHis);
    }
    // Runs only after a break; it converts the id captured at the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
