// Stand-in for ImageEngine of Matisse (com.zhihu.matisse.engine), written from this app's callers. The
// system picker that stands in for Matisse's own grid draws its thumbnails itself, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
