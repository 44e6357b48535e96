/*
 * Gives typed access to the views of the work_activity_introduction_skilled layout: two text
 * inputs, their limit labels, a back icon, submit and title text. Inflation ends in bind, which
 * resolves seven children by id in a fixed order and throws a NullPointerException naming the
 * first missing id. getRoot exposes the LinearLayout root.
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

public final class WorkActivityIntroductionSkilledBinding implements ViewBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText introductionEdit;

  @NonNull
  public final TextView introductionLimitText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText skilledEdit;

  @NonNull
  public final TextView skilledLimitText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * The two EditTexts and the four TextViews share types, so argument order alone decides which
   * view each field gets; bind must keep this order.
   */
  public WorkActivityIntroductionSkilledBinding(@NonNull LinearLayout root, @NonNull EditText introductionEdit, @NonNull EditText skilledEdit, @NonNull ImageView backIcon, @NonNull TextView introductionLimitText, @NonNull TextView skilledLimitText, @NonNull TextView submitText, @NonNull TextView titleText) {
    this.root = root;
    this.introductionEdit = introductionEdit;
    this.skilledEdit = skilledEdit;
    this.backIcon = backIcon;
    this.introductionLimitText = introductionLimitText;
    this.skilledLimitText = skilledLimitText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @NonNull
  public static WorkActivityIntroductionSkilledBinding bind(@NonNull View view) {
    // editText1 is the etIntroduction view and editText is etSkilled; they map to introductionEdit
    // and skilledEdit through the constructor order.
    int i = R.id.etIntroduction;
    EditText editText1 = (EditText)ViewBindings.findChildViewById(view, i);
    if (editText1 != null) {
      i = R.id.etSkilled;
      EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
      if (editText != null) {
        // If ivBack is missing, both EditText lookups have already passed, i now holds ivBack, and
        // the error reports that id.
        i = R.id.ivBack;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
          i = R.id.tvIntroductionLimit;
          TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
          if (textView1 != null) {
            i = R.id.tvSkilledLimit;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
              i = R.id.tvSubmit;
              TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
              if (textView3 != null) {
                i = R.id.tvTitle;
                TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i);
                // Reached only after all seven lookups succeed; the cast of the root throws
                // ClassCastException if it is not a LinearLayout.
                if (textView4 != null)
                  return new WorkActivityIntroductionSkilledBinding((LinearLayout)view, editText1, editText, imageView, textView1, textView2, textView3, textView4); 
              } 
            } 
          } 
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static WorkActivityIntroductionSkilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityIntroductionSkilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; a given parent only shapes its layout params unless
    // attachToParent adds it below.
    View view = inflater.inflate(R.layout.work_activity_introduction_skilled, parent, false);
    // A true attachToParent with a null parent makes addView throw.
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
