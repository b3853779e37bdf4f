package com.velvivo.dtmednet.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvivo.dtmednet.R;

/**
 * Page container with three states: waiting, error and loaded. While waiting or in error the
 * children from the layout are hidden and a centred state view is shown; loadOver brings the
 * children back. Tapping the error view calls the OnAfreshLoadListener.
 */
public class PageLoadLayout extends FrameLayout {
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView messageTv;
    private OnAfreshLoadListener onAfreshLoadListener;
    /**
     * The children's own visibility, saved when they are hidden and restored by loadOver.
     */
    private int[] childVisibility;

    public PageLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the waiting state. A non-null image replaces the spinner; an empty message shows
     * none.
     */
    public void loadWait(Drawable image, String message) {
        showState();
        if (image != null) {
            imageView.setImageDrawable(image);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        stateView.setClickable(true);
        stateView.setOnClickListener(null);
    }

    /**
     * Shows the error state; a tap on it asks the listener to load again.
     */
    public void loadError() {
        showState();
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        messageTv.setText(R.string.page_load_error);
        messageTv.setVisibility(View.VISIBLE);
        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAfreshLoadListener != null) {
                    onAfreshLoadListener.OnAfreshLoad();
                }
            }
        });
    }

    /**
     * Hides the state view and shows the page's children again.
     */
    public void loadOver() {
        if (stateView == null || stateView.getVisibility() != View.VISIBLE) {
            return;
        }
        stateView.setVisibility(View.GONE);
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(childVisibility[index++]);
            }
        }
    }

    public void setOnAfreshLoadListener(OnAfreshLoadListener listener) {
        onAfreshLoadListener = listener;
    }

    private void showState() {
        if (stateView == null) {
            createStateView();
        }
        if (stateView.getVisibility() != View.VISIBLE) {
            // The children are hidden only when coming from the loaded state, so their saved
            // visibility is not overwritten by a second wait or error.
            childVisibility = new int[getChildCount() - 1];
            int index = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != stateView) {
                    childVisibility[index++] = child.getVisibility();
                    child.setVisibility(View.INVISIBLE);
                }
            }
            stateView.setVisibility(View.VISIBLE);
        }
        stateView.bringToFront();
    }

    private void createStateView() {
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        messageTv = new TextView(context);
        messageTv.setGravity(Gravity.CENTER);
        stateView.addView(progressBar);
        stateView.addView(imageView);
        stateView.addView(messageTv);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnAfreshLoadListener {
        void OnAfreshLoad();
    }
}
