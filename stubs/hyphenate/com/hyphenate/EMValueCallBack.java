// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMValueCallBack (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
