/*
 * Binds the diagnosis pop-up layout to typed references for a close icon, a RecyclerView and two
 * text views. inflate builds the tree and passes its root to bind, which finds ivClose, tv_cancel,
 * recyclerView and tv_confirm in that order. bind builds the instance only when all four are
 * present; otherwise it throws, naming the first absent id.
 */
package com.dy120.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.im.R;

/**
 * The diagnosis sheet: its list (rc, R.id.recyclerView), a close icon, and two buttons, "no"
 * (ivNo, R.id.tv_cancel) and "next" (tvNext, R.id.tv_confirm).
 */
public final class ImPopupDiagnosisDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivClose */
  @NonNull
  public final ImageView ivClose;

  /** R.id.tv_cancel */
  @NonNull
  public final TextView ivNo;

  /** R.id.recyclerView */
  @NonNull
  public final RecyclerView rc;

  /** R.id.tv_confirm */
  @NonNull
  public final TextView tvNext;

  /**
   * Stores the root and the four child references with no checks of its own.
   */
  public ImPopupDiagnosisDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView ivNo, @NonNull RecyclerView rc, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNo = ivNo;
    this.rc = rc;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImPopupDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPopupDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent so layout params are still set; the addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.im_popup_diagnosis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPopupDiagnosisDetailBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under R.id.recyclerView must be a RecyclerView, or the cast to the declared type
      // throws ClassCastException.
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ImPopupDiagnosisDetailBinding((LinearLayout) rootView, ivClose, ivNo, rc, tvNext);
    }
    // id holds the failed lookup; for example, with ivClose and tv_cancel found but no
    // recyclerView, the message names recyclerView and tv_confirm is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
