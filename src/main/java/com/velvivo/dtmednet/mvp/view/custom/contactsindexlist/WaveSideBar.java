/*
 * A vertical index bar of 27 letters that reports the letter under the finger. getItemHeight
 * splits the height, less top and bottom padding, into equal slots. onDraw paints one letter per
 * slot, and onTouchEvent maps the finger's y to the same slot, so drawing and hit testing agree.
 * The choose field links the two: a touch sets it and redraws with that letter highlighted, and
 * lifting the finger clears it.
 */
package com.velvivo.dtmednet.mvp.view.custom.contactsindexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Index bar with the letters A to Z and "#" from top to bottom. Touching or sliding over it
 * reports each letter the finger reaches; the touched letter is drawn highlighted.
 */
public class WaveSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#2D7FF9");
    /**
     * Index of the letter under the finger, -1 when not touched.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment lets onDraw pass the view's middle as x for every letter.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? selectedColor : textColor);
            paint.setFakeBoldText(i == choose);
            // With 540 px of height and no padding, each slot is 20 px, so "C" (i = 2) is drawn in
            // the slot from 40 to 60.
            canvas.drawText(LETTERS[i], getWidth() / 2f, getPaddingTop() + itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Truncation picks the slot: y = 45 gives 45 / 20 = 2, which is "C". The clamp
                // below turns y = -10 into 0 ("A") and y = 600 into 26 ("#") when the finger
                // slides off the bar.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Each letter is reported once while the finger stays on it.
                if (index != choose) {
                    choose = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                // Consuming the down event keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is not told of the release. Because choose is back to -1, a later
                // touch on the same letter reports it again.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
