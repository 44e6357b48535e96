/*
 * Binds the schedule_activity_my_schedule layout. inflate builds the view tree and hands its root
 * to bind, which finds the CustomerTabLayout and ViewPager2 children by id and keeps them, with
 * the root, in final fields. The tab layout is looked up first, then the pager. The first one not
 * found ends the search and is reported by resource name in a NullPointerException. The top
 * element must be a LinearLayout, because bind casts the root to it.
 */
package com.dy120.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.common.widget.CustomerTabLayout;
import com.dy120.module.schedule.R;

/**
 * 布局文件绑定
 * R.layout.schedule_activity_my_schedule
 */
public final class ScheduleActivityMyScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CustomerTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ScheduleActivityMyScheduleBinding(@NonNull LinearLayout root,
                                    @NonNull CustomerTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleActivityMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleActivityMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag keeps the returned view the layout root; the given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.schedule_activity_my_schedule, parent, false);
        if (attachToParent) {
            // Manual attach; parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleActivityMyScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left on the missing view. For
        // example, a found tab layout but an absent pager leaves id at R.id.viewPager.
        missingId: {
            id = R.id.tabLayout;
            CustomerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ScheduleActivityMyScheduleBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
