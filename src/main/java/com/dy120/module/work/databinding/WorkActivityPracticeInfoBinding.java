/*
 * Wraps the views of the work_activity_practice_info layout in one object, so callers reach its
 * fourteen child views as typed final fields instead of looking them up by id. Either inflate
 * overload builds the layout and hands its root to bind. bind is also the entry point when the
 * layout was inflated elsewhere. It looks up every required id beneath the root and fails on the
 * first one that is absent, so a constructed instance always holds non-null references. The class
 * keeps no state beyond these references, which all belong to one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.work.R;

public final class WorkActivityPracticeInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the ids they are bound from: this one comes from R.id.clAuditState,
   * auditStateIcon from R.id.ivAuditState, and each TextView from the matching tv-prefixed id.
   */
  @NonNull
  public final ConstraintLayout auditStateLayout;

  @NonNull
  public final ImageView auditStateIcon;

  @NonNull
  public final ImageView hisLogo;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView auditDesc;

  @NonNull
  public final TextView auditState;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView hisName;

  @NonNull
  public final TextView personalProfile;

  @NonNull
  public final TextView skilledDesc;

  @NonNull
  public final TextView workHisName;

  @NonNull
  public final TextView workTitle;

  /**
   * Stores references only and does no lookup or checks of its own, so callers normally go through
   * bind, which ensures every argument is non-null.
   */
  public WorkActivityPracticeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout auditStateLayout, @NonNull ImageView auditStateIcon,
      @NonNull ImageView hisLogo, @NonNull TextView address, @NonNull TextView addressDetail,
      @NonNull TextView auditDesc, @NonNull TextView auditState, @NonNull TextView departmentName,
      @NonNull TextView edit, @NonNull TextView hisName, @NonNull TextView personalProfile,
      @NonNull TextView skilledDesc, @NonNull TextView workHisName, @NonNull TextView workTitle) {
    this.rootView = rootView;
    this.auditStateLayout = auditStateLayout;
    this.auditStateIcon = auditStateIcon;
    this.hisLogo = hisLogo;
    this.address = address;
    this.addressDetail = addressDetail;
    this.auditDesc = auditDesc;
    this.auditState = auditState;
    this.departmentName = departmentName;
    this.edit = edit;
    this.hisName = hisName;
    this.personalProfile = personalProfile;
    this.skilledDesc = skilledDesc;
    this.workHisName = workHisName;
    this.workTitle = workTitle;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, for use as a content view or to add
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WorkActivityPracticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityPracticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the view is added by hand below before binding.
    View root = inflater.inflate(R.layout.work_activity_practice_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityPracticeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id before looking it up, so when a lookup returns null and breaks out,
    // id still names the missing view. For example, if tvEdit is absent, the eight lookups before
    // it succeed and the error names that id.
    missingId: {
      id = R.id.clAuditState;
      // ViewBindings.findChildViewById searches the root's descendants for the id; a null here
      // means the layout lacks that view.
      ConstraintLayout auditStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditStateLayout == null) {
        break missingId;
      }

      id = R.id.ivAuditState;
      ImageView auditStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (auditStateIcon == null) {
        break missingId;
      }

      id = R.id.ivHisLogo;
      ImageView hisLogo = ViewBindings.findChildViewById(rootView, id);
      if (hisLogo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.tvAuditDesc;
      TextView auditDesc = ViewBindings.findChildViewById(rootView, id);
      if (auditDesc == null) {
        break missingId;
      }

      id = R.id.tvAuditState;
      TextView auditState = ViewBindings.findChildViewById(rootView, id);
      if (auditState == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tvHisName;
      TextView hisName = ViewBindings.findChildViewById(rootView, id);
      if (hisName == null) {
        break missingId;
      }

      id = R.id.tvPersonalProfile;
      TextView personalProfile = ViewBindings.findChildViewById(rootView, id);
      if (personalProfile == null) {
        break missingId;
      }

      id = R.id.tvSkilledDesc;
      TextView skilledDesc = ViewBindings.findChildViewById(rootView, id);
      if (skilledDesc == null) {
        break missingId;
      }

      id = R.id.tvWorkHisName;
      TextView workHisName = ViewBindings.findChildViewById(rootView, id);
      if (workHisName == null) {
        break missingId;
      }

      id = R.id.tvWorkTitle;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed; a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-id error.
      return new WorkActivityPracticeInfoBinding((LinearLayout) rootView, auditStateLayout,
          auditStateIcon, hisLogo, address, addressDetail, auditDesc, auditState, departmentName,
          edit, hisName, personalProfile, skilledDesc, workHisName, workTitle);
    }
    // Reached only through a break; the resource name of the failed id becomes the message, so the
    // error reports only the first missing view, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
