/*
 * Binds a list item layout whose root is itself a single TextView, so bind needs no child lookups.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy120.module.diagnosis.R;

public final class DiagnosisItemIcd10SearchBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Refers to the same TextView object as rootView, since bind passes that one view for both
     * arguments.
     */
    @NonNull
    public final TextView text;

    public DiagnosisItemIcd10SearchBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        rootView = textView;
        text = textView2;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisItemIcd10SearchBinding bind(@NonNull View view) {
        // Only a null view is rejected here, with a message naming rootView; a non-null view that
        // is not a TextView fails at the cast with ClassCastException instead.
        if (view != null) {
            TextView textView = (TextView) view;
            return new DiagnosisItemIcd10SearchBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static DiagnosisItemIcd10SearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisItemIcd10SearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same inflate-then-bind pattern as the other layouts: detached inflation, optional
        // addView, then bind on the resulting root.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_item_icd10_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
