/*
 * Runs the password recovery flow against the StubServer. Opening GetPasswordBackActivity sends an
 * SMS code to the phone in its intent, and the server records that code in smsCodes. Typing the
 * code enables the next step, which verifies it and hands the phone and code to
 * RestPasswordActivity. The tests also cover the resend countdown, an unusable phone number and a
 * wrong code.
 */
package com.valrira.cartstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.TestServer;
import com.valrira.cartstudy.view.VerificationBoxView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GetPasswordBackActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so that tests can read the codes and passwords the server recorded.
        server = TestServer.start();
    }

    private GetPasswordBackActivity open(String phone) {
        Intent intent = new Intent().putExtra("account", phone);
        GetPasswordBackActivity activity = Robolectric.buildActivity(GetPasswordBackActivity.class, intent).setup().get();
        // Opening sends the code at once, so the first toast marks the answer to that send; every
        // test starts from that point.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static void typeCode(GetPasswordBackActivity activity, String code) {
        VerificationBoxView box = activity.findViewById(R.id.vb_verification);
        // Setting the text goes through the box's watcher, just as typing would.
        box.getEditText().setText(code);
    }

    @Test
    public void aVerifiedCodeLeadsToTheNewPassword() {
        GetPasswordBackActivity activity = open("13800000001");
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        TextView next = activity.findViewById(R.id.tv_next_step);
        typeCode(activity, "12");
        // Two digits leave the code incomplete, so the next step stays disabled.
        assertFalse(next.isEnabled());
        String code = server.smsCodes.get("13800000001");
        typeCode(activity, code);
        assertTrue(next.isEnabled());

        next.performClick();
        // Verification is a server call, so the test waits for the started activity instead of
        // reading it at once.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000001", reset.getStringExtra("phone"));
        assertEquals(code, reset.getStringExtra("code"));

        RestPasswordActivity restPassword = Robolectric.buildActivity(RestPasswordActivity.class, reset).setup().get();
        // An empty password is refused on the spot, with no wait for the server.
        restPassword.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) restPassword.findViewById(R.id.et_password)).setText("new-secret");
        restPassword.findViewById(R.id.tv_submit).performClick();
        TestServer.waitFor(restPassword::isFinishing);
        assertEquals("new-secret", server.passwords.get("13800000001"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResendWaitsSixtySecondsAndIsBlockedMeanwhile() {
        GetPasswordBackActivity activity = open("13800000002");
        TextView resend = activity.findViewById(R.id.btn_sendsms);
        assertFalse(resend.isClickable());

        // The countdown text runs one second behind: after 1 s it reads 60, after 2 s it reads 59,
        // and 60 s later the button is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("60秒后重新获取", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", resend.getText().toString());
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", resend.getText().toString());
        assertTrue(resend.isClickable());
    }

    @Test
    public void aStoredAccountOfZeroLeavesThePhoneToTypeAndTheRefusalRestoresTheButton() {
        // Writes to the same file name that PreferenceStore uses; commit() stores the value before
        // the activity starts reading.
        RuntimeEnvironment.getApplication().getSharedPreferences("cartstudy", Context.MODE_PRIVATE)
                .edit().putString("account", "0").commit();
        // With no phone in the intent, the activity starts from the stored account 0, and it
        // refuses that as a phone number.
        GetPasswordBackActivity activity = open(null);
        TextView phone = activity.findViewById(R.id.tv_phone_number);
        TextView resend = activity.findViewById(R.id.btn_sendsms);
        assertEquals("", phone.getText().toString());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("重新获取", resend.getText().toString());
        assertTrue(resend.isClickable());

        phone.setText("13800000003");
        resend.performClick();
        // The resend uses the typed number; waiting for the success toast confirms that the server
        // was asked.
        TestServer.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.smsCodes.containsKey("13800000003"));
    }

    @Test
    public void aWrongCodeIsToastedAndTheUserStays() {
        GetPasswordBackActivity activity = open("13800000004");
        String code = server.smsCodes.get("13800000004");
        // Picks a four-digit code that cannot match the one that was sent.
        typeCode(activity, code.equals("0000") ? "1111" : "0000");
        // Clears the toast from the send, so the wait below sees only the verification answer.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_next_step).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.findViewById(R.id.tv_next_step).isClickable());
    }
}
