/*
 * Lists seven entries and opens the screen at the tapped position, passing the home data's free
 * videos to the two video screens as JSON. initData asks the server for the home data on start.
 * Its success handler turns the frees list into JSON and keeps it in freeVideosJson, which the
 * click handler reads later. Until that answer arrives, or when it has no frees, the string stays
 * an empty JSON array, so both video screens open with no rows.
 */
package com.valrira.cartstudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valrira.cartstudy.R;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.bean.HostDataBean;
import com.valrira.cartstudy.callback.HttpCallback;

import retrofit2.Call;

/**
 * The app's start: it loads the home data and lists the screens, each opened with what it reads.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.lv_entries)
    ListView lvEntries;

    /**
     * ENTRIES and SCREENS are indexed by the same list position, so they must keep the same length
     * and order: tapping the label at index 3 starts GetPasswordBackActivity, the class at index
     * 3.
     */
    private static final String[] ENTRIES = {"免费视频", "视频详情", "发现更多应用", "找回密码", "年级设置", "意见反馈", "个人设置"};
    private static final Class<?>[] SCREENS = {FreeVideoActivity.class, VideoDetailActivity.class, FindMoreActivity.class,
            GetPasswordBackActivity.class, GradeSettingActivity.class, SubmitFeedActivity.class, UserSettingActivity.class};
    /**
     * The free videos as JSON, as FreeVideoActivity and VideoDetailActivity read them.
     */
    private String freeVideosJson = "[]";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        lvEntries.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, ENTRIES));
    }

    @Override
    public void initData() {
        mAPIService.getHostData().enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                if (response.getData().getFrees() != null) {
                    // The list is encoded again so it can travel as a String extra;
                    // VideoDetailActivity decodes it back into FreesBean objects with a TypeToken.
                    freeVideosJson = new Gson().toJson(response.getData().getFrees());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        lvEntries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SCREENS[position]);
                if (SCREENS[position] == FreeVideoActivity.class) {
                    // The two video screens get the same JSON under different extra keys,
                    // free_video and videos.
                    intent.putExtra("free_video", freeVideosJson);
                } else if (SCREENS[position] == VideoDetailActivity.class) {
                    intent.putExtra("videos", freeVideosJson);
                } else if (SCREENS[position] == GradeSettingActivity.class) {
                    // The grade screen reads its extras without a check; no grade or class is chosen yet.
                    intent.putExtras(new Bundle());
                }
                startActivity(intent);
            }
        });
    }
}
