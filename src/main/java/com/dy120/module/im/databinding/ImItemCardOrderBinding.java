/*
 * Binds the order card layout to typed references for four text views. inflate builds the view
 * tree and passes its root to bind, which resolves tvDesc, tvRequireDesc, tvTagName and tvTime in
 * that order before creating the instance. Any absent child stops bind with a NullPointerException
 * naming it, so a binding returned by bind has no null field.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * The order card: tag, description and the patient's request type.
 */
public final class ImItemCardOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.tvDesc */
  @NonNull
  public final TextView tvDescription;

  /** R.id.tvRequireDesc */
  @NonNull
  public final TextView tvRequireType;

  /** R.id.tvTagName */
  @NonNull
  public final TextView tvTagName;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  /**
   * Assigns fields only; callers that need the presence checks go through bind.
   */
  public ImItemCardOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription, @NonNull TextView tvRequireType, @NonNull TextView tvTagName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvRequireType = tvRequireType;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; whether the root joins parent is decided by
    // the attachToParent check below.
    View root = inflater.inflate(R.layout.im_item_card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ImItemCardOrderBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.tvDesc;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRequireDesc;
      TextView tvRequireType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireType == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImItemCardOrderBinding((LinearLayout) rootView, tvDescription, tvRequireType, tvTagName, tvTime);
    }
    // getResourceName turns the failing id into its resource name for the message; for example,
    // the one for tvRequireDesc when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
