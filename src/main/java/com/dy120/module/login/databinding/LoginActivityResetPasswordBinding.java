/*
 * Wraps the login_activity_reset_password layout, giving callers its root ConstraintLayout and six
 * child views, including three EditText fields, through typed final fields. inflate builds the
 * tree and passes its root to bind. bind looks each child up in declaration order and either
 * returns a fully populated binding or throws at the first missing id.
 */
package com.dy120.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.login.R;

public final class LoginActivityResetPasswordBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ButtonView btnSubmit;

    public final EditText etCode;

    public final EditText etMobileNumber;

    public final EditText etNewPassword;

    public final LinearLayout llInput;

    public final TextView tvGetCode;

    /**
     * Stores its arguments unchanged and rejects nothing, so only a binding obtained from bind is
     * known to have every field set.
     */
    public LoginActivityResetPasswordBinding(ConstraintLayout root, ButtonView btnSubmit, EditText etCode, EditText etMobileNumber, EditText etNewPassword, LinearLayout llInput, TextView tvGetCode) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etMobileNumber = etMobileNumber;
        this.etNewPassword = etNewPassword;
        this.llInput = llInput;
        this.tvGetCode = tvGetCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LoginActivityResetPasswordBinding bind(View rootView) {
        // Tracks the id being searched. Since the nested ifs exit at the first null, its value at
        // the throw is the absent view's id; for instance it is R.id.etNewPassword when the first
        // three lookups succeed and that one fails.
        int id;
        id = R.id.btnSubmit;
        ButtonView btnSubmit = (ButtonView) ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            id = R.id.etCode;
            EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCode != null) {
                id = R.id.etMobileNumber;
                EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etMobileNumber != null) {
                    id = R.id.etNewPassword;
                    EditText etNewPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etNewPassword != null) {
                        id = R.id.llInput;
                        LinearLayout llInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llInput != null) {
                            id = R.id.tvGetCode;
                            TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvGetCode != null) {
                                // Only reached after all six lookups succeed; casting rootView
                                // assumes the layout's root is a ConstraintLayout.
                                return new LoginActivityResetPasswordBinding((ConstraintLayout) rootView, btnSubmit, etCode, etMobileNumber, etNewPassword, llInput, tvGetCode);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build the root's layout params, while false makes it return the
        // root itself, the view bind must search under.
        View root = inflater.inflate(R.layout.login_activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
