/*
 * Binds VideoDetailActivity's header and list from the given root. ll_header is taken as a plain
 * View, since the field needs no cast, and rv_videos must be a RecyclerView. unbind nulls both
 * fields and throws IllegalStateException once the bindings are already cleared.
 */
package com.valrira.cartstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHeader = null;
        target.rvVideos = null;
    }
}
