/*
 * Takes a new password and posts it together with the phone and code that arrived as extras.
 * initData copies those two extras before the submit listener is attached, so every submit sends
 * the values the previous screen passed. An empty field stops with a toast before any request.
 * Otherwise a loading dialog is shown, and every outcome hides it again.
 */
package com.valrira.cartstudy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.callback.HttpCallback;

import retrofit2.Call;

/**
 * Sets a new password for the phone whose SMS code GetPasswordBackActivity verified.
 */
public class RestPasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Both fields stay as received; nothing on this screen edits them.
     */
    private String phone;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rest_password;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        // The Bundle is read without a check, so the screen must be started with these extras.
        code = bundle.getString("code");
    }

    @Override
    public void initListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("提交中…");
        mAPIService.postResetPassword(phone, code, password).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoadingDialog();
                // HttpCallback delivers any 2xx body here, so only this check tells a rejected
                // reset from a finished one. On rejection the screen stays open for another try.
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(mContext, "密码修改成功", Toast.LENGTH_SHORT).show();
                // Closing only on code 0 returns the user to the previous screen.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
