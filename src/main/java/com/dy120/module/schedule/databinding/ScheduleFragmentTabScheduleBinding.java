/*
 * Binds the schedule_fragment_tab_schedule layout, whose LinearLayout root must contain a
 * RecyclerView with id recyclerView. Inflating always ends in bind, which looks up that one child.
 * It then either wraps both views in a new binding or throws a NullPointerException naming the
 * missing id.
 */
package com.dy120.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.schedule.R;

/**
 * 布局文件绑定
 * R.layout.schedule_fragment_tab_schedule
 * <排班页面>
 */
public final class ScheduleFragmentTabScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public ScheduleFragmentTabScheduleBinding(@NonNull LinearLayout root,
                                              @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleFragmentTabScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleFragmentTabScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.schedule_fragment_tab_schedule, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleFragmentTabScheduleBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // Only one child is required, so the failure is raised right here rather than after a
        // labelled block.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ScheduleFragmentTabScheduleBinding((LinearLayout) rootView, recyclerView);
    }
}
