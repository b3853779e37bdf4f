// Stand-in for MClearEditText of MNClearEditText (com.maning.library), written from this app's callers,
// which use it as a plain EditText.
package com.maning.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MClearEditText extends AppCompatEditText {

    public MClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
