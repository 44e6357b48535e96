/*
 * Binds the order_popup_refusal_diagnosis layout, whose required children include a
 * ConstraintLayout, an EditText, a RecyclerView and several text and image views. inflate creates
 * the tree and passes its root to bind, which resolves seven required ids in order. bind either
 * returns a binding that holds all of them with the root LinearLayout, or throws naming the first
 * id it could not find.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.orders.R;

/**
 * Fields are public and final, so callers use them directly; none can be null after a successful
 * bind.
 */
public final class OrderPopupRefusalDiagnosisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLimit;

  public OrderPopupRefusalDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clReason, @NonNull EditText etReason, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.clReason = clReason;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make inflate return the parent, so the root is
    // attached by hand afterwards and bind works on the layout's own root.
    View root = inflater.inflate(R.layout.order_popup_refusal_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPopupRefusalDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clReason;
      // clReason and etReason are looked up as separate ids; each lookup covers the subtree under
      // the root, so a view nested inside another bound view is still found.
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded, and the cast requires the layout
      // root to be a LinearLayout.
      return new OrderPopupRefusalDiagnosisBinding((LinearLayout) rootView, clReason, etReason,
          ivClose, recyclerView, tvCancel, tvConfirm, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name; for example, it ends in id/tvLimit
    // when tvLimit is the only view that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
