/*
 * Sends both picture permission requests, and the results the system returns for them, to
 * UserSettingPermissions. The superclass result handling runs before the helper receives the
 * request code and grant results.
 */
package com.valrira.cartstudy.activity;

/**
 * The user's avatar, taken through UserSettingPermissions.
 */
public class UserSettingActivity extends PictureActivity {

    @Override
    void requestCameraStorage() {
        UserSettingPermissions.requestCameraStorage(this);
    }

    @Override
    void requestStorage() {
        UserSettingPermissions.requestStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserSettingPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
