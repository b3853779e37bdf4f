// Stand-in for the AREditor library's com.chinalwb.are.styles.toolbar.ARE_Toolbar (not served by
// any registry): the row that holds the editor's style buttons.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.widget.LinearLayout;

public class ARE_Toolbar extends LinearLayout {

    public ARE_Toolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
