// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMConnectionListener (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
