/*
 * Gives typed access to the six TextViews of the emr_layout_detail_history layout beneath a
 * LinearLayout root. The inflate methods create that layout and pass it to bind. bind searches the
 * root's children for each id in a fixed order. It returns a binding only when every view exists,
 * and otherwise throws with the name of the first one missing.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.emr.R;

public final class EmrLayoutDetailHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkDesc;

  @NonNull
  public final TextView gmHistory;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView illness;

  @NonNull
  public final TextView menstrualHistory;

  @NonNull
  public final TextView zdDesc;

  public EmrLayoutDetailHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkDesc, @NonNull TextView gmHistory, @NonNull TextView history,
      @NonNull TextView illness, @NonNull TextView menstrualHistory, @NonNull TextView zdDesc) {
    this.rootView = rootView;
    this.checkDesc = checkDesc;
    this.gmHistory = gmHistory;
    this.history = history;
    this.illness = illness;
    this.menstrualHistory = menstrualHistory;
    this.zdDesc = zdDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrLayoutDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root and must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrLayoutDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout's root, which bind expects.
    // addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.emr_layout_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrLayoutDetailHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCheckDesc;
      TextView checkDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkDesc == null) {
        break missingId;
      }

      id = R.id.tvGmHistory;
      TextView gmHistory = ViewBindings.findChildViewById(rootView, id);
      if (gmHistory == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The field illness reads id tvIIllness, spelled with a double I. Renaming the id in the
      // layout without changing this line makes bind fail here.
      id = R.id.tvIIllness;
      TextView illness = ViewBindings.findChildViewById(rootView, id);
      if (illness == null) {
        break missingId;
      }

      id = R.id.tvMenstrualHistory;
      TextView menstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (menstrualHistory == null) {
        break missingId;
      }

      // The id tvZdDes feeds the field zdDesc, so a search for this view's id must use the shorter
      // spelling.
      id = R.id.tvZdDes;
      TextView zdDesc = ViewBindings.findChildViewById(rootView, id);
      if (zdDesc == null) {
        break missingId;
      }

      // This line is reached only when all six views were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new EmrLayoutDetailHistoryBinding((LinearLayout) rootView, checkDesc, gmHistory,
          history, illness, menstrualHistory, zdDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
