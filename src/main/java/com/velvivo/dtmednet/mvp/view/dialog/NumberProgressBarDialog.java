package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.velvivo.dtmednet.R;

/**
 * Upload or download progress. uploading_npb is assigned in onCreate, so it stays null until the
 * dialog is first shown; callers check it before setting the progress. It cannot be cancelled by
 * back or outside taps, so only the caller closes it.
 */
public class NumberProgressBarDialog extends Dialog {
    public NumberProgressBar uploading_npb;

    public NumberProgressBarDialog(Activity context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_number_progress_bar);
        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);

        uploading_npb = this.findViewById(R.id.uploading_npb);
        uploading_npb.setMax(100);
        uploading_npb.setProgress(0);

        setCancelable(false);
    }
}
