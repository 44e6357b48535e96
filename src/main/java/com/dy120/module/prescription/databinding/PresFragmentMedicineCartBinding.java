/*
 * Holds typed references to the views of the pres_fragment_medicine_cart layout: a submit button,
 * a cart icon, two text views and the ConstraintLayout root. Callers either inflate the layout,
 * which then runs bind, or pass an already inflated root to bind directly. bind finds each child
 * by ID, stops at the first one that is absent, and builds the immutable holder only when all of
 * them are found.
 */
package com.dy120.module.prescription.databinding;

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
import com.dy120.module.prescription.R;

public final class PresFragmentMedicineCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnSubmit;

  /**
   * bind sets this to the same ConstraintLayout object as rootView and does not look it up by ID,
   * so the two fields are one view.
   */
  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextView tvMedicinesCount;

  @NonNull
  public final TextView tvPrice;

  public PresFragmentMedicineCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView btnSubmit, @NonNull ConstraintLayout cartLayout,
      @NonNull ImageView ivCart, @NonNull TextView tvMedicinesCount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cartLayout = cartLayout;
    this.ivCart = ivCart;
    this.tvMedicinesCount = tvMedicinesCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresFragmentMedicineCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresFragmentMedicineCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and the root is
    // added by hand below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pres_fragment_medicine_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresFragmentMedicineCartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the error names the first missing view in lookup order; if both btnSubmit and tvPrice are
    // absent, btnSubmit is reported.
    missingId: {
      id = R.id.btnSubmit;
      ButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root itself serves as cartLayout, and this cast throws ClassCastException if the root
      // isn't a ConstraintLayout.
      ConstraintLayout cartLayout = (ConstraintLayout) rootView;

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.tvMedicinesCount;
      TextView tvMedicinesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinesCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PresFragmentMedicineCartBinding((ConstraintLayout) rootView, btnSubmit,
          cartLayout, ivCart, tvMedicinesCount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
