/*
 * Gives typed access to the views of the work_activity_ca_auth layout. Callers either inflate the
 * layout through an inflate overload, which ends in bind, or hand an existing root to bind
 * directly. bind looks up ten required children by id and stops with a NullPointerException naming
 * the first one it cannot find. getRoot returns the LinearLayout root.
 */
package com.dy120.module.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.work.R;

public final class WorkActivityCaAuthBinding implements ViewBinding {
  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView expirationDateText;

  @NonNull
  public final LinearLayout expirationDateLayout;

  @NonNull
  public final LinearLayout operationCaLayout;

  @NonNull
  public final LinearLayout refreshSignLayout;

  /**
   * The outermost view, which bind takes from its argument by cast rather than by id lookup,
   * unlike every other field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView caNameText;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RelativeLayout signImageLayout;

  @NonNull
  public final TextView signNameText;

  @NonNull
  public final TextView updateCaText;

  /**
   * Parameter order differs from field order, and four TextViews and four LinearLayouts share a
   * type, so swapped arguments still compile but bind the wrong views.
   */
  public WorkActivityCaAuthBinding(@NonNull LinearLayout root, @NonNull ImageView signImage, @NonNull LinearLayout expirationDateLayout, @NonNull LinearLayout operationCaLayout, @NonNull LinearLayout refreshSignLayout, @NonNull LinearLayout signLayout, @NonNull RelativeLayout signImageLayout, @NonNull TextView caNameText, @NonNull TextView expirationDateText, @NonNull TextView signNameText, @NonNull TextView updateCaText) {
    this.root = root;
    this.signImage = signImage;
    this.expirationDateLayout = expirationDateLayout;
    this.operationCaLayout = operationCaLayout;
    this.refreshSignLayout = refreshSignLayout;
    this.signLayout = signLayout;
    this.signImageLayout = signImageLayout;
    this.caNameText = caNameText;
    this.expirationDateText = expirationDateText;
    this.signNameText = signNameText;
    this.updateCaText = updateCaText;
  }

  @NonNull
  public static WorkActivityCaAuthBinding bind(@NonNull View view) {
    // i holds the id of the latest lookup, so falling out of the nested ifs leaves i on the
    // missing view; for example, if llSign is absent, ivSign through llRefreshSign succeed and the
    // error names llSign.
    int i = R.id.ivSign;
    // findChildViewById searches the views under the root, not the root itself, and returns null
    // when no such id exists there.
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
    if (imageView != null) {
      i = R.id.llExpirationDate;
      LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, i);
      if (linearLayout1 != null) {
        i = R.id.llOperationCA;
        LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, i);
        if (linearLayout2 != null) {
          i = R.id.llRefreshSign;
          LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, i);
          if (linearLayout3 != null) {
            i = R.id.llSign;
            LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(view, i);
            if (linearLayout4 != null) {
              i = R.id.rlSignImage;
              RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, i);
              if (relativeLayout != null) {
                i = R.id.tvCaName;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView1 != null) {
                  i = R.id.tvExpirationDate;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                  if (textView2 != null) {
                    i = R.id.tvSignName;
                    TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                      i = R.id.tvUpdateCA;
                      TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i);
                      // Reached only when all ten lookups succeed; the cast throws
                      // ClassCastException if the root is not a LinearLayout.
                      if (textView4 != null)
                        return new WorkActivityCaAuthBinding((LinearLayout)view, imageView, linearLayout1, linearLayout2, linearLayout3, linearLayout4, relativeLayout, textView1, textView2, textView3, textView4); 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Converts the numeric id to its resource name so the message shows a readable id.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static WorkActivityCaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityCaAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent still supplies layout params,
    // and attaching happens separately below.
    View view = inflater.inflate(R.layout.work_activity_ca_auth, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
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
