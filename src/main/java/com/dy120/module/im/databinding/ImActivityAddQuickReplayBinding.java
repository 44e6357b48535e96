/*
 * Gives typed access to the im_activity_add_quick_replay layout, a LinearLayout root holding a
 * ButtonView, an EditText and a TextView. Both inflate overloads build the hierarchy and pass it
 * to bind. A caller that already has the root view can call bind directly. bind resolves the three
 * children by id and returns an instance that only keeps the references, without looking anything
 * up again.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.im.R;

public final class ImActivityAddQuickReplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvMaxLimit;

  public ImActivityAddQuickReplayBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnSubmit, @NonNull EditText etContent, @NonNull TextView tvMaxLimit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.tvMaxLimit = tvMaxLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityAddQuickReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityAddQuickReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, so addView below attaches it only on request. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_add_quick_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityAddQuickReplayBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first one that is missing.
    int id;
    // On a break, id still holds the failed lookup's id. For example, a layout without etContent
    // leaves id equal to R.id.etContent, and that name appears in the exception.
    missingId: {
      id = R.id.btnSubmit;
      ButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvMaxLimit;
      TextView tvMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLimit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ImActivityAddQuickReplayBinding((LinearLayout) rootView, btnSubmit, etContent,
          tvMaxLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
