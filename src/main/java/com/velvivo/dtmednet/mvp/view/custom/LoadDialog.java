/*
 * Shows a title-less dialog with a transparent window background and the customized_progressbar
 * layout, whose tv_title is set to a fixed text.
 */
package com.velvivo.dtmednet.mvp.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.velvivo.dtmednet.R;

/**
 * Loading indicator shown by BaseActivity.showLoading. Back closes it; outside taps do not.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android throws when a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same view as BaseActivity's progress dialog.
        setContentView(R.layout.customized_progressbar);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // If the layout has no tv_title, this returns null and the next line throws.
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("正在加载");
        setCanceledOnTouchOutside(false);
    }
}
