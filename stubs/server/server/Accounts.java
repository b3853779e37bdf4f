// Stands in for the app's REST server: accounts (api-uaa, api-user, the SMS/e-mail senders of
// external-sms, push alias). It keeps the registered accounts, the codes it "sends", the tokens it
// issues and each user's profile, and answers log-in, registration, password reset, log-out,
// profile and version calls from them.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.AppServer.Fail;
import server.AppServer.Req;

import static server.AppServer.empty;
import static server.AppServer.map;

public final class Accounts {

    /** The education options of the profile pickers (constant group type "3"). */
    static final List<String> EDUCATION = List.of("Bachelor", "Master", "Doctorate");

    /** Wrong passwords in a row that lock an account (answered 5024 until the password is reset). */
    static final int LOCK_AFTER = 5;

    /** A registered user or organisation. */
    public static final class Account {
        public long id;
        public String phone;
        public String email;
        public String password;
        public boolean emailVerified = true;
        public boolean locked;
        public int failures;
        /** The UserInfoBean fields of the profile (nickname, userType, status, headImgUrl...). */
        public final Map<String, Object> profile = new LinkedHashMap<>();
        /** Ids this account follows (subscribes to). */
        public final Set<Long> following = new LinkedHashSet<>();
        /** Ids this account has blocked. */
        public final Set<Long> blocked = new LinkedHashSet<>();
        public final Set<Long> friends = new LinkedHashSet<>();
        public String pushAlias;
        String pushRegId;

        public int userType() {
            Object t = profile.get("userType");
            return t instanceof Number ? ((Number) t).intValue() : 1;
        }

        /** The organisation name for organisations (userType 2), else the nickname. */
        public String displayName() {
            Object n = userType() == 2 ? profile.get("organizationName") : profile.get("nickname");
            return n == null ? null : n.toString();
        }

        public String avatar() {
            Object a = profile.get("headImgUrl");
            return a == null ? null : a.toString();
        }

        /** Organisations (userType 2) are their own organisation; people have 0 unless set. */
        long orgId() {
            Object o = profile.get("organizationId");
            long id = o instanceof Number ? ((Number) o).longValue() : 0L;
            return id == 0 && userType() == 2 ? this.id : id;
        }

        String orgName() {
            Object o = profile.get("organizationName");
            return o == null ? null : o.toString();
        }
    }

    private final AppServer s;
    final Map<Long, Account> byId = new LinkedHashMap<>();
    /** The last code sent to a phone number or e-mail address. */
    final Map<String, String> lastCode = new HashMap<>();
    /** purpose + ":" + address -> code still to be used (register, reset, activate). */
    private final Map<String, String> codes = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    /** The latest published app version per appType: {versionCode, packageUrl, appType}. */
    final Map<Integer, Map<String, Object>> versions = new HashMap<>();

    Accounts(AppServer s) {
        this.s = s;
        routes();
    }

    Account add(String login, String password, String nickname) {
        if (find(login) != null) {
            throw new IllegalArgumentException("already registered: " + login);
        }
        Account a = create(login);
        a.password = password;
        a.profile.put("nickname", nickname);
        a.profile.put("status", 2);
        return a;
    }

    private Account create(String login) {
        Account a = new Account();
        a.id = s.newId();
        if (login.contains("@")) {
            a.email = login;
        } else {
            a.phone = login;
        }
        a.profile.put("username", login);
        a.profile.put("userType", 1);
        a.profile.put("individualType", 1);
        a.profile.put("status", 1);
        a.profile.put("organizationId", 0L);
        a.profile.put("createTime", AppServer.now());
        byId.put(a.id, a);
        return a;
    }

    Account find(String login) {
        if (empty(login)) {
            return null;
        }
        String l = login.trim();
        for (Account a : byId.values()) {
            if (l.equals(a.phone) || l.equalsIgnoreCase(a.email == null ? "" : a.email)) {
                return a;
            }
        }
        return null;
    }

    Account get(Long id) {
        Account a = id == null ? null : byId.get(id);
        if (a == null) {
            throw new Fail("5011", "user does not exist");
        }
        return a;
    }

    int fans(Account a) {
        int n = 0;
        for (Account x : byId.values()) {
            if (x.following.contains(a.id)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A user as UserInfoBean, seen by viewer (null: nobody): profile, login fields, follow counts
     * (attention), and the viewer's relation to the user (attention.fanIsOpera, isBlack; isFriend 2 friends,
     * 1 my request pending, 3 neither, 0 for myself or nobody).
     */
    Map<String, Object> info(Account a, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>(a.profile);
        m.put("id", a.id);
        m.put("organizationId", a.orgId());
        m.put("phoneNumber", a.phone);
        m.put("emailAddress", a.email);
        m.put("enabled", !a.locked);
        m.put("del", false);
        m.put("attention", map(
                "attCount", a.following.size(),
                "fanCount", fans(a),
                "fanIsOpera", viewer != null && viewer.following.contains(a.id),
                "collectCount", s.posts.collectedBy(a.id),
                "likeCount", s.posts.likesReceived(a.id),
                "forwardCount", s.posts.forwardsReceived(a.id)));
        int isFriend = 0;
        boolean isBlack = false;
        if (viewer != null && viewer != a) {
            if (viewer.friends.contains(a.id)) {
                isFriend = 2;
            } else if (s.social.pending(viewer.id, a.id) != null) {
                isFriend = 1;
            } else {
                isFriend = 3;
            }
            isBlack = viewer.blocked.contains(a.id);
        }
        m.put("isFriend", isFriend);
        m.put("isBlack", isBlack);
        return m;
    }

    /** Sends a code by SMS or e-mail: it is kept for the purpose and readable by sentCode(to). */
    private void send(String purpose, String to) {
        // Nothing is sent by SMS or e-mail in this stub: the new code is only stored under purpose
        // and address in codes and under the address in lastCode, whereas the real server delivers
        // it to the phone or mailbox.
        String code = s.newCode();
        codes.put(purpose + ":" + to, code);
        lastCode.put(to, code);
    }

    /** Uses up the code sent to that address for that purpose: 5033 none sent, 5031 wrong. */
    private void checkCode(String purpose, String to, String code) {
        String held = codes.get(purpose + ":" + to);
        if (held == null) {
            throw new Fail("5033", "no verification code was sent to " + to);
        }
        if (code == null || !held.equals(code.trim())) {
            throw new Fail("5031", "verification code is wrong");
        }
        codes.remove(purpose + ":" + to);
    }

    private static String normalEmail(String e) {
        return e == null ? null : e.trim();
    }

    private void routes() {
        // log-in: loginType "1" phone, "2" e-mail; answers LoginBean {access_token}
        s.route("POST", "api-uaa/oauth2/app/token", r -> {
            String type = r.s("loginType");
            String name = r.s("loginName");
            if (empty(name)) {
                name = r.s("phoneNumber");
            }
            Account a = find(name);
            if (a != null && "1".equals(type) && !name.trim().equals(a.phone)) {
                a = null;
            }
            if (a != null && "2".equals(type) && !name.trim().equalsIgnoreCase(a.email)) {
                a = null;
            }
            if (a == null) {
                if ("1".equals(type)) {
                    throw new Fail("5004", "phone number is not registered");
                }
                throw new Fail("5011", "account does not exist");
            }
            if (a.locked) {
                throw new Fail("5024", "account is locked, reset the password");
            }
            String pw = r.s("password");
            if (pw == null || !pw.equals(a.password)) {
                a.failures++;
                if (a.failures >= LOCK_AFTER) {
                    a.locked = true;
                    throw new Fail("5024", "account is locked, reset the password");
                }
                throw new Fail("5012", "account and password do not match");
            }
            a.failures = 0;
            if (a.email != null && name.trim().equalsIgnoreCase(a.email) && !a.emailVerified) {
                throw new Fail("5013", a.email);
            }
            String token = s.newToken();
            s.tokens.put(token, a.id);
            return map("access_token", token, "token_type", "bearer", "userId", a.id);
        });

        s.route("POST", "api-uaa/oauth2/remove/token", r -> {
            String token = r.q("access_token");
            if (empty(token)) {
                token = r.token();
            }
            if (token == null || s.tokens.remove(token) == null) {
                throw new Fail("401", "token invalid or expired");
            }
            return null;
        });

        s.route("GET", "api-user/app/users/getUserInfo", r -> {
            Account me = r.me();
            return info(me, me);
        });

        s.route("GET", "api-user/app/users/{userId}", r -> {
            Account me = r.me();
            Account a;
            try {
                a = get(Long.parseLong(r.var("userId")));
            } catch (NumberFormatException e) {
                throw new Fail("5011", "user does not exist");
            }
            return info(a, me);
        });

        // codes: type 1 registration, 2 password reset; deviceId is the phone number
        s.route("GET", "api-uaa/validata/code/{deviceId}", r -> {
            String phone = r.q("phoneNumber");
            if (empty(phone)) {
                phone = r.var("deviceId");
            }
            phone = phone.trim();
            int type = (int) r.qLong("type", 1);
            Account a = find(phone);
            if (type == 1 && a != null) {
                throw new Fail("5007", "phone number is already registered");
            }
            if (type == 2 && a == null) {
                throw new Fail("5004", "phone number is not registered");
            }
            send(type == 1 ? "register" : "reset", phone);
            return null;
        });

        s.route("GET", "external-sms/mails/validata/registerEmailCode", r -> {
            String to = normalEmail(r.q("toEmail"));
            if (empty(to) || !to.contains("@")) {
                throw new Fail("400", "e-mail address is wrong");
            }
            if (find(to) != null) {
                throw new Fail("5007", "e-mail address is already registered");
            }
            send("register", to);
            return null;
        });

        s.route("GET", "external-sms/mails/validata/RestEmailCode", r -> {
            String to = normalEmail(r.q("toEmail"));
            if (find(to) == null) {
                throw new Fail("5004", "e-mail address is not registered");
            }
            send("reset", to);
            return null;
        });

        s.route("GET", "external-sms/mails/validata/emailCode", r -> {
            String to = normalEmail(r.q("toEmail"));
            if (find(to) == null) {
                throw new Fail("5004", "e-mail address is not registered");
            }
            send("reset", to);
            return "sent";
        });

        // activation mail: its link (GET external-sms/mails/activate?toEmail&code) verifies the address
        s.route("GET", "external-sms/mails/activationEmail", r -> {
            String to = normalEmail(r.q("toEmail"));
            Account a = find(to);
            if (a == null || a.email == null) {
                throw new Fail("5011", "account does not exist");
            }
            // No activation mail goes out in this stub, so the activate route can only succeed
            // when its caller passes the stored code directly rather than following a link from a
            // mailbox.
            send("activate", a.email);
            return null;
        });

        s.route("GET", "external-sms/mails/activate", r -> {
            String to = normalEmail(r.q("toEmail"));
            Account a = find(to);
            if (a == null || a.email == null) {
                throw new Fail("5011", "account does not exist");
            }
            checkCode("activate", a.email, r.q("code"));
            a.emailVerified = true;
            return null;
        });

        s.route("GET", "api-uaa/verify/code", r -> {
            String to = r.q("deviceId");
            String held = to == null ? null : codes.get("reset:" + to.trim());
            String code = r.q("mobileVerificationCode");
            return held != null && code != null && held.equals(code.trim());
        });

        // registration: ?mobileVerificationCode&deviceId=<phone or e-mail>[&flag=1]
        s.route("POST", "api-uaa/oauth2/register/token", r -> {
            boolean byEmail;
            String login;
            if (r.q("flag") != null) {
                byEmail = r.i("registerType", 1) != 1;
                login = byEmail ? r.s("emailAddress") : r.s("phoneNumber");
            } else {
                byEmail = false;
                login = r.s("phoneNumber");
            }
            if (empty(login)) {
                login = r.q("deviceId");
            }
            if (empty(login)) {
                throw new Fail("400", "phone number or e-mail address is missing");
            }
            login = login.trim();
            if (find(login) != null) {
                throw new Fail("5007", "account is already registered");
            }
            String code = r.q("mobileVerificationCode");
            if (empty(code)) {
                code = r.s("mobileVerificationCode");
            }
            checkCode("register", login, code);
            String pw = r.s("password");
            if (empty(pw)) {
                throw new Fail("400", "password is missing");
            }
            String confirm = r.s("confirmPassword");
            if (confirm != null && !confirm.equals(pw)) {
                throw new Fail("400", "the two passwords differ");
            }
            Account a = create(login);
            a.password = pw;
            if (!byEmail) {
                String mail = r.s("emailAddress");
                if (!empty(mail) && find(mail) == null) {
                    a.email = mail.trim();
                    a.emailVerified = false;
                }
            }
            a.profile.put("individualType", r.i("individualType", 1));
            a.profile.put("userType", r.i("userType", 1));
            copy(r.obj(), a.profile, "areaCode", "areaCodeCh", "areaCodeEn", "currency", "firstName",
                    "lastName", "username", "headImgUrl", "organizationName");
            if (!empty(r.s("zhiwu"))) {
                a.profile.put("position", r.s("zhiwu"));
            }
            if (!empty(r.s("zhuangke"))) {
                a.profile.put("specialty", r.s("zhuangke"));
            }
            if (a.profile.get("username") == null) {
                a.profile.put("username", login);
            }
            return info(a, a);
        });

        // password reset: body {accountType, accountName, mobileVerificationCode, newPassword,
        // confirmPassword}; the older screen sends ?mobileVerificationCode&deviceId and phoneNumber
        s.route("POST", "api-uaa/oauth2/phone/findpassword", r -> {
            String login = r.s("accountName");
            if (empty(login)) {
                login = r.s("phoneNumber");
            }
            if (empty(login)) {
                login = r.q("deviceId");
            }
            Account a = find(login);
            if (a == null) {
                throw new Fail("5004", "account is not registered");
            }
            String code = r.s("mobileVerificationCode");
            if (empty(code)) {
                code = r.q("mobileVerificationCode");
            }
            checkCode("reset", login.trim(), code);
            String pw = r.s("newPassword");
            if (empty(pw)) {
                throw new Fail("400", "new password is missing");
            }
            String confirm = r.s("confirmPassword");
            if (confirm != null && !confirm.equals(pw)) {
                throw new Fail("400", "the two passwords differ");
            }
            a.password = pw;
            a.locked = false;
            a.failures = 0;
            if (login.contains("@")) {
                a.emailVerified = true;
            }
            for (Iterator<Map.Entry<String, Long>> it = s.tokens.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getValue() == a.id) {
                    it.remove();
                }
            }
            return "password reset";
        });

        // profile (ReqProfileBean): completes the profile, status 1 -> 2
        s.route("POST", "api-user/users/active", r -> {
            Account me = r.me();
            Long id = r.l("id");
            if (id != null && id != me.id) {
                throw new Fail("403", "only your own profile can be changed");
            }
            JsonObject b = r.obj();
            copy(b, me.profile, "nickname", "firstName", "lastName", "headImgUrl", "businessCard",
                    "position", "specialty", "designation", "education", "universitiesColleges",
                    "admissionTime", "department", "organizationName", "seniority", "address", "city",
                    "company", "country", "professinalNameCardId", "otherUserType");
            // the institution is answered as the user's mechanism; education comes as the
            // option's number (1-based) in the education list and is answered as its name
            if (b.has("organizationName")) {
                me.profile.put("mechanism", me.profile.get("organizationName"));
            }
            String education = r.s("education");
            if (!empty(education) && education.trim().matches("[1-9]\\d{0,8}")) {
                int n = Integer.parseInt(education.trim());
                if (n <= EDUCATION.size()) {
                    me.profile.put("educationId", education.trim());
                    me.profile.put("education", EDUCATION.get(n - 1));
                }
            }
            if (b.has("individualType") && !empty(r.s("individualType"))) {
                me.profile.put("individualType", r.i("individualType", 1));
            }
            for (String list : new String[]{"academicTitles", "otherTitles"}) {
                if (b.has(list) && !b.get(list).isJsonNull()) {
                    List<String> names = AppServer.names(b.get(list));
                    me.profile.put(list, names);
                    me.profile.put(list.equals("academicTitles") ? "academicTitle" : "otherTitle",
                            String.join(",", names));
                }
            }
            String mail = r.s("emailStr");
            if (!empty(mail) && !mail.trim().equalsIgnoreCase(me.email)) {
                Account other = find(mail);
                if (other != null && other != me) {
                    throw new Fail("5007", "e-mail address is already registered");
                }
                me.email = mail.trim();
                me.emailVerified = false;
            }
            String phone = r.s("phoneNum");
            if (!empty(phone) && !phone.trim().equals(me.phone)) {
                Account other = find(phone);
                if (other != null && other != me) {
                    throw new Fail("5007", "phone number is already registered");
                }
                me.phone = phone.trim();
            }
            me.profile.put("status", 2);
            return "saved";
        });

        s.route("POST", "api-user/admin/appVersion/ifUpdateAppVersion", r -> {
            Map<String, Object> v = versions.get(r.i("appType", 1));
            return v == null ? new LinkedHashMap<String, Object>() : v;
        });

        s.route("GET", "api-uaa/constants/getRegisterConstantsList", r -> {
            // reference lists the profile pickers offer: 1 designation, 2 position, 3 education
            int type = (int) r.qLong("individualType", 1);
            List<Object> list = new ArrayList<>();
            list.add(map("type", "1", "individualType", type, "name", "designation",
                    "data", List.of("Resident", "Attending", "Associate chief", "Chief")));
            list.add(map("type", "2", "individualType", type, "name", "position",
                    "data", List.of("Doctor", "Nurse", "Technician", "Researcher")));
            list.add(map("type", "3", "individualType", type, "name", "education",
                    "data", EDUCATION));
            return list;
        });

        s.route("POST", "api-user/app/feedback/saveOrUpdate", r -> {
            Account me = r.me();
            Map<String, Object> f = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
                f.put(e.getKey(), AppServer.text(e.getValue()));
            }
            f.put("userId", me.id);
            f.put("createTime", AppServer.now());
            feedback.add(f);
            return true;
        });

        s.route("POST", "external-sms/jpushNotice/receive/jpush/Alias", r -> {
            Account me = r.me();
            me.pushAlias = r.s("alias");
            me.pushRegId = r.s("regId");
            return null;
        });
    }

    static void copy(JsonObject from, Map<String, Object> to, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e == null) {
                continue;
            }
            if (e.isJsonNull()) {
                to.remove(k);
            } else {
                to.put(k, AppServer.text(e));
            }
        }
    }
}
