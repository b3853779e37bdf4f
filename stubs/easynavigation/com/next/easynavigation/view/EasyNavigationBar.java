// Stand-in for EasyNavigationBar of EasyNavigation (com.next.easynavigation.view), written from this
// app's caller (MainActivity): a bottom tab bar over a page area that shows one fragment at a time.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The page area on top, then a line, then one tab per title. In mode 1 the middle tab is an add
 * button with no page: the fragments belong to the other tabs in order, and the hint point and
 * message count indexes count those page tabs only. Every tab click, the add button's too, goes to
 * the OnTabClickListener with the tab position; a true return keeps the current tab.
 */
public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int mode;
    private int iconSize = 20;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int addIconSize = 36;
    private int navigationHeight = 60;
    private int lineHeight = 1;
    private int lineColor = Color.LTGRAY;
    private OnTabClickListener onTabClickListener;

    private final FrameLayout pageLayout;
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> pointViews = new ArrayList<>();
    private final List<TextView> countViews = new ArrayList<>();
    private int selectedPage = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pageLayout = new FrameLayout(context);
        pageLayout.setId(View.generateViewId());
        addView(pageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar addIconSize(int addIconSize) {
        this.addIconSize = addIconSize;
        return this;
    }

    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /**
     * Builds the line and the tabs from the given items and shows the first page.
     */
    public EasyNavigationBar build() {
        Context context = getContext();
        View line = new View(context);
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));

        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            boolean isAdd = position == addPosition();

            FrameLayout tab = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ImageView icon = new ImageView(context);
            icon.setImageResource(normalIconItems[i]);
            int size = dp(isAdd ? addIconSize : iconSize);
            content.addView(icon, new LayoutParams(size, size));

            if (!isAdd) {
                TextView title = new TextView(context);
                title.setText(titleItems[i]);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
                title.setGravity(Gravity.CENTER);
                LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.topMargin = dp(tabTextTop);
                content.addView(title, titleParams);

                iconViews.add(icon);
                pointViews.add(addBadge(tab, dp(8), dp(8), null));
                countViews.add(addBadge(tab, LayoutParams.WRAP_CONTENT, dp(16), ""));
            }

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                        return;
                    }
                    if (position != addPosition()) {
                        selectPage(pageIndex(position));
                    }
                }
            });
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectPage(0);
        return this;
    }

    /**
     * Shows or hides the red point on the page tab at the given page index.
     */
    public void setHintPoint(int position, boolean isShow) {
        pointViews.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Shows the count on the page tab at the given page index, hidden when it is 0 or less.
     */
    public void setMsgPointCount(int position, int count) {
        TextView countView = countViews.get(position);
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
        countView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private TextView addBadge(FrameLayout tab, int width, int height, String text) {
        TextView badge = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(height);
        badge.setPadding(dp(text == null ? 0 : 4), 0, dp(text == null ? 0 : 4), 0);
        badge.setText(text);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(4);
        params.leftMargin = dp(iconSize);
        tab.addView(badge, params);
        return badge;
    }

    private void selectPage(int page) {
        if (page == selectedPage || page >= fragmentList.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == page) {
                if (!fragment.isAdded()) {
                    transaction.add(pageLayout.getId(), fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        selectedPage = page;
        // Only the icons switch between their normal and selected images here, and the title keeps
        // one text colour. The library also switches each title between its normal and selected
        // text colours.
        for (int i = 0; i < iconViews.size(); i++) {
            int tab = tabPosition(i);
            iconViews.get(i).setImageResource(i == page ? selectIconItems[tab] : normalIconItems[tab]);
        }
    }

    /**
     * The tab position of the add button in mode 1 (the middle one), else -1.
     */
    private int addPosition() {
        return mode == 1 ? titleItems.length / 2 : -1;
    }

    private int pageIndex(int tabPosition) {
        int add = addPosition();
        return add >= 0 && tabPosition > add ? tabPosition - 1 : tabPosition;
    }

    private int tabPosition(int pageIndex) {
        int add = addPosition();
        return add >= 0 && pageIndex >= add ? pageIndex + 1 : pageIndex;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
