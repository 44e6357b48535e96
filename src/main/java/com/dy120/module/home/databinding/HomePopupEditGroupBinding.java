/*
 * Binds the controls of the home_popup_edit_group layout: a close image and three LinearLayout
 * entries for adding a patient, deleting the group and renaming it. inflate creates the layout and
 * calls bind, which resolves the four children in that order. bind stops at the first id it cannot
 * find and throws with that id's name, so the constructor only ever receives found views from it.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomePopupEditGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final ImageView close;

  /**
   * Bound to R.id.llAddPatient; deleteGroup and modifyGroupName below map to llDeleteGroup and
   * llModifyGroupName the same way.
   */
  public final LinearLayout addPatient;

  public final LinearLayout deleteGroup;

  public final LinearLayout modifyGroupName;

  public HomePopupEditGroupBinding(@NonNull ConstraintLayout rootView, ImageView close,
      LinearLayout addPatient, LinearLayout deleteGroup, LinearLayout modifyGroupName) {
    this.rootView = rootView;
    this.close = close;
    this.addPatient = addPatient;
    this.deleteGroup = deleteGroup;
    this.modifyGroupName = modifyGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without being attached, so bind receives the layout root.
    // When attachToParent is true, parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.home_popup_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still holding that lookup's id. For
    // example, if llDeleteGroup is missing, the message names llDeleteGroup, and llModifyGroupName
    // is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llAddPatient;
      LinearLayout addPatient = ViewBindings.findChildViewById(rootView, id);
      if (addPatient == null) {
        break missingId;
      }

      id = R.id.llDeleteGroup;
      LinearLayout deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.llModifyGroupName;
      LinearLayout modifyGroupName = ViewBindings.findChildViewById(rootView, id);
      if (modifyGroupName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new HomePopupEditGroupBinding((ConstraintLayout) rootView, close, addPatient,
          deleteGroup, modifyGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
