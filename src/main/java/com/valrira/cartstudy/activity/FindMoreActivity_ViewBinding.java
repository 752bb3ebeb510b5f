/*
 * Finds the find-more screen's back icon and app list inside the given source view and stores them
 * in the activity's fields, then clears those fields on unbind. findRequiredViewAsType uses the
 * quoted field name in its error when a view is missing or has the wrong type.
 */
package com.valrira.cartstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class FindMoreActivity_ViewBinding implements Unbinder {
    private FindMoreActivity target;

    public FindMoreActivity_ViewBinding(FindMoreActivity target, View source) {
        this.target = target;

        target.ivTopbarBack = Utils.findRequiredViewAsType(source, R.id.find_more_back_iv, "field 'ivTopbarBack'", ImageView.class);
        target.rvOtherApp = Utils.findRequiredViewAsType(source, R.id.find_more_rv, "field 'rvOtherApp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindMoreActivity target = this.target;
        // Unbinding works once: target is nulled right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopbarBack = null;
        target.rvOtherApp = null;
    }
}
