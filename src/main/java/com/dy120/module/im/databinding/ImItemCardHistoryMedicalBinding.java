/*
 * Binds the history-medical card layout to typed references for its two text views. inflate
 * creates the view tree and hands its root to bind, which looks up each required child and builds
 * the instance, or throws naming the first one it could not find. bind can also be called on a
 * root inflated elsewhere, as long as that root is a LinearLayout holding both children.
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
 * The medical-history card: one block of text.
 */
public final class ImItemCardHistoryMedicalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.tvContent */
  @NonNull
  public final TextView tvContent;

  /** R.id.tvTime */
  @NonNull
  public final TextView tvTime;

  public ImItemCardHistoryMedicalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCardHistoryMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCardHistoryMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root, while parent is still used to build
    // its layout params; the root is attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_card_history_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCardHistoryMedicalBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImItemCardHistoryMedicalBinding((LinearLayout) rootView, tvContent, tvTime);
    }
    // id still holds the id of the failed lookup, because each step sets it before searching; with
    // tvContent present and tvTime absent, the message names tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
