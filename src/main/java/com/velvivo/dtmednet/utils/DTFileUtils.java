package com.velvivo.dtmednet.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.velvivo.dtmednet.DTApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's folders and file name helpers.
 */
public class DTFileUtils {

    /**
     * Folder for compressed images and videos before upload: the external cache when there is
     * one, else the internal cache.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app's data folder of that name, for example "course_support" for downloaded course
     * files. The folder is created when missing. The path has no trailing separator.
     */
    public static String getSaveDataDir(String subDir) {
        Context context = DTApplication.getContext();
        File dir = context.getExternalFilesDir(subDir);
        if (dir == null) {
            dir = new File(context.getFilesDir(), subDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A file path for a content or file Uri. A content Uri without a file path behind it is
     * copied into the cache folder and the copy's path is returned. Null when it cannot be read.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex != -1) {
                    path = cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    name = cursor.getString(nameIndex);
                }
            }
            cursor.close();
        }
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri, name);
    }

    /**
     * The extension of a path or URL without the dot, in lower case, for example "pdf". A query
     * or fragment after the name is ignored. "" when there is none.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int end = path.length();
        int query = path.indexOf('?');
        if (query != -1) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment != -1 && fragment < end) {
            end = fragment;
        }
        String name = path.substring(0, end);
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot == -1 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * A new, not yet existing file for a camera photo, in the app's pictures folder.
     */
    public static File getImageFile() {
        Context context = DTApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "IMG_" + time + ".jpg");
    }

    private static String copyToCache(Context context, Uri uri, String name) {
        if (name == null) {
            name = "file_" + System.currentTimeMillis();
        }
        // Only the last path segment is used, so a provider's name cannot point outside the cache.
        File target = new File(getCachePath(context), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
