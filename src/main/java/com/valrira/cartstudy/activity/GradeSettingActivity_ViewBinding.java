/*
 * Finds the grade screen's top bar and list view in the given source view and assigns them to the
 * activity, then clears both on unbind. The quoted field name appears in the error when either
 * view is missing or has the wrong type.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.view.TopBar;

public class GradeSettingActivity_ViewBinding implements Unbinder {
    private GradeSettingActivity target;

    public GradeSettingActivity_ViewBinding(GradeSettingActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        GradeSettingActivity target = this.target;
        // Clearing works once; the nulled target makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.listview = null;
    }
}
