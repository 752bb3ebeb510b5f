/*
 * Uses the item_row layout as the whole screen and fills it with the cover and title from the
 * picUrl and title extras, plus a fixed note on the description line. initData wraps the
 * activity's content view in a RowHolder, which finds the three row views by id. Extras are read
 * without a check, so the screen must be started with them, as VideoDetailActivity does.
 */
package com.valrira.cartstudy.activity;

import android.os.Bundle;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.adapter.RowHolder;
import com.valrira.cartstudy.baseclass.BaseActivity;

/**
 * Stand-in for the full-screen video player, which is outside code that this app does not hold:
 * it shows the passed title and cover where the video would play.
 */
public class VideoFullActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.item_row;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        new RowHolder(findViewById(android.R.id.content))
                .show(bundle.getString("picUrl"), bundle.getString("title"), "播放器不在本程序中，此处只显示封面和标题");
    }

    @Override
    public void initListener() {
    }
}
