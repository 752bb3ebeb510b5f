/*
 * Shows other apps as RowHolder rows with icon, name and description. The adapter keeps the list
 * it was given rather than a copy. addData therefore appends to that same list, and the caller's
 * list grows too.
 */
package com.valrira.cartstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valrira.cartstudy.bean.FindMoreAppBean;

import java.util.List;

/**
 * Rows of other apps: icon, name and description.
 */
public class RvFindMoreAdapter extends RecyclerView.Adapter<RowHolder> {
    private final List<FindMoreAppBean.ListEntity> apps;

    public RvFindMoreAdapter(Context context, List<FindMoreAppBean.ListEntity> apps) {
        this.apps = apps;
    }

    public void addData(List<FindMoreAppBean.ListEntity> more) {
        // Notifying the whole data set makes every row bind again, not only the appended range.
        apps.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RowHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        FindMoreAppBean.ListEntity app = apps.get(position);
        holder.show(app.getIcon(), app.getName(), app.getDesc());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
