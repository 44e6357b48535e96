/*
 * Gives typed access to the views of one stop-reason row. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind, which finds the check image and the
 * reason text by id and returns a binding. bind can also be called on a view that was inflated
 * some other way. getRoot returns the LinearLayout that holds both children.
 */
package com.dy120.module.epres.databinding;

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

import com.dy120.module.epres.R;

/**
 * Binding for epres_item_stop_reason: one stop reason with its check box.
 */
public final class EpresItemStopReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvReasonDesc;

  public EpresItemStopReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked, @NonNull TextView tvReasonDesc) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvReasonDesc = tvReasonDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresItemStopReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresItemStopReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater then returns the layout's
    // own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.epres_item_stop_reason, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresItemStopReasonBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvReasonDesc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new EpresItemStopReasonBinding((LinearLayout) rootView, ivChecked, tvReasonDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
