/*
 * Fills MainActivity's list field from the given root view by the lv_entries id, failing if that
 * view is missing or is not a ListView. unbind clears the field and throws when the bindings were
 * already cleared.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.lvEntries = Utils.findRequiredViewAsType(source, R.id.lv_entries, "field 'lvEntries'", ListView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvEntries = null;
    }
}
