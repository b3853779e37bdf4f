// Stand-in for the AREditor library's com.chinalwb.are.AREditText (not served by any registry):
// the editor's text field.
package com.chinalwb.are;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatEditText;

public class AREditText extends AppCompatEditText {

    public AREditText(Context context) {
        super(context);
    }

    /**
     * The styled text as an HTML page; an empty field gives "<html><body></body></html>".
     */
    public String getHtml() {
        return "<html><body>" + Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                + "</body></html>";
    }
}
