/*
 * Binds a fragment layout that holds a list and a SmartRefreshLayout pull-to-refresh container
 * under a LinearLayout root. inflate produces the tree and passes it to bind, which resolves the
 * list and then the refresh container and returns a holder only when both exist.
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

import com.dy120.module.diagnosis.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DiagnosisFragmentIcd10SearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refresh;

    public DiagnosisFragmentIcd10SearchBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        rootView = linearLayout;
        // Field and parameter share a name, so this selects the field.
        this.recyclerView = recyclerView;
        refresh = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisFragmentIcd10SearchBinding bind(@NonNull View view) {
        // id is updated before each lookup so the thrown message names the child found missing
        // first; if recyclerView is absent, refresh is never searched.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.refresh;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout != null) {
                return new DiagnosisFragmentIcd10SearchBinding((LinearLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DiagnosisFragmentIcd10SearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisFragmentIcd10SearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached and added to viewGroup only when attachToParent is true,
        // which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_fragment_icd10_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
