/*
 * Shows a vertical list of apps loaded from the server, with a back icon that closes the screen.
 * initView creates an empty list and wraps it in the adapter, and initData then starts the
 * request. The callback adds the entries through adapter.addData, so the adapter must already
 * exist when initData runs. A loading dialog covers the request until either callback hides it,
 * and on failure the message is shown in a toast.
 */
package com.valrira.cartstudy.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.adapter.RvFindMoreAdapter;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.bean.FindMoreAppBean;
import com.valrira.cartstudy.callback.HttpCallback;
import com.valrira.cartstudy.utils.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FindMoreActivity extends BaseActivity {


    @BindView (R.id.find_more_back_iv)//返回
    ImageView ivTopbarBack;
    @BindView (R.id.find_more_rv)//app列表
    RecyclerView rvOtherApp;

    /**
     * Built in initView around appList, which starts empty; server data only ever reaches the
     * screen through this adapter's addData.
     */
    private RvFindMoreAdapter adapter;
    private List<FindMoreAppBean.ListEntity> appList;

    @Override public int getLayoutId() {
        //沉浸式
        StatusBarUtil.setColor(this, Color.WHITE);
        return R.layout.activity_findmore;
    }

    @Override public void initView() {
        //初始化数据
        appList = new ArrayList<>();
        //初始化Adapter
        adapter = new RvFindMoreAdapter(mContext,appList);
        //初始化布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rvOtherApp.setLayoutManager(manager);
        //绑定适配器
        rvOtherApp.setAdapter(adapter);


    }

    @Override public void initData() {
        //获取服务器的数据
        requestAppData();
    }

    //获取服务器的数据
    private void requestAppData() {
       showLoadingDialog("正在加载中....");
        // The request parameter is the number 47 sent as a string. The call is asynchronous, so
        // the loading dialog opened above stays up until onSuccess or onError hides it.
        mAPIService.getFindMoreAppData(String.valueOf(47)).enqueue(new HttpCallback<BaseResponse<FindMoreAppBean>>() {
            @Override public void onSuccess(Call<BaseResponse<FindMoreAppBean>> call, BaseResponse<FindMoreAppBean> response) {
                //服务器数据集合
                List<FindMoreAppBean.ListEntity> getList = response.getData().getList();

                // A null or empty list leaves the adapter untouched and the list stays empty, but
                // the dialog is still hidden below.
                if(getList!=null&&getList.size()!=0){
                    adapter.addData(getList);
                }

                        hideLoadingDialog();

            }

            // Failure hides the dialog and shows the server or network message in a short toast;
            // the list keeps whatever it already had.
            @Override public void onError(int code, String msg) {
                hideLoadingDialog();
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override public void initListener() {
        //返回
       ivTopbarBack.setOnClickListener(new View.OnClickListener() {
           @Override public void onClick(View view) {
               finish();
           }
       });
    }
}
