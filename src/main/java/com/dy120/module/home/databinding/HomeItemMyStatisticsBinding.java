/*
 * Binds the home_item_my_statistics layout, a LinearLayout holding two text views. inflate turns
 * the layout resource into a view tree and passes its root to bind, which finds tvItemCount and
 * then tvItemName by id. The resulting object keeps those views in final fields, so callers can
 * set their text without searching again.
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

public final class HomeItemMyStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  public HomeItemMyStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCount, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the returned binding always wraps the
    // layout root, never the parent; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.home_item_my_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMyStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new HomeItemMyStatisticsBinding((LinearLayout) rootView, tvItemCount, tvItemName);
    }
    // Turns the numeric id into its full resource name for the error text, so a missing tvItemName
    // is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
