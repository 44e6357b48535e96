/*
 * Holds typed references to a screen's confirm button, gender icon, add-diagnosis row, diagnosis
 * list and three text labels. inflate creates the tree and passes it to bind, and bind resolves
 * all seven children by id before it constructs the holder, so a returned object has every field
 * set. Fields are final and set once in the constructor.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.diagnosis.R;

public final class DiagnosisActivityMakeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ButtonView btnConfirm;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final LinearLayout llAddDiagnosis;

    @NonNull
    public final RecyclerView rvDiagnosis;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvDiagnosisDesc;

    @NonNull
    public final TextView tvPatientName;

    /**
     * The constructor stores its arguments as given and does no lookups or null checks; bind is
     * the path that confirms each child exists.
     */
    public DiagnosisActivityMakeBinding(@NonNull LinearLayout linearLayout, @NonNull ButtonView buttonView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        rootView = linearLayout;
        btnConfirm = buttonView;
        ivGender = imageView;
        llAddDiagnosis = linearLayout2;
        rvDiagnosis = recyclerView;
        tvAge = textView;
        tvDiagnosisDesc = textView2;
        tvPatientName = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisActivityMakeBinding bind(@NonNull View view) {
        // Each lookup reassigns id before searching, so the first missing child is the one named
        // in the thrown exception; a tree lacking both rvDiagnosis and tvAge reports only
        // rvDiagnosis, because the nesting stops at the first null.
        int id = R.id.btnConfirm;
        ButtonView buttonView = ViewBindings.findChildViewById(view, id);
        if (buttonView != null) {
            id = R.id.ivGender;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.llAddDiagnosis;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.rvDiagnosis;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.tvAge;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tvDiagnosisDesc;
                            TextView textView2 = ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tvPatientName;
                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    // Casting the root to LinearLayout means the tree given to
                                    // bind must have a LinearLayout at its top.
                                    return new DiagnosisActivityMakeBinding((LinearLayout) view, buttonView, imageView, linearLayout, recyclerView, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DiagnosisActivityMakeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisActivityMakeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach so that attachment happens only through addView
        // below, after which bind runs on the same root whether or not it was attached.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_activity_make, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
