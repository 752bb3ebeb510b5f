/*
 * Checks the runtime-permission paths of the two picture screens and the video detail screen under
 * Robolectric. Each path is tried four ways: granted, denied (a toast, and nothing started),
 * rationale shown and then granted, and already granted (no request at all). answer plays the part
 * of the system dialog by sending a result back for the request the activity just made. Each
 * screen's request codes (2/3, 4/5, 6) are checked against the last recorded request.
 */
package com.valrira.cartstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrira.cartstudy.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowsTest {
    /**
     * Read comes before write, and the rationale flags and the grants use these two entries.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The exact toast text that must follow a denial.
     */
    private static final String PERMISSION_OFF = "权限已关闭，请在系统设置中允许";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The system's answer to the request that the activity just made, with code, as the user gives it.
     */
    private static void answer(Activity activity, int code, int result) {
        // The request shows up as a started activity with the permission-request action. Taking it
        // here consumes it, so later getNextStartedActivity calls see only the intents that come
        // after it.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(code, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] names = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Every requested permission gets the same result, so a mixed answer can't be expressed:
        // the two storage names with PERMISSION_DENIED give {-1, -1}.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Sends the answer back under the platform's extra keys for permission names and results,
        // so the activity's permission callback runs as it would after the real dialog.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /**
     * A tap that shows the rationale first: nothing is asked until its confirm.
     */
    private void tapThroughRationale(Activity activity, int viewId) {
        // The rationale flag is set for all three permissions, so it holds whichever one the
        // tapped view asks for.
        for (String permission : new String[]{Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        activity.findViewById(viewId).performClick();
        // peek does not consume anything: this only proves that no request is made before the
        // dialog is confirmed.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm, so the request exists before answer reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera and the picker of one picture screen, whose requests use cameraCode and storageCode.
     */
    private void pictureFlows(Class<? extends PictureActivity> screen, int cameraCode, int storageCode) {
        PictureActivity activity = Robolectric.buildActivity(screen).setup().get();

        activity.findViewById(R.id.tv_camera).performClick();
        answer(activity, cameraCode, PackageManager.PERMISSION_GRANTED);
        // After the camera grant, a capture intent must follow straight away.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.tv_album).performClick();
        answer(activity, storageCode, PackageManager.PERMISSION_DENIED);
        assertEquals(PERMISSION_OFF, ShadowToast.getTextOfLatestToast());
        // Null here also shows that answer consumed the request intent and that the denial started
        // nothing else.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tapThroughRationale(activity, R.id.tv_album);
        answer(activity, storageCode, PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());

        // With all three permissions granted, the camera tap starts the capture directly. No
        // answer call comes first, because no request intent is made. The rationale flags set
        // earlier no longer matter.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]);
        activity.findViewById(R.id.tv_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackPictures() {
        pictureFlows(SubmitFeedActivity.class, 2, 3);
    }

    @Test
    public void userAvatar() {
        pictureFlows(UserSettingActivity.class, 4, 5);
    }

    @Test
    public void videoDetailKeepsTheTappedVideoUntilStorageIsGranted() {
        // Reuses the video list from FreeVideoActivityTest. The header shows the first video's
        // title until another video is picked.
        Intent intent = new Intent().putExtra("videos", FreeVideoActivityTest.VIDEOS);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        TextView headerTitle = activity.findViewById(R.id.ll_header).findViewById(R.id.tv_title);
        assertEquals("分数", headerTitle.getText().toString());

        // Tapping row 1 asks for storage with code 6. After the grant, the header switches to "方程"
        // but nothing starts, because the tap only selects the video.
        FreeVideoActivityTest.tap((RecyclerView) activity.findViewById(R.id.rv_videos), 1);
        answer(activity, 6, PackageManager.PERMISSION_GRANTED);
        assertEquals("方程", headerTitle.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A header click plays the selected video. The denial below must keep that selection.
        activity.findViewById(R.id.ll_header).performClick();
        answer(activity, 6, PackageManager.PERMISSION_DENIED);
        assertEquals(PERMISSION_OFF, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tapThroughRationale(activity, R.id.ll_header);
        answer(activity, 6, PackageManager.PERMISSION_GRANTED);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), player.getComponent().getClassName());
        // pl-302 and share id 302 belong to the second video, which proves the tapped video
        // survived the denial and the rationale.
        assertEquals("pl-302", player.getStringExtra("pl_id"));
        assertEquals("302", player.getStringExtra("shareId"));

        shadowOf(app).grantPermissions(STORAGE);
        activity.findViewById(R.id.ll_header).performClick();
        assertEquals(VideoFullActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
