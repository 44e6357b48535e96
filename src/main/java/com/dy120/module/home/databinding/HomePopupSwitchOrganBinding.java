/*
 * Binds the home_popup_switch_organ layout: a confirm button of the common module's ButtonView
 * type, a close image and a list. inflate creates the layout and calls bind, which checks the
 * three ids in the order btnConfirm, ivClose, recyclerView. If one is missing, bind throws with
 * its name; otherwise it wraps them with the LinearLayout root.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.home.R;

public final class HomePopupSwitchOrganBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the common module's ButtonView, so the view inflated for btnConfirm must be that
   * class for the assignment in bind to succeed.
   */
  public final ButtonView confirm;

  public final ImageView close;

  public final RecyclerView recyclerView;

  public HomePopupSwitchOrganBinding(@NonNull LinearLayout rootView, ButtonView confirm,
      ImageView close, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupSwitchOrganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupSwitchOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but is not attached here, keeping the inflated root as the
    // returned view. Attaching later via addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_popup_switch_organ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupSwitchOrganBinding bind(@NonNull View rootView) {
    int id;
    // Because btnConfirm is checked first, a layout missing both it and ivClose reports only
    // btnConfirm.
    missingId: {
      id = R.id.btnConfirm;
      ButtonView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout to satisfy the cast.
      return new HomePopupSwitchOrganBinding((LinearLayout) rootView, confirm, close, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
