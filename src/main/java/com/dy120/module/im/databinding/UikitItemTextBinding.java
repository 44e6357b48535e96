/*
 * Binds a text message row by finding eight views under a LinearLayout root: a portrait, a
 * container and a message text for each side, the send-status animation and the time header. The
 * two inflate overloads build the tree from R.layout.uikit_item_text and pass it to bind. bind
 * looks up the ids in a fixed order and returns a fully populated binding, or throws, naming the
 * first id it could not resolve.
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
 * A text message row: the peer's bubble on the left or the doctor's on the right (one of them
 * shown), with the time header above. sendStatus is the sending indicator (R.id.animSendMsg).
 */
public final class UikitItemTextBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout only once all eight lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivReceiverPortrait */
  @NonNull
  public final ImageView ivReceiverPortrait;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.llReceiver */
  @NonNull
  public final LinearLayout llReceiver;

  /** R.id.llSender */
  @NonNull
  public final LinearLayout llSender;

  /** R.id.animSendMsg */
  @NonNull
  public final LottieAnimationView sendStatus;

  /** R.id.tvReceiverMsg */
  @NonNull
  public final TextView tvReceiverMsg;

  /** R.id.tvSenderMsg */
  @NonNull
  public final TextView tvSenderMsg;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Keeps the references as passed in. Creating a binding outside bind skips the check that every
   * view exists.
   */
  public UikitItemTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReceiverPortrait, @NonNull ImageView ivSenderPortrait, @NonNull LinearLayout llReceiver, @NonNull LinearLayout llSender, @NonNull LottieAnimationView sendStatus, @NonNull TextView tvReceiverMsg, @NonNull TextView tvSenderMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReceiverPortrait = ivReceiverPortrait;
    this.ivSenderPortrait = ivSenderPortrait;
    this.llReceiver = llReceiver;
    this.llSender = llSender;
    this.sendStatus = sendStatus;
    this.tvReceiverMsg = tvReceiverMsg;
    this.tvSenderMsg = tvSenderMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the method returns the row root rather than the parent.
    // The parent only supplies the root's LayoutParams, and a null parent with attachToParent set
    // to true throws on the next line.
    View root = inflater.inflate(R.layout.uikit_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemTextBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // Each null result breaks out of this block with id still holding the failing id. For example,
    // a layout that lacks llSender stops at the fourth lookup, and that id is the one named in the
    // error.
    missingId: {
      id = R.id.ivReceiverPortrait;
      // findChildViewById searches the descendants of the root but not the root itself, and the
      // result is cast to the declared type at the assignment.
      ImageView ivReceiverPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverPortrait == null) {
        break missingId;
      }

      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.llReceiver;
      LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.llSender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.animSendMsg;
      // A view with this id that is not a LottieAnimationView throws ClassCastException at this
      // assignment instead of breaking out as a missing view.
      LottieAnimationView sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.tvReceiverMsg;
      TextView tvReceiverMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMsg == null) {
        break missingId;
      }

      id = R.id.tvSenderMsg;
      TextView tvSenderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point, so the binding's fields are all non-null.
      return new UikitItemTextBinding((LinearLayout) rootView, ivReceiverPortrait, ivSenderPortrait, llReceiver, llSender, sendStatus, tvReceiverMsg, tvSenderMsg, tvTime);
    }
    // Converts the int id into its resource name so that the NullPointerException thrown next
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
