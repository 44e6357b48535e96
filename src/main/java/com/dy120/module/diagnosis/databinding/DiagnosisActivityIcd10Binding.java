/*
 * Wraps the search screen layout so callers get typed references to its search field, clear icon,
 * search row, search label and pager without repeated lookups. Either inflate overload creates the
 * view tree and hands it to bind, which finds each required child and builds one holder; bind can
 * also be called directly on a tree that already exists. The fields are final, and getRoot returns
 * the same view that was passed to bind.
 */
package com.dy120.module.diagnosis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dy120.module.diagnosis.R;

public final class DiagnosisActivityIcd10Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClearSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager2 vp2;

    public DiagnosisActivityIcd10Binding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        rootView = linearLayout;
        etSearch = editText;
        ivClearSearch = imageView;
        llSearch = linearLayout2;
        tvSearch = textView;
        vp2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosisActivityIcd10Binding bind(@NonNull View view) {
        // Children are looked up one at a time and id is overwritten before each lookup, so the
        // exception below reports the first missing child; for example, if etSearch is found but
        // ivClearSearch is not, the message ends with the resource name of ivClearSearch.
        int id = R.id.etSearch;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.ivClearSearch;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.llSearch;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.tvSearch;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.vp2;
                        ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
                        if (viewPager2 != null) {
                            // The root itself is cast to LinearLayout, so bind throws
                            // ClassCastException on a tree whose root is another view type.
                            return new DiagnosisActivityIcd10Binding((LinearLayout) view, editText, imageView, linearLayout, textView, viewPager2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DiagnosisActivityIcd10Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiagnosisActivityIcd10Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout
        // parameters without adding the view yet; when attachToParent is true the parent must be
        // non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.diagnosis_activity_icd10, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
