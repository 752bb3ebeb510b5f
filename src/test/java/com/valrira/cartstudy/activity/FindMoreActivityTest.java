/*
 * Opens FindMoreActivity against the StubServer and checks the list it loads, its loading dialog
 * and the back button. It also checks the error path when the server cannot be reached.
 */
package com.valrira.cartstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindMoreActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starting the server also resets the address, in case an earlier test made it
        // unreachable.
        TestServer.start();
    }

    @Test
    public void showsTheOtherAppsAndClosesOnBack() {
        FindMoreActivity activity = Robolectric.buildActivity(FindMoreActivity.class).setup().get();
        // Captured right after setup, while the request is still out, so the later check proves
        // the dialog was dismissed when the answer came.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        final RecyclerView list = activity.findViewById(R.id.find_more_rv);

        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // the server's three apps, less this app (47)
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(loading.isShowing());
        // A MeasureSpec of 0 means unspecified with no size. Measuring and laying out make the
        // list create the row views that getChildAt needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("口算练习", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.find_more_back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorIsToastedAndTheListStaysBlank() {
        TestServer.unreachable();
        FindMoreActivity activity = Robolectric.buildActivity(FindMoreActivity.class).setup().get();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();

        // The toast appears once the failed call's callback runs on the main thread.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
        assertFalse(loading.isShowing());
        // The failed call added no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.find_more_rv)).getAdapter().getItemCount());
    }
}
