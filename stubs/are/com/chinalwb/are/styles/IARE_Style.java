// Stand-in for the AREditor library's com.chinalwb.are.styles.IARE_Style (not served by any
// registry): a style with a toolbar button and an on/off state.
package com.chinalwb.are.styles;

import android.widget.ImageView;

public interface IARE_Style {

    ImageView getImageView();

    void setChecked(boolean isChecked);

    boolean getIsChecked();
}
