/*
 * Binds the home_activity_select_patient layout, whose root is a ConstraintLayout, to typed fields
 * for a ButtonView, an EditText, a SmartRefreshLayout, a RecyclerView, a TextView and a plain
 * View. inflate produces the view tree and forwards it to bind. bind looks the six children up in
 * a fixed order and throws a NullPointerException naming the first one not found; otherwise it
 * builds the instance. getRoot yields the root so the whole tree can be attached at once.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ClassName: HomeActivitySelectPatientBinding
 * <p>
 * Describe: home_activity_select_patient View绑定对象
 */
public final class HomeActivitySelectPatientBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout here, and bind casts to that type, so a layout whose root
     * changes to another type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonView btnConfirm;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPatient;

    @NonNull
    public final TextView tvHasSelectNum;

    /**
     * Typed only as View, so no widget-specific methods are available on it without a cast.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Keeps the given references unchecked. Arguments must follow the field order, because the
     * compiler cannot catch a swap between parameters of the same type.
     */
    public HomeActivitySelectPatientBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ButtonView btnConfirm, @NonNull EditText etInput,
                                             @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPatient,
                                             @NonNull TextView tvHasSelectNum, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.refreshLayout = refreshLayout;
        this.rvPatient = rvPatient;
        this.tvHasSelectNum = tvHasSelectNum;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivitySelectPatientBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivitySelectPatientBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that the view is added only through the explicit addView.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.home_activity_select_patient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivitySelectPatientBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names exactly the view that
        // returned null.
        missingId:
        {
            id = R.id.btnConfirm;
            ButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvPatient;
            RecyclerView rvPatient = ViewBindings.findChildViewById(rootView, id);
            if (rvPatient == null) {
                break missingId;
            }

            id = R.id.tvHasSelectNum;
            TextView tvHasSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHasSelectNum == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            return new HomeActivitySelectPatientBinding((ConstraintLayout) rootView, btnConfirm,
                    etInput, refreshLayout, rvPatient, tvHasSelectNum, viewBottom);
        }
        // For example, if btnConfirm and etInput are found but refreshLayout is not, the message
        // ends with the resource name of R.id.refreshLayout, and no later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
