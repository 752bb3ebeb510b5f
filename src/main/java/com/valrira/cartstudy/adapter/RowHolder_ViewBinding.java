/*
 * Binds RowHolder's picture, title and description views from the given root; each id must exist
 * with the matching type. Unlike the activity bindings in this package, unbind does not throw on a
 * second call.
 */
package com.valrira.cartstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class RowHolder_ViewBinding implements Unbinder {
    private RowHolder target;

    public RowHolder_ViewBinding(RowHolder target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        RowHolder target = this.target;
        // Already unbound: there is nothing to clear, so repeated calls return without effect.
        if (target == null) {
            return;
        }
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
