/*
 * Binds the pres_item_template layout: a LinearLayout root plus nine children, including a
 * RecyclerView and two nested LinearLayouts. inflate builds the tree from
 * R.layout.pres_item_template and passes it to bind, which resolves each child by id. The binding
 * is constructed only when all children are found; a missing child ends in a NullPointerException
 * naming that id.
 */
package com.dy120.module.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.prescription.R;

public final class PresItemTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llEditTemplate;

  /**
   * Only the RecyclerView reference is kept here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvAddAll;

  @NonNull
  public final TextView tvTemplateChildCount;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final View viewAddedFlag;

  /**
   * Stores the views exactly as given; bind is the path that checks them, so calling this directly
   * skips the id checks.
   */
  public PresItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llEditTemplate, @NonNull RecyclerView rvChild,
      @NonNull TextView tvAddAll, @NonNull TextView tvTemplateChildCount,
      @NonNull TextView tvTemplateName, @NonNull View viewAddedFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivExpand = ivExpand;
    this.llChild = llChild;
    this.llEditTemplate = llEditTemplate;
    this.rvChild = rvChild;
    this.tvAddAll = tvAddAll;
    this.tvTemplateChildCount = tvTemplateChildCount;
    this.tvTemplateName = tvTemplateName;
    this.viewAddedFlag = viewAddedFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root's layout params are not
   * derived from any container.
   */
  @NonNull
  public static PresItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false and adds the root explicitly afterwards, so the same bind
   * call runs whether or not the view ends up in parent.
   */
  @NonNull
  public static PresItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresItemTemplateBinding bind(@NonNull View rootView) {
    // Each step records the id before searching, so the labeled break leaves id pointing at the
    // failed lookup. divider is checked first, so a layout without divider fails there even if
    // later children are also absent.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.llChild;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.llEditTemplate;
      LinearLayout llEditTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llEditTemplate == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvAddAll;
      TextView tvAddAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAll == null) {
        break missingId;
      }

      id = R.id.tvTemplateChildCount;
      TextView tvTemplateChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateChildCount == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.viewAddedFlag;
      View viewAddedFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewAddedFlag == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new PresItemTemplateBinding((LinearLayout) rootView, divider, ivExpand, llChild,
          llEditTemplate, rvChild, tvAddAll, tvTemplateChildCount, tvTemplateName, viewAddedFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
