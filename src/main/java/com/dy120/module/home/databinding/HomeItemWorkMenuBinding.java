/*
 * Binds the icon and name views of the home_item_work_menu layout, whose root is a LinearLayout.
 * inflate creates the view tree and delegates to bind, which finds both children by id or throws;
 * the resulting holder exposes them as final fields alongside the root.
 */
package com.dy120.module.home.databinding;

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

import com.dy120.module.home.R;

public final class HomeItemWorkMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView name;

  public HomeItemWorkMenuBinding(@NonNull LinearLayout rootView, ImageView icon, TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemWorkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWorkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it afterwards when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_work_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWorkMenuBinding bind(@NonNull View rootView) {
    int id;
    // If ivIcon is absent the block exits at once, so tvName is never looked up and the error
    // names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout, matching the rootView field type.
      return new HomeItemWorkMenuBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
