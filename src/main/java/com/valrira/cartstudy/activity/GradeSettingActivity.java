/*
 * Lets the user pick a grade and then a class, saving each choice to the profile over the network.
 * Both lists share one ListView: it starts with the grade adapter, and only a successful grade
 * update swaps in the class adapter, changes the title and replaces the click listener, so later
 * taps save a class. A successful class update shows a toast and closes the screen. A "gradeArray"
 * extra can replace the grade labels, and the "gradeid" and "classid" extras mark the preselected
 * rows.
 */
package com.valrira.cartstudy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.adapter.GradeListAdapter;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.callback.HttpCallback;
import com.valrira.cartstudy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

//年级设置
public class GradeSettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Both adapters exist from the start with the same type, one per stage; only the active one is
     * attached to the list view.
     */
    private GradeListAdapter gradeAdapter, classAdapter;//adapter

    /**
     * These 13 default grade labels are used unless the intent supplies a "gradeArray".
     */
    private String[] gradeNames = new String[]{"小一", "小二", "小三", "小四", "小五", "小六", "初一", "初二", "初三", "高一", "高二", "高三", "大一"};
    /**
     * 30 class labels; the value saved for a class is its position plus one, so "1班" is saved as
     * "1".
     */
    private String[] classNames = {"1班", "2班", "3班", "4班", "5班", "6班", "7班", "8班","9班", "10班","11班", "12班","13班", "14班","15班","16班","17班","18班","19班","20班","21班","22班","23班","24班","25班","26班","27班","28班","29班","30班"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_gradesetting;
    }

    @Override
    public void initView() {
        String[] gradeArray = getIntent().getExtras().getStringArray("gradeArray");
        int classid = getIntent().getExtras().getInt("classid");
        // Bundle.getInt gives 0 when the key is absent, so a missing id passes 0 to the adapter.
        int gradeid = getIntent().getExtras().getInt("gradeid");
        if (gradeArray!=null){
            gradeNames =gradeArray;
        }
        gradeAdapter = new GradeListAdapter(this, gradeNames, gradeid);
        classAdapter = new GradeListAdapter(this, classNames, classid);
        listview.setAdapter(gradeAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        //ListView监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is marked as selected before the server has confirmed anything; a failed
                // update leaves that mark in place.
                gradeAdapter.setSelectedPosition(position);
                String index = "";
                // Builds the grade code from the position: positions 0 to 8 give "1001" to "1009",
                // and positions 9 to 12 give "1010" to "1013", so the code is always four digits
                // for these lists.
                if(position<9){
                    index = "100"+(position+1);
                }else{
                    index = "10"+(position+1);
                }
                updateGrade(index);
            }
        });
    }

    //选择了年级去设置
    private void updateGrade(String grade) {
        mAPIService.postUpdateProfile(grade, "grade").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Only after the grade is saved does the list switch to classes and take a new
                // click listener. A failed grade update, or a non-zero response code, keeps the user
                // on the grade list.
                if (response.getCode() != 0) {
                    Toast.makeText(GradeSettingActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                listview.setAdapter(classAdapter);
                topBar.setTitle("选择班级");
                //ListView监听
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        classAdapter.setSelectedPosition(position);
                        // Sends the one-based position as text, for example position 0 becomes
                        // "1", under the "classes" field.
                        updateClass(position + 1 + "");
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GradeSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //选择了班级去设置
    private void updateClass(String classes) {
        // Same profile endpoint as the grade update, with "classes" as the field name.
        mAPIService.postUpdateProfile(classes, "classes").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (response.getCode() != 0) {
                    Toast.makeText(GradeSettingActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(GradeSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GradeSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // The page name must match the one in onPageEnd so Umeng pairs the start and end of the
        // visit.
        MobclickAgent.onPageStart("GradeSettingScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GradeSettingScreen");
        super.onPause();

    }
}
