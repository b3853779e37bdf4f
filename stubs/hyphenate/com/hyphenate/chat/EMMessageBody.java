// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessageBody (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
