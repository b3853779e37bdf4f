/*
 * Turns camera preview frames and picture files into ZXing results for a ScanListener. The owning
 * screen calls onResume and onPause from its lifecycle: onResume opens the camera at once, or
 * registers for the surface and opens it in surfaceCreated, and the camera then hands each preview
 * frame to onPreviewFrame. Frames and pictures are decoded on one worker thread that shares a
 * single MultiFormatReader, and results return through a main-looper Handler before the listener
 * is called. isScanning and decoding are read and written on both threads. A result stops scanning
 * but leaves the camera running, so reScan only re-arms the flag and the scan line.
 */
package com.velvivo.dtmednet.utils.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Camera code scanner. The preview runs in the SurfaceView; each preview frame is decoded on a
 * worker thread, limited to the part under the crop view. The first code found stops scanning
 * and goes to the ScanListener. Scan modes: 256 bar codes, 512 QR codes, 768 both.
 */
public class ScanManager implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Any other value, such as 768, fails both inequality checks in the constructor and so enables
     * the bar code formats and QR_CODE together.
     */
    private static final int BARCODE_MODE = 256;
    private static final int QRCODE_MODE = 512;
    private SurfaceView scanPreview;
    private View scanContainer;
    private View scanCropView;
    private ImageView scanLine;
    private ScanListener listener;
    /**
     * Gets its hints once in the constructor; after that it is used only by decode, on the worker
     * thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    // At most one worker, which ends as soon as the queue is empty, so no idle thread outlives the screen.
    private final ExecutorService decodeExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * Lets the worker hand results back to the main thread, where listener calls and view changes
     * run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
     * opening the camera now and waiting for the surface.
     */
    private boolean hasSurface;
    /**
     * False while paused and from a result until reScan; checked in onPreviewFrame and again in
     * the runnable posted back, because a result can arrive after either change.
     */
    private volatile boolean isScanning;
    /**
     * True while a frame is being decoded; frames arriving meanwhile are skipped.
     */
    private volatile boolean decoding;
    /**
     * Torch state as last requested; cleared by closeCamera and after a failed change, so the
     * first switchLight on a fresh camera turns the torch on.
     */
    private boolean lightOn;

    public ScanManager(Activity activity, SurfaceView scanPreview, View scanContainer, View scanCropView,
                       ImageView scanLine, int scanMode, ScanListener listener) {
        this.scanPreview = scanPreview;
        this.scanContainer = scanContainer;
        this.scanCropView = scanCropView;
        this.scanLine = scanLine;
        this.listener = listener;

        List<BarcodeFormat> formats = new ArrayList<>();
        // Every mode except 512 gets the nine one-dimensional formats; for example, 256 and 768
        // pass here and 512 does not.
        if (scanMode != QRCODE_MODE) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        // Every mode except 256 adds QR_CODE, so 512 and 768 pass and 256 does not.
        if (scanMode != BARCODE_MODE) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    /**
     * Opens the camera (at once, or when the surface is ready) and starts scanning.
     */
    public void onResume() {
        SurfaceHolder holder = scanPreview.getHolder();
        // If the surface is missing, the camera opens later in surfaceCreated through this
        // callback.
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
        // Frames delivered by a camera that has just opened are skipped until this is set.
        isScanning = true;
        startScanLine();
    }

    /**
     * Stops scanning and releases the camera, so other apps can use it.
     */
    public void onPause() {
        // Cleared first, so a camera result that the worker posts after this point is dropped by
        // the check in its runnable.
        isScanning = false;
        scanLine.clearAnimation();
        closeCamera();
        // The callback is removed only while the surface has not been created. Once the surface
        // exists the callback stays registered, so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
    }

    public boolean isScanning() {
        return isScanning;
    }

    /**
     * Scans again after a result; the camera preview has kept running.
     */
    public void reScan() {
        isScanning = true;
        startScanLine();
    }

    /**
     * Reads a code from a picture file, for example one picked from the gallery.
     */
    public void scanningImage(final String imagePath) {
        // Runs on the same single worker as frame decodes, so it queues behind a frame in progress
        // and never uses the reader at the same time as one.
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decodePicture(imagePath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            isScanning = false;
                            scanLine.clearAnimation();
                            listener.scanResult(result, new Bundle());
                        } else {
                            // A null result has three causes: a null path, a file that cannot be
                            // read, and a picture that holds no code. All three produce this same
                            // error.
                            listener.scanError(new Exception("图片中未发现二维码"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns the torch on or off. Cameras without a torch ignore it.
     */
    public void switchLight() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // lightOn is flipped before getParameters' result is applied, so a failure in
            // setParameters lands in the catch, which sets the flag back to off.
            lightOn = !lightOn;
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            lightOn = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // openCamera runs only once per surface lifetime; openCamera also returns early while a
        // camera is held.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here. onPause closes it, and the next onResume waits for a new
        // surface.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames are skipped while paused, after a result, and while the worker is busy, so at
        // most one frame is on the worker at a time.
        if (!isScanning || decoding) {
            return;
        }
        // The preview size is read for each frame. The first width*height bytes of data are
        // luminance, and chroma follows them.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoding = true;
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decodeFrame(data, width, height);
                // Cleared before the JPEG is made, so the next frame can start decoding meanwhile.
                // A second result can then be posted, and the isScanning check below drops it.
                decoding = false;
                if (result == null) {
                    return;
                }
                final Bundle bundle = new Bundle();
                // The JPEG holds the whole frame, unrotated and uncropped.
                bundle.putByteArray("barcode_bitmap", toJpeg(data, width, height));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result that arrives after pause or after another result is dropped.
                        if (!isScanning) {
                            return;
                        }
                        isScanning = false;
                        scanLine.clearAnimation();
                        listener.scanResult(result, bundle);
                    }
                });
            }
        });
    }

    /**
     * Does nothing while a camera is held. Any failure, including Camera.open returning null when
     * there is no back camera, closes what was opened and reports one fixed error instead of
     * throwing.
     */
    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus is used only where the camera lists it; otherwise the
            // camera's default focus mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The screen is portrait and the sensor landscape.
            camera.setDisplayOrientation(90);
            // The display and callback are set before startPreview, so the first frames already
            // reach the surface and onPreviewFrame.
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            listener.scanError(new Exception("相机打开失败，请检查相机权限"));
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame arrives for a camera that is being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        lightOn = false;
    }

    private void startScanLine() {
        // Moves the line from the top of its parent down 90 % of the parent's height in 3 s,
        // restarting from the top. A new animation replaces a running one, so reScan restarts the
        // line.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    /**
     * Decodes the part of an NV21 frame under the crop view. The frame is landscape and the
     * screen portrait, so the frame is turned a quarter clockwise first.
     */
    private Result decodeFrame(byte[] data, int width, int height) {
        // Source pixel (x, y) goes to row x, column height - 1 - y of a frame that is height
        // pixels wide. With 640x480, source (0, 0) lands at index 479, the top-right corner. Only
        // the luminance plane is copied, which is all that PlanarYUVLuminanceSource reads.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // The turn swaps the sides: a 640x480 frame becomes 480 wide and 640 tall.
        int frameWidth = height;
        int frameHeight = width;
        Rect crop = getCropRect(frameWidth, frameHeight);
        LuminanceSource source = new PlanarYUVLuminanceSource(rotated, frameWidth, frameHeight,
                crop.left, crop.top, crop.width(), crop.height(), false);
        return decode(source);
    }

    /**
     * The crop view's place inside the container, scaled to the frame.
     */
    private Rect getCropRect(int frameWidth, int frameHeight) {
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();
        // Before layout, the views have zero size, so the whole frame is searched.
        if (containerWidth == 0 || containerHeight == 0 || scanCropView.getWidth() == 0) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        int[] cropLocation = new int[2];
        int[] containerLocation = new int[2];
        scanCropView.getLocationInWindow(cropLocation);
        scanContainer.getLocationInWindow(containerLocation);
        // View pixels are scaled to frame pixels as if the container covers the whole frame. For a
        // crop 100 px from the left of a 1080 px container and a 480 px frame, this gives
        // 100*480/1080 = 44, since integer division rounds down.
        int left = (cropLocation[0] - containerLocation[0]) * frameWidth / containerWidth;
        int top = (cropLocation[1] - containerLocation[1]) * frameHeight / containerHeight;
        int width = scanCropView.getWidth() * frameWidth / containerWidth;
        int height = scanCropView.getHeight() * frameHeight / containerHeight;
        Rect rect = new Rect(left, top, left + width, top + height);
        // intersect clips the rectangle to the frame; when there is no overlap at all, the whole
        // frame is used.
        if (!rect.intersect(0, 0, frameWidth, frameHeight)) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        return rect;
    }

    private Result decodePicture(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the bounds. On failure BitmapFactory sets outWidth and
        // outHeight to -1, so the loop below keeps sample at 1.
        BitmapFactory.decodeFile(path, options);
        // Large photos are read at a reduced size; about 800 pixels are plenty for a code.
        int sample = 1;
        // For a 4000 px side: 4000/2 = 2000 gives sample 2, 4000/4 = 1000 gives 4, and 4000/8 =
        // 500 stops the loop, so the picture is read about 1000 px across.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // RGBLuminanceSource takes ARGB ints row by row, which getPixels gives here with a stride
        // equal to width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    /**
     * Runs on the decode thread only, because the reader keeps state between calls.
     */
    private Result decode(LuminanceSource source) {
        try {
            // decodeWithState uses the hints set in the constructor instead of reloading them. A
            // ReaderException, such as no code being found, becomes null, and reset clears what
            // the reader kept from this attempt.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private byte[] toJpeg(byte[] data, int width, int height) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole frame is compressed at quality 80 into memory only.
        image.compressToJpeg(new Rect(0, 0, width, height), 80, out);
        return out.toByteArray();
    }
}
