/*
 * Builds a PopupWindow from a layout in one pass: it inflates the layout, lets the caller fill the
 * children, measures whichever size is WRAP_CONTENT, and dims the owning activity's window.
 * dismiss restores the window's alpha. The dim therefore starts at create(), not at show, and
 * lasts until dismiss.
 */
package com.velvivo.dtmednet.mvp.view.custom.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout with a Builder. A WRAP_CONTENT height is measured at creation, so
 * getHeight gives the real height before the popup is shown (for showing it above an anchor).
 * A background level below 1 dims the activity while the popup is open.
 */
public class CommonPopupWindow extends PopupWindow {
    private Window mWindow;

    private CommonPopupWindow(Builder builder) {
        // Inflated with no parent, so the size attributes on the layout's root are ignored and the
        // builder's width and height decide the window size.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutResId, null), builder.width, builder.height);
        View view = getContentView();
        // Runs before measuring, so any text or images the caller sets count toward the measured
        // size.
        if (builder.listener != null) {
            builder.listener.getChildView(view, builder.layoutResId);
        }
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // A background combined with outside-touchable and focusable lets an outside tap or the
        // back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        if (builder.height == ViewGroup.LayoutParams.WRAP_CONTENT || builder.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int screenWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
            // A positive width is measured exactly; MATCH_PARENT gets exactly the screen width,
            // and WRAP_CONTENT gets at most the screen width. On a 1080-pixel screen a
            // WRAP_CONTENT popup may be up to 1080 pixels wide, and its height is unbounded so all
            // of the content is counted.
            int widthSpec = builder.width > 0
                    ? View.MeasureSpec.makeMeasureSpec(builder.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(screenWidth, builder.width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (builder.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setWidth(view.getMeasuredWidth());
            }
            if (builder.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setHeight(view.getMeasuredHeight());
            }
        }

        // Only an activity has a window to dim. With any other context, or a level of 1 or more,
        // mWindow stays null and nothing is dimmed or restored.
        if (builder.backGroundLevel < 1 && builder.context instanceof Activity) {
            mWindow = ((Activity) builder.context).getWindow();
            setWindowAlpha(builder.backGroundLevel);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mWindow != null) {
            // Restores full opacity, not whatever alpha the window had before.
            setWindowAlpha(1f);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        mWindow.setAttributes(params);
    }

    public interface ViewInterface {
        /**
         * Called once at creation with the inflated view, to find its children and set listeners.
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        /**
         * Both sizes default to WRAP_CONTENT, so without setWidthAndHeight the popup is measured
         * to fit its content.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1f;
        /**
         * A value of 0 keeps the PopupWindow's default animation.
         */
        private int animationStyle;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            // Must be set before create, because the constructor inflates this id directly.
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 1 leaves the activity as it is; 0.5 halves its brightness while the popup is open.
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
