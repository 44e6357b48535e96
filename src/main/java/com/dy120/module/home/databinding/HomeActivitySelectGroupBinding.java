/*
 * Binds the home_activity_select_group layout, a LinearLayout root holding a ButtonView and a
 * RecyclerView, to typed fields. inflate builds the tree and hands it to bind, which resolves both
 * children by id and throws a NullPointerException naming any child that is missing.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.home.R;

public final class HomeActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeActivitySelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnConfirm first, so if both views are missing only btnConfirm's
    // id appears in the exception.
    missingId: {
      id = R.id.btnConfirm;
      ButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeActivitySelectGroupBinding((LinearLayout) rootView, btnConfirm, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
