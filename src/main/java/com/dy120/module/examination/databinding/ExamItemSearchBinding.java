/*
 * Binds an exam_item_search row: a LinearLayout root with an add icon and name, price and specimen
 * text views. inflate builds the tree and passes the root to bind, which resolves the four IDs in
 * order and builds the object only after all succeed. The first missing ID aborts with a
 * NullPointerException naming it.
 */
package com.dy120.module.examination.databinding;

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

import com.dy120.module.examination.R;

/**
 * Holds the views of exam_item_search: one search result. Every field is non-null when built
 * through bind.
 */
public final class ExamItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ivAdd inside this root only, so a view with the same ID in another row is
   * never picked up.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecimen;

  private ExamItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvSpecimen) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSpecimen = tvSpecimen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that neither gives a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamItemSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after the block always names the one that
    // failed.
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecimen;
      TextView tvSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimen == null) {
        break missingId;
      }

      // Only reached when ivAdd, tvName, tvPrice and tvSpecimen were all found.
      return new ExamItemSearchBinding((LinearLayout) rootView, ivAdd, tvName, tvPrice, tvSpecimen);
    }
    // The message reads Missing required view with ID: followed by the resource name, for example
    // package:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
