/*
 * Binds the work_item_manager_service layout, giving typed access to a divider view and two text
 * views for a service name and status under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind looks up the three ids in order and throws on the first one absent, so
 * every field of a built instance is non-null.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.work.R;

public final class WorkItemManagerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class placed under R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceStatus;

  public WorkItemManagerServiceBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView serviceName, @NonNull TextView serviceStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.serviceName = serviceName;
    this.serviceStatus = serviceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemManagerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating; the root is added to it afterwards when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WorkItemManagerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_item_manager_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemManagerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set just before each lookup, a break leaves the missing view's id in it. If
    // tvServiceStatus alone is absent, the first two lookups succeed and that id is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      TextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded, so a wrong root type surfaces
      // as ClassCastException.
      return new WorkItemManagerServiceBinding((LinearLayout) rootView, divider, serviceName,
          serviceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
