/*
 * Binds the schedule_item_appointment layout: a LinearLayout root holding a gender ImageView and
 * six TextViews for age, appointment time range, description, patient name, refuse and time.
 * inflate creates the tree detached, optionally adds it to the parent, and passes the root to
 * bind. bind fetches the seven children by id in field order. All seven must be present; the first
 * absent id aborts the lookup and is reported by resource name in a NullPointerException. The
 * fields are final and public, so callers read the views directly after binding.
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
 * R.layout.schedule_item_appointment
 * <预约患者>
 */
public final class ScheduleItemAppointmentBinding implements ViewBinding {
    /**
     * Same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvAppointmentTimeRange;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPatientName;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvTime;

    /**
     * Stores the references without checking them; bind is the path that ensures they are
     * non-null.
     */
    public ScheduleItemAppointmentBinding(@NonNull LinearLayout root, @NonNull ImageView ivGender,
                                          @NonNull TextView tvAge, @NonNull TextView tvAppointmentTimeRange, @NonNull TextView tvDesc,
                                          @NonNull TextView tvPatientName, @NonNull TextView tvRefuse, @NonNull TextView tvTime) {
        this.root = root;
        this.ivGender = ivGender;
        this.tvAge = tvAge;
        this.tvAppointmentTimeRange = tvAppointmentTimeRange;
        this.tvDesc = tvDesc;
        this.tvPatientName = tvPatientName;
        this.tvRefuse = tvRefuse;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is handled below so bind always gets the layout root.
        View root = inflater.inflate(R.layout.schedule_item_appointment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleItemAppointmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivGender, tvAge, tvAppointmentTimeRange, tvDesc, tvPatientName, tvRefuse,
        // tvTime. For example, if tvAge and tvTime are both missing, id stops at R.id.tvAge and
        // only that one is reported.
        missingId: {
            id = R.id.ivGender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvAppointmentTimeRange;
            TextView tvAppointmentTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentTimeRange == null) {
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

            id = R.id.tvRefuse;
            TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ScheduleItemAppointmentBinding((LinearLayout) rootView, ivGender, tvAge,
                    tvAppointmentTimeRange, tvDesc, tvPatientName, tvRefuse, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
