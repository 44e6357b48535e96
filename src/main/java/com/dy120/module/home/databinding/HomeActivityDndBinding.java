/*
 * Binds the home_activity_dnd layout: a LinearLayout root holding two LinearLayouts, a
 * ConstraintLayout, seven TextViews and two SwitchView widgets from the common widget package. The
 * inflate overloads only produce the view tree, and bind resolves every field, looking up all
 * twelve ids in a fixed order and building the instance only if each is present. A failed lookup
 * stops bind with a NullPointerException naming the missing id, so a binding that bind returns has
 * no null field.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.SwitchView;
import com.dy120.module.home.R;

public final class HomeActivityDndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPushTime;

  @NonNull
  public final LinearLayout llSMSTime;

  @NonNull
  public final ConstraintLayout msgCl;

  @NonNull
  public final TextView msgDesc;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView pushDesc;

  @NonNull
  public final SwitchView pushSwitch;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final TextView sbIv;

  @NonNull
  public final SwitchView switchButton;

  /**
   * Takes the twelve child views in the same order in which bind declares its locals; the two
   * SwitchView parameters sit apart, with pushSwitch eighth and switchButton last.
   */
  public HomeActivityDndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPushTime, @NonNull LinearLayout llSMSTime,
      @NonNull ConstraintLayout msgCl, @NonNull TextView msgDesc, @NonNull TextView msgTime,
      @NonNull TextView msgTitle, @NonNull TextView pushDesc, @NonNull SwitchView pushSwitch,
      @NonNull TextView pushTime, @NonNull TextView pushTitle, @NonNull TextView sbIv,
      @NonNull SwitchView switchButton) {
    this.rootView = rootView;
    this.llPushTime = llPushTime;
    this.llSMSTime = llSMSTime;
    this.msgCl = msgCl;
    this.msgDesc = msgDesc;
    this.msgTime = msgTime;
    this.msgTitle = msgTitle;
    this.pushDesc = pushDesc;
    this.pushSwitch = pushSwitch;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.sbIv = sbIv;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root instead of parent, which bind needs
    // for its LinearLayout cast.
    View root = inflater.inflate(R.layout.home_activity_dnd, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llPushTime;
      LinearLayout llPushTime = ViewBindings.findChildViewById(rootView, id);
      if (llPushTime == null) {
        break missingId;
      }

      id = R.id.llSMSTime;
      LinearLayout llSMSTime = ViewBindings.findChildViewById(rootView, id);
      if (llSMSTime == null) {
        break missingId;
      }

      id = R.id.msgCl;
      // msgCl is declared a ConstraintLayout, so the view under this id must be one, or the
      // generic lookup's cast fails at this assignment.
      ConstraintLayout msgCl = ViewBindings.findChildViewById(rootView, id);
      if (msgCl == null) {
        break missingId;
      }

      id = R.id.msgDesc;
      TextView msgDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.msgTime;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.pushDesc;
      TextView pushDesc = ViewBindings.findChildViewById(rootView, id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      // SwitchView comes from the common widget package, so a view of any other class under
      // pushSwitch does not satisfy this type.
      SwitchView pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.pushTime;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.pushTitle;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.sbIv;
      // sbIv is declared a TextView, so any TextView subclass in the layout satisfies this lookup.
      TextView sbIv = ViewBindings.findChildViewById(rootView, id);
      if (sbIv == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // This is the last lookup, so reaching the constructor call means all twelve views were
      // found.
      SwitchView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      return new HomeActivityDndBinding((LinearLayout) rootView, llPushTime, llSMSTime, msgCl,
          msgDesc, msgTime, msgTitle, pushDesc, pushSwitch, pushTime, pushTitle, sbIv,
          switchButton);
    }
    // Only the first missing id is reported; with pushTime and sbIv both absent, the message names
    // pushTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
