// Stand-in for the AREditor library's com.chinalwb.are.spans.AreBoldSpan (not served by any
// registry): bold text, written as <b> by Html.toHtml.
package com.chinalwb.are.spans;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class AreBoldSpan extends StyleSpan {

    public AreBoldSpan() {
        super(Typeface.BOLD);
    }
}
