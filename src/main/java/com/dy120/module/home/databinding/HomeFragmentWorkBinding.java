/*
 * Binds the home_fragment_work layout: a LinearLayout root with an ImageView, one RecyclerView and
 * five TextViews exposed as final fields. The inflate overloads create the tree from
 * R.layout.home_fragment_work and always finish in bind. bind looks the seven views up one by one
 * and either returns a complete binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeFragmentWorkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCommonUtils;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotal;

  /**
   * Stores the views as given; a binding made this way skips the existence checks that bind
   * performs.
   */
  public HomeFragmentWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvCommonUtils, @NonNull TextView tvAppeal, @NonNull TextView tvFans,
      @NonNull TextView tvLabel, @NonNull TextView tvToday, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rvCommonUtils = rvCommonUtils;
    this.tvAppeal = tvAppeal;
    this.tvFans = tvFans;
    this.tvLabel = tvLabel;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself and not the parent; this
    // is what bind below expects.
    View root = inflater.inflate(R.layout.home_fragment_work, parent, false);
    // attachToParent true calls addView on the parent at once, so the parent must not be null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order, and the first null stops the search. For example, if
    // tvFans is absent, id is R.id.tvFans at the break and tvLabel, tvToday and tvTotal are never
    // looked up.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvCommonUtils;
      RecyclerView rvCommonUtils = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonUtils == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new HomeFragmentWorkBinding((LinearLayout) rootView, ivSearch, rvCommonUtils, tvAppeal,
          tvFans, tvLabel, tvToday, tvTotal);
    }
    // Converts the int id to its full resource name for the message; this relies on the id
    // existing in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
