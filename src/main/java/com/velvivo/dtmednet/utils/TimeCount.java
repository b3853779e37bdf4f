package com.velvivo.dtmednet.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a "send code" button. The button is disabled and shows the seconds left until the
 * countdown finishes, then it gets its own text back.
 */
public class TimeCount extends CountDownTimer {
    private Button mButton;
    private CharSequence mText;

    public TimeCount(Context context, Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        // The text the button had before the countdown; onFinish puts it back.
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    /**
     * Public so callers can end the countdown early, for example after cancel().
     */
    @Override
    public void onFinish() {
        mButton.setText(mText);
        mButton.setEnabled(true);
    }
}
