/*
 * Plays the phone's media store for the scanner tests. picture writes a bitmap to a PNG file in
 * the app cache, records the path in a shared static list, and hands back a media content URI
 * whose last segment is that path's index. query answers such a URI with a one-row cursor whose
 * DATA column holds the path, so the scanner can open the file. Both methods reach the list under
 * its own lock; insert, delete and update change nothing.
 */
package com.velvivo.dtmednet.message;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The phone's picture gallery for the scanner tests: pictures saved as PNG files and served under
 * content://media/external/images/media/N, whose DATA column is the file path (as the media store answers).
 */
final class Gallery extends ContentProvider {
    /**
     * Index i holds the file for .../media/i; entries are only ever added, so earlier URIs stay
     * valid and ids keep counting up across pictures.
     */
    private static final List<String> paths = new ArrayList<>();

    /** Saves the picture in the gallery and gives the URI a picker answers with. */
    static Uri picture(Bitmap bitmap) throws IOException {
        // PNG is lossless and ignores the quality value of 100, so the scanner reads back exactly
        // the pixels written.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery provider = new Gallery();
        // A new provider is registered under the media authority on each call; since paths is
        // static, the latest instance still answers for every earlier URI.
        ShadowContentResolver.registerProviderInternal("media", provider);
        synchronized (paths) {
            paths.add(file.getAbsolutePath());
            // Returning inside the lock ties the id to this add: size minus one is the slot just
            // filled, so the third picture gets id 2.
            return Uri.parse("content://media/external/images/media/" + (paths.size() - 1));
        }
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as ready; it has nothing to set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is not read; the cursor always has the single DATA column.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        synchronized (paths) {
            // parseInt throws NumberFormatException for a non-numeric last segment, and get throws
            // IndexOutOfBoundsException for an id never handed out.
            cursor.addRow(new Object[]{paths.get(Integer.parseInt(uri.getLastPathSegment()))});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is typed as PNG, matching the files picture writes.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert gives null, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
