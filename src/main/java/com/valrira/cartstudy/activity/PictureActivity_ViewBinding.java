/*
 * Looks up tv_camera and tv_album in the given root and assigns them to PictureActivity's camera
 * and album fields. Both ids must be present and be TextViews. unbind nulls both fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class PictureActivity_ViewBinding implements Unbinder {
    private PictureActivity target;

    public PictureActivity_ViewBinding(PictureActivity target, View source) {
        this.target = target;

        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    }

    @Override
    public void unbind() {
        PictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCamera = null;
        target.tvAlbum = null;
    }
}
