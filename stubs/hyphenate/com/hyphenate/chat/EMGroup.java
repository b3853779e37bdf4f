// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMGroup (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String mGroupName;
    private final String mOwner;
    private final List<String> mMembers;
    private final List<String> mAdmins;

    EMGroup(String groupName, String owner, List<String> members, List<String> admins) {
        mGroupName = groupName;
        mOwner = owner;
        mMembers = new ArrayList<>(members);
        mAdmins = new ArrayList<>(admins);
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getOwner() {
        return mOwner;
    }

    /** A copy of the members other than the owner and admins. */
    public List<String> getMembers() {
        return new ArrayList<>(mMembers);
    }

    public List<String> getAdminList() {
        return new ArrayList<>(mAdmins);
    }
}
