// Stands in for the app's REST server: courses and live talks (api-course, external-sms/app/live,
// chat rooms, VOD upload and play), orders and payments (api-transaction, external-pay). Courses
// are feed items (Posts.Item, type 1) with prices, agenda and materials in their stored fields.
// An order starts unpaid; the payment page it hands out never completes a payment: only a test,
// through AppServer.markOrderPaid, may set an order paid, and only a paid order buys a course.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import server.Accounts.Account;
import server.AppServer.Fail;
import server.AppServer.Raw;
import server.AppServer.Req;
import server.Posts.Item;

import static server.AppServer.empty;
import static server.AppServer.map;

final class Courses {

    static final int UNPAID = 0;
    static final int PAID = 1;
    /** The payment channel of DT coins. */
    static final int DT_COINS = 31;
    static final int COURSE_ORDER = 1;
    static final int RECHARGE_ORDER = 2;

    static final class Order {
        long id;
        String orderNo;
        long userId;
        Long courseId;
        Long priceId;
        String courseName;
        BigDecimal amount;
        String currency;
        int orderType;
        int status;
        Integer paymentChannel;
        String promotionalCode;
        String createTime;
        String paidTime;

        Map<String, Object> json() {
            return map("id", id, "orderNo", orderNo, "userId", userId, "courseId", courseId,
                    "priceId", priceId, "courseName", courseName, "amount", amount, "currency", currency,
                    "orderType", orderType, "status", status, "paid", status == PAID,
                    "paymentChannel", paymentChannel, "promotionalCode", promotionalCode,
                    "createTime", createTime, "paidTime", paidTime);
        }
    }

    /** A VOD video: created by the upload-address call, filled by the upload. */
    static final class Video {
        String videoId;
        String title;
        String fileName;
        byte[] bytes;
        String type;
    }

    private final AppServer s;
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    /** chat room id -> members (course live rooms and live broadcasts). */
    final Map<String, Set<Long>> rooms = new HashMap<>();
    /** Price of one DT coin by currency; a DT coin is worth one US dollar. */
    final Map<String, BigDecimal> rates = new HashMap<>();

    Courses(AppServer s) {
        this.s = s;
        rates.put("USD", BigDecimal.ONE);
        routes();
    }

    Item add(long ownerId, String name, String price, boolean live) {
        s.accounts.get(ownerId);
        Item c = s.posts.add(Posts.COURSE, ownerId);
        c.f.put("name", name);
        BigDecimal p = empty(price) ? BigDecimal.ZERO : new BigDecimal(price.trim());
        List<Object> prices = new ArrayList<>();
        if (p.signum() > 0) {
            prices.add(map("id", s.newId(), "courseId", c.id, "name", "Standard", "price", p,
                    "currency", "USD", "description", name));
        }
        c.f.put("isFree", p.signum() > 0 ? 1 : 0);
        c.f.put("prices", prices);
        c.f.put("country", "USD");
        c.f.put("courseType", live ? 3 : 1);
        c.f.put("liveStatus", live ? 1 : 0);
        if (live) {
            String room = "room" + c.id;
            c.f.put("chatId", room);
            c.f.put("flvUrl", s.baseUrl() + "live/" + c.id + ".flv");
            rooms.put(room, new LinkedHashSet<>());
        }
        return c;
    }

    Item course(Long id) {
        Item c = s.posts.live(id);
        if (c.type != Posts.COURSE) {
            throw new Fail("5020", "course does not exist");
        }
        return c;
    }

    static boolean free(Item c) {
        Object f = c.f.get("isFree");
        return !(f instanceof Number) || ((Number) f).intValue() == 0;
    }

    /** Bought: the viewer holds a paid order for it (or runs it). Free courses are not "bought". */
    boolean purchased(Item c, Account viewer) {
        if (viewer == null) {
            return false;
        }
        for (Order o : orders.values()) {
            if (o.status == PAID && o.userId == viewer.id && o.courseId != null && o.courseId == c.id) {
                return true;
            }
        }
        return false;
    }

    /** May watch and download: a free course, its organiser, or a buyer. */
    boolean entitled(Item c, Account viewer) {
        return free(c) || (viewer != null && c.ownerId == viewer.id) || purchased(c, viewer);
    }

    int buyers(Item c) {
        Set<Long> users = new LinkedHashSet<>();
        for (Order o : orders.values()) {
            if (o.status == PAID && o.courseId != null && o.courseId == c.id) {
                users.add(o.userId);
            }
        }
        return users.size();
    }

    /** Seconds from beginTime to finishTime ("yyyy-MM-dd HH:mm:ss"), 0 when either is missing. */
    long duration(Item c) {
        String begin = c.str("beginTime");
        String finish = c.str("finishTime");
        if (empty(begin) || empty(finish)) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return Math.max(0, (f.parse(finish).getTime() - f.parse(begin).getTime()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    void markPaid(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (o.status != PAID) {
            o.status = PAID;
            o.paidTime = AppServer.now();
        }
    }

    /** Paid recharges less the course orders paid with DT coins. */
    BigDecimal balance(long userId) {
        BigDecimal b = BigDecimal.ZERO;
        for (Order o : orders.values()) {
            if (o.userId == userId && o.status == PAID && o.orderType == RECHARGE_ORDER) {
                b = b.add(o.amount);
            } else if (o.userId == userId && o.status == PAID && o.paymentChannel != null && o.paymentChannel == DT_COINS) {
                b = b.subtract(o.amount);
            }
        }
        return b;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Item c, String key) {
        Object v = c.f.get(key);
        if (v instanceof List) {
            return (List<Object>) v;
        }
        if (v instanceof JsonElement) {
            List<Object> out = new ArrayList<>();
            if (((JsonElement) v).isJsonArray()) {
                for (JsonElement e : ((JsonElement) v).getAsJsonArray()) {
                    out.add(e);
                }
            }
            return out;
        }
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> priceOption(Item c, Long priceId) {
        List<Object> prices = list(c, "prices");
        for (Object p : prices) {
            if (p instanceof Map) {
                Object id = ((Map<String, Object>) p).get("id");
                if (priceId == null || (id instanceof Number && ((Number) id).longValue() == priceId)) {
                    return (Map<String, Object>) p;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static BigDecimal discount(Item c, String code) {
        Object codes = c.f.get("promotionalCodes");
        if (empty(code) || !(codes instanceof Map)) {
            return null;
        }
        Object d = ((Map<String, Object>) codes).get(code.trim());
        return d == null ? null : new BigDecimal(d.toString());
    }

    /** A course as HomeCourseBean: the feed item plus statistics, video and label text. */
    private Map<String, Object> courseBean(Item c, Account viewer) {
        Map<String, Object> m = s.posts.homeBean(c, viewer, false);
        m.put("courseStatistics", map("registered", buyers(c)));
        if (c.f.get("video") != null) {
            m.put("videoInfo", map("name", c.str("name"), "url", c.str("video")));
        }
        if (m.get("labelList") != null) {
            m.put("label", m.get("labelList"));
        }
        return m;
    }

    private List<Object> related(Item c, Account viewer, boolean asCourseBean) {
        List<Object> out = new ArrayList<>();
        String spec = c.str("specialty");
        List<Item> same = new ArrayList<>();
        List<Item> other = new ArrayList<>();
        for (Item it : s.posts.items.values()) {
            if (it.type != Posts.COURSE || it.id == c.id || !s.posts.visible(it, viewer)) {
                continue;
            }
            if (!empty(spec) && spec.equals(it.str("specialty"))) {
                same.add(it);
            } else {
                other.add(it);
            }
        }
        same.addAll(other);
        for (Item it : same.subList(0, Math.min(10, same.size()))) {
            out.add(asCourseBean ? courseBean(it, viewer) : s.posts.homeBean(it, viewer, false));
        }
        return out;
    }

    private Order mineOrder(Req r, Account me) {
        Long id = r.l("orderId");
        if (id == null) {
            id = r.l("id");
        }
        String no = r.s("orderNo");
        for (Order o : orders.values()) {
            if ((id != null && o.id == id) || (!empty(no) && no.equals(o.orderNo))) {
                if (o.userId != me.id) {
                    throw new Fail("403", "not your order");
                }
                return o;
            }
        }
        throw new Fail("5041", "order does not exist");
    }

    private Map<String, Object> liveBean(Item it, Account viewer) {
        Map<String, Object> m = s.posts.homeBean(it, viewer, false);
        Set<Long> room = rooms.get(it.str("chatId"));
        m.put("watchCount", room == null ? 0 : room.size());
        return m;
    }

    private void routes() {
        s.route("GET", "api-course/app/coursebasic/list", r -> {
            Account me = r.me();
            return AppServer.page(s.posts.feed(me, it -> it.type == Posts.COURSE), r);
        });

        s.route("GET", "api-course/app/coursebasic/searchCourseDetailsById", r -> {
            Account me = r.me();
            Item c = course(r.qLong("courseId", -1));
            if (!s.posts.visible(c, me)) {
                throw new Fail("5021", "course is not available");
            }
            c.views++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("courseBasic", s.posts.homeBean(c, me, false));
            m.put("prices", list(c, "prices"));
            m.put("agendasList", list(c, "agendasList"));
            m.put("additionals", list(c, "additionals"));
            m.put("courseRelatedRecommendations", related(c, me, false));
            m.put("sysUser", s.accounts.info(s.accounts.get(c.ownerId), me));
            m.put("isPurchase", purchased(c, me));
            return m;
        });

        s.route("GET", "api-course/app/coursebasic/{id}", r -> {
            Account me = r.me();
            Item c = course(Posts.id(r.var("id")));
            return courseBean(c, me);
        });

        s.route("GET", "api-course/app/coursebasic/play-count/{courseId}", r -> {
            r.me();
            course(Posts.id(r.var("courseId"))).views++;
            return null;
        });

        s.route("GET", "api-course/app/coursebasic/recommend/list/{courseId}", r -> {
            Account me = r.me();
            Item c = course(Posts.id(r.var("courseId")));
            List<Object> list = related(c, me, true);
            return map("count", list.size(), "data", list);
        });

        s.route("GET", "api-course/app/agenda/course/{id}", r -> {
            r.me();
            return list(course(Posts.id(r.var("id"))), "agendasList");
        });

        // prices grouped by currency: {region: [{currency, price: [{id, name, price...}]}]}
        s.route("GET", "api-course/app/price/course/{id}", r -> {
            r.me();
            Item c = course(Posts.id(r.var("id")));
            Map<String, List<Object>> byCurrency = new LinkedHashMap<>();
            for (Object p : list(c, "prices")) {
                Object cur = p instanceof Map ? ((Map<?, ?>) p).get("currency") : null;
                byCurrency.computeIfAbsent(cur == null ? c.str("country") : cur.toString(),
                        k -> new ArrayList<>()).add(p);
            }
            List<Object> region = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byCurrency.entrySet()) {
                region.add(map("currency", e.getKey(), "price", e.getValue()));
            }
            // a course without prices has no region at all
            return map("region", region.isEmpty() ? null : region);
        });

        s.route("GET", "api-course/app/promotion/course/{id}", r -> {
            r.me();
            Item c = course(Posts.id(r.var("id")));
            return map("promotinalMedias", c.f.get("promotinalMedias"),
                    "promotinalVideo", c.f.get("promotinalVideo"), "videoCover", c.f.get("videoCover"));
        });

        // what only a buyer gets: agenda with slides, materials, detailed agenda
        s.route("GET", "api-course/app/coursebasic/purchased/{id}", r -> {
            Account me = r.me();
            Item c = course(Posts.id(r.var("id")));
            if (!entitled(c, me)) {
                throw new Fail("5030", "course not purchased");
            }
            return map("agendaList", list(c, "agendasList"), "additionalList", list(c, "additionalList"),
                    "courseAgenda", list(c, "courseAgenda"));
        });

        s.route("POST", "api-transaction/order/coursePurchase", r -> {
            Account me = r.me();
            return purchased(course(r.qLong("courseId", -1)), me);
        });

        s.route("GET", "api-course/app/coursebasic/live-chat/{courseId}", r -> {
            Account me = r.me();
            Item c = course(Posts.id(r.var("courseId")));
            if (!entitled(c, me)) {
                throw new Fail("5030", "course not purchased");
            }
            Set<Long> room = rooms.get(c.str("chatId"));
            return map("chatId", c.f.get("chatId"), "flvUrl", c.f.get("flvUrl"),
                    "watchCount", room == null ? 0 : room.size());
        });

        // the price id names the course; the code must be one of that course's codes
        s.route("GET", "api-course/app/price/promotional/verify", r -> {
            r.me();
            long priceId = r.qLong("priceId", -1);
            String code = r.q("promotionalCode");
            for (Item c : s.posts.items.values()) {
                if (c.type == Posts.COURSE && !c.deleted && priceOption(c, priceId) != null) {
                    BigDecimal d = discount(c, code);
                    if (d != null) {
                        return map("promotionalCode", code.trim(), "courseId", c.id, "discount", d);
                    }
                }
            }
            throw new Fail("5035", "promotional code is invalid");
        });

        // ReqCourseBuyBean: courseId (+ priceId, promotionalCode) buys a course; without a
        // courseId the order is a DT-coin recharge of amount
        s.route("POST", "api-transaction/order", r -> {
            Account me = r.me();
            Order o = new Order();
            o.id = s.newId();
            o.orderNo = "DT" + o.id;
            o.userId = me.id;
            o.status = UNPAID;
            o.createTime = AppServer.now();
            Long pc = r.l("paymentChannel");
            o.paymentChannel = pc == null ? null : pc.intValue();
            Long courseId = r.l("courseId");
            if (courseId != null) {
                Item c = course(courseId);
                if (free(c)) {
                    throw new Fail("5036", "this course is free");
                }
                if (purchased(c, me)) {
                    throw new Fail("5034", "course already purchased");
                }
                Map<String, Object> price = priceOption(c, r.l("priceId"));
                if (price == null) {
                    throw new Fail("5037", "price option does not exist");
                }
                BigDecimal amount = new BigDecimal(price.get("price").toString());
                String code = r.s("promotionalCode");
                if (!empty(code)) {
                    BigDecimal d = discount(c, code);
                    if (d == null) {
                        throw new Fail("5035", "promotional code is invalid");
                    }
                    amount = amount.subtract(d).max(BigDecimal.ZERO);
                    o.promotionalCode = code.trim();
                }
                o.orderType = COURSE_ORDER;
                o.courseId = c.id;
                o.courseName = c.str("name");
                o.priceId = ((Number) price.get("id")).longValue();
                o.amount = amount;
                Object cur = price.get("currency");
                o.currency = cur == null ? c.str("country") : cur.toString();
                // DT coins are taken with the order when the balance covers it
                if (o.paymentChannel != null && o.paymentChannel == DT_COINS && balance(me.id).compareTo(amount) >= 0) {
                    o.status = PAID;
                    o.paidTime = AppServer.now();
                }
            } else {
                String amount = r.s("amount");
                if (empty(amount)) {
                    amount = r.s("price");
                }
                BigDecimal a;
                try {
                    a = empty(amount) ? BigDecimal.ZERO : new BigDecimal(amount.trim());
                } catch (NumberFormatException e) {
                    throw new Fail("400", "amount is wrong");
                }
                if (a.signum() <= 0) {
                    throw new Fail("400", "amount is missing");
                }
                o.orderType = RECHARGE_ORDER;
                o.amount = a;
                o.currency = empty(r.s("currency")) ? "USD" : r.s("currency");
            }
            orders.put(o.id, o);
            return o.json();
        });

        // the payment page comes from this server and takes no payment: the order stays unpaid
        s.route("POST", "external-pay/app/alipay/getPagePay", r -> {
            Account me = r.me();
            Order o = mineOrder(r, me);
            if (o.status == PAID) {
                throw new Fail("5042", "order is already paid");
            }
            return s.baseUrl() + "pay/alipay/" + o.orderNo;
        });

        s.route("GET", "pay/alipay/{orderNo}", r -> {
            for (Order o : orders.values()) {
                if (o.orderNo.equals(r.var("orderNo"))) {
                    String page = "<html><body><h1>Order " + o.orderNo + "</h1><p>" + o.amount + " "
                            + o.currency + "</p><p>" + (o.status == PAID ? "paid" : "unpaid")
                            + "</p></body></html>";
                    return new Raw(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
                }
            }
            throw new Fail("5041", "order does not exist");
        });

        s.route("POST", "external-pay/app/paypal/verifyPayment", r -> {
            Account me = r.me();
            Order o = mineOrder(r, me);
            if (o.status != PAID) {
                throw new Fail("5040", "payment not completed");
            }
            return o.json();
        });

        s.route("GET", "external-pay/app/paypal/getRate", r -> {
            r.me();
            BigDecimal rate = rates.get(r.q("currency"));
            if (rate == null) {
                throw new Fail("5043", "no exchange rate for " + r.q("currency"));
            }
            return rate.toPlainString();
        });

        s.route("GET", "external-pay/app/account/findAccount/{userId}", r -> {
            Account me = r.me();
            if (!String.valueOf(me.id).equals(r.var("userId"))) {
                throw new Fail("403", "not your account");
            }
            return map("userId", me.id, "balance", balance(me.id), "currency", "DT");
        });

        // bills: type 11 revenue (paid recharges), 21 spent (paid course orders)
        s.route("GET", "external-pay/app/accountsn/myAccountSn", r -> {
            Account me = r.me();
            int type = (int) r.qLong("type", 11);
            int want = type == 21 ? COURSE_ORDER : RECHARGE_ORDER;
            List<Object> list = new ArrayList<>();
            List<Order> all = new ArrayList<>(orders.values());
            Collections.reverse(all);
            for (Order o : all) {
                if (o.userId == me.id && o.status == PAID && o.orderType == want) {
                    // bizTransType 11 recharge, 21 course or case; bizType 11 course
                    list.add(map("amount", o.amount, "bizTransNo", o.orderNo,
                            "bizTransType", o.orderType == RECHARGE_ORDER ? 11 : 21,
                            "bizType", o.courseId == null ? null : 11, "paymentChannel", o.paymentChannel,
                            "updateTime", o.paidTime,
                            "courseVO", o.courseName == null ? null : map("name", o.courseName)));
                }
            }
            return AppServer.page(list, r);
        });

        s.route("GET", "external-sms/app/live/list", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            List<Item> all = new ArrayList<>(s.posts.items.values());
            Collections.reverse(all);
            for (Item it : all) {
                if (it.type == Posts.LIVE && s.posts.visible(it, me)) {
                    list.add(liveBean(it, me));
                }
            }
            return AppServer.page(list, r);
        });

        // ReqLiveCreateBean: status 2 broadcast now, 1 notice (plays liveNoticeList until it starts)
        s.route("POST", "external-sms/app/live/create", r -> {
            Account me = r.me();
            if (empty(r.s("title"))) {
                throw new Fail("400", "a live needs a title");
            }
            Item it = s.posts.add(Posts.LIVE, me.id);
            JsonObject b = r.obj();
            Accounts.copy(b, it.f, "title", "content", "coverUrl", "beginTime", "finishTime");
            it.f.put("name", r.s("title"));
            it.f.put("isFree", r.i("isFree", 0));
            it.f.put("status", r.i("status", 2));
            it.f.put("labelLists", Posts.labels(r.raw("labelList")));
            if (r.raw("liveNoticeList") != null) {
                it.f.put("liveNoticeList", r.raw("liveNoticeList"));
            }
            String room = "room" + it.id;
            rooms.put(room, new LinkedHashSet<>());
            it.f.put("chatId", room);
            it.f.put("pushUrl", s.baseUrl() + "live/push/" + it.id);
            it.f.put("flvUrl", s.baseUrl() + "live/" + it.id + ".flv");
            return liveBean(it, me);
        });

        s.route("GET", "external-sms/im/addUsersForChatroom", r -> {
            Account me = r.me();
            Set<Long> room = rooms.get(r.q("chatRoomId"));
            if (room == null) {
                throw new Fail("5050", "chat room does not exist");
            }
            long user = r.qLong("userId", me.id);
            if (user != me.id) {
                throw new Fail("403", "only yourself can join");
            }
            room.add(me.id);
            return null;
        });

        // VOD: an upload address on this server, then play info / play auth for the video id
        AppServer.Handler uploadInfo = r -> {
            r.me();
            Video v = new Video();
            v.videoId = "v" + s.newId();
            v.title = r.var("title");
            v.fileName = r.var("fileName");
            videos.put(v.videoId, v);
            return map("videoId", v.videoId, "uploadAddress", s.baseUrl() + "vod/upload/" + v.videoId,
                    "uploadAuth", s.newToken(), "requestId", s.newToken());
        };
        s.route("POST", "external-sms/vod/uploadInfo/{title}/{fileName}", uploadInfo);
        s.route("POST", "external-sms/vod/uploadInfoNoTrans/{title}/{fileName}", uploadInfo);

        AppServer.Handler upload = r -> {
            Video v = videos.get(r.var("videoId"));
            if (v == null) {
                throw new Fail("5051", "video does not exist");
            }
            AppServer.Part file = null;
            for (AppServer.Part p : r.parts) {
                if (p.fileName != null) {
                    file = p;
                }
            }
            if (file == null && r.rawBody.length > 0) {
                file = new AppServer.Part();
                file.bytes = r.rawBody;
                file.type = r.header("Content-Type");
            }
            if (file == null) {
                throw new Fail("400", "no file");
            }
            v.bytes = file.bytes;
            v.type = file.type;
            return null;
        };
        s.route("POST", "vod/upload/{videoId}", upload);
        s.route("PUT", "vod/upload/{videoId}", upload);

        s.route("GET", "vod/play/{videoId}", r -> {
            Video v = videos.get(r.var("videoId"));
            if (v == null || v.bytes == null) {
                throw new Fail("5051", "video has not been uploaded");
            }
            return new Raw(v.bytes, v.type == null ? "video/mp4" : v.type);
        });

        s.route("POST", "external-sms/vod/play/info/{videoId}", r -> {
            r.me();
            Video v = videos.get(r.var("videoId"));
            if (v == null) {
                throw new Fail("5051", "video does not exist");
            }
            String url = s.baseUrl() + "vod/play/" + v.videoId;
            return map("videoId", v.videoId, "requestId", s.newToken(), "filePath", url,
                    "playInfoList", List.of(map("playURL", url)),
                    "videoBase", map("videoId", v.videoId, "title", v.title, "coverURL", ""));
        });

        // play auth is given only to who may watch the course the video belongs to
        s.route("POST", "external-sms/vod/play/auth/{videoId}", r -> {
            Account me = r.me();
            String vid = r.var("videoId");
            for (Item c : s.posts.items.values()) {
                if (c.type == Posts.COURSE && vid.equals(c.str("video")) && !entitled(c, me)) {
                    throw new Fail("5030", "course not purchased");
                }
            }
            Video v = videos.get(vid);
            return map("playAuth", s.newToken(),
                    "videoMeta", map("videoId", vid, "title", v == null ? null : v.title));
        });
    }
}
