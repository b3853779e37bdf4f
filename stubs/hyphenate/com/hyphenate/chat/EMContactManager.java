// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMContactManager (the real one needs its native libraries and the IM server, neither of which can be had here).
// Contact requests are recorded in memory, by the user who sent them.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EMContactManager {

    private final Map<String, Set<String>> mRequestsByUser = new HashMap<>();

    EMContactManager() {
    }

    public synchronized void addContact(String username, String reason) throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException("Not logged in");
        }
        if (user.equals(username)) {
            throw new HyphenateException("Can't add yourself as a contact");
        }
        Set<String> requests = mRequestsByUser.get(user);
        if (requests == null) {
            requests = new LinkedHashSet<>();
            mRequestsByUser.put(user, requests);
        }
        requests.add(username);
    }
}
