/*
 * Binds the home_popup_my_application layout, a LinearLayout root holding a pull-up area and a
 * menu list. inflate creates it and delegates to bind, which finds llPullUp and rvMenu by id. bind
 * throws naming whichever is missing first, so a returned holder has both references resolved.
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

import com.dy120.module.home.R;

public final class HomePopupMyApplicationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.llPullUp, while menuList below is bound to R.id.rvMenu; the field names differ
   * from the ids.
   */
  public final LinearLayout pullUp;

  public final RecyclerView menuList;

  public HomePopupMyApplicationBinding(@NonNull LinearLayout rootView, LinearLayout pullUp,
      RecyclerView menuList) {
    this.rootView = rootView;
    this.pullUp = pullUp;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupMyApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupMyApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because attachToRoot is false. Adding it to
    // parent is a separate optional step that fails on a null parent.
    View root = inflater.inflate(R.layout.home_popup_my_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupMyApplicationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the message after the block reports the exact missing
    // view.
    missingId: {
      id = R.id.llPullUp;
      LinearLayout pullUp = ViewBindings.findChildViewById(rootView, id);
      if (pullUp == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new HomePopupMyApplicationBinding((LinearLayout) rootView, pullUp, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
