/*
 * Gives typed access to the views of the home_activity_my_profile layout. inflate builds the tree
 * and can add it to a parent, then defers to bind. bind checks nine required children in a fixed
 * order and hands them, with the root cast to LinearLayout, to the constructor. All fields are
 * final and set once, so an instance always matches the tree it was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeActivityMyProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final LinearLayout modifyProfileLayout;

  @NonNull
  public final TextView organName;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final TextView workTitle;

  /**
   * The parameter order is portrait, the modify layout, then seven TextViews. Among those seven,
   * any two transposed arguments compile silently, for example department and doctorName.
   */
  public HomeActivityMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView portrait, @NonNull LinearLayout modifyProfileLayout,
      @NonNull TextView contactPhone, @NonNull TextView department, @NonNull TextView doctorName,
      @NonNull TextView idCard, @NonNull TextView introduction, @NonNull TextView organName,
      @NonNull TextView workTitle) {
    this.rootView = rootView;
    this.contactPhone = contactPhone;
    this.department = department;
    this.doctorName = doctorName;
    this.idCard = idCard;
    this.introduction = introduction;
    this.modifyProfileLayout = modifyProfileLayout;
    this.organName = organName;
    this.portrait = portrait;
    this.workTitle = workTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout_ attributes from the XML, and nothing attaches
    // it. The caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root is attached only when
    // attachToParent is true. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMyProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A lookup that returns null breaks to the throw after this block. id always names the view
    // that was not found.
    missingId: {
      id = R.id.ivPortrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.llModifyProfile;
      LinearLayout modifyProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyProfileLayout == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.tvIDCard;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      id = R.id.tvWorkTitle;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // when all nine children were found.
      return new HomeActivityMyProfileBinding((LinearLayout) rootView, portrait,
          modifyProfileLayout, contactPhone, department, doctorName, idCard, introduction,
          organName, workTitle);
    }
    // The message carries the full resource name, for example ending in "id/tvIDCard" if that
    // lookup failed. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
