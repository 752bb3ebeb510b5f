/*
 * Finds the free-video RecyclerView in the given source view and assigns it to the activity, then
 * clears the field on unbind. The quoted field name appears in the error when the view is missing
 * or has the wrong type.
 */
package com.valrira.cartstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class FreeVideoActivity_ViewBinding implements Unbinder {
    private FreeVideoActivity target;

    public FreeVideoActivity_ViewBinding(FreeVideoActivity target, View source) {
        this.target = target;

        target.rvFreeVideo = Utils.findRequiredViewAsType(source, R.id.rv_free_video, "field 'rvFreeVideo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FreeVideoActivity target = this.target;
        // Bindings can be cleared only once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFreeVideo = null;
    }
}
