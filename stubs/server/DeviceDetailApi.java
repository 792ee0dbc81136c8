/*
 * Part of the stand-in for the app's HTTP backend (server.Backend hands these routes over): the detail pages
 * of the user's linked devices. Packages of a MOGO S card (by ICCID), a MOGO S1 or S2 (by IMEI) and an eSIM
 * are the user's paid orders of that product (StoreApi: paid from the iPoint balance, or put into effect for
 * tests by StoreApi.activateOrder): the one in use, the ones waiting behind it (an S2 waiting order can be moved
 * to the front), the ended ones, and the data left (nothing is used up here: no traffic flows). Card face and
 * remark of a card are kept on the linked device. Auto-buy (v3/automatic for cards, v3/mifi/automatic for
 * MiFi) can be subscribed to one of seed.json's auto_services, ended with a reason, and rated; its coverage
 * and prices come from the seed; the data used under it is settled by the carrier (test hook settleAutoData) into
 * its deduction list, each priced at the service's daily iPoint price (the balance is not charged here).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Backend.ApiError;
import static server.Backend.State;
import static server.Backend.User;
import static server.Backend.bad;
import static server.Backend.obj;
import static server.Backend.on;
import static server.Backend.page;
import static server.Backend.required;
import static server.StoreApi.num;
import static server.StoreApi.str;

public final class DeviceDetailApi {
    private DeviceDetailApi() {
    }

    // ------------------------------------------------------------------ devices and their packages

    static JsonObject device(User u, String kind, String number) {
        for (JsonObject d : u.devices) {
            if (!d.get("kind").getAsString().equals(kind)) continue;
            if (number == null || number.isEmpty() || d.get("number").getAsString().equals(number)) return d;
        }
        return null;
    }

    static JsonObject requireDevice(User u, String kind, String number) throws ApiError {
        JsonObject d = device(u, kind, number);
        if (d == null) throw new ApiError(404, "e_device_not_bound", "This device is not linked to your account");
        return d;
    }

    /** The paid package orders of a product for one device number (ICCID or IMEI; blank = any). */
    static List<JsonObject> packages(User u, String product, String number) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : u.orders) {
            if (!product.equals(str(o, "product", "")) || num(o, "pay_status", 0) != 1) continue;
            String n = str(o, "iccid", "").isEmpty() ? str(o, "imei", "") : str(o, "iccid", "");
            if (number == null || number.isEmpty() || n.isEmpty() || n.equals(number)) out.add(o);
        }
        return out;
    }

    /** Ends packages whose time is up and starts the next waiting one (oldest or moved to the top first). */
    static JsonObject using(State s, User u, String product, String number) {
        long now = s.now();
        List<JsonObject> list = packages(u, product, number);
        JsonObject current = null;
        for (JsonObject o : list) {
            if (num(o, "order_status", 0) == 2) {
                if (num(o, "end_time", 0) <= now) o.addProperty("order_status", 3);
                else current = o;
            }
        }
        if (current == null) {
            JsonObject next = null;
            for (JsonObject o : list) {
                if (num(o, "order_status", 0) != 1) continue;
                if (next == null || num(o, "priority", 0) > num(next, "priority", 0)
                        || (num(o, "priority", 0) == num(next, "priority", 0) && num(o, "add_time", 0) <= num(next, "add_time", 0))) {
                    next = o;
                }
            }
            if (next != null) {
                StoreApi.startPackage(next, now);
                current = next;
            }
        }
        return current;
    }

    static List<JsonObject> byStatus(List<JsonObject> list, boolean ended) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            int st = num(o, "order_status", 0);
            if (ended ? st >= 3 : st == 1 || st == 2) out.add(o);
        }
        return out;
    }

    static JsonObject orderListItem(JsonObject o) {
        return obj("goods_logo_link", str(o, "goods_logo_link", ""), "goods_name", str(o, "goods_name", ""),
                "order_day", num(o, "days", 0), "order_end_date", num(o, "end_time", 0), "add_time", num(o, "add_time", 0),
                "order_id", num(o, "order_id", 0), "order_sn", str(o, "order_sn", ""), "volume", Integer.toString(num(o, "capacity", 0)),
                "volume_type", num(o, "volume_type", 2), "days", num(o, "days", 0), "is_grades", 0,
                "is_cancel", num(o, "order_status", 0) == 1 ? 1 : 0, "low_speed", num(o, "low_speed", 0),
                "sub_method", num(o, "sub_method", 1));
    }

    static JsonObject s2Item(JsonObject o) {
        return obj("order_sn", str(o, "order_sn", ""), "goods_id", num(o, "goods_id", 0), "goods_name", str(o, "goods_name", ""),
                "goods_small_logo", str(o, "goods_small_logo", ""), "goods_type", num(o, "goods_type", 0),
                "group_type", num(o, "group_type", 0), "order_days", num(o, "days", 0), "capacity", num(o, "capacity", 0),
                "flow_type", num(o, "volume_type", 0), "expire_time", num(o, "expire_time", 0),
                "order_end_date", num(o, "end_time", 0), "sub_method", num(o, "sub_method", 1), "tips", str(o, "tips", ""));
    }

    static JsonObject residual(State s, JsonObject o) {
        int cap = o == null ? 0 : num(o, "capacity", 0);
        int boost = 0;
        if (o != null) {
            for (JsonElement e : o.getAsJsonArray("speed_list")) {
                if (num(e.getAsJsonObject(), "status", 0) == 1) boost += num(e.getAsJsonObject(), "capacity", 0);
            }
        }
        return obj("high_sqeed", Integer.toString(cap + boost), "total_high_speed", Integer.toString(cap + boost),   // MB, as numbers
                "speed_status", o == null ? 0 : 1, "boost_pack_added", boost > 0 ? 1 : 0, "update_time", s.now());
    }

    // ------------------------------------------------------------------ auto-buy

    static JsonArray services(State s, int deviceType) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("auto_services")) {
            if (num(e.getAsJsonObject(), "device_type", 0) == deviceType) a.add(e);
        }
        return a;
    }

    static JsonObject service(State s, int id) {
        for (JsonElement e : s.seed.getAsJsonArray("auto_services")) {
            if (num(e.getAsJsonObject(), "service_id", -1) == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject serviceJson(State s, JsonObject sv) {
        JsonArray tariff = new JsonArray();
        for (String n : coverageNames(s, sv)) tariff.add(n + ": " + num(sv, "points", 0) + " iPoint / " + num(sv, "days", 30) + " days");
        return obj("days", num(sv, "days", 30), "goods_traffic", num(sv, "traffic", 0),
                "goods_traffic_dec", StoreApi.volume(num(sv, "traffic", 0)) + " a day", "open_service_points", num(sv, "open_points", 0),
                "pay_points", num(sv, "points", 0), "service_id", num(sv, "service_id", 0), "standard_tariff", tariff,
                "type", str(sv, "name", ""), "business_rules", "A plan is bought for you when you arrive in a covered place.",
                "business_rules_add", "", "tariff_url", "/static/store/auto_tariff_" + num(sv, "service_id", 0) + ".html");
    }

    static List<String> coverageNames(State s, JsonObject sv) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : sv.getAsJsonArray("coverage")) {
            JsonObject c = s.country(e.getAsString());
            if (c != null) out.add(c.get("name").getAsString());
        }
        return out;
    }

    static JsonArray coverFields(State s, JsonObject sv) {
        JsonArray a = new JsonArray();
        for (JsonElement e : sv.getAsJsonArray("coverage")) {
            JsonObject c = s.country(e.getAsString());
            if (c == null) continue;
            a.add(obj("area_name", c.get("name").getAsString(), "color", "#FEFEFE", "country_code", c.get("iso").getAsString(),
                    "country_logo", Backend.flag(c), "country_name", c.get("name").getAsString(),
                    "data_balance", num(sv, "traffic", 0), "price", num(sv, "points", 0)));
        }
        return a;
    }

    static List<JsonObject> autoOrders(User u, int deviceType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : u.list("auto_orders")) if (num(o, "device_type", 0) == deviceType) out.add(o);
        return out;
    }

    static JsonObject activeAuto(User u, int deviceType) {
        for (JsonObject o : autoOrders(u, deviceType)) if (num(o, "order_status", 0) == 1) return o;
        return null;
    }

    static JsonObject autoOrder(User u, String id) throws ApiError {
        for (JsonObject o : u.list("auto_orders")) {
            if (str(o, "automatic_order_id", "").equals(id)) return o;
        }
        throw new ApiError(404, "e_not_found", "Auto-buy order not found");
    }

    static String kindOf(int deviceType) {
        return deviceType == 1 ? "mogos1" : deviceType == 2 ? "mogos2" : "mogo";
    }

    static JsonObject subscribe(State s, Http.Req r, int deviceType) throws ApiError {
        User u = s.requireUser(r);
        JsonObject sv = service(s, StoreApi.intParam(r, "service_id"));
        if (sv == null || num(sv, "device_type", 0) != deviceType) throw new ApiError(404, "e_not_found", "This service is not available");
        JsonObject d = device(u, kindOf(deviceType), r.get("iccid", r.get("imei", "")));
        if (d == null) throw bad("e_device_not_bound", "Link a device first");
        if (activeAuto(u, deviceType) != null) throw bad("e_auto_opened", "Auto-buy is already on");
        long now = s.now();
        JsonObject o = obj("automatic_order_id", s.nextId("auto_order", 1), "service_id", num(sv, "service_id", 0),
                "service_name", str(sv, "name", ""), "start_time", now, "end_time", 0, "device_type", deviceType,
                "order_status", 1, "device_number", d.get("number").getAsString(), "need_evaluate", 0, "area_id", num(sv, "area_id", 0));
        u.list("auto_orders").add(0, o);
        return obj("start_time", Long.toString(now), "title", str(sv, "name", ""), "logo", "/static/img/auto_buy.png",
                "pay_type", "IPOINT", "device_type", deviceType, "service_id", Integer.toString(num(sv, "service_id", 0)));
    }

    static JsonObject end(State s, JsonObject o, String reason, String other) throws ApiError {
        if (num(o, "order_status", 0) != 1) throw bad("e_auto_closed", "Auto-buy is already off");
        o.addProperty("order_status", 2);
        o.addProperty("end_time", s.now());
        o.addProperty("need_evaluate", 1);
        o.addProperty("reason", reason == null ? "" : reason);
        o.addProperty("reason_other", other == null ? "" : other);
        return obj("automatic_order_id", num(o, "automatic_order_id", 0), "order_status", 2, "automatic_service_status", 0);
    }

    static JsonObject history(JsonObject o) {
        return obj("automatic_order_id", num(o, "automatic_order_id", 0), "service_name", str(o, "service_name", ""),
                "start_time", num(o, "start_time", 0), "end_time", num(o, "end_time", 0), "device_type", num(o, "device_type", 0),
                "service_id", Integer.toString(num(o, "service_id", 0)), "order_status", num(o, "order_status", 0));
    }

    static JsonObject evaluate(State s, Http.Req r, int deviceType) throws ApiError {
        User u = s.requireUser(r);
        String id = r.get("automatic_order_id", r.get("auto_order_id", ""));
        JsonObject o = null;
        if (!id.isEmpty()) o = autoOrder(u, id);
        else for (JsonObject x : autoOrders(u, deviceType)) if (num(x, "need_evaluate", 0) == 1 && o == null) o = x;
        if (o == null) throw bad("e_not_found", "Nothing to rate");
        JsonObject rating = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.params.entrySet()) rating.addProperty(e.getKey(), e.getValue());
        o.add("evaluation", rating);
        o.addProperty("need_evaluate", 0);
        return new JsonObject();
    }

    /**
     * Test hook: the carrier's daily settlement of the data (MB) a MOGO S card used under the account's auto-buy
     * in a place (ISO code) its service covers, recorded on the auto order (its deduction list and the per-place
     * totals of its data page). False when auto-buy is off or the place is not covered.
     */
    public static boolean settleAutoData(String account, String iso, int mb) {
        State s = Backend.state();
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            JsonObject o = u == null ? null : activeAuto(u, 0);
            if (o == null) return false;
            boolean covered = false;
            for (JsonElement e : service(s, num(o, "service_id", 0)).getAsJsonArray("coverage")) covered |= e.getAsString().equalsIgnoreCase(iso);
            if (!covered) return false;
            if (!o.has("deductions")) o.add("deductions", new JsonArray());
            JsonObject sv = service(s, num(o, "service_id", 0));
            o.getAsJsonArray("deductions").add(obj("id", s.nextId("auto_deduction", 1), "settlement_time", s.now(), "volume", mb,
                    "iso", iso.toUpperCase(java.util.Locale.ROOT), "points", num(sv, "points", 0) / Math.max(1, num(sv, "days", 30))));
            return true;
        }
    }

    /**
     * Test hook: the iPoints an auto-buy service asks for turning it on (seed.json's open_points), as the operator
     * would price it; false when there is no such service.
     */
    public static boolean setOpenPoints(int serviceId, int points) {
        State s = Backend.state();
        if (s == null) return false;
        synchronized (s) {
            JsonObject sv = service(s, serviceId);
            if (sv == null) return false;
            sv.addProperty("open_points", points);
            return true;
        }
    }

    /** The settled deductions of an auto order, newest first. */
    static List<JsonObject> deductions(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has("deductions")) for (JsonElement e : o.getAsJsonArray("deductions")) out.add(0, e.getAsJsonObject());
        return out;
    }

    /** The deductions of an auto order as its deduction history lists them. */
    static JsonArray deductionList(State s, JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonObject d : deductions(o)) {
            a.add(obj("add_time", num(d, "settlement_time", 0), "deduction_id", num(d, "id", 0), "deduction_status", 1,
                    "package_name", deductionName(s, o, d), "points", num(d, "points", 0)));
        }
        return a;
    }

    static String deductionName(State s, JsonObject o, JsonObject d) {
        JsonObject c = s.country(str(d, "iso", ""));
        return str(o, "service_name", "") + (c == null ? "" : " (" + c.get("name").getAsString() + ")");
    }

    /** MB settled so far for an auto order (optionally in one place only). */
    static long settled(JsonObject o, String... iso) {
        long mb = 0;
        for (JsonObject d : deductions(o)) if (iso.length == 0 || str(d, "iso", "").equalsIgnoreCase(iso[0])) mb += num(d, "volume", 0);
        return mb;
    }

    /** The user's eSIMs (their paid eSIM orders), as the eSIM list and the device list show them. */
    static JsonArray esimList(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject o : packages(u, "esim", null)) {
            list.add(obj("iccid", str(o, "iccid", ""), "activation_code", "LPA:1$" + "esim.sample-net.example$" + str(o, "order_sn", ""),
                    "order_sn", str(o, "order_sn", ""), "esim_status", num(o, "order_status", 0) == 2 ? 1 : 0,
                    "order_source", "1", "is_timed_activation", 0, "supplier_code", "local",
                    "esim_name", str(o, "goods_name", ""), "esim_note", "", "esim_small_img", str(o, "goods_small_logo", ""),
                    "esim_big_img", str(o, "goods_logo", ""), "goods_name", str(o, "goods_name", ""),
                    "flow_type", str(o, "flow_type", ""), "capacity", num(o, "capacity", 0), "day", num(o, "days", 0)));
        }
        return list;
    }

    // ------------------------------------------------------------------ routes

    static void register() {
        // ---------------- MOGO S card
        on("v3/mogos/using-package", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogo", r.get("iccid", ""));
            JsonObject o = using(s, u, "sim_card", d.get("number").getAsString());
            JsonObject auto = activeAuto(u, 0);
            JsonObject autoPkg = null;
            if (auto != null) {
                JsonObject sv = service(s, num(auto, "service_id", 0));
                String iso = r.get("iso_code", "");
                boolean in = false;
                for (JsonElement e : sv.getAsJsonArray("coverage")) if (e.getAsString().equalsIgnoreCase(iso)) in = true;
                JsonObject c = s.country(iso);
                autoPkg = obj("automatic_order", obj("automatic_order_id", Integer.toString(num(auto, "automatic_order_id", 0)),
                                "service_id", num(auto, "service_id", 0), "service_name", str(auto, "service_name", ""),
                                "service_type", 1, "order_status", 1, "start_time", num(auto, "start_time", 0), "end_time", 0,
                                "day", num(sv, "days", 30), "end_day", 0, "rest_day", num(sv, "days", 30),
                                "tariff_url", "/static/store/auto_tariff_" + num(sv, "service_id", 0) + ".html"),
                        "contury_name", c == null ? "" : c.get("name").getAsString(), "in_area", in ? 1 : 0,
                        "can_count_volume", 0, "end_count_volume", settled(auto), "min_volume", 0, "max_volume", num(sv, "traffic", 0),
                        "card_service_url", "/static/store/auto_service.html");
            }
            return obj("using_package", o == null ? null : obj("order_sn", str(o, "order_sn", ""), "goods_name", str(o, "goods_name", ""),
                            "order_day", num(o, "days", 0), "order_end_date", num(o, "end_time", 0), "volume", Integer.toString(num(o, "capacity", 0)),
                            "volume_type", num(o, "volume_type", 0), "deduct_type", 0, "low_speed", num(o, "low_speed", 0)),
                    "auto_package", autoPkg, "auto_status", obj("auth", true, "service_status", auto == null ? 0 : 1));
        });
        on("v3/mogos/mogos-residual", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogo", r.get("iccid", ""));
            return residual(s, using(s, u, "sim_card", d.get("number").getAsString()));
        });
        on("v3/mogos/order-list", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogo", r.get("iccid", ""));
            using(s, u, "sim_card", d.get("number").getAsString());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : byStatus(packages(u, "sim_card", d.get("number").getAsString()), r.getInt("type", 1) == 2)) {
                list.add(orderListItem(o));
            }
            return page(list, r);
        });
        on("v3/mogos/modify", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogo", required(r, "iccid", "iccid"));
            String remarks = r.get("remarks", "").trim();
            if (remarks.length() > 20) throw bad("e_params_error", "The name is too long");
            d.addProperty("name", remarks.isEmpty() ? "MOGO S card" : remarks);
            return new JsonObject();
        });
        on("v3/device/card-face", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogo", required(r, "iccid", "iccid"));
            String face = r.get("face_code");
            JsonArray faces = s.seed.getAsJsonArray("card_faces");
            if (face == null) {
                JsonArray a = new JsonArray();
                for (JsonElement e : faces) {
                    JsonObject f = e.getAsJsonObject();
                    String code = f.get("face_code").getAsString();
                    a.add(obj("face_code", code, "face_img", "/static/img/face_" + code + ".png",
                            "face_small_img", "/static/img/face_" + code + "_s.png", "remark", str(f, "remark", "")));
                }
                return a;
            }
            for (JsonElement e : faces) {
                if (e.getAsJsonObject().get("face_code").getAsString().equals(face)) {
                    d.addProperty("face_code", face);
                    d.addProperty("face_img", "/static/img/face_" + face + ".png");
                    d.addProperty("face_small_img", "/static/img/face_" + face + "_s.png");
                    d.addProperty("face_bag_img", "/static/img/face_" + face + "_bag.png");
                    return new JsonObject();
                }
            }
            throw new ApiError(404, "e_not_found", "Unknown card face");
        });

        // ---------------- MOGO S1
        on("v3/mifi/using-package", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogos1", r.get("imei", ""));
            JsonObject o = using(s, u, "mogos1", d.get("number").getAsString());
            if (o == null) return obj("isEmptyPackage", true);
            long left = Math.max(0, num(o, "end_time", 0) - s.now());
            return obj("goods_id", num(o, "goods_id", 0), "goods_logo_link", str(o, "goods_logo_link", ""),
                    "goods_name", str(o, "goods_name", ""), "mark_logo_link", str(o, "mark_logo_link", ""),
                    "order_day", num(o, "days", 0), "order_end_date", num(o, "end_time", 0), "order_sn", str(o, "order_sn", ""),
                    "order_start_date", num(o, "start_time", 0), "order_time", num(o, "order_time", 0),
                    "pay_time", num(o, "pay_time", 0), "remaining_day", (int) ((left + 86399) / 86400),
                    "rest_day", (int) ((left + 86399) / 86400), "volume", str(o, "volume", ""), "volume_type", num(o, "volume_type", 1),
                    "low_speed", num(o, "low_speed", 0));
        });
        on("v3/mifi/mifi-residual", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogos1", r.get("imei", ""));
            return residual(s, using(s, u, "mogos1", d.get("number").getAsString()));
        });
        on("v3/mifi/order-list", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogos1", r.get("imei", ""));
            using(s, u, "mogos1", d.get("number").getAsString());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : byStatus(packages(u, "mogos1", d.get("number").getAsString()), r.getInt("type", 1) == 2)) {
                list.add(orderListItem(o));
            }
            return page(list, r);
        });

        // ---------------- MOGO S2
        on("v3/mogos2/using-package", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = requireDevice(u, "mogos2", r.get("imei", ""));
            String number = d.get("number").getAsString();
            JsonObject o = using(s, u, "mogos2", number);
            JsonArray unused = new JsonArray();
            for (JsonObject x : packages(u, "mogos2", number)) if (num(x, "order_status", 0) == 1) unused.add(s2Item(x));
            JsonArray rec = new JsonArray();
            String iso = r.get("country_iso", "");
            for (JsonElement e : StoreApi.shelves(s)) {
                JsonObject sh = e.getAsJsonObject();
                if (!"mogos2".equals(StoreApi.product(sh))) continue;
                boolean covers = iso.isEmpty();
                for (JsonElement c : sh.getAsJsonArray("coverage")) if (c.getAsString().equalsIgnoreCase(iso)) covers = true;
                if (!covers) continue;
                JsonObject item = StoreApi.legacyPackageItem(s, sh);
                rec.add(obj("countries", item.get("country_names"), "goods_small_logo", StoreApi.smallImage(sh),
                        "group_id", sh.get("shelves_id").getAsInt(), "group_name", str(sh, "name", ""),
                        "group_type", item.get("group_type").getAsInt(), "price", StoreApi.lowest(sh, "price")));
            }
            JsonObject c = s.country(iso);
            return obj("location_name", c == null ? "" : c.get("name").getAsString(), "recommended_package", rec,   // status 4: a plan in use, 2: plans waiting, 1: none
                    "status", o != null ? 4 : unused.size() > 0 ? 2 : 1, "unused_order_list", unused, "using_order", o == null ? null : s2Item(o));
        });
        on("v3/mogos2/order-residual", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = StoreApi.requireOrder(r, u);
            JsonArray speeds = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("speed_list")) {
                JsonObject sp = e.getAsJsonObject();
                speeds.add(obj("end_time", num(o, "end_time", 0), "name", str(sp, "speed_name", ""), "status", num(sp, "status", 0),
                        "total", num(sp, "capacity", 0), "used", 0));
            }
            return obj("auto_speed_status", num(o, "auto_speed", 0), "buy_boost_status", num(o, "order_status", 0) == 2 ? 1 : 0,
                    "end_time", num(o, "end_time", 0), "speed_list", speeds, "start_time", num(o, "start_time", 0),
                    "total", num(o, "capacity", 0), "used", 0);
        });
        on("v3/mogos2/order-list", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = device(u, "mogos2", r.get("imei", ""));
            String number = d == null ? "" : d.get("number").getAsString();
            using(s, u, "mogos2", number);
            List<String> statuses = new ArrayList<>();
            for (String x : r.get("order_status_list", "1").split(",")) statuses.add(x.trim());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : packages(u, "mogos2", number)) {
                int st = num(o, "order_status", 0);
                boolean ended = st >= 3;
                if ((statuses.contains("1") && !ended) || (statuses.contains("3") && ended)) list.add(s2Item(o));
            }
            return page(list, r);
        });
        on("v3/mogos2/top-order", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = StoreApi.requireOrder(r, u);
            if (num(o, "order_status", 0) != 1 || num(o, "pay_status", 0) != 1) throw bad("e_order_status", "Only a waiting plan can be moved up");
            int top = 0;
            for (JsonObject x : u.orders) top = Math.max(top, num(x, "priority", 0));
            o.addProperty("priority", top + 1);
            return new JsonObject();
        });
        on("v3/mogos2/cancel", (r, s) -> {
            User u = s.requireUser(r);
            return StoreApi.cancel(u, StoreApi.requireOrder(r, u));
        });
        on("v3/mogos2/cancel-auto-speed", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = StoreApi.requireOrder(r, u);
            if (num(o, "auto_speed", 0) == 0) throw bad("e_order_status", "Auto boost is not on for this plan");
            o.addProperty("auto_speed", 0);
            return obj("ipoint", "0", "user_ipoint", u.ipoints);
        });
        on("v3/mogos2/order-details", (r, s) -> {
            JsonObject o = StoreApi.requireOrder(r, s.requireUser(r)).deepCopy();
            o.remove("pay_attempts");
            if (num(o, "auto_speed", 0) == 1) {
                o.add("auto_speed_data", obj("auto_speed_sn", "AS" + str(o, "order_sn", ""), "auto_speed_status", 1, "capacity", 1024));
            }
            return o;
        });
        on("v3/mogos2/speed/order-details", (r, s) -> {
            JsonObject o = StoreApi.requireOrder(r, s.requireUser(r)).deepCopy();
            o.remove("pay_attempts");
            return o;
        });

        // ---------------- eSIM
        on("v4/esim/data", (r, s) -> {
            JsonArray list = esimList(s.requireUser(r));
            return obj("esim_list", list, "status", list.size() > 0 ? 1 : 0);
        });

        // ---------------- auto-buy: MOGO S card
        on("v3/automatic/status", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = device(u, "mogo", r.get("iccid", ""));
            JsonObject auto = activeAuto(u, 0);
            boolean rate = false;
            for (JsonObject o : autoOrders(u, 0)) if (num(o, "need_evaluate", 0) == 1) rate = true;
            return obj("auth", d != null, "service_status", auto == null ? 0 : 1, "img", "/static/img/auto_buy.png",
                    "iccid", d == null ? "" : d.get("number").getAsString(), "need_evaluate", rate ? 1 : 0,
                    "record_status", autoOrders(u, 0).isEmpty() ? 0 : 1, "store_img", "/static/img/auto_buy_store.png");
        });
        on("v3/automatic/package", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : services(s, 0)) a.add(serviceJson(s, e.getAsJsonObject()));
            return a;
        });
        on("v3/automatic/subscribe", (r, s) -> subscribe(s, r, 0));
        on("v3/automatic/unsubscribe", (r, s) -> {
            User u = s.requireUser(r);
            String id = r.get("automatic_order_id", "");
            JsonObject o = id.isEmpty() ? activeAuto(u, 0) : autoOrder(u, id);
            if (o == null) throw bad("e_auto_closed", "Auto-buy is already off");
            return end(s, o, r.get("unsubscribe_reason", r.get("reason")), r.get("unsubscribe_reason_other", r.get("reason_other")));
        });
        on("v3/automatic/automatic-status", (r, s) -> {
            User u = s.requireUser(r);
            String id = r.get("automatic_order_id", "");
            JsonObject o = id.isEmpty() ? activeAuto(u, 0) : autoOrder(u, id);
            if (o == null) throw bad("e_auto_closed", "Auto-buy is already off");
            return end(s, o, r.get("reason"), r.get("reason_other"));
        });
        on("v3/automatic/order-list", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : autoOrders(s.requireUser(r), 0)) a.add(history(o));
            return a;
        });
        on("v3/automatic/deduction-list", (r, s) -> {
            User u = s.requireUser(r);
            return deductionList(s, autoOrder(u, required(r, "automatic_order_id", "automatic_order_id")));
        });
        on("v3/automatic/deduction", (r, s) -> {
            User u = s.requireUser(r);
            String id = required(r, "deduction_id", "deduction_id");
            for (JsonObject o : u.list("auto_orders")) {
                for (JsonObject d : deductions(o)) {
                    if (!str(d, "id", "").equals(id)) continue;
                    return obj("add_time", num(d, "settlement_time", 0), "package_order_sn", "AD" + id,
                            "package_name", deductionName(s, o, d), "points", num(d, "points", 0), "type", "iPoint");
                }
            }
            throw new ApiError(404, "e_not_found", "No such deduction");
        });
        on("v3/automatic/evaluate", (r, s) -> evaluate(s, r, 0));
        on("v3/automatic/config", (r, s) -> {
            double min = Double.MAX_VALUE;
            for (JsonElement e : services(s, 0)) min = Math.min(min, num(e.getAsJsonObject(), "points", 0) / 100.0);
            int count = 0;
            for (JsonElement e : services(s, 0)) count += e.getAsJsonObject().getAsJsonArray("coverage").size();
            return obj("min_price", min == Double.MAX_VALUE ? 0 : min, "count", count);
        });
        on("v3/automatic/area", (r, s) -> {
            String id = r.get("service_id", "");
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : services(s, 0)) {
                JsonObject sv = e.getAsJsonObject();
                if (!id.isEmpty() && !id.equals(sv.get("service_id").getAsString())) continue;
                for (JsonElement f : coverFields(s, sv)) {
                    String iso = f.getAsJsonObject().get("country_code").getAsString();
                    if (!seen.contains(iso)) {
                        seen.add(iso);
                        a.add(f);
                    }
                }
            }
            return a;
        });
        on("v3/automatic/area-list", (r, s) -> {
            int area = r.getInt("area_id", -1);
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : services(s, 0)) {
                JsonObject sv = e.getAsJsonObject();
                if (num(sv, "area_id", -2) != area) continue;
                for (JsonElement f : coverFields(s, sv)) {
                    String iso = f.getAsJsonObject().get("country_code").getAsString();
                    if (!seen.contains(iso)) {
                        seen.add(iso);
                        a.add(f);
                    }
                }
            }
            return a;
        });
        on("v3/automatic/auto-volume-detail", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = autoOrder(u, required(r, "automatic_order_id", "automatic_order_id"));
            JsonObject sv = service(s, num(o, "service_id", 0));
            JsonArray areas = new JsonArray();
            for (JsonElement f : coverFields(s, sv)) {
                JsonObject x = f.getAsJsonObject();
                areas.add(obj("area_id", x.get("country_code").getAsString(), "color", "#FFFFFF",
                        "area_name", x.get("area_name").getAsString(), "volume", settled(o, x.get("country_code").getAsString())));
            }
            return obj("end_count_volume", settled(o), "area_list", areas);
        });
        on("v3/automatic/y-deduction-list", (r, s) -> {
            User u = s.requireUser(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : deductions(autoOrder(u, required(r, "automatic_order_id", "automatic_order_id")))) {
                list.add(obj("id", num(d, "id", 0), "settlement_time", num(d, "settlement_time", 0), "volume", num(d, "volume", 0)));
            }
            return page(list, r);
        });
        on("v3/automatic/purchase-speed", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = StoreApi.requireOrder(r, u);
            if (num(o, "pay_status", 0) != 1 || num(o, "order_status", 0) != 2) {
                throw bad("e_order_status", "A boost can be added to the plan in use only");
            }
            throw new ApiError(400, "e_pay_unpaid", "Payment was not completed. The boost was not added.");
        });

        // ---------------- auto-buy: MiFi (device_type 1 = S1, 2 = S2)
        on("v3/mifi/automatic/status", (r, s) -> {
            User u = s.requireUser(r);
            int type = r.getInt("device_type", 2);
            JsonObject last = autoOrders(u, type).isEmpty() ? null : autoOrders(u, type).get(0);
            return obj("auth", device(u, kindOf(type), null) != null, "device_type", type, "img", "/static/img/auto_buy.png",
                    "last_auto_order", last == null ? null : obj("auto_order_id", num(last, "automatic_order_id", 0),
                            "need_evaluate", num(last, "need_evaluate", 0), "order_status", num(last, "order_status", 0)),
                    "record_status", last == null ? 0 : 1, "store_img", "/static/img/auto_buy_store.png");
        });
        on("v3/mifi/automatic/package", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : services(s, r.getInt("device_type", 2))) a.add(serviceJson(s, e.getAsJsonObject()));
            return a;
        });
        on("v3/mifi/automatic/subscribe", (r, s) -> {
            JsonObject sv = service(s, StoreApi.intParam(r, "service_id"));
            return subscribe(s, r, sv == null ? -1 : num(sv, "device_type", 0));
        });
        on("v3/mifi/automatic/unsubscribe", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = autoOrder(u, required(r, "auto_order_id", "auto_order_id"));
            return end(s, o, r.get("unsubscribe_reason"), r.get("unsubscribe_reason_other"));
        });
        on("v3/mifi/automatic/order-detail", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject o = autoOrder(u, required(r, "auto_order_id", "auto_order_id"));
            return obj("auto_order_id", num(o, "automatic_order_id", 0), "device_type", num(o, "device_type", 0),
                    "end_time", num(o, "end_time", 0), "order_status", num(o, "order_status", 0), "service_id", num(o, "service_id", 0),
                    "service_name", str(o, "service_name", ""), "start_time", num(o, "start_time", 0),
                    "tariff_url", "/static/store/auto_tariff_" + num(o, "service_id", 0) + ".html");
        });
        on("v3/mifi/automatic/order-list", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : autoOrders(s.requireUser(r), r.getInt("device_type", 2))) a.add(history(o));
            return a;
        });
        on("v3/mifi/automatic/deduction-list", (r, s) -> {
            User u = s.requireUser(r);
            return deductionList(s, autoOrder(u, required(r, "auto_order_id", "auto_order_id")));
        });
        on("v3/mifi/automatic/evaluate", (r, s) -> evaluate(s, r, r.getInt("device_type", 2)));
        on("v3/mifi/automatic/area", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : services(s, r.getInt("device_type", 2))) {
                for (JsonElement f : coverFields(s, e.getAsJsonObject())) {
                    JsonObject x = f.getAsJsonObject();
                    a.add(obj("country_logo", x.get("country_logo").getAsString(), "country_name", x.get("country_name").getAsString(),
                            "data_balance", x.get("data_balance").getAsInt(), "price", x.get("price").getAsInt()));
                }
            }
            return a;
        });
    }
}
