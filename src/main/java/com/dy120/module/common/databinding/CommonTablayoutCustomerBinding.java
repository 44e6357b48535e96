/*
 * Binds a custom tab layout: a badge TextView and a tab title TextView under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind finds tvBadge
 * and then tvTab. It throws a NullPointerException naming the first missing id, so both fields are
 * set on any returned binding.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.R;

public final class CommonTablayoutCustomerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvTab;

  public CommonTablayoutCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadge, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTablayoutCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTablayoutCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the tab root as the returned view and uses the parent only for
    // layout params. The following addView needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.common_tablayout_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTablayoutCustomerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A break carries id out of the block unchanged. If tvBadge is missing, tvTab is never looked
    // up and the message names tvBadge.
    missingId: {
      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The tab root must be a ConstraintLayout for this cast.
      return new CommonTablayoutCustomerBinding((ConstraintLayout) rootView, tvBadge, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
