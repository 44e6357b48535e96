/*
 * Wraps the epres_activity_list layout, exposing a back area, a search row, a CustomerTabLayout
 * and a ViewPager2 under a LinearLayout root. inflate reads the layout, attaches it only when
 * asked, and passes the root to bind. bind looks up the ids in a fixed order and either returns a
 * binding with all of them set or throws naming the first id it could not find.
 */
package com.dy120.module.epres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.common.widget.CustomerTabLayout;
import com.dy120.module.epres.R;

public final class EpresActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CustomerTabLayout tabLayout;

  /**
   * The binding finds the pager but connects it to nothing; callers must give it an adapter and
   * link it to tabLayout themselves.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public EpresActivityListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull LinearLayout llSearch, @NonNull CustomerTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the inflated root as the view bind searches; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.epres_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the throw below
    // reports exactly which one was missing.
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new EpresActivityListBinding((LinearLayout) rootView, flBack, llSearch, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
