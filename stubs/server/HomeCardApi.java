/*
 * Part of the stand-in for the app's HTTP backend (server.Backend hands these routes over): the home page's
 * cards and the iGlobal card. The card layout is kept per user (the cards chosen, plus one card per linked
 * device, or the "link a device" card when there is none). Device cards show the package in use from
 * DeviceDetailApi; the exchange-rate and time-zone cards come from the seed's currencies and countries; the
 * weather card is a seasonal climate estimate for the place (latitude and day of the year: no weather service
 * can be reached here). iGlobal (a prepaid roaming number): its packages are in seed.json, purchases and
 * top-ups are paid from the iPoint balance at once like the older store's purchases (a top-up adds its USD to the
 * card's balance); a paid package runs its days, the next one waiting behind it. A card comes to an account through
 * the test hook Backend.grantIGlobal.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static server.Backend.ApiError;
import static server.Backend.State;
import static server.Backend.User;
import static server.Backend.bad;
import static server.Backend.obj;
import static server.Backend.on;
import static server.Backend.page;
import static server.StoreApi.dbl;
import static server.StoreApi.num;
import static server.StoreApi.str;

/**
 * Registers, through register(), the handlers for the home-page card routes and the iGlobal
 * routes, each working on the request and the shared State. A POST to the card config route first
 * saves the user's "card_"-prefixed ids, deduplicated, as a comma list under "home_cards"; the
 * same handler then lists a card per linked device (bind_device_type ORs 1, 2 and 4 for mogo,
 * mogos1 and other kinds), followed by the chosen user cards in their saved order and then the
 * rest, hidden. An iGlobal purchase or top-up puts a new order at the head of u.orders and calls
 * StoreApi.payWithIPoints before purchaseResult reads it back. A top-up checks its amount (5 to
 * 500) and the card before creating the order, and raises the balance after the payment call
 * returns.
 */
final class HomeCardApi {
    static final String[] DEFAULT_CARDS = {"card_weather", "card_exchange_rate", "card_timezone", "card_ipoint"};
    static final String[] USER_CARDS = {"card_weather", "card_exchange_rate", "card_timezone", "card_ipoint", "card_iglobal"};

    private HomeCardApi() {
    }

    static List<String> chosen(User u) {
        List<String> out = new ArrayList<>();
        if (u != null && u.props.has("home_cards")) {
            for (String c : u.props.get("home_cards").getAsString().split(",")) if (!c.trim().isEmpty()) out.add(c.trim());
        } else {
            for (String c : DEFAULT_CARDS) out.add(c);
        }
        return out;
    }

    static JsonObject card(String id, int refresh, JsonObject data) {
        return obj("card_id", id, "data", data, "refresh_interval", refresh);
    }

    static JsonObject weather(State s, double lat, double lon) {
        JsonObject[] n = s.nearest(lat, lon);
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        // mean temperature falls with latitude; the season swings it, the other way round south of the equator
        double mean = 28 - 0.45 * Math.abs(lat);
        double swing = Math.min(14, Math.abs(lat) / 3.5);
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0) * (lat >= 0 ? 1 : -1);
        int t = (int) Math.round(mean + swing * season);
        String text = t >= 30 ? "Hot" : t >= 22 ? "Sunny" : t >= 12 ? "Cloudy" : t >= 3 ? "Cool" : "Cold";
        String icon = text.toLowerCase(Locale.ROOT);
        return obj("date", Long.toString(day.atStartOfDay(ZoneOffset.UTC).toEpochSecond()), "icon", "/static/img/weather_" + icon + ".png",
                "icon_bg", "/static/img/weather_" + icon + "_bg.png", "name", n[1].get("name").getAsString(),
                "temp_c", t, "temp_max", t + 4, "temp_min", t - 4, "text", text);
    }

    static int remainingDays(State s, JsonObject o) {
        long left = Math.max(0, num(o, "end_time", 0) - s.now());
        return (int) ((left + 86399) / 86400);
    }

    static JsonObject usingOrder(State s, JsonObject o) {
        return obj("goods_logo_link", str(o, "goods_logo_link", ""), "goods_name", str(o, "goods_name", ""),
                "mark_logo_link", str(o, "mark_logo_link", ""), "order_day", num(o, "days", 0),
                "order_end_date", num(o, "end_time", 0), "order_sn", str(o, "order_sn", ""),
                "order_start_date", num(o, "start_time", 0), "order_time", num(o, "order_time", 0),
                "remaining_day", remainingDays(s, o), "vice_name", "", "volume", str(o, "volume", ""),
                "volume_type", num(o, "volume_type", 1));
    }

    static JsonObject highSpeed(JsonObject o) {
        int cap = o == null ? 0 : num(o, "capacity", 0);
        return obj("high_speed", cap, "speed_status", o == null ? 0 : 1, "support_low_speed", 0, "total_high_speed", cap);
    }

    static JsonArray iglobalPacks(State s, String kind) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonObject("iglobal").getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "kind", "").equals(kind)) continue;
            a.add(obj("call_minutes", num(p, "call_minutes", 0), "cost", StoreApi.fmt(dbl(p, "price", 0)),
                    "duration", num(p, "days", 0), "flow", num(p, "flow", 0), "global_id", num(p, "global_id", 0),
                    "interface_price", StoreApi.fmt(dbl(p, "price", 0)), "name", str(p, "name", ""), "promotion", str(p, "promotion", ""),
                    "sms_num", num(p, "sms", 0), "type", kind.equals("promotion") ? 1 : 2));
        }
        return a;
    }

    static JsonObject iglobalOrder(State s, User u, String name, double price, String kind, int globalId) {
        String sn = StoreApi.orderSn(s);
        long now = s.now();
        JsonObject o = obj("order_sn", sn, "method", 0, "sub_method", 0, "product", kind.equals("topup") ? "iglobal_topup" : "iglobal", "kind", kind,
                "global_id", globalId, "goods_name", name, "goods_logo_link", "/static/img/iglobal.png",
                "amount", price, "actual_amount", price, "total_amount", price, "currency", "USD",
                "ipoint", StoreApi.ipoints(price), "pay_ipoint", StoreApi.ipoints(price), "order_time", now, "add_time", now,
                "order_status", 0, "pay_status", 0, "payment_method", "", "tips", "Awaiting payment", "is_cancel", 1,
                "speed_list", new JsonArray(), "gift_list", new JsonArray(), "pay_attempts", new JsonArray());
        u.orders.add(0, o);
        return o;
    }

    static JsonObject allowance(int total) {
        return obj("initial", total, "remaining", total);   // nothing is used up here: no traffic, calls or texts flow
    }

    static void register() {
        on("v3/home/card/config", (r, s) -> {
            User u = s.currentUser(r);
            if (r.method.equals("POST")) {
                if (u == null) throw new ApiError(401, "e_token_invalid", "Please log in again");
                List<String> cards = new ArrayList<>();
                for (String c : r.get("show_card", "").split(",")) {
                    c = c.trim();
                    if (c.startsWith("card_") && !cards.contains(c)) cards.add(c);
                }
                u.props.addProperty("home_cards", String.join(",", cards));
            }
            JsonArray show = new JsonArray(), hide = new JsonArray();
            List<String> chosen = chosen(u);
            int bound = 0;
            boolean firstCard = true;
            if (u != null) {
                for (JsonObject d : u.devices) {
                    String kind = d.get("kind").getAsString();
                    String number = d.get("number").getAsString();
                    if (kind.equals("mogo")) {
                        bound |= 1;
                        show.add(card(firstCard ? "card_mogos" : "card_mogos_sub_" + number, 300, obj("iccid", number)));
                        firstCard = false;
                    } else if (kind.equals("mogos1")) {
                        bound |= 2;
                        show.add(card("card_mogos1", 300, obj("imei", number)));
                    } else {
                        bound |= 4;
                        show.add(card("card_mogos2", 300, obj("imei", number)));
                    }
                }
            }
            if (bound == 0) show.add(card("card_bind_device", 0, new JsonObject()));
            List<String> order = new ArrayList<>(chosen);          // the chosen cards in the user's order, then the others
            for (String c : USER_CARDS) if (!order.contains(c)) order.add(c);
            for (String c : order) {
                if (!Arrays.asList(USER_CARDS).contains(c)) continue;   // device cards are listed above
                JsonObject data = obj("show_location", c.equals("card_weather") ? 1 : 0);
                (chosen.contains(c) ? show : hide).add(card(c, c.equals("card_weather") ? 1800 : 3600, data));
            }
            return obj("bind_device_type", bound, "hide", hide, "show", show);
        });
        on("v3/home/card/weather", (r, s) -> {
            double lat = r.getDouble("lat", Double.NaN), lon = r.getDouble("lon", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) {
                User u = s.currentUser(r);
                if (u != null && u.commonLocation != null) {
                    lat = u.commonLocation.get("lat").getAsDouble();
                    lon = u.commonLocation.get("lon").getAsDouble();
                } else {
                    throw bad("e_params_error", "lat and lon are required");
                }
            }
            return weather(s, lat, lon);
        });
        on("v3/home/card/exchange-rate", (r, s) -> {
            JsonArray a = new JsonArray();
            long id = 1;
            // the time of the rates, as the rate list gives it, in the seconds the card's rate reads
            long updated = java.time.LocalDateTime.parse(s.seed.get("rates_update_time").getAsString().replace(' ', 'T')).toEpochSecond(ZoneOffset.UTC);
            for (JsonElement e : s.seed.getAsJsonArray("currencies")) {
                JsonObject c = e.getAsJsonObject();
                String abbr = c.get("abbreviation").getAsString();
                List<String> where = new ArrayList<>();
                for (JsonElement ce : s.countries()) {
                    if (ce.getAsJsonObject().get("currency").getAsString().equals(abbr)) where.add(ce.getAsJsonObject().get("iso").getAsString());
                }
                a.add(obj("id", id++, "currency_name", c.get("currency_name").getAsString(), "rate", c.get("rate").getAsString(),
                        "abbreviation", abbr, "image_url", "/static/img/currency_" + abbr.toLowerCase(Locale.ROOT) + ".png",
                        "countries", String.join(",", where), "update_time", updated));
            }
            return a;
        });
        on("v3/home/card/timezone", (r, s) -> {
            JsonArray a = new JsonArray();
            long id = 1;
            for (JsonElement e : s.countries()) {
                JsonObject c = e.getAsJsonObject();
                // one row a zone (time_zone_name is the zone's id, as the app looks zones up by it): the main one first
                List<JsonObject> zones = new ArrayList<>();
                zones.add(c);
                if (c.has("more_timezones")) for (JsonElement z : c.getAsJsonArray("more_timezones")) zones.add(z.getAsJsonObject());
                for (JsonObject z : zones) {
                    int off = z.get("timezone_offset").getAsInt();
                    a.add(obj("id", id++, "iso_code", c.get("iso").getAsString(), "country_name", c.get("name").getAsString(),
                            "time_difference", String.format(Locale.ROOT, "%+d", off / 3600), "time_zone", z.get("timezone").getAsString(),
                            "time_zone_name", z.get("timezone").getAsString(), "is_primary", z == c ? 1 : 0,
                            "country_en_name", c.get("name").getAsString(), "country_cn_name", c.get("name").getAsString()));
                }
            }
            return a;
        });
        on("v3/home/cards", (r, s) -> {
            User u = s.currentUser(r);
            JsonArray list = new JsonArray();
            if (u != null && u.devices.isEmpty()) {
                list.add(obj("content", "Link your MOGO device to see its data here.", "disappear", 0, "enable_delete", 1,
                        "link_type", 1, "repeat", 0, "title", "Link a device", "title_pic", "/static/img/card_bind.png",
                        "tpl_id", 1, "url", "/device/bind", "url_title", "Link now"));
            }
            return obj("list", list, "pull_interval_time", 3600);
        });
        on("v3/home/push-trigger", (r, s) -> {
            User u = s.requireUser(r);
            String iso = r.get("iso_code", "");
            s.shared("push_triggers").add(obj("user_id", u.id, "iso_code", iso, "time", s.now()));
            return new JsonObject();
        });
        on("v3/home/card/mogos", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = DeviceDetailApi.requireDevice(u, "mogo", r.get("iccid", ""));
            String number = d.get("number").getAsString();
            JsonObject o = DeviceDetailApi.using(s, u, "sim_card", number);
            return obj("status", o == null ? 0 : 1, "iccid", number,
                    "face_small_img", d.has("face_small_img") ? d.get("face_small_img").getAsString() : "",
                    "is_affiliated", 0, "name", d.get("name").getAsString(), "order", o == null ? null : usingOrder(s, o),
                    "high_speed", highSpeed(o), "subscription_plan", null, "recycled_time", null);
        });
        on("v3/home/card/mogos1", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = DeviceDetailApi.requireDevice(u, "mogos1", null);
            JsonObject o = DeviceDetailApi.using(s, u, "mogos1", d.get("number").getAsString());
            return obj("status", o == null ? 0 : 1, "imei", d.get("number").getAsString(),
                    "order", o == null ? null : usingOrder(s, o), "high_speed", highSpeed(o));
        });
        on("v3/home/card/mogos2", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = DeviceDetailApi.requireDevice(u, "mogos2", null);
            JsonObject o = DeviceDetailApi.using(s, u, "mogos2", d.get("number").getAsString());
            JsonObject order = o == null ? null : obj("add_time", num(o, "add_time", 0), "auto_speed_status", num(o, "auto_speed", 0),
                    "capacity", num(o, "capacity", 0), "expire_time", num(o, "expire_time", 0), "goods_id", num(o, "goods_id", 0),
                    "goods_name", str(o, "goods_name", ""), "goods_type", num(o, "goods_type", 0), "group_id", num(o, "group_id", 0),
                    "group_type", num(o, "group_type", 0), "order_day", num(o, "days", 0), "order_end_date", num(o, "end_time", 0),
                    "order_sn", str(o, "order_sn", ""), "order_start_date", num(o, "start_time", 0),
                    "order_status", num(o, "order_status", 0), "tips", str(o, "tips", ""), "flow_type", num(o, "volume_type", 0));
            JsonObject auto = DeviceDetailApi.activeAuto(u, 2);
            return obj("device_info", obj("electricity", 78, "update_time", s.now(),
                            "wifi_password", d.has("wifi_password") ? d.get("wifi_password").getAsString() : "",
                            "wifi_ssid", d.has("wifi_ssid") ? d.get("wifi_ssid").getAsString() : ""),
                    "high_speed", obj("data_end_time", o == null ? 0 : num(o, "end_time", 0), "speed_status", o == null ? 0 : 1,
                            "total", o == null ? 0 : num(o, "capacity", 0), "used", 0.0),
                    "imei", d.get("number").getAsString(), "order", order, "status", o == null ? 0 : 1,
                    "subscription_plan", auto == null ? null : obj("day", 30, "name", str(auto, "service_name", "")));
        });

        // ---------------- iGlobal
        on("v3/home/card/iglobal", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject ig = u.props.has("iglobal") ? u.props.getAsJsonObject("iglobal") : null;
            return obj("balance", ig == null ? 0.0 : dbl(ig, "balance", 0), "mobile", ig == null ? "" : str(ig, "mobile", ""),
                    "order", JsonNull.INSTANCE, "status", ig == null ? 0 : 1);
        });
        on("v3/iglobal/iglobal-package", (r, s) -> obj("promotion_package", iglobalPacks(s, "promotion"),
                "additional_package", iglobalPacks(s, "additional")));
        on("v3/iglobal/purchase", (r, s) -> {
            User u = s.requireUser(r);
            int id = StoreApi.intParam(r, "global_id");
            for (JsonElement e : s.seed.getAsJsonObject("iglobal").getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "global_id", -1) != id) continue;
                JsonObject o = iglobalOrder(s, u, str(p, "name", ""), dbl(p, "price", 0), str(p, "kind", ""), id);
                for (String k : new String[]{"days", "flow", "call_minutes", "sms"}) o.addProperty(k, num(p, k, 0));
                StoreApi.payWithIPoints(s, r, u, o);
                return StoreApi.purchaseResult(u, o, 3);
            }
            throw new ApiError(404, "e_goods_not_found", "This package is not available");
        });
        on("v3/iglobal/topup", (r, s) -> {
            User u = s.requireUser(r);
            double amount = r.getDouble("amount", 0);
            if (amount < 5 || amount > 500) throw bad("e_params_error", "Top up between 5 and 500 USD");
            JsonObject ig = u.props.has("iglobal") ? u.props.getAsJsonObject("iglobal") : null;
            if (ig == null) throw bad("e_params_error", "There is no iGlobal card to top up");
            JsonObject o = iglobalOrder(s, u, "iGlobal top-up", StoreApi.money(amount), "topup", 0);
            StoreApi.payWithIPoints(s, r, u, o);   // USD 5 for 500 iPoint, as the top-up page's dialog asks
            ig.addProperty("balance", StoreApi.money(dbl(ig, "balance", 0) + amount));
            return StoreApi.purchaseResult(u, o, 3);
        });
        on("v3/iglobal/using-package", (r, s) -> {
            JsonObject o = DeviceDetailApi.using(s, s.requireUser(r), "iglobal", null);   // paid packages run one after another
            if (o == null) return obj("isEmpty", true);
            return obj("name", str(o, "goods_name", ""), "flow", StoreApi.volume(num(o, "flow", 0)), "data", allowance(num(o, "flow", 0)),
                    "call_minutes", num(o, "call_minutes", 0), "call-out", allowance(num(o, "call_minutes", 0)),
                    "sms_num", num(o, "sms", 0), "sms-out", allowance(num(o, "sms", 0)), "remaining_days", remainingDays(s, o));
        });
        on("v3/iglobal/order-list", (r, s) -> {
            User u = s.requireUser(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : u.orders) {
                if (!"iglobal".equals(str(o, "product", "")) || num(o, "pay_status", 0) != 1) continue;
                list.add(obj("add_time", Integer.toString(num(o, "add_time", 0)), "begin_time", Integer.toString(num(o, "start_time", 0)),
                        "call_minutes", num(o, "call_minutes", 0), "duration", num(o, "days", 0), "end_time", Integer.toString(num(o, "end_time", 0)),
                        "name", str(o, "goods_name", ""), "order_sn", str(o, "order_sn", "")));
            }
            return page(list, r);
        });
    }
}
