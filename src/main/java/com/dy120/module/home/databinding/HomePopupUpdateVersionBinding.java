/*
 * Binds the home_popup_update_version layout: a close image, a LinearLayout content area, an
 * update text and a version text. inflate creates the layout and passes its root to bind, which
 * resolves the four views in that order. bind throws with the resource name of the first missing
 * one, so no holder is built from an incomplete layout. getRoot exposes the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomePopupUpdateVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final ImageView close;

  /**
   * Bound to R.id.llContent, a container, whereas versionContent is the TextView bound to
   * R.id.tvVersionContent.
   */
  public final LinearLayout content;

  public final TextView update;

  public final TextView versionContent;

  public HomePopupUpdateVersionBinding(@NonNull ConstraintLayout rootView, ImageView close,
      LinearLayout content, TextView update, TextView versionContent) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.update = update;
    this.versionContent = versionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params but returns the
    // layout root, which bind expects. The optional addView afterwards needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.home_popup_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // On each break, id still holds the failed lookup, so the error names it. If tvUpdate is
    // missing, for instance, tvVersionContent is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.tvVersionContent;
      TextView versionContent = ViewBindings.findChildViewById(rootView, id);
      if (versionContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new HomePopupUpdateVersionBinding((ConstraintLayout) rootView, close, content, update,
          versionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
