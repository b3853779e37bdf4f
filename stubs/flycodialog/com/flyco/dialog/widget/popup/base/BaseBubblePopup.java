// Stand-in for BaseBubblePopup of FlycoDialog (com.flyco.dialog.widget.popup.base), written from this
// app's callers: the subclass's view in a coloured bubble with a triangle pointing at the anchor.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bubble view comes from onCreateBubbleView; subclasses that override setUiBeforShow call
 * super.setUiBeforShow() so the bubble gets its colour and triangle.
 */
public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends BasePopup<T> {

    private int mBubbleColor = Color.WHITE;
    private float mTriangleWidth = 24;
    private float mTriangleHeight = 12;
    private LinearLayout mBubbleLayout;
    private TriangleView mTriangleView;
    private View mBubbleView;

    public BaseBubblePopup(Context context) {
        super(context);
    }

    public abstract View onCreateBubbleView();

    @Override
    public View onCreatePopupView() {
        mBubbleLayout = new LinearLayout(mContext);
        mBubbleLayout.setOrientation(LinearLayout.VERTICAL);
        mTriangleView = new TriangleView(mContext);
        mBubbleView = onCreateBubbleView();
        mBubbleLayout.addView(mTriangleView);
        mBubbleLayout.addView(mBubbleView);
        return mBubbleLayout;
    }

    @Override
    public void setUiBeforShow() {
        boolean below = popupGravity() != Gravity.TOP;
        mBubbleLayout.removeAllViews();
        mBubbleLayout.addView(below ? mTriangleView : mBubbleView);
        mBubbleLayout.addView(below ? mBubbleView : mTriangleView);

        GradientDrawable background = new GradientDrawable();
        background.setColor(mBubbleColor);
        background.setCornerRadius(dp(4));
        mBubbleView.setBackground(background);

        mTriangleView.pointsUp = below;
        mTriangleView.paint.setColor(mBubbleColor);
        int[] position = popupPosition();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(mTriangleWidth), dp(mTriangleHeight));
        params.leftMargin = Math.max(0, anchorCenterX() - position[0] - dp(mTriangleWidth) / 2);
        mTriangleView.setLayoutParams(params);
        mTriangleView.invalidate();
    }

    @SuppressWarnings("unchecked")
    public T bubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
        return (T) this;
    }

    /**
     * Width of the triangle in dp.
     */
    @SuppressWarnings("unchecked")
    public T triangleWidth(float triangleWidth) {
        mTriangleWidth = triangleWidth;
        return (T) this;
    }

    /**
     * Height of the triangle in dp.
     */
    @SuppressWarnings("unchecked")
    public T triangleHeight(float triangleHeight) {
        mTriangleHeight = triangleHeight;
        return (T) this;
    }

    private static class TriangleView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean pointsUp = true;

        TriangleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            int w = getWidth();
            int h = getHeight();
            if (pointsUp) {
                path.moveTo(w / 2f, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
