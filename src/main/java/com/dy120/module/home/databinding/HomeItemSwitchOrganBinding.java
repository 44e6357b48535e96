/*
 * Binds the home_item_switch_organ layout, whose root is itself a single TextView, so no child
 * lookups are needed.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy120.module.home.R;

public final class HomeItemSwitchOrganBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, since bind passes the one root view for both
   * parameters.
   */
  @NonNull
  public final TextView textView;

  public HomeItemSwitchOrganBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSwitchOrganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSwitchOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned binding wrapping the TextView, not the parent.
    View root = inflater.inflate(R.layout.home_item_switch_organ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSwitchOrganBinding bind(@NonNull View rootView) {
    // The root is checked directly for null and then cast; a root that is not a TextView fails
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new HomeItemSwitchOrganBinding((TextView) rootView, textView);
  }
}
