/*
 * Holds typed references to the three required child views of the home_item_waite_schedule_receive
 * layout. Both inflate overloads create the layout and route its root through bind. bind resolves
 * the portrait, content and unread views in that order, and either returns the filled holder or
 * throws naming the first id it could not find.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeItemWaiteScheduleReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final ImageView portrait;

  public final TextView content;

  public final TextView unread;

  public HomeItemWaiteScheduleReceiveBinding(@NonNull ConstraintLayout rootView,
      ImageView portrait, TextView content, TextView unread) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.content = content;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemWaiteScheduleReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWaiteScheduleReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root rather than the
    // parent. Attaching happens afterwards only on request, and a request to attach with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_waite_schedule_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWaiteScheduleReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id records the current one, so a missing view breaks out
    // with its id still set for the error message.
    missingId: {
      id = R.id.ivPortrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must really be a ConstraintLayout,
      // or the cast throws.
      return new HomeItemWaiteScheduleReceiveBinding((ConstraintLayout) rootView, portrait, content,
          unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
