package com.hyphenate.easeim.widget;

import android.content.Context;

import com.tencent.smtt.sdk.TbsReaderView;

/**
 * The document reader view of the course slide and material pages.
 */
public class MyTbsReaderView extends TbsReaderView {

    public MyTbsReaderView(Context context, TbsReaderView.ReaderCallback readerCallback) {
        super(context, readerCallback);
    }
}
