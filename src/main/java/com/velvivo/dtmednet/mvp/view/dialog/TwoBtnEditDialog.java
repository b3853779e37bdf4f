/*
 * Dialog with a title, a tip line, a clearable input field, and skip and OK buttons, 87% of the
 * screen wide and not cancelable with back. onCreate assigns the public views and gives both
 * buttons the same listener from the themed constructor. That listener therefore has to tell the
 * buttons apart by the clicked view's id and must dismiss the dialog itself.
 */
package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;

public class TwoBtnEditDialog extends Dialog {

    public TextView title_tv;
    public TextView tips_tv;
    public MClearEditText input_et;
    private TextView skip_tv;
    private TextView ok_tv;
    Context context;
    private View.OnClickListener mClickListener;

    /**
     * Passes no listener, so neither button reacts.
     */
    public TwoBtnEditDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public TwoBtnEditDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.context = context;
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_twobtn_edit);

        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);
        // 控件
        title_tv = this.findViewById(R.id.title_tv);
        tips_tv = this.findViewById(R.id.tips_tv);
        input_et = this.findViewById(R.id.input_et);

        skip_tv = this.findViewById(R.id.skip_tv);
        ok_tv = this.findViewById(R.id.ok_tv);

        skip_tv.setOnClickListener(mClickListener);
        ok_tv.setOnClickListener(mClickListener);

        setCancelable(false);
    }
}
