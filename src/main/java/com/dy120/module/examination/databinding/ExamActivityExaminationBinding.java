/*
 * Gives the exam ordering screen typed references to its ten child views. Inflation always ends in
 * bind, which searches below the root by id one view at a time, in alphabetical order of the field
 * names, and stops at the first miss. The three radio buttons and their RadioGroup are bound as
 * separate fields, so each tab and the group can be reached on their own. The pager and the cart
 * container are only referenced here; no adapter or child is attached.
 */
package com.dy120.module.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.examination.R;

/**
 * Holds the views of exam_activity_examination: the exam ordering page: title bar, diagnosis line,
 * the three tabs, the pager and the cart container. Every field is non-null when built through
 * bind.
 */
public final class ExamActivityExaminationBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout cartContainer;

  @NonNull
  public final RadioButton commonRadio;

  @NonNull
  public final TextView diagnosisText;

  @NonNull
  public final RadioButton historyRadio;

  @NonNull
  public final TextView makeDiagnosisButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton templateRadio;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor: only bind creates instances, after all ten lookups have succeeded.
   */
  private ExamActivityExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout cartContainer,
      @NonNull RadioButton commonRadio, @NonNull TextView diagnosisText,
      @NonNull RadioButton historyRadio, @NonNull TextView makeDiagnosisButton,
      @NonNull ImageView searchButton, @NonNull RadioGroup tabGroup,
      @NonNull RadioButton templateRadio, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartContainer = cartContainer;
    this.commonRadio = commonRadio;
    this.diagnosisText = diagnosisText;
    this.historyRadio = historyRadio;
    this.makeDiagnosisButton = makeDiagnosisButton;
    this.searchButton = searchButton;
    this.tabGroup = tabGroup;
    this.templateRadio = templateRadio;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamActivityExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamActivityExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes LayoutInflater return the layout's root instead of parent, and bind
    // then casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.exam_activity_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamActivityExaminationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView. Nested views,
      // such as radio buttons inside tabGroup, are still found, but the root itself never is.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cartContainer;
      FrameLayout cartContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartContainer == null) {
        break missingId;
      }

      id = R.id.commonRadio;
      RadioButton commonRadio = ViewBindings.findChildViewById(rootView, id);
      if (commonRadio == null) {
        break missingId;
      }

      id = R.id.diagnosisText;
      TextView diagnosisText = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisText == null) {
        break missingId;
      }

      id = R.id.historyRadio;
      RadioButton historyRadio = ViewBindings.findChildViewById(rootView, id);
      if (historyRadio == null) {
        break missingId;
      }

      id = R.id.makeDiagnosisButton;
      TextView makeDiagnosisButton = ViewBindings.findChildViewById(rootView, id);
      if (makeDiagnosisButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.templateRadio;
      // findChildViewById returns whatever type the assignment asks for. If templateRadio were not
      // a RadioButton in the layout, the implicit cast here would throw ClassCastException instead
      // of taking the break.
      RadioButton templateRadio = ViewBindings.findChildViewById(rootView, id);
      if (templateRadio == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ExamActivityExaminationBinding((LinearLayout) rootView, backButton, cartContainer,
          commonRadio, diagnosisText, historyRadio, makeDiagnosisButton, searchButton, tabGroup,
          templateRadio, viewPager);
    }
    // id still holds the id of the view that was not found. For example, with viewPager absent,
    // every earlier lookup has succeeded and the message names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
