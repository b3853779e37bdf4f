/*
 * Builds a simple message dialog with a title, an optional tag line, a message and up to three
 * bottom buttons, all inflated from one layout in every constructor. The tag and message setters
 * write straight into the views, while the three button setters only store a text and a listener.
 * show() then applies them: it hides each button whose text is empty, wires the others to run the
 * stored listener and then dismiss, and bolds the button named by mDefaultButtonType. Button
 * setters therefore take effect only if called before show(), and they return the dialog so calls
 * can be chained.
 */
package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvivo.dtmednet.R;

public class CustomDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvTag;
    private TextView tvMessage;
    private TextView tvPositiveButton;  // 下边框按钮
    private TextView tvNeutralButton;   // 下边框三个按钮时中间的按钮
    private TextView tvNegativeButton;  // 下边框两个按钮时的右边按钮
    private String mPositiveButtonText;
    private View.OnClickListener mPositiveButtonClickListener;
    private String mNeutralButtonText;
    private View.OnClickListener mNeutralButtonClickListener;
    private String mNegativeButtonText;
    private View.OnClickListener mNegativeButtonClickListener;

    /**
     * Read only in show(). With the initial Positive value, the positive button is drawn in the
     * dark color and bold, and the other two keep the layout's style.
     */
    private ButtonType mDefaultButtonType = ButtonType.Positive;  // 默认为字体加黑、加粗的按钮

    public CustomDialog(Context context) {
        super(context);
        initDialog();
    }

    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    protected CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    /**
     * Sets both the window title and tvTitle. initDialog removes the window title bar, so tvTitle
     * is the title the user sees.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        tvTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    /**
     * Only replaces the text. Unlike the String overload it does not make tvTag visible, so the
     * tag shows only if the layout already shows it.
     */
    public CustomDialog setTag(int tagId) {
        tvTag.setText(tagId);
        return this;
    }

    public CustomDialog setTag(String tagId) {
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText(tagId);
        return this;
    }

    public CustomDialog setMessage(int messageId) {
        tvMessage.setText(messageId);
        return this;
    }

    public CustomDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * Stores the text and listener for show(). A null or empty text hides this button, and a null
     * listener still leaves a button that just dismisses.
     */
    public CustomDialog setPositiveButton(String positiveButtonText, View.OnClickListener onClickListener) {
        mPositiveButtonText = positiveButtonText;
        mPositiveButtonClickListener = onClickListener;
        return this;
    }

    public CustomDialog setNeutralButton(String neutralButtonText, View.OnClickListener onClickListener) {
        mNeutralButtonText = neutralButtonText;
        mNeutralButtonClickListener = onClickListener;
        return this;
    }

    public CustomDialog setNegativeButton(String negativeButtonText, View.OnClickListener onClickListener) {
        mNegativeButtonText = negativeButtonText;
        mNegativeButtonClickListener = onClickListener;
        return this;
    }

    /**
     * Called from every constructor, so the views exist before any setter runs.
     * requestWindowFeature has to come before setContentView, because a window feature must be
     * requested before content is added.
     */
    public void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_simple);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTag = (TextView) findViewById(R.id.tvTag);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvPositiveButton = (TextView) findViewById(R.id.tvPositiveButton);
        tvNeutralButton = (TextView) findViewById(R.id.tvNeutralButton);
        tvNegativeButton = (TextView) findViewById(R.id.tvNegativeButton);
    }

    /**
     * Applies the stored button state each time it runs, then calls super.show() last so the
     * dialog appears already configured. Example: if only setPositiveButton("OK", null) was
     * called, neutral and negative are GONE and tapping OK just dismisses.
     */
    @Override
    public void show() {
        if (!TextUtils.isEmpty(mPositiveButtonText)) {
            tvPositiveButton.setText(mPositiveButtonText);
            tvPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's listener runs before dismiss(), so it can still read the
                    // dialog's views.
                    if (mPositiveButtonClickListener != null) {
                        mPositiveButtonClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            tvPositiveButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNeutralButtonText)) {
            tvNeutralButton.setText(mNeutralButtonText);
            tvNeutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNeutralButtonClickListener != null) {
                        mNeutralButtonClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            tvNeutralButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNegativeButtonText)) {
            tvNegativeButton.setText(mNegativeButtonText);
            tvNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNegativeButtonClickListener != null) {
                        mNegativeButtonClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            tvNegativeButton.setVisibility(View.GONE);
        }

        // 字体加黑、加粗
        switch (mDefaultButtonType) {
            case Positive:
                tvPositiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_231d1d));
                tvPositiveButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case Neutral:
                tvNeutralButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_231d1d));
                tvNeutralButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case Negative:
                tvNegativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_231d1d));
                tvNegativeButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
        super.show();
    }

    /**
     * Identifies which bottom button show() emphasizes with the dark color and bold type.
     */
    public enum ButtonType {
        Positive,
        Neutral,
        Negative
    }
}
