/*
 * Binds the views of the emr_layout_edit_history layout to typed fields. inflate loads the layout
 * and passes its root to bind, which looks up each required child by ID and builds one holder
 * around them. The root must be a LinearLayout and each of the thirteen child views must be
 * present, or bind throws before any instance exists. Callers then reach the edit fields and their
 * count text views through the public fields, and getRoot returns the top-level view to place on
 * screen.
 */
package com.dy120.module.emr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.emr.R;

public final class EmrLayoutEditHistoryBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the view it receives to LinearLayout only after
   * all child lookups succeed, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the six EditText fields has a TextView with a matching NumText name. That pairing is
   * by name only, and nothing in this class links an edit to its count view.
   */
  @NonNull
  public final EditText checkDescEdit;

  @NonNull
  public final EditText gmHistoryEdit;

  @NonNull
  public final EditText historyEdit;

  @NonNull
  public final EditText illnessEdit;

  @NonNull
  public final EditText menstrualHistoryEdit;

  @NonNull
  public final EditText zdDesEdit;

  @NonNull
  public final LinearLayout menstrualHistoryLayout;

  @NonNull
  public final TextView checkDescNumText;

  @NonNull
  public final TextView gmHistoryNumText;

  @NonNull
  public final TextView historyNumText;

  @NonNull
  public final TextView illnessNumText;

  @NonNull
  public final TextView menstrualHistoryNumText;

  @NonNull
  public final TextView zdDesNumText;

  /**
   * The constructor only stores references. Instances built directly skip the missing-view checks
   * that bind performs.
   */
  public EmrLayoutEditHistoryBinding(@NonNull LinearLayout rootView, @NonNull EditText checkDescEdit,
      @NonNull EditText gmHistoryEdit, @NonNull EditText historyEdit, @NonNull EditText illnessEdit,
      @NonNull EditText menstrualHistoryEdit, @NonNull EditText zdDesEdit,
      @NonNull LinearLayout menstrualHistoryLayout, @NonNull TextView checkDescNumText,
      @NonNull TextView gmHistoryNumText, @NonNull TextView historyNumText,
      @NonNull TextView illnessNumText, @NonNull TextView menstrualHistoryNumText,
      @NonNull TextView zdDesNumText) {
    this.rootView = rootView;
    this.checkDescEdit = checkDescEdit;
    this.gmHistoryEdit = gmHistoryEdit;
    this.historyEdit = historyEdit;
    this.illnessEdit = illnessEdit;
    this.menstrualHistoryEdit = menstrualHistoryEdit;
    this.zdDesEdit = zdDesEdit;
    this.menstrualHistoryLayout = menstrualHistoryLayout;
    this.checkDescNumText = checkDescNumText;
    this.gmHistoryNumText = gmHistoryNumText;
    this.historyNumText = historyNumText;
    this.illnessNumText = illnessNumText;
    this.menstrualHistoryNumText = menstrualHistoryNumText;
    this.zdDesNumText = zdDesNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrLayoutEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and no parent layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrLayoutEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added afterwards. This keeps the returned view
    // as the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.emr_layout_edit_history, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrLayoutEditHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves this block early, skipping the return, with id still holding the lookup
    // that failed. For example, if etHistory is absent, id equals R.id.etHistory at the break and
    // the error names that ID.
    missingId: {
      id = R.id.etCheckDesc;
      // findChildViewById searches the root's descendants for the ID and yields null when no match
      // is found.
      EditText checkDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkDescEdit == null) {
        break missingId;
      }

      id = R.id.etGmHistory;
      EditText gmHistoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (gmHistoryEdit == null) {
        break missingId;
      }

      id = R.id.etHistory;
      EditText historyEdit = ViewBindings.findChildViewById(rootView, id);
      if (historyEdit == null) {
        break missingId;
      }

      id = R.id.etIIllness;
      EditText illnessEdit = ViewBindings.findChildViewById(rootView, id);
      if (illnessEdit == null) {
        break missingId;
      }

      id = R.id.etMenstrualHistory;
      EditText menstrualHistoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (menstrualHistoryEdit == null) {
        break missingId;
      }

      id = R.id.etZdDes;
      EditText zdDesEdit = ViewBindings.findChildViewById(rootView, id);
      if (zdDesEdit == null) {
        break missingId;
      }

      id = R.id.llMenstrualHistory;
      LinearLayout menstrualHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstrualHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tvCheckDescNum;
      TextView checkDescNumText = ViewBindings.findChildViewById(rootView, id);
      if (checkDescNumText == null) {
        break missingId;
      }

      id = R.id.tvGmHistoryNum;
      TextView gmHistoryNumText = ViewBindings.findChildViewById(rootView, id);
      if (gmHistoryNumText == null) {
        break missingId;
      }

      id = R.id.tvHistoryNum;
      TextView historyNumText = ViewBindings.findChildViewById(rootView, id);
      if (historyNumText == null) {
        break missingId;
      }

      id = R.id.tvIIllnessNum;
      TextView illnessNumText = ViewBindings.findChildViewById(rootView, id);
      if (illnessNumText == null) {
        break missingId;
      }

      id = R.id.tvMenstrualHistoryNum;
      TextView menstrualHistoryNumText = ViewBindings.findChildViewById(rootView, id);
      if (menstrualHistoryNumText == null) {
        break missingId;
      }

      id = R.id.tvZdDesNum;
      TextView zdDesNumText = ViewBindings.findChildViewById(rootView, id);
      if (zdDesNumText == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned non-null views, so every field of
      // the new binding is set.
      return new EmrLayoutEditHistoryBinding((LinearLayout) rootView, checkDescEdit, gmHistoryEdit,
          historyEdit, illnessEdit, menstrualHistoryEdit, zdDesEdit, menstrualHistoryLayout,
          checkDescNumText, gmHistoryNumText, historyNumText, illnessNumText,
          menstrualHistoryNumText, zdDesNumText);
    }
    // getResourceName turns the numeric ID into its resource name so the message reads as the
    // layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
