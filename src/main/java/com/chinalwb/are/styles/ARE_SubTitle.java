/*
 * Toggles the current cursor line between centred and normal alignment from a toolbar image
 * button, using AlignmentSpan.Standard on the EditText's text. Each click flips mBoldChecked.
 * Turning it on re-aligns the line at once, while turning it off does the same work with
 * ALIGN_NORMAL after a 200 ms delay. Both paths then push the flag to the toolbar through
 * ARE_Helper and call applyStyle on the current selection, for which newSpan supplies AreBoldSpan.
 * setEditText must be called before the first click, because the click path uses getEditText()
 * without a null check.
 */
package com.chinalwb.are.styles;

import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.Util;
import com.chinalwb.are.spans.AreBoldSpan;
import com.chinalwb.are.styles.toolbar.ARE_Toolbar;

/**
 * 副标题
 */
public class ARE_SubTitle extends ARE_ABS_Style<AreBoldSpan> {

    private ImageView mBoldImageView;
    private boolean mBoldChecked;
    private AREditText mEditText;

    private Layout.Alignment mAlignment;

    /**
     * The click listener is attached at once. The editor is supplied later through setEditText.
     */
    public ARE_SubTitle(ImageView imageView, Layout.Alignment alignment, ARE_Toolbar toolbar) {

        super(imageView.getContext());

        mBoldImageView = imageView;
        mAlignment = alignment;

        setListenerForImageView(imageView);
    }

    public void setEditText(AREditText editText) {
        mEditText = editText;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped first, so the branch below and the toolbar update both see
                // the new state.
                mBoldChecked = !mBoldChecked;

                if (mBoldChecked) {
                    // 获取到当前EditText
                    EditText editText = getEditText();
                    // 获取当前元素的元素的行号
                    int lineNumber = Util.getCurrentCursorLine(editText);
                    // 当前元素开始位置
                    int preStart = Util.getThisLineStart(editText, lineNumber);
                    // 当前元素结束位置
                    int preEnd = Util.getThisLineEnd(editText, lineNumber);
                    Editable editable = editText.getEditableText();
                    // Every alignment span overlapping the line is removed first, so the line ends
                    // up with exactly the one span set below.
                    AlignmentSpan.Standard[] alignSpansExist = editable.getSpans(preStart, preEnd, AlignmentSpan.Standard.class);
                    if (alignSpansExist == null || alignSpansExist.length <= 0) {
                    } else {

                        for (AlignmentSpan.Standard alignSpan : alignSpansExist) {
                            editable.removeSpan(alignSpan);
                        }
                    }
                    AlignmentSpan.Standard alignSpanCenter = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);

                    // A zero-width space is inserted on an empty line, because a span over an
                    // empty range has nothing to cover. The end is then read again, since the text
                    // has changed. For example, an empty line at offset 10 gives a start and end
                    // of 10 before the insert.
                    if (preStart == preEnd) {
                        editable.insert(preStart, "\u200b");
                        preEnd = Util.getThisLineEnd(editText, lineNumber);
                    }

                    // The INCLUSIVE_INCLUSIVE flag makes text typed at either edge of the line
                    // grow the span instead of falling outside it.
                    editable.setSpan(alignSpanCenter, preStart, preEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    // The toolbar is told the new checked state before the selection is restyled.
                    ARE_Helper.updateCheckStatus(ARE_SubTitle.this, mBoldChecked);

                    if (mEditText != null) {
                        applyStyle(mEditText.getEditableText(), mEditText.getSelectionStart(), mEditText.getSelectionEnd());
                    }

                } else {
                    // This branch repeats the steps of the checked branch with ALIGN_NORMAL, but
                    // it runs 200 ms later on a Handler bound to the clicking thread's looper.
                    Runnable delayTask = new Runnable() {
                        @Override
                        public void run() {
                            // 获取到当前EditText
                            EditText editText = getEditText();
                            // 获取当前元素的元素的行号
                            int lineNumber = Util.getCurrentCursorLine(editText);
                            // 当前元素开始位置
                            int preStart = Util.getThisLineStart(editText, lineNumber);
                            // 当前元素结束位置
                            int preEnd = Util.getThisLineEnd(editText, lineNumber);
                            Editable editable = editText.getEditableText();
                            AlignmentSpan.Standard[] alignSpansExist = editable.getSpans(preStart, preEnd, AlignmentSpan.Standard.class);
                            if (alignSpansExist == null || alignSpansExist.length <= 0) {
                            } else {

                                for (AlignmentSpan.Standard alignSpan : alignSpansExist) {
                                    editable.removeSpan(alignSpan);
                                }
                            }
                            AlignmentSpan.Standard alignSpanCenter = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);

                            if (preStart == preEnd) {
                                editable.insert(preStart, "\u200b");
                                preEnd = Util.getThisLineEnd(editText, lineNumber);
                            }

                            editable.setSpan(alignSpanCenter, preStart, preEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            // mBoldChecked is read when the task runs, not when it was posted. If
                            // the user clicks again within 200 ms, the toolbar gets the newer
                            // value.
                            ARE_Helper.updateCheckStatus(ARE_SubTitle.this, mBoldChecked);

                            if (mEditText != null) {
                                applyStyle(mEditText.getEditableText(), mEditText.getSelectionStart(), mEditText.getSelectionEnd());
                            }
                        }
                    };
                    new Handler().postDelayed(delayTask, 200);

                }
            }
        });
    }

    @Override
    public ImageView getImageView() {
        return mBoldImageView;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Only the flag is stored here. No spans are added or removed.
        mBoldChecked = isChecked;
    }

    @Override
    public boolean getIsChecked() {
        return mBoldChecked;
    }

    @Override
    public AreBoldSpan newSpan() {
        return new AreBoldSpan();
    }

    /**
     * Marks the cursor line with the given alignment. It always inserts a zero-width space at the
     * start of the line, even on a non-empty line, and then reads the line bounds again.
     */
    private void markLineAsAlignmentSpan(Layout.Alignment alignment) {
        // 获取到当前EditText
        EditText editText = getEditText();
        // 获取当前元素的元素的行号
        int lineNumber = Util.getCurrentCursorLine(editText);
        // 当前元素开始位置
        int preStart = Util.getThisLineStart(editText, lineNumber);
        // 当前元素结束位置
        int preEnd = Util.getThisLineEnd(editText, lineNumber);

        Editable editable = editText.getText();
        editable.insert(preStart, "\u200b");

        preStart = Util.getThisLineStart(editText, lineNumber);
        preEnd = Util.getThisLineEnd(editText, lineNumber);
        // A line end below 1 leaves no character before it to check, so nothing is marked.
        if (preEnd < 1) {
            return;
        }

        // A trailing newline is kept out of the span so the alignment does not run onto the next
        // line. For example, if the line reads as a zero-width space, "ab" and a newline, and the
        // end is 4, charAt(3) is the newline and the end drops to 3.
        if (editable.charAt(preEnd - 1) == '\n') {
            preEnd--;
        }
        editable.setSpan(new AlignmentSpan.Standard(alignment), preStart, preEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

}
