/*
 * Shows a list of free videos passed in as a JSON string under the "free_video" extra, and opens
 * VideoFullActivity for a tapped item. initData decodes the JSON with Gson, then builds the
 * adapter and vertical layout manager. initListener attaches an item-touch listener that reads the
 * same freeVideos list by adapter position, so the list and the adapter must stay in step.
 * Playback starts at once on Wi-Fi, is refused with a toast when there is no network, and on other
 * networks depends on the stored "CARD_NET_SWITCH" flag, or else a dialog pointing to
 * SettingActivity.
 */
package com.valrira.cartstudy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.adapter.RvFreeVideoAdapter;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.bean.HostDataBean;
import com.valrira.cartstudy.utils.NetworkUtil;
import com.valrira.cartstudy.utils.dialog.MyDailogBuilder;
import com.valrira.cartstudy.utils.statusbarutil.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceStore;
import recycler.OnRecyclerItemClickListener;

public class FreeVideoActivity extends BaseActivity {
    @BindView (R.id.rv_free_video)
    RecyclerView rvFreeVideo;
    /**
     * Starts as an empty list and stays that way when the intent carries no extras; otherwise it
     * is replaced by the list decoded in initData.
     */
    private List<HostDataBean.FreesBean> freeVideos = new ArrayList<>();
    private RvFreeVideoAdapter adapter;

    @Override public int getLayoutId() {
        //沉浸式
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext,R.color.white));
        return R.layout.activity_free_video;
    }

    /**
     * Nothing to set up here: the adapter needs the decoded intent data, so the list setup is done
     * in initData instead.
     */
    @Override public void initView() {


    }

    @Override public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String free_video = bundle.getString("free_video");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // FreesBean objects rather than plain maps.
                freeVideos = gson.fromJson(free_video,new TypeToken<List<HostDataBean.FreesBean>>(){}.getType());

            }
        }

        //初始化适配器
         adapter = new RvFreeVideoAdapter(mContext, freeVideos);
        //初始化布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The adapter received the same list object that the click handler indexes by position, so
        // a tapped row maps to the right bean.
        rvFreeVideo.setLayoutManager(manager);
        rvFreeVideo.setAdapter(adapter);

    }

    @Override public void initListener() {
        // Taps are detected by a touch listener on the RecyclerView itself rather than by the
        // adapter; the handler gets the touched ViewHolder.
        rvFreeVideo.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFreeVideo) {
            @Override public void onItemClick(RecyclerView.ViewHolder vh) {
                //获得当前position
                int viewHolderPosition = vh.getAdapterPosition();
                //获得点击视频的bean
                Intent intent = new Intent(mContext,VideoFullActivity.class);
                Bundle bundle = new Bundle();
                // The four extras are read from the bean at the tapped position; shareId carries
                // the bean's id, and picUrl carries its img value.
                bundle.putString("pl_id",freeVideos.get(viewHolderPosition).getPl_id());
                bundle.putString("shareId",freeVideos.get(viewHolderPosition).getId());
                bundle.putString("title",freeVideos.get(viewHolderPosition).getTitle());
                bundle.putString("picUrl",freeVideos.get(viewHolderPosition).getImg());
                intent.putExtras(bundle);
                // The network type decides what happens: TYPE_WIFI starts playback, -1 is treated
                // as no connection, and any other value is handled as a metered network.
                switch (NetworkUtil.getNetworkType(mContext)) {
                    case ConnectivityManager.TYPE_WIFI:
                        //WIFI环境
                        startActivity(intent);
                        break;

                    case -1:
                        Toast.makeText(mContext,"无网络连接",Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        // This stored flag acts as consent to play over mobile data; when it is
                        // true, playback starts and a toast warns that data is being used.
                        boolean cardNetSwitch = PreferenceStore.getBoolean(mContext, "CARD_NET_SWITCH");
                        if (cardNetSwitch) {
                            startActivity(intent);
                            Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                        } else {
                            // Without consent the video is not started: the dialog only offers a
                            // negative button and a positive one that opens SettingActivity.
                            new MyDailogBuilder(mContext)
                                    .setTitle("提示")
                                    .setMessage("当前无wifi，是否允许用流量播放")
                                    .setNegativeButton()
                                    .setPositiveButton("前往设置", new MyDailogBuilder.DialogClickListener() {
                                        @Override
                                        public void onClick(AlertDialog dialog) {
                                            // This local intent shadows the outer one, so the
                                            // settings screen opens without the video extras.
                                            Intent intent = new Intent(mContext, SettingActivity.class);
                                            startActivity(intent);

                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                        break;
                }

            }
        });
    }
}
