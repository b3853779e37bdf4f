package com.velvivo.dtmednet.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Watches the decor view's global layout for changes in visible height and reports them as
 * keyboard show or hide events. The listener is added in the constructor and never removed, so
 * it lives as long as the window's view tree.
 */
public class SoftKeyBoardListener {
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    /**
     * 活动的布局根视图
     */
    private View rootView;
    /**
     * 根视图在窗体内能显示的高度，会随显示状态改变而改变
     */
    int rootViewVisibleHeight;


    /**
     * 构造器让外界传入activity
     *
     * @param activity
     */
    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                /**
                 * 该方法可以获得在窗体内能显示的视图区域的大小
                 * 该视图会随着显示状态的改变实时改变，r.left、r.top一般为0，r.right、r.bottom一般是屏幕的宽高
                 * 比如：手机处于竖屏状态：
                 *  r.left = 0;
                 *  r.top = 0;
                 *  r.right = 窗体的宽度;
                 *  r.bottom = 窗体的高度;
                 */
                rootView.getWindowVisibleDisplayFrame(r);
                // The visible frame shrinks when the soft keyboard covers the window, so its
                // height is what this listener compares between layout passes.
                int visibleHeight = r.height();
                // The first layout pass only records a baseline and never fires a callback.
                // Every later pass is measured against the height stored at the last reported
                // change.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // A drop of more than 200 px counts as the keyboard showing. For example,
                    // a baseline of 1920 and a new height of 1100 call keyBoardShow(820), and
                    // 1100 becomes the new baseline. A change of 200 px or less fires nothing
                    // and keeps the old baseline, so small changes add up until one comparison
                    // passes 200.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    // A rise of more than 200 px counts as the keyboard hiding. It mirrors the
                    // show branch: from a baseline of 1100 back to 1920, keyBoardHide(820) is
                    // called and 1920 becomes the baseline.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }


    /**
     * 设置键盘显示状态监听
     *
     * @param listener
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        // Only one listener is kept; a second call replaces the first. Layout changes before
        // this call are still measured, but they are not reported because the listener is
        // null.
        onSoftKeyBoardChangeListener = listener;
    }

    /**
     * Starts watching the activity's window and reports to the listener.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
