/*
 * Wraps the epres_activity_search layout, giving typed access to a text input, back and clear
 * icons, a search row, a text view and a ViewPager2 under a LinearLayout root. inflate reads the
 * layout and hands the root to bind, attaching it to a parent only when asked. bind checks each
 * required id in order and returns a binding only when every one is found, so its fields are never
 * null. Otherwise it throws a NullPointerException carrying the resource name of the first missing
 * id.
 */
package com.dy120.module.epres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.epres.R;

public final class EpresActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as EditText, so the layout element with this id must be an EditText or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vp2;

  public EpresActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch, @NonNull LinearLayout llSearch,
      @NonNull TextView tvSearch, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.epres_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return on success, so control reaches the lines after it only through a
    // break, with id set to the failed lookup.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Last lookup; the pager comes back without an adapter, which callers must supply.
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new EpresActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivClearSearch, llSearch, tvSearch, vp2);
    }
    // getResourceName turns the failing id into a name like package:id/vp2, so the message points
    // at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
