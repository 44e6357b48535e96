/*
 * Binds the work_item_illness_label2 layout, a LinearLayout root holding a delete icon and a label
 * text, so code can use both views through final fields. inflate creates the layout and delegates
 * to bind, which requires both ids and throws naming the first one it cannot find.
 */
package com.dy120.module.work.databinding;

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

import com.dy120.module.work.R;

public final class WorkItemIllnessLabel2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView labelName;

  /**
   * Keeps the given references as they are; bind is what ensures they are non-null.
   */
  public WorkItemIllnessLabel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemIllnessLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked, so parent must not
   * be null in that case.
   */
  @NonNull
  public static WorkItemIllnessLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_illness_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemIllnessLabel2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivDelete is resolved before labelName, so a layout missing both reports ivDelete.
    missingId: {
      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, so a root of another type fails with
      // ClassCastException, not the missing-id message.
      return new WorkItemIllnessLabel2Binding((LinearLayout) rootView, deleteIcon, labelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
