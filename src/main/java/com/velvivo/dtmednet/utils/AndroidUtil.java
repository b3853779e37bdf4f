/*
 * Static Android helpers used across the app: relative and elapsed-time labels, dotted version
 * comparison, file and folder sizes, recursive deletion, external-storage folder creation, package
 * version lookup, a top-activity check and dp-to-px conversion. The methods share no state and
 * each reads the system, the file system or its arguments directly. Many failures are caught and
 * turned into fallback values such as "", "ERROR", -100, 0 or "1.0", so callers get a sentinel
 * rather than an exception.
 */
package com.velvivo.dtmednet.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AndroidUtil {

    // 用户登录设备类型
    public static final String LOGIN_TYPE_IOS = "0";
    public static final String LOGIN_TYPE_ANDROID = "1";

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss" string as a span relative to now via DateUtils, with every
     * space removed; null gives "" and an unparsable string gives "ERROR".
     */
    public static String getRelativeTime(String utc) {
        if (utc == null) {
            return "";
        }
        try {
            // A new formatter per call means no instance is shared between threads; parsing uses
            // the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(utc);
            CharSequence sequence = DateUtils.getRelativeTimeSpanString(date.getTime());
            // Drops all spaces from the localized label, e.g. a label "3 hours ago" becomes
            // "3hoursago".
            sequence = sequence.toString().replace(" ", "");
            return sequence.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "ERROR";
    }

    public static String getRealPath(Activity context, Uri fileUrl) {
        String fileName = null;
        Uri filePathUri = fileUrl;
        if (filePathUri != null) {
            // Precondition: the URI has a scheme, since getScheme() is dereferenced without a null
            // check.
            if (filePathUri.getScheme().toString().compareTo("content") == 0) {
                Cursor cursor = context.getContentResolver().query(filePathUri,
                        null, null, null, null);// 根据Uri从数据库中找
                try {
                    // Only the first row is read; a null or empty cursor leaves fileName null.
                    if (cursor != null && cursor.moveToFirst()) {// 判断游标是否为空
                        int column_index = cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        fileName = cursor.getString(column_index);// 获取游标中的路径
                        fileName.startsWith("/mnt");
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (filePathUri.getScheme().toString().compareTo("file") == 0) {// file:///开头的uri
                Log.i("----pppp-----", "");
                filePathUri.toString();
                fileName = filePathUri.toString().replace("file://", "");
                fileName.startsWith("/mnt");
            }
        }
        Log.i("----fileName-----", String.valueOf(fileName));
        return fileName;
    }

    /**
     * Compares the first three numeric parts, major then minor then patch, returning 1, -1 or 0;
     * extra elements are ignored. Example: {"1","2","10"} vs {"1","3","0"} is decided at the minor
     * part and gives -1. A null array, fewer than three parts or a non-numeric part is caught and
     * yields -100.
     */
    public static int compareVersion(String[] array1, String[] array2) {
        try {
            int[] version1 = {0, 0, 0};
            int[] version2 = {0, 0, 0};

            for (int i = 0; i < 3; i++) {
                version1[i] = Integer.parseInt(array1[i]);
                version2[i] = Integer.parseInt(array2[i]);
            }

            if (version1[0] == version2[0]
                    && version1[1] == version2[1]
                    && version1[2] == version2[2]) {
                return 0;
            }

            if (version1[0] > version2[0]) {
                return 1;
            } else if (version1[0] < version2[0]) {
                return -1;
            } else if (version1[1] > version2[1]) {
                return 1;
            } else if (version1[1] < version2[1]) {
                return -1;
            } else if (version1[2] > version2[2]) {
                return 1;
            } else if (version1[2] < version2[2]) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return -100;
        }
    }


    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) {
        // Sums file lengths in bytes, recursing into subdirectories. If f cannot be listed,
        // listFiles gives null and the caught exception returns whatever was summed so far, which
        // is 0 at the top level.
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 取得文件大小
     */
    public static long getFileSize(String filePath) {
        // The size is read as available() on a freshly opened stream; a missing or unopenable file
        // yields 0.
        File file = new File(filePath);
        long fileSize = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                fileSize = fis.available();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    // Closing happens in finally and close errors are ignored, so the size already
                    // read is still returned.
                    fis.close();
                }
            } catch (Exception e2) {
            }
        }

        return fileSize;
    }

    /**
     * Same as getFileSize but takes a File; a null file throws inside the try and also yields 0.
     */
    public static long getFileSizeByFile(File file) {
        long fileSize = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                fileSize = fis.available();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e2) {
            }
        }

        return fileSize;
    }

    /**
     * Returns the app folder path under external storage, creating it with mkdir when absent; the
     * path is returned even if creation fails, so callers cannot assume it exists.
     */
    public static String getFullpath() {
        String fullpaht = Environment
                .getExternalStorageDirectory().getPath()
                + "/wanhong";
        File f = new File(fullpaht);
        if (!f.exists()) {
            f.mkdir();
        }
        return fullpaht;
    }

    /**
     * Same base folder plus one subfolder named str; mkdir creates a single level, so a str
     * containing a slash works only when its parent already exists.
     */
    public static String getFullpath(String str) {
        String fullpaht = Environment
                .getExternalStorageDirectory().getPath()
                + "/wanhong";
        File f = new File(fullpaht);
        if (!f.exists()) {
            f.mkdir();
        }
        // Example: str "img" appends "/img" to the base path.
        fullpaht += "/" + str;
        f = new File(fullpaht);
        if (!f.exists()) {
            f.mkdir();
        }
        return fullpaht;
    }

    /**
     * 检测activity在前台
     *
     * @param context   上下文
     * @param className activity的包名+类名
     * @return true: 在前台<br/>false: 不在前台
     */
    public static boolean isTopActivity(Context context, String className) {
        // Asks ActivityManager for at most one running task and tests whether its top activity's
        // class name contains className; because the match is by substring, a simple class name
        // also matches a fully qualified one.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        // get(0) requires the returned list to be non-empty.
        String cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
        if (cmpNameTemp.contains(className)) {// 说明它已经启动了
            return true;
        }

        return false;
    }

    // 获取当前版本名
    public static String getAppVersionName(Context context) {
        // Falls back to "1.0" only when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "1.0";
        }
        return versionName;
    }

    // 获取当前版本号
    public static int getAppVersionCode(Context context) {
        // Falls back to 1, the same as the initial value, when the lookup fails.
        int versionCode = 1;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 1;
        }
        return versionCode;
    }

    /**
     * 删除文件
     */
    public static boolean deleteDir(File dir) {
        // A missing path returns false; a plain file returns the result of delete(). For a
        // directory, children are handled depth first and the first failure returns false at once,
        // leaving later children untouched.
        if (!dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory returns true here without being passed to delete() itself.
            return true;
        }
        return dir.delete();
    }

    /**
     * 取得文件夹大小
     *
     * @return M
     */
    public static double getDirSize(File file) {
        // Returns the total size in megabytes, dividing each file's length by 1024 twice, e.g. a
        // 3,145,728-byte file counts as 3.0; a missing path gives 0.
        double dret = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                for (File temp : children) {
                    dret += getDirSize(temp);
                }
            } else {
                long len = file.length();
                double nLen = len;
                dret = dret + nLen / 1024 / 1024;
            }
        }
        return dret;
    }

    /**
     * dp转成px
     */
    public static int dp2px(Context context, float dpValue) {
        // applyDimension scales dpValue by the display density and the cast truncates, e.g. 10.3
        // dp at density 1.5 gives 15.45, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Turns a Unix timestamp in seconds into a Chinese elapsed-time label ending in "前", or "刚刚"
     * for the smallest case. A non-numeric string makes Long.parseLong throw
     * NumberFormatException, which is not caught.
     */
    public static String getStandardDate(String timestmp) {

        StringBuffer sb = new StringBuffer();
        long t = Long.parseLong(timestmp);
        // Elapsed milliseconds, with the seconds value scaled by 1000 first; a future timestamp
        // makes this negative, every count drops to 0 or below and the result is "刚刚".
        long time = (System.currentTimeMillis() - (t * 1000));
        // Whole seconds by integer division, so Math.ceil has nothing left to round.
        long mill = (long) Math.ceil(time / 1000);//秒前
        // The larger units round up, so any part of a unit counts as one: 90,000 ms gives minute =
        // ceil(1.5) = 2.
        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
        long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前

        // Each test "unit - 1 > 0" needs a rounded-up count of at least 2, so the largest unit of
        // which more than one has fully elapsed wins. Tracing 90 s: day = 1 and hour = 1 fail,
        // minute = 2 passes, giving "2分钟前".
        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if (hour - 1 > 0) {
            // Rounding up can give hour = 24 while day is still 1, and that case is shown as one
            // day.
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if (minute - 1 > 0) {
            // A count of exactly 60 rounded-up minutes can occur while hour is still 1, and is
            // shown as one hour.
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if (mill - 1 > 0) {
            // mill is 60 while minute still rounds to 1 only in a narrow window, e.g. exactly
            // 60,000 ms, and is shown as one minute.
            if (mill == 60) {
                sb.append("1分钟");
            } else {
                sb.append(mill + "秒");
            }
        } else {
            sb.append("刚刚");
        }
        // Only the "刚刚" label goes without the "前" suffix.
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    //获取视频下载路径
    public static String getVideoDownloadPath() {
        // Returns a fixed absolute path string; no folder is created or checked here.
        return "/sdcard/Android/data/cn.golfonline.android/files/Download/";
    }
}
