/*
 * Wraps the login_activity_one_tap layout so callers reach its root ConstraintLayout and five
 * child views through typed final fields instead of repeated id lookups. Both inflate methods
 * build the tree and hand its root to bind, which can also be called on an existing tree. bind
 * finds the children in a fixed order and throws at the first one that is absent.
 */
package com.dy120.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.login.R;

public final class LoginActivityOneTapBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ButtonView btnLogin;

    public final CheckBox cbUserAgreement;

    public final TextView tvLoginByAccount;

    public final TextView tvMobileNumber;

    public final TextView tvServiceProviderName;

    /**
     * Keeps the views exactly as given, with no null or type checks; only bind guarantees that
     * every field is set.
     */
    public LoginActivityOneTapBinding(ConstraintLayout root, ButtonView btnLogin, CheckBox cbUserAgreement, TextView tvLoginByAccount, TextView tvMobileNumber, TextView tvServiceProviderName) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.cbUserAgreement = cbUserAgreement;
        this.tvLoginByAccount = tvLoginByAccount;
        this.tvMobileNumber = tvMobileNumber;
        this.tvServiceProviderName = tvServiceProviderName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LoginActivityOneTapBinding bind(View rootView) {
        // id is reassigned before each lookup and the chain stops at the first null, so when
        // control falls through, id names the missing view. If only tvLoginByAccount is absent,
        // the message reports tvLoginByAccount.
        int id;
        id = R.id.btnLogin;
        ButtonView btnLogin = (ButtonView) ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.cbUserAgreement;
            CheckBox cbUserAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbUserAgreement != null) {
                id = R.id.tvLoginByAccount;
                TextView tvLoginByAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLoginByAccount != null) {
                    id = R.id.tvMobileNumber;
                    TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMobileNumber != null) {
                        id = R.id.tvServiceProviderName;
                        TextView tvServiceProviderName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvServiceProviderName != null) {
                            // The root itself is cast, so a root that is not a ConstraintLayout
                            // throws ClassCastException even when all five children were found.
                            return new LoginActivityOneTapBinding((ConstraintLayout) rootView, btnLogin, cbUserAgreement, tvLoginByAccount, tvMobileNumber, tvServiceProviderName);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginActivityOneTapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityOneTapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds the root's layout params from parent but still returns
        // the root itself. Attaching by hand afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.login_activity_one_tap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
