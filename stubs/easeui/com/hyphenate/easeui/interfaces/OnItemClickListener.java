// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.interfaces.OnItemClickListener (the real kit starts the native IM SDK, which can't run here).
package com.hyphenate.easeui.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
