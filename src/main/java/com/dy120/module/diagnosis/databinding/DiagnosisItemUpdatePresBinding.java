/*
 * Holds typed references to the views of the diagnosis_item_update_pres layout: the ivChecked
 * image, four text views and the LinearLayout root. inflate builds the tree from that layout and
 * passes the root to bind. bind resolves all five children and throws a NullPointerException
 * naming the first one that is absent, so a holder is only made when every field is non-null.
 */
package com.dy120.module.diagnosis.databinding;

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

import com.dy120.module.diagnosis.R;

public final class DiagnosisItemUpdatePresBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvAuditState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  public DiagnosisItemUpdatePresBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvAuditState, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvAuditState = tvAuditState;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisItemUpdatePresBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the XML layout_ attributes of the root are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisItemUpdatePresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams that match that container, even
    // though attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.diagnosis_item_update_pres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisItemUpdatePresBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Example: if tvContent and tvDate are both missing, the tvContent check breaks first, so
      // the message names tvContent and tvDate is never looked up.
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvAuditState;
      TextView tvAuditState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new DiagnosisItemUpdatePresBinding((LinearLayout) rootView, ivChecked, tvAuditState,
          tvContent, tvDate, tvType);
    }
    // getResourceName gives the package:type/entry form, so the message names the view by its XML
    // id rather than by the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
