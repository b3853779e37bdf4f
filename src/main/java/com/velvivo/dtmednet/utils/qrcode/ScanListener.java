package com.velvivo.dtmednet.utils.qrcode;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * Results of ScanManager, delivered on the main thread.
 */
public interface ScanListener {
    /**
     * A code was read. For camera scans the bundle holds the frame as JPEG bytes under
     * "barcode_bitmap"; for gallery pictures it is empty.
     */
    void scanResult(Result rawResult, Bundle bundle);

    /**
     * The camera could not be used (messages start with "相机"), or a picture held no code.
     */
    void scanError(Exception e);
}
