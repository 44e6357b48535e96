/*
 * Holds typed references to the views of the schedule_popup_refusal_diagnosis layout: a
 * LinearLayout root containing a ConstraintLayout, an EditText, an ImageView, a RecyclerView and
 * three TextViews. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each of the seven child ids in order and either builds an instance or throws a
 * NullPointerException naming the first id missing. The constructor stores the views unchanged in
 * final fields.
 */
package com.dy120.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.schedule.R;

public final class SchedulePopupRefusalDiagnosisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout reasonLayout;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView limit;

  public SchedulePopupRefusalDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout reasonLayout, @NonNull EditText reasonInput,
      @NonNull ImageView closeIcon, @NonNull RecyclerView recyclerView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView limit) {
    this.rootView = rootView;
    this.reasonLayout = reasonLayout;
    this.reasonInput = reasonInput;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.limit = limit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulePopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulePopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as this layout's root; the parent only
    // shapes its layout params until addView runs below.
    View root = inflater.inflate(R.layout.schedule_popup_refusal_diagnosis, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulePopupRefusalDiagnosisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clReason;
      // Each view is typed by the variable it is assigned to, so an id found on a view of a
      // different class fails with ClassCastException rather than reaching the missing-id path.
      ConstraintLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must itself be a LinearLayout for
      // the cast to hold.
      return new SchedulePopupRefusalDiagnosisBinding((LinearLayout) rootView, reasonLayout,
          reasonInput, closeIcon, recyclerView, cancel, confirm, limit);
    }
    // Example: with tvConfirm absent, id equals R.id.tvConfirm, and tvLimit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
