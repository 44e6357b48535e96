/*
 * Binds the work_item_illness_label layout, exposing an add icon, a delete icon, the label text
 * and the root as typed fields. Both inflate overloads feed the inflated root to bind, which
 * resolves the three child ids in order and throws naming the first missing one. Unlike the other
 * child fields, container needs no lookup because it is the root itself.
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

public final class WorkItemIllnessLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView labelName;

  /**
   * The same object as rootView, exposed under a second name, so any change made through one is
   * seen through the other.
   */
  @NonNull
  public final LinearLayout container;

  public WorkItemIllnessLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView deleteIcon, @NonNull TextView labelName,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.deleteIcon = deleteIcon;
    this.labelName = labelName;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemIllnessLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must be
   * non-null then.
   */
  @NonNull
  public static WorkItemIllnessLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_illness_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemIllnessLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With both icons present but labelName missing, the first two lookups succeed and the message
    // names labelName.
    missingId: {
      id = R.id.ivAdd;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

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

      // No id is searched for here, so this step cannot take the missing-id path; it fails only
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // rootView and container receive the same object.
      return new WorkItemIllnessLabelBinding((LinearLayout) rootView, addIcon, deleteIcon,
          labelName, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
