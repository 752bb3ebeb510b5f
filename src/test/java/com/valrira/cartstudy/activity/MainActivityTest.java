/*
 * Drives MainActivity under Robolectric against the local test server and checks, through the
 * intents it starts, which screen each list entry opens and what data goes with it. The first
 * entry is clicked again and again until the home data has arrived. After that, entries 1 to 6 are
 * clicked once each and checked in order.
 */
package com.valrira.cartstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loadsTheHomeDataAndOpensEachScreenWithWhatItReads() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView entries = activity.findViewById(R.id.lv_entries);
        final ShadowActivity shadow = shadowOf(activity);

        // the free videos reach the list screen once the home data is in
        TestServer.waitFor(() -> {
            // The check clicks entry 0 afresh on every call, because getNextStartedActivity
            // removes the intent it returns from the recorded queue.
            shadowOf(entries).performItemClick(0);
            Intent next = shadow.getNextStartedActivity();
            return next.getStringExtra("free_video").contains("pl-301");
        });
        // Entry 1 passes the videos as JSON text under "videos", so the test only looks for one
        // title as a substring.
        shadowOf(entries).performItemClick(1);
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("videos").contains("\"title\":\"英语音标入门\""));

        shadowOf(entries).performItemClick(4);
        Intent grade = shadow.getNextStartedActivity();
        assertEquals(GradeSettingActivity.class.getName(), grade.getComponent().getClassName());
        assertNotNull(grade.getExtras());

        // Parallel arrays: others[i] is the screen that a click on positions[i] must start, so a
        // click on 3 must start GetPasswordBackActivity.
        Class<?>[] others = {FindMoreActivity.class, GetPasswordBackActivity.class, SubmitFeedActivity.class, UserSettingActivity.class};
        int[] positions = {2, 3, 5, 6};
        for (int i = 0; i < others.length; i++) {
            shadowOf(entries).performItemClick(positions[i]);
            assertEquals(others[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
