/*
 * Shows FreesBean entries as RowHolder rows with cover and title and an empty description line. It
 * keeps the list it was given, so changes to that list appear after a notify. A null list counts
 * as zero rows.
 */
package com.valrira.cartstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valrira.cartstudy.bean.HostDataBean;

import java.util.List;

/**
 * Rows of videos: cover and title.
 */
public class RvFreeVideoAdapter extends RecyclerView.Adapter<RowHolder> {
    private final List<HostDataBean.FreesBean> videos;

    public RvFreeVideoAdapter(Context context, List<HostDataBean.FreesBean> videos) {
        this.videos = videos;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RowHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        HostDataBean.FreesBean video = videos.get(position);
        holder.show(video.getImg(), video.getTitle(), null);
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }
}
