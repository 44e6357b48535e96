/*
 * Binds the Lottie loading layout: an animation view and a refresh TextView under a LinearLayout
 * root. Both inflate overloads inflate the layout and delegate to bind. bind looks up
 * loading_lottie and then tv_refresh. It throws a NullPointerException with the first missing id's
 * name, so a returned binding has both views.
 */
package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dy120.module.common.R;

public final class LoadingLottieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final TextView tvRefresh;

  public LoadingLottieBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, not the parent. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLottieBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The resource ids are snake case while the fields are camel case. loading_lottie fills
      // loadingLottie here, and tv_refresh fills tvRefresh below.
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LoadingLottieBinding((LinearLayout) rootView, loadingLottie, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
