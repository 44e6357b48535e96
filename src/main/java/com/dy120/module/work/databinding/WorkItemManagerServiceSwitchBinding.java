/*
 * Binds the work_item_manager_service_switch layout, whose root is a ConstraintLayout. It exposes
 * a divider, a SwitchView with its title, a description, a service name and a nested LinearLayout.
 * The inflate overloads build the tree and pass its root to bind, which resolves six ids in a
 * fixed order and throws on the first missing one. An instance is built only once all six are
 * found, so its fields are never null.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.SwitchView;
import com.dy120.module.work.R;

public final class WorkItemManagerServiceSwitchBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's top element must be one, unlike the
   * LinearLayout root of WorkItemManagerServiceBinding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Bound from R.id.switchTv; workLayout below likewise comes from R.id.workLinearlayout, so field
   * and id names do not match.
   */
  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LinearLayout workLayout;

  public WorkItemManagerServiceSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView switchTitle, @NonNull SwitchView switchView,
      @NonNull TextView desc, @NonNull TextView serviceName, @NonNull LinearLayout workLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchTitle = switchTitle;
    this.switchView = switchView;
    this.desc = desc;
    this.serviceName = serviceName;
    this.workLayout = workLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemManagerServiceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only during inflation; when attachToParent is true it must be
   * non-null, since the root is then added to it directly.
   */
  @NonNull
  public static WorkItemManagerServiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_manager_service_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemManagerServiceSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run divider, switchTv, switchView, tvDesc, tvServiceName, workLinearlayout; a layout
    // missing both tvDesc and workLinearlayout reports tvDesc only.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switchTv;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.workLinearlayout;
      LinearLayout workLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six views are found; a root of another
      // type throws ClassCastException here.
      return new WorkItemManagerServiceSwitchBinding((ConstraintLayout) rootView, divider,
          switchTitle, switchView, desc, serviceName, workLayout);
    }
    // Reached only by a break, with id holding the first view not found; its resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
