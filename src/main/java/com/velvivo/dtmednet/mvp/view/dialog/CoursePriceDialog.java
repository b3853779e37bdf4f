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
 * Details of one course price: its name, description and duration. The text views are assigned in
 * onCreate, so callers fill them right after show(). Back and outside taps close it.
 */
public class CoursePriceDialog extends Dialog {
    public TextView course_price_name_tv;
    public TextView course_price_description_tv;
    public TextView course_price_duration_tv;

    public CoursePriceDialog(Activity context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_course_price);
        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);

        // 控件
        course_price_name_tv = this.findViewById(R.id.course_price_name_tv);
        course_price_description_tv = this.findViewById(R.id.course_price_description_tv);
        course_price_duration_tv = this.findViewById(R.id.course_price_duration_tv);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
