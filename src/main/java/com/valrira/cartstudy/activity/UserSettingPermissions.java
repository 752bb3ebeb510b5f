/*
 * Carries out the Android runtime-permission steps for UserSettingActivity, for camera with
 * storage and for storage on its own. Each request either reports success straight away when
 * everything is already granted, gives the activity a rationale callback whose proceed repeats the
 * system request, or asks the system at once. Results must be forwarded from the activity to
 * onRequestPermissionsResult, which uses code 4 for camera with storage and code 5 for storage to
 * pick the permission set and the handlers to call.
 */
package com.valrira.cartstudy.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permission.PermissionChecker;
import permission.PermissionRationaleCallback;

import java.lang.ref.WeakReference;

final class UserSettingPermissions {

    /**
     * All three entries must be granted before onCameraAndStorageGranted is called; a missing one
     * sends the flow to the rationale or to a request.
     */
    private static final String[] cameraStoragePermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestCameraStorage(UserSettingActivity target) {
        if (PermissionChecker.hasSelfPermissions(target, cameraStoragePermissions)) {
            target.onCameraAndStorageGranted();
        } else if (PermissionChecker.shouldShowRationale(target, cameraStoragePermissions)) {
            target.showCameraAndStorageRationale(new UserSettingCameraStorageCallback(target));
        } else {
            // Code 4 links this request, the case 4 result branch and the rationale callback's
            // proceed; all three must change together.
            ActivityCompat.requestPermissions(target, cameraStoragePermissions, 4);
        }
    }

    static void requestStorage(UserSettingActivity target) {
        if (PermissionChecker.hasSelfPermissions(target, storagePermissions)) {
            target.onStorageGranted();
        } else if (PermissionChecker.shouldShowRationale(target, storagePermissions)) {
            target.showStorageRationale(new UserSettingStorageCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 5);
        }
    }

    /**
     * Codes other than 4 and 5 fall to default and are ignored, so this method can receive every
     * permission result the activity gets.
     */
    static void onRequestPermissionsResult(UserSettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // Below target SDK 23 the result array is not relied on alone: if the permissions
                // are still not held, neither handler runs.
                if (PermissionChecker.getTargetSdkVersion(target) < 23 && !PermissionChecker.hasSelfPermissions(target, cameraStoragePermissions)) {
                    return;
                }

                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.onCameraAndStorageGranted();
                } else if (!PermissionChecker.shouldShowRationale(target, cameraStoragePermissions)) {
                    target.onCameraAndStorageNeverAskAgain();
                }
                break;
            case 5:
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
     * Holds the activity through a WeakReference so that the rationale callback does not keep the
     * activity reachable; a collected activity makes proceed a no-op.
     */
    private static final class UserSettingCameraStorageCallback implements PermissionRationaleCallback {
        private final WeakReference<UserSettingActivity> activityRef;

        private UserSettingCameraStorageCallback(UserSettingActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserSettingActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, cameraStoragePermissions, 4);
        }

        /**
         * An empty cancel leaves the storage permissions unrequested and reports nothing to the
         * activity.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Mirrors the camera callback but re-requests only storage, with code 5 to match the case 5
     * result branch.
     */
    private static final class UserSettingStorageCallback implements PermissionRationaleCallback {
        private final WeakReference<UserSettingActivity> activityRef;

        private UserSettingStorageCallback(UserSettingActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserSettingActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, storagePermissions, 5);
        }

        @Override
        public void cancel() {
        }
    }
}
