/*
 * Gives typed access to the views of the home_activity_about_us layout, whose root is a
 * LinearLayout holding three LinearLayout rows and three TextViews. Both inflate overloads build
 * the view tree and pass its root to bind, and callers with an existing tree can call bind
 * directly. bind resolves each required id in a fixed order and either returns a filled instance
 * or throws on the first id it cannot find.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvICPNum;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  public HomeActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llWechat, @NonNull TextView tvICPNum, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUpdate = llUpdate;
    this.llWechat = llWechat;
    this.tvICPNum = tvICPNum;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent rather
    // than the inflated root, and bind needs the root itself for its LinearLayout cast.
    View root = inflater.inflate(R.layout.home_activity_about_us, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvICPNum;
      TextView tvICPNum = ViewBindings.findChildViewById(rootView, id);
      if (tvICPNum == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if bind was
      // given a view that is not a LinearLayout.
      return new HomeActivityAboutUsBinding((LinearLayout) rootView, llPrivacyPolicy, llUpdate,
          llWechat, tvICPNum, tvVersion, tvVersionName);
    }
    // With llUpdate absent, id still holds R.id.llUpdate, so its resource name is reported and the
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
