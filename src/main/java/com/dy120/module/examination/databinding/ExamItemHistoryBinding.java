/*
 * Binds an exam_item_history row: a LinearLayout root with two icons, an expand container, a
 * nested RecyclerView and three text views. inflate builds the tree from the layout and then
 * defers to bind, which looks up the seven IDs in order and constructs the object only when every
 * one resolves. The first missing ID ends the lookups with a NullPointerException naming it. The
 * binding sets no adapter or layout manager on rvChild; it only hands the view over.
 */
package com.dy120.module.examination.databinding;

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

import com.dy120.module.examination.R;

/**
 * Holds the views of exam_item_history: one earlier order with its nested items. Every field is
 * non-null when built through bind.
 */
public final class ExamItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  /**
   * A RecyclerView nested in the row; each binding holds the one found under rvChild within its
   * own root only.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctor;

  private ExamItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llExpand, @NonNull RecyclerView rvChild,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvDoctor) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.rvChild = rvChild;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDoctor = tvDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamItemHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; if tvDoctor alone were missing, six lookups succeed and this
    // ends at R.id.tvDoctor.
    int id;
    // A missing view leaves the block by break and ends in the exception below.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast still fails unless
      // the root is a LinearLayout.
      return new ExamItemHistoryBinding((LinearLayout) rootView, ivAdd, ivExpand, llExpand, rvChild,
          tvCount, tvDate, tvDoctor);
    }
    // getResources comes from the root view, so the name is resolved with the resources of the
    // context the view belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
