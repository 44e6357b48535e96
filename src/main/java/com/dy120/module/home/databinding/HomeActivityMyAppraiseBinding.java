/*
 * Gives typed access to the views of the home_activity_my_appraise layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds the fourteen required child views by
 * ID and hands them, together with the root cast to CoordinatorLayout, to the constructor. The
 * result holds only final references, so callers read views straight from its fields and use
 * getRoot() as the screen content. Every entry path ends in bind, so a layout missing any listed
 * ID fails the same way.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.common.widget.CustomerTabLayout;
import com.dy120.module.home.R;

public final class HomeActivityMyAppraiseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView average;

  @NonNull
  public final TextView num;

  /**
   * The five bars are separate fields, not an array. Code that fills them from a 1-to-5 list must
   * map each index to its field by hand. The star fields below work the same way.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final CustomerTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters come in a different order from the field declarations: stars, bars, tab layout,
   * the two texts, then the pager. average and num are both TextView, so swapping them still
   * compiles but binds the wrong views.
   */
  public HomeActivityMyAppraiseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull CustomerTabLayout tabLayout, @NonNull TextView average, @NonNull TextView num,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.average = average;
    this.num = num;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMyAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped. The caller must attach the root itself, for example by
    // passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMyAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams. The addView
    // below then attaches the root exactly once, and only when asked.
    View root = inflater.inflate(R.layout.home_activity_my_appraise, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMyAppraiseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. The id variable
    // still holds the ID that just failed, and the code after the block uses it.
    missingId: {
      id = R.id.ivStar1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.pb1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.pb3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.pb4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.pb5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root view is a CoordinatorLayout. Binding some other root type that
      // has all fourteen IDs ends in ClassCastException here, not in the missing-view error.
      return new HomeActivityMyAppraiseBinding((CoordinatorLayout) rootView, star1, star2, star3,
          star4, star5, progressBar1, progressBar2, progressBar3, progressBar4, progressBar5,
          tabLayout, average, num, viewPager);
    }
    // getResourceName turns the int ID back into a "package:type/name" string for the message. If
    // the ID is not in the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
