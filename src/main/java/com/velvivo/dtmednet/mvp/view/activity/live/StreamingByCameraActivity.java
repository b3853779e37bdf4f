/*
 * Opens the device camera and shows its preview on a SurfaceView, with the address from the
 * "pushUrl" extra shown as text. The preview needs both an existing surface and camera permission:
 * surfaceCreated stores the holder and either starts the preview or asks for permission, and
 * onRequestPermissionsResult starts it after a grant. The open camera lives in one field and is
 * released when the surface is destroyed or the activity ends.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.utils.ResUtil;

import java.io.IOException;

/**
 * 摄像头直播
 * Shows the camera preview and the push address ("pushUrl") the live was created with. The tree
 * carries no stream encoder, so the preview is not sent anywhere from here.
 */
public class StreamingByCameraActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to find the camera permission answer.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1;

    @BindView(R.id.streaming_preview_sv)
    public SurfaceView streamingPreviewSv;
    @BindView(R.id.streaming_url_tv)
    public TextView streamingUrlTv;

    /**
     * Non-null only while the camera is open; startPreview and releaseCamera check it so the
     * camera is not opened or released twice.
     */
    private Camera camera;
    /**
     * Set only while the preview surface exists; startPreview does nothing without it.
     */
    private SurfaceHolder surfaceHolder;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_streaming_by_camera;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        String pushUrl = getIntent().getStringExtra("pushUrl");
        // A missing extra shows empty text.
        streamingUrlTv.setText(pushUrl == null ? "" : pushUrl);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        streamingPreviewSv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceHolder = holder;
                if (ContextCompat.checkSelfPermission(StreamingByCameraActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    startPreview();
                } else {
                    ActivityCompat.requestPermissions(StreamingByCameraActivity.this,
                            new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // The holder is cleared before release so a later permission grant cannot start a
                // preview on a destroyed surface.
                surfaceHolder = null;
                releaseCamera();
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreview();
            } else {
                showMessage(ResUtil.getString(this, R.string.need_camera_permission));
            }
        }
    }

    private void startPreview() {
        // Covers both call sites: no surface yet, or a camera already open from an earlier call.
        if (surfaceHolder == null || camera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none; that case shows the same message as a denial.
            camera = Camera.open();
            if (camera == null) {
                showMessage(ResUtil.getString(this, R.string.need_camera_permission));
                return;
            }
            // The preview is always turned 90 degrees; the sensor's own orientation is not read.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseCamera();
            showMessage(ResUtil.getString(this, R.string.need_camera_permission));
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is nulled so startPreview can
            // open the camera again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @OnClick(R.id.streaming_close_tv)
    public void close(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, even if the surface callback has not run yet.
        releaseCamera();
        super.onDestroy();
    }
}
