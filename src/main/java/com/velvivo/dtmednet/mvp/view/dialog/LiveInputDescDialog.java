/*
 * Dialog for entering a text description, with a title view, an edit field and an OK button, sized
 * to 87% of the screen width and closable with back. onCreate assigns the public titleTv and
 * contentEt fields, so callers can set the title or read the text only after the dialog has been
 * created.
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
import android.widget.EditText;
import android.widget.TextView;

import com.velvivo.dtmednet.R;

public class LiveInputDescDialog extends Dialog {
    Context context;
    private View.OnClickListener mClickListener;
    public TextView titleTv;
    public EditText contentEt;
    private TextView btnOk;

    /**
     * Leaves mClickListener null, so OK gets no click action.
     */
    public LiveInputDescDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public LiveInputDescDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.context = context;
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_live_create_desc);

        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);

        // 控件
        titleTv = this.findViewById(R.id.title_tv);
        contentEt = this.findViewById(R.id.content_et);

        btnOk = this.findViewById(R.id.custom_ok_tv);
        btnOk.setOnClickListener(mClickListener);

        // Back can close this dialog, so the OK listener is not the only way out.
        setCancelable(true);
    }
}
