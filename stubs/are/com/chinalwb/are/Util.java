// Stand-in for the AREditor library's com.chinalwb.are.Util (not served by any registry).
// A "line" here is a paragraph of the text: the stretch between two '\n', which is what an
// AlignmentSpan applies to.
package com.chinalwb.are;

import android.widget.EditText;

public class Util {

    /**
     * Index of the paragraph that holds the cursor (the selection start), counting from 0.
     */
    public static int getCurrentCursorLine(EditText editText) {
        CharSequence text = editText.getText();
        int cursor = Math.max(0, Math.min(editText.getSelectionStart(), text.length()));
        int line = 0;
        for (int i = 0; i < cursor; i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    /**
     * Offset where paragraph {@code lineNumber} starts.
     */
    public static int getThisLineStart(EditText editText, int lineNumber) {
        CharSequence text = editText.getText();
        int line = 0;
        for (int i = 0; i < text.length(); i++) {
            if (line == lineNumber) {
                return i;
            }
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return text.length();
    }

    /**
     * Offset where paragraph {@code lineNumber} ends: its '\n', or the end of the text.
     */
    public static int getThisLineEnd(EditText editText, int lineNumber) {
        CharSequence text = editText.getText();
        int i = getThisLineStart(editText, lineNumber);
        while (i < text.length() && text.charAt(i) != '\n') {
            i++;
        }
        return i;
    }
}
