/*
 * Binds one expand menu page by finding its RecyclerView under a LinearLayout root. inflate builds
 * the tree from R.layout.uikit_fragment_expand_menu and hands it to bind, and bind either returns
 * both views or throws with the name of the missing id.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * One page of the input bar's expand menu.
 */
public final class UikitFragmentExpandMenuBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout once the child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /** R.id.rvMenu */
  @NonNull
  public final RecyclerView rvMenu;

  public UikitFragmentExpandMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitFragmentExpandMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitFragmentExpandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to work out LayoutParams for the root. Attaching happens on the next
    // lines, so that the method returns the page root rather than the parent.
    View root = inflater.inflate(R.layout.uikit_fragment_expand_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitFragmentExpandMenuBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    // With only one lookup, leaving this block always means rvMenu was not found under the root.
    missingId: {
      id = R.id.rvMenu;
      // The search covers the root's descendants but not the root itself, so a layout whose root
      // carries this id still fails.
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The cast to LinearLayout can throw ClassCastException if the root is some other view
      // class.
      return new UikitFragmentExpandMenuBinding((LinearLayout) rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the full resource name that getResourceName
    // produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
