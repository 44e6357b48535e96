/*
 * Wraps the login_activity_sms_code layout, whose root is a LinearLayout, exposing it and three
 * child views, a CaptchaEditText and two TextViews, as typed final fields. bind finds the three
 * children in order and throws at the first missing one. inflate builds the tree and passes its
 * root to bind.
 */
package com.dy120.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.CaptchaEditText;
import com.dy120.module.login.R;

public final class LoginActivitySmsCodeBinding implements ViewBinding {

    public final LinearLayout root;

    public final CaptchaEditText cetCode;

    public final TextView tvCountDown;

    public final TextView tvPhoneNum;

    public LoginActivitySmsCodeBinding(LinearLayout root, CaptchaEditText cetCode, TextView tvCountDown, TextView tvPhoneNum) {
        this.root = root;
        this.cetCode = cetCode;
        this.tvCountDown = tvCountDown;
        this.tvPhoneNum = tvPhoneNum;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static LoginActivitySmsCodeBinding bind(View rootView) {
        // Left holding the id of the first lookup that returned null, so the thrown message names
        // it. If cetCode is present but tvCountDown is not, tvPhoneNum is never searched.
        int id;
        id = R.id.cetCode;
        CaptchaEditText cetCode = (CaptchaEditText) ViewBindings.findChildViewById(rootView, id);
        if (cetCode != null) {
            id = R.id.tvCountDown;
            TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown != null) {
                id = R.id.tvPhoneNum;
                TextView tvPhoneNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPhoneNum != null) {
                    // The root is cast to LinearLayout, so a root of any other type throws
                    // ClassCastException.
                    return new LoginActivitySmsCodeBinding((LinearLayout) rootView, cetCode, tvCountDown, tvPhoneNum);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root instead of parent, which is what bind needs;
        // attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.login_activity_sms_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
