/*
 * Inflates or wraps the search-history fragment layout and holds typed references to its
 * LinearLayout root, its clear-history ImageView and its TagView of past searches. Both inflate
 * overloads end in bind. bind looks up every required child by id and builds the binding only
 * after all are found, so a constructed binding never has a null field. A layout whose root is not
 * a LinearLayout fails on the cast in bind.
 */
package com.dy120.module.epres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.epres.R;

/**
 * Binding for epres_fragment_search_history: the clear button and the tags of earlier searches.
 */
public final class EpresFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TagView labelHistory;

  public EpresFragmentSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearHistory, @NonNull TagView labelHistory) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.labelHistory = labelHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpresFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from XML are not turned into layout
    // params. The caller must supply params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpresFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind receives the
    // layout's own root and not the parent that an attaching inflate would return. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.epres_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpresFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.labelHistory;
      TagView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      return new EpresFragmentSearchHistoryBinding((LinearLayout) rootView, ivClearHistory, labelHistory);
    }
    // getResourceName gives the name in package:id/name form, for example ending in
    // id/labelHistory when the tag view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
