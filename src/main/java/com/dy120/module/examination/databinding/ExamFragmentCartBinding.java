/*
 * Gives the cart bar typed references to its confirm button, cart image, count text and price
 * text. Both inflate overloads create the layout and end in bind. bind looks up the four children
 * by id in alphabetical order and returns a binding only if all are present; otherwise it throws
 * with the name of the first missing one. Unlike the activity bindings, the root here is a
 * ConstraintLayout, which getRoot returns.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.examination.R;

/**
 * Holds the views of exam_fragment_cart: the cart bar: cart icon, count badge, total price and
 * confirm. Every field is non-null when built through bind.
 */
public final class ExamFragmentCartBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnConfirm;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private constructor; bind is the only caller, and it passes only non-null views.
   */
  private ExamFragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnConfirm, @NonNull ImageView ivCart, @NonNull TextView tvCount,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCart = ivCart;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamFragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamFragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root rather than parent; a null parent is
    // only a problem when attachToParent is true.
    View root = inflater.inflate(R.layout.exam_fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamFragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // findChildViewById searches below rootView only. If btnConfirm is missing, id stays
      // R.id.btnConfirm and the break skips the other three lookups.
      id = R.id.btnConfirm;
      ButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new ExamFragmentCartBinding((ConstraintLayout) rootView, btnConfirm, ivCart, tvCount,
          tvPrice);
    }
    // The message carries the full resource name of whichever id was being looked up when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
