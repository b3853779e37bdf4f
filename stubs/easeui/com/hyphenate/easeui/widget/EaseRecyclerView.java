// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.widget.EaseRecyclerView (the real kit starts the native IM SDK, which can't run here).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class EaseRecyclerView extends RecyclerView {

    public EaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
