/*
 * Packs the nickname and avatar of two chat users, sender and receiver, into either a Gson JSON
 * string or EMMessage attributes under the same four keys, and parses a JSON string into
 * UserBeanEms. The boolean flag decides which user goes under the "user_" keys and which under the
 * "to_user_" keys.
 */
package com.hyphenate.easeim.chat.activity.group.cancle;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.chat.model.UserBeanEms;

import java.util.HashMap;
import java.util.Map;

public class UserCacheManager {
    private static final String kChatUserNick = "ChatUserNick";
    private static final String kChatUserPic = "ChatUserPic";
    private static final String kChatUserId = "ChatUserId";

    // When userLogin is set, the "another" user is written as the sender and "my" user as the receiver.
    public static String getMyInfoStr(String myName, String myPic ,String anotherName, String anotherPic, boolean userLogin) {
        // HashMap gives no key order in the JSON, so readers must look fields up by key. Example:
        // userLogin true, myName "A", anotherName "B" gives user_nickname "B" and to_user_nickname
        // "A".
        Map<String,String>  map = new HashMap<>();

        if (userLogin) {
            map.put("user_nickname",anotherName);
            map.put("user_avatar",anotherPic);
            map.put("to_user_nickname",myName);
            map.put("to_user_avatar",myPic);
        } else {
            map.put("user_nickname",myName);
            map.put("user_avatar",myPic);
            map.put("to_user_nickname",anotherName);
            map.put("to_user_avatar",anotherPic);
        }
    return new Gson().toJson(map);
    }

    // Same sender/receiver mapping as getMyInfoStr, stored as message attributes.
    public static EMMessage setAttribute(EMMessage emMessage, String myName, String myPic ,String anotherName, String anotherPic,boolean userLogin){
       if (userLogin) {
           emMessage.setAttribute("user_nickname", anotherName);
           emMessage.setAttribute("user_avatar", anotherPic);
           emMessage.setAttribute("to_user_nickname", myName);
           emMessage.setAttribute("to_user_avatar", myPic);
       }else {
           emMessage.setAttribute("user_nickname", myName);
           emMessage.setAttribute("user_avatar", myPic);
           emMessage.setAttribute("to_user_nickname", anotherName);
           emMessage.setAttribute("to_user_avatar", anotherPic);
       }
        // Returns the same message it was given, now changed, so calls can be chained.
        return emMessage;
    }

    public static UserBeanEms getUserCallInfo(String string) {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return new Gson().fromJson(string, UserBeanEms.class);
    }
}
