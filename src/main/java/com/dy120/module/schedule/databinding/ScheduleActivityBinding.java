/*
 * Binds the schedule_activity layout to typed references. inflate creates the view tree and passes
 * its root to bind. bind looks up the tab layout and the ViewPager2 by id and stores them, with
 * the root, in final fields. Both inflate overloads finish in bind, so a layout lacking either id
 * fails the same way: a NullPointerException naming the resource. The root is cast to
 * LinearLayout, so the layout's top element must be one.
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
 * R.layout.schedule_activity
 */
public final class ScheduleActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CustomerTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ScheduleActivityBinding(@NonNull LinearLayout root,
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
    public static ScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching, then adds the root by hand, so bind gets the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.schedule_activity, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still set to the missing view, and
        // the code after the block turns that id into the error message.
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

            // This cast throws ClassCastException if rootView is not a LinearLayout.
            return new ScheduleActivityBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
