/*
 * Gives the search history page typed references to its clear image, its TagView of past entries
 * and its title text. The inflate overloads create the layout and pass the root to bind. bind
 * finds the three children by id in alphabetical order and either constructs the binding or
 * throws, naming the first view it could not find. getRoot returns the ConstraintLayout root.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.examination.R;

/**
 * Holds the views of exam_fragment_search_history: the search history page: title, clear button
 * and the tags. Every field is non-null when built through bind.
 */
public final class ExamFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * Typed as the library TagView, so the matching view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final TagView labelHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  private ExamFragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClearHistory, @NonNull TagView labelHistory,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.labelHistory = labelHistory;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout's root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.exam_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // If ivClearHistory is missing, id is R.id.ivClearHistory at the break and the remaining two
      // lookups do not run.
      id = R.id.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.labelHistory;
      // The assignment casts the found view to TagView; a view of another type throws
      // ClassCastException instead of reaching the break.
      TagView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives only non-null references; the root
      // must be a ConstraintLayout.
      return new ExamFragmentSearchHistoryBinding((ConstraintLayout) rootView, ivClearHistory,
          labelHistory, tvHistoryTitle);
    }
    // Resolves the id left from the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
