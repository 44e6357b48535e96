/*
 * Binds the home_item_dnd_date_picker layout, a FrameLayout root holding one required TextView,
 * tv. The inflate overloads create that tree and pass it to bind. bind returns a binding only if
 * tv is found, and otherwise throws with tv's resource name.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeItemDndDatePickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * Stores the root and tv as given, without the lookup that bind performs.
   */
  public HomeItemDndDatePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDndDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root; when attaching is
    // requested, the code below adds it to a non-null parent.
    View root = inflater.inflate(R.layout.home_item_dnd_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDndDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    // With a single required view, id can only be R.id.tv if the break is taken, so the message
    // always names tv.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new HomeItemDndDatePickerBinding((FrameLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
