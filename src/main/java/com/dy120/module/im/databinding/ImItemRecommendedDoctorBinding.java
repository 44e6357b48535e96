/*
 * Binds one doctor row of the recommended-doctor list to typed references for a check image, a
 * portrait and six text views. inflate builds the row's tree from its layout and gives its root to
 * bind, which looks up the eight children in a fixed order. bind returns a new instance only if
 * each lookup finds its view, and throws on the first that does not. A binding from bind therefore
 * holds no null field.
 */
package com.dy120.module.im.databinding;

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

import com.dy120.module.im.R;

/**
 * A doctor row of the recommend-doctor list, with its check mark.
 */
public final class ImItemRecommendedDoctorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** R.id.ivCheck */
  @NonNull
  public final ImageView ivCheck;

  /** R.id.ivPortrait */
  @NonNull
  public final ImageView ivPortrait;

  /** R.id.tvDepName */
  @NonNull
  public final TextView tvDept;

  /** R.id.tvDoctorName */
  @NonNull
  public final TextView tvDoctorName;

  /** R.id.tvOrganName */
  @NonNull
  public final TextView tvOrgan;

  /** R.id.tvDesc */
  @NonNull
  public final TextView tvProfession;

  /** R.id.tvJobTitle */
  @NonNull
  public final TextView tvTitle;

  /** R.id.tvLaveNum */
  @NonNull
  public final TextView tvUsable;

  /**
   * Assigns the nine references as passed, without lookups or null checks.
   */
  public ImItemRecommendedDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull ImageView ivPortrait, @NonNull TextView tvDept, @NonNull TextView tvDoctorName, @NonNull TextView tvOrgan, @NonNull TextView tvProfession, @NonNull TextView tvTitle, @NonNull TextView tvUsable) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPortrait = ivPortrait;
    this.tvDept = tvDept;
    this.tvDoctorName = tvDoctorName;
    this.tvOrgan = tvOrgan;
    this.tvProfession = tvProfession;
    this.tvTitle = tvTitle;
    this.tvUsable = tvUsable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemRecommendedDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemRecommendedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, but the row is added to it only by the addView branch below.
    View root = inflater.inflate(R.layout.im_item_recommended_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemRecommendedDoctorBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends up in the error.
    int id;
    missingId: {
      // The check image is looked up first, so if it is absent, R.id.ivCheck is reported before
      // any other absent child.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrgan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgan == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; a failure here means the seven views before it were all found.
      id = R.id.tvLaveNum;
      TextView tvUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvUsable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new ImItemRecommendedDoctorBinding((LinearLayout) rootView, ivCheck, ivPortrait, tvDept, tvDoctorName, tvOrgan, tvProfession, tvTitle, tvUsable);
    }
    // getResourceName turns the held id into its resource name; with tvDesc absent, the message
    // names tvDesc, the id behind tvProfession.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
