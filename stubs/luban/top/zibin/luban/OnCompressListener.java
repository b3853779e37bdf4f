// Stand-in for OnCompressListener of Luban 1.1.x (top.zibin.luban), written from this app's callers.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread: onStart once, then onSuccess or onError for each image.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
