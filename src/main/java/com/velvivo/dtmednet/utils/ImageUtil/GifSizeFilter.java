package com.velvivo.dtmednet.utils.ImageUtil;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: the minimum width and height and the maximum file size a picked GIF
 * may have. The picker applies it.
 */
public class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
