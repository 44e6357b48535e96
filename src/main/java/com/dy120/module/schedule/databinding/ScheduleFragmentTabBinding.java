/*
 * Binds the schedule_fragment_tab layout, holding its LinearLayout root, a RecyclerView, a
 * SmartRefreshLayout and a hint TextView. Both inflate overloads end in bind, which searches the
 * root for each child by id in the order recyclerView, refresh, tvHint. It builds the binding only
 * when all three are found. The first missing id stops the search and is reported by its resource
 * name in a NullPointerException, so only one missing view is named per failure.
 */
package com.dy120.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.schedule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 布局文件绑定
 * R.layout.schedule_fragment_tab
 * <TabLayout的Fragment>
 */
public final class ScheduleFragmentTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvHint;

    public ScheduleFragmentTabBinding(@NonNull LinearLayout root,
                                      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
                                      @NonNull TextView tvHint) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: inflates without a parent, so no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below rather than passed here, so bind receives the layout
        // root, not the parent.
        View root = inflater.inflate(R.layout.schedule_fragment_tab, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleFragmentTabBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups jump past the return. For example, with recyclerView present but refresh
        // absent, id stays R.id.refresh and the message names it.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ScheduleFragmentTabBinding((LinearLayout) rootView, recyclerView, refresh,
                    tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
