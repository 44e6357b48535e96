/*
 * Binds the order_item_receive_list layout. inflate creates the views, and bind fetches nine
 * required children by id in a fixed order and passes them, with the root LinearLayout, to the
 * constructor. The constructor's public final fields then give typed access to each of them.
 * ivPortrait is typed as CircleImageView, an ImageView subclass from the hdodenhof library, so the
 * view with that id must be of that class. Any missing child makes bind throw instead of returning
 * a partly filled object.
 */
package com.dy120.module.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.orders.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderItemReceiveListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefuse;

  /**
   * The constructor stores the views as given and checks nothing; bind is the path that guarantees
   * each one is non-null.
   */
  public OrderItemReceiveListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull CircleImageView ivPortrait, @NonNull TextView tvAge, @NonNull TextView tvCountdown,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvPatientName,
      @NonNull TextView tvReceive, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.tvAge = tvAge;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPatientName = tvPatientName;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its own layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_receive_list, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemReceiveListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so if both tvDate and tvRefuse are
    // absent, only tvDate is reported.
    missingId: {
      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new OrderItemReceiveListBinding((LinearLayout) rootView, ivGender, ivPortrait, tvAge,
          tvCountdown, tvDate, tvDesc, tvPatientName, tvReceive, tvRefuse);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry, which ends in
    // id/tvAge when tvAge was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
