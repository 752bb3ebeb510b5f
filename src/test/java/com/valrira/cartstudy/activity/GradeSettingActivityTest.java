/*
 * Checks GradeSettingActivity's two-step choice against the StubServer. Picking one of 13 grades
 * saves it through the profile endpoint and switches the list to 30 classes; picking a class saves
 * it and closes the screen. The profile map is cleared first, so each test sees only its own
 * writes.
 */
package com.valrira.cartstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GradeSettingActivityTest {
    private StubServer server;
    private GradeSettingActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.profile.clear();
    }

    private void open() {
        // An empty extras bundle is enough to start the screen.
        activity = Robolectric.buildActivity(GradeSettingActivity.class, new Intent().putExtras(new Bundle())).setup().get();
        list = activity.findViewById(R.id.listview);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.topbar)).getText().toString();
    }

    @Test
    public void savesTheGradeThenTheClassAndCloses() {
        open();
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("选择年级", title());
        shadowOf(list).performItemClick(0);
        // The switch to classes follows the server's answer, so the new count is waited for.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 30);
        assertEquals("1001", server.profile.get("grade"));
        assertEquals("选择班级", title());

        shadowOf(list).performItemClick(2);
        TestServer.waitFor(activity::isFinishing);
        assertEquals("3", server.profile.get("classes"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradeCodesAreTenFollowedByTwoDigits() {
        // Position p saves 10 followed by p+1 in two digits: 8 gives 1009, 9 gives 1010 and 12
        // gives 1013.
        String[] expected = {"1009", "1010", "1013"};
        int[] positions = {8, 9, 12};
        for (int i = 0; i < positions.length; i++) {
            open();
            shadowOf(list).performItemClick(positions[i]);
            TestServer.waitFor(() -> server.profile.containsKey("grade"));
            // Removing the grade lets the next round's wait see a fresh write.
            assertEquals(expected[i], server.profile.remove("grade"));
        }
    }

    @Test
    public void aFailedGradeUpdateStaysOnTheGrades() {
        TestServer.unreachable();
        open();
        shadowOf(list).performItemClick(3);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failed call, the list and the title still show the grades.
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("选择年级", title());
        assertFalse(activity.isFinishing());
    }
}
