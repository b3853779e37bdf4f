// Stand-in for Filter of Matisse (com.zhihu.matisse.filter), written from this app's callers, which only
// use K and subclass it (utils/ImageUtil/GifSizeFilter). The system picker applies no app filters.
package com.zhihu.matisse.filter;

public abstract class Filter {

    /**
     * Bytes in a kilobyte, for sizes written as n * K * K.
     */
    public static final int K = 1024;
}
