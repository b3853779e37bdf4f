// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMGroupManager (the real one needs its native libraries and the IM server, neither of which can be had here).
// Groups are kept in memory by id. Nothing in the app creates or joins a group through the SDK
// (groups are made on the app's own server), so none is known here.
package com.hyphenate.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMGroupManager {

    private final Map<String, EMGroup> mGroups = new ConcurrentHashMap<>();

    EMGroupManager() {
    }

    public EMGroup getGroup(String groupId) {
        return mGroups.get(groupId);
    }

    /** Everything is in memory already: there is nothing to load. */
    public void loadAllGroups() {
    }
}
