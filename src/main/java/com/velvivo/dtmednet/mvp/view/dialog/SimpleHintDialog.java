/*
 * One-line hint dialog with an OK button, 87% of the screen wide and not cancelable with back. The
 * layout and views are set up in onCreate, and OK runs the listener passed to the themed
 * constructor. The Activity constructor passes none, so there OK does nothing.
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

import com.velvivo.dtmednet.R;

/**
 * hintTv is assigned only in onCreate, so set its text after the dialog has been created.
 */
public class SimpleHintDialog extends Dialog {
    Context context;
    private View.OnClickListener mClickListener;
    public TextView hintTv;
    private TextView btnOk;

    public SimpleHintDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public SimpleHintDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.context = context;
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_simple_hint);
        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);
        // 控件
        hintTv = this.findViewById(R.id.custom_hint_tv);
        btnOk = this.findViewById(R.id.custom_ok_tv);
        btnOk.setOnClickListener(mClickListener);
        // OK does not dismiss by itself, so the listener must call dismiss() to close the dialog.
        setCancelable(false);
    }
}
