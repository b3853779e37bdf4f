// Stand-in for BasePopup of FlycoDialog (com.flyco.dialog.widget.popup.base), written from this app's
// callers: a dialog holding the subclass's view, placed next to an anchor view.
package com.flyco.dialog.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

/**
 * The view comes from onCreatePopupView when first shown; setUiBeforShow runs before every show.
 * With Gravity.BOTTOM the popup sits below the anchor, with Gravity.TOP above it, centred on the
 * anchor and moved by the offset (dp).
 */
public abstract class BasePopup<T extends BasePopup<T>> extends Dialog {

    protected Context mContext;
    private View mContentView;
    private View mAnchorView;
    private float mOffsetX;
    private float mOffsetY;
    private int mGravity = Gravity.BOTTOM;
    private boolean mDimEnabled = true;
    private Animation mShowAnim;
    private Animation mDismissAnim;

    public BasePopup(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreatePopupView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreatePopupView();
        setContentView(mContentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        int[] position = popupPosition();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = position[0];
        params.y = position[1];
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (mShowAnim != null) {
            mContentView.startAnimation(mShowAnim);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BasePopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(mDismissAnim);
    }

    /**
     * Screen position of the popup's top left corner: centred on the anchor, kept on the screen.
     */
    int[] popupPosition() {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        int[] anchor = new int[2];
        int anchorWidth = 0;
        int anchorHeight = 0;
        if (mAnchorView != null) {
            mAnchorView.getLocationOnScreen(anchor);
            anchorWidth = mAnchorView.getWidth();
            anchorHeight = mAnchorView.getHeight();
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int x = anchor[0] + anchorWidth / 2 - width / 2 + dp(mOffsetX);
        x = Math.max(0, Math.min(x, screenWidth - width));
        int y = (mGravity == Gravity.TOP ? anchor[1] - height : anchor[1] + anchorHeight) + dp(mOffsetY);
        return new int[]{x, y};
    }

    /**
     * Horizontal centre of the anchor on the screen.
     */
    int anchorCenterX() {
        int[] anchor = new int[2];
        if (mAnchorView == null) {
            return 0;
        }
        mAnchorView.getLocationOnScreen(anchor);
        return anchor[0] + mAnchorView.getWidth() / 2;
    }

    int popupGravity() {
        return mGravity;
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        mGravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    /**
     * Animation of the popup's view when shown; null for none.
     */
    @SuppressWarnings("unchecked")
    public T showAnim(Animation showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    /**
     * Animation of the popup's view before it goes; null for none.
     */
    @SuppressWarnings("unchecked")
    public T dismissAnim(Animation dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }
}
