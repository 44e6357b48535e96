/*
 * Gives the exam search screen typed references to its back image, keyword box, search text button
 * and pager. The inflate overloads create the layout and delegate to bind, which finds the four
 * children by id in alphabetical order and throws, naming the first one that is missing. The pager
 * is only referenced; its pages are not set up here.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.examination.R;

/**
 * Holds the views of exam_activity_search: the exam search page: back, keyword box, search button
 * and the two-page pager. Every field is non-null when built through bind.
 */
public final class ExamActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private ExamActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching is done by addView
    // below, only when asked.
    View root = inflater.inflate(R.layout.exam_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // id is written before each lookup so that the exception after the block names the view that
      // broke out. For example, a missing tvSearch leaves id at R.id.tvSearch.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExamActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack, tvSearch,
          viewPager);
    }
    // Reached only through a break; getResourceName turns id into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
