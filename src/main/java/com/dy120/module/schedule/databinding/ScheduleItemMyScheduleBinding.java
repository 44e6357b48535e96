/*
 * Binds the schedule_item_my_schedule layout. It holds a date and a week label plus two rows, each
 * with a name text, a number text, a LinearLayout container and a plain View line. inflate creates
 * the view tree unattached, optionally adds it to a parent, and hands the root to bind. bind looks
 * up all ten children by id in field order and builds the binding only if every one is found. The
 * first missing id ends the search and is named in a NullPointerException. The root must be a
 * LinearLayout because bind casts it.
 */
package com.dy120.module.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.schedule.R;

/**
 * 布局文件绑定
 * R.layout.schedule_item_my_schedule
 * <排班item>
 */
public final class ScheduleItemMyScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Declared only as View, so a widget of any class under this id satisfies the lookup.
     */
    @NonNull
    public final View lineRow1;
    @NonNull
    public final View lineRow2;
    /**
     * Row container; the layout must use a LinearLayout under this id.
     */
    @NonNull
    public final LinearLayout llRow1;
    @NonNull
    public final LinearLayout llRow2;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvRow1Name;
    @NonNull
    public final TextView tvRow1Num;
    @NonNull
    public final TextView tvRow2Name;
    @NonNull
    public final TextView tvRow2Num;
    @NonNull
    public final TextView tvWeek;

    /**
     * Takes the views as given with no checks; only bind verifies that each was found.
     */
    public ScheduleItemMyScheduleBinding(@NonNull LinearLayout root, @NonNull View lineRow1,
                                         @NonNull View lineRow2, @NonNull LinearLayout llRow1, @NonNull LinearLayout llRow2,
                                         @NonNull TextView tvDate, @NonNull TextView tvRow1Name, @NonNull TextView tvRow1Num,
                                         @NonNull TextView tvRow2Name, @NonNull TextView tvRow2Num, @NonNull TextView tvWeek) {
        this.root = root;
        this.lineRow1 = lineRow1;
        this.lineRow2 = lineRow2;
        this.llRow1 = llRow1;
        this.llRow2 = llRow2;
        this.tvDate = tvDate;
        this.tvRow1Name = tvRow1Name;
        this.tvRow1Num = tvRow1Num;
        this.tvRow2Name = tvRow2Name;
        this.tvRow2Num = tvRow2Num;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleItemMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleItemMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the returned view stays the layout root and bind can
        // search it.
        View root = inflater.inflate(R.layout.schedule_item_my_schedule, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleItemMyScheduleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so breaking out leaves it on the missing view.
        // For example, if lineRow1, lineRow2 and llRow1 are found but llRow2 is absent, id stays
        // at R.id.llRow2 and the later text views are never looked up.
        missingId: {
            id = R.id.lineRow1;
            View lineRow1 = ViewBindings.findChildViewById(rootView, id);
            if (lineRow1 == null) {
                break missingId;
            }

            id = R.id.lineRow2;
            View lineRow2 = ViewBindings.findChildViewById(rootView, id);
            if (lineRow2 == null) {
                break missingId;
            }

            id = R.id.llRow1;
            // The generic lookup result is cast to LinearLayout at this assignment. A view of
            // another class under this id therefore throws ClassCastException rather than the
            // missing-view error.
            LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
            if (llRow1 == null) {
                break missingId;
            }

            id = R.id.llRow2;
            LinearLayout llRow2 = ViewBindings.findChildViewById(rootView, id);
            if (llRow2 == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvRow1Name;
            TextView tvRow1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvRow1Name == null) {
                break missingId;
            }

            id = R.id.tvRow1Num;
            TextView tvRow1Num = ViewBindings.findChildViewById(rootView, id);
            if (tvRow1Num == null) {
                break missingId;
            }

            id = R.id.tvRow2Name;
            TextView tvRow2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvRow2Name == null) {
                break missingId;
            }

            id = R.id.tvRow2Num;
            TextView tvRow2Num = ViewBindings.findChildViewById(rootView, id);
            if (tvRow2Num == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top element is not a LinearLayout.
            return new ScheduleItemMyScheduleBinding((LinearLayout) rootView, lineRow1, lineRow2,
                    llRow1, llRow2, tvDate, tvRow1Name, tvRow1Num, tvRow2Name, tvRow2Num, tvWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
