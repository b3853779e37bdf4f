// Stands in for the app's REST server: messages and social (follow/subscribe, follow lists,
// block list, friends and friend applications, chat groups, system notifications, user search
// and recommendations). Everything is answered from the held follows, blocks, friendships,
// applications, groups and the notifications the other calls leave.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.hyphenate.chat.EMClient;

import server.Accounts.Account;
import server.AppServer.Fail;
import server.AppServer.Req;

import static server.AppServer.empty;
import static server.AppServer.map;

final class Social {

    static final int PENDING = 0;
    static final int ACCEPTED = 2;
    static final int DECLINED = 3;

    static final class Application {
        long id;
        long userId;
        long friendId;
        int state = PENDING;
        String createTime;
        String updateTime;
    }

    static final class Group {
        String groupid;
        String groupname;
        String description;
        long owner;
        final Set<Long> members = new LinkedHashSet<>();
    }

    static final class Notice {
        long id;
        long toUserId;
        long fromUserId;
        int bizType;
        Long bizId;
        String bizAvatar;
        String content;
        String createTime;
    }

    private final AppServer s;
    final Map<Long, Application> applications = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    /** "follower:followed" -> when the follow started, and in which order. */
    final Map<String, String> followTimes = new LinkedHashMap<>();
    final Map<String, Long> followSeq = new LinkedHashMap<>();

    Social(AppServer s) {
        this.s = s;
        routes();
    }

    /** A notification for toUserId. bizType: 1 friend application, 2 follow, 3 like, 4 comment, 5 reply, 6 forward. */
    void notify(long toUserId, Account from, int bizType, Long bizId, String bizAvatar, String content) {
        Notice n = new Notice();
        n.id = s.newId();
        n.toUserId = toUserId;
        n.fromUserId = from.id;
        n.bizType = bizType;
        n.bizId = bizId;
        n.bizAvatar = bizAvatar;
        n.content = content;
        n.createTime = AppServer.now();
        notices.add(n);
    }

    /** The unanswered application from one user to another, or null. */
    Application pending(long from, long to) {
        for (Application a : applications.values()) {
            if (a.state == PENDING && a.userId == from && a.friendId == to) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> follow(Account follower, Account followed, int followStatus) {
        return map("id", follower.id * 1_000_003L + followed.id,
                "createTime", followTimes.get(follower.id + ":" + followed.id),
                "subscriptionId", follower.id, "subscriptionName", follower.displayName(),
                "subscriptionAvatar", follower.avatar(), "subscriptionOrgId", follower.orgId(),
                "subscriptionOrgName", follower.orgName(),
                "subscribedId", followed.id, "subscribedName", followed.displayName(),
                "subscribedAvatar", followed.avatar(), "subscribedOrgId", followed.orgId(),
                "subscribedOrgName", followed.orgName(),
                "status", true, "followStatus", followStatus);
    }

    private Map<String, Object> applicationBean(Application a, Account viewer) {
        boolean mine = a.userId == viewer.id;
        Account other = s.accounts.byId.get(mine ? a.friendId : a.userId);
        int status = a.state == PENDING ? (mine ? 1 : 4) : a.state;
        return map("id", a.id, "userId", a.userId, "friendId", a.friendId,
                "nickname", other == null ? null : other.displayName(),
                "userHeadImgUrl", other == null ? null : other.avatar(),
                "status", status, "createTime", a.createTime, "updateTime", a.updateTime);
    }

    private static List<Account> reversed(Set<Long> ids, Map<Long, Account> byId) {
        List<Account> out = new ArrayList<>();
        for (Long id : ids) {
            Account a = byId.get(id);
            if (a != null) {
                out.add(a);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private Group group(String id) {
        Group g = id == null ? null : groups.get(id.trim());
        if (g == null) {
            throw new Fail("5060", "group does not exist");
        }
        return g;
    }

    /** The real server makes and changes its groups on the IM server too: the IM stand-in gets each one. */
    private static void toIm(Group g) {
        List<String> members = new ArrayList<>();
        for (Long id : g.members) {
            if (id != g.owner) {
                members.add(id + "");
            }
        }
        EMClient.getInstance().groupManager().saveGroup(g.groupid, g.groupname, g.owner + "", members);
    }

    private Account user(String id) {
        try {
            return s.accounts.get(Long.parseLong(id.trim()));
        } catch (RuntimeException e) {
            throw new Fail("5011", "user does not exist: " + id);
        }
    }

    private void routes() {
        // follow or unfollow (subscribe, for organisations): answers whether it now follows
        s.route("POST", "api-general/subscription/save", r -> {
            Account me = r.me();
            Long id = r.l("subscribedId");
            Account target = s.accounts.get(id);
            if (target == me) {
                throw new Fail("5062", "you can't follow yourself");
            }
            boolean on = Posts.toggle(me.following, target.id);
            if (on) {
                followTimes.put(me.id + ":" + target.id, AppServer.now());
                followSeq.put(me.id + ":" + target.id, s.newId());
                notify(target.id, me, 2, null, null, "started following you");
            } else {
                followTimes.remove(me.id + ":" + target.id);
                followSeq.remove(me.id + ":" + target.id);
            }
            return on;
        });

        s.route("GET", "api-general/subscription/getList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Account a : reversed(me.following, s.accounts.byId)) {
                list.add(follow(me, a, a.following.contains(me.id) ? 3 : 1));
            }
            return AppServer.page(list, r);
        });

        // status 1: whom I follow (followStatus 1, or 3 when they follow back);
        // status 2: my fans (followStatus 2, or 3 when I follow back)
        s.route("GET", "api-general/subscription/getAttentionOrSubscriptionsList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            if ("2".equals(r.q("status"))) {
                List<Account> fans = new ArrayList<>();
                for (Account a : s.accounts.byId.values()) {
                    if (a.following.contains(me.id)) {
                        fans.add(a);
                    }
                }
                fans.sort(Comparator.comparingLong((Account a) -> followSeq.getOrDefault(a.id + ":" + me.id, 0L)));
                Collections.reverse(fans);
                for (Account fan : fans) {
                    list.add(follow(fan, me, me.following.contains(fan.id) ? 3 : 2));
                }
            } else {
                for (Account a : reversed(me.following, s.accounts.byId)) {
                    list.add(follow(me, a, a.following.contains(me.id) ? 3 : 1));
                }
            }
            return AppServer.page(list, r);
        });

        s.route("GET", "api-general/blackSingle/allBlackSingles", r -> {
            Account me = r.me();
            String from = r.q("fromUserId");
            if (!empty(from) && !from.trim().equals(String.valueOf(me.id))) {
                throw new Fail("403", "not your block list");
            }
            List<Object> list = new ArrayList<>();
            for (Account a : reversed(me.blocked, s.accounts.byId)) {
                list.add(map("id", me.id * 1_000_003L + a.id, "fromUserId", me.id,
                        "fromUsername", me.displayName(), "fromAvatar", me.avatar(),
                        "blaUserId", a.id, "blaUsername", a.displayName(), "blaAvatar", a.avatar(),
                        "status", true));
            }
            return AppServer.page(list, r);
        });

        // status true blocks blaUserId, false unblocks
        s.route("POST", "api-general/blackSingle/saveOrUpdateBlackSingle", r -> {
            Account me = r.me();
            Long from = r.l("fromUserId");
            if (from != null && from != me.id) {
                throw new Fail("403", "not your block list");
            }
            Account target = s.accounts.get(r.l("blaUserId"));
            if (target == me) {
                throw new Fail("5063", "you can't block yourself");
            }
            if (r.b("status")) {
                me.blocked.add(target.id);
            } else {
                me.blocked.remove(target.id);
            }
            return null;
        });

        s.route("GET", "api-general/messageInfo/get-box-list", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice n = notices.get(i);
                if (n.toUserId != me.id) {
                    continue;
                }
                Account from = s.accounts.byId.get(n.fromUserId);
                boolean handled = n.bizType != 1 || bizHandled(n);
                list.add(map("id", n.id, "bizType", n.bizType, "bizId", n.bizId, "bizAvatar", n.bizAvatar,
                        "bizStatus", handled, "content", n.content, "createTime", n.createTime,
                        "fromUserId", n.fromUserId,
                        "fromUserName", from == null ? null : from.displayName(),
                        "fromAvatar", from == null ? null : from.avatar()));
            }
            return AppServer.page(list, r);
        });

        s.route("GET", "external-sms/im/users/contacts/users", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Long id : me.friends) {
                Account a = s.accounts.byId.get(id);
                if (a != null) {
                    list.add(s.accounts.info(a, me));
                }
            }
            return list;
        });

        s.route("POST", "external-sms/im/addFriends", r -> {
            Account me = r.me();
            String uid = r.s("userId");
            if (!empty(uid) && !uid.trim().equals(String.valueOf(me.id))) {
                throw new Fail("403", "you can only apply for yourself");
            }
            String fid = r.s("friendId");
            if (empty(fid)) {
                throw new Fail("400", "friendId is missing");
            }
            Account target = user(fid);
            if (target == me) {
                throw new Fail("5064", "you can't add yourself");
            }
            if (me.friends.contains(target.id)) {
                throw new Fail("5065", "already friends");
            }
            if (target.blocked.contains(me.id)) {
                throw new Fail("5066", "this user does not accept your application");
            }
            if (pending(me.id, target.id) == null) {
                Application a = new Application();
                a.id = s.newId();
                a.userId = me.id;
                a.friendId = target.id;
                a.createTime = AppServer.now();
                a.updateTime = a.createTime;
                applications.put(a.id, a);
                notify(target.id, me, 1, a.id, null, "wants to add you as a friend");
            }
            return null;
        });

        s.route("GET", "external-sms/im/verifyFriendListInfo", r -> {
            Account me = r.me();
            List<Application> mine = new ArrayList<>();
            for (Application a : applications.values()) {
                if (a.userId == me.id || a.friendId == me.id) {
                    mine.add(a);
                }
            }
            mine.sort(Comparator.comparing((Application a) -> a.updateTime).thenComparingLong(a -> a.id));
            Collections.reverse(mine);
            List<Object> list = new ArrayList<>();
            for (Application a : mine) {
                list.add(applicationBean(a, me));
            }
            return AppServer.page(list, r);
        });

        // FriendApplicationBean with status 2 (accept) or 3 (refuse); found by id, else by the
        // applicant (userId), else by the applicant's nickname among those waiting for me
        s.route("POST", "external-sms/im/verifyFriend", r -> {
            Account me = r.me();
            Application app = null;
            Long id = r.l("id");
            if (id != null) {
                app = applications.get(id);
            }
            if (app == null) {
                Long applicant = r.l("userId");
                String nick = r.s("nickname");
                for (Application a : applications.values()) {
                    if (a.friendId != me.id || a.state != PENDING) {
                        continue;
                    }
                    Account from = s.accounts.byId.get(a.userId);
                    if ((applicant != null && a.userId == applicant)
                            || (applicant == null && from != null && nick != null && nick.equals(from.displayName()))) {
                        app = a;
                    }
                }
            }
            if (app == null) {
                throw new Fail("5067", "application does not exist");
            }
            if (app.friendId != me.id) {
                throw new Fail("403", "only the invited user can answer");
            }
            if (app.state != PENDING) {
                throw new Fail("5068", "application was already answered");
            }
            int status = r.i("status", 0);
            if (status != ACCEPTED && status != DECLINED) {
                throw new Fail("400", "status must be 2 (accept) or 3 (refuse)");
            }
            app.state = status;
            app.updateTime = AppServer.now();
            if (status == ACCEPTED) {
                Account other = s.accounts.get(app.userId);
                me.friends.add(other.id);
                other.friends.add(me.id);
            }
            return null;
        });

        s.route("DELETE", "external-sms/im/deleteFriend", r -> {
            Account me = r.me();
            String owner = r.q("ownerUserName");
            if (!empty(owner) && !owner.trim().equals(String.valueOf(me.id))) {
                throw new Fail("403", "not your friend list");
            }
            String fid = r.q("friendUserName");
            if (empty(fid)) {
                throw new Fail("400", "friendUserName is missing");
            }
            Account other = user(fid);
            if (!me.friends.remove(other.id)) {
                throw new Fail("5069", "not a friend");
            }
            other.friends.remove(me.id);
            return null;
        });

        // people I may know: not me, not yet friends, no block either way; most followed first
        s.route("GET", "external-sms/im/recommendFriend", r -> {
            Account me = r.me();
            List<Account> cands = new ArrayList<>();
            for (Account a : s.accounts.byId.values()) {
                if (a != me && !me.friends.contains(a.id) && !me.blocked.contains(a.id)
                        && !a.blocked.contains(me.id)) {
                    cands.add(a);
                }
            }
            cands.sort(Comparator.comparingInt((Account a) -> s.accounts.fans(a)).reversed());
            List<Object> list = new ArrayList<>();
            for (Account a : cands.subList(0, Math.min(20, cands.size()))) {
                list.add(s.accounts.info(a, me));
            }
            return list;
        });

        s.route("GET", "api-user/app/users/list", r -> {
            Account me = r.me();
            String q = r.q("searchcontent");
            List<Object> list = new ArrayList<>();
            if (empty(q)) {
                return list;
            }
            String needle = q.trim().toLowerCase();
            for (Account a : s.accounts.byId.values()) {
                if (a == me || a.blocked.contains(me.id)) {
                    continue;
                }
                for (String hay : new String[]{a.displayName(), a.phone, a.email,
                        (String) a.profile.get("nickname")}) {
                    if (hay != null && hay.toLowerCase().contains(needle)) {
                        list.add(s.accounts.info(a, me));
                        break;
                    }
                }
            }
            return list;
        });

        s.route("GET", "external-sms/im/user/joinedChatGroups", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Group g : groups.values()) {
                if (g.members.contains(me.id)) {
                    list.add(map("groupid", g.groupid, "groupname", g.groupname, "owner", g.owner,
                            "affiliations", g.members.size()));
                }
            }
            return map("count", list.size(), "data", list);
        });

        // ReqCreateGroupBean: groupname, desc, members (user ids); the creator owns it
        s.route("POST", "external-sms/im/chatGroups", r -> {
            Account me = r.me();
            String name = r.s("groupname");
            if (empty(name)) {
                throw new Fail("400", "a group needs a name");
            }
            Group g = new Group();
            g.groupid = String.valueOf(s.newId());
            g.groupname = name;
            g.description = r.s("desc");
            g.owner = me.id;
            g.members.add(me.id);
            for (String m : AppServer.names(r.raw("members"))) {
                g.members.add(user(m).id);
            }
            groups.put(g.groupid, g);
            toIm(g);
            return map("groupid", g.groupid, "groupname", g.groupname);
        });

        s.route("POST", "external-sms/im/addUsersGroupForChatgroup", r -> {
            Account me = r.me();
            Group g = group(r.s("chatgroupid"));
            if (!g.members.contains(me.id)) {
                throw new Fail("403", "only members can add to the group");
            }
            List<Long> add = new ArrayList<>();
            for (String u : AppServer.names(r.raw("usernames"))) {
                add.add(user(u).id);
            }
            g.members.addAll(add);
            toIm(g);
            return null;
        });

        s.route("GET", "external-sms/im/findGroupMember", r -> {
            Account me = r.me();
            Group g = group(r.q("groupId"));
            List<Object> list = new ArrayList<>();
            for (Long id : g.members) {
                Account a = s.accounts.byId.get(id);
                if (a != null) {
                    list.add(s.accounts.info(a, me));
                }
            }
            return list;
        });
    }

    private boolean bizHandled(Notice n) {
        Application a = n.bizId == null ? null : applications.get(n.bizId);
        return a == null || a.state != PENDING;
    }
}
