/*
 * Wraps the views of the home_activity_account_security layout: a LinearLayout root with four
 * LinearLayout rows and two TextViews, kept in public final fields. inflate creates the tree and
 * hands its root to bind, and bind checks that each view exists and has the declared type before
 * it calls the constructor. Any missing id ends bind with a NullPointerException naming that id.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBindWechatAccount;

  @NonNull
  public final LinearLayout llCloseAccount;

  @NonNull
  public final LinearLayout llModifyMobileNum;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Stores the references as given with no checks, so a binding built directly can hold nulls
   * despite the annotations, while one built by bind cannot.
   */
  public HomeActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBindWechatAccount, @NonNull LinearLayout llCloseAccount,
      @NonNull LinearLayout llModifyMobileNum, @NonNull LinearLayout llModifyPassword,
      @NonNull TextView tvMobileNum, @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.llBindWechatAccount = llBindWechatAccount;
    this.llCloseAccount = llCloseAccount;
    this.llModifyMobileNum = llModifyMobileNum;
    this.llModifyPassword = llModifyPassword;
    this.tvMobileNum = tvMobileNum;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false gives the root LayoutParams that fit that
    // parent, yet still returns the root itself for bind.
    View root = inflater.inflate(R.layout.home_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llBindWechatAccount;
      // findChildViewById is generic, so a view of another type under this id throws
      // ClassCastException at this assignment instead of returning null.
      LinearLayout llBindWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (llBindWechatAccount == null) {
        break missingId;
      }

      id = R.id.llCloseAccount;
      LinearLayout llCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCloseAccount == null) {
        break missingId;
      }

      id = R.id.llModifyMobileNum;
      LinearLayout llModifyMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (llModifyMobileNum == null) {
        break missingId;
      }

      id = R.id.llModifyPassword;
      LinearLayout llModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.tvMobileNum;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tvWechatName;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two LinearLayout
      // arguments would still compile.
      return new HomeActivityAccountSecurityBinding((LinearLayout) rootView, llBindWechatAccount,
          llCloseAccount, llModifyMobileNum, llModifyPassword, tvMobileNum, tvWechatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
