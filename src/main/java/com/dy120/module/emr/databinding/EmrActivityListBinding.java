/*
 * Binds emr_activity_list, whose two views are the tab layout and the pager. inflate creates the
 * layout, and bind checks both views by id before building the binding.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.common.widget.CustomerTabLayout;
import com.dy120.module.emr.R;

/**
 * Binding for emr_activity_list: the status tabs and the pager of their lists.
 */
public final class EmrActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomerTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public EmrActivityListBinding(@NonNull LinearLayout rootView, @NonNull CustomerTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root given to bind, used as the screen's content view.
    return rootView;
  }

  @NonNull
  public static EmrActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. The parent only
    // supplies layout params here, and it is added to explicitly below.
    View root = inflater.inflate(R.layout.emr_activity_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrActivityListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view.
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.tabLayout;
      CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new EmrActivityListBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Turns the failing id into its name, package:id/name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
