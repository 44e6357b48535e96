package com.dy120.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.R;
import com.dy120.module.common.widget.slider.SlideValidateView;

/**
 * Binding for popup_slider_captcha: a LinearLayout root with the ivClose and ivRefresh icons, the
 * validate puzzle view, the loading indicator over it and the tvHint label.
 */
public final class PopupSliderCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final SlideValidateView validate;

  public PopupSliderCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefresh, @NonNull View loading, @NonNull TextView tvHint,
      @NonNull SlideValidateView validate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.loading = loading;
    this.tvHint = tvHint;
    this.validate = validate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSliderCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSliderCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does it once when asked, and throws
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.popup_slider_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSliderCaptchaBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found. Checks run in field order:
    // ivClose, ivRefresh, loading, tvHint, validate; only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.validate;
      SlideValidateView validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new PopupSliderCaptchaBinding((LinearLayout) rootView, ivClose, ivRefresh, loading,
          tvHint, validate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
