// Stand-in for the AREditor library's com.chinalwb.are.styles.ARE_Helper (not served by any
// registry).
package com.chinalwb.are.styles;

import android.widget.ImageView;

public class ARE_Helper {

    /**
     * Stores the state in the style and shows it on the style's toolbar button (selected = on).
     */
    public static void updateCheckStatus(IARE_Style style, boolean checked) {
        style.setChecked(checked);
        ImageView imageView = style.getImageView();
        if (imageView != null) {
            imageView.setSelected(checked);
        }
    }
}
