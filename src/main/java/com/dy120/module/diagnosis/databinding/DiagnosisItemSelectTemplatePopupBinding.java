/*
 * Wraps the view tree of the diagnosis_item_select_template_popup layout in a holder whose final
 * fields point at its ConstraintLayout root, the ivDelete image, the tvTemplateName text and the
 * viewDivider view. Either inflate overload builds the tree and passes its root to bind, which
 * looks up each required child and constructs the holder. bind can also be called on a tree
 * already inflated from that layout.
 */
package com.dy120.module.diagnosis.databinding;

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

import com.dy120.module.diagnosis.R;

public final class DiagnosisItemSelectTemplatePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final View viewDivider;

  public DiagnosisItemSelectTemplatePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvTemplateName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTemplateName = tvTemplateName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisItemSelectTemplatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisItemSelectTemplatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so this returns the layout's own top view rather than
    // parent. Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.diagnosis_item_select_template_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisItemSelectTemplatePopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Children are looked up in a fixed order and the first null breaks out, which skips
    // construction so the code after the block reports that view.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here; any other top view makes this cast throw
      // ClassCastException.
      return new DiagnosisItemSelectTemplatePopupBinding((ConstraintLayout) rootView, ivDelete,
          tvTemplateName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
