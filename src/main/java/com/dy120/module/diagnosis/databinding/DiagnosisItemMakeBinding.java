/*
 * Binds one row of a diagnosis list: an EditText, three TextViews and four LinearLayout rows under
 * a LinearLayout root. inflate creates the row from its layout, and bind resolves all eight
 * children before building the holder, so a returned binding has every field set and the fields
 * never change afterward. The eight nested null checks mean the first missing child ends the
 * search.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.diagnosis.R;

public final class DiagnosisItemMakeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etDiagnosisDesc;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final LinearLayout llSaveTemplate;

    @NonNull
    public final LinearLayout llSelectIcd10;

    @NonNull
    public final LinearLayout llSelectTemplate;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvICD10Name;

    @NonNull
    public final TextView tvMaxLimit;

    /**
     * Argument order matters: the four LinearLayout parameters after the EditText map to llClear,
     * llSaveTemplate, llSelectIcd10 and llSelectTemplate in that order, and bind passes them in
     * the same order it finds them.
     */
    public DiagnosisItemMakeBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        rootView = linearLayout;
        etDiagnosisDesc = editText;
        llClear = linearLayout2;
        llSaveTemplate = linearLayout3;
        llSelectIcd10 = linearLayout4;
        llSelectTemplate = linearLayout5;
        tvDelete = textView;
        tvICD10Name = textView2;
        tvMaxLimit = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisItemMakeBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and each one reassigns id, so a row missing both tvDelete
        // and tvMaxLimit reports tvDelete, the earlier of the two.
        int id = R.id.etDiagnosisDesc;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.llClear;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.llSaveTemplate;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.llSelectIcd10;
                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                        id = R.id.llSelectTemplate;
                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                        if (linearLayout4 != null) {
                            id = R.id.tvDelete;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tvICD10Name;
                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.tvMaxLimit;
                                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        // Requires the row's root to be a LinearLayout; any other
                                        // root type makes this cast throw.
                                        return new DiagnosisItemMakeBinding((LinearLayout) view, editText, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; at this point id holds the one whose search returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DiagnosisItemMakeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisItemMakeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while keeping attach false lets the row take layout parameters from
        // the parent without being added; addView runs only on request and needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_item_make, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
