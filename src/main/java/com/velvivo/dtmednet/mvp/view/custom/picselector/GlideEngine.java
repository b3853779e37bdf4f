package com.velvivo.dtmednet.mvp.view.custom.picselector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

/**
 * Picture loading for PictureSelector. Local files, content Uris and URLs all go through
 * ImageLoader, which decodes them with BitmapFactory (video files show their first frame).
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImageByPath(context, imageView, url);
    }

    /**
     * Preview page: the picture goes into the plain image view; the long-picture view stays
     * hidden.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        loadImage(context, url, imageView, longImageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImageByPath(context, imageView, url);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImageByPath(context, imageView, url);
    }

    /**
     * Shows the GIF's first frame.
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImageByPath(context, imageView, url);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImageByPath(context, imageView, url);
    }
}
