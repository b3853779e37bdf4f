// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMCmdMessageBody (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String mAction;

    public EMCmdMessageBody(String action) {
        mAction = action;
    }

    public String action() {
        return mAction;
    }

    @Override
    public String toString() {
        return "cmd:\"" + mAction + "\"";
    }
}
