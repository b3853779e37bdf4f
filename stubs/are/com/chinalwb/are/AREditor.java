// Stand-in for the AREditor library's com.chinalwb.are.AREditor (not served by any registry):
// a style toolbar (with the subtitle button) above an AREditText.
package com.chinalwb.are;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.styles.ARE_SubTitle;
import com.chinalwb.are.styles.toolbar.ARE_Toolbar;

public class AREditor extends LinearLayout {

    private ARE_Toolbar mToolbar;
    private ImageView mSubTitleView;
    private ARE_SubTitle mSubTitle;
    private AREditText mEditText;

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mToolbar = new ARE_Toolbar(context);
        mSubTitleView = new ImageView(context);
        mToolbar.addView(mSubTitleView);
        mEditText = new AREditText(context);
        addView(mToolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSubTitle = new ARE_SubTitle(mSubTitleView, Layout.Alignment.ALIGN_CENTER, mToolbar);
        mSubTitle.setEditText(mEditText);
    }

    public AREditText getARE() {
        return mEditText;
    }

    /**
     * The text as HTML paragraphs. An empty editor still holds one paragraph: "<p></p>".
     */
    public String getHtml() {
        String html = Html.toHtml(mEditText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        return html.isEmpty() ? "<p></p>" : html;
    }

    public void setToolbarShow(boolean show) {
        mToolbar.setVisibility(show ? VISIBLE : GONE);
    }

    /** Same as tapping the subtitle button. */
    public void clickSubTitle() {
        mSubTitleView.performClick();
    }

    public boolean getSubTitleStatus() {
        return mSubTitle.getIsChecked();
    }

    /** Aligns the cursor's paragraph to the start. */
    public void clickAlignLeft() {
        Editable editable = mEditText.getEditableText();
        int line = Util.getCurrentCursorLine(mEditText);
        int start = Util.getThisLineStart(mEditText, line);
        int end = Util.getThisLineEnd(mEditText, line);
        for (AlignmentSpan.Standard span : editable.getSpans(start, end, AlignmentSpan.Standard.class)) {
            editable.removeSpan(span);
        }
        editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /** Puts the image at {@code url} at the cursor; it is written as <img src="url">. */
    public void insertInternetImage(String url) {
        insertImage(url, null);
    }

    /**
     * Puts the video's cover image at the cursor, linked to the uploaded video: written as
     * <a href="url"><img src="imgObj"></a>. The local uri is not kept: the page names the upload.
     */
    public void insertVideo(Uri uri, String url, String imgObj) {
        insertImage(imgObj, url);
    }

    private void insertImage(String src, String link) {
        Editable editable = mEditText.getEditableText();
        int at = Math.max(0, mEditText.getSelectionStart());
        editable.insert(at, "\uFFFC");
        Drawable drawable = new ColorDrawable(0xFFDDDDDD);
        drawable.setBounds(0, 0, 1, 1);
        editable.setSpan(new ImageSpan(drawable, src), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (link != null) {
            editable.setSpan(new URLSpan(link), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
