/*
 * Binds an image message row by finding six views under a LinearLayout root: the message and
 * portrait images for both sides, the sending animation and the time header. inflate builds the
 * tree from R.layout.uikit_item_image and hands it to bind. bind checks the ids in the order they
 * are declared and builds the binding only when every one resolves.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dy120.module.im.R;

/**
 * An image message row, laid out as the text row.
 */
public final class UikitItemImageBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. Because the cast comes after the six lookups, a wrong root
   * type is reported as ClassCastException and not as a missing view.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivReceiverMsg */
  @NonNull
  public final ImageView ivReceiverMsg;

  /** R.id.ivReceiverPortrait */
  @NonNull
  public final ImageView ivReceiverPortrait;

  /** R.id.ivSenderMsg */
  @NonNull
  public final ImageView ivSenderMsg;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.animSendMsg */
  @NonNull
  public final LottieAnimationView sendStatus;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the fields without checking them. Building a binding any other way than through bind
   * skips the guarantee that every field is non-null.
   */
  public UikitItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReceiverMsg, @NonNull ImageView ivReceiverPortrait, @NonNull ImageView ivSenderMsg, @NonNull ImageView ivSenderPortrait, @NonNull LottieAnimationView sendStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReceiverMsg = ivReceiverMsg;
    this.ivReceiverPortrait = ivReceiverPortrait;
    this.ivSenderMsg = ivSenderMsg;
    this.ivSenderPortrait = ivSenderPortrait;
    this.sendStatus = sendStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the method returns the row root. The parent only supplies
    // the root's LayoutParams, and attachToParent set to true with a null parent throws on the
    // next line.
    View root = inflater.inflate(R.layout.uikit_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemImageBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding the failing id.
    // For example, a layout without ivSenderMsg stops at the third lookup and reports that id,
    // even if the views after it are also missing.
    missingId: {
      id = R.id.ivReceiverMsg;
      ImageView ivReceiverMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverMsg == null) {
        break missingId;
      }

      id = R.id.ivReceiverPortrait;
      ImageView ivReceiverPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverPortrait == null) {
        break missingId;
      }

      id = R.id.ivSenderMsg;
      ImageView ivSenderMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderMsg == null) {
        break missingId;
      }

      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.animSendMsg;
      // The field name sendStatus differs from the id R.id.animSendMsg that is looked up here. The
      // generic lookup casts the result to LottieAnimationView at this assignment, so a plain view
      // with this id throws ClassCastException.
      LottieAnimationView sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six views were found, so the binding never holds a null child.
      return new UikitItemImageBinding((LinearLayout) rootView, ivReceiverMsg, ivReceiverPortrait, ivSenderMsg, ivSenderPortrait, sendStatus, tvTime);
    }
    // The int id becomes a readable resource name, which ends up in the NullPointerException
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
