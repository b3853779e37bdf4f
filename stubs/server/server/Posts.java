// Stands in for the app's REST server: home feeds, posts and cases (api-post, api-case), likes,
// favourites, comments and replies (api-general). Everything shown in a feed is one Item (type 1
// course, 2 case, 3 post, 5 live broadcast); feeds, details and counts are built from the held
// items, likes, favourites, comments, follows and blocks for the user who asks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.Accounts.Account;
import server.AppServer.Fail;
import server.AppServer.Req;

import static server.AppServer.empty;
import static server.AppServer.map;

final class Posts {

    static final int COURSE = 1;
    static final int CASE = 2;
    static final int POST = 3;
    static final int LIVE = 5;

    /** A post, case, course or live broadcast: its stored fields plus who liked and collected it. */
    static final class Item {
        long id;
        int type;
        long ownerId;
        boolean deleted;
        int views;
        /** Stored fields under the bean names (content, topic, name, imgObjList, labelLists...). */
        final Map<String, Object> f = new LinkedHashMap<>();
        final Set<Long> likes = new LinkedHashSet<>();
        final Set<Long> collects = new LinkedHashSet<>();

        String str(String key) {
            Object v = f.get(key);
            return v == null ? null : v.toString();
        }
    }

    static final class Comment {
        long id;
        long objId;
        int type;
        long fromUserId;
        String content;
        String createTime;
        boolean deleted;
        int replies;
        final Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Reply {
        long id;
        long rootId;
        long fromId;
        Long toId;
        String content;
        String createTime;
        boolean deleted;
        final Set<Long> likes = new LinkedHashSet<>();
    }

    private final AppServer s;
    final Map<Long, Item> items = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Reply> replies = new LinkedHashMap<>();
    /** user id -> collected item ids, in the order collected. */
    final Map<Long, LinkedHashSet<Long>> collections = new HashMap<>();

    Posts(AppServer s) {
        this.s = s;
        routes();
    }

    Item add(int type, long ownerId) {
        Item it = new Item();
        it.id = s.newId();
        it.type = type;
        it.ownerId = ownerId;
        String now = AppServer.now();
        it.f.put("id", it.id);
        it.f.put("type", type);
        it.f.put("userId", ownerId);
        it.f.put("sendTime", now);
        it.f.put("createTime", now);
        it.f.put("updateTime", now);
        items.put(it.id, it);
        return it;
    }

    Item get(Long id) {
        Item it = id == null ? null : items.get(id);
        if (it == null) {
            throw new Fail("5020", "content does not exist");
        }
        return it;
    }

    Item live(Long id) {
        Item it = get(id);
        if (it.deleted) {
            throw new Fail("5020", "content has been deleted");
        }
        return it;
    }

    int collectedBy(long userId) {
        LinkedHashSet<Long> c = collections.get(userId);
        return c == null ? 0 : c.size();
    }

    int likesReceived(long userId) {
        int n = 0;
        for (Item it : items.values()) {
            if (it.ownerId == userId && !it.deleted) {
                n += it.likes.size();
            }
        }
        return n;
    }

    int forwardsReceived(long userId) {
        int n = 0;
        for (Item it : items.values()) {
            if (it.ownerId == userId && !it.deleted) {
                n += forwards(it);
            }
        }
        return n;
    }

    int forwards(Item target) {
        int n = 0;
        for (Item it : items.values()) {
            if (!it.deleted && it.f.get("forwardId") != null
                    && ((Number) it.f.get("forwardId")).longValue() == target.id) {
                n++;
            }
        }
        return n;
    }

    int commentCount(long objId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.objId == objId && !c.deleted) {
                n++;
            }
        }
        return n;
    }

    /** The viewer may see what the owner posts unless one of them has blocked the other. */
    boolean visible(Item it, Account viewer) {
        if (it.deleted) {
            return false;
        }
        if (viewer == null) {
            return true;
        }
        Account owner = s.accounts.byId.get(it.ownerId);
        return owner == null || !(viewer.blocked.contains(owner.id) || owner.blocked.contains(viewer.id));
    }

    static Map<String, Object> count(int n, boolean opera) {
        return map("count", n, "isOpera", opera, "opera", opera);
    }

    /** GeneralCountBean of an item for the viewer. */
    Map<String, Object> generalCount(Item it, Account viewer) {
        long v = viewer == null ? -1 : viewer.id;
        Account owner = s.accounts.byId.get(it.ownerId);
        int fans = owner == null ? 0 : s.accounts.fans(owner);
        boolean follows = viewer != null && owner != null && viewer.following.contains(owner.id);
        return map(
                "likedCount", count(it.likes.size(), it.likes.contains(v)),
                "collectCount", count(it.collects.size(), it.collects.contains(v)),
                "attentionCount", count(fans, follows),
                "subscriptionCount", count(fans, follows),
                "commentsCount", commentCount(it.id));
    }

    /** Photo URLs of imgObjList (or a video's cover when an entry has no photo). */
    static List<String> photos(Object imgObjList) {
        List<String> list = new ArrayList<>();
        if (!(imgObjList instanceof JsonArray)) {
            return list;
        }
        for (JsonElement e : (JsonArray) imgObjList) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            String photo = AppServer.text(o.get("photo"));
            if (!empty(photo)) {
                list.add(photo);
            }
        }
        return list;
    }

    /**
     * An item as HomeBean (also read as HomePostBean, HomeCaseBean and HomeCourseBean): its stored
     * fields, its author (sysUser), counts and the viewer's likes, favourite and purchase.
     */
    Map<String, Object> homeBean(Item it, Account viewer, boolean withForward) {
        Map<String, Object> m = new LinkedHashMap<>(it.f);
        m.remove("promotionalCodes");
        Account owner = s.accounts.byId.get(it.ownerId);
        if (owner != null) {
            m.put("sysUser", s.accounts.info(owner, viewer));
        }
        m.put("sendUserId", it.ownerId);
        m.put("flagIsDelete", it.deleted ? 1 : 0);
        Map<String, Object> gc = generalCount(it, viewer);
        m.put("generalCount", gc);
        m.put("generalCountBean", gc);
        int fw = forwards(it);
        m.put("forwardCount", fw);
        m.put("views", it.views);
        m.put("viewCount", (long) it.views);
        Object labels = it.f.get("labelLists");
        if (labels != null) {
            m.put("labelList", s.gson.toJson(labels));
        }
        if (m.get("imgStrList") == null) {
            List<String> photos = photos(it.f.get("imgObjList"));
            if (!photos.isEmpty()) {
                m.put("imgStrList", String.join(",", photos));
                m.put("pictures", String.join(",", photos));
            }
        }
        List<Object> likers = new ArrayList<>();
        List<Long> ids = new ArrayList<>(it.likes);
        Collections.reverse(ids);
        for (Long id : ids) {
            Account a = s.accounts.byId.get(id);
            if (a != null) {
                likers.add(map("userId", a.id, "username", a.displayName(), "headImg", a.avatar()));
            }
        }
        m.put("likedUsers", likers);
        if (it.type == COURSE) {
            boolean bought = s.courses.purchased(it, viewer);
            m.put("purchased", bought);
            m.put("purchase", bought);
            m.put("isPurchase", bought);
            m.put("buyNumber", s.courses.buyers(it));
            m.putIfAbsent("duration", s.courses.duration(it));
        }
        Object fid = it.f.get("forwardId");
        if (withForward && fid != null) {
            Item target = items.get(((Number) fid).longValue());
            if (target != null) {
                m.put("forwardDetailVo", homeBean(target, viewer, false));
            }
        }
        return m;
    }

    List<Object> feed(Account viewer, Predicate<Item> filter) {
        List<Object> list = new ArrayList<>();
        List<Item> all = new ArrayList<>(items.values());
        Collections.reverse(all);
        for (Item it : all) {
            if (visible(it, viewer) && filter.test(it)) {
                list.add(homeBean(it, viewer, true));
            }
        }
        return list;
    }

    /** findAllList's type: 0 everything (posts, cases, courses), 1 courses, 2 cases, 3 posts. */
    static boolean ofType(Item it, long type) {
        if (type == 0) {
            return it.type == COURSE || it.type == CASE || it.type == POST;
        }
        return it.type == type;
    }

    private void notifyOwner(Account from, long toUserId, int bizType, Item it, String content) {
        if (from.id == toUserId) {
            return;
        }
        String avatar = null;
        if (it != null) {
            List<String> photos = photos(it.f.get("imgObjList"));
            avatar = photos.isEmpty() ? it.str("videoCover") : photos.get(0);
        }
        s.social.notify(toUserId, from, bizType, it == null ? null : it.id, avatar, content);
    }

    Map<String, Object> commentBean(Comment c, Account viewer) {
        Account from = s.accounts.byId.get(c.fromUserId);
        boolean opera = viewer != null && c.likes.contains(viewer.id);
        return map("id", c.id, "objId", c.objId, "type", c.type, "content", c.content,
                "createTime", c.createTime, "updateTime", c.createTime,
                "fromUserId", c.fromUserId,
                "fromUserName", from == null ? null : from.displayName(),
                "fromAvatar", from == null ? null : from.avatar(),
                "fromOrganizationId", from == null ? null : String.valueOf(from.orgId()),
                "fromOrganizationName", from == null ? null : from.orgName(),
                "likeNum", c.likes.size(), "isOpera", opera, "opera", opera,
                "commentsReplyNum", c.replies);
    }

    Map<String, Object> replyBean(Reply rp, Account viewer) {
        Account from = s.accounts.byId.get(rp.fromId);
        Account to = rp.toId == null ? null : s.accounts.byId.get(rp.toId);
        boolean opera = viewer != null && rp.likes.contains(viewer.id);
        return map("id", rp.id, "rootId", rp.rootId, "content", rp.content,
                "createTime", rp.createTime, "updateTime", rp.createTime,
                "fromId", String.valueOf(rp.fromId),
                "fromName", from == null ? null : from.displayName(),
                "fromAvatar", from == null ? null : from.avatar(),
                "toId", rp.toId == null ? null : String.valueOf(rp.toId),
                "toName", to == null ? null : to.displayName(),
                "toAvatar", to == null ? null : to.avatar(),
                "likeNum", rp.likes.size(), "opera", opera, "isOpera", opera, "commentsReplyNum", 0);
    }

    private void routes() {
        s.route("GET", "api-post/app/homepage/findAllList", r -> {
            Account me = r.me();
            long type = r.qLong("type", 0);
            return AppServer.page(feed(me, it -> ofType(it, type)), r);
        });

        s.route("GET", "api-post/app/homepage/findByUser", r -> {
            Account me = r.me();
            long type = r.qLong("type", 0);
            long user = r.qLong("userId", -1);
            long org = r.qLong("orgId", -1);
            return AppServer.page(feed(me, it -> ofType(it, type) && owned(it, user, org)), r);
        });

        s.route("GET", "api-case/app/case/findByUserId", r -> {
            Account me = r.me();
            long user = r.qLong("userId", -1);
            long org = r.qLong("orgId", -1);
            return AppServer.page(feed(me, it -> it.type == CASE && owned(it, user, org)), r);
        });

        // the "following" tab: what the accounts I follow have published
        s.route("GET", "api-post/app/homepage/findSubList", r -> {
            Account me = r.me();
            return AppServer.page(feed(me, it -> ofType(it, 0) && me.following.contains(it.ownerId)), r);
        });

        // mine: 1 the courses I bought or run, 2 my cases, 3 my posts
        AppServer.Handler mine = r -> {
            Account me = r.me();
            long type = r.qLong("type", 3);
            return AppServer.page(feed(me, it -> ofType(it, type) && (it.ownerId == me.id
                    || (it.type == COURSE && s.courses.purchased(it, me)))), r);
        };
        s.route("GET", "api-post/app/homepage/mine", mine);
        s.route("GET", "api-post/web/homepage/mine", mine);

        s.route("GET", "api-post/app/postsend", r -> {
            Account me = r.me();
            return AppServer.page(feed(me, it -> it.type == POST), r);
        });

        s.route("GET", "api-general/collect", r -> {
            Account me = r.me();
            List<Long> ids = new ArrayList<>(collections.getOrDefault(me.id, new LinkedHashSet<>()));
            Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (Long id : ids) {
                Item it = items.get(id);
                if (it != null && visible(it, me)) {
                    list.add(homeBean(it, me, true));
                }
            }
            return AppServer.page(list, r);
        });

        // one path for a new post (ReqPostCreateBean) and a forward (ReqSharePostBean, forwardId)
        s.route("POST", "api-post/app/postsend/publish/post", r -> {
            Account me = r.me();
            Long forwardId = r.l("forwardId");
            if (forwardId != null) {
                Item target = live(forwardId);
                if (!visible(target, me)) {
                    throw new Fail("5021", "content can't be forwarded");
                }
                Item it = add(POST, me.id);
                it.f.put("content", r.s("content"));
                it.f.put("forwardId", target.id);
                it.f.put("forwardType", target.type);
                notifyOwner(me, target.ownerId, 6, target, "forwarded your content");
                return String.valueOf(it.id);
            }
            JsonElement media = r.raw("imgObjList");
            String content = r.s("content");
            boolean hasMedia = media != null && media.isJsonArray() && media.getAsJsonArray().size() > 0;
            if (empty(content) && !hasMedia) {
                throw new Fail("400", "nothing to publish");
            }
            Item it = add(POST, me.id);
            it.f.put("content", content);
            it.f.put("topic", r.s("topic"));
            it.f.put("name", r.s("topic"));
            it.f.put("location", r.s("location"));
            it.f.put("forwardType", 0);
            if (hasMedia) {
                it.f.put("imgObjList", media);
            }
            it.f.put("labelLists", labels(r.raw("labelList")));
            return AppServer.envelope("200", "published", String.valueOf(it.id));
        });

        s.route("GET", "api-post/app/postsend/{id}", r -> {
            Account me = r.me();
            Item it = live(id(r.var("id")));
            if (!visible(it, me)) {
                throw new Fail("5021", "content is not available");
            }
            it.views++;
            return AppServer.envelope("200", "success", homeBean(it, me, true));
        });

        s.route("DELETE", "api-post/app/postsend/{id}", r -> {
            Account me = r.me();
            Item it = live(id(r.var("id")));
            if (it.ownerId != me.id) {
                throw new Fail("403", "only the author can delete it");
            }
            it.deleted = true;
            it.f.put("flagIsDelete", 1);
            return AppServer.envelope("200", "deleted", "deleted");
        });

        s.route("POST", "api-case/app/case/publish", r -> {
            Account me = r.me();
            if (empty(r.s("name")) && empty(r.s("content"))) {
                throw new Fail("400", "a case needs a title or content");
            }
            Item it = add(CASE, me.id);
            JsonObject b = r.obj();
            Accounts.copy(b, it.f, "name", "content", "description", "materials", "country", "language",
                    "location", "specialty", "subject");
            it.f.put("subSpecialty", r.s("subspecialty"));
            it.f.put("isFree", r.i("isFree", 0));
            it.f.put("price", r.s("price"));
            it.f.put("downloadable", r.b("downloadable"));
            it.f.put("postable", r.b("postable"));
            for (String k : new String[]{"imgObjList", "materialsList"}) {
                if (r.raw(k) != null) {
                    it.f.put(k, r.raw(k));
                }
            }
            it.f.put("labelLists", labels(r.raw("labelList")));
            it.f.put("specialtyLabelList", labels(r.raw("specialtyLabelList")));
            it.f.put("subSpecialtyLabelList", labels(r.raw("subSpecialtyLabelList")));
            return String.valueOf(it.id);
        });

        s.route("GET", "api-case/app/case/getById", r -> {
            Account me = r.me();
            Item it = live(r.qLong("caseId", -1));
            if (it.type != CASE || !visible(it, me) && it.ownerId != me.id) {
                throw new Fail("5020", "case does not exist");
            }
            it.views++;
            return homeBean(it, me, false);
        });

        s.route("DELETE", "api-case/app/case/{caseId}", r -> {
            Account me = r.me();
            Item it = live(id(r.var("caseId")));
            if (it.type != CASE) {
                throw new Fail("5020", "case does not exist");
            }
            if (it.ownerId != me.id) {
                throw new Fail("403", "only the author can delete it");
            }
            it.deleted = true;
            it.f.put("flagIsDelete", 1);
            return null;
        });

        // cases that go with a course: same specialty, or by the course's organiser
        s.route("GET", "api-case/app/case/relatedCase", r -> {
            Account me = r.me();
            Item course = live(r.qLong("courseId", -1));
            String spec = course.str("specialty");
            return AppServer.page(feed(me, it -> it.type == CASE && (it.ownerId == course.ownerId
                    || (!empty(spec) && spec.equals(it.str("specialty"))))), r);
        });

        s.route("POST", "api-general/liked", r -> {
            Account me = r.me();
            Item it = live(r.l("objId"));
            boolean on = toggle(it.likes, me.id);
            if (on) {
                notifyOwner(me, it.ownerId, 3, it, "liked your content");
            }
            return on;
        });

        s.route("POST", "api-general/collect", r -> {
            Account me = r.me();
            Item it = live(r.l("objId"));
            boolean on = toggle(it.collects, me.id);
            LinkedHashSet<Long> mine2 = collections.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            if (on) {
                mine2.add(it.id);
            } else {
                mine2.remove(it.id);
            }
            return on;
        });

        s.route("POST", "api-general/comments/root/save", r -> {
            Account me = r.me();
            Item it = live(r.l("objId"));
            String content = r.s("content");
            if (empty(content)) {
                throw new Fail("400", "comment is empty");
            }
            Comment c = new Comment();
            c.id = s.newId();
            c.objId = it.id;
            c.type = r.i("type", it.type);
            c.fromUserId = me.id;
            c.content = content;
            c.createTime = AppServer.now();
            comments.put(c.id, c);
            notifyOwner(me, it.ownerId, 4, it, content);
            return null;
        });

        // ?objId&type&page&limit, then time=... for the latest first or hot=... for the most liked
        s.route("GET", "api-general/comments/root/getList", r -> {
            Account me = r.me();
            long objId = r.qLong("objId", -1);
            List<Comment> list = new ArrayList<>();
            for (Comment c : comments.values()) {
                if (c.objId == objId && !c.deleted) {
                    list.add(c);
                }
            }
            Collections.reverse(list);
            if (r.q("hot") != null && r.q("time") == null) {
                list.sort(Comparator.comparingInt((Comment c) -> c.likes.size()).reversed());
            }
            List<Object> out = new ArrayList<>();
            for (Comment c : list) {
                out.add(commentBean(c, me));
            }
            return AppServer.page(out, r);
        });

        s.route("POST", "api-general/comments/reply/save", r -> {
            Account me = r.me();
            Comment root = comments.get(r.l("rootId"));
            if (root == null || root.deleted) {
                throw new Fail("5022", "comment does not exist");
            }
            String content = r.s("content");
            if (empty(content)) {
                throw new Fail("400", "reply is empty");
            }
            Reply rp = new Reply();
            rp.id = s.newId();
            rp.rootId = root.id;
            rp.fromId = me.id;
            rp.toId = r.l("toId") == null ? root.fromUserId : r.l("toId");
            rp.content = content;
            rp.createTime = AppServer.now();
            replies.put(rp.id, rp);
            root.replies++;
            notifyOwner(me, rp.toId, 5, items.get(root.objId), content);
            return null;
        });

        s.route("GET", "api-general/comments/reply/getList", r -> {
            Account me = r.me();
            long rootId = r.qLong("rootId", -1);
            List<Object> out = new ArrayList<>();
            for (Reply rp : replies.values()) {
                if (rp.rootId == rootId && !rp.deleted) {
                    out.add(replyBean(rp, me));
                }
            }
            return AppServer.page(out, r);
        });

        // type 1 a comment, 2 a reply
        s.route("POST", "api-general/comments/liked/save", r -> {
            Account me = r.me();
            Long id = r.l("objId");
            if (r.i("type", 1) == 2) {
                Reply rp = id == null ? null : replies.get(id);
                if (rp == null || rp.deleted) {
                    throw new Fail("5022", "reply does not exist");
                }
                return toggle(rp.likes, me.id);
            }
            Comment c = id == null ? null : comments.get(id);
            if (c == null || c.deleted) {
                throw new Fail("5022", "comment does not exist");
            }
            return toggle(c.likes, me.id);
        });

        s.route("POST", "api-general/comments/root/delete/{id}", r -> {
            Account me = r.me();
            Comment c = comments.get(id(r.var("id")));
            if (c == null || c.deleted) {
                throw new Fail("5022", "comment does not exist");
            }
            Item it = items.get(c.objId);
            if (c.fromUserId != me.id && (it == null || it.ownerId != me.id)) {
                throw new Fail("403", "only the author can delete it");
            }
            c.deleted = true;
            return null;
        });

        s.route("POST", "api-general/comments/reply/delete/{id}", r -> {
            Account me = r.me();
            Reply rp = replies.get(id(r.var("id")));
            if (rp == null || rp.deleted) {
                throw new Fail("5022", "reply does not exist");
            }
            if (rp.fromId != me.id) {
                throw new Fail("403", "only the author can delete it");
            }
            rp.deleted = true;
            Comment root = comments.get(rp.rootId);
            if (root != null && root.replies > 0) {
                root.replies--;
            }
            return null;
        });
    }

    private static boolean owned(Item it, long user, long org) {
        if (user >= 0) {
            return it.ownerId == user;
        }
        return org >= 0 && it.ownerId == org;
    }

    static boolean toggle(Set<Long> set, long id) {
        if (set.remove(id)) {
            return false;
        }
        set.add(id);
        return true;
    }

    static long id(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Fail("5020", "content does not exist");
        }
    }

    /** Labels as LabelBean list [{name}], from strings, {name} objects or JSON text. */
    static List<Object> labels(JsonElement e) {
        List<Object> list = new ArrayList<>();
        for (String n : AppServer.names(e)) {
            list.add(map("name", n));
        }
        return list;
    }
}
