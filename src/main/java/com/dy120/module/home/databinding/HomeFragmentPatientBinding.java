/*
 * Gives typed access to the home_fragment_patient layout: a LinearLayout root holding one
 * ImageView and a LinearLayout named for adding a group, plus two RecyclerViews. inflate builds
 * the tree and hands it to bind, which finds the four required views in order and throws with the
 * first missing id's resource name. The fields are final, so the binding stays tied to the tree it
 * was created from.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

public final class HomeFragmentPatientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddGroup;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvLatelyPatient;

  /**
   * Plain field assignment with no checks; bind is the path that checks that each view exists
   * before calling this.
   */
  public HomeFragmentPatientBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llAddGroup, @NonNull RecyclerView rvGroup,
      @NonNull RecyclerView rvLatelyPatient) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llAddGroup = llAddGroup;
    this.rvGroup = rvGroup;
    this.rvLatelyPatient = rvLatelyPatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done explicitly, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentPatientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id of the view being looked up, so a break hands the failure path the
    // exact missing id, such as R.id.rvGroup when only ivSearch and llAddGroup were found.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llAddGroup;
      LinearLayout llAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAddGroup == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rvLatelyPatient;
      RecyclerView rvLatelyPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvLatelyPatient == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeFragmentPatientBinding((LinearLayout) rootView, ivSearch, llAddGroup, rvGroup,
          rvLatelyPatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
