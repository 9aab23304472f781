/*
 * Part of the stand-in for the app's API server: accounts (SMS and voice codes, SMS-code, password,
 * WeChat-code and token login, guest accounts, phone binding, one-key flash login answering
 * unavailable), the user, VIP and settings, babies (create, guide/recommend, edit, switch) and the
 * parent-center overview. Request and answer shapes follow app.di.ApiService and the entities
 * (UserInfoEntity.UserInfoData, VipEntity, BabyParamEntity, BabyLevelEntity, BabyEditEntity,
 * LevelEntity, GmkInfoEntity, ParenterCenterEntity).
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;
import apiserver.ApiServer.Req;
import apiserver.State.Account;
import apiserver.State.Baby;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.regex.Pattern;

final class Accounts {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final List<String> DEGREES = List.of("none", "few", "many");

    private Accounts() {
    }

    static void register(ApiServer s) {
        State st = s.state;

        s.on("GET", "/api/user/sms", req -> sendCode(st, req));
        s.on("GET", "/api/user/sms/awareness", req -> sendCode(st, req));
        s.on("POST", "/api/user/auth", req -> userEntity(login(st, req)));
        s.on("POST", "/api/v2/user/flash", req -> flashUnavailable());
        s.on("POST", "/api/v2/user/flash/bind", req -> flashUnavailable());
        s.on("POST", "/api/user/guest", req -> {
            Account a = st.newAccount("guest");
            a.u = a.id;
            return userEntity(a);
        });
        s.on("POST", "/api/user/mobile/bind", req -> {
            // after a guest purchase the answer names the order whose gift still needs an address
            Account a = bindMobile(st, req);
            JsonObject d = a.userData();
            d.addProperty("needAddressOid", needAddressOid(st, a));
            return new Raw(ApiServer.envelope(d));
        });
        s.on("GET", "/api/user", req -> userEntity(req.user()));
        // Cancels (deletes) the signed-in account: its token stops working at once.
        s.on("POST", "/api/user/cancel", req -> {
            st.accounts.remove(req.user().id);
            return null;
        });
        s.on("GET", "/api/vip", req -> req.user().vipJson());
        s.on("GET", "/api/user/settings", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("scoreStandard", req.user().scoreStandard);
            return o;
        });
        s.on("PATCH", "/api/baby/score/standard", req -> {
            String v = req.b("scoreStandard");
            if (!List.of("easy", "general", "strict").contains(v)) {
                throw new ApiError(400, 10422, "评分标准不正确");
            }
            req.user().scoreStandard = v;
            return null;
        });
        s.on("GET", "/api/user/hasgmk", req -> {
            Account a = req.user();
            Baby b = a.currentBaby();
            JsonObject o = new JsonObject();
            o.addProperty("hasBuyGmk", a.hasBuyGmk);
            o.addProperty("glevel", b == null ? null : b.level);
            return o;
        });
        s.on("GET", "/api/user/overview", req -> overview(st, req.user()));
        s.on("POST", "/api/wechat/url", req -> {
            Account a = req.user();
            if (req.b("openid") == null || req.b("openid").isEmpty()) {
                throw new ApiError(400, 10422, "缺少openid");
            }
            a.wechatBound = true;
            return null;
        });
        s.on("POST", "/api/tracking/activate", req -> {
            st.activationDeviceId = req.b("amplitudeDeviceId");
            return new Raw(new JsonObject());
        });
        s.on("PUT", "/api/devices/tokens/push", req -> {
            Account a = req.user();
            if (req.b("token") == null || req.b("token").isEmpty()) {
                throw new ApiError(400, 10422, "缺少token");
            }
            a.pushToken = req.b("token");
            return new Raw(new JsonObject());
        });

        s.on("POST", "/api/babies", req -> createBaby(st, req));
        s.on("POST", "/api/babies/guide", req -> {
            Baby b = req.baby();
            b.letterDegree = degree(req.b("letterDegree"));
            b.readingDegree = degree(req.b("readingDegree"));
            String glevel = req.b("glevel");
            String rec = recommend(st, b.bd, b.letterDegree, b.readingDegree, glevel);
            b.recommendLevel = rec;
            b.level = rec;
            return levelEntity(st, req.user(), rec);
        });
        s.on("PATCH", "/api/babies", req -> {
            Baby b = req.baby();
            String nick = req.b("nick");
            if (nick != null && !nick.isEmpty()) b.nick = nick;
            String bd = req.b("bd");
            if (bd != null && !bd.isEmpty()) b.bd = utcDay(bd);
            if (req.b("gender") != null) b.gender = req.b("gender");
            if (req.b("ava") != null) b.ava = req.b("ava");
            return null;
        });
        s.on("POST", "/api/babies/switch", req -> {
            Account a = req.user();
            String bid = req.b("bid");
            for (Baby b : a.babies) {
                if (b.id.equals(bid)) {
                    a.curBid = bid;
                    return null;
                }
            }
            throw new ApiError(400, 10404, "宝贝不存在");
        });
    }

    private static Object sendCode(State st, Req req) throws ApiError {
        String mobile = req.qs("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(400, 10422, "请输入正确的手机号");
        }
        st.issueSms(mobile);
        return null;
    }

    private static Object flashUnavailable() throws ApiError {
        throw new ApiError(400, 10503, "一键登录不可用，请使用其他方式登录");
    }

    static Raw userEntity(Account a) {
        return new Raw(ApiServer.envelope(a.userData()));
    }

    /** /api/user/auth: typ token (u=uid, p=token), mobilecode, mobile/email + password, wechatcode. */
    private static Account login(State st, Req req) throws ApiError {
        String typ = req.b("typ");
        String u = req.b("u");
        String p = req.b("p");
        if (typ == null || u == null || p == null) throw new ApiError(400, 10422, "参数错误");
        switch (typ) {
            case "token": {
                Account a = st.accounts.get(u);
                if (a == null || !a.tok.equals(p)) throw new ApiError(400, 10403, "登录已失效，请重新登录");
                return a;
            }
            case "mobilecode": {
                if (!st.checkSms(u, p)) throw new ApiError(400, 10423, "验证码错误");
                Account a = st.byMobile(u);
                if (a == null) {
                    a = st.newAccount("mobile");
                    a.mobile = u;
                    a.u = u;
                } else {
                    st.renewToken(a);
                }
                return a;
            }
            case "mobile":
            case "email": {
                Account a = st.byLogin(u);
                if (a == null || a.password == null || !a.password.equals(p)) {
                    throw new ApiError(400, 10424, "账号或密码错误");
                }
                st.renewToken(a);
                return a;
            }
            case "wechatcode": {
                String openId = "wx_" + p;
                Account a = st.byWechat(openId);
                if (a == null) {
                    a = st.newAccount("wechat");
                    a.wechat = openId;
                    a.u = openId;
                } else {
                    st.renewToken(a);
                }
                return a;
            }
            default:
                throw new ApiError(400, 10422, "不支持的登录方式");
        }
    }

    /** Binds a phone to the signed-in account (a guest becomes a mobile account). */
    private static Account bindMobile(State st, Req req) throws ApiError {
        Account a = req.user();
        String mobile = req.b("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(400, 10422, "请输入正确的手机号");
        }
        if (!st.checkSms(mobile, req.b("code"))) throw new ApiError(400, 10423, "验证码错误");
        Account other = st.byMobile(mobile);
        if (other != null && other != a) throw new ApiError(400, 10425, "该手机号已绑定其他账号");
        a.mobile = mobile;
        if ("guest".equals(a.typ)) {
            a.typ = "mobile";
            a.u = mobile;
        }
        return a;
    }

    private static Object createBaby(State st, Req req) throws ApiError {
        Account a = req.user();
        String birthday = req.b("birthday");
        Baby b = st.new Baby();
        b.bd = birthday == null || birthday.isEmpty() ? null : utcDay(birthday);
        b.grade = req.b("grade");
        b.letterDegree = degree(req.b("letterDegree"));
        b.readingDegree = degree(req.b("readingDegree"));
        b.recommendLevel = recommend(st, b.bd, b.letterDegree, b.readingDegree, null);
        b.level = b.recommendLevel;
        a.babies.add(b);
        a.curBid = b.id;
        return levelEntity(st, a, b.level);
    }

    /** A birthday as the app reads it back (UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); a bare date is midnight UTC. */
    static String utcDay(String s) throws ApiError {
        try {
            if (s.length() == 10) return LocalDate.parse(s) + "T00:00:00.000Z";
            java.time.Instant.parse(s);
            return s;
        } catch (DateTimeParseException e) {
            throw new ApiError(400, 10422, "生日格式不正确");
        }
    }

    private static String degree(String d) {
        return d != null && DEGREES.contains(d) ? d : "none";
    }

    /**
     * The level for a baby: its age picks a start (each level's "fromAge"), knowing letters and
     * reading already moves it up, a level from the other app (glevel) is a floor.
     */
    static String recommend(State st, String bd, String letter, String reading, String glevel) {
        List<String> ids = st.cat.levelIds();
        int age = 0;
        if (bd != null) {
            age = Period.between(LocalDate.parse(bd.substring(0, 10)), LocalDate.now()).getYears();
        }
        int idx = 0;
        for (int i = 0; i < ids.size(); i++) {
            if (age >= Catalogue.num(st.cat.levels.get(ids.get(i)), "fromAge", 0)) idx = i;
        }
        idx += (DEGREES.indexOf(letter) + DEGREES.indexOf(reading)) / 2;
        if (glevel != null && glevel.matches("L[0-6]")) {
            // the other app's L0-L2 start at the first level, L3-L4 at the second, L5-L6 at the third
            idx = Math.max(idx, new int[]{0, 0, 0, 1, 1, 2, 2}[glevel.charAt(1) - '0']);
        }
        return ids.get(Math.min(idx, ids.size() - 1));
    }

    static boolean levelLocked(State st, Account a, String level) {
        return Catalogue.bool(st.cat.levels.get(level), "vipOnly") && !a.isVip();
    }

    static JsonObject levelEntity(State st, Account a, String level) {
        JsonObject o = new JsonObject();
        o.addProperty("id", level);
        o.addProperty("isLocked", levelLocked(st, a, level));
        Baby b = a.currentBaby();
        o.addProperty("recommendLevel", b == null || b.recommendLevel == null ? level : b.recommendLevel);
        return o;
    }

    /** The id of the account's paid order with a physical gift and no address yet, or null. */
    private static String needAddressOid(State st, Account a) {
        for (State.Order ord : st.orders.values()) {
            if (ord.uid.equals(a.id) && ord.physical && "paid".equals(ord.status) && ord.address == null) {
                return ord.id;
            }
        }
        return null;
    }

    private static JsonObject overview(State st, Account a) {
        Baby b = a.currentBaby();
        JsonObject o = new JsonObject();
        JsonObject checkin = new JsonObject();
        int checkins = b == null ? 0 : b.signIns.values().stream().mapToInt(Integer::intValue).sum();
        checkin.addProperty("nCheckins", checkins);
        checkin.addProperty("nTotalCheckins", Commerce.campaignDays(st));
        checkin.addProperty("state", checkins == 0 ? "NONE" : "ONGOING");
        o.add("checkin", checkin);
        o.addProperty("hasBoundWechat", a.wechatBound);
        JsonObject works = new JsonObject();
        works.addProperty("nWorks", b == null ? 0 : b.works.size());
        o.add("recordingWorks", works);
        JsonObject reports = new JsonObject();
        reports.addProperty("nReports", Commerce.reportWeeks(a).size());
        reports.addProperty("showRedDot", false);
        o.add("readingReports", reports);
        o.addProperty("needAddress", needAddressOid(st, a) != null);
        JsonObject vip = new JsonObject();
        vip.addProperty("ttl", a.isVip() ? (a.lifetime ? "终身会员" : "会员有效期至" + State.utc(a.vipUntil).substring(0, 10)) : "开通会员");
        vip.addProperty("subTtl", a.isVip() ? "" : "解锁全部绘本");
        JsonObject btn = new JsonObject();
        btn.addProperty("text", a.isVip() ? "续费" : "立即开通");
        btn.addProperty("target", "exampleapp://vipPurchase");
        vip.add("purchaseBtn", btn);
        o.add("vip", vip);
        o.addProperty("hideWechatBind", false);
        o.addProperty("showLexileRedDot", false);
        o.addProperty("nBooks", b == null ? 0 : b.readBooks.size());
        return o;
    }
}
