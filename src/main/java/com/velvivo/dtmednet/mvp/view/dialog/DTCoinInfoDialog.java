/*
 * Shows a fixed info layout with a single OK button, in a dialog 87% of the screen wide that the
 * back key cannot cancel. The constructor chooses what OK does, and onCreate inflates the layout
 * and attaches that action.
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

public class DTCoinInfoDialog extends Dialog {
    private TextView btnOk;
    Context context;
    private View.OnClickListener mClickListener;

    /**
     * With this constructor, OK closes the dialog.
     */
    public DTCoinInfoDialog(Activity context) {
        super(context);
        this.context = context;
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    /**
     * The given listener replaces the default, so OK closes the dialog only if this listener calls
     * dismiss() itself.
     */
    public DTCoinInfoDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.context = context;
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_dtcoin_info);
        //宽高
        Display m = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        m.getSize(size);
        // Example: a display 1080 pixels wide gives 1080 * 0.87 = 939.6, truncated to 939.
        p.width = (int) (size.x * 0.87); // 宽度设置为屏幕的0.87
        getWindow().setAttributes(p);
        btnOk = this.findViewById(R.id.custom_ok_tv);
        btnOk.setOnClickListener(mClickListener);
        // Back cannot cancel, so the dialog closes through OK's listener or a dismiss() from the
        // caller.
        setCancelable(false);
    }
}
