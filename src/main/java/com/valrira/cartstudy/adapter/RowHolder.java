/*
 * Wraps an item_row view and binds its picture, title and description views with ButterKnife in
 * the constructor. Any root that holds those three ids can be wrapped, as VideoDetailActivity's
 * header and VideoFullActivity's content are. show loads the picture through the shared
 * ImageLoader and sets both texts; a null desc shows an empty line.
 */
package com.valrira.cartstudy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.utils.ImageLoader;

/**
 * One item_row: a picture, a title and a line under it. The app and video lists use it, and so do
 * the screens that show one video.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public RowHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    static RowHolder inflate(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    public void show(String picUrl, String title, String desc) {
        ImageLoader.getInstance().loadImage(picUrl, ivPic);
        tvTitle.setText(title);
        tvDesc.setText(desc);
    }
}
