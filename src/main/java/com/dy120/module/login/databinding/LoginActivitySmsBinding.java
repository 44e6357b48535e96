/*
 * Wraps the login_activity_sms layout, exposing its root ConstraintLayout and six child views,
 * among them a ButtonView, an XCheckBox and an EditText, as typed final fields. The inflate
 * methods create the tree and hand its root to bind. bind may also be called on an existing tree
 * and checks each child in the order the fields are declared. Any absent child makes bind throw,
 * so bind never returns a partly filled binding.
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

import com.dy120.lib.base.widget.XCheckBox;
import com.dy120.module.common.widget.ButtonView;
import com.dy120.module.login.R;

public final class LoginActivitySmsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ButtonView btnSendSms;

    public final XCheckBox cbUserAgreement;

    public final EditText etMobileNumber;

    public final LinearLayout llUserAgreement;

    public final TextView tvAgreement;

    public final TextView tvAnotherLoginWay;

    /**
     * No argument is checked, so only instances from bind are sure to have all six fields
     * non-null.
     */
    public LoginActivitySmsBinding(ConstraintLayout root, ButtonView btnSendSms, XCheckBox cbUserAgreement, EditText etMobileNumber, LinearLayout llUserAgreement, TextView tvAgreement, TextView tvAnotherLoginWay) {
        this.root = root;
        this.btnSendSms = btnSendSms;
        this.cbUserAgreement = cbUserAgreement;
        this.etMobileNumber = etMobileNumber;
        this.llUserAgreement = llUserAgreement;
        this.tvAgreement = tvAgreement;
        this.tvAnotherLoginWay = tvAnotherLoginWay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LoginActivitySmsBinding bind(View rootView) {
        // Updated before each lookup, and the chain halts at the first null, so the throw reports
        // that view. If btnSendSms is found but cbUserAgreement is not, the message names
        // cbUserAgreement and the later four views are never searched.
        int id;
        id = R.id.btnSendSms;
        ButtonView btnSendSms = (ButtonView) ViewBindings.findChildViewById(rootView, id);
        if (btnSendSms != null) {
            id = R.id.cbUserAgreement;
            XCheckBox cbUserAgreement = (XCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbUserAgreement != null) {
                id = R.id.etMobileNumber;
                EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etMobileNumber != null) {
                    id = R.id.llUserAgreement;
                    LinearLayout llUserAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llUserAgreement != null) {
                        id = R.id.tvAgreement;
                        TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAgreement != null) {
                            id = R.id.tvAnotherLoginWay;
                            TextView tvAnotherLoginWay = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvAnotherLoginWay != null) {
                                // The cast requires the layout root to be a ConstraintLayout, else
                                // ClassCastException.
                                return new LoginActivitySmsBinding((ConstraintLayout) rootView, btnSendSms, cbUserAgreement, etMobileNumber, llUserAgreement, tvAgreement, tvAnotherLoginWay);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and false: the root stays unattached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the root rather than parent, so bind searches the right
        // tree; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.login_activity_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
