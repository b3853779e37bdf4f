/*
 * Clips the view's drawing to a rounded rectangle the size of the view, using a fixed 6 dp corner
 * radius that is converted to pixels once.
 */
package com.velvivo.dtmednet.utils.ImageUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture is clipped to rounded corners.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * Corner radius in dp.
     */
    private static final float RADIUS_DP = 6;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On a screen with density 3 this gives 18 pixels.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the clip follows the view's current size.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from applying beyond this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
