/*
 * Binds SettingActivity's switch from the given root by sw_net_switch; it must be present and be a
 * Switch. unbind nulls the field and throws IllegalStateException when called after bindings were
 * already cleared.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.swNetSwitch = Utils.findRequiredViewAsType(source, R.id.sw_net_switch, "field 'swNetSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swNetSwitch = null;
    }
}
