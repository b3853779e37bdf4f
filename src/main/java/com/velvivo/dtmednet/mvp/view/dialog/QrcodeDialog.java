/*
 * Dialog of a fixed size given in dp, converted to pixels with the screen density and centered,
 * for whatever layout and style the caller passes. The three-argument constructor uses 220 x 320
 * dp, and the context-only one sets no content or size.
 */
package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class QrcodeDialog extends Dialog {

    private static int default_width = 220;
    private static int default_height = 320;

    public QrcodeDialog(Context context) {
        super(context);
    }

    public QrcodeDialog(Context context, int layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public QrcodeDialog(Context context, int width, int height, int layout, int style) {
        super(context, style);
        //set content
        setContentView(layout);
        //set window params
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //set width,height by density and gravity
        float density = getDensity(context);

        // Example: on a screen with density 3.0, 220 x 320 dp becomes 660 x 960 pixels.
        params.width = (int) (width * density);
        params.height = (int) (height * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    //get the density of the screen
    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }
}
