/*
 * Makes opening a video in VideoDetailActivity wait for storage permission, keeping the video's
 * position and flag across the permission request. If storage is already held, the activity's
 * handler is called at once. Otherwise a PendingVideoAction holding the arguments is stored in a
 * static field, then either shown to the user through the activity's rationale or followed by a
 * direct request with code 6. When the code 6 result shows every permission granted, that stored
 * action replays the open.
 */
package com.valrira.cartstudy.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permission.PermissionChecker;
import permission.PermissionGrantCallback;

import java.lang.ref.WeakReference;

final class VideoDetailPermissions {

    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Static, so only one open can be pending at a time: a second call before the result replaces
     * the first, and only the latest position and flag are replayed.
     */
    private static PermissionGrantCallback pendingAction;

    static void openVideoWithPermission(VideoDetailActivity target, int position, boolean flag) {
        if (PermissionChecker.hasSelfPermissions(target, storagePermissions)) {
            target.onStorageGranted(position, flag);
        } else {
            // Stored before the branch so that both the rationale path and the direct request
            // leave an action for the result handler to run.
            pendingAction = new PendingVideoAction(target, position, flag);

            if (PermissionChecker.shouldShowRationale(target, storagePermissions)) {
                target.showStorageRationale(pendingAction);
            } else {
                ActivityCompat.requestPermissions(target, storagePermissions, 6);
            }
        }
    }

    static void onRequestPermissionsResult(VideoDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                // With a target SDK below 23 and storage still missing, this leaves the switch at
                // once, so pendingAction is neither run nor cleared.
                if (PermissionChecker.getTargetSdkVersion(target) < 23 && !PermissionChecker.hasSelfPermissions(target, storagePermissions)) {
                    break;
                }

                if (PermissionChecker.verifyPermissions(grantResults)) {
                    if (pendingAction != null) {
                        pendingAction.grant();
                    }
                } else if (!PermissionChecker.shouldShowRationale(target, storagePermissions)) {
                    target.onStorageNeverAskAgain();
                }

                // Cleared after both grant and denial, so a later code 6 result cannot replay an
                // earlier open.
                pendingAction = null;
                break;
            default:
                break;
        }
    }

    /**
     * Acts as the rationale callback through proceed and cancel, and as the deferred open through
     * grant; both use the activity only while it is still reachable.
     */
    private static final class PendingVideoAction implements PermissionGrantCallback {
        private final WeakReference<VideoDetailActivity> activityRef;
        private final int position;
        private final boolean flag;

        private PendingVideoAction(VideoDetailActivity target, int position, boolean flag) {
            this.activityRef = new WeakReference<>(target);
            this.position = position;
            this.flag = flag;
        }

        @Override
        public void proceed() {
            VideoDetailActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, storagePermissions, 6);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            VideoDetailActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            target.onStorageGranted(position, flag);
        }
    }
}
