/*
 * Text-input dialog. Its layout id is fixed to popwindow_input in the listener constructor and
 * chosen by the caller in the others. onCreate inflates that layout, sizes the window after layout
 * through setDialogSize, and calls init. init fills in the title and message, hooks the OK and
 * cancel buttons to the ClickListenerInterface and, when hasClose is set, makes the close image
 * dismiss. show() opens the soft keyboard on the input shortly after the dialog appears, and
 * getMessage reads what the user typed, so it works only after onCreate has run. The listener must
 * be set, by constructor or setOnClickListener, before OK or cancel is tapped.
 */
package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.TDevice;

/**
 * 简单的输入框dialog
 */

public class InputDialog extends Dialog {
    private String title;
    private String message;
    /**
     * When true, init makes the close_img view dismiss the dialog, so the chosen layout must
     * contain that view.
     */
    private boolean hasClose = false;
    private int layoutId;
    private Context context;
    private ClickListenerInterface listener;
    private MClearEditText mesText;
    private TextView titleText;
    private String confirmButtonText;
    /**
     * init uses this to relabel the cancel button, but only when it is not empty.
     */
    private String cacelButtonText;

    /**
     * Shows the dialog's input layout, popwindow_input, with no title or message.
     */
    public InputDialog(Context context, int themeResId, ClickListenerInterface listener) {
        super(context, themeResId);
        this.listener = listener;
        this.context = context;
        this.layoutId = R.layout.popwindow_input;
    }

    protected InputDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public InputDialog(String title, String message, Context context, int layoutId) {
        super(context);
        this.title = title;
        this.message = message;
        this.layoutId = layoutId;
        this.context = context;
    }

    public InputDialog(String title, String message, Context context, int layoutId, boolean hasClose) {
        super(context);
        this.title = title;
        this.message = message;
        this.layoutId = layoutId;
        this.context = context;
        this.hasClose = hasClose;
    }

    public InputDialog(String title, String message, String confirmButtonText, String cacelButtonText, Context context, int layoutId) {
        super(context);
        this.title = title;
        this.message = message;
        this.layoutId = layoutId;
        this.context = context;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
    }

    public InputDialog(String title, String message, boolean haveVerifyCode, Context context, int layoutId) {
        super(context);
        this.title = title;
        this.message = message;
        this.layoutId = layoutId;
        this.context = context;
    }

    public void setOnClickListener(ClickListenerInterface listener) {
        this.listener = listener;
    }

    /**
     * Posts the resize so it runs after dialog_layout has been measured; read directly in
     * onCreate, the measured sizes would still be zero. The window gets 1.2 times the measured
     * width and 1.3 times the height, so 500 x 300 pixels becomes 600 x 390, plus a transparent
     * background. If the layout has no dialog_layout view, the window keeps its default size.
     */
    public void setDialogSize() {
        final View mView = findViewById(R.id.dialog_layout);
        if (mView != null) {
            mView.post(new Runnable() {
                @Override
                public void run() {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);

                    android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
                    p.width = (int) (mView.getMeasuredWidth() * 1.2);
                    p.height = (int) (mView.getMeasuredHeight() * 1.3);
                    getWindow().setAttributes(p);
                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(layoutId);
        setCanceledOnTouchOutside(false);
        setDialogSize();
        init();
    }

    public void init() {
        // On API levels up to KITKAT_WATCH, looks up the platform dialog's title divider by name
        // and makes it transparent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            findViewById((context.getResources().getIdentifier("android:id/titleDivider", null, null))).setBackgroundColor(Color.TRANSPARENT);
        }

        titleText = this.findViewById(R.id.dialog_title);
        if (title != null && titleText != null) {
            titleText.setText(title);
        }

        // The message view is the editable field, so message serves as prefilled input text; an
        // empty message hides the field.
        mesText = this.findViewById(R.id.dialog_message);
        if (message != null && mesText != null) {
            mesText.setVisibility(View.VISIBLE);
            mesText.setText(message);
        } else if (TextUtils.isEmpty(message)) {
            mesText.setVisibility(View.GONE);
        }

        // OK and cancel share one clickListener class that routes by view id. Any button missing
        // from the layout is skipped.
        ImageView btnOk = this.findViewById(R.id.btn_dialog_ok);
        Button btnCancle = this.findViewById(R.id.btn_dialog_cancel);
        if (btnOk != null) {
            btnOk.setOnClickListener(new clickListener());
        }

        if (btnCancle != null) {
            if (!TextUtils.isEmpty(cacelButtonText))
                btnCancle.setText(cacelButtonText);
            btnCancle.setOnClickListener(new clickListener());
        }

        if (hasClose) {
            ImageView closeImg = this.findViewById(R.id.close_img);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public String getMessage() {
        return mesText.getText().toString();
    }

    /**
     * The 300 ms delay lets the window appear before the keyboard is requested for mesText.
     */
    @Override
    public void show() {
        super.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showKeyboard(mesText);
            }
        }, 300);
    }

    /**
     * Maps the cancel id to doCancel and the OK id to doConfirm. Neither branch dismisses, so the
     * listener decides whether to close the dialog.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_cancel:
                    listener.doCancel();
                    break;
                case R.id.btn_dialog_ok:
                    listener.doConfirm();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callbacks for the two buttons, invoked from the click handlers on the UI thread.
     */
    public interface ClickListenerInterface {

        public void doCancel();

        public void doConfirm();
    }

}
