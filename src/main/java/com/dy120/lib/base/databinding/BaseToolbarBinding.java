/*
 * Binds the base_toolbar layout to typed view fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id. bind fails with a NullPointerException
 * naming the first child it cannot find.
 */
package com.dy120.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.R;

public final class BaseToolbarBinding implements ViewBinding{
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView moreButton;
  /**
   * Same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;
  @NonNull
  public final TextView titleText;

  public BaseToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView moreButton, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; with true, inflate
    // would return parent instead of the toolbar root passed to bind.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor and reaching the throw;
    // lookups run ivBack, ivMore, tvTitle, so only the first missing id is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BaseToolbarBinding((RelativeLayout) rootView, backButton, moreButton,
          toolbarLayout, titleText);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
