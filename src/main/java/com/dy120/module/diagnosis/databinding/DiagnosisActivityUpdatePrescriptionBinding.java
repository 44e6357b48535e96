/*
 * Binds the prescription-update layout: a confirm button, a list and a pull-to-refresh container
 * from the SmartRefreshLayout library, all under a LinearLayout root. inflate builds the tree, and
 * bind checks the three children in order before constructing the holder, throwing if any is
 * absent.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.diagnosis.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DiagnosisActivityUpdatePrescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ButtonView btnConfirm;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refresh;

    public DiagnosisActivityUpdatePrescriptionBinding(@NonNull LinearLayout linearLayout, @NonNull ButtonView buttonView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        rootView = linearLayout;
        btnConfirm = buttonView;
        // The parameter shares the field's name, so this is needed; without it the assignment
        // would only overwrite the parameter and the field would stay unset.
        this.recyclerView = recyclerView;
        refresh = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisActivityUpdatePrescriptionBinding bind(@NonNull View view) {
        // The button is checked first, then the list, then the refresh container; id holds the
        // most recent lookup, so a tree with a button but no list reports recyclerView.
        int id = R.id.btnConfirm;
        ButtonView buttonView = ViewBindings.findChildViewById(view, id);
        if (buttonView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.refresh;
                SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
                if (smartRefreshLayout != null) {
                    return new DiagnosisActivityUpdatePrescriptionBinding((LinearLayout) view, buttonView, recyclerView, smartRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DiagnosisActivityUpdatePrescriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisActivityUpdatePrescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Calling with attachToParent true and a null viewGroup would fail at addView, so callers
        // wanting attachment must pass a parent.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_activity_update_prescription, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
