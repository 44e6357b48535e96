/*
 * Gives typed access to the im_activity_c2c layout: a LinearLayout root with twelve named children
 * (three FrameLayouts, two ImageViews, a LinearLayout and six TextViews). inflate builds the
 * hierarchy and hands it to bind. bind resolves every child id in a fixed order and then either
 * returns an instance holding all twelve plus the root, or throws naming the first id it could not
 * find. Callers read the public final fields afterward; nothing is looked up again after
 * construction.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

public final class ImActivityC2cBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flPatientInfo;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOverageMsg;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Stores the references exactly as given, with no checks. bind is the path that proves each view
   * exists, so a direct caller takes over that duty and must pass views from one matching
   * hierarchy.
   */
  public ImActivityC2cBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flChat, @NonNull FrameLayout flPatientInfo, @NonNull ImageView ivGender,
      @NonNull ImageView ivOrderType, @NonNull LinearLayout llOrderState, @NonNull TextView tvAge,
      @NonNull TextView tvCountDown, @NonNull TextView tvOrderState, @NonNull TextView tvOrderType,
      @NonNull TextView tvOverageMsg, @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flChat = flChat;
    this.flPatientInfo = flPatientInfo;
    this.ivGender = ivGender;
    this.ivOrderType = ivOrderType;
    this.llOrderState = llOrderState;
    this.tvAge = tvAge;
    this.tvCountDown = tvCountDown;
    this.tvOrderState = tvOrderState;
    this.tvOrderType = tvOrderType;
    this.tvOverageMsg = tvOverageMsg;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityC2cBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. Attaching happens separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_activity_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityC2cBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first one that is missing.
    int id;
    // Checks run in field order and stop at the first absent view. If both tvAge and tvPatientName
    // were missing, only tvAge would be reported, because id was last set to R.id.tvAge before the
    // break. The later lookups never run.
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flChat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.flPatientInfo;
      FrameLayout flPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (flPatientInfo == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivOrderType;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.llOrderState;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvOverageMsg;
      TextView tvOverageMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOverageMsg == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ImActivityC2cBinding((LinearLayout) rootView, flBack, flChat, flPatientInfo,
          ivGender, ivOrderType, llOrderState, tvAge, tvCountDown, tvOrderState, tvOrderType,
          tvOverageMsg, tvPatientName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view. This line runs only after a break, never on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
