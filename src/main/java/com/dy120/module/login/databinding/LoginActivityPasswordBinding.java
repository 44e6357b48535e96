/*
 * Wraps the login_activity_password layout, exposing its root ConstraintLayout and ten child views
 * as typed final fields. inflate creates the tree from the layout and passes its root to bind, and
 * bind may also be given a tree built elsewhere. All ten lookups must succeed, in the order the
 * fields are declared, before a binding exists. The first one that fails ends the method with an
 * exception naming that id.
 */
package com.dy120.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dy120.lib.base.widget.XCheckBox;
import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.login.R;

public final class LoginActivityPasswordBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ButtonView btnLogin;

    public final XCheckBox cbUserAgreement;

    public final EditText etMobileNumber;

    public final EditText etPassword;

    public final ImageView ivClearMobileNumber;

    public final ImageView ivClearPassword;

    public final LinearLayout llUserAgreement;

    public final TextView tvAgreement;

    public final TextView tvAnotherLoginWay;

    public final TextView tvForgetPassword;

    /**
     * Accepts any views, null included; the guarantee that every view is present comes only from
     * going through bind.
     */
    public LoginActivityPasswordBinding(ConstraintLayout root, ButtonView btnLogin, XCheckBox cbUserAgreement, EditText etMobileNumber, EditText etPassword, ImageView ivClearMobileNumber, ImageView ivClearPassword, LinearLayout llUserAgreement, TextView tvAgreement, TextView tvAnotherLoginWay, TextView tvForgetPassword) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.cbUserAgreement = cbUserAgreement;
        this.etMobileNumber = etMobileNumber;
        this.etPassword = etPassword;
        this.ivClearMobileNumber = ivClearMobileNumber;
        this.ivClearPassword = ivClearPassword;
        this.llUserAgreement = llUserAgreement;
        this.tvAgreement = tvAgreement;
        this.tvAnotherLoginWay = tvAnotherLoginWay;
        this.tvForgetPassword = tvForgetPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LoginActivityPasswordBinding bind(View rootView) {
        // Holds the id of the lookup in progress. It is updated before each search and the nesting
        // exits at the first null, so the value left when control reaches the throw is exactly the
        // missing view's id.
        int id;
        id = R.id.btnLogin;
        ButtonView btnLogin = (ButtonView) ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.cbUserAgreement;
            // A view found under this id but of another type fails this cast with
            // ClassCastException instead of the missing-view exception; the same holds for every
            // lookup below.
            XCheckBox cbUserAgreement = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbUserAgreement != null) {
                id = R.id.etMobileNumber;
                EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etMobileNumber != null) {
                    id = R.id.etPassword;
                    EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etPassword != null) {
                        id = R.id.ivClearMobileNumber;
                        ImageView ivClearMobileNumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivClearMobileNumber != null) {
                            id = R.id.ivClearPassword;
                            ImageView ivClearPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivClearPassword != null) {
                                id = R.id.llUserAgreement;
                                LinearLayout llUserAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llUserAgreement != null) {
                                    id = R.id.tvAgreement;
                                    TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAgreement != null) {
                                        id = R.id.tvAnotherLoginWay;
                                        TextView tvAnotherLoginWay = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvAnotherLoginWay != null) {
                                            id = R.id.tvForgetPassword;
                                            TextView tvForgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvForgetPassword != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null. The root is cast to ConstraintLayout,
                                                // which throws if the layout's root is some other
                                                // type.
                                                return new LoginActivityPasswordBinding((ConstraintLayout) rootView, btnLogin, cbUserAgreement, etMobileNumber, etPassword, ivClearMobileNumber, ivClearPassword, llUserAgreement, tvAgreement, tvAnotherLoginWay, tvForgetPassword);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first six views are found but llUserAgreement is not, id still equals
        // R.id.llUserAgreement, and getResourceName turns it into the full resource name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can derive the root's layout params from it. false
        // keeps the return value the root rather than parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.login_activity_password, parent, false);
        // Attaching requires a non-null parent, which the nullable annotation alone does not
        // enforce.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
