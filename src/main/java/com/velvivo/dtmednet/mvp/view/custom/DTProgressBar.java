/*
 * A ProgressBar subclass whose three constructors pass their arguments straight to ProgressBar,
 * adding no behaviour of its own.
 */
package com.velvivo.dtmednet.mvp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DTProgressBar extends ProgressBar {

    public DTProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DTProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTProgressBar(Context context) {
        super(context);
    }
}
