/*
 * Mirrors the CARD_NET_SWITCH preference in a switch. initView sets the switch from the stored
 * value before initListener attaches the change listener, so that first setChecked does not write
 * the value back. Every later toggle stores the new state at once; nothing is saved when the
 * screen closes.
 */
package com.valrira.cartstudy.activity;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.baseclass.BaseActivity;

import prefs.PreferenceStore;

/**
 * Settings: whether videos may play over mobile data, stored as CARD_NET_SWITCH.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.sw_net_switch)
    Switch swNetSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        swNetSwitch.setChecked(PreferenceStore.getBoolean(mContext, "CARD_NET_SWITCH"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        swNetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                PreferenceStore.putBoolean(mContext, "CARD_NET_SWITCH", isChecked);
            }
        });
    }
}
