package com.velvivo.dtmednet.utils.ImageUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views: remote URLs, file paths and content Uris. Remote pictures are downloaded once into the image cache
 * folder and decoded on a worker thread; the view is set on the main thread. A view that was
 * given a newer picture in the meantime keeps the newer one.
 */
public class ImageLoader {
    private static final String CACHE_DIR = "image_cache";
    /**
     * Pictures are decoded down to about this many pixels on their longer side.
     */
    private static final int MAX_SIZE = 1080;
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The last source asked for each view, so late results for recycled views are dropped.
     */
    private static final Map<ImageView, String> requests = new WeakHashMap<>();

    public static void loadImageByUrl(Context context, ImageView imageView, String url) {
        load(imageView, url, false);
    }

    public static void loadImageByRes(Context context, ImageView imageView, int resId) {
        synchronized (requests) {
            requests.remove(imageView);
        }
        imageView.setImageResource(resId);
    }

    /**
     * A local picture file, or the first frame of a local video file.
     */
    public static void loadImageByPath(Context context, ImageView imageView, String path) {
        load(imageView, path, false);
    }

    /**
     * The picture with rounded corners.
     */
    public static void loadImageRoundByUrl(Context context, ImageView imageView, String url) {
        load(imageView, url, true);
    }

    /**
     * For views that round their own corners, such as CustomRoundAngleImageView.
     */
    public static void loadImageRoundByUrlTwo(Context context, ImageView imageView, String url) {
        load(imageView, url, false);
    }

    /**
     * The card is the round frame around the picture: its corner radius is set to half its
     * shorter side once it has been laid out.
     */
    public static void loadRoundImageByUrl(Context context, CardView cardView, ImageView imageView, String url) {
        makeRound(cardView);
        load(imageView, url, false);
    }

    public static void loadRoundImageByRes(Context context, CardView cardView, ImageView imageView, int resId) {
        makeRound(cardView);
        loadImageByRes(context, imageView, resId);
    }

    /**
     * Opens the full-screen viewer on the given pictures, starting at position.
     */
    public static void imageBrowserOptions(Context context, View view, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ImgVideoActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * The size of the image cache folder, for example "1.25MB".
     */
    public static String getCacheSize2() {
        long size = 0;
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Deletes every cached picture. Does file work, so callers run it off the main thread.
     */
    public static void clearImageAllCache() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static void makeRound(final CardView cardView) {
        cardView.post(new Runnable() {
            @Override
            public void run() {
                cardView.setRadius(Math.min(cardView.getWidth(), cardView.getHeight()) / 2f);
            }
        });
    }

    private static void load(final ImageView imageView, final String source, final boolean round) {
        synchronized (requests) {
            requests.put(imageView, source);
        }
        if (TextUtils.isEmpty(source)) {
            imageView.setImageDrawable(null);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(source);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (requests) {
                            if (!source.equals(requests.get(imageView))) {
                                return;
                            }
                        }
                        if (bitmap == null) {
                            imageView.setImageDrawable(null);
                        } else if (round) {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                            drawable.setCornerRadius(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
                            imageView.setImageDrawable(drawable);
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on a worker thread. Returns null when the source cannot be read.
     */
    private static Bitmap decode(String source) {
        String path = source;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            File file = new File(getCacheDir(), Integer.toHexString(source.hashCode()) + "_" + source.length());
            if (!file.exists() && !download(source, file)) {
                return null;
            }
            path = file.getAbsolutePath();
        } else if (source.startsWith("file://")) {
            path = source.substring("file://".length());
        } else if (source.startsWith("content://")) {
            return decodeContent(Uri.parse(source));
        }
        Bitmap bitmap = decodeFile(path);
        if (bitmap == null && new File(path).exists()) {
            // Not a picture: try it as a video and take its first frame.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }

    /**
     * A picture or the first frame of a video behind a content Uri.
     */
    private static Bitmap decodeContent(Uri uri) {
        Context context = DTApplication.getContext();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        Bitmap bitmap = null;
        if (options.outWidth > 0) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize(options);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Downloads into a temporary file first, so a broken download never leaves a cache entry.
     */
    private static boolean download(String url, File target) {
        File temp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return temp.renameTo(target);
        } catch (IOException e) {
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static File getCacheDir() {
        File dir = new File(DTApplication.getContext().getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
