/*
 * Binds the views of emr_activity_edit to typed fields for the edit screen. inflate creates the
 * layout and hands its root to bind. bind looks up every required child in a fixed order and binds
 * the three included sections, base info, current and history, through their own binding classes.
 * It then passes all the views to the constructor. A single missing view makes bind throw, so a
 * returned binding always has every field set.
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
 * Binding for emr_activity_edit: the same three foldable sections as the detail page, with the
 * editable history and admission layouts, and the bottom bar of save and submit buttons.
 */
public final class EmrActivityEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseInfoArrow;

  @NonNull
  public final ImageView ivCurrentArrow;

  @NonNull
  public final ImageView ivHistoryArrow;

  /**
   * The base info section reuses the same binding class as the detail screen, so both screens need
   * the same views inside that included layout.
   */
  @NonNull
  public final EmrLayoutBaseInfoBinding layoutBaseInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Unlike the detail screen, the current and history sections here use the edit variants of their
   * layouts.
   */
  @NonNull
  public final EmrLayoutEditCurrentBinding layoutCurrent;

  @NonNull
  public final EmrLayoutEditHistoryBinding layoutHistory;

  @NonNull
  public final LinearLayout llBaseInfoTitle;

  @NonNull
  public final LinearLayout llCurrentTitle;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final TextView tvBaseInfoExpand;

  @NonNull
  public final TextView tvCurrentExpand;

  @NonNull
  public final TextView tvHistoryExpand;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores each view once. bind passes them in after checking that none is null.
   */
  public EmrActivityEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseInfoArrow, @NonNull ImageView ivCurrentArrow, @NonNull ImageView ivHistoryArrow, @NonNull EmrLayoutBaseInfoBinding layoutBaseInfo, @NonNull LinearLayout layoutBottom, @NonNull EmrLayoutEditCurrentBinding layoutCurrent, @NonNull EmrLayoutEditHistoryBinding layoutHistory, @NonNull LinearLayout llBaseInfoTitle, @NonNull LinearLayout llCurrentTitle, @NonNull LinearLayout llHistoryTitle, @NonNull TextView tvBaseInfoExpand, @NonNull TextView tvCurrentExpand, @NonNull TextView tvHistoryExpand, @NonNull TextView tvSave, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBaseInfoArrow = ivBaseInfoArrow;
    this.ivCurrentArrow = ivCurrentArrow;
    this.ivHistoryArrow = ivHistoryArrow;
    this.layoutBaseInfo = layoutBaseInfo;
    this.layoutBottom = layoutBottom;
    this.layoutCurrent = layoutCurrent;
    this.layoutHistory = layoutHistory;
    this.llBaseInfoTitle = llBaseInfoTitle;
    this.llCurrentTitle = llCurrentTitle;
    this.llHistoryTitle = llHistoryTitle;
    this.tvBaseInfoExpand = tvBaseInfoExpand;
    this.tvCurrentExpand = tvCurrentExpand;
    this.tvHistoryExpand = tvHistoryExpand;
    this.tvSave = tvSave;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view passed to bind, returned so a screen can set it as its content view.
    return rootView;
  }

  @NonNull
  public static EmrActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A
    // non-null parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.emr_activity_edit, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrActivityEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails and breaks out, it holds the id that
    // failed.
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

      id = R.id.layoutBaseInfo;
      View layoutBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseInfoView == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining lookups. A view missing inside the
      // include makes the nested bind throw, even if views later in this list are also missing.
      EmrLayoutBaseInfoBinding layoutBaseInfo = EmrLayoutBaseInfoBinding.bind(layoutBaseInfoView);

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCurrent;
      View layoutCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentView == null) {
        break missingId;
      }
      EmrLayoutEditCurrentBinding layoutCurrent = EmrLayoutEditCurrentBinding.bind(layoutCurrentView);

      id = R.id.layoutHistory;
      View layoutHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryView == null) {
        break missingId;
      }
      EmrLayoutEditHistoryBinding layoutHistory = EmrLayoutEditHistoryBinding.bind(layoutHistoryView);

      id = R.id.llBaseInfoTitle;
      LinearLayout llBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.llCurrentTitle;
      LinearLayout llCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTitle == null) {
        break missingId;
      }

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

      // The save and submit buttons are looked up last, so when several views are missing, one
      // checked earlier is the one reported.
      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new EmrActivityEditBinding((LinearLayout) rootView, ivBaseInfoArrow, ivCurrentArrow, ivHistoryArrow, layoutBaseInfo, layoutBottom, layoutCurrent, layoutHistory, llBaseInfoTitle, llCurrentTitle, llHistoryTitle, tvBaseInfoExpand, tvCurrentExpand, tvHistoryExpand, tvSave, tvSubmit);
    }
    // Reached only through a break. The id is turned into its resource name, package:id/name, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
