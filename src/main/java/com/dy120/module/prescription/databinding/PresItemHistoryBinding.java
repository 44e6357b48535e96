/*
 * Binds the pres_item_history layout: a LinearLayout root holding a nested RecyclerView named
 * rvChild, an expand ImageView, text views for name, date, child count and add-all, a divider and
 * an added-flag view. The inflate overloads create the tree and defer to bind. bind looks up the
 * eight children by ID in a fixed order and builds the holder only when all of them are present.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;

public final class PresItemHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExpand;

  /**
   * A RecyclerView inside this item; bind only finds it and sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvAddAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemplateChildCount;

  @NonNull
  public final View viewAddedFlag;

  public PresItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivExpand, @NonNull RecyclerView rvChild, @NonNull TextView tvAddAll,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTemplateChildCount,
      @NonNull View viewAddedFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivExpand = ivExpand;
    this.rvChild = rvChild;
    this.tvAddAll = tvAddAll;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTemplateChildCount = tvTemplateChildCount;
    this.viewAddedFlag = viewAddedFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added to parent only on request, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pres_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing: divider is tried
    // first and viewAddedFlag last.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rvChild;
      // Because the local variable is typed RecyclerView, the lookup's result is cast here, so a
      // view of another type with this ID throws ClassCastException instead of returning null.
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvAddAll;
      TextView tvAddAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAll == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTemplateChildCount;
      TextView tvTemplateChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateChildCount == null) {
        break missingId;
      }

      id = R.id.viewAddedFlag;
      View viewAddedFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewAddedFlag == null) {
        break missingId;
      }

      // Reached only when all eight views are resolved; the root cast assumes a LinearLayout.
      return new PresItemHistoryBinding((LinearLayout) rootView, divider, ivExpand, rvChild,
          tvAddAll, tvDate, tvName, tvTemplateChildCount, viewAddedFlag);
    }
    // Looks up the readable name of the last ID assigned, which is the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
