// Stand-in for GlideEngine of Matisse (com.zhihu.matisse.engine.impl), written from this app's callers.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
