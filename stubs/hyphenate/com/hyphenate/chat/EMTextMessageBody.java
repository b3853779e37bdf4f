// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMTextMessageBody (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String mMessage;

    public EMTextMessageBody(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return "txt:\"" + mMessage + "\"";
    }
}
