/*
 * Runs the runtime-permission flow for SubmitFeedActivity for two sets of permissions: camera plus
 * storage, and storage alone. A request method first checks whether every permission in its set is
 * already held and, if so, calls the activity's granted handler at once. Otherwise it gives the
 * activity a rationale callback to show, or asks the system directly. The activity must pass its
 * permission results to onRequestPermissionsResult, which matches them by request code (2 for
 * camera plus storage, 3 for storage) and calls the granted or never-ask-again handler.
 */
package com.valrira.cartstudy.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permission.PermissionChecker;
import permission.PermissionRationaleCallback;

import java.lang.ref.WeakReference;

final class SubmitFeedPermissions {

    /**
     * Camera is requested together with both storage permissions, so the camera-and-storage
     * handler fires only when all three are held.
     */
    private static final String[] cameraStoragePermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestCameraStorage(SubmitFeedActivity target) {
        if (PermissionChecker.hasSelfPermissions(target, cameraStoragePermissions)) {
            target.onCameraAndStorageGranted();
        } else if (PermissionChecker.shouldShowRationale(target, cameraStoragePermissions)) {
            target.showCameraAndStorageRationale(new SubmitFeedCameraStorageCallback(target));
        } else {
            // Request code 2 must match both the case 2 branch of onRequestPermissionsResult and
            // the code used in the rationale callback's proceed, or the answer is silently
            // ignored.
            ActivityCompat.requestPermissions(target, cameraStoragePermissions, 2);
        }
    }

    static void requestStorage(SubmitFeedActivity target) {
        if (PermissionChecker.hasSelfPermissions(target, storagePermissions)) {
            target.onStorageGranted();
        } else if (PermissionChecker.shouldShowRationale(target, storagePermissions)) {
            target.showStorageRationale(new SubmitFeedStorageCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 3);
        }
    }

    /**
     * grantResults is the array the system returns for the request. Any code other than 2 or 3
     * reaches default and does nothing, so results for other requests pass through untouched.
     */
    static void onRequestPermissionsResult(SubmitFeedActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // For a target SDK below 23 the current grant state is re-read. If the permissions
                // are still missing, the method returns without calling either handler.
                if (PermissionChecker.getTargetSdkVersion(target) < 23 && !PermissionChecker.hasSelfPermissions(target, cameraStoragePermissions)) {
                    return;
                }

                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.onCameraAndStorageGranted();
                } else if (!PermissionChecker.shouldShowRationale(target, cameraStoragePermissions)) {
                    target.onCameraAndStorageNeverAskAgain();
                }
                break;
            case 3:
                if (PermissionChecker.getTargetSdkVersion(target) < 23 && !PermissionChecker.hasSelfPermissions(target, storagePermissions)) {
                    return;
                }

                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.onStorageGranted();
                } else if (!PermissionChecker.shouldShowRationale(target, storagePermissions)) {
                    target.onStorageNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Given to the activity while it shows the rationale. It holds the activity only weakly, so a
     * pending rationale does not keep a finished activity alive, and proceed does nothing once the
     * activity is gone.
     */
    private static final class SubmitFeedCameraStorageCallback implements PermissionRationaleCallback {
        private final WeakReference<SubmitFeedActivity> activityRef;

        private SubmitFeedCameraStorageCallback(SubmitFeedActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, cameraStoragePermissions, 2);
        }

        /**
         * Declining the rationale sends no request and calls no handler.
         */
        @Override
        public void cancel() {
        }
    }

    private static final class SubmitFeedStorageCallback implements PermissionRationaleCallback {
        private final WeakReference<SubmitFeedActivity> activityRef;

        private SubmitFeedStorageCallback(SubmitFeedActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, storagePermissions, 3);
        }

        @Override
        public void cancel() {
        }
    }
}
