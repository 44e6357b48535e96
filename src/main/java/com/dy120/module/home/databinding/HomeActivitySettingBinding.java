/*
 * Binds the home_activity_setting layout to typed fields: a LinearLayout root, four LinearLayout
 * rows and two TextViews. inflate builds the tree and passes it to bind, which resolves the six
 * children by id in a fixed order. A missing child ends the lookup with a NullPointerException
 * naming its id; otherwise the references are wrapped in a new instance, whose getRoot returns the
 * root for attaching.
 */
package com.dy120.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.home.R;

/**
 * ClassName: HomeActivitySettingBinding
 * <p>
 * Describe: home_activity_setting View绑定
 */
public final class HomeActivitySettingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever root it is given to LinearLayout, so another root
     * type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llAccountSecurity;

    @NonNull
    public final LinearLayout llClearCache;

    @NonNull
    public final LinearLayout llDoNotDisturb;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvLogout;

    /**
     * Assigns all seven views with no checks. bind is the path that guarantees every argument was
     * found, so direct callers must supply non-null views themselves.
     */
    public HomeActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
                                       @NonNull LinearLayout llAccountSecurity, @NonNull LinearLayout llClearCache,
                                       @NonNull LinearLayout llDoNotDisturb, @NonNull TextView tvCacheSize,
                                       @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.llAboutUs = llAboutUs;
        this.llAccountSecurity = llAccountSecurity;
        this.llClearCache = llClearCache;
        this.llDoNotDisturb = llDoNotDisturb;
        this.tvCacheSize = tvCacheSize;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching, which leaves placing
        // getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attach forced to false gives layout params from the parent without
        // adding the view. attachToParent true then needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.home_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gathers every failed lookup into one exit; on a break, id holds the
        // id whose view was missing.
        missingId:
        {
            // Order matters only for error reporting: if both llAboutUs and tvLogout are absent,
            // only llAboutUs is named.
            id = R.id.llAboutUs;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.llAccountSecurity;
            LinearLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
            if (llAccountSecurity == null) {
                break missingId;
            }

            id = R.id.llClearCache;
            LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
            if (llClearCache == null) {
                break missingId;
            }

            id = R.id.llDoNotDisturb;
            LinearLayout llDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
            if (llDoNotDisturb == null) {
                break missingId;
            }

            id = R.id.tvCacheSize;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            return new HomeActivitySettingBinding((LinearLayout) rootView, llAboutUs, llAccountSecurity,
                    llClearCache, llDoNotDisturb, tvCacheSize, tvLogout);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
