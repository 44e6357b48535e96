/*
 * Gives typed access to the four required children and the LinearLayout root of the
 * work_activity_home_notice layout. The inflate overloads build the view tree and pass it to bind,
 * which checks the ids one by one and throws a NullPointerException naming the first one missing.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.work.R;

public final class WorkActivityHomeNoticeBinding implements ViewBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText noticeEdit;

  @NonNull
  public final TextView noticeLimitText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView submitText;

  /**
   * The EditText comes before the ImageView here, unlike the field order; the two TextViews share
   * a type, so swapping them compiles silently.
   */
  public WorkActivityHomeNoticeBinding(@NonNull LinearLayout root, @NonNull EditText noticeEdit, @NonNull ImageView backIcon, @NonNull TextView noticeLimitText, @NonNull TextView submitText) {
    this.root = root;
    this.noticeEdit = noticeEdit;
    this.backIcon = backIcon;
    this.noticeLimitText = noticeLimitText;
    this.submitText = submitText;
  }

  @NonNull
  public static WorkActivityHomeNoticeBinding bind(@NonNull View view) {
    // Lookups run etNotice, ivBack, tvNoticeLimit, tvSubmit; if tvNoticeLimit is absent, i is left
    // on it and the message names tvNoticeLimit.
    int i = R.id.etNotice;
    EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
    if (editText != null) {
      i = R.id.ivBack;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        i = R.id.tvNoticeLimit;
        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
        if (textView1 != null) {
          i = R.id.tvSubmit;
          TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
          // Only this path returns; any null lookup falls through to the throw below.
          if (textView2 != null)
            return new WorkActivityHomeNoticeBinding((LinearLayout)view, editText, imageView, textView1, textView2); 
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static WorkActivityHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view unattached while a non-null parent still sets its layout
    // params; addView below attaches it when asked.
    View view = inflater.inflate(R.layout.work_activity_home_notice, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }
}
