// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.manager.EaseAtMessageHelper (the real kit starts the native IM SDK, which can't run here).
// A message mentions the current user when its text holds "@" and that user's name.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseAtMessageHelper {

    private static final EaseAtMessageHelper sInstance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return sInstance;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || !(message.getBody() instanceof EMTextMessageBody)) {
            return false;
        }
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        return text != null && text.contains("@" + user);
    }

    /**
     * Clears the group's "mentioned" mark. The conversation rows here show no such mark, so none
     * is kept and there is nothing to clear.
     */
    public void removeAtMeGroup(String groupId) {
    }
}
