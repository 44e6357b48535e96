/*
 * Binds the loading dialog layout: a Lottie animation view and a hint TextView under a
 * LinearLayout root. Each inflate overload inflates the layout and calls bind with its root. bind
 * finds lottieAnimationView and then tvLoadingHit. It throws a NullPointerException naming the
 * first id it cannot find, so a returned binding holds both views.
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

public final class CommonLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvLoadingHit;

  public CommonLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvLoadingHit) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.tvLoadingHit = tvLoadingHit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false, so a given parent only lends layout params and the dialog
    // root is what gets bound. The attach step below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.common_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in order and stop at the first miss. If the animation view is found but
    // tvLoadingHit is not, id ends as R.id.tvLoadingHit for the message.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvLoadingHit;
      TextView tvLoadingHit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHit == null) {
        break missingId;
      }

      // The dialog root must be a LinearLayout for this cast.
      return new CommonLoadingDialogBinding((LinearLayout) rootView, lottieAnimationView,
          tvLoadingHit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
