/*
 * Part of the stand-in for the app's HTTP backend (server.Backend hands these routes over): the store. Serves
 * the catalogue of seed.json's "store" section (shelves of SIM-card, MiFi S1/S2, eSIM, iVoice-number and iGO
 * products, each with its SKUs and prices in USD; 100 iPoints = 1 USD), in the shapes of both the new store
 * (v4/store/...) and the older per-product pages (v3/goods/...), shipping addresses, vouchers and coupon codes,
 * postal rates, search and recommendations. Purchases create real orders in the user's order list (the one
 * v3/order pages through), with the product, days, price and coupon discount taken from the seed; a coupon
 * used by an order is held by it until the order is cancelled. iPoints (the app's own points) pay for real: the
 * balance is debited and the order comes into effect (an iVoice plan is paid so when bought; top-ups can't be
 * paid with iPoints). No outside payment ever succeeds: every other pay step
 * (PayPal, cards, WeChat, Alipay, UnionPay, ...) answers "not paid", records the attempt on the order,
 * and the order stays unpaid; payment-status queries say so; cancelling gives back the coupon, the goods held
 * and the number reserved. Prepaid top-up cards from the seed can be redeemed for iPoints. For tests of the
 * pages that show what was bought, activateOrder puts an order into effect as a paid one would be; memberOrder
 * places the membership order the VIP page (Flutter, not run here) would.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static server.Backend.ApiError;
import static server.Backend.State;
import static server.Backend.User;
import static server.Backend.arr;
import static server.Backend.bad;
import static server.Backend.obj;
import static server.Backend.on;
import static server.Backend.page;
import static server.Backend.required;

public final class StoreApi {
    private StoreApi() {
    }

    /** Order method codes of the order list (ProfileOrderAdapter): product key -> method. */
    static int method(String product) {
        switch (product) {
            case "sim_card": return 1;
            case "mogos1": case "mifi": return 2;
            case "ivoice": return 3;
            case "mogos2": return 4;
            case "esim": return 5;
            case "igo": return 6;
            default: return 0;
        }
    }

    /** A recommendation's type as StoreNewBestForYouAdapter names it: 1 SIM, 3 eSIM, 4 iVoice, 6 S1, 7 S2. */
    static int recommendType(String product) {
        switch (product) {
            case "sim_card": return 1;
            case "esim": return 3;
            case "ivoice": return 4;
            case "mogos1": return 6;
            case "mogos2": return 7;
            default: return 0;
        }
    }

    // ------------------------------------------------------------------ hook for tests

    /**
     * Puts an order of an account into effect as a paid order would be (no payment path of the app can do
     * this): a data plan becomes the device's package in use (or waits behind the one in use), an iVoice
     * order activates its number, an eSIM order gets its eSIM, goods wait for shipping. For tests of the
     * device and iVoice pages. False when there is no such account or unpaid order.
     */
    public static boolean activateOrder(String account, String orderSn) {
        State s = Backend.state();
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            JsonObject o = u == null ? null : findOrder(u, orderSn);
            if (o == null || num(o, "pay_status", 0) != 0 || num(o, "is_cancel", 1) == 0) return false;
            return activate(s, u, o);
        }
    }

    /**
     * A membership order as the VIP page places it (that page is Flutter, not run here): days of membership for usd.
     * Like any order it stays unpaid until paid; paid, it makes the account a member for those days. Null if no such account.
     */
    public static String memberOrder(String account, double usd, int days) {
        State s = Backend.state();
        if (s == null) return null;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            if (u == null) return null;
            try {
                return newOrder(s, u, obj("shelves_id", 0, "product", "member", "name", "VIP " + days + " days"),
                        obj("sku_id", 0, "price", usd), days, 1, null).get("order_sn").getAsString();
            } catch (ApiError e) {
                return null;
            }
        }
    }

    /**
     * Pays an order from the account's iPoint balance (the app's own points, not an outside payment): the
     * points are taken, the spending is recorded, and the order comes into effect as activateOrder does.
     * Top-up orders can't be bought with iPoints (they stay unpaid); a short balance is refused.
     */
    static void payWithIPoints(State s, Http.Req r, User u, JsonObject o) throws ApiError {
        if (str(o, "product", "").equals("topup")) throw notPaid(s, r, "IPOINT");
        if (num(o, "pay_status", 0) != 0) throw bad("e_order_paid", "This order has been paid");
        if (num(o, "order_status", 0) >= 4 && num(o, "is_cancel", 1) == 0) throw bad("e_order_status", "This order has been cancelled");
        int need = num(o, "pay_ipoint", 0);
        if (u.ipoints < need) throw bad("credit_low", "Not enough iPoints");   // the code the app reads to open the top-up
        u.ipoints -= need;
        s.addIPointRecord(u, -need, 2, 2, "Store", str(o, "goods_name", ""), o.get("order_sn").getAsString());
        o.addProperty("payment_method", "IPOINT");
        o.addProperty("payment_code", "IPOINT");
        activate(s, u, o);
    }

    static boolean activate(State s, User u, JsonObject o) {
        {
            String orderSn = o.get("order_sn").getAsString();
            long now = s.now();
            String product = str(o, "product", "");
            o.addProperty("pay_status", 1);
            o.addProperty("is_repeat", shelf(s, num(o, "shelves_id", 0)) != null ? 1 : 0);   // a paid plan still on sale can be bought again
            o.addProperty("pay_time", now);
            o.addProperty("is_cancel", 0);
            o.addProperty("is_receipt", 1);
            o.addProperty("tips", "");
            if (product.equals("igo") || product.equals("topup") || product.equals("iglobal_topup")) {
                o.addProperty("order_status", 2);
                for (JsonObject d : u.devices) {   // a card renewal: the card keeps its number that much longer from when it expires
                    if (num(o, "sub_method", 0) == 7 && d.get("number").getAsString().equals(str(o, "iccid", ""))) {
                        d.addProperty("exp_time", Math.max(Backend.deviceJson(d).get("exp_time").getAsLong(), now) + 86400L * num(o, "days", 0));
                    }
                }
                return true;
            }
            JsonObject base = product.equals("speed") ? findOrder(u, str(o, "base_order_sn", "")) : null;
            if (base != null) {   // a boost pack adds its data to the package it was bought for
                for (JsonElement e : base.getAsJsonArray("speed_list")) {
                    if (str(e.getAsJsonObject(), "order_sn", "").equals(orderSn)) e.getAsJsonObject().addProperty("status", 1);
                }
            }
            if (product.equals("member")) {
                long end = Math.max(u.props.has("member_end_time") ? u.props.get("member_end_time").getAsLong() : 0, now);
                u.props.addProperty("member_end_time", end + 86400L * num(o, "days", 0));
                o.addProperty("order_status", 2);
                return true;
            }
            if (product.equals("ivoice")) {
                JsonObject[] p = sku(s, num(o, "sku_id", 0));
                JsonObject n = IVoiceApi.number(u, str(o, "virtual_number", ""));
                if (n == null) {
                    n = IVoiceApi.activate(s, u, p[0], p[1], str(o, "virtual_number", ""), orderSn);
                } else {
                    n.addProperty("end_time", Math.max(num(n, "end_time", 0), (int) now) + 86400L * num(p[1], "days", 30));
                }
                o.addProperty("order_status", 1);   // an iVoice order counts 1 as in use, 2 as ended
                o.addProperty("start_time", num(n, "start_time", 0));
                o.addProperty("end_time", num(n, "end_time", 0));
                return true;
            }
            boolean using = false;
            for (JsonObject x : u.orders) {
                if (x != o && product.equals(str(x, "product", "")) && num(x, "order_status", 0) == 2
                        && str(x, "iccid", "").equals(str(o, "iccid", "")) && str(x, "imei", "").equals(str(o, "imei", ""))) {
                    using = true;
                }
            }
            if (product.equals("esim") && str(o, "iccid", "").isEmpty()) {
                o.addProperty("iccid", String.format(Locale.ROOT, "8985200%013d", s.nextId("esim_iccid", 1)));
            }
            o.addProperty("order_status", using ? 1 : 2);
            if (!using) startPackage(o, now);
            return true;
        }
    }

    /** A paid package comes into use: its days run from now. */
    static void startPackage(JsonObject o, long now) {
        long end = now + 86400L * Math.max(1, num(o, "days", 1));
        o.addProperty("order_status", 2);
        for (String k : new String[]{"start_time", "start_date", "order_start_date"}) o.addProperty(k, now);
        for (String k : new String[]{"end_time", "end_date", "order_end_date", "expire_date", "expire_time"}) o.addProperty(k, end);
    }

    // ------------------------------------------------------------------ small JSON helpers

    static String str(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException x) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k, double def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsDouble();
        } catch (RuntimeException x) {
            return def;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static int ipoints(double usd) {
        return (int) Math.round(usd * 100);
    }

    static String volume(int mb) {
        if (mb <= 0) return "";
        return mb % 1024 == 0 ? (mb / 1024) + "GB" : mb + "MB";
    }

    // ------------------------------------------------------------------ catalogue

    static JsonObject store(State s) {
        return s.seed.getAsJsonObject("store");
    }

    static JsonArray shelves(State s) {
        return store(s).getAsJsonArray("shelves");
    }

    static JsonObject shelf(State s, int id) {
        for (JsonElement e : shelves(s)) {
            if (e.getAsJsonObject().get("shelves_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject requireShelf(State s, int id) throws ApiError {
        JsonObject sh = shelf(s, id);
        if (sh == null) throw new ApiError(404, "e_goods_not_found", "This product is no longer available");
        return sh;
    }

    /** {shelf, sku} of a SKU id, or null. */
    static JsonObject[] sku(State s, int skuId) {
        for (JsonElement e : shelves(s)) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("sku_id").getAsInt() == skuId) {
                    return new JsonObject[]{e.getAsJsonObject(), k.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static JsonObject[] requireSku(State s, int skuId) throws ApiError {
        JsonObject[] p = sku(s, skuId);
        if (p == null) throw new ApiError(404, "e_goods_not_found", "This plan is no longer available");
        return p;
    }

    static String product(JsonObject shelf) {
        return shelf.get("product").getAsString();
    }

    static String image(JsonObject shelf) {
        return "/static/img/shelf_" + shelf.get("shelves_id").getAsInt() + ".png";
    }

    static String smallImage(JsonObject shelf) {
        return "/static/img/shelf_" + shelf.get("shelves_id").getAsInt() + "_s.png";
    }

    /** A daily SKU (goods_type 1 or 2 with min/max days) is priced per day. */
    static boolean perDay(JsonObject sku) {
        return sku.has("min_days") && sku.has("max_days");
    }

    static int clampDays(JsonObject sku, int days) throws ApiError {
        if (!perDay(sku)) return num(sku, "days", 0);
        int min = num(sku, "min_days", 1), max = num(sku, "max_days", 30);
        if (days < min || days > max) throw bad("e_params_error", "Choose between " + min + " and " + max + " days");
        return days;
    }

    static double price(JsonObject sku, int days, int count) {
        double p = dbl(sku, "price", 0);
        return money(perDay(sku) ? p * Math.max(1, days) * count : p * count);
    }

    static double lowest(JsonObject shelf, String field) {
        double best = Double.MAX_VALUE;
        for (JsonElement k : shelf.getAsJsonArray("skus")) {
            JsonObject sku = k.getAsJsonObject();
            double p = dbl(sku, field, 0) * (perDay(sku) ? num(sku, "min_days", 1) : 1);
            best = Math.min(best, p);
        }
        return best == Double.MAX_VALUE ? 0 : money(best);
    }

    static JsonObject type(State s, int id) {
        for (JsonElement e : store(s).getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray types(State s, JsonObject shelf) {
        JsonArray a = new JsonArray();
        for (JsonElement t : shelf.getAsJsonArray("types")) {
            JsonObject ty = type(s, t.getAsInt());
            if (ty != null) a.add(ty.deepCopy());
        }
        return a;
    }

    static JsonObject shelveItem(State s, JsonObject shelf) {
        return obj("lowest_price", lowest(shelf, "price"), "shelves_id", shelf.get("shelves_id").getAsInt(),
                "shelves_name", str(shelf, "name", ""), "shelves_brief_introduction", str(shelf, "intro", ""),
                "underline_price", lowest(shelf, "underline"), "shelves_small_img", smallImage(shelf),
                "types", types(s, shelf));
    }

    static List<String> countryNames(State s, JsonObject shelf) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : shelf.getAsJsonArray("coverage")) {
            JsonObject c = s.country(e.getAsString());
            out.add(c == null ? e.getAsString() : c.get("name").getAsString());
        }
        return out;
    }

    static String mcc(State s, String iso) {
        JsonObject m = store(s).getAsJsonObject("mcc");
        return m != null && m.has(iso) ? m.get(iso).getAsString() : "";
    }

    static JsonArray coverages(State s, JsonObject shelf) {
        JsonArray a = new JsonArray();
        for (JsonElement e : shelf.getAsJsonArray("coverage")) {
            JsonObject c = s.country(e.getAsString());
            if (c == null) continue;
            a.add(obj("apn", "internet", "country_name", c.get("name").getAsString(), "provider_title", "Sample Mobile",
                    "iso_code", c.get("iso").getAsString(), "logo", Backend.flag(c), "mcc", mcc(s, c.get("iso").getAsString()),
                    "area_id", c.get("area_id").getAsInt(), "network_type", "4G"));
        }
        return a;
    }

    static JsonObject skuJson(JsonObject sku) {
        JsonObject o = obj("capacity", num(sku, "capacity", 0), "days", num(sku, "days", 0),
                "flow_type", num(sku, "flow_type", 0), "gift_ivoice", num(sku, "gift_ivoice", 0),
                "gift_ivoice_rules", new JsonArray(), "goods_type", num(sku, "goods_type", 0),
                "max_days", num(sku, "max_days", num(sku, "days", 0)), "min_days", num(sku, "min_days", num(sku, "days", 0)),
                "promotion", "", "sell_price", dbl(sku, "price", 0), "sku_id", sku.get("sku_id").getAsInt(),
                "underline_price", dbl(sku, "underline", 0), "duration_month", str(sku, "duration_month", "0"),
                "virtual_number_type", num(sku, "virtual_number_type", 1), "vip_price", dbl(sku, "price", 0),
                "vip_discount", 0, "maximum_discount", 0);
        return o;
    }

    /** The user's MOGO S card (the first one linked), as main_card_info; null when none. */
    static JsonObject mainCard(User u) {
        if (u == null) return null;
        for (JsonObject d : u.devices) {
            if (d.get("kind").getAsString().equals("mogo")) {
                // status as the checkout reads it: 0 in force, 1 expired, 2 invalid; exp_time in seconds, as the device list's
                return obj("exp_time", Backend.deviceJson(d).get("exp_time").getAsLong(), "face_small_img", "/static/img/card_face_s.png", "iccid", d.get("number").getAsString(),
                        "name", d.get("name").getAsString(), "status", 0, "is_remind", 0, "renewal_lowest_price", 0,
                        "relation_shelves_id", 603);
            }
        }
        return null;
    }

    static boolean matches(State s, JsonObject shelf, String kw) {
        if (kw.isEmpty()) return false;
        String k = kw.toLowerCase(Locale.ROOT);
        if (str(shelf, "name", "").toLowerCase(Locale.ROOT).contains(k)) return true;
        if (str(shelf, "intro", "").toLowerCase(Locale.ROOT).contains(k)) return true;
        for (String n : countryNames(s, shelf)) if (n.toLowerCase(Locale.ROOT).contains(k)) return true;
        for (JsonElement e : shelf.getAsJsonArray("coverage")) if (e.getAsString().equalsIgnoreCase(k)) return true;
        for (JsonElement t : shelf.getAsJsonArray("types")) {
            JsonObject ty = type(s, t.getAsInt());
            if (ty != null && ty.get("type_name").getAsString().toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return product(shelf).replace("_", " ").contains(k);
    }

    // ------------------------------------------------------------------ coupons

    static String couponName(JsonObject c) {
        return str(c, "name", str(c, "title", ""));
    }

    static String couponType(JsonObject c) {
        return str(c, "type", "percentage");
    }

    static boolean couponFits(JsonObject c, String product) {
        JsonArray cats = c.getAsJsonArray("categories");
        if (cats == null || cats.size() == 0) return true;
        for (JsonElement e : cats) if (e.getAsString().equals(product)) return true;
        return false;
    }

    /** The discount in USD a coupon gives on an amount, or -1 when it doesn't apply. */
    static double discount(JsonObject c, String product, double amount) {
        if (num(c, "status", 0) != 0) return -1;
        if (product != null && !couponFits(c, product)) return -1;
        if (amount < dbl(c, "condition", 0)) return -1;
        if (couponType(c).equals("amount")) return money(Math.min(amount, dbl(c, "amount", 0)));
        return money(amount * dbl(c, "percentage", dbl(c, "discount", 0)) / 100.0);
    }

    static JsonObject style() {
        return obj("bg_color", "#FFF4E5", "btn_fill_bg_color_end", "#FF8A00", "btn_fill_bg_color_start", "#FFB200",
                "btn_fill_text_color", "#FFFFFF", "btn_outline_bg_color", "#FFFFFF", "btn_outline_text_color", "#FF8A00",
                "primary_color", "#FF8A00", "text_color", "#333333");
    }

    static JsonObject couponInfo(JsonObject c, double discountUsd) {
        boolean amount = couponType(c).equals("amount");
        JsonArray cats = c.has("categories") ? c.getAsJsonArray("categories").deepCopy() : new JsonArray();
        return obj("action", obj("action_json", obj("amount", dbl(c, "amount", 0) * 100, "currency_type", "USD",   // cents, as the voucher cards divide by 100
                        "percentage", dbl(c, "percentage", dbl(c, "discount", 0))), "type", amount ? "order_fixed_discount" : "product_percentage_discount"),
                "active_id", num(c, "active_id", 0),
                "condition", obj("condition_json", obj("amount", dbl(c, "condition", 0), "currency_type", "USD"), "type", "amount"),
                "coupon_code", str(c, "coupon_code", ""), "coupon_id", num(c, "coupon_id", 0),
                "coupon_img", "/static/img/coupon.png", "start_date", num(c, "start_date", 0),
                "end_date", num(c, "end_date", 0), "goods_categories", cats, "name", couponName(c),
                "promotion_id", num(c, "promotion_id", 0), "style", style(),
                "discount_amount", discountUsd < 0 ? 0 : ipoints(discountUsd));
    }

    static JsonObject findCoupon(User u, String code) {
        if (code == null || code.isEmpty()) return null;
        for (JsonObject c : u.coupons) {
            if (str(c, "coupon_code", "").equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    /** Checks and holds a coupon for an order; returns the discount (0 when no code). */
    static double useCoupon(User u, String code, String product, double amount, String orderSn) throws ApiError {
        if (code == null || code.trim().isEmpty()) return 0;
        JsonObject c = findCoupon(u, code.trim());
        if (c == null) throw bad("e_coupon_invalid", "This coupon is not valid");
        double d = discount(c, product, amount);
        if (d < 0) throw bad("e_coupon_unavailable", "This coupon can't be used for this order");
        c.addProperty("status", 1);
        c.addProperty("order_sn", orderSn);
        return d;
    }

    // ------------------------------------------------------------------ orders

    static String orderSn(State s) {
        return String.format(Locale.ROOT, "S%d%04d", s.now(), s.nextId("order", 1));
    }

    static JsonObject findOrder(User u, String sn) {
        if (sn == null) return null;
        for (JsonObject o : u.orders) {
            if (o.get("order_sn").getAsString().equals(sn)) return o;
        }
        return null;
    }

    static JsonObject requireOrder(Http.Req r, User u) throws ApiError {
        JsonObject o = findOrder(u, required(r, "order_sn", "order_sn"));
        if (o == null) throw new ApiError(404, "e_order_not_found", "Order not found");
        return o;
    }

    /**
     * Records an unpaid order of one SKU in the user's order list, with every field the order list and the
     * detail pages read. goodsCount is the number of items (iGO) and days the chosen days (daily plans).
     */
    static JsonObject newOrder(State s, User u, JsonObject shelf, JsonObject sku, int days, int goodsCount,
                               String couponCode) throws ApiError {
        String product = product(shelf);
        String sn = orderSn(s);
        double amount = price(sku, days, goodsCount);
        double off = useCoupon(u, couponCode, product, amount, sn);
        double pay = money(amount - off);
        boolean goods = product.equals("igo");
        int capacity = num(sku, "capacity", 0);
        int method = method(product);
        int subMethod = goods ? 4 : 1; // 4: goods shipped (ProfileOrderAdapter), 1: a data package
        long now = s.now();
        String flag = "";
        if (shelf.has("iso") && !str(shelf, "iso", "").isEmpty()) {
            JsonObject c = s.country(str(shelf, "iso", ""));
            if (c != null) flag = Backend.flag(c);
        }
        JsonObject o = obj("order_sn", sn, "method", method, "sub_method", subMethod, "product", product,
                "goods_name", str(shelf, "name", ""), "goods_logo_link", image(shelf), "goods_logo", image(shelf),
                "goods_small_logo", smallImage(shelf), "shelves_imgs", image(shelf), "shelves_name", str(shelf, "name", ""),
                "shelves_id", shelf.get("shelves_id").getAsInt(), "sku_id", sku.get("sku_id").getAsInt(),
                "goods_id", sku.get("sku_id").getAsInt(), "group_id", shelf.get("shelves_id").getAsInt(),
                "goods_group", shelf.get("shelves_id").getAsInt(), "group_type", perDay(sku) ? 2 : 1,
                "goods_type", num(sku, "goods_type", 0), "day", days, "days", days, "order_day", days, "num", goodsCount,
                "capacity", capacity, "flow_type", Integer.toString(num(sku, "flow_type", 0)), "volume", volume(capacity),
                "volume_type", num(sku, "flow_type", 0), "mb_price", 0,
                "amount", amount, "discount_amount", off, "actual_amount", pay, "total_amount", pay, "currency", "USD",
                "selling_price", pay, "ipoint", ipoints(pay), "pay_ipoint", ipoints(pay), "payment_point", ipoints(pay),
                "coupon_code", couponCode == null ? "" : couponCode.trim(),
                "order_time", now, "add_time", now, "start_time", 0, "end_time", 0, "start_date", 0, "end_date", 0,
                "expire_date", 0, "expire_time", 0, "order_start_date", 0, "order_end_date", 0,
                "order_status", goods ? 1 : 0, "pay_status", 0, "payment_method", "", "pay_method", "",
                "tips", "Awaiting payment", "is_cancel", 1, "is_repeat", 0, "is_receipt", 0, "low_speed", 0,
                "mark_logo_link", flag, "mark_small_logo_link", flag, "speed_list", new JsonArray(), "gift_list", new JsonArray(),
                "is_gift", 0, "pay_attempts", new JsonArray());
        if (product.equals("ivoice")) o.addProperty("goods_id", shelf.get("shelves_id").getAsInt());   // the iVoice pages name the plan by goods_id
        u.orders.add(0, o);
        return o;
    }

    /** Cancels an unpaid order and frees the coupon it held. */
    static JsonObject cancel(User u, JsonObject o) throws ApiError {
        if (num(o, "pay_status", 0) != 0 || num(o, "is_cancel", 1) == 0) {
            throw bad("e_order_status", "This order can no longer be cancelled");
        }
        boolean goods = "igo".equals(str(o, "product", "")) || num(o, "sub_method", 0) == 4;
        o.addProperty("order_status", goods ? 5 : 4);
        o.addProperty("is_cancel", 0);
        o.addProperty("cancel_time", System.currentTimeMillis() / 1000);
        o.addProperty("tips", "Cancelled");
        for (JsonObject c : u.coupons) {
            if (o.get("order_sn").getAsString().equals(str(c, "order_sn", ""))) {
                c.addProperty("status", 0);
                c.remove("order_sn");
            }
        }
        State s = Backend.state();
        if (s != null && goods) { // the items held for the order go back on the shelf
            JsonObject[] p = sku(s, num(o, "sku_id", -1));
            if (p != null && p[1].has("stock")) p[1].addProperty("stock", num(p[1], "stock", 0) + num(o, "num", 1));
        }
        if (s != null && o.has("virtual_number") && "New number".equals(str(o, "type_text", ""))) { // the number is free again
            String n = str(o, "virtual_number", "");
            s.shared("ivoice_reserved").removeIf(t -> t.get("phone").getAsString().equals(n) && t.get("user_id").getAsLong() == u.id);
        }
        return o.deepCopy();
    }

    /** The result of every pay step: the attempt is recorded, the order stays unpaid. */
    static ApiError notPaid(State s, Http.Req r, String channel) throws ApiError {
        User u = s.requireUser(r);
        JsonObject o = requireOrder(r, u);
        if (num(o, "order_status", 0) >= 4 && num(o, "is_cancel", 1) == 0) {
            return bad("e_order_status", "This order has been cancelled");
        }
        o.getAsJsonArray("pay_attempts").add(obj("channel", channel, "time", s.now(), "result", "not_paid"));
        o.addProperty("payment_method", channel);
        return new ApiError(400, "e_pay_unpaid", "Payment was not completed. The order is unpaid.",
                obj("order_sn", o.get("order_sn").getAsString(), "pay_status", 0));
    }

    static JsonArray paymentMethods(State s) {
        return store(s).getAsJsonArray("payment_methods").deepCopy();
    }

    static JsonObject addressOf(User u, int id) {
        for (JsonObject a : u.list("addresses")) {
            if (a.get("address_id").getAsInt() == id) return a;
        }
        return null;
    }

    static JsonObject defaultAddress(User u) {
        for (JsonObject a : u.list("addresses")) {
            if (num(a, "is_default", 0) == 1) return a;
        }
        return u.list("addresses").isEmpty() ? null : u.list("addresses").get(0);
    }

    static double freight(State s, JsonObject shelf, String iso, double total, int count) {
        JsonObject f = store(s).getAsJsonObject("freight");
        if (total >= dbl(f, "free_over", Double.MAX_VALUE)) return 0;
        for (JsonElement d : f.getAsJsonArray("domestic")) if (d.getAsString().equalsIgnoreCase(iso)) return 0;
        return money(dbl(f, "base", 0) + dbl(f, "per_kg", 0) * dbl(shelf, "weight_kg", 0) * Math.max(1, count));
    }

    /** PurchaseResultBean of the older purchase calls. */
    static JsonObject purchaseResult(User u, JsonObject o, int type) {
        return obj("type", type, "goodsName", str(o, "goods_name", ""), "goodsLogo", str(o, "goods_logo_link", ""),
                "pay_ipoint", num(o, "pay_ipoint", 0), "end_time", 0, "order_sn", o.get("order_sn").getAsString(),
                "add_time", num(o, "add_time", 0), "user_ipoint", u.ipoints, "show_tutorial", 0,
                "selling_price", dbl(o, "actual_amount", 0), "iccid", str(o, "iccid", ""), "auto_speed", num(o, "auto_speed", 0),
                "coverage_order", new JsonArray(), "flow_type", str(o, "flow_type", ""),
                "goods_logo_link", str(o, "goods_logo_link", ""), "area_name", "", "speed_name", str(o, "speed_name", ""));
    }

    static JsonObject miFiResult(User u, JsonObject o, String imei) {
        return obj("order", obj("capacity", num(o, "capacity", 0), "days", num(o, "days", 0),
                        "flow_type", num(o, "volume_type", 0), "goods_type", num(o, "goods_type", 0), "imei", imei,
                        "order_sn", o.get("order_sn").getAsString(), "shelves_imgs", str(o, "shelves_imgs", ""),
                        "shelves_name", str(o, "shelves_name", ""), "sub_method", num(o, "sub_method", 0)),
                "pay_ipoint", num(o, "pay_ipoint", 0), "total_amount", dbl(o, "actual_amount", 0), "user_ipoint", u.ipoints,
                "set_priority", 0, "amount", dbl(o, "actual_amount", 0), "braintree_token", "");
    }

    static String deviceOf(User u, String kind) {
        for (JsonObject d : u.devices) {
            if (d.get("kind").getAsString().equals(kind)) return d.get("number").getAsString();
        }
        return null;
    }

    static int intParam(Http.Req r, String... names) throws ApiError {
        for (String n : names) {
            String v = r.get(n);
            if (v != null && !v.isEmpty()) {
                try {
                    return (int) Double.parseDouble(v);
                } catch (NumberFormatException e) {
                    throw bad("e_params_error", n + " is not a number");
                }
            }
        }
        throw bad("e_params_error", names[0] + " is required");
    }

    /** An eSIM order's package and eSIM sections (StoreCheckOrderDetailBean). */
    static JsonObject esimOrderDetail(State s, JsonObject o) {
        JsonObject shelf = shelf(s, num(o, "shelves_id", 0));
        String flag = str(o, "mark_logo_link", "");
        JsonObject pkg = obj("order_sn", o.get("order_sn").getAsString(), "status", num(o, "order_status", 0),
                "order_day", num(o, "days", 0), "start_time", 0, "end_time", 0, "set_expiration_time", 0,
                "expiration_time", 0, "cancel_time", num(o, "cancel_time", 0), "capacity", num(o, "capacity", 0),
                "goods_name", str(o, "goods_name", ""), "flow_type", str(o, "flow_type", ""),
                "national_flag_img", flag, "price", dbl(o, "actual_amount", 0), "esim_name", str(o, "goods_name", ""));
        JsonObject esim = obj("esim_name", shelf == null ? "" : str(shelf, "name", ""), "esim_small_img", str(o, "goods_small_logo", ""),
                "expiration_time", 0, "iccid", str(o, "iccid", ""), "esim_note", "", "esim_status", 0, "activation_code", "",
                "confirmation_code", "", "order_source", 1, "price", ipoints(dbl(o, "actual_amount", 0)), "is_repurchase", 0,
                "is_timed_activation", 0, "is_query_folw", 0, "expiration_day", 0);
        return obj("order_sn", o.get("order_sn").getAsString(), "add_time", num(o, "add_time", 0),
                "pay_amount", dbl(o, "actual_amount", 0), "coupon_discount_amount", ipoints(dbl(o, "discount_amount", 0)),
                "payment_method", str(o, "payment_method", ""), "account", "", "esim_info", esim, "package_info", pkg,
                "gift_package_info", JsonNull.INSTANCE, "order_type", 1, "is_receipt", 0,
                "is_cancel", num(o, "is_cancel", 1), "detail_type", 1, "pay_status", 0);
    }

    static JsonObject esimDetail(State s, JsonObject shelf) {
        JsonArray countries = new JsonArray();
        for (JsonElement e : coverages(s, shelf)) {
            JsonObject c = e.getAsJsonObject();
            countries.add(obj("apn", c.get("apn").getAsString(), "country_name", c.get("country_name").getAsString(),
                    "logo", c.get("logo").getAsString(), "provider_title", c.get("provider_title").getAsString()));
        }
        JsonArray pkgs = new JsonArray();
        for (JsonElement k : shelf.getAsJsonArray("skus")) {
            JsonObject sku = k.getAsJsonObject();
            pkgs.add(obj("capacity", num(sku, "capacity", 0), "day", num(sku, "days", 0), "duration", num(sku, "days", 0),
                    "flow_type", num(sku, "flow_type", 0), "highlights_des", volume(num(sku, "capacity", 0)) + " / "
                            + num(sku, "days", 0) + " days", "package_id", sku.get("sku_id").getAsInt(),
                    "price", dbl(sku, "price", 0), "vip_price", dbl(sku, "price", 0), "maximum_discount", 0));
        }
        JsonObject c = s.country(str(shelf, "iso", ""));
        return obj("countries", countries, "countries_url", "/static/store/countries_" + shelf.get("shelves_id").getAsInt() + ".html",
                "esim_purchase_notes", "The eSIM is sent once the order is paid.", "esim_purchase_notes_add", "",
                "group_id", shelf.get("shelves_id").getAsInt(), "group_type", 1, "national_flag_logo", c == null ? "" : Backend.flag(c),
                "package_list", pkgs, "package_traffic_rules", "Data counts from the first connection.",
                "package_traffic_rules_add", "", "product_id", shelf.get("shelves_id").getAsInt(),
                "member_info", obj("member_level_code", "", "member_level_short_name", "", "is_member", 0),
                "is_timed_activation", 0, "is_repurchase", 0, "is_query_folw", 0, "expiration_day", 180,
                "supplier_code", "local");
    }

    /** The continent the older plan pages group a plan's countries by: 1 Asia, 2 Europe, 3 South America, 4 Oceania, 5 Africa, 6 North America. */
    static int continent(State s, String iso) {
        JsonObject c = s.country(iso);
        String tz = c == null ? "" : str(c, "timezone", "");
        return tz.startsWith("Europe/") ? 2 : tz.startsWith("Australia/") || tz.startsWith("Pacific/") ? 4 : tz.startsWith("Africa/") ? 5
                : tz.startsWith("America/") ? 6 : 1;
    }

    /** The SKUs of one product shaped as the older per-product goods pages read them (v3/goods/...-detail). */
    static JsonObject legacyGoods(State s, JsonObject shelf, JsonObject sku) {
        int cap = num(sku, "capacity", 0);
        JsonArray countries = new JsonArray();
        for (JsonElement e : coverages(s, shelf)) {
            JsonObject c = e.getAsJsonObject();
            countries.add(obj("country_name", c.get("country_name").getAsString(), "mcc", c.get("mcc").getAsString(),
                    "iso_code", c.get("iso_code").getAsString(), "provider_title", c.get("provider_title").getAsString(),
                    "apn", "internet", "area_id", c.get("area_id").getAsInt(), "network_type", "4G"));
        }
        JsonArray details = new JsonArray();
        details.add(volume(cap) + (num(sku, "flow_type", 0) == 1 ? " a day" : " in total"));
        details.add(String.join(", ", countryNames(s, shelf)));
        return obj("apn_link", "/static/store/apn.html", "countries", countries, "days", num(sku, "days", 0),
                "flow_volume", volume(cap), "good_name", str(shelf, "name", ""), "goods_name", str(shelf, "name", ""),
                "goods_details", details, "goods_group", shelf.get("shelves_id").getAsInt(),
                "goods_id", sku.get("sku_id").getAsInt(), "goods_logo_link", image(shelf), "mark_small_logo_link", smallImage(shelf),
                "goods_volume", volume(cap), "mark_logo_link", image(shelf), "mark_price", fmt(dbl(sku, "underline", 0)),
                "max_days", num(sku, "max_days", num(sku, "days", 0)), "min_days", num(sku, "min_days", num(sku, "days", 0)),
                "price", fmt(dbl(sku, "price", 0)), "purchase_note", "Plans start when first used.", "purchase_note_add", "",
                "offer_label_img", "", "offer_mark_tips", "", "capacity", cap, "flow_type", Integer.toString(num(sku, "flow_type", 0)),
                "goods_type", num(sku, "goods_type", 0), "auto_speed", num(sku, "auto_speed", 0), "cs_id", "");
    }

    static JsonObject legacyGoodsLists(State s, JsonObject shelf) {
        JsonArray big = new JsonArray(), day = new JsonArray(), optional = new JsonArray();
        for (JsonElement k : shelf.getAsJsonArray("skus")) {
            JsonObject sku = k.getAsJsonObject();
            JsonObject g = legacyGoods(s, shelf, sku);
            if (!perDay(sku)) big.add(g);
            else if (num(sku, "goods_type", 0) == 1) day.add(g);
            else optional.add(g);
        }
        return obj("big_volume", big, "day_volume", day, "optional_day", optional, "offer_goods", new JsonArray());
    }

    static JsonObject legacyPackageItem(State s, JsonObject shelf) {
        JsonArray names = new JsonArray();
        JsonArray countries = new JsonArray();
        for (String n : countryNames(s, shelf)) {
            names.add(n);
            countries.add(obj("country_name", n));
        }
        JsonObject first = shelf.getAsJsonArray("skus").get(0).getAsJsonObject();
        return obj("countries", countries, "goods_group", shelf.get("shelves_id").getAsInt(),
                "goods_id", first.get("sku_id").getAsInt(), "goods_name", str(shelf, "name", ""),
                "goods_type", num(first, "goods_type", 0), "mark_small_logo", smallImage(shelf),
                "price", fmt(lowest(shelf, "price")), "unit", perDay(first) ? "day" : "plan",
                "group_id", shelf.get("shelves_id").getAsInt(), "group_name", str(shelf, "name", ""),
                "group_type", perDay(first) ? 2 : 1, "goods_small_logo", smallImage(shelf), "country_names", names);
    }

    static JsonObject legacyPackageList(State s, String product) {
        JsonArray single = new JsonArray(), multi = new JsonArray();
        for (JsonElement e : shelves(s)) {
            JsonObject sh = e.getAsJsonObject();
            if (!product(sh).equals(product)) continue;
            JsonObject item = legacyPackageItem(s, sh);
            JsonArray names = item.remove("country_names").getAsJsonArray();
            item.add("countries", product.equals("mogos2") ? names : item.get("countries"));
            (sh.getAsJsonArray("coverage").size() > 1 ? multi : single).add(item);
        }
        return obj("single", single, "multinational", multi);
    }

    static JsonObject legacyBanner(State s, String product) {
        JsonArray banners = new JsonArray();
        for (JsonElement e : shelves(s)) {
            JsonObject sh = e.getAsJsonObject();
            if (!product(sh).equals(product)) continue;
            JsonObject sku = sh.getAsJsonArray("skus").get(0).getAsJsonObject();
            banners.add(obj("banner_link", image(sh), "flow_volume", volume(num(sku, "capacity", 0)),
                    "goods_group", sh.get("shelves_id").getAsInt(), "goods_id", sku.get("sku_id").getAsInt(),
                    "goods_volume", volume(num(sku, "capacity", 0)), "price", fmt(dbl(sku, "price", 0)),
                    "slogan", str(sh, "intro", ""), "day", num(sku, "days", 0), "tips", "",
                    "goods_type", num(sku, "goods_type", 0), "goods_name", str(sh, "name", "")));
        }
        JsonArray ads = new JsonArray();
        ads.add(obj("banner", "/static/img/store_ad_" + product + ".png", "link", "/store/main"));
        return obj("goods_banner", banners, "usd_banner", ads);
    }

    /** A boost pack's purchase sheet: the pack is paid from the iPoint balance at once. */
    static JsonObject paidSpeedOrder(State s, Http.Req r, int method) throws ApiError {
        User u = s.requireUser(r);
        JsonObject o = speedOrder(s, r, method);
        payWithIPoints(s, r, u, o);
        return purchaseResult(u, o, method);
    }

    /** The older purchase calls: goods_id is a SKU id, day the days chosen; the order is paid from the iPoint balance. */
    static JsonObject legacyPurchase(State s, Http.Req r, String product, int type) throws ApiError {
        User u = s.requireUser(r);
        JsonObject[] p = requireSku(s, intParam(r, "goods_id", "sku_id"));
        if (!product(p[0]).equals(product) && !(product.equals("mifi") && product(p[0]).equals("mogos1"))) {
            throw bad("e_goods_not_found", "This plan is not sold here");
        }
        int days = clampDays(p[1], r.getInt("day", r.getInt("days", num(p[1], "days", 1))));
        JsonObject o = newOrder(s, u, p[0], p[1], days, 1, r.get("coupon_code"));
        String iccid = r.get("iccid");
        if (iccid != null) o.addProperty("iccid", iccid);
        if (product.equals("mogos2")) {
            o.addProperty("auto_speed", r.getInt("auto_speed", 0));
            o.addProperty("imei", deviceOf(u, "mogos2") == null ? "" : deviceOf(u, "mogos2"));
        }
        payWithIPoints(s, r, u, o);   // the older store's purchases are paid from the iPoint balance at once (its reply says what was paid)
        return purchaseResult(u, o, type);
    }

    static JsonObject speedOrder(State s, Http.Req r, int type) throws ApiError {
        User u = s.requireUser(r);
        JsonObject base = requireOrder(r, u);
        int id = intParam(r, "speed_id", "goods_speed_id");
        JsonObject pack = null;
        for (JsonElement e : store(s).getAsJsonArray("speed_packs")) {
            if (e.getAsJsonObject().get("speed_id").getAsInt() == id) pack = e.getAsJsonObject();
        }
        if (pack == null) throw new ApiError(404, "e_goods_not_found", "This boost pack is not available");
        String sn = orderSn(s);
        double price = dbl(pack, "price", 0);
        long now = s.now();
        JsonObject o = obj("order_sn", sn, "method", num(base, "method", 1), "sub_method", 3, "product", "speed",
                "goods_name", str(pack, "name", ""), "goods_logo_link", "/static/img/boost.png", "goods_logo", "/static/img/boost.png",
                "goods_small_logo", "/static/img/boost_s.png", "speed_name", str(pack, "name", ""),
                "speed_id", id, "base_order_sn", base.get("order_sn").getAsString(), "capacity", num(pack, "capacity", 0),
                "volume", volume(num(pack, "capacity", 0)), "actual_amount", price, "total_amount", price, "currency", "USD",
                "ipoint", ipoints(price), "pay_ipoint", ipoints(price), "order_time", now, "add_time", now,
                "order_status", 0, "pay_status", 0, "payment_method", "", "pay_method", "", "tips", "Awaiting payment",
                "is_cancel", 1, "is_repeat", 0, "is_receipt", 0, "auto_speed", r.getInt("auto_speed", 0),
                "imsi", r.get("imsi", ""), "imsi_operator", r.get("imsi_operator", ""), "speed_list", new JsonArray(),
                "gift_list", new JsonArray(), "pay_attempts", new JsonArray());
        base.getAsJsonArray("speed_list").add(obj("order_sn", sn, "speed_name", str(pack, "name", ""),
                "capacity", num(pack, "capacity", 0), "status", 0, "add_time", now));
        u.orders.add(0, o);
        return o;
    }

    static JsonArray speedPacks(State s) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store(s).getAsJsonArray("speed_packs")) {
            JsonObject p = e.getAsJsonObject();
            int id = p.get("speed_id").getAsInt();
            a.add(obj("capacity", num(p, "capacity", 0), "speed_code", "SP" + id, "speed_des", str(p, "name", ""),
                    "speed_id", id, "goods_speed_id", id, "speed_name", str(p, "name", ""), "speed_price", fmt(dbl(p, "price", 0)),
                    "price", fmt(dbl(p, "price", 0)), "speed_type", 1, "type", 1, "mark_logo", "/static/img/boost.png",
                    "mark_small_logo", "/static/img/boost_s.png", "mb_price", fmt(dbl(p, "price", 0) / Math.max(1, num(p, "capacity", 1)) * 100)));
        }
        return a;
    }

    // ------------------------------------------------------------------ routes

    static void register() {
        // ---------------- catalogue (new store)
        on("v4/store/shelves", (r, s) -> {
            String wanted = r.get("products", "");
            List<String> keys = new ArrayList<>();
            for (String k : wanted.split(",")) if (!k.trim().isEmpty()) keys.add(k.trim());
            String[] all = {"esim", "ivoice", "mifi", "mogos1", "mogos2", "sim_card", "igo"};
            JsonObject out = new JsonObject();
            for (String k : all) {
                if (!keys.isEmpty() && !keys.contains(k)) continue;
                JsonArray list = new JsonArray();
                for (JsonElement e : shelves(s)) {
                    if (product(e.getAsJsonObject()).equals(k)) list.add(shelveItem(s, e.getAsJsonObject()));
                }
                out.add(k, obj("shelves", list, "status", list.size() > 0 ? 2 : 0));   // 2: a section ready to show (StoreMainViewModel.loadShelves)
            }
            return out;
        });
        on("v4/store/recommendation", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store(s).getAsJsonArray("recommendation")) {
                JsonObject rec = e.getAsJsonObject();
                JsonObject sh = shelf(s, rec.get("shelves_id").getAsInt());
                if (sh == null) continue;
                a.add(obj("recommended_reason", str(rec, "reason", ""), "shelves_id", sh.get("shelves_id").getAsInt(),
                        "shelves_imgs", image(sh), "shelves_name", str(sh, "name", ""),
                        "sku_id", sh.getAsJsonArray("skus").get(0).getAsJsonObject().get("sku_id").getAsInt(),
                        "subtitle", str(sh, "intro", ""), "type", recommendType(product(sh))));
            }
            return a;
        });
        on("v4/store/shelves/details", (r, s) -> {
            JsonObject sh = requireShelf(s, intParam(r, "shelves_id"));
            User u = s.currentUser(r);
            JsonArray skus = new JsonArray();
            for (JsonElement k : sh.getAsJsonArray("skus")) skus.add(skuJson(k.getAsJsonObject()));
            JsonArray labels = sh.getAsJsonArray("labels").deepCopy();
            String des = str(sh, "intro", "") + ". Works in " + String.join(", ", countryNames(s, sh)) + ".";
            return obj("coverages", coverages(s, sh), "flow_reference_image", "/static/img/flow_reference.png",
                    "labels", labels, "search_type_id", product(sh).equals("mogos1") ? 6 : product(sh).equals("mogos2") ? 7 : method(product(sh)),   // the plan page's 6 S1, 7 S2
                    "shelves_des", des, "shelves_des_part", str(sh, "intro", ""),
                    "shelves_id", sh.get("shelves_id").getAsInt(), "shelves_imgs", image(sh), "shelves_name", str(sh, "name", ""),
                    "sku_list", skus, "is_tutorial", 0, "source_status", 1, "iso", str(sh, "iso", ""),
                    "number", 0, "relation_shelves_id", product(sh).equals("sim_card") ? 603 : 0,
                    "member_info", obj("member_level_code", "", "member_level_short_name", "", "is_member", 0),
                    "main_card_info", product(sh).equals("sim_card") ? mainCard(u) : null);
        });
        on("v4/store/shelves/related", (r, s) -> {
            JsonObject sh = requireShelf(s, intParam(r, "shelves_id"));
            JsonArray plans = new JsonArray(), igo = new JsonArray();
            for (JsonElement e : shelves(s)) {
                JsonObject o = e.getAsJsonObject();
                if (o == sh) continue;
                if (product(o).equals("igo")) {
                    igo.add(obj("lowest_price", lowest(o, "price"), "shelves_id", o.get("shelves_id").getAsInt(),
                            "shelves_name", str(o, "name", ""), "shelves_small_img", smallImage(o),
                            "underline_price", lowest(o, "underline")));
                } else if (product(o).equals(product(sh))) {
                    plans.add(obj("lowest_price", lowest(o, "price"), "shelves_id", o.get("shelves_id").getAsInt(),
                            "shelves_name", str(o, "name", ""), "shelves_small_img", smallImage(o)));
                }
            }
            // The banner advertises the first other plan of the same kind, as an app link to its detail page.
            String advertised = plans.size() == 0 ? "/store/main" : "appscheme://action.app.example/shelves_details?{\"shelves_id\":"
                    + plans.get(0).getAsJsonObject().get("shelves_id").getAsInt() + ",\"type\":" + recommendType(product(sh)) + "}";
            return obj("available_now", obj("banner_image", "/static/img/available_now.png", "link_path", advertised,
                            "link_type", 1, "title", "Available now"),
                    "available_plan", obj("list", plans, "title", "More plans"), "igo", obj("list", igo, "title", "Travel gear"));
        });
        on("v4/store/igo/details", (r, s) -> {
            JsonObject sh = requireShelf(s, intParam(r, "shelves_id"));
            if (!product(sh).equals("igo")) throw new ApiError(404, "e_goods_not_found", "Not a goods item");
            JsonArray images = new JsonArray();
            images.add(image(sh));
            JsonArray skus = new JsonArray();
            int stock = 0;
            for (JsonElement k : sh.getAsJsonArray("skus")) {
                JsonObject sku = k.getAsJsonObject();
                stock += num(sku, "stock", 0);
                skus.add(obj("images", images.deepCopy(), "sell_price", dbl(sku, "price", 0), "sku_id", sku.get("sku_id").getAsInt(),
                        "specs", sku.getAsJsonArray("specs").deepCopy(), "stock", num(sku, "stock", 0),
                        "underline_price", dbl(sku, "underline", 0)));
            }
            User u = s.currentUser(r);
            int collectId = 0;
            if (u != null) {
                for (JsonObject c : Backend.kind(u, "igo")) {
                    if (num(c, "shelves_id", -1) == sh.get("shelves_id").getAsInt()) collectId = num(c, "collect_id", 0);
                }
            }
            return obj("desc_specs", specs(sh.getAsJsonArray("desc_specs")), "desciption_url",
                    "/static/store/igo_" + sh.get("shelves_id").getAsInt() + ".html", "images", images, "is_show", 1,
                    "labels", sh.getAsJsonArray("labels").deepCopy(), "search_type_id", 6,
                    "shelves_id", sh.get("shelves_id").getAsInt(), "shelves_name", str(sh, "name", ""), "sku_list", skus,
                    "sku_specs", specs(sh.getAsJsonArray("specs")), "stock_status", stock > 0 ? 1 : 0,
                    "warranty_summary", "1-year warranty", "warranty_url", "/static/store/warranty.html",
                    "collect_id", collectId);
        });
        on("v4/store/search-keyword", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store(s).getAsJsonArray("search_keywords")) {
                JsonObject k = e.getAsJsonObject();
                a.add(obj("keyword", str(k, "keyword", ""), "top", num(k, "top", 0), "start_time", 0, "end_time", 2145916800L));
            }
            return a;
        });
        on("v4/store/search", (r, s) -> {
            String kw = r.get("keyword", "").trim();
            JsonArray esim = new JsonArray(), ivoice = new JsonArray(), mifi = new JsonArray(), mogos = new JsonArray(),
                    igo = new JsonArray();
            for (JsonElement e : shelves(s)) {
                JsonObject sh = e.getAsJsonObject();
                if (!matches(s, sh, kw)) continue;
                int id = sh.get("shelves_id").getAsInt();
                switch (product(sh)) {
                    case "esim": {
                        JsonObject c = s.country(str(sh, "iso", ""));
                        esim.add(obj("esim", obj("banner_image", image(sh), "esim_id", num(sh, "esim_id", id),
                                        "esim_name", str(sh, "name", ""), "supplier_code", "local"), "group_id", id, "group_type", 1,
                                "name", str(sh, "name", ""), "national_flag_logo", c == null ? "" : Backend.flag(c),
                                "price", (int) Math.round(lowest(sh, "price")), "product_id", id));
                        break;
                    }
                    case "ivoice": {
                        JsonArray t = new JsonArray();
                        for (JsonElement x : types(s, sh)) t.add(x.getAsJsonObject().get("type_name").getAsString());
                        ivoice.add(obj("lowest_price", fmt(lowest(sh, "price")), "shelves_id", id, "shelves_name", str(sh, "name", ""),
                                "shelves_small_img", smallImage(sh), "types", t));
                        break;
                    }
                    case "igo":
                        igo.add(obj("shelves_id", id, "shelves_name", str(sh, "name", ""), "shelves_small_img", smallImage(sh),
                                "lowest_price", lowest(sh, "price"), "underline_price", lowest(sh, "underline")));
                        break;
                    case "sim_card":
                        mogos.add(obj("shelves_id", id, "shelves_name", str(sh, "name", ""), "shelves_small_img", smallImage(sh)));
                        break;
                    default:
                        mifi.add(obj("shelves_id", id, "shelves_name", str(sh, "name", ""), "shelves_small_img", smallImage(sh)));
                }
            }
            User u = s.currentUser(r);
            return obj("device_status", u != null && !u.devices.isEmpty() ? 1 : 0, "search_result",
                    obj("esim", esim, "ivoice", ivoice, "mifi", mifi, "mogos", mogos, "igo", igo));
        });
        on("v4/store/countries", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.countries()) {
                JsonObject c = e.getAsJsonObject();
                JsonArray prov = new JsonArray();
                for (JsonElement y : c.getAsJsonArray("cities")) prov.add(y.getAsJsonObject().get("name").getAsString());
                a.add(obj("area_code", c.get("code").getAsString(), "area_id", c.get("area_id").getAsInt(),
                        "country_id", c.get("area_id").getAsInt(), "country_name", c.get("name").getAsString(),
                        "iso_code", c.get("iso").getAsString(), "logo", Backend.flag(c), "provinces", prov));
            }
            return a;
        });
        on("v4/common/click-link", (r, s) -> {
            String type = r.get("type", "");
            if (type.equals("purchase_mifi")) return obj("link_path", "/store/mogos2", "link_type", 1);
            return obj("link_path", "/store/main", "link_type", 1);
        });
        on("v4/store/recommend-packages", (r, s) -> {
            // packages of the same product as the order or device named, cheapest first
            String product = "sim_card";
            User u = s.currentUser(r);
            if (u != null) {
                JsonObject o = findOrder(u, r.get("order_sn"));
                if (o != null && o.has("product")) product = str(o, "product", product);
            }
            int type = r.getInt("type", r.getInt("device_type", 0));
            if (type == 3 || type == 6) product = "mogos1";                // 6: the S1 detail page's recommendations
            else if (type == 5 || type == 4) product = "mogos2";
            JsonArray a = new JsonArray();
            for (JsonElement e : shelves(s)) {
                if (product(e.getAsJsonObject()).equals(product)) a.add(shelveItem(s, e.getAsJsonObject()));
            }
            return a;
        });

        // ---------------- vouchers and coupons
        on("v4/store/coupons", (r, s) -> {
            User u = s.currentUser(r);
            String product = null;
            JsonObject sh = shelf(s, r.getInt("shelves_id", -1));
            if (sh != null) product = product(sh);
            JsonArray a = new JsonArray();
            for (JsonElement e : store(s).getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (product != null && !couponFits(v, product)) continue;
                boolean got = false;
                if (u != null) {
                    for (JsonObject c : u.coupons) if (num(c, "coupon_id", -1) == v.get("coupon_id").getAsInt()) got = true;
                }
                boolean amount = couponType(v).equals("amount");
                a.add(obj("action", obj("action_json", obj("amount", num(v, "amount", 0) * 100, "currency_type", "USD",
                                "percentage", num(v, "percentage", 0)), "type", amount ? "order_fixed_discount" : "product_percentage_discount"),
                        "active_id", num(v, "active_id", 0),
                        "condition", obj("condition_json", obj("amount", num(v, "condition", 0), "currency_type", "USD"), "type", "amount"),
                        "coupon_id", v.get("coupon_id").getAsInt(), "coupon_img", "/static/img/coupon.png",
                        "goods_categories", v.getAsJsonArray("categories").deepCopy(), "name", str(v, "name", ""),
                        "start_date", 0, "end_date", 2145916800L, "promotion_id", num(v, "promotion_id", 0),
                        "receive_status", got ? 0 : 1, "style", style()));   // the app: 1 still to collect, 0 collected
            }
            return a;
        });
        on("v4/coupons/receive", (r, s) -> {
            User u = s.requireUser(r);
            int id = intParam(r, "coupon_id");
            for (JsonElement e : store(s).getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("coupon_id").getAsInt() != id) continue;
                for (JsonObject c : u.coupons) {
                    if (num(c, "coupon_id", -1) == id) throw bad("e_coupon_received", "You have already claimed this voucher");
                }
                JsonObject mine = v.deepCopy();
                String code = ("V" + id + "-" + s.hex(3)).toUpperCase(Locale.ROOT);
                mine.addProperty("coupon_code", code);
                mine.addProperty("add_time", s.now());
                mine.addProperty("start_date", s.now());
                mine.addProperty("end_date", s.now() + 30L * 86400);
                mine.addProperty("status", 0);
                u.coupons.add(mine);
                return obj("coupon_code", code);
            }
            throw new ApiError(404, "e_coupon_invalid", "This voucher is no longer available");
        });
        on("v4/store/coupons/available", (r, s) -> {
            User u = s.requireUser(r);
            JsonArray items;
            try {
                items = JsonParser.parseString(r.get("sku_list", "[]")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw bad("e_params_error", "sku_list must be a JSON list");
            }
            double total = 0;
            String product = null;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject[] p = sku(s, num(it, "sku_id", -1));
                if (p == null) continue;
                product = product(p[0]);
                total += price(p[1], Math.max(1, num(it, "days", num(p[1], "days", 1))), Math.max(1, num(it, "num", 1)));
            }
            JsonArray ok = new JsonArray(), no = new JsonArray();
            for (JsonObject c : u.coupons) {
                if (num(c, "status", 0) != 0) continue;
                double d = discount(c, product, total);
                (d >= 0 ? ok : no).add(couponInfo(c, d));
            }
            return obj("available", ok, "unavailable", no);
        });
        on("v3/users/shopCoupon", (r, s) -> {
            User u = s.requireUser(r);
            JsonArray a = new JsonArray();
            for (JsonObject c : u.coupons) {
                boolean amount = couponType(c).equals("amount");
                a.add(obj("algorithm_value", obj("full", dbl(c, "condition", 0), "money", amount ? dbl(c, "amount", 0) : null,
                                "discount", amount ? null : (int) dbl(c, "percentage", dbl(c, "discount", 0))),
                        "coupon_code", str(c, "coupon_code", ""), "coupon_name", couponName(c), "name", couponName(c),
                        "offer_type", amount ? (dbl(c, "condition", 0) > 0 ? 1 : 2) : 3, "currency", "USD",
                        "availability", num(c, "status", 0) == 0 ? 1 : 0, "coupon_id", num(c, "coupon_id", 0),
                        "expired_time", num(c, "end_date", 0), "start_time", num(c, "start_date", 0),
                        "explain", couponName(c), "status", num(c, "status", 0)));
            }
            return obj("coupon", a);
        });
        on("v4/store/freight/calculate", (r, s) -> {
            JsonObject sh = requireShelf(s, intParam(r, "shelves_id"));
            String iso = r.get("iso_code", "");
            if (iso.isEmpty() && r.get("country_id") != null) {
                int cid = r.getInt("country_id", -1);
                for (JsonElement e : s.countries()) {
                    if (e.getAsJsonObject().get("area_id").getAsInt() == cid) iso = e.getAsJsonObject().get("iso").getAsString();
                }
            }
            if (iso.isEmpty()) throw bad("e_params_error", "Choose the country to ship to");
            return obj("freight", fmt(freight(s, sh, iso, r.getDouble("total_amount", 0), 1)));
        });

        // ---------------- shipping addresses
        on("v4/user/shipping-address", (r, s) -> arr(s.requireUser(r).list("addresses")));
        on("v4/user/shipping-address/default", (r, s) -> {
            JsonObject a = defaultAddress(s.requireUser(r));
            return a == null ? null : a.deepCopy();   // no data: the checkout then shows its "add an address" row
        });
        on("v4/store/shipping-address", (r, s) -> {
            User u = s.requireUser(r);
            String consignee = required(r, "consignee", "Recipient");
            String iso = required(r, "iso_code", "Country");
            String address = required(r, "address", "Address");
            String mobile = required(r, "mobile", "Phone number");
            JsonObject c = s.country(iso);
            if (c == null) throw bad("e_params_error", "We don't ship to this country");
            String email = r.get("email", "");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("e_email_format", "Invalid e-mail address");
            int id = r.getInt("address_id", 0);
            JsonObject a = id > 0 ? addressOf(u, id) : null;
            if (id > 0 && a == null) throw new ApiError(404, "e_not_found", "Address not found");
            if (a == null) {
                a = obj("address_id", s.nextId("address", 1));
                u.list("addresses").add(a);
            }
            boolean def = "1".equals(r.get("is_default")) || u.list("addresses").size() == 1;
            if (def) for (JsonObject x : u.list("addresses")) x.addProperty("is_default", 0);
            a.addProperty("consignee", consignee);
            a.addProperty("iso_code", c.get("iso").getAsString());
            a.addProperty("country_id", c.get("area_id").getAsInt());
            a.addProperty("country_name", c.get("name").getAsString());
            a.addProperty("province", r.get("province", ""));
            a.addProperty("city", r.get("city", ""));
            a.addProperty("address", address);
            a.addProperty("house_code", r.get("house_code", ""));
            a.addProperty("zipcode", r.get("zipcode", ""));
            a.addProperty("area_code", r.get("area_code", c.get("code").getAsString()));
            a.addProperty("mobile", mobile);
            a.addProperty("email", email);
            a.addProperty("is_default", def ? 1 : num(a, "is_default", 0));
            return obj("address_id", a.get("address_id").getAsInt());
        });
        on("v4/store/shipping-address/delete", (r, s) -> {
            User u = s.requireUser(r);
            String v = r.get("address_id", r.get(" address_id", ""));
            int id;
            try {
                id = (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw bad("e_params_error", "address_id is required");
            }
            JsonObject a = addressOf(u, id);
            if (a == null) throw new ApiError(404, "e_not_found", "Address not found");
            u.list("addresses").remove(a);
            if (num(a, "is_default", 0) == 1 && !u.list("addresses").isEmpty()) {
                u.list("addresses").get(0).addProperty("is_default", 1);
            }
            return new JsonPrimitive("deleted");
        });

        // ---------------- payment methods
        on("v4/store/payment-methods", (r, s) -> {
            User u = s.requireUser(r);
            return obj("list", paymentMethods(s), "saved", arr(u.paymentMethods));
        });
        on("v4/store/payment-methods/last", (r, s) -> {
            User u = s.requireUser(r);
            String last = u.props.has("last_payment") ? u.props.get("last_payment").getAsString() : "IPOINT";
            for (JsonElement e : paymentMethods(s)) {
                if (e.getAsJsonObject().get("payment_code").getAsString().equals(last)) return e;
            }
            return paymentMethods(s).get(0);
        });

        // ---------------- purchases (new store)
        on("v4/store/mogos/check-order", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "sku_id"));
            int days = clampDays(p[1], r.getInt("days", num(p[1], "days", 1)));
            JsonObject card = shelf(s, 603);
            JsonObject cardSku = card.getAsJsonArray("skus").get(0).getAsJsonObject();
            JsonObject main = mainCard(u);
            boolean needCard = main == null || r.getInt("buy_new_card", 0) == 1;
            JsonObject addr = defaultAddress(u);
            JsonArray unavailable = new JsonArray();
            return obj("card_shelves", obj("is_bind", main == null ? 0 : 1, "sell_price", needCard ? dbl(cardSku, "price", 0) : 0,
                            "shelves_id", 603, "shelves_imgs", image(card), "shelves_name", str(card, "name", ""),
                            "sku_id", cardSku.get("sku_id").getAsInt(), "support_bind", 1, "underline_price", dbl(cardSku, "underline", 0),
                            "valid_days", num(cardSku, "valid_days", 365)),
                    "default_address", addr == null ? new JsonObject() : addr.deepCopy(),
                    "main_card_info", main == null ? new JsonObject() : main,
                    "package_shelves", obj("capacity", Integer.toString(num(p[1], "capacity", 0)), "days", Integer.toString(days),
                            "flow_type", Integer.toString(num(p[1], "flow_type", 0)), "gift_ivoice", num(p[1], "gift_ivoice", 0),
                            "goods_type", Integer.toString(num(p[1], "goods_type", 0)), "sell_price", price(p[1], days, 1),
                            "vip_price", price(p[1], days, 1), "maximum_discount", 0, "shelves_id", p[0].get("shelves_id").getAsInt(),
                            "shelves_imgs", image(p[0]), "shelves_name", str(p[0], "name", ""), "sku_id", p[1].get("sku_id").getAsInt(),
                            "underline_price", money(dbl(p[1], "underline", 0) * (perDay(p[1]) ? days : 1))),
                    "payment_method", paymentMethods(s).get(0), "status", main == null ? 1 : 2,
                    "unavailable_iccids", unavailable,
                    "member_info", obj("member_level_code", "", "member_level_short_name", "", "is_member", 0));
        });
        on("v4/store/mogos/purchase", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "sku_id"));
            if (!product(p[0]).equals("sim_card")) throw bad("e_goods_not_found", "This plan is not for the MOGO S card");
            int days = clampDays(p[1], r.getInt("days", num(p[1], "days", 1)));
            JsonObject o = newOrder(s, u, p[0], p[1], days, 1, r.get("coupon_code"));
            JsonObject main = mainCard(u);
            String iccid = main == null ? "" : main.get("iccid").getAsString();
            JsonArray cards = new JsonArray();
            try {
                JsonElement cl = JsonParser.parseString(r.get("card_list", "[]"));
                if (cl.isJsonArray()) cards = cl.getAsJsonArray();
            } catch (RuntimeException ignore) {
                // not a list: no extra cards
            }
            if (cards.size() > 0 && cards.get(0).isJsonPrimitive()) iccid = cards.get(0).getAsString();
            o.addProperty("iccid", iccid);
            JsonArray items = new JsonArray();
            items.add(obj("capacity", num(o, "capacity", 0), "days", days, "end_time", 0, "flow_type", num(o, "volume_type", 0),
                    "goods_logo_link", image(p[0]), "goods_name", str(p[0], "name", ""), "goods_type", num(o, "goods_type", 0),
                    "iccid", iccid, "order_sn", o.get("order_sn").getAsString(), "shelves_imgs", image(p[0]),
                    "shelves_name", str(p[0], "name", ""), "sub_method", 1, "tips", "Awaiting payment", "imei", "", "speed_type", 0));
            return obj("items", items, "pay_ipoint", num(o, "pay_ipoint", 0), "total_amount", dbl(o, "actual_amount", 0),
                    "user_ipoint", u.ipoints, "braintree_token", "", "verify_url", "");
        });
        on("v4/store/mogos1/purchase", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "sku_id"));
            if (!product(p[0]).equals("mogos1")) throw bad("e_goods_not_found", "This plan is not for the MOGO S1");
            int days = clampDays(p[1], r.getInt("days", num(p[1], "days", 1)));
            JsonObject o = newOrder(s, u, p[0], p[1], days, 1, r.get("coupon_code"));
            String imei = deviceOf(u, "mogos1");
            o.addProperty("imei", imei == null ? "" : imei);
            return miFiResult(u, o, imei == null ? "" : imei);
        });
        on("v4/store/mogos2/purchase", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "sku_id"));
            if (!product(p[0]).equals("mogos2")) throw bad("e_goods_not_found", "This plan is not for the MOGO S2");
            int days = clampDays(p[1], r.getInt("days", num(p[1], "days", 1)));
            JsonObject o = newOrder(s, u, p[0], p[1], days, 1, r.get("coupon_code"));
            String imei = deviceOf(u, "mogos2");
            o.addProperty("imei", imei == null ? "" : imei);
            o.addProperty("goods_speed_id", r.getInt("goods_speed_id", 0));
            return miFiResult(u, o, imei == null ? "" : imei);
        });
        on("v4/store/ivoice/purchase", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "sku_id"));
            if (!product(p[0]).equals("ivoice")) throw bad("e_goods_not_found", "This is not an iVoice plan");
            String number = IVoiceApi.reserve(s, u, p[0], r.get("virtual_number", ""));
            JsonObject o = newOrder(s, u, p[0], p[1], num(p[1], "days", 30), 1, r.get("coupon_code"));
            o.addProperty("virtual_number", number);
            o.addProperty("iso_code", str(p[0], "iso", ""));
            o.addProperty("duration_text", str(p[1], "duration_month", "1") + " month(s)");
            o.addProperty("type_text", r.getInt("type", 0) == 1 ? "Renewal" : "New number");
            o.addProperty("large_picture", image(p[0]));
            o.addProperty("small_picture", smallImage(p[0]));
            payWithIPoints(s, r, u, o);   // an iVoice plan is bought with the iPoint balance
            return obj("order", obj("duration_month", str(p[1], "duration_month", "1"), "order_sn", o.get("order_sn").getAsString(),
                            "shelves_imgs", image(p[0]), "shelves_name", str(p[0], "name", ""), "virtual_number", number,
                            "virtual_number_type", num(p[1], "virtual_number_type", 1), "iso", str(p[0], "iso", "")),
                    "pay_ipoint", num(o, "pay_ipoint", 0), "show_tutorial", 0, "total_amount", dbl(o, "actual_amount", 0),
                    "tutorial_video", "", "user_ipoint", u.ipoints);
        });
        on("v4/store/igo/purchase", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "sku_id"));
            if (!product(p[0]).equals("igo")) throw bad("e_goods_not_found", "This is not a goods item");
            int n = Math.max(1, r.getInt("num", 1));
            if (num(p[1], "stock", 0) < n) throw bad("e_stock_insufficient", "Not enough in stock");
            JsonObject addr = addressOf(u, r.getInt("address_id", -1));
            if (addr == null) throw bad("e_address_required", "Choose a shipping address");
            JsonObject o = newOrder(s, u, p[0], p[1], 0, n, r.get("coupon_code"));
            double post = freight(s, p[0], str(addr, "iso_code", ""), dbl(o, "actual_amount", 0), n);
            double total = money(dbl(o, "actual_amount", 0) + post);
            o.addProperty("freight", post);
            o.addProperty("actual_amount", total);
            o.addProperty("total_amount", total);
            o.addProperty("ipoint", ipoints(total));
            o.addProperty("pay_ipoint", ipoints(total));
            o.add("address", addr.deepCopy());
            o.add("specs", p[1].getAsJsonArray("specs").deepCopy());
            o.addProperty("payment_code", r.get("payment_code", ""));
            p[1].addProperty("stock", num(p[1], "stock", 0) - n); // held for the order
            JsonObject offer = num(o, "discount_amount", 0) > 0 || dbl(o, "discount_amount", 0) > 0
                    ? obj("offer_amount", dbl(o, "discount_amount", 0), "offer_desc", "Coupon") : null;
            return obj("amount", total, "braintree_token", "", "offer", offer, "order_sn", o.get("order_sn").getAsString(),
                    "payment_method", paymentMethods(s), "saved_payment_method", arr(u.paymentMethods), "verify_url", "",
                    "tutorial_video", "", "payment_code", r.get("payment_code", ""));
        });
        on("v4/order/igo", (r, s) -> {
            JsonObject o = requireOrder(r, s.requireUser(r));
            JsonObject out = o.deepCopy();
            out.remove("pay_attempts");
            return out;
        });
        on("v4/order/mogos-card", (r, s) -> {
            JsonObject o = requireOrder(r, s.requireUser(r));
            JsonObject sh = shelf(s, num(o, "shelves_id", 0));
            JsonObject shelfJson = obj("capacity", str(o, "volume", ""), "days", num(o, "days", 0), "flow_type", str(o, "flow_type", ""),
                    "gift_ivoice", 0, "goods_type", Integer.toString(num(o, "goods_type", 0)), "shelves_id", num(o, "shelves_id", 0),
                    "shelves_imgs", str(o, "shelves_imgs", ""), "shelves_name", str(o, "shelves_name", ""),
                    "shelves_small_img", sh == null ? "" : smallImage(sh), "sku_id", num(o, "sku_id", 0));
            JsonArray deductions = new JsonArray();
            if (dbl(o, "discount_amount", 0) > 0) deductions.add(obj("name", "Coupon", "price", dbl(o, "discount_amount", 0), "type", 1));
            return obj("actual_amount", fmt(dbl(o, "actual_amount", 0)), "card_order_info", JsonNull.INSTANCE, "currency", "USD",
                    "currency_type", "USD", "deduction_amount", deductions, "is_receipt", 0, "order_customer", JsonNull.INSTANCE,
                    "order_express", JsonNull.INSTANCE, "order_sn", o.get("order_sn").getAsString(),
                    "package_order_info", obj("goods_id", num(o, "sku_id", 0), "num", 1, "price", dbl(o, "amount", 0), "shelf", shelfJson),
                    "payment_method", str(o, "payment_method", ""), "status", num(o, "pay_status", 0));
        });

        // ---------------- eSIM
        on("v4/store/esim/packages", (r, s) -> {
            JsonArray list = new JsonArray();
            int sort = 1;
            for (JsonElement e : shelves(s)) {
                JsonObject sh = e.getAsJsonObject();
                if (!product(sh).equals("esim")) continue;
                int id = sh.get("shelves_id").getAsInt();
                JsonObject c = s.country(str(sh, "iso", ""));
                JsonArray areas = new JsonArray();
                for (JsonElement t : sh.getAsJsonArray("types")) areas.add(obj("area_id", t.getAsInt(), "sort", sort++));
                list.add(obj("area_list", areas, "esim", obj("banner_image", image(sh), "esim_id", num(sh, "esim_id", id),
                                "esim_name", str(sh, "name", ""), "supplier_code", "local"), "group_id", id, "group_type", 1,
                        "name", str(sh, "name", ""), "national_flag_logo", c == null ? "" : Backend.flag(c),
                        "price", lowest(sh, "price"), "product_id", id));
            }
            return obj("package_list", list, "user_esim_data", obj("esim_list", new JsonArray(), "status", 0));
        });
        on("v4/esim/package/details", (r, s) -> {
            int id = r.getInt("group_id", r.getInt("product_id", -1));
            JsonObject sh = requireShelf(s, id);
            if (!product(sh).equals("esim")) throw new ApiError(404, "e_goods_not_found", "Not an eSIM plan");
            return esimDetail(s, sh);
        });
        on("v4/esim/discount-info", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "package_id"));
            double price = price(p[1], num(p[1], "days", 1), 1);
            String code = r.get("discount_code", "");
            double off = 0;
            if (!code.isEmpty()) {
                JsonObject c = findCoupon(u, code);
                off = c == null ? -1 : discount(c, "esim", price);
                if (off < 0) throw bad("e_coupon_unavailable", "This code can't be used for this plan");
            }
            return obj("original_amount", price, "price", money(price - off), "promo_discount_amount", off, "vip_discount_amount", 0);
        });
        Backend.Handler esimOrder = (r, s) -> {
            User u = s.requireUser(r);
            JsonObject[] p = requireSku(s, intParam(r, "package_id"));
            if (!product(p[0]).equals("esim")) throw bad("e_goods_not_found", "Not an eSIM plan");
            JsonObject o = newOrder(s, u, p[0], p[1], num(p[1], "days", 0), 1, r.get("discount_code"));
            if (r.get("iccid") != null) o.addProperty("iccid", r.get("iccid"));
            return o;
        };
        on("v4/esim/purchase", (r, s) -> {
            JsonObject o = esimOrder.handle(r, s).getAsJsonObject();
            JsonObject sh = shelf(s, num(o, "shelves_id", 0));
            JsonObject[] p = sku(s, num(o, "sku_id", 0));
            User u = s.requireUser(r);
            cancel(u, o);   // the checkout's price preview: the order is placed by v4/esim/package/order when it pays
            u.orders.remove(o);
            JsonArray methods = new JsonArray();
            for (JsonElement e : paymentMethods(s)) methods.add(e);
            return obj("braintree_token", "", "esim_info", obj("countries_img", "", "countries_url", "",
                            "duration", num(o, "days", 0), "esim_big_img", image(sh), "esim_id", num(sh, "esim_id", 0),
                            "esim_name", str(sh, "name", ""), "esim_small_img", smallImage(sh),
                            "highlights_des", str(o, "volume", "") + " / " + num(o, "days", 0) + " days",
                            "original_price", dbl(p[1], "underline", 0), "price", dbl(o, "amount", 0), "supplier_code", "local"),
                    "order_sn", o.get("order_sn").getAsString(),
                    "package_info", obj("capacity", num(o, "capacity", 0), "expiration_time", 0, "flow_type", str(o, "flow_type", ""),
                            "name", str(o, "goods_name", ""), "package_id", num(o, "sku_id", 0), "price", dbl(o, "amount", 0)),
                    "payment_method", methods, "price", dbl(o, "actual_amount", 0), "vip_discount", 0,
                    "original_amount", dbl(o, "amount", 0), "coupon_discount_amount", dbl(o, "discount_amount", 0),
                    "promo_discount_amount", 0, "vip_discount_amount", 0, "user_id", (int) u.id, "verify_url", "");
        });
        on("v4/esim/package/order", (r, s) -> {
            JsonObject o = esimOrder.handle(r, s).getAsJsonObject();
            return obj("order_sn", o.get("order_sn").getAsString(), "braintree_token", "", "verify_url", "");
        });
        on("v4/esim/order-details", (r, s) -> esimOrderDetail(s, requireOrder(r, s.requireUser(r))));
        on("v4/esim/check/pay/status", (r, s) -> obj("status", num(requireOrder(r, s.requireUser(r)), "pay_status", 0)));
        Backend.Handler unpaidOnly = (r, s) -> {
            JsonObject o = requireOrder(r, s.requireUser(r));
            if (num(o, "pay_status", 0) == 0) throw bad("e_order_unpaid", "The order has not been paid");
            return new JsonPrimitive("ok");
        };
        on("v4/esim/package/activate", unpaidOnly);
        on("v4/esim/sync-status", unpaidOnly);

        // ---------------- pay steps: iPoint pays from the balance; the outside payments are never paid
        for (String[] p : new String[][]{{"v4/pay/ipoint", "IPOINT"}, {"v4/pay/paypal", "PAYPAL"}, {"v4/pay/fenvetix", "FENVETIX"},
                {"v4/pay/wechat", "WECHAT"}, {"v4/pay/alipay", "ALIPAY"}, {"v4/pay/braintree", "VISA/MASTER"},
                {"v4/pay/unionpay", "UNIONPAY"}, {"v4/pay/ktc", "KTC"}, {"v3/pay/ktc", "KTC"}, {"v4/esim/pay", "ESIM"},
                {"v4/esim/package/order-pay", "ESIM"}}) {
            String channel = p[1];
            on(p[0], (r, s) -> {
                User u = s.requireUser(r);
                if (channel.equals("IPOINT") || channel.equals("ESIM") && "IPOINT".equals(r.get("payment_code"))) {
                    JsonObject o = requireOrder(r, u);
                    payWithIPoints(s, r, u, o);
                    if (channel.equals("ESIM")) return esimOrderDetail(s, o);   // the eSIM and package the success page shows
                    return obj("order_sn", o.get("order_sn").getAsString(), "pay_status", 1, "user_ipoint", u.ipoints);
                }
                String code = r.get("payment_code");
                u.props.addProperty("last_payment", code != null && !code.isEmpty() ? code : channel.equals("ESIM") ? "VISA/MASTER" : channel);
                throw notPaid(s, r, code != null && !code.isEmpty() ? code : channel);
            });
        }
        on("v4/pay/pay-info", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = requireOrder(r, u);
            return obj("currency_type", "USD", "order_sn", o.get("order_sn").getAsString(), "pay_points", num(o, "pay_ipoint", 0),
                    "user_ipoint", u.ipoints, "pay_status", num(o, "pay_status", 0), "pay_time", o.has("pay_time") ? num(o, "pay_time", 0) : null,
                    "points", num(o, "points", 0), "recharge_amount", dbl(o, "amount", 0), "recharge_discount", null,
                    "pay_amount", dbl(o, "actual_amount", 0));
        });
        on("v3/pay/braintreeToken", (r, s) -> {
            s.requireUser(r);
            throw bad("e_pay_unavailable", "Card payments are not available");
        });
        on("v3/pay/addCustom", (r, s) -> {
            s.requireUser(r);
            throw bad("e_pay_unavailable", "Cards can't be saved: card payments are not available");
        });

        // ---------------- top-up
        on("v4/topup/list", (r, s) -> {
            JsonObject t = store(s).getAsJsonObject("topup");
            JsonArray list = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                list.add(obj("ipoint", num(x, "ipoint", 0), "price", dbl(x, "price", 0),
                        "actual_price", dbl(x, "actual_price", dbl(x, "price", 0)),
                        "offer_title", str(x, "offer_title", null), "offer_description", new JsonArray(), "first_offer", new JsonArray()));
            }
            return obj("ipoint_list", list, "notice", str(t, "notice", ""), "notice_fill", "", "refund", str(t, "refund", ""),
                    "refund_fill", "");
        });
        on("v4/topup/order", (r, s) -> {
            User u = s.requireUser(r);
            int ip = intParam(r, "ipoint");
            JsonObject item = null;
            for (JsonElement e : store(s).getAsJsonObject("topup").getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("ipoint").getAsInt() == ip) item = e.getAsJsonObject();
            }
            if (item == null) throw bad("e_params_error", "Choose one of the listed amounts");
            double price = dbl(item, "price", 0), pay = dbl(item, "actual_price", price);
            String sn = String.format(Locale.ROOT, "T%d%04d", s.now(), s.nextId("order", 1));
            long now = s.now();
            JsonObject o = obj("order_sn", sn, "method", 0, "sub_method", 0, "product", "topup",
                    "goods_name", ip + " iPoint", "goods_logo_link", "/static/img/ipoint.png", "points", ip,
                    "amount", price, "discount_amount", money(price - pay), "actual_amount", pay, "total_amount", pay,
                    "currency", "USD", "ipoint", 0, "pay_ipoint", 0, "order_time", now, "add_time", now,
                    "order_status", 1, "pay_status", 0, "payment_method", "", "is_cancel", 1, "pay_attempts", new JsonArray(),
                    "speed_list", new JsonArray(), "gift_list", new JsonArray());
            u.list("topups").add(0, o);
            u.orders.add(0, o);
            JsonObject offer = pay < price ? obj("offer_amount", money(price - pay), "offer_desc", str(item, "offer_title", "")) : null;
            return obj("amount", pay, "braintree_token", "", "offer", offer, "order_sn", sn, "payment_method", paymentMethods(s),
                    "saved_payment_method", arr(u.paymentMethods), "verify_url", "", "tutorial_video", "", "payment_code", "");
        });
        on("v3/topup/card", (r, s) -> {
            User u = s.requireUser(r);
            String number = required(r, "card_number", "Card number").replaceAll("\\s", "");
            JsonObject card = null;
            for (JsonElement e : store(s).getAsJsonArray("topup_cards")) {
                if (e.getAsJsonObject().get("card_number").getAsString().equals(number)) card = e.getAsJsonObject();
            }
            if (card == null) throw bad("e_card_invalid", "This card number is not valid");
            boolean used = false;
            for (JsonObject x : s.shared("topup_cards_used")) if (x.get("card_number").getAsString().equals(number)) used = true;
            if (r.method.equals("GET")) {
                if (used) throw bad("e_card_used", "This card has already been used");
                return obj("card_number", number, "expired_date", num(card, "expired_date", 0), "ipoint", num(card, "ipoint", 0));
            }
            if (used) throw bad("e_card_used", "This card has already been used");
            if (!required(r, "card_code", "Card code").equals(card.get("card_code").getAsString())) {
                throw bad("e_card_code", "The card code is incorrect");
            }
            if (num(card, "expired_date", 0) < s.now()) throw bad("e_card_expired", "This card has expired");
            int ip = num(card, "ipoint", 0);
            s.shared("topup_cards_used").add(obj("card_number", number, "user_id", u.id, "time", s.now()));
            u.ipoints += ip;
            s.addIPointRecord(u, ip, 1, 1, "Top-up card", number.substring(number.length() - 4), null);
            return obj("add_ipoint", Integer.toString(ip), "total_ipoint", Integer.toString(u.ipoints));   // the keys CardTopUpViewModel.topUp reads
        });

        // ---------------- older per-product store pages
        on("v3/goods/mogos-package", (r, s) -> {
            JsonObject o = legacyPackageList(s, "sim_card");
            JsonObject card = shelf(s, 603);
            o.add("card", obj("bubble_value", "New", "goods_name", str(card, "name", ""), "goods_tag", "", "image", image(card),
                    "product_id", 603));
            return o;
        });
        on("v3/goods/mifi-package", (r, s) -> legacyPackageList(s, "mogos1"));
        on("v3/goods/mogos2-package", (r, s) -> {
            JsonObject o = legacyPackageList(s, "mogos2");
            JsonArray a = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("single")) a.add(e);
            for (JsonElement e : o.getAsJsonArray("multinational")) a.add(e);
            return a;
        });
        on("v3/goods/mogos-banner", (r, s) -> legacyBanner(s, "sim_card"));
        on("v3/goods/mifi-banner", (r, s) -> legacyBanner(s, "mogos1"));
        on("v3/goods/mogos2-banner", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : shelves(s)) {
                JsonObject sh = e.getAsJsonObject();
                if (!product(sh).equals("mogos2")) continue;
                JsonObject sku = sh.getAsJsonArray("skus").get(0).getAsJsonObject();
                a.add(obj("goods_id", sku.get("sku_id").getAsInt(), "goods_logo", image(sh), "goods_name_format", str(sh, "name", ""),
                        "group_id", sh.get("shelves_id").getAsInt(), "tips", "", "slogan", str(sh, "intro", "")));
            }
            return a;
        });
        Backend.Handler legacyDetail = (r, s) -> {
            JsonObject sh = requireShelf(s, intParam(r, "goods_group", "group_id", "goods_id"));
            User u = s.currentUser(r);
            long collect = 0;
            if (u != null) {
                for (JsonObject c : u.collections) {
                    if (num(c, "goods_group", -1) == sh.get("shelves_id").getAsInt()) collect = num(c, "collect_id", 0);
                }
            }
            return obj("goods_list", legacyGoodsLists(s, sh), "is_tutorial", 0, "is_collection", collect > 0 ? 1 : 0,
                    "collect_id", collect);
        };
        on("v3/goods/mogos-detail", legacyDetail);
        on("v3/goods/mifi-detail", legacyDetail);
        on("v3/goods/mogos2-detail", (r, s) -> {
            JsonObject sh = requireShelf(s, intParam(r, "group_id", "goods_group"));
            JsonArray goods = new JsonArray();
            for (JsonElement k : sh.getAsJsonArray("skus")) {
                JsonObject g = legacyGoods(s, sh, k.getAsJsonObject());
                g.addProperty("goods_details", String.join("; ", countryNames(s, sh)));
                goods.add(g);
            }
            JsonArray countries = new JsonArray();
            for (JsonElement e : coverages(s, sh)) {   // the page groups them by continent
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.addProperty("area_id", continent(s, str(k, "iso_code", "")));
                countries.add(k);
            }
            JsonObject c = s.country(str(sh, "iso", ""));
            return obj("apn_link", "/static/store/apn.html", "collect_id", 0, "countries", countries, "goods_list", goods,
                    "goods_logo", image(sh), "goods_small_logo", smallImage(sh), "national_flag_logo", c == null ? "" : Backend.flag(c),
                    "group_id", sh.get("shelves_id").getAsInt(), "group_name", str(sh, "name", ""),
                    "group_type", perDay(sh.getAsJsonArray("skus").get(0).getAsJsonObject()) ? 2 : 1, "is_collection", 0,
                    "is_tutorial", 0);
        });
        on("v4/goods/mogos-card-detail", (r, s) -> {
            JsonObject card = shelf(s, 603);
            JsonObject sku = card.getAsJsonArray("skus").get(0).getAsJsonObject();
            User u = s.currentUser(r);
            JsonObject addr = u == null ? null : defaultAddress(u);
            JsonObject c = addr == null ? null : s.country(str(addr, "iso_code", ""));
            return obj("card_product", obj("big_img", image(card), "card_id", sku.get("sku_id").getAsInt(),
                            "discount_price", dbl(sku, "price", 0), "goods_des", str(card, "intro", ""), "goods_remark", "",
                            "goods_remark_add", "", "name", str(card, "name", ""), "offer_details", "",
                            "postage", freight(s, card, addr == null ? "" : str(addr, "iso_code", ""), dbl(sku, "price", 0), 1),
                            "price", dbl(sku, "underline", 0)),
                    "country_name", c == null ? "" : c.get("name").getAsString(),
                    "product_ipoint", obj("ipoint_id", 0, "name", "", "offer_details", ""),
                    "status", u != null && mainCard(u) != null ? 2 : 1,
                    "address", addr == null ? null : obj("country", str(addr, "country_name", ""), "email", str(addr, "email", ""),
                            "address", str(addr, "address", ""), "city", str(addr, "city", ""), "person", str(addr, "consignee", "")));
        });
        on("v4/mogos-card/purchase", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject card = shelf(s, 603);
            JsonObject sku = card.getAsJsonArray("skus").get(0).getAsJsonObject();
            String person = required(r, "person", "Recipient"), address = required(r, "address", "Address");
            String country = required(r, "country", "Country");
            JsonObject o = newOrder(s, u, card, sku, 0, 1, r.get("coupon_code"));
            double post = freight(s, card, country, dbl(o, "actual_amount", 0), 1);
            double total = money(dbl(o, "actual_amount", 0) + post);
            o.addProperty("freight", post);
            o.addProperty("actual_amount", total);
            o.addProperty("total_amount", total);
            o.add("address", obj("person", person, "email", r.get("email", ""), "tel", r.get("tel", ""), "address", address,
                    "city", r.get("city", ""), "country", country));
            return obj("amount", total, "braintree_token", "", "offer", null, "order_sn", o.get("order_sn").getAsString(),
                    "payment_method", paymentMethods(s), "saved_payment_method", arr(u.paymentMethods), "verify_url", "",
                    "tutorial_video", "", "payment_code", "");
        });
        on("v4/mogos-card/order-details", (r, s) -> {
            JsonObject o = requireOrder(r, s.requireUser(r));
            JsonObject a = o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
            JsonArray deductions = new JsonArray();
            if (dbl(o, "discount_amount", 0) > 0) deductions.add(obj("name", "Coupon", "price", dbl(o, "discount_amount", 0), "type", 1));
            return obj("actual_amount", dbl(o, "actual_amount", 0), "add_time", num(o, "add_time", 0), "currency", "USD",
                    "deduction_amount", deductions, "is_receipt", 0,
                    "order_express", obj("address", str(a, "address", ""), "billno_sn", "", "city", str(a, "city", ""),
                            "country", str(a, "country", str(a, "country_name", "")), "email", str(a, "email", ""),
                            "logistics_info", null, "person", str(a, "person", str(a, "consignee", "")),
                            "tel", str(a, "tel", str(a, "mobile", ""))),
                    "order_sn", o.get("order_sn").getAsString(), "payment_method_name", str(o, "payment_method", ""),
                    "product_card", obj("big_img", str(o, "goods_logo", ""), "card_id", num(o, "sku_id", 0), "code", "",
                            "deadline", "", "name", str(o, "goods_name", ""), "num", num(o, "num", 1), "small_img", str(o, "goods_small_logo", "")),
                    "product_ipoint", null, "status", num(o, "pay_status", 0));
        });
        on("v3/mogos/renewal/goods", (r, s) -> {
            JsonArray a = new JsonArray();
            JsonObject card = shelf(s, 603);
            JsonObject sku = card.getAsJsonArray("skus").get(0).getAsJsonObject();
            for (int years = 1; years <= 2; years++) {
                a.add(obj("day", 365 * years, "details", "Keeps the card number for " + years + " more year(s)",
                        "goods_id", sku.get("sku_id").getAsInt() * 10 + years, "ipoint", ipoints(dbl(sku, "price", 0)) * years,
                        "name", years + "-year renewal", "terms_conditions", "The renewal starts when the card expires."));
            }
            return a;
        });
        on("v3/store/check/purchase", (r, s) -> {
            User u = s.requireUser(r);
            int type = r.getInt("type", 0);
            String kind = type == 2 ? "mogos1" : type == 8 || type == 4 ? "mogos2" : "mogo";
            JsonObject device = null;
            for (JsonObject d : u.devices) {
                if (d.get("kind").getAsString().equals(kind)) {
                    device = obj("device_number", d.get("number").getAsString(), "has_sub_sim", 0, "mogos_name",
                            d.get("name").getAsString(), "status", 1, "exp_time", 0);
                    break;
                }
            }
            JsonObject coupon = null;
            for (JsonObject c : u.coupons) {
                if (num(c, "status", 0) == 0) {
                    boolean amount = couponType(c).equals("amount");
                    coupon = obj("coupon_code", str(c, "coupon_code", ""), "coupon_name", couponName(c),
                            "offer_type", amount ? 2 : 3, "currency", "USD",
                            "algorithm_value", obj("full", dbl(c, "condition", 0), "money", amount ? dbl(c, "amount", 0) : null,
                                    "discount", amount ? null : (int) dbl(c, "percentage", dbl(c, "discount", 0))));
                    break;
                }
            }
            return obj("coupon", coupon, "device", device, "pay_points", u.ipoints);
        });
        on("v3/mogos/purchase", (r, s) -> legacyPurchase(s, r, "sim_card", 1));
        on("v3/mifi/purchase", (r, s) -> legacyPurchase(s, r, "mifi", 2));
        on("v3/mogos2/purchase", (r, s) -> legacyPurchase(s, r, "mogos2", 8));
        on("v3/mogos/renewal/purchase", (r, s) -> {
            User u = s.requireUser(r);
            String iccid = required(r, "iccid", "iccid");
            int goodsId = intParam(r, "goods_id");
            JsonObject card = shelf(s, 603);
            JsonObject sku = card.getAsJsonArray("skus").get(0).getAsJsonObject();
            int years = goodsId - sku.get("sku_id").getAsInt() * 10;
            if (years < 1 || years > 2) throw new ApiError(404, "e_goods_not_found", "This renewal is not available");
            JsonObject o = newOrder(s, u, card, sku, 365 * years, years, null);
            o.addProperty("sub_method", 7);
            o.addProperty("iccid", iccid);
            o.addProperty("goods_name", years + "-year renewal");
            payWithIPoints(s, r, u, o);   // paid from the iPoint balance at once, like the older store's other purchases
            return purchaseResult(u, o, 7);
        });
        on("v3/mifi/speed-package", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = requireOrder(r, u);
            return obj("data_flow", str(o, "volume", ""), "imsi", "", "imsi_operator", "", "speed_list", speedPacks(s));
        });
        on("v4/mogos/speed-package", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = requireOrder(r, u);
            return obj("data_flow", str(o, "volume", ""), "imsi", "", "imsi_operator", "", "speed_list", speedPacks(s));
        });
        on("v4/mogos/purchase-speed", (r, s) -> {
            JsonObject o = speedOrder(s, r, 5);
            User u = s.requireUser(r);
            return obj("amount", dbl(o, "actual_amount", 0), "pay_ipoint", num(o, "pay_ipoint", 0), "user_ipoint", u.ipoints,
                    "braintree_token", "", "order_sn", o.get("order_sn").getAsString(), "payment_method", paymentMethods(s),
                    "verify_url", "");
        });
        on("v3/mifi/purchase-speed", (r, s) -> paidSpeedOrder(s, r, 6));     // the MiFi boost sheet
        on("v3/mogos2/purchase-speed", (r, s) -> paidSpeedOrder(s, r, 8));   // the S2 add-on sheet
        on("v3/mogos2/speed-list", (r, s) -> {
            String mcc = r.get("mcc", "");
            String name = "";
            for (JsonElement e : s.countries()) {
                String iso = e.getAsJsonObject().get("iso").getAsString();
                if (!mcc.isEmpty() && mcc.equals(mcc(s, iso))) name = e.getAsJsonObject().get("name").getAsString();
            }
            JsonObject[] p = sku(s, r.getInt("goods_id", -1));
            return obj("auto_speed_threshold", "500MB", "auto_speed_threshold_des",
                    "A boost is bought automatically when less than 500 MB of high-speed data is left.",
                    "country_name", name, "flow_type", p == null ? "" : Integer.toString(num(p[1], "flow_type", 0)),
                    "goods_logo", p == null ? "" : image(p[0]), "goods_small_logo", p == null ? "" : smallImage(p[0]),
                    "mcc", mcc, "speed_list", speedPacks(s));
        });
        on("v3/mogos2/speed-search", (r, s) -> {
            String text = r.get("content", "").toLowerCase(Locale.ROOT);
            JsonObject[] p = sku(s, r.getInt("goods_id", -1));
            JsonArray a = new JsonArray();
            for (JsonElement e : s.countries()) {
                JsonObject c = e.getAsJsonObject();
                String iso = c.get("iso").getAsString();
                if (p != null) {
                    boolean covered = false;
                    for (JsonElement x : p[0].getAsJsonArray("coverage")) if (x.getAsString().equals(iso)) covered = true;
                    if (!covered) continue;
                }
                if (c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text) || iso.equalsIgnoreCase(text)) {
                    a.add(obj("area_name", c.get("name").getAsString(), "mcc", mcc(s, iso)));
                }
            }
            return a;
        });
    }

    static JsonArray specs(JsonArray specs) {
        JsonArray a = new JsonArray();
        if (specs == null) return a;
        for (JsonElement e : specs) {
            JsonObject sp = e.getAsJsonObject();
            a.add(obj("spec_key", str(sp, "spec_key", ""), "spec_name", str(sp, "spec_name", ""),
                    "spec_val_arr", sp.getAsJsonArray("values").deepCopy()));
        }
        return a;
    }
}
