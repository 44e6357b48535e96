/*
 * Gives typed access to the views of the pres_activity_modify_template layout. The inflate
 * overloads build the tree from that layout and delegate to bind. bind fetches six child views by
 * id in a fixed order and, if all of them exist, wraps them with the LinearLayout root in a new
 * instance. A missing id ends the lookups and is reported through a NullPointerException carrying
 * its resource name.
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

public final class PresActivityModifyTemplateBinding implements ViewBinding {
  /**
   * The top view passed to bind; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditTemplateName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * Takes the views as given; only bind checks them for null first.
   */
  public PresActivityModifyTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditTemplateName, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCount, @NonNull TextView tvDelete, @NonNull TextView tvSave,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.ivEditTemplateName = ivEditTemplateName;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so attachToParent is false and the null parent is never dereferenced.
   */
  @NonNull
  public static PresActivityModifyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresActivityModifyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own top view, which bind needs; attaching
    // here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.pres_activity_modify_template, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose top view is a LinearLayout containing these six ids
   * among its descendants.
   */
  @NonNull
  public static PresActivityModifyTemplateBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookups; its id names it in the exception below.
    int id;
    // On break, execution skips the return and continues after the block, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.ivEditTemplateName;
      ImageView ivEditTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTemplateName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout, even after all
      // six lookups succeed.
      return new PresActivityModifyTemplateBinding((LinearLayout) rootView, ivEditTemplateName,
          recyclerView, tvCount, tvDelete, tvSave, tvTemplateName);
    }
    // Turns the failed id into its package:id/name form; for example, if only tvSave were absent,
    // the message would end in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
