/*
 * Binds the order_item_my_list layout: a LinearLayout root with seven required TextViews under ids
 * tvNum, tvOrganName, tvPatientName, tvPrice, tvStatusName, tvTime and tvType. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each TextView in that order
 * and passes them, with the root, to the constructor, which stores them in final fields. The first
 * absent id stops the lookup and raises a NullPointerException that names it.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.orders.R;

public final class OrderItemMyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * All seven child parameters are TextViews, so their order must match the call in bind; two
   * swapped arguments still compile but bind the wrong views to the fields.
   */
  public OrderItemMyListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvOrganName, @NonNull TextView tvPatientName, @NonNull TextView tvPrice,
      @NonNull TextView tvStatusName, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvOrganName = tvOrganName;
    this.tvPatientName = tvPatientName;
    this.tvPrice = tvPrice;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the future parent with attachToParent false lets the root take layout params from it
    // without being added. A true flag adds it below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemMyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in alphabetical field order. If both tvPrice and tvType are absent, only
      // tvPrice is named in the exception, since the block is left at the first failure.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The root cast happens here, after
      // every child was found, so a non-LinearLayout root fails only at this step.
      return new OrderItemMyListBinding((LinearLayout) rootView, tvNum, tvOrganName, tvPatientName,
          tvPrice, tvStatusName, tvTime, tvType);
    }
    // getResourceName renders the failing id as package:id/entry; for example, a missing
    // tvStatusName gives a message ending in id/tvStatusName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
