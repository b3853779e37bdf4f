// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatRoom (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.chat;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMChatRoom {

    private final String mId;
    private final String mName;
    final Set<String> mMembers = new LinkedHashSet<>();

    EMChatRoom(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public synchronized int getMemberCount() {
        return mMembers.size();
    }
}
