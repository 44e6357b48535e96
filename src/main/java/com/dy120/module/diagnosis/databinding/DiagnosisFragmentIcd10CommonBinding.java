/*
 * Binds a fragment layout whose ConstraintLayout root holds one required TagView. bind searches
 * for that single child and either returns the holder or throws naming it; inflate creates the
 * tree from the layout resource and delegates to bind.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.tagview.TagView;
import com.dy120.module.diagnosis.R;

public final class DiagnosisFragmentIcd10CommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TagView labelHistory;

    public DiagnosisFragmentIcd10CommonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TagView tagView) {
        rootView = constraintLayout;
        labelHistory = tagView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisFragmentIcd10CommonBinding bind(@NonNull View view) {
        // With only one lookup, the only id the exception can report is that of labelHistory.
        int id = R.id.labelHistory;
        TagView tagView = ViewBindings.findChildViewById(view, id);
        if (tagView != null) {
            // The root is cast to ConstraintLayout, so bind requires that type at the top of the
            // tree.
            return new DiagnosisFragmentIcd10CommonBinding((ConstraintLayout) view, tagView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DiagnosisFragmentIcd10CommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisFragmentIcd10CommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching, if requested, is done by
        // addView next.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_fragment_icd10_common, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
