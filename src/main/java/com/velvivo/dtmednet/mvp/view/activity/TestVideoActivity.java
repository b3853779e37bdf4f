/*
 * Screen that opens the video editor's import flow with fixed output settings as soon as its view
 * is set up. It supplies a layout, but its other lifecycle hooks do nothing.
 */
package com.velvivo.dtmednet.mvp.view.activity;

import android.os.Build;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.velvivo.dtmednet.LittleVideoParamConfig;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;

public class TestVideoActivity extends BaseActivity {
    @Override
    protected void initView() {
        // Below API 18, initView does nothing, so the screen only shows its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            jumpToEditor();
        }
    }

    private void jumpToEditor() {
        // At 25 fps, a GOP of 125 frames places one keyframe every 5 seconds.
        AlivcEditInputParam editInputParam = new AlivcEditInputParam.Builder()
                .setRatio(3) //设置输出视频的比例
                .setScaleMode(LittleVideoParamConfig.Editor.VIDEO_SCALE) //设置超出部分区域的现实模式
                .setVideoQuality(LittleVideoParamConfig.Editor.VIDEO_QUALITY)
                .setFrameRate(25) // 帧率: fps
                .setGop(125)
                .build();


        // Passes this activity as the launching context together with the built parameters.
        EditorMediaActivity.startImport(this, editInputParam);
    }



    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_test_video;
    }

    @Override
    protected void initTheme(int keyId) {

    }
}
