package com.velvivo.dtmednet.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes QR code pictures.
 */
public class EncodingHandler {

    /**
     * A square black-on-white QR code of size by size pixels for the text. The text is stored as
     * UTF-8 bytes, so Chinese text survives.
     */
    public static Bitmap create2Code(String content, int size) throws WriterException, UnsupportedEncodingException {
        // The writer's default charset is ISO-8859-1, which maps each char to one byte; so the
        // UTF-8 bytes are passed through it unchanged.
        String text = new String(content.getBytes("UTF-8"), "ISO-8859-1");
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
