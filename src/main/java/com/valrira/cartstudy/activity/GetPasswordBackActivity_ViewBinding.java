/*
 * Finds the five views of the password-recovery screen inside the given source view and stores
 * them in the activity's fields: back icon, phone number text, verification box, next-step button
 * and resend button. unbind sets every one of those fields back to null. For each lookup,
 * findRequiredViewAsType puts the quoted field name into its error when the view is missing or is
 * not of the expected class, so a layout change that drops or retypes a view fails while binding
 * rather than later.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.view.IconTextView;
import com.valrira.cartstudy.view.VerificationBoxView;

public class GetPasswordBackActivity_ViewBinding implements Unbinder {
    private GetPasswordBackActivity target;

    public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target, View source) {
        this.target = target;

        // Each view is looked up by id and cast to the type its field declares.
        target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.vbVerification = Utils.findRequiredViewAsType(source, R.id.vb_verification, "field 'vbVerification'", VerificationBoxView.class);
        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        target.btnSendsms = Utils.findRequiredViewAsType(source, R.id.btn_sendsms, "field 'btnSendsms'", TextView.class);
    }

    @Override
    public void unbind() {
        GetPasswordBackActivity target = this.target;
        // Clearing works once: target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itvBack = null;
        target.tvPhoneNumber = null;
        target.vbVerification = null;
        target.tvNextStep = null;
        target.btnSendsms = null;
    }
}
