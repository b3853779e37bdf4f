// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMCallBack (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
