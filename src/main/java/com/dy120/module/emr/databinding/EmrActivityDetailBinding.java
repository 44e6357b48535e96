/*
 * Binds the views of emr_activity_detail to typed fields so callers can reach them without their
 * own lookups. inflate creates the layout and passes its root to bind. bind finds each required
 * child by id, binds the three included section layouts through their own binding classes, and
 * builds the object from the results. The fields are final and set once in the constructor, so a
 * binding stays tied to the view tree it was built from. If any required view is missing, bind
 * throws rather than return a partly filled binding.
 */
package com.dy120.module.emr.databinding;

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

import com.dy120.module.emr.R;

/**
 * Binding for emr_activity_detail: three foldable sections (base info, history, admission), each a
 * clickable title row with its fold text and arrow, above the included section layout.
 */
public final class EmrActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseInfoArrow;

  @NonNull
  public final ImageView ivCurrentArrow;

  @NonNull
  public final ImageView ivHistoryArrow;

  /**
   * Wraps the included base info layout; the views inside it are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final EmrLayoutBaseInfoBinding llBaseInfo;

  @NonNull
  public final LinearLayout llBaseInfoTitle;

  @NonNull
  public final EmrLayoutDetailCurrentBinding llCurrent;

  @NonNull
  public final LinearLayout llCurrentTitle;

  @NonNull
  public final EmrLayoutDetailHistoryBinding llHistory;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final TextView tvBaseInfoExpand;

  @NonNull
  public final TextView tvCurrentExpand;

  @NonNull
  public final TextView tvHistoryExpand;

  /**
   * Stores the views as given. bind is the usual caller, and it has already checked that each view
   * is non-null before getting here.
   */
  public EmrActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseInfoArrow, @NonNull ImageView ivCurrentArrow, @NonNull ImageView ivHistoryArrow, @NonNull EmrLayoutBaseInfoBinding llBaseInfo, @NonNull LinearLayout llBaseInfoTitle, @NonNull EmrLayoutDetailCurrentBinding llCurrent, @NonNull LinearLayout llCurrentTitle, @NonNull EmrLayoutDetailHistoryBinding llHistory, @NonNull LinearLayout llHistoryTitle, @NonNull TextView tvBaseInfoExpand, @NonNull TextView tvCurrentExpand, @NonNull TextView tvHistoryExpand) {
    this.rootView = rootView;
    this.ivBaseInfoArrow = ivBaseInfoArrow;
    this.ivCurrentArrow = ivCurrentArrow;
    this.ivHistoryArrow = ivHistoryArrow;
    this.llBaseInfo = llBaseInfo;
    this.llBaseInfoTitle = llBaseInfoTitle;
    this.llCurrent = llCurrent;
    this.llCurrentTitle = llCurrentTitle;
    this.llHistory = llHistory;
    this.llHistoryTitle = llHistoryTitle;
    this.tvBaseInfoExpand = tvBaseInfoExpand;
    this.tvCurrentExpand = tvCurrentExpand;
    this.tvHistoryExpand = tvHistoryExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, so this is the view a screen sets as
    // its content.
    return rootView;
  }

  @NonNull
  public static EmrActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller attaches it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.emr_activity_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrActivityDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked for, so after a break it names the view that was
    // missing.
    int id;
    // The first view not found ends the lookups, and its id is the one reported.
    missingId: {
      id = R.id.ivBaseInfoArrow;
      ImageView ivBaseInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseInfoArrow == null) {
        break missingId;
      }

      id = R.id.ivCurrentArrow;
      ImageView ivCurrentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentArrow == null) {
        break missingId;
      }

      id = R.id.ivHistoryArrow;
      ImageView ivHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryArrow == null) {
        break missingId;
      }

      id = R.id.llBaseInfo;
      View llBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoView == null) {
        break missingId;
      }
      // The view found under llBaseInfo is bound as the included layout. That nested bind checks
      // its own children and throws its own NullPointerException if one of them is missing.
      EmrLayoutBaseInfoBinding llBaseInfo = EmrLayoutBaseInfoBinding.bind(llBaseInfoView);

      id = R.id.llBaseInfoTitle;
      LinearLayout llBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.llCurrent;
      View llCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentView == null) {
        break missingId;
      }
      EmrLayoutDetailCurrentBinding llCurrent = EmrLayoutDetailCurrentBinding.bind(llCurrentView);

      id = R.id.llCurrentTitle;
      LinearLayout llCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTitle == null) {
        break missingId;
      }

      id = R.id.llHistory;
      View llHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryView == null) {
        break missingId;
      }
      EmrLayoutDetailHistoryBinding llHistory = EmrLayoutDetailHistoryBinding.bind(llHistoryView);

      id = R.id.llHistoryTitle;
      LinearLayout llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvBaseInfoExpand;
      TextView tvBaseInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoExpand == null) {
        break missingId;
      }

      id = R.id.tvCurrentExpand;
      TextView tvCurrentExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExpand == null) {
        break missingId;
      }

      id = R.id.tvHistoryExpand;
      TextView tvHistoryExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryExpand == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new EmrActivityDetailBinding((LinearLayout) rootView, ivBaseInfoArrow, ivCurrentArrow, ivHistoryArrow, llBaseInfo, llBaseInfoTitle, llCurrent, llCurrentTitle, llHistory, llHistoryTitle, tvBaseInfoExpand, tvCurrentExpand, tvHistoryExpand);
    }
    // Reached only by a break. getResourceName turns the id into its full name in the form
    // package:id/name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
