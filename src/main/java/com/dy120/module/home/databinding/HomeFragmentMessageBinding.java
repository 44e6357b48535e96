/*
 * Binds the home_fragment_message layout, a ConstraintLayout root with fourteen required children,
 * to typed final fields. The children include a CircleImageView, a CustomerTabLayout, a
 * RecyclerView and a ViewPager2. Either inflate overload creates the view tree and hands it to
 * bind. bind resolves each child by id in field order, throws a NullPointerException naming the
 * first one missing, and otherwise passes all of them to the constructor. getRoot returns the root
 * for the fragment to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.common.widget.CustomerTabLayout;
import com.dy120.module.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeFragmentMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to ConstraintLayout, so a layout root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this declared type. If the view with this id is of a
   * different class, bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final CustomerTabLayout tabLayout;

  @NonNull
  public final TextView tvCareReminders;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorState;

  /**
   * Typed as plain View, as is viewFlag below, so callers get only View methods without a cast.
   */
  @NonNull
  public final View vDoctorState;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Takes fourteen views in the same order as the fields. Several parameters share a type (three
   * ImageViews, two LinearLayouts, three TextViews, two Views), so swapped arguments of the same
   * type compile but bind the wrong views.
   */
  public HomeFragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull ImageView ivQrCode, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvMenu, @NonNull CustomerTabLayout tabLayout,
      @NonNull TextView tvCareReminders, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorState, @NonNull View vDoctorState, @NonNull View viewFlag,
      @NonNull ViewPager2 vpMessage) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llMenu = llMenu;
    this.llMore = llMore;
    this.rvMenu = rvMenu;
    this.tabLayout = tabLayout;
    this.tvCareReminders = tvCareReminders;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorState = tvDoctorState;
    this.vDoctorState = vDoctorState;
    this.viewFlag = viewFlag;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that parent only supplies layout params. The explicit addView
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the shared failure exit. Each null lookup breaks out of it with id
    // still set to the id just searched.
    missingId: {
      // Lookups proceed in field order, so when several views are absent the exception reports
      // only the earliest, starting with ivPortrait.
      id = R.id.ivPortrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCareReminders;
      TextView tvCareReminders = ViewBindings.findChildViewById(rootView, id);
      if (tvCareReminders == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvDoctorState;
      TextView tvDoctorState = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorState == null) {
        break missingId;
      }

      id = R.id.vDoctorState;
      View vDoctorState = ViewBindings.findChildViewById(rootView, id);
      if (vDoctorState == null) {
        break missingId;
      }

      id = R.id.viewFlag;
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.vpMessage;
      ViewPager2 vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views, so every constructor
      // argument is present.
      return new HomeFragmentMessageBinding((ConstraintLayout) rootView, ivPortrait, ivQrCode,
          ivScan, ivSearch, llMenu, llMore, rvMenu, tabLayout, tvCareReminders, tvDoctorName,
          tvDoctorState, vDoctorState, viewFlag, vpMessage);
    }
    // For example, if the first thirteen lookups succeed and vpMessage is not found, the message
    // ends with the resource name of R.id.vpMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
