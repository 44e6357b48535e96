/*
 * Binds an exam_item_template row: a LinearLayout root with add and expand icons, a child
 * container, a nested RecyclerView and count, name and price text views. inflate turns the layout
 * into views and hands the root to bind, and callers with an existing view call bind themselves.
 * bind resolves the seven IDs in the order the fields are declared and constructs the binding only
 * once the last one, tvPrice, is found. A missing ID stops the search and raises a
 * NullPointerException naming it.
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
 * Holds the views of exam_item_template: one exam template with its nested items. Every field is
 * non-null when built through bind.
 */
public final class ExamItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Looked up as a LinearLayout; bind throws ClassCastException if the view under llChild is of
   * another class.
   */
  @NonNull
  public final LinearLayout llChild;

  /**
   * Exposed as is; this class sets no adapter, layout manager or data on it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ExamItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llChild, @NonNull RecyclerView rvChild,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivExpand = ivExpand;
    this.llChild = llChild;
    this.rvChild = rvChild;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_item_template, parent, false);
    // If the flag is true with a null parent, addView is called on null, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamItemTemplateBinding bind(@NonNull View rootView) {
    // For a row lacking llChild, lookups stop at the third ID and this holds R.id.llChild.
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

      id = R.id.llChild;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of the same type,
      // such as tvName and tvPrice, would still compile but fill the wrong fields.
      return new ExamItemTemplateBinding((LinearLayout) rootView, ivAdd, ivExpand, llChild, rvChild,
          tvCount, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
