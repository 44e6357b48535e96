/*
 * Holds typed references to the views of the home_fragment_my layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.home_fragment_my and pass its root to bind. bind looks up fifteen required views by id
 * in a fixed order and throws on the first one it cannot find, so it never returns a partly filled
 * binding. Every field is final and set once in the constructor, so a binding always refers to the
 * tree it was bound to, and a new tree needs a new bind call.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this concrete layout type.
 */
public final class HomeFragmentMyBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the root to that type; every
   * other field is a view found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAppeal;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rb90;

  @NonNull
  public final RadioGroup rgCount;

  @NonNull
  public final RecyclerView rvReceiveCount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiveCount;

  /**
   * Only stores its arguments and checks nothing, so a caller that skips bind must pass matching
   * views itself, in this parameter order.
   */
  public HomeFragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivSetting, @NonNull LinearLayout llAppeal,
      @NonNull LinearLayout llHelper, @NonNull LinearLayout llInfo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llOrder, @NonNull RadioButton rb30, @NonNull RadioButton rb7,
      @NonNull RadioButton rb90, @NonNull RadioGroup rgCount, @NonNull RecyclerView rvReceiveCount,
      @NonNull TextView tvPhone, @NonNull TextView tvReceiveCount) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivPortrait = ivPortrait;
    this.ivSetting = ivSetting;
    this.llAppeal = llAppeal;
    this.llHelper = llHelper;
    this.llInfo = llInfo;
    this.llMenu = llMenu;
    this.llOrder = llOrder;
    this.rb30 = rb30;
    this.rb7 = rb7;
    this.rb90 = rb90;
    this.rgCount = rgCount;
    this.rvReceiveCount = rvReceiveCount;
    this.tvPhone = tvPhone;
    this.tvReceiveCount = tvReceiveCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from a container and attaches the root
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static HomeFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // stays false and attaching happens below, so the returned view is always the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.home_fragment_my, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // one-argument overload passes false, so null is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes its id into id before the lookup, so any break leaves id naming the exact
    // view that was not found. For example, if chart and ivPortrait are found but ivSetting is
    // not, id holds R.id.ivSetting when control reaches the throw.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llAppeal;
      LinearLayout llAppeal = ViewBindings.findChildViewById(rootView, id);
      if (llAppeal == null) {
        break missingId;
      }

      id = R.id.llHelper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.rb30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb7;
      RadioButton rb7 = ViewBindings.findChildViewById(rootView, id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb90;
      RadioButton rb90 = ViewBindings.findChildViewById(rootView, id);
      if (rb90 == null) {
        break missingId;
      }

      id = R.id.rgCount;
      RadioGroup rgCount = ViewBindings.findChildViewById(rootView, id);
      if (rgCount == null) {
        break missingId;
      }

      id = R.id.rvReceiveCount;
      RecyclerView rvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveCount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiveCount;
      TextView tvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomeFragmentMyBinding((ConstraintLayout) rootView, chart, ivPortrait, ivSetting,
          llAppeal, llHelper, llInfo, llMenu, llOrder, rb30, rb7, rb90, rgCount, rvReceiveCount,
          tvPhone, tvReceiveCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view readably instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
