// Stand-in for OnSelectedListener of Matisse (com.zhihu.matisse.listener), written from this app's callers.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
