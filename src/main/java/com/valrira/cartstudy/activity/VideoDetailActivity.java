/*
 * Decodes the JSON list from the "videos" extra, shows it in a RecyclerView and mirrors one entry
 * in a header RowHolder built over ll_header. shownPosition records which entry the header holds.
 * Row taps and header taps both go to VideoDetailPermissions with a position and a flag.
 * onStorageGranted takes that same pair, moves the header to the position, and starts
 * VideoFullActivity only when the flag is true.
 */
package com.valrira.cartstudy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrira.cartstudy.R;
import com.valrira.cartstudy.adapter.RowHolder;
import com.valrira.cartstudy.adapter.RvFreeVideoAdapter;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.bean.HostDataBean;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionRationaleCallback;
import recycler.OnRecyclerItemClickListener;

/**
 * The shown video's cover and title over the list of the "videos" extra. A row tap shows that video
 * in the header; a tap on the header opens it in the player. Both go through VideoDetailPermissions.
 */
public class VideoDetailActivity extends BaseActivity {
    @BindView(R.id.ll_header)
    View llHeader;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;

    /**
     * Starts as an empty list, so the adapter and the isEmpty checks still work when the extra is
     * absent.
     */
    private List<HostDataBean.FreesBean> videos = new ArrayList<>();
    /**
     * Built in initView over the bound ll_header view, so it exists before initData fills it.
     */
    private RowHolder header;
    /**
     * Index in videos of the header's entry. It is 0 until a row tap moves it, and a header tap
     * replays it with flag true.
     */
    private int shownPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        header = new RowHolder(llHeader);
    }

    @Override
    public void initData() {
        String json = getIntent().getStringExtra("videos");
        if (json != null) {
            // The TypeToken makes Gson build FreesBean elements; decoding with a plain List class
            // would give maps instead. Example: MainActivity's default "[]" decodes to an empty
            // list.
            videos = new Gson().fromJson(json, new TypeToken<List<HostDataBean.FreesBean>>(){}.getType());
        }
        rvVideos.setLayoutManager(new LinearLayoutManager(mContext));
        rvVideos.setAdapter(new RvFreeVideoAdapter(mContext, videos));
        // With no videos the header keeps its layout defaults, and the header click listener
        // checks isEmpty for the same case.
        if (!videos.isEmpty()) {
            showInHeader(0);
        }
    }

    @Override
    public void initListener() {
        rvVideos.addOnItemTouchListener(new OnRecyclerItemClickListener(rvVideos) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Flag false: a row tap only moves that video into the header, and playback waits
                // for a tap on the header.
                VideoDetailPermissions.openVideoWithPermission(VideoDetailActivity.this, vh.getAdapterPosition(), false);
            }
        });
        llHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!videos.isEmpty()) {
                    VideoDetailPermissions.openVideoWithPermission(VideoDetailActivity.this, shownPosition, true);
                }
            }
        });
    }

    /**
     * Sets shownPosition before showing, so a later header tap plays this same video. The
     * description line is passed null because videos carry no description.
     */
    private HostDataBean.FreesBean showInHeader(int position) {
        shownPosition = position;
        HostDataBean.FreesBean video = videos.get(position);
        header.show(video.getImg(), video.getTitle(), null);
        return video;
    }

    /**
     * Shows the video at position in the header and, when flag is true, opens it in the player.
     */
    void onStorageGranted(int position, boolean flag) {
        HostDataBean.FreesBean video = showInHeader(position);
        if (flag) {
            Intent intent = new Intent(mContext, VideoFullActivity.class);
            // VideoFullActivity reads picUrl and title back from this set of extras.
            intent.putExtra("pl_id", video.getPl_id());
            intent.putExtra("shareId", video.getId());
            intent.putExtra("title", video.getTitle());
            intent.putExtra("picUrl", video.getImg());
            startActivity(intent);
        }
    }

    void showStorageRationale(PermissionRationaleCallback callback) {
        PictureActivity.showRationale(this, "播放视频需要存储权限", callback);
    }

    void onStorageNeverAskAgain() {
        PictureActivity.toastPermissionOff(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base handling runs first, then VideoDetailPermissions gets the request code and the
        // grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoDetailPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
