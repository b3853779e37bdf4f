// Stand-in for the Aliyun short-video demo module's com.aliyun.svideo.editor.EditorMediaActivity
// (never published). The editor is a native host that can't be had here: startImport starts
// nothing and only logs the settings it was given.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public class EditorMediaActivity {

    public static void startImport(Context context, AlivcEditInputParam param) {
        Log.w("EditorMediaActivity", "No video editor here; not started (" + param + ")");
    }
}
