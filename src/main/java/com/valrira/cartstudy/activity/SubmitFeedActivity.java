/*
 * Sends the picture screen's two permission requests, and the system's answer to them, to
 * SubmitFeedPermissions. In the result callback the base handling runs first and the helper
 * second, with the request code and grant results.
 */
package com.valrira.cartstudy.activity;

/**
 * The feedback screen's pictures, taken through SubmitFeedPermissions.
 */
public class SubmitFeedActivity extends PictureActivity {

    @Override
    void requestCameraStorage() {
        SubmitFeedPermissions.requestCameraStorage(this);
    }

    @Override
    void requestStorage() {
        SubmitFeedPermissions.requestStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SubmitFeedPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
