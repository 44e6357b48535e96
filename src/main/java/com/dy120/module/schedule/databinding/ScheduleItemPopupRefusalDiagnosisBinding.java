/*
 * Binds the schedule_item_popup_refusal_diagnosis layout: a LinearLayout root with an ImageView
 * ivChecked and a TextView tvReason. Both inflate overloads go through bind, which finds ivChecked
 * and then tvReason by id. It returns a binding holding them with the root. If either is absent,
 * the first missing one is named in a NullPointerException and no binding is made.
 */
package com.dy120.module.schedule.databinding;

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

import com.dy120.module.schedule.R;

/**
 * 布局文件绑定
 * R.layout.schedule_item_popup_refusal_diagnosis
 * <拒诊原因条目>
 */
public final class ScheduleItemPopupRefusalDiagnosisBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final TextView tvReason;

    /**
     * Stores the three references unchecked; bind is what ensures each was found.
     */
    public ScheduleItemPopupRefusalDiagnosisBinding(@NonNull LinearLayout root,
                                                    @NonNull ImageView ivChecked, @NonNull TextView tvReason) {
        this.root = root;
        this.ivChecked = ivChecked;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleItemPopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleItemPopupRefusalDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached here so that the view passed to bind is this layout's root, not the
        // parent.
        View root = inflater.inflate(R.layout.schedule_item_popup_refusal_diagnosis, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleItemPopupRefusalDiagnosisBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id on the failed lookup. For example, if ivChecked is missing,
        // tvReason is never searched and ivChecked is reported.
        missingId: {
            id = R.id.ivChecked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a LinearLayout.
            return new ScheduleItemPopupRefusalDiagnosisBinding((LinearLayout) rootView, ivChecked,
                    tvReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
