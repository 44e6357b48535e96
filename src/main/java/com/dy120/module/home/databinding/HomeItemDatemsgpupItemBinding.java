/*
 * Holds typed fields for the home_item_datemsgpup_item layout: a LinearLayout root with an
 * ImageView named close, a TextView named confirm, and four RecyclerViews named for start and end
 * hours and minutes. inflate builds the tree and passes it to bind, which finds the six required
 * views in a fixed order and throws with the resource name of the first missing one. All fields
 * are final, so the binding stays tied to one tree.
 */
package com.dy120.module.home.databinding;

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

import com.dy120.module.home.R;

public final class HomeItemDatemsgpupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView hourEnd;

  @NonNull
  public final RecyclerView hourStart;

  @NonNull
  public final RecyclerView minuteEnd;

  @NonNull
  public final RecyclerView minuteStart;

  /**
   * Assigns the arguments with no checks; note that the parameters run hourEnd before hourStart
   * and minuteEnd before minuteStart, so a direct caller must keep that order.
   */
  public HomeItemDatemsgpupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull RecyclerView hourEnd, @NonNull RecyclerView hourStart,
      @NonNull RecyclerView minuteEnd, @NonNull RecyclerView minuteStart) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.minuteEnd = minuteEnd;
    this.minuteStart = minuteStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDatemsgpupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDatemsgpupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater returns the layout root itself, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.home_item_datemsgpup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDatemsgpupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when, say, close and confirm are found but hourEnd
    // is not, id is R.id.hourEnd at the break and the lookups after it are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hourEnd;
      RecyclerView hourEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.hourStart;
      RecyclerView hourStart = ViewBindings.findChildViewById(rootView, id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.minuteEnd;
      RecyclerView minuteEnd = ViewBindings.findChildViewById(rootView, id);
      if (minuteEnd == null) {
        break missingId;
      }

      id = R.id.minuteStart;
      RecyclerView minuteStart = ViewBindings.findChildViewById(rootView, id);
      if (minuteStart == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new HomeItemDatemsgpupItemBinding((LinearLayout) rootView, close, confirm, hourEnd,
          hourStart, minuteEnd, minuteStart);
    }
    // The resource name of the missing id makes the message readable; the id comes from whichever
    // step broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
