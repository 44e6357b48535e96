/*
 * Binds the home_activity_main layout, a LinearLayout root with a BottomNavigationView and a
 * ViewPager2; inflate builds the tree, and bind checks that both views exist before constructing
 * the binding.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.home.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomView;

  @NonNull
  public final ViewPager2 vp;

  public HomeActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.home_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottomView;
      // bottomView is checked first, so if both views are missing the exception names bottomView.
      BottomNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.vp;
      // vp must be a ViewPager2 or a subclass; another view type under this id throws
      // ClassCastException at this assignment.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the view given to bind to be a LinearLayout.
      return new HomeActivityMainBinding((LinearLayout) rootView, bottomView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
