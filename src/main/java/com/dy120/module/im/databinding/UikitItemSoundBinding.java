/*
 * Binds a voice message row by finding nine views under a LinearLayout root: for each side a
 * portrait, a sound icon, a container and a duration text, plus one shared time header. inflate
 * builds the tree from R.layout.uikit_item_sound and delegates to bind. bind tries the ids in a
 * fixed order and stops at the first one that does not resolve, so the binding either holds all
 * nine views or is never created.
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

/**
 * A voice message row. The sound icons hold animation-list drawables, started while playing.
 */
public final class UikitItemSoundBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout once every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivReceiverPortrait */
  @NonNull
  public final ImageView ivReceiverPortrait;

  /** R.id.ivReceiverSound */
  @NonNull
  public final ImageView ivReceiverSound;

  /** R.id.ivSenderPortrait */
  @NonNull
  public final ImageView ivSenderPortrait;

  /** R.id.ivSenderSound */
  @NonNull
  public final ImageView ivSenderSound;

  /** R.id.llReceiver */
  @NonNull
  public final LinearLayout llReceiver;

  /** R.id.llSender */
  @NonNull
  public final LinearLayout llSender;

  /** R.id.tvReceiverSoundMsgDuration */
  @NonNull
  public final TextView tvReceiverDuration;

  /** R.id.tvSenderSoundMsgDuration */
  @NonNull
  public final TextView tvSenderDuration;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Stores the nine references exactly as given. The non-null guarantee comes from bind, which
   * only calls this constructor after every lookup has found a view.
   */
  public UikitItemSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReceiverPortrait, @NonNull ImageView ivReceiverSound, @NonNull ImageView ivSenderPortrait, @NonNull ImageView ivSenderSound, @NonNull LinearLayout llReceiver, @NonNull LinearLayout llSender, @NonNull TextView tvReceiverDuration, @NonNull TextView tvSenderDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReceiverPortrait = ivReceiverPortrait;
    this.ivReceiverSound = ivReceiverSound;
    this.ivSenderPortrait = ivSenderPortrait;
    this.ivSenderSound = ivSenderSound;
    this.llReceiver = llReceiver;
    this.llSender = llSender;
    this.tvReceiverDuration = tvReceiverDuration;
    this.tvSenderDuration = tvSenderDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the call returns the row root and not the parent. The
    // parent only provides LayoutParams for the root.
    View root = inflater.inflate(R.layout.uikit_item_sound, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemSoundBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // A lookup that fails breaks out of this block with id still naming the missing view. Only the
    // first absence in the order below is reported.
    missingId: {
      id = R.id.ivReceiverPortrait;
      // The search covers the root's descendants but not the root itself, and the result is cast
      // to ImageView at this assignment.
      ImageView ivReceiverPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverPortrait == null) {
        break missingId;
      }

      id = R.id.ivReceiverSound;
      ImageView ivReceiverSound = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverSound == null) {
        break missingId;
      }

      id = R.id.ivSenderPortrait;
      ImageView ivSenderPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPortrait == null) {
        break missingId;
      }

      id = R.id.ivSenderSound;
      ImageView ivSenderSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderSound == null) {
        break missingId;
      }

      id = R.id.llReceiver;
      // The containers are checked after the four images, so a row missing both an image and a
      // container reports the image.
      LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.llSender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.tvReceiverSoundMsgDuration;
      TextView tvReceiverDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDuration == null) {
        break missingId;
      }

      id = R.id.tvSenderSoundMsgDuration;
      TextView tvSenderDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderDuration == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All nine views exist here, and the root is cast to LinearLayout, which fails with
      // ClassCastException for any other root class.
      return new UikitItemSoundBinding((LinearLayout) rootView, ivReceiverPortrait, ivReceiverSound, ivSenderPortrait, ivSenderSound, llReceiver, llSender, tvReceiverDuration, tvSenderDuration, tvTime);
    }
    // Turns the failing int id into its resource name, which goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
