/*
 * Binds RestPasswordActivity's password field and submit view from the given root by their ids.
 * Each must exist and match its type (EditText, TextView), or binding fails. unbind nulls both
 * fields. A second unbind throws IllegalStateException, because target was cleared by the first.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class RestPasswordActivity_ViewBinding implements Unbinder {
    private RestPasswordActivity target;

    public RestPasswordActivity_ViewBinding(RestPasswordActivity target, View source) {
        this.target = target;

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        RestPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.tvSubmit = null;
    }
}
