/*
 * Hint dialog with OK and cancel buttons, 87% of the screen wide and not cancelable with back.
 * onCreate inflates the layout and binds each button to a small inner listener that forwards to
 * the setOnClickListing callback, if one was given. Neither button dismisses the dialog, so the
 * callback must close it. With the Activity constructor there is no callback, and the buttons do
 * nothing.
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

public class SimpleTwoDialog extends Dialog {
    Context context;
    private View.OnClickListener mClickListener;
    /**
     * Assigned in onCreate, so write the hint text only after the dialog has been created.
     */
    public TextView hintTv;
    private TextView btnOk;
    private TextView btnCancle;
    private setOnClickListing setOnClickListing;

    public SimpleTwoDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public SimpleTwoDialog(Context context, int theme, setOnClickListing listener) {
        super(context, theme);
        this.context = context;
        setOnClickListing = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_simple_hint_two);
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
        btnCancle = this.findViewById(R.id.custom_cancel_tv);

        btnOk.setOnClickListener(new OnClickOk());
        btnCancle.setOnClickListener(new OnClickCancel());
        setCancelable(false);
    }

    public interface setOnClickListing {
        public void setOnOkListing();

        public void setOnCancelListing();
    }

    /**
     * The null check makes a dialog built with the Activity constructor ignore taps instead of
     * failing.
     */
    private class OnClickOk implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (setOnClickListing != null)
                setOnClickListing.setOnOkListing();
        }
    }

    private class OnClickCancel implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (setOnClickListing != null)
                setOnClickListing.setOnCancelListing();
        }
    }
}
