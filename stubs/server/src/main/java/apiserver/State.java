/*
 * Part of the stand-in for the app's API server: the state it keeps in memory (accounts and their
 * tokens, SMS codes, babies with their level, favourites and reading progress, orders, addresses,
 * sign-ins). Every answer is computed from this and the catalogue.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accounts, orders and SMS codes live in insertion-ordered maps that the constructor fills from
 * the catalogue's accounts. Every id comes from one shared counter that starts at 1000, with a
 * letter prefix in front. Each token is 32 hex characters from SecureRandom.
 */
final class State {

    static final long DAY = 24L * 3600 * 1000;
    private static final long SMS_VALID_MS = 5 * 60 * 1000;

    final Catalogue cat;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> usedRedeemCodes = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, issued ms}
    String activationDeviceId; // the device id of the last install activation
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong seq = new AtomicLong(1000);

    State(Catalogue cat) {
        this.cat = cat;
        for (var e : cat.array("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = newAccount(Catalogue.str(a, "mobile") != null ? "mobile" : "email");
            acc.mobile = Catalogue.str(a, "mobile");
            acc.email = Catalogue.str(a, "email");
            acc.u = acc.mobile != null ? acc.mobile : acc.email;
            acc.password = Catalogue.str(a, "password");
        }
    }

    String nextId(String prefix) {
        return prefix + seq.incrementAndGet();
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String utc(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    // ---- accounts

    final class Account {
        final String id = nextId("u");
        String tok = token();
        boolean restricted; // signed in on too many devices: every request gets 251403
        String typ;
        String u;
        String mobile;
        String email;
        String password;
        String wechat;
        final long cts = System.currentTimeMillis();
        final List<Baby> babies = new ArrayList<>();
        String curBid;
        long vipStart;
        long vipUntil;      // 0: never a VIP
        boolean lifetime;
        boolean hasBuyGmk;
        String scoreStandard = "general";
        boolean wechatBound;
        String pushToken;   // the device's push token (PUT /api/devices/tokens/push)
        final LinkedHashSet<String> readDays = new LinkedHashSet<>();
        final Map<String, JsonObject> address = new HashMap<>();

        Baby currentBaby() {
            for (Baby b : babies) if (b.id.equals(curBid)) return b;
            return null;
        }

        boolean isVip() {
            return lifetime || vipUntil > System.currentTimeMillis();
        }

        JsonObject userData() {
            JsonObject d = new JsonObject();
            d.addProperty("_id", id);
            d.addProperty("readingSigned", true);
            d.addProperty("cts", utc(cts));
            d.addProperty("tok", tok);
            d.add("b", ApiServer.GSON.toJsonTree(babiesJson()));
            d.addProperty("mobile", mobile);
            d.addProperty("curBid", curBid);
            d.addProperty("typ", typ);
            d.addProperty("guaid", id);
            d.addProperty("u", u);
            d.addProperty("nReadDays", readDays.size());
            d.addProperty("startVersion", "2.21.0");
            d.addProperty("hasBuyGmk", hasBuyGmk);
            return d;
        }

        List<JsonObject> babiesJson() {
            List<JsonObject> out = new ArrayList<>();
            for (Baby b : babies) out.add(b.json());
            return out;
        }

        JsonObject vipJson() {
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("vip", isVip());
            v.addProperty("paid", vipUntil > 0 || lifetime);
            v.addProperty("expires", vipUntil > 0 ? utc(vipUntil) : "");
            v.addProperty("paidExpires", vipUntil > 0 ? utc(vipUntil) : "");
            v.addProperty("isLifetime", lifetime);
            v.addProperty("start", vipStart > 0 ? utc(vipStart) : null);
            return v;
        }

        void grantVip(int days) {
            long now = System.currentTimeMillis();
            if (vipStart == 0) vipStart = now;
            vipUntil = Math.max(vipUntil, now) + days * DAY;
        }
    }

    Account newAccount(String typ) {
        Account a = new Account();
        a.typ = typ;
        accounts.put(a.id, a);
        return a;
    }

    /** A fresh token for a new sign-in; the old one stops working. */
    void renewToken(Account a) {
        a.tok = token();
    }

    synchronized Account accountFor(String[] cred) {
        if (cred.length == 0) return null;
        for (Account a : accounts.values()) {
            if (cred.length == 2 && a.id.equals(cred[0]) && a.tok.equals(cred[1])) return a;
            if (cred.length == 2 && a.tok.equals(cred[0]) && (a.id.equals(cred[1]) || cred[1].equals(a.mobile))) return a;
            if (cred.length == 1 && a.tok.equals(cred[0])) return a;
        }
        return null;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (mobile.equals(a.mobile)) return a;
        return null;
    }

    Account byLogin(String u) {
        for (Account a : accounts.values()) if (u.equals(a.mobile) || u.equals(a.email)) return a;
        return null;
    }

    Account byWechat(String openId) {
        for (Account a : accounts.values()) if (openId.equals(a.wechat)) return a;
        return null;
    }

    // ---- SMS codes

    String issueSms(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, new String[]{code, Long.toString(System.currentTimeMillis())});
        return code;
    }

    String smsCode(String mobile) {
        synchronized (this) {
            String[] c = smsCodes.get(mobile);
            return c == null ? null : c[0];
        }
    }

    /** True when the code is the one last sent to this number and still valid; it is used up. */
    boolean checkSms(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || code == null || !c[0].equals(code)) return false;
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_VALID_MS) return false;
        smsCodes.remove(mobile);
        return true;
    }

    // ---- babies

    final class Baby {
        final String id = nextId("b");
        String nick = "宝贝";
        String ava = "";
        String bd;
        String gender = "";
        String grade;
        String letterDegree;
        String readingDegree;
        String level;
        String recommendLevel;
        int coins;
        String upgradeDeclinedAt;   // the level whose upgrade offer was declined
        boolean anotherBookAnswered; // the complementary-book offer was answered
        int nSet = 3;               // books a week in the reading plan
        String mode = "personality";
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        /** bookId -> subLessonId -> best score (-1: opened, not scored). */
        final Map<String, Map<String, Integer>> progress = new LinkedHashMap<>();
        final LinkedHashSet<String> readBooks = new LinkedHashSet<>();
        final Map<String, Integer> wordScores = new LinkedHashMap<>();
        final List<JsonObject> works = new ArrayList<>();
        final Map<String, Integer> signIns = new HashMap<>();
        final Map<String, String> lastSignDay = new HashMap<>();

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            o.addProperty("nick", nick);
            o.addProperty("ava", ava);
            o.addProperty("bd", bd);
            o.addProperty("gender", gender);
            return o;
        }
    }

    // ---- orders

    static final class Order {
        String id;
        String uid;
        String spuId;
        String itemId;
        String ttl;
        String image;
        double amount;              // in fen, as the order answers give it
        String channel;
        String type = "order";
        String status = "unpaid";
        boolean physical;
        int vipDays;
        int coinSend;               // the lesson's stones doubled with this purchase
        long created;
        long paidAt;
        JsonObject address;
        final Map<String, JsonObject> charges = new LinkedHashMap<>();
    }

    /** Marks an order paid and grants what it bought (the test's own call; nothing else pays). */
    synchronized boolean pay(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || "paid".equals(o.status)) return false;
        o.status = "paid";
        o.paidAt = System.currentTimeMillis();
        for (JsonObject c : o.charges.values()) c.addProperty("paid", true);
        Account a = accounts.get(o.uid);
        if (a != null && o.vipDays > 0) a.grantVip(o.vipDays);
        if (a != null && a.currentBaby() != null) a.currentBaby().coins += o.coinSend;
        return true;
    }

    static String today() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(new Date());
    }
}
