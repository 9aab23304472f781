/*
 * Part of the stand-in for the app's API server: product pages, charges and orders (a charge is
 * created and stays unpaid; nothing here pays), order detail, gifts, logistics, addresses and
 * notices, redeem codes, the sign-in and daily check-in campaigns, weekly reading reports and share
 * callbacks. Shapes follow PurchaseDetailPageEntity, PurchaseDialogDetailEntity, OrderCharge,
 * OrderListResponse, OrderDetailResponse, OrderGifts, OrderRedeemResponse, UserAddressResponse,
 * OrderNotice, SignInCampaignResp, CheckInInfo and ReportList.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;
import apiserver.ApiServer.Req;
import apiserver.State.Account;
import apiserver.State.Baby;
import apiserver.State.Order;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static apiserver.Catalogue.bool;
import static apiserver.Catalogue.num;
import static apiserver.Catalogue.str;

final class Commerce {

    private Commerce() {
    }

    static void register(ApiServer s) {
        State st = s.state;
        Catalogue cat = st.cat;

        // ---- product pages
        s.on("GET", "/api/purchase/common/purchasePage", req -> {
            Account a = req.account;
            JsonObject p = cat.products.get(req.qs("spuId"));
            if (p == null) throw new ApiError(400, 10404, "商品不存在");
            JsonObject o = new JsonObject();
            o.addProperty("spuId", str(p, "spuId"));
            o.addProperty("pageTitle", str(p, "pageTitle"));
            o.add("detailImage", p.get("detailImage"));
            o.add("headImages", p.get("headImages"));
            o.addProperty("popup", str(p, "popup"));
            JsonArray sgus = new JsonArray();
            boolean first = true;
            for (JsonElement e : p.getAsJsonArray("sgus")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject go = new JsonObject();
                for (String k : new String[]{"itemId", "name", "couponTitle", "couponType", "description", "feature"}) {
                    go.addProperty(k, str(g, k));
                }
                // The app reads the page's prices in fen (PurchaseDetailPageEntity, BannerBinding).
                go.addProperty("price", fen(price(g, "price")));
                go.addProperty("finalPrice", fen(finalPrice(g)));
                go.addProperty("couponPrice", fen(price(g, "couponPrice")));
                // A coupon with couponHours ends that many hours after the page is asked for.
                if (g.has("couponHours")) {
                    go.addProperty("couponEndTime", System.currentTimeMillis() + num(g, "couponHours", 0) * 3600_000L);
                } else {
                    go.add("couponEndTime", g.get("couponEndTime"));
                }
                boolean onSale = sellable(g, a);
                go.addProperty("sellStatus", onSale);
                go.addProperty("statusDesc", onSale ? "立即购买" : "已购买");
                go.addProperty("selected", onSale && first);
                if (onSale) first = false;
                sgus.add(go);
            }
            o.add("sguInfoList", sgus);
            return o;
        });
        s.on("GET", "/api/purchase/common/payDetail", req -> {
            JsonObject g = sgu(cat, req.qs("sguId"));
            JsonObject o = new JsonObject();
            o.addProperty("name", str(g, "name"));
            o.addProperty("purchaseStepUrl", str(g, "purchaseStepUrl"));
            o.addProperty("price", fen(price(g, "price")));
            o.addProperty("finalPrice", fen(finalPrice(g)));
            o.addProperty("couponPrice", fen(price(g, "couponPrice")));
            o.addProperty("couponTitle", str(g, "couponTitle"));
            o.addProperty("physical", bool(g, "physical"));
            o.addProperty("addressUrl", bool(g, "physical") ? "index.html#/address" : null);
            return o;
        });

        // ---- charges and orders
        s.on("POST", "/api/order/charge", req -> {
            Account a = req.user();
            JsonObject g = sgu(cat, req.b("itemId"));
            String channel = req.b("channel");
            if (channel == null || channel.isEmpty()) throw new ApiError(400, 10422, "请选择支付方式");
            if (!sellable(g, a)) throw new ApiError(400, 10430, "该商品不可购买");
            Order o = new Order();
            o.id = st.nextId("o");
            o.uid = a.id;
            o.spuId = req.b("spuId");
            o.itemId = str(g, "itemId");
            o.ttl = str(g, "name");
            o.image = str(g, "image");
            o.amount = fen(finalPrice(g));
            o.channel = channel;
            o.physical = bool(g, "physical");
            o.vipDays = num(g, "vipDays", 0);
            o.coinSend = num(req.body, "coinSend", 0);
            o.created = System.currentTimeMillis();
            st.orders.put(o.id, o);
            JsonObject charge = new JsonObject();
            String chargeId = st.nextId("ch_");
            charge.addProperty("id", chargeId);
            charge.addProperty("object", "charge");
            charge.addProperty("livemode", false);
            charge.addProperty("paid", false);
            charge.addProperty("refunded", false);
            charge.addProperty("reversed", false);
            charge.addProperty("app", "app_reading");
            charge.addProperty("channel", channel);
            charge.addProperty("order_no", o.id);
            charge.addProperty("client_ip", "127.0.0.1");
            int fen = finalPrice(g).movePointRight(2).intValue();
            charge.addProperty("amount", fen);
            charge.addProperty("amount_settle", fen);
            charge.addProperty("currency", "cny");
            charge.addProperty("subject", o.ttl);
            charge.addProperty("body", o.ttl);
            charge.addProperty("time_expire", (int) (o.created / 1000) + 2 * 3600);
            charge.addProperty("amount_refunded", 0);
            JsonObject credential = new JsonObject();
            credential.addProperty("object", "credential");
            credential.addProperty(channel, "standin://pay/" + chargeId);
            charge.add("credential", credential);
            charge.addProperty("created", (int) (o.created / 1000));
            o.charges.put(chargeId, charge);
            return charge;
        });
        s.on("POST", "/api/order/charge/paying", req -> {
            order(st, req.user(), req.b("oid"));
            return new Raw(new JsonObject());
        });
        s.on("GET", "/api/order", req -> {
            Order o = order(st, req.user(), req.qs("id"));
            JsonObject j = new JsonObject();
            j.addProperty("id", o.id);
            j.addProperty("status", status(o));
            j.addProperty("itemId", o.itemId);
            j.addProperty("amount", o.amount);
            j.addProperty("ttl", o.ttl);
            return j;
        });
        s.on("GET", "/api/order/list", req -> {
            Account a = req.user();
            JsonArray list = new JsonArray();
            List<Order> mine = new ArrayList<>();
            // the account's orders that went through: a charge left unpaid is no order of the list
            for (Order o : st.orders.values()) if (o.uid.equals(a.id) && !"unpaid".equals(o.status)) mine.add(0, o);
            for (Order o : mine) {
                JsonObject j = new JsonObject();
                JsonObject g = sguOrNull(cat, o.itemId);
                boolean hasGift = g != null && g.has("gifts");
                j.addProperty("hasGift", hasGift);
                j.addProperty("id", o.id);
                j.addProperty("amount", o.amount);
                j.addProperty("ttl", o.ttl);
                j.addProperty("image", o.image == null ? "" : o.image);
                j.addProperty("type", o.type);
                j.addProperty("giftStatus", hasGift ? giftStatus(o) : "");
                j.addProperty("orderStatus", status(o));
                j.addProperty("itemId", o.itemId);
                list.add(j);
            }
            JsonObject r = new JsonObject();
            r.add("orderList", list);
            return r;
        });
        s.on("GET", "/api/order/detail", req -> {
            Order o = order(st, req.user(), req.qs("oid"));
            JsonObject g = sguOrNull(cat, o.itemId);
            JsonObject j = new JsonObject();
            j.addProperty("ttl", o.ttl);
            j.addProperty("pts", o.paidAt > 0 ? State.utc(o.paidAt) : "");
            j.addProperty("rts", "");
            j.addProperty("image", o.image == null ? "" : o.image);
            j.addProperty("channel", o.channel);
            j.addProperty("oid", o.id);
            j.addProperty("status", status(o));
            j.addProperty("itemId", o.itemId);
            j.addProperty("note", "");
            j.addProperty("amount", o.amount);
            JsonObject meta = new JsonObject();
            meta.addProperty("oriAmount", g == null ? 0 : price(g, "price").movePointRight(2).intValue());
            JsonArray discounts = new JsonArray();
            if (g != null && price(g, "couponPrice").signum() > 0) {
                JsonObject d = new JsonObject();
                d.addProperty("ttl", str(g, "couponTitle"));
                d.addProperty("amount", price(g, "couponPrice").movePointRight(2).intValue());
                discounts.add(d);
            }
            meta.add("discounts", discounts);
            j.add("meta", meta);
            j.add("gifts", gifts(o, g));
            return j;
        });
        s.on("GET", "/api/order/gifts", req -> {
            Order o = order(st, req.user(), req.qs("oid"));
            JsonObject g = sguOrNull(cat, o.itemId);
            JsonObject j = new JsonObject();
            j.addProperty("itemId", o.itemId);
            j.addProperty("text", g == null ? "" : str(g, "giftText"));
            j.add("gifts", gifts(o, g));
            return j;
        });
        s.on("GET", "/api/order/logistics/detail", req -> {
            // the logistics page asks by the gift's shipment id (order id:gift id) or an order id
            String oid = req.qs("oid");
            Order o = order(st, req.user(), oid == null ? null : oid.split(":")[0]);
            JsonObject j = new JsonObject();
            j.addProperty("company", (String) null);
            j.addProperty("trackingNumber", (String) null);
            j.addProperty("itemId", o.itemId);
            j.addProperty("logisticsTips", o.address == null ? "请先填写收货地址" : "商品尚未发货");
            j.add("traces", new JsonArray());
            return j;
        });
        s.on("GET", "/api/user/address", req -> {
            Account a = req.user();
            return a.address.get("last");
        });
        s.on("PUT", "/api/order/address", req -> {
            Account a = req.user();
            Order o = order(st, a, req.b("oid"));
            if (!o.physical) throw new ApiError(400, 10431, "该订单无需收货地址");
            JsonObject addr = new JsonObject();
            for (String k : new String[]{"name", "phone", "province", "city", "district", "detail"}) {
                String v = req.b(k);
                if (v == null || v.trim().isEmpty()) throw new ApiError(400, 10422, "请填写完整的收货地址");
                addr.addProperty(k, v.trim());
            }
            o.address = addr;
            a.address.put("last", addr);
            return null;
        });
        s.on("GET", "/api/order/notice", req -> {
            JsonElement n = cat.object("notices").get(req.qs("pos") == null ? "" : req.qs("pos"));
            JsonObject j = new JsonObject();
            j.addProperty("data", n == null ? "" : n.getAsString());
            j.addProperty("vaild", n == null ? 0 : 1);
            return j;
        });

        // ---- redeem codes
        s.on("POST", "/api/redeem/exchange", req -> {
            Account a = req.user();
            if ("guest".equals(a.typ)) throw new ApiError(400, 10482, "请先绑定手机号");
            String code = req.b("code") == null ? "" : req.b("code").trim().toUpperCase();
            JsonObject rc = null;
            for (JsonElement e : cat.array("redeemCodes")) {
                if (code.equals(str(e.getAsJsonObject(), "code"))) rc = e.getAsJsonObject();
            }
            if (rc == null) throw new ApiError(400, 10480, "兑换码无效");
            if (st.usedRedeemCodes.containsKey(code)) throw new ApiError(400, 10481, "兑换码已被使用");
            Order o = new Order();
            o.id = st.nextId("o");
            o.uid = a.id;
            o.type = "redeem";
            o.itemId = str(rc, "itemId");
            o.ttl = str(rc, "ttl");
            o.status = "paid";
            o.created = System.currentTimeMillis();
            o.paidAt = o.created;
            o.vipDays = num(rc, "vipDays", 0);
            st.orders.put(o.id, o);
            st.usedRedeemCodes.put(code, a.id);
            if (o.vipDays > 0) a.grantVip(o.vipDays);
            JsonObject j = new JsonObject();
            j.addProperty("id", o.id);
            j.addProperty("ttl", o.ttl);
            // What the redeem page shows and logs (RedeemCodeFragment reads successMsg and channel).
            j.addProperty("successMsg", "兑换成功：" + o.ttl);
            j.addProperty("channel", str(rc, "channel") == null ? "redeem" : str(rc, "channel"));
            return j;
        });
        s.on("GET", "/api/redeem/detail", req -> {
            Order o = order(st, req.user(), req.qs("id"));
            JsonObject j = new JsonObject();
            j.addProperty("id", o.id);
            j.addProperty("ttl", o.ttl);
            j.addProperty("pts", State.utc(o.paidAt));
            j.addProperty("rts", "");
            j.addProperty("image", o.image == null ? "" : o.image);
            j.addProperty("status", status(o));
            j.addProperty("itemId", o.itemId);
            return j;
        });

        // ---- campaigns
        s.on("GET", "/api/campaign/sign", req -> signCampaign(st, req.baby()));
        s.on("POST", "/api/campaign/sign", req -> {
            Baby b = req.baby();
            JsonObject c = cat.object("signCampaign");
            if (!str(c, "id").equals(req.b("campaignId"))) throw new ApiError(400, 10404, "活动不存在");
            if (campaignOver(c)) throw new ApiError(400, 10471, "活动已结束");
            if (State.today().equals(b.lastSignDay.get(str(c, "id")))) throw new ApiError(400, 10470, "今天已经签到过了");
            int count = b.signIns.getOrDefault(str(c, "id"), 0);
            if (count >= num(c, "signCount", 7)) throw new ApiError(400, 10472, "已完成全部签到");
            b.signIns.put(str(c, "id"), count + 1);
            b.lastSignDay.put(str(c, "id"), State.today());
            return signCampaign(st, b);
        });
        // The VIP's daily check-in (DailyCheckFragment): open from the VIP's start for a year, each
        // day a book is read counts; 299 days succeed, a period too short for them fails.
        s.on("GET", "/api/campaign/daily/attendance", req -> {
            Account a = req.user();
            JsonObject o = new JsonObject();
            long begin = a.vipStart == 0 ? a.cts : a.vipStart;
            long end = begin + 365L * 24 * 3600 * 1000;
            String start = State.utc(begin).substring(0, 10);
            int days = 0;
            for (String d : a.readDays) if (d.compareTo(start) >= 0) days++;
            boolean today = a.readDays.contains(State.today());
            long left = (end - System.currentTimeMillis()) / (24L * 3600 * 1000) + (today ? 0 : 1);
            String state = !a.isVip() ? "unactivated" : days >= 299 ? "succeeded"
                    : days + left < 299 ? "failed" : today ? "checked" : "unchecked";
            o.addProperty("state", state);
            o.addProperty("nCheckins", days);
            o.addProperty("isChecked", today);
            o.addProperty("beginTime", State.utc(begin));
            o.addProperty("endTime", State.utc(end));
            o.addProperty("succeedTime", state.equals("succeeded") ? State.utc(System.currentTimeMillis()) : "");
            o.addProperty("failTime", state.equals("failed") ? State.utc(System.currentTimeMillis()) : "");
            return o;
        });
        s.on("GET", "/api/campaign/daily/attendance/campaigns", req -> {
            Account a = req.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.array("checkIns")) {
                JsonObject c = e.getAsJsonObject();
                String start = str(c, "startTime");
                String end = str(c, "endTime");
                int days = 0;
                for (String d : a.readDays) if (d.compareTo(start) >= 0 && d.compareTo(end) <= 0) days++;
                int total = num(c, "totalDay", 21);
                JsonObject o = new JsonObject();
                o.addProperty("attendanceCount", days);
                o.addProperty("attendanceDay", total);
                o.addProperty("endTime", end);
                o.addProperty("id", num(c, "id", 0));
                o.addProperty("metaId", num(c, "metaId", 0));
                o.addProperty("startTime", start);
                // the app's states (CheckInInfo): a finished challenge is refunded, a missed one failed
                o.addProperty("state", days >= total ? "refunded"
                        : State.today().compareTo(end) > 0 ? "failed" : "progress");
                o.addProperty("title", str(c, "title"));
                o.addProperty("totalDay", total);
                out.add(o);
            }
            return out;
        });

        // ---- reports and shares
        s.on("GET", "/api/report/list", req -> {
            Account a = req.user();
            Map<LocalDate, Integer> weeks = reportWeeks(a);
            JsonArray reports = new JsonArray();
            int order = weeks.size();
            for (Map.Entry<LocalDate, Integer> w : weeks.entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("id", a.id + "-" + w.getKey());
                r.addProperty("cnt", w.getValue());
                r.addProperty("order", order--);
                r.addProperty("dateTime", w.getKey().toString());
                r.addProperty("hasRead", false);
                reports.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalWeeks", weeks.size());
            o.add("reports", reports);
            return o;
        });
        s.on("POST", "/api/books/share/callback", req -> {
            Baby b = req.baby();
            JsonObject book = Catalog.book(cat, req.b("bookId"));
            JsonObject o = new JsonObject();
            o.addProperty("bookId", str(book, "id"));
            o.addProperty("isRead", b.readBooks.contains(str(book, "id")));
            return o;
        });
        s.on("POST", "/api/books/share/times/callback", req -> {
            req.user();
            return null;
        });
    }

    // ---- helpers

    private static BigDecimal price(JsonObject g, String key) {
        JsonElement e = g.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static int fen(BigDecimal yuan) {
        return yuan.movePointRight(2).intValue();
    }

    private static BigDecimal finalPrice(JsonObject g) {
        return price(g, "price").subtract(price(g, "couponPrice")).max(BigDecimal.ZERO);
    }

    /** A lifetime item is not sold again to someone who holds it. */
    private static boolean sellable(JsonObject g, Account a) {
        if (Catalogue.bool(g, "soldOut")) return false;
        return !(a != null && a.lifetime && bool(g, "lifetime"));
    }

    private static JsonObject sguOrNull(Catalogue cat, String itemId) {
        if (itemId == null) return null;
        for (JsonObject p : cat.products.values()) {
            for (JsonElement e : p.getAsJsonArray("sgus")) {
                if (itemId.equals(str(e.getAsJsonObject(), "itemId"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject sgu(Catalogue cat, String itemId) throws ApiError {
        JsonObject g = sguOrNull(cat, itemId);
        if (g == null) throw new ApiError(400, 10404, "商品不存在");
        return g;
    }

    private static Order order(State st, Account a, String id) throws ApiError {
        Order o = id == null ? null : st.orders.get(id);
        if (o == null || !o.uid.equals(a.id)) throw new ApiError(400, 10404, "订单不存在");
        return o;
    }

    /** unpaid, paid, or needaddress (paid, physical, no address yet). */
    private static String status(Order o) {
        if ("paid".equals(o.status) && o.physical && o.address == null) return "needaddress";
        return o.status;
    }

    /** A gift's shipment as the app names it: needAddress until the address is in, then notShipped. */
    private static String giftStatus(Order o) {
        return o.address == null ? "needAddress" : "notShipped";
    }

    private static JsonArray gifts(Order o, JsonObject g) {
        JsonArray out = new JsonArray();
        if (g == null || !g.has("gifts")) return out;
        for (JsonElement e : g.getAsJsonArray("gifts")) {
            JsonObject gi = e.getAsJsonObject();
            JsonObject j = new JsonObject();
            j.addProperty("ttl", str(gi, "ttl"));
            j.addProperty("image", str(gi, "image"));
            // one shipment per order and gift
            j.addProperty("id", o.id + ":" + str(gi, "id"));
            j.addProperty("status", giftStatus(o));
            j.addProperty("itemId", o.itemId);
            j.addProperty("oid", o.id);
            out.add(j);
        }
        return out;
    }

    private static boolean campaignOver(JsonObject c) {
        return State.today().compareTo(str(c, "endTime")) > 0;
    }

    private static JsonObject signCampaign(State st, Baby b) {
        JsonObject c = st.cat.object("signCampaign");
        String id = str(c, "id");
        int count = b.signIns.getOrDefault(id, 0);
        int need = num(c, "signCount", 7);
        JsonObject o = new JsonObject();
        o.addProperty("albumId", str(c, "albumId"));
        o.addProperty("campaignOver", campaignOver(c));
        JsonObject conf = new JsonObject();
        conf.addProperty("homePop", str(c, "homePop"));
        conf.addProperty("signCount", need);
        o.add("configObj", conf);
        o.addProperty("description", str(c, "description"));
        o.addProperty("endTime", str(c, "endTime"));
        o.addProperty("id", id);
        o.addProperty("jumpScheme", str(c, "jumpScheme"));
        o.addProperty("startTime", str(c, "startTime"));
        o.addProperty("subTitle", str(c, "subTitle"));
        o.addProperty("title", str(c, "title"));
        o.addProperty("type", str(c, "type"));
        o.addProperty("userCompleted", count >= need);
        JsonObject us = new JsonObject();
        us.addProperty("bonusStatus", count >= need ? "COLLECTABLE" : "NOTCOLLECTED");
        us.addProperty("vipStatus", "NONE");
        o.add("userSignCO", us);
        o.addProperty("userSignCount", count);
        o.addProperty("userSignedToday", State.today().equals(b.lastSignDay.get(id)));
        return o;
    }

    static int campaignDays(State st) {
        return num(st.cat.object("signCampaign"), "signCount", 7);
    }

    /** Reading days per week (by the week's Monday), newest week first. */
    static Map<LocalDate, Integer> reportWeeks(Account a) {
        Map<LocalDate, Integer> weeks = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (String d : a.readDays) {
            LocalDate monday = LocalDate.parse(d).with(DayOfWeek.MONDAY);
            weeks.merge(monday, 1, Integer::sum);
        }
        return weeks;
    }
}
