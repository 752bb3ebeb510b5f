/*
 * Runs the SMS step of password recovery: shows the phone number, sends a code right away, takes
 * the code from a verification box, and on a successful check opens RestPasswordActivity with the
 * phone and code. After each successful send, a static Handler holding a weak reference runs a
 * once-per-second countdown on the resend button, which stays unclickable until the count reaches
 * zero. The verification box reports input through InputEndListener, which stores the code and
 * enables or disables the next-step button. onDestroy drops any queued ticks.
 */
package com.valrira.cartstudy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.callback.HttpCallback;
import com.valrira.cartstudy.utils.KeyboardUtil;
import com.valrira.cartstudy.utils.statusbarutil.StatusBarUtil;
import com.valrira.cartstudy.view.IconTextView;
import com.valrira.cartstudy.view.VerificationBoxView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import prefs.PreferenceStore;
import retrofit2.Call;

/**
 * Function:找回密码
 */
public class GetPasswordBackActivity extends BaseActivity implements VerificationBoxView.InputEndListener {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.vb_verification)
    VerificationBoxView vbVerification;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.btn_sendsms)
    TextView btnSendsms;
    /**
     * Holds the last complete input from the verification box; it stays empty until
     * onInputComplete fires and is sent as is to postSMSVerify.
     */
    private String smsCode = "";
    /**
     * Starts at 61 so the first tick shows 60. Each tick subtracts one, so after 60 ticks the
     * value is 0, the countdown stops, and the value goes back to 61 for the next send.
     */
    private int countdown = 61;
    private CountdownHandler countdownHandler;
    /**
     * The weak reference lets the handler reach the activity without keeping it alive while
     * delayed messages wait in the queue.
     */
    private WeakReference<GetPasswordBackActivity> activityRef;

    @Override
    public void onInputIncomplete(String inputContent) {
        tvNextStep.setEnabled(false);
    }

    @Override
    public void onInputComplete(String content) {
        smsCode = content;
        tvNextStep.setEnabled(true);
    }

    /**
     * Being static, the handler holds no implicit reference to the activity; it reaches the
     * activity only through the weak reference.
     */
    private static class CountdownHandler extends Handler {
        private final WeakReference<GetPasswordBackActivity> activityRef;

        CountdownHandler(WeakReference<GetPasswordBackActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the tick is ignored and no further
            // message is queued, which ends the countdown.
            GetPasswordBackActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 1) {
                    activity.countdown = activity.countdown - 1;
                    activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                    activity.btnSendsms.setText(activity.countdown + "秒后重新获取");
                    // When the count reaches 0, the "0秒后重新获取" text set just above is replaced at
                    // once by "重新获取", and the button becomes clickable again.
                    if (activity.countdown > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        activity.btnSendsms.setText("重新获取");
                        activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                        activity.btnSendsms.setClickable(true);
                        activity.countdown = 61;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_getpsd_back;
    }

    @Override
    public void initView() {
        //沉浸式
        StatusBarUtil.setColor(this, Color.WHITE);
        // The handler is created here, and initData calls sendSmsCode, whose success path posts to
        // it, so initView must run before initData.
        activityRef = new WeakReference<>(this);
        countdownHandler = new CountdownHandler(activityRef);

    }

    @Override
    public void initData() {
        //获取传递过来的数据--空/手机号
        Intent intent = getIntent();
        String account = "";
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                account = bundle.getString("account");
            }
        }
        // With no account extra (missing key or empty), the stored account is used; the value "0"
        // counts as none and leaves the phone view as it is.
        if (TextUtils.isEmpty(account)) {
            //获取数据
            String storedAccount = PreferenceStore.getString(mContext, "account");
            //判断account
            if (!storedAccount.equals("0")) {
                tvPhoneNumber.setText(storedAccount);

            }

        } else {
            tvPhoneNumber.setText(account);
        }

        //立即就发一次了
        sendSmsCode();
    }

    @Override
    public void initListener() {
        //监听输入的验证码的回调
        vbVerification.setInputEndListener(this);
        //返回
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //重新发送
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSmsCode();
            }
        });
        //点下一步
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button prevents a second submission; both callbacks of
                // verifySmsCode make it clickable again.
                showLoadingDialog("提交中…");
                tvNextStep.setClickable(false);
                verifySmsCode();
            }
        });
    }



    private void sendSmsCode() {
        mAPIService.postSMSCodeFindPSW(tvPhoneNumber.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // A response code of 0 means the SMS was sent and starts the countdown; any other
                // code puts the button back into its ready state and shows the server message.
                int code = response.getCode();
                if (code == 0) {
                    // Unclickable until the countdown ends, so a tap cannot start a second one.
                    btnSendsms.setClickable(false);
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(int code, String msg) {
                // A network failure puts the button into the same ready state as the end of a
                // countdown, so the user can try again at once.
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //验证短信验证码
    private void verifySmsCode() {
        // Verifies the stored code against the phone number currently shown; the third argument is
        // the literal "default".
        mAPIService.postSMSVerify(tvPhoneNumber.getText().toString(), smsCode, "default").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoadingDialog();
                // Only a response code of 0 is a valid verification; any other code keeps the user
                // here, just as a network error does.
                if (response.getCode() != 0) {
                    tvNextStep.setClickable(true);
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                //关闭软键盘
                KeyboardUtil.hideSoftInput(vbVerification.getEditText(), mContext);
                //到设置密码界面
                Intent intent = new Intent(mContext, RestPasswordActivity.class);
                // The phone number and the verified code are handed on under the keys "phone" and
                // "code"; this screen stays open beneath the next one.
                Bundle bundle = new Bundle();
                bundle.putString("phone", tvPhoneNumber.getText().toString());
                bundle.putString("code", smsCode);
                intent.putExtras(bundle);
                startActivity(intent);
                // Made clickable again so the user can resubmit after coming back from the reset
                // screen.
                tvNextStep.setClickable(true);


            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                tvNextStep.setClickable(true);

                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // The Umeng page name must match the one passed to onPageEnd in onPause so the visit is
        // paired up.
        MobclickAgent.onPageStart("GetPasswordBackScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GetPasswordBackScreen");
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Ticks still queued would update views that are unbound once the screen is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
