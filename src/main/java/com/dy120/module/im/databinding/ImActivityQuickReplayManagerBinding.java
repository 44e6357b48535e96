/*
 * Gives typed access to the im_activity_quick_replay_manager layout: a LinearLayout root with a
 * ButtonView, an EditText, an ImageView, a nested LinearLayout, a RecyclerView and a TextView.
 * inflate creates the hierarchy and hands it to bind. bind finds the six children by id, in a
 * fixed order, and returns an instance referencing them. A missing child stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.im.R;

public final class ImActivityQuickReplayManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the references without checking them; bind is the path that ensures every view was
   * found.
   */
  public ImActivityQuickReplayManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btnSubmit, @NonNull EditText etSearch, @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityQuickReplayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params until added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityQuickReplayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_quick_replay_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityQuickReplayManagerBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first one that is missing.
    int id;
    // id always reflects the most recent lookup. If recyclerView is absent, the break leaves id at
    // R.id.recyclerView, tvSearch is never searched, and the message names recyclerView.
    missingId: {
      id = R.id.btnSubmit;
      ButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ImActivityQuickReplayManagerBinding((LinearLayout) rootView, btnSubmit, etSearch,
          ivClearSearch, llSearch, recyclerView, tvSearch);
    }
    // Only reachable through a break; it turns the failed id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
