// Stand-in for the AREditor library's com.chinalwb.are.styles.ARE_ABS_Style (not served by any
// registry): a style that puts its span E on the selected text while it is on.
package com.chinalwb.are.styles;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class ARE_ABS_Style<E> implements IARE_Style {

    public ARE_ABS_Style(Context context) {
    }

    public abstract EditText getEditText();

    public abstract void setListenerForImageView(ImageView imageView);

    public abstract E newSpan();

    /**
     * On: the selection [start, end) gets a new span. Off: spans of this style's kind are taken
     * off the selection. An empty selection changes nothing.
     */
    public void applyStyle(Editable editable, int start, int end) {
        if (start >= end) {
            return;
        }
        E span = newSpan();
        if (getIsChecked()) {
            editable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            Object[] spans = editable.getSpans(start, end, span.getClass());
            for (Object existing : spans) {
                editable.removeSpan(existing);
            }
        }
    }
}
