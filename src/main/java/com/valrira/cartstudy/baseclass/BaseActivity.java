/*
 * Sets up each screen. mContext and mAPIService are assigned before the layout is set, so all
 * three init steps can use them. Views are bound before initView, so bound fields are filled
 * there. One ProgressDialog is created on first use and reused after that; onDestroy dismisses it
 * and unbinds the views.
 */
package com.valrira.cartstudy.baseclass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrira.cartstudy.net.APIService;
import com.valrira.cartstudy.net.RetrofitClient;

/**
 * Every screen sets its layout, is bound by ButterKnife and then runs initView, initData and
 * initListener in that order.
 */
public abstract class BaseActivity extends Activity {
    protected Context mContext;
    protected APIService mAPIService;
    /**
     * Kept from onCreate so onDestroy can release the same bindings.
     */
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAPIService = RetrofitClient.getAPIService();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public void showLoadingDialog(String msg) {
        // Created lazily and not cancellable, so back cannot close it; every request path must
        // call hideLoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so a dialog that is still showing does not outlive its
        // window.
        hideLoadingDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
