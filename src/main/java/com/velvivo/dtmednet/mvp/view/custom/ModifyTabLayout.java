/*
 * Keeps a row of tab views in step with a ViewPager's adapter and its current page. buildTabs
 * throws away every tab and recreates each one from the style fields, so each style setter causes
 * a full rebuild once an adapter is known, while the colour setters only repaint the existing
 * tabs. selectedPosition is the shared state: setupWithViewPager seeds it from the pager, page
 * changes update it through select, and updateSelection paints from it. The adapter observer and
 * the page listener are the only ways pager changes reach this view.
 */
package com.velvivo.dtmednet.mvp.view.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable tab strip for a ViewPager. One tab per page, titled with the adapter's page title;
 * the selected tab gets the selected text colour and a line under it. Tapping a tab turns the
 * pager to it, and turning the pager selects the tab. The setters may be called before or after
 * setupWithViewPager.
 */
public class ModifyTabLayout extends HorizontalScrollView {
    /**
     * Child i is the tab for page i. Each tab is a FrameLayout whose child 0 is the title and
     * child 1 the line, and updateSelection and select rely on that order.
     */
    private LinearLayout container;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private OnTabLayoutItemSelectListener onTabLayoutItemSelectListener;
    /**
     * buildTabs resets this to 0 when it points past the last page.
     */
    private int selectedPosition;

    private float textSize = 14;
    private boolean needEqual;
    /**
     * Used only with needEqual. Integer division drops the remainder, so 1000 px over 3 tabs gives
     * 333 each and leaves 1 px unused.
     */
    private int equalTotalWidth;
    private int viewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * bottomLineWidth and bottomLineHeight start at 0, which gives the line no size, so no line
     * shows under the selected tab until both are set.
     */
    private int bottomLineWidth;
    private int bottomLineHeight;
    private int bottomLineBgResId;
    private int innerLeftMargin;
    private int innerRightMargin;
    private int itemInnerPaddingLeft;
    private int itemInnerPaddingRight;
    private int mTextColorSelect = Color.BLACK;
    private int mTextColorUnSelect = Color.GRAY;

    /**
     * Runs when the adapter calls notifyDataSetChanged, so the number of tabs follows getCount.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    /**
     * Catches page changes from swipes and from setCurrentItem, tab clicks included.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the strip, which is what the scroll view
        // scrolls.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Title size in sp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Before setupWithViewPager, buildTabs returns at once and the value is only stored for
        // the first build.
        buildTabs();
    }

    /**
     * With needEqual, all tabs share totalWidth equally.
     */
    public void setNeedEqual(boolean needEqual, int totalWidth) {
        this.needEqual = needEqual;
        this.equalTotalWidth = totalWidth;
        buildTabs();
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        buildTabs();
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
        buildTabs();
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        buildTabs();
    }

    /**
     * Background resource (colour or drawable) of the line under the selected tab.
     */
    public void setBottomLineHeightBgResId(int resId) {
        this.bottomLineBgResId = resId;
        buildTabs();
    }

    public void setInnerLeftMargin(int innerLeftMargin) {
        this.innerLeftMargin = innerLeftMargin;
        buildTabs();
    }

    public void setInnerRightMargin(int innerRightMargin) {
        this.innerRightMargin = innerRightMargin;
        buildTabs();
    }

    public void setItemInnerPaddingLeft(int itemInnerPaddingLeft) {
        this.itemInnerPaddingLeft = itemInnerPaddingLeft;
        buildTabs();
    }

    public void setItemInnerPaddingRight(int itemInnerPaddingRight) {
        this.itemInnerPaddingRight = itemInnerPaddingRight;
        buildTabs();
    }

    public void setmTextColorSelect(int color) {
        this.mTextColorSelect = color;
        // No rebuild is needed because updateSelection reads both colours every time it runs.
        updateSelection();
    }

    public void setmTextColorUnSelect(int color) {
        this.mTextColorUnSelect = color;
        updateSelection();
    }

    public void setOnTabLayoutItemSelectListener(OnTabLayoutItemSelectListener listener) {
        this.onTabLayoutItemSelectListener = listener;
    }

    /**
     * Builds the tabs from the pager's adapter. Pages the adapter gains later show up as tabs
     * when the adapter calls notifyDataSetChanged.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (pagerAdapter != null) {
            // Unregistering stops changes in the previous adapter from rebuilding the tabs for the
            // new pager.
            pagerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.viewPager = viewPager;
        // A pager with no adapter yet leaves this null and no tabs are built. An adapter set on
        // the pager later is not noticed, and tabs appear only after another call to
        // setupWithViewPager.
        pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(dataSetObserver);
        }
        selectedPosition = viewPager.getCurrentItem();
        // Removed first, so calling this again on the same pager reports each page once.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        buildTabs();
    }

    private void select(int position) {
        selectedPosition = position;
        updateSelection();
        // This is null when there is no tab at that position, for example when no adapter was
        // found. The scroll is then skipped, but the colours and the listener still run.
        View tab = container.getChildAt(position);
        if (tab != null) {
            // This centres the tab in the strip. A 120 px tab at left 600 in a 400 px strip
            // scrolls to 600 - (400 - 120) / 2 = 460, and HorizontalScrollView clamps values
            // outside its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // The listener runs only for page selections, not on setup or on a rebuild.
        if (onTabLayoutItemSelectListener != null) {
            onTabLayoutItemSelectListener.onTabLayoutItemSelect(position);
        }
    }

    private void buildTabs() {
        if (pagerAdapter == null) {
            return;
        }
        // Old tab views and their click listeners are discarded, so any reference held to an
        // earlier tab no longer belongs to the strip.
        container.removeAllViews();
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            tab.setPadding(itemInnerPaddingLeft, 0, itemInnerPaddingRight, 0);

            TextView titleTv = new TextView(getContext());
            CharSequence title = pagerAdapter.getPageTitle(i);
            // A null page title gives a tab with empty text instead of failing.
            titleTv.setText(title == null ? "" : title);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setSingleLine();
            tab.addView(titleTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            View line = new View(getContext());
            if (bottomLineBgResId != 0) {
                line.setBackgroundResource(bottomLineBgResId);
            }
            tab.addView(line, new FrameLayout.LayoutParams(bottomLineWidth, bottomLineHeight,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

            // With needEqual, 4 tabs over 800 px get 200 px each, and the left and right margins
            // are added outside that width.
            int width = needEqual && count > 0 ? equalTotalWidth / count : LinearLayout.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, viewHeight);
            params.leftMargin = innerLeftMargin;
            params.rightMargin = innerRightMargin;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is not changed here: setCurrentItem triggers onPageSelected, and
                    // that calls select.
                    if (viewPager.getCurrentItem() == position) {
                        return;
                    }
                    viewPager.setCurrentItem(position);
                }
            });
            container.addView(tab, params);
        }
        // When the adapter shrinks below the old selection, the selection falls back to the first
        // tab. With zero pages it becomes 0 and there are no tabs to paint.
        if (selectedPosition >= count) {
            selectedPosition = 0;
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < container.getChildCount(); i++) {
            // The cast holds because buildTabs is the only code that adds children to the private
            // container.
            FrameLayout tab = (FrameLayout) container.getChildAt(i);
            boolean selected = i == selectedPosition;
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? mTextColorSelect : mTextColorUnSelect);
            // INVISIBLE keeps each line's space, unlike GONE, so the tabs keep their size when the
            // selection moves.
            tab.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnTabLayoutItemSelectListener {
        void onTabLayoutItemSelect(int position);
    }
}
