/*
 * Lets the user move an image with one finger and pinch-zoom it with two by building a Matrix and
 * applying it through setImageMatrix. ImageView draws with that matrix only when its scale type is
 * MATRIX, and that setting has to come from the layout or the caller. At the start of each gesture
 * the current matrix is copied into savedMatrix. Every move then rebuilds matrix from that
 * snapshot instead of adding small steps, so the result depends only on where the fingers are now
 * compared with where they started.
 */
package com.velvivo.dtmednet.mvp.view.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ClipImageView extends AppCompatImageView {
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    static final int NONE = 0;//初始状态
    static final int DRAG = 1;//拖动
    static final int ZOOM = 2;//缩放
    int mode = NONE;

    PointF start = new PointF();//开始点
    PointF mid = new PointF();//缩放中心点
    float oldDist = 1f;//两触点距离

    public ClipImageView(Context context) {
        super(context);
        init();
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Distance between pointers 0 and 1, so the event must carry two pointers; for example, points
     * (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the caller's PointF instead of allocating a new one; for example, points (0,0)
     * and (30,40) give (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 主点按下
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px give no zoom, which keeps a tiny oldDist out of the
                // scale ratio below.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and the finger still down will not pan
                // until a new ACTION_DOWN starts another drag.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Resetting to the snapshot makes the translation the total offset from the
                    // start point, not the offset since the last move.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY()
                            - start.y); // 平移

                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The ratio is measured against the distance at gesture start; for
                        // example, oldDist 100 and newDist 150 scale by 1.5 around the midpoint.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);// 縮放
                    }
                }
                break;

        }
        setImageMatrix(matrix);
        // Returning true consumes every event, so the view keeps getting the moves and ups of the
        // gesture.
        return true;
    }

    private void init() {
    }
}
