/*
 * Base for screens that let the user take a photo or pick an image. Taps on the camera and album
 * views call the two abstract request methods, and each subclass sends them to its own permission
 * helper. The package-private hooks below each act on one outcome: the granted hooks start the
 * system camera or the image picker, the rationale hooks show a dialog whose confirm button
 * resumes the request, and the never-ask-again hooks show a toast. The two static helpers are
 * shared with VideoDetailActivity for its storage request.
 */
package com.valrira.cartstudy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.baseclass.BaseActivity;
import com.valrira.cartstudy.utils.dialog.MyDailogBuilder;

import permission.PermissionRationaleCallback;

/**
 * A screen that takes a picture (feedback, avatar): 拍照 opens the camera and 从相册选择 the
 * picker, each once its permissions are held. Each screen's *Permissions class runs the request.
 */
public abstract class PictureActivity extends BaseActivity {
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_album)
    TextView tvAlbum;

    /**
     * Called from the camera tap; a subclass must start a request for both camera and storage
     * permissions.
     */
    abstract void requestCameraStorage();

    /**
     * Called from the album tap; picking an existing image needs storage only.
     */
    abstract void requestStorage();

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraStorage();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStorage();
            }
        });
    }

    /**
     * Only the capture screen is started; no result is requested, so the photo is not returned to
     * this activity.
     */
    void onCameraAndStorageGranted() {
        startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    void onStorageGranted() {
        startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    /**
     * Each rationale passes its own message and the callback that continues the pending request.
     */
    void showCameraAndStorageRationale(PermissionRationaleCallback callback) {
        showRationale(this, "拍照需要相机和存储权限", callback);
    }

    void showStorageRationale(PermissionRationaleCallback callback) {
        showRationale(this, "选择图片需要存储权限", callback);
    }

    /**
     * Both never-ask-again outcomes show the same toast, since the app can no longer ask and only
     * system settings can turn the permission back on.
     */
    void onCameraAndStorageNeverAskAgain() {
        toastPermissionOff(this);
    }

    void onStorageNeverAskAgain() {
        toastPermissionOff(this);
    }

    /**
     * Says why the permissions are needed; the confirm asks for them again.
     */
    static void showRationale(Context context, String message, final PermissionRationaleCallback callback) {
        // The negative button is added without a listener, so only the positive button continues
        // the request. It dismisses the dialog first, then calls proceed, which brings up the
        // permission request.
        new MyDailogBuilder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton()
                .setPositiveButton("确定", new MyDailogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        callback.proceed();
                    }
                })
                .create()
                .show();
    }

    static void toastPermissionOff(Context context) {
        Toast.makeText(context, "权限已关闭，请在系统设置中允许", Toast.LENGTH_SHORT).show();
    }
}
