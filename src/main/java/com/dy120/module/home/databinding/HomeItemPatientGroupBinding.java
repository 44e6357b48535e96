/*
 * Binds the home_item_patient_group layout, a LinearLayout with three text views. inflate builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind resolves
 * tvAbridgeGroupName, tvGroupChildCount and tvGroupName by id, and the constructor stores them
 * together with the root.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeItemPatientGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAbridgeGroupName;

  @NonNull
  public final TextView tvGroupChildCount;

  @NonNull
  public final TextView tvGroupName;

  public HomeItemPatientGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAbridgeGroupName, @NonNull TextView tvGroupChildCount,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvAbridgeGroupName = tvAbridgeGroupName;
    this.tvGroupChildCount = tvGroupChildCount;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPatientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root can take that container's layout params; inflation itself
    // never attaches. The root is added afterwards only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_patient_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPatientGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order matters only for errors: if several ids are missing, the one looked up first is the
      // one reported.
      id = R.id.tvAbridgeGroupName;
      TextView tvAbridgeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbridgeGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupChildCount;
      TextView tvGroupChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChildCount == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another class fails here
      // with a ClassCastException rather than at the lookups.
      return new HomeItemPatientGroupBinding((LinearLayout) rootView, tvAbridgeGroupName,
          tvGroupChildCount, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
