package com.velvivo.dtmednet.mvp.view.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.mvp.view.custom.ClipImageView;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ResUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片
 * Shows the picture of the "image_url" extra (a local file path) under a fixed square frame. The
 * user moves and pinch-zooms the picture; done saves what lies inside the frame as a JPEG in the
 * cache directory and returns its path as "clip_image_url" with RESULT_OK.
 */
public class ClipPictureActivity extends BaseActivity {

    @BindView(R.id.clip_image_iv)
    public ClipImageView clipImageIv;
    @BindView(R.id.clip_frame_view)
    public View clipFrameView;
    @BindView(R.id.clip_cancel_tv)
    public TextView clipCancelTv;
    @BindView(R.id.clip_done_tv)
    public TextView clipDoneTv;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_clip_picture;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        clipImageIv.setScaleType(ImageView.ScaleType.MATRIX);
        String imagePath = getIntent().getStringExtra("image_url");
        Bitmap bitmap = imagePath == null ? null : loadBitmap(imagePath);
        if (bitmap == null) {
            showMessage(ResUtil.getString(this, R.string.load_fail));
            finish();
            return;
        }
        clipImageIv.setImageBitmap(bitmap);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void process() {

    }

    /**
     * Decodes the file scaled to the screen width, so the whole picture is visible before any
     * zoom. Returns null when the file is no picture.
     */
    private Bitmap loadBitmap(String path) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= screenWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int height = Math.max(1, bitmap.getHeight() * screenWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
    }

    @OnClick(R.id.clip_cancel_tv)
    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Draws the picture as it is shown now and keeps the part under the frame. The frame and the
     * picture view share one parent, so the frame's position is also its position in the picture
     * view.
     */
    @OnClick(R.id.clip_done_tv)
    public void done(View view) {
        Bitmap shown = Bitmap.createBitmap(clipImageIv.getWidth(), clipImageIv.getHeight(), Bitmap.Config.ARGB_8888);
        clipImageIv.draw(new Canvas(shown));
        Bitmap clip = Bitmap.createBitmap(shown, clipFrameView.getLeft(), clipFrameView.getTop(),
                clipFrameView.getWidth(), clipFrameView.getHeight());
        File file = new File(DTFileUtils.getCachePath(this), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            showMessage(ResUtil.getString(this, R.string.load_fail));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("clip_image_url", file.getAbsolutePath()));
        finish();
    }
}
