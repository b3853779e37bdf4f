// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMGroupManager (the real one needs its native libraries and the IM server, neither of which can be had here).
// Groups are kept in memory by id. The app makes and changes groups on its own server, which makes
// and changes them on the IM server: the server replacement hands each such group to saveGroup.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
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

    /** The IM server's side of a group the app's server made or changed: its name, owner and other members. */
    public void saveGroup(String groupId, String groupName, String owner, List<String> members) {
        mGroups.put(groupId, new EMGroup(groupName, owner, members, new ArrayList<String>()));
    }
}
