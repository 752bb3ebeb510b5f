/*
 * Starts FreeVideoActivity with two videos in its intent, with no server involved. It fakes the
 * active network through the shadow ConnectivityManager and taps rows with real touch events. The
 * tests trace what a tap does on Wi-Fi, with no network and on mobile data, where a settings
 * switch must be turned on before a video opens.
 */
package com.valrira.cartstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.valrira.cartstudy.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeVideoActivityTest {
    /**
     * Row 1 is the second entry, with pl-302, id 302 and its title, which the Wi-Fi test expects
     * in the started intent.
     */
    static final String VIDEOS = "[{\"id\":\"301\",\"pl_id\":\"pl-301\",\"title\":\"分数\",\"img\":\"\"},"
            + "{\"id\":\"302\",\"pl_id\":\"pl-302\",\"title\":\"方程\",\"img\":\"\"}]";

    private FreeVideoActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The activity reads its list from the free_video extra.
        Intent intent = new Intent().putExtra("free_video", VIDEOS);
        activity = Robolectric.buildActivity(FreeVideoActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_free_video);
    }

    /**
     * A finger's tap on the row at position, a while after the last one (not a double tap).
     */
    static void tap(RecyclerView list, int position) {
        // Idling a second first moves the clock past the double-tap timeout, so a second tap in
        // the same test is not taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // EXACTLY 480 by 800 gives the list a real size, so laying it out creates the rows that
        // getChildAt returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point, 10 pixels into the row and 50 ms apart. That is
        // short of the long-press timeout and inside the tap region, so a gesture detector sees a
        // single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
    }

    private void network(int type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A negative type sets no active network, which NetworkUtil.getNetworkType reports as -1;
        // any other type sets a connected network of that type.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void onWifiATapOpensThatVideo() {
        network(ConnectivityManager.TYPE_WIFI);
        tap(list, 1);
        // Confirms that row 1 really shows the second title before checking what its tap opened.
        assertEquals("方程", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("pl-302", video.getStringExtra("pl_id"));
        assertEquals("302", video.getStringExtra("shareId"));
        assertEquals("方程", video.getStringExtra("title"));

        // Feeding the started intent to the player shows it carries what VideoFullActivity needs
        // for its title.
        VideoFullActivity player = Robolectric.buildActivity(VideoFullActivity.class, video).setup().get();
        assertEquals("方程", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutANetworkATapOnlyToasts() {
        network(-1);
        tap(list, 0);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onMobileDataTheSettingsSwitchDecides() {
        network(ConnectivityManager.TYPE_MOBILE);
        tap(list, 0);
        // On mobile data with the switch off, the tap opens nothing and shows a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click reaches the dialog's listener through a message on the main looper,
        // so the looper is idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        // The switch being on must outlive this SettingActivity instance; the reopened one below
        // checks that.
        setting.findViewById(R.id.sw_net_switch).performClick();

        tap(list, 0);
        assertEquals(VideoFullActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());
        Switch reopened = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.sw_net_switch);
        assertTrue(reopened.isChecked());
    }
}
