/*
 * Wraps the epres_activity_emergency_stop layout in typed fields for its LinearLayout root, a
 * checkbox-style row, a container and two lists and a text view. inflate reads the layout and
 * always ends in bind, which checks each required id in order and builds the binding only when all
 * are found. A missing id makes bind throw a NullPointerException naming that id, so a binding it
 * returns never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.epres.R;

public final class EpresActivityEmergencyStopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckedAll;

  @NonNull
  public final LinearLayout llCheckedAll;

  @NonNull
  public final LinearLayout llMedicine;

  /**
   * This list and rvReason have separate ids and come back without adapters or layout managers;
   * callers must set both up on each list.
   */
  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvStop;

  public EpresActivityEmergencyStopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckedAll, @NonNull LinearLayout llCheckedAll,
      @NonNull LinearLayout llMedicine, @NonNull RecyclerView rvMedicine,
      @NonNull RecyclerView rvReason, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.ivCheckedAll = ivCheckedAll;
    this.llCheckedAll = llCheckedAll;
    this.llMedicine = llMedicine;
    this.rvMedicine = rvMedicine;
    this.rvReason = rvReason;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresActivityEmergencyStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresActivityEmergencyStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to the addView below so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.epres_activity_emergency_stop, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresActivityEmergencyStopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; the first null breaks out of the block with id still
    // naming that view, and the message is built from it.
    missingId: {
      id = R.id.ivCheckedAll;
      ImageView ivCheckedAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedAll == null) {
        break missingId;
      }

      id = R.id.llCheckedAll;
      LinearLayout llCheckedAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckedAll == null) {
        break missingId;
      }

      id = R.id.llMedicine;
      LinearLayout llMedicine = ViewBindings.findChildViewById(rootView, id);
      if (llMedicine == null) {
        break missingId;
      }

      id = R.id.rvMedicine;
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new EpresActivityEmergencyStopBinding((LinearLayout) rootView, ivCheckedAll,
          llCheckedAll, llMedicine, rvMedicine, rvReason, tvStop);
    }
    // Only the first absent view is reported, e.g. if both rvReason and tvStop are missing the
    // message names rvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
