/*
 * Binds the order_popup_order_filter layout to typed fields. inflate builds the views, and bind
 * looks up the close icon, two TagView widgets from the shared base library and two text views.
 * The constructor then stores them beside the root LinearLayout. An instance holds only these
 * references and no other state.
 */
package com.dy120.module.orders.databinding;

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

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.orders.R;

public final class OrderPopupOrderFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TagView tagOrganCode;

  @NonNull
  public final TagView tagServType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  public OrderPopupOrderFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TagView tagOrganCode, @NonNull TagView tagServType, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tagOrganCode = tagOrganCode;
    this.tagServType = tagServType;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPopupOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPopupOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params to the root
    // without attaching it. Attaching is done separately below, so bind always gets the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.order_popup_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPopupOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tagOrganCode;
      // The lookup result is assigned to TagView, so a view with this id of another class fails
      // with a ClassCastException rather than returning null.
      TagView tagOrganCode = ViewBindings.findChildViewById(rootView, id);
      if (tagOrganCode == null) {
        break missingId;
      }

      id = R.id.tagServType;
      TagView tagServType = ViewBindings.findChildViewById(rootView, id);
      if (tagServType == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new OrderPopupOrderFilterBinding((LinearLayout) rootView, ivClose, tagOrganCode,
          tagServType, tvConfirm, tvReset);
    }
    // This is reached only through a break, when id names the first of the five views that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
