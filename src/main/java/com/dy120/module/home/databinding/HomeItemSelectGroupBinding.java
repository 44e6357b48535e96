/*
 * Binds the home_item_select_group layout: a ConstraintLayout row with one image view and two
 * group-name text views. inflate builds the row and optionally attaches it. bind then resolves
 * ivChecked, tvAbridgeGroupName and tvGroupName by id and packs them with the root into a binding
 * whose fields never change.
 */
package com.dy120.module.home.databinding;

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

import com.dy120.module.home.R;

public final class HomeItemSelectGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvAbridgeGroupName;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Stores the given views without checking them; bind is what ensures none of them is null.
   */
  public HomeItemSelectGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvAbridgeGroupName,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvAbridgeGroupName = tvAbridgeGroupName;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSelectGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if ivChecked is absent, the error names ivChecked even when
      // the other two are absent too.
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvAbridgeGroupName;
      TextView tvAbridgeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbridgeGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new HomeItemSelectGroupBinding((ConstraintLayout) rootView, ivChecked,
          tvAbridgeGroupName, tvGroupName);
    }
    // Failure surfaces as a NullPointerException with the id's full resource name appended to a
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
