/*
 * Binds the popup layout work_popup_add_illness_tag to typed fields. inflate creates the layout
 * and hands its root to bind. bind looks up five required views in a fixed order and builds the
 * holder. If a view is missing, it throws an exception that names the first id it could not find.
 */
package com.dy120.module.work.databinding;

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

import com.dy120.module.work.R;

/**
 * Holds the views of layout work_popup_add_illness_tag, the bottom sheet that adds and deletes
 * illness tags (AddIllnessTagFragment).
 */
public final class WorkPopupAddIllnessTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView addButton;

  /**
   * Fields are assigned as given; bind is the only caller here, and it passes only non-null views.
   */
  public WorkPopupAddIllnessTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText tagInput, @NonNull ImageView closeIcon,
      @NonNull RecyclerView tagList, @NonNull TextView addButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.tagInput = tagInput;
    this.closeIcon = closeIcon;
    this.tagList = tagList;
    this.addButton = addButton;
  }

  /**
   * Returns the inflated LinearLayout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPopupAddIllnessTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPopupAddIllnessTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs.
    // Attaching to parent happens separately afterwards. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.work_popup_add_illness_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPopupAddIllnessTagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // The code after the block therefore reports exactly that id.
    missingId: {
      id = R.id.btnConfirm;
      // The cancelButton field holds the view whose id is btnConfirm; field names and ids differ
      // throughout this method.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.etTag;
      EditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WorkPopupAddIllnessTagBinding((LinearLayout) rootView, cancelButton, tagInput,
          closeIcon, tagList, addButton);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
