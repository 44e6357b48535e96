/*
 * Binds the close button and list of the home_popup_appeal_reason layout into one holder. inflate
 * builds the layout and passes its root to bind, which looks up ivClose and then recyclerView. If
 * either is absent, bind throws with the missing view's resource name instead of returning a
 * partly filled object. getRoot exposes the LinearLayout root for use as the popup content.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomePopupAppealReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public final ImageView close;

  public final RecyclerView recyclerView;

  public HomePopupAppealReasonBinding(@NonNull LinearLayout rootView, ImageView close,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupAppealReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupAppealReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. addView then attaches it
    // only when asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.home_popup_appeal_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupAppealReasonBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the failed lookup, so the NullPointerException below names that view;
    // getResourceName gives it in package:type/entry form.
    missingId: {
      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HomePopupAppealReasonBinding((LinearLayout) rootView, close, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
