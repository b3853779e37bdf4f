/*
 * Adds a letter heading band above each row where the index letter changes. getItemOffsets
 * reserves mTitleHeight pixels above such rows, and onDraw paints a grey band with the letter into
 * that gap for the children on screen. Both ask hasTitle, which compares a row's letters with the
 * row above in the shared list. Rows are only grouped when the list is sorted by letter; a letter
 * split across the list gets a heading for each run.
 */
package com.velvivo.dtmednet.mvp.view.custom.contactsindexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a letter heading above the first contact of each letter. It reads the same list the
 * adapter shows, so the list must be changed in place, not replaced.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private List<SortModel> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTitleHeight;
    private int mPaddingLeft;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        mData = data;
        // 30dp in pixels, for example 60 px at density 2. The same value sizes both the reserved
        // gap and the painted band, so the two line up.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        mBgPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (hasTitle(position)) {
                // The band fills the gap reserved by getItemOffsets: its bottom is the child's top
                // less its top margin, and its top is mTitleHeight higher.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                int top = bottom - mTitleHeight;
                c.drawRect(left, top, right, bottom, mBgPaint);
                Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
                // Centres the glyphs in the band; metrics.top is negative. With a 60 px band, top
                // -20 and bottom 5, the baseline is 37.5 px down and the text spans 17.5 to 42.5.
                float baseline = top + (mTitleHeight - metrics.bottom - metrics.top) / 2;
                c.drawText(mData.get(position).getLetters(), left + mPaddingLeft, baseline, mTextPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (hasTitle(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * True for the first row and for every row whose letter differs from the row above.
     */
    private boolean hasTitle(int position) {
        // A position outside the list, such as a negative layout position, gets no heading.
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letters = mData.get(position).getLetters();
        return letters != null && !letters.equals(mData.get(position - 1).getLetters());
    }
}
