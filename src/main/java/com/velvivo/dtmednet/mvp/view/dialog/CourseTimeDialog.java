package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvivo.dtmednet.R;

/**
 * Full start and end time of one agenda item. The text views are assigned in onCreate, so callers
 * fill them right after show(). Back and outside taps close it.
 */
public class CourseTimeDialog extends Dialog {
    public TextView course_time_tv;

    public CourseTimeDialog(Activity context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_course_time);
        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);

        // 控件
        course_time_tv = this.findViewById(R.id.course_time_tv);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
