/*
 * Part of the stand-in for the app's HTTP backend (server.Backend hands these routes over): iVoice, the
 * virtual-number calling and SMS service. Each user has a list of numbers: virtual numbers (bought with iPoints from the
 * iVoice shelves of seed.json; tests can also hand one out with grantVirtualNumber) and
 * the user's own phone numbers bound after an SMS code (v3/auth/code/send type 5), one of them the default.
 * SMS sent from a virtual number cost the seed's iPoint price per recipient; they are kept as conversations,
 * and an SMS to another user's virtual number lands in that user's inbox (deliverSms puts one there from
 * outside). Calls: call-duration answers how long the user can talk (free minutes first, then the minutes the
 * iPoints pay for at the destination's per-minute price) and the SIP account the app registers with on this
 * host; the call is logged when the app announces it. Standing in for the calling switch too, it learns from the
 * SIP stand-in when a call is answered and when it ends (route sip/call, on the SIP port) and charges it per started
 * minute, free minutes first, then iPoints at the call's per-minute price (dialling, or answering for a call in);
 * call-result answers its duration, the iPoints it used and left, and the free minutes left.
 * A call to a virtual number from outside rings with ringVirtualNumber (it returns the push the
 * app gets). Call logs and free-minute logs are paged with X-Pagination-* headers. Numbers on sale are
 * generated from each shelf's prefix, skipping numbers already taken.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static server.Backend.ApiError;
import static server.Backend.State;
import static server.Backend.User;
import static server.Backend.bad;
import static server.Backend.obj;
import static server.Backend.on;
import static server.Backend.required;
import static server.StoreApi.dbl;
import static server.StoreApi.num;
import static server.StoreApi.str;

public final class IVoiceApi {
    /** How long an announced call rings before it counts as unanswered (seconds). */
    static final long RING_SECONDS = 30;
    static final int MAX_NUMBERS = 5;
    /** SMS "type" as the app reads it: 1 a message the user sent, 2 one received (calls: 1 outgoing). */
    static final int SMS_OUT = 1, SMS_IN = 2;

    private IVoiceApi() {
    }

    // ------------------------------------------------------------------ hooks for tests

    /**
     * Gives a registered account an active virtual number of an iVoice shelf, as a paid order would, with the
     * shelf's first SKU (its free minutes included). Returns the number, or null if there is no such account
     * or shelf.
     */
    public static String grantVirtualNumber(String account, int shelvesId) {
        State s = stateOrNull();
        if (s == null) return null;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            JsonObject sh = StoreApi.shelf(s, shelvesId);
            if (u == null || sh == null || !"ivoice".equals(StoreApi.product(sh))) return null;
            String number = candidates(s, sh, 0, 1).get(0);
            activate(s, u, sh, sh.getAsJsonArray("skus").get(0).getAsJsonObject(), number, "");
            return number;
        }
    }

    /** An SMS from outside to a virtual number; false when no user has that number. */
    public static boolean deliverSms(String from, String to, String body) {
        State s = stateOrNull();
        if (s == null) return false;
        synchronized (s) {
            return deliver(s, from, to, body) != null;
        }
    }

    /**
     * A call from outside rings a virtual number: the call is logged for its owner (type 2, ringing) and the push
     * the app gets for it is returned, in the app's push shape {"type": "ivoice_call", "params": "..."} whose
     * params are the app's IVoiceCallBean fields (caller, the number's answer price, the owner's free minutes and
     * paid minutes, call_sid), or null when no user has that number.
     */
    public static String ringVirtualNumber(String from, String to) {
        State s = stateOrNull();
        if (s == null) return null;
        synchronized (s) {
            Object[] owner = ownerOf(s, to);
            if (owner == null) return null;
            User u = (User) owner[0];
            JsonObject n = (JsonObject) owner[1];
            JsonObject mine = priceOf(s, to), theirs = priceOf(s, from);
            int price = mine == null ? s.seed.getAsJsonObject("ivoice").get("answer_price_ipoint_per_min").getAsInt() : mine.get("answer").getAsInt();
            String sid = s.hex(16);
            String iso = theirs == null ? "" : theirs.get("iso").getAsString();
            u.list("ivoice_calls").add(0, obj("caller_sid", sid, "add_time", s.now(), "call_from", norm(from), "call_status", 1,
                    "call_to", str(n, "phone", ""), "is_virtual", 1, "label", str(n, "label", ""), "label_color", str(n, "label_color", ""),
                    "type", 2, "call_iso", iso, "call_duration", 0, "end_time", 0));
            JsonObject c = iso.isEmpty() ? null : s.country(iso);
            return obj("type", "ivoice_call", "params", obj("account", "sip" + u.id, "answer_price", Integer.toString(price), "call_duration", price > 0 ? u.ipoints / price : 0,
                    "call_from_country_logo", c == null ? "" : Backend.flag(c), "call_from_iso", iso, "free_call_minutes", u.freeMinutes,
                    "from", norm(from), "password", "", "pay_points", u.ipoints, "status", "1", "time", s.now(), "call_sid", sid,
                    "to", str(n, "phone", ""), "ip", "localhost").toString()).toString();
        }
    }

    /** The free minutes' period ends, as their end time passing would: those left lapse (logged); false if no such account. */
    public static boolean lapseFreeMinutes(String account) {
        State s = stateOrNull();
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            if (u == null) return false;
            if (u.freeMinutes > 0) freeLog(s, u, "-" + u.freeMinutes, "Free minutes expired", 2, 0);
            u.freeMinutes = 0;
            return true;
        }
    }

    static State stateOrNull() {
        return Backend.state();
    }

    // ------------------------------------------------------------------ numbers

    static String norm(String phone) {
        if (phone == null) return "";
        String d = phone.replaceAll("[^0-9]", "");
        return d.isEmpty() ? "" : "+" + d;
    }

    static List<JsonObject> numbers(User u) {
        return u.list("ivoice_numbers");
    }

    static JsonObject number(User u, String phone) {
        String p = norm(phone);
        for (JsonObject n : numbers(u)) {
            if (n.get("phone").getAsString().equals(p)) return n;
        }
        // a number written without its country code: the one number it ends
        JsonObject found = null;
        if (p.length() >= 7) {
            for (JsonObject n : numbers(u)) {
                if (n.get("phone").getAsString().endsWith(p.substring(1))) {
                    if (found != null) return null;
                    found = n;
                }
            }
        }
        return found;
    }

    static JsonObject requireNumber(Http.Req r, User u) throws ApiError {
        JsonObject n = number(u, required(r, "phone", "phone"));
        if (n == null) throw new ApiError(404, "e_number_not_found", "This number is not in your list");
        return n;
    }

    /** The owner and number record of a virtual number, or null. */
    static Object[] ownerOf(State s, String phone) {
        String p = norm(phone);
        for (User u : s.users.values()) {
            for (JsonObject n : numbers(u)) {
                if (num(n, "is_virtual", 0) == 1 && n.get("phone").getAsString().equals(p)) return new Object[]{u, n};
            }
        }
        return null;
    }

    static boolean taken(State s, String phone, User except) {
        String p = norm(phone);
        for (JsonObject t : s.shared("ivoice_reserved")) {
            if (t.get("phone").getAsString().equals(p) && (except == null || t.get("user_id").getAsLong() != except.id)) {
                return true;
            }
        }
        Object[] o = ownerOf(s, p);
        return o != null && o[0] != except;
    }

    /** Numbers on sale for a shelf: its prefix and a running sequence, skipping numbers taken. */
    static List<String> candidates(State s, JsonObject shelf, int from, int count) {
        String prefix = str(shelf, "number_prefix", "+1 555").replaceAll("[^0-9]", "");
        int free = Math.max(4, 11 - prefix.length()); // 11 digits with the country code
        long span = (long) Math.pow(10, free);
        List<String> out = new ArrayList<>();
        int skip = from;
        for (int i = 1; out.size() < count && i < 100000; i++) {
            long v = span / 10 * 2 + (i * 7919L) % (span / 10 * 7); // spread over 2xxxxxx..8xxxxxx
            String n = "+" + prefix + v;
            if (taken(s, n, null)) continue;
            if (skip-- > 0) continue;
            out.add(n);
        }
        return out;
    }

    /** Holds a number for an order (StoreApi's purchase); a blank choice takes the first one on sale. */
    static String reserve(State s, User u, JsonObject shelf, String wanted) throws ApiError {
        String n = wanted == null || wanted.trim().isEmpty() ? candidates(s, shelf, 0, 1).get(0) : norm(wanted);
        String prefix = str(shelf, "number_prefix", "").replaceAll("[^0-9]", "");
        if (!n.startsWith("+" + prefix)) throw bad("e_number_invalid", "This number is not sold with this plan");
        if (taken(s, n, u)) throw bad("e_number_taken", "This number has just been taken, please choose another");
        s.shared("ivoice_reserved").add(obj("phone", n, "user_id", u.id, "time", s.now()));
        return n;
    }

    static String areaName(State s, String iso) {
        JsonObject c = s.country(iso);
        return c == null ? iso : c.get("name").getAsString();
    }

    static JsonObject activate(State s, User u, JsonObject shelf, JsonObject sku, String phone, String orderSn) {
        long now = s.now();
        JsonObject n = obj("id", s.nextId("ivoice_number", 1), "phone", norm(phone), "is_virtual", 1,
                "iso", str(shelf, "iso", ""), "area_name", areaName(s, str(shelf, "iso", "")), "label", "Virtual",
                "label_color", "", "is_default", 0, "goods_type", Integer.toString(num(sku, "goods_type", 1)),
                "goods_id", Integer.toString(sku.get("sku_id").getAsInt()), "shelves_id", Integer.toString(shelf.get("shelves_id").getAsInt()),
                "order_sn", orderSn, "add_time", now, "start_time", now, "end_time", now + 86400L * num(sku, "days", 30));
        numbers(u).add(n);
        if (defaultNumber(u) == null) n.addProperty("is_default", 1);
        int gift = num(sku, "gift_ivoice", 0);
        if (gift > 0) {
            u.freeMinutes += gift;
            freeLog(s, u, "+" + gift, "Free minutes with " + str(shelf, "name", ""), 1, now + 86400L * num(sku, "days", 30));
        }
        return n;
    }

    static void freeLog(State s, User u, String action, String title, int type, long endTime) {
        u.list("ivoice_free_logs").add(0, obj("action", action, "add_time", s.now(), "end_time", endTime, "flag",
                action.startsWith("-") ? 2 : 1, "title", title, "type", type));
    }

    static JsonObject defaultNumber(User u) {
        for (JsonObject n : numbers(u)) if (num(n, "is_default", 0) == 1) return n;
        return null;
    }

    static JsonObject expire(JsonObject n) {
        if (num(n, "is_virtual", 0) == 0) return null;
        return obj("end_time", num(n, "end_time", 0), "goods_id", Integer.parseInt(str(n, "goods_id", "0")),
                "order_sn", str(n, "order_sn", ""), "start_time", num(n, "start_time", 0));
    }

    static JsonObject order(JsonObject n) {
        return obj("end_time", num(n, "end_time", 0), "goods_id", str(n, "goods_id", ""), "order_sn", str(n, "order_sn", ""),
                "start_time", num(n, "start_time", 0));
    }

    static JsonObject listItem(JsonObject n) {
        return obj("area_name", str(n, "area_name", ""), "expire", expire(n), "id", num(n, "id", 0),
                "is_default", num(n, "is_default", 0), "is_virtual", num(n, "is_virtual", 0), "iso", str(n, "iso", ""),
                "goods_type", str(n, "goods_type", ""), "label", str(n, "label", ""), "label_color", str(n, "label_color", ""),
                "phone", str(n, "phone", ""));
    }

    static JsonObject sectionItem(JsonObject n) {
        JsonObject o = obj("area_name", str(n, "area_name", ""), "id", num(n, "id", 0), "iso", str(n, "iso", ""),
                "label", str(n, "label", ""), "label_color", str(n, "label_color", ""), "phone", str(n, "phone", ""));
        o.add("order", order(n)); // the sections' beans read it for every number (zeros for a bound one)
        return o;
    }

    static String labelOf(User u, String phone) {
        JsonObject n = number(u, phone);
        return n == null ? "" : str(n, "label", "");
    }

    // ------------------------------------------------------------------ prices

    /** The seed price row of a phone number's country (longest area-code match), or null. */
    static JsonObject priceOf(State s, String phone) {
        String d = norm(phone).replace("+", "");
        JsonObject best = null;
        for (JsonElement e : s.seed.getAsJsonObject("ivoice").getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            String code = p.get("area_code").getAsString();
            if (d.startsWith(code) && (best == null || code.length() > best.get("area_code").getAsString().length())) best = p;
        }
        return best;
    }

    // ------------------------------------------------------------------ SMS

    static List<JsonObject> sms(User u) {
        return u.list("ivoice_sms");
    }

    /** Puts an incoming SMS in the inbox of the owner of a virtual number; returns the stored SMS or null. */
    static JsonObject deliver(State s, String from, String to, String body) {
        Object[] owner = ownerOf(s, to);
        if (owner == null) return null;
        User u = (User) owner[0];
        JsonObject m = obj("sms_id", s.nextId("ivoice_sms", 1), "sms_from", norm(from), "sms_to", norm(to), "sms_body", body,
                "add_time", s.now(), "read_time", 0, "type", SMS_IN, "sms_status", 1);
        sms(u).add(0, m);
        return m;
    }

    static String counterpart(JsonObject m) {
        return num(m, "type", SMS_IN) == SMS_IN ? m.get("sms_from").getAsString() : m.get("sms_to").getAsString();
    }

    static boolean expired(User u, JsonObject m, long now) {
        String mine = num(m, "type", SMS_IN) == SMS_IN ? m.get("sms_to").getAsString() : m.get("sms_from").getAsString();
        JsonObject n = number(u, mine);
        return n == null || (num(n, "is_virtual", 0) == 1 && num(n, "end_time", 0) < now);
    }

    static List<String> phones(String list) {
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        String t = list.trim();
        if (t.startsWith("[")) t = t.substring(1, t.length() - 1);
        for (String p : t.split("[,;\\s]+")) {
            String n = norm(p.replace("\"", ""));
            if (!n.isEmpty() && !out.contains(n)) out.add(n);
        }
        return out;
    }

    // ------------------------------------------------------------------ paging with headers

    static JsonArray pageWithHeaders(Http.Req r, List<JsonObject> all, int defaultSize) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("length", r.getInt("size", defaultSize)));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(all.get(i).deepCopy());
        r.ex.getResponseHeaders().set("X-Pagination-Current-Page", Integer.toString(page));
        r.ex.getResponseHeaders().set("X-Pagination-Per-Page", Integer.toString(size));
        r.ex.getResponseHeaders().set("X-Pagination-Total-Count", Integer.toString(all.size()));
        r.ex.getResponseHeaders().set("X-Pagination-Page-Count", Integer.toString((all.size() + size - 1) / size));
        return a;
    }

    // ------------------------------------------------------------------ calls

    static JsonObject call(User u, String sid) {
        for (JsonObject c : u.list("ivoice_calls")) {
            if (c.get("caller_sid").getAsString().equals(sid)) return c;
        }
        return null;
    }

    /** Ends a call that has rung for RING_SECONDS without an answer. */
    static void settle(State s, JsonObject c) {
        if (num(c, "call_status", 1) == 1 && s.now() - num(c, "add_time", 0) >= RING_SECONDS) {
            c.addProperty("call_status", 4);
            c.addProperty("end_time", num(c, "add_time", 0) + RING_SECONDS);
        }
    }

    /** A call's per-minute price in iPoints: dialling its number for an outgoing call, answering on it for an incoming one. */
    static int perMinute(State s, JsonObject c) {
        String kind = num(c, "type", 1) == 1 ? "dial" : "answer";
        JsonObject p = priceOf(s, str(c, "call_to", ""));
        return p != null ? p.get(kind).getAsInt()
                : s.seed.getAsJsonObject("ivoice").get(kind.equals("dial") ? "call_price_ipoint_per_min" : "answer_price_ipoint_per_min").getAsInt();
    }

    /** The switch ends a call: its duration since the answer, charged per started minute from the free minutes first. */
    static void hangUp(State s, User u, JsonObject c) {
        long now = s.now();
        int duration = num(c, "call_status", 1) == 2 ? (int) (now - num(c, "answer_time", 0)) : 0;
        int minutes = (duration + 59) / 60, free = Math.min(minutes, u.freeMinutes);
        int cost = Math.min(u.ipoints, (minutes - free) * perMinute(s, c));
        String peer = str(c, num(c, "type", 1) == 1 ? "call_to" : "call_from", "");
        c.addProperty("call_status", 4);
        c.addProperty("end_time", now);
        c.addProperty("call_duration", duration);
        c.addProperty("deduct_ipoint", cost);
        u.freeMinutes -= free;
        u.ipoints -= cost;
        if (free > 0) freeLog(s, u, "-" + free, "Call with " + peer, 2, 0);
        if (cost > 0) s.addIPointRecord(u, -cost, 2, 2, "iVoice call", peer, null);
    }

    static String host(Http.Req r) {
        String h = r.header("Host");
        if (h == null || h.isEmpty()) return "localhost";
        int colon = h.lastIndexOf(':');
        return colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h;
    }

    // ------------------------------------------------------------------ routes

    static void register() {
        on("v3/ivoice/homepage", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject d = defaultNumber(u);
            int unread = 0;
            for (JsonObject m : sms(u)) if (num(m, "type", SMS_IN) == SMS_IN && num(m, "read_time", 0) == 0) unread++;
            return obj("default_number", d == null ? "" : str(d, "phone", ""), "default_number_label", d == null ? "" : str(d, "label", ""),
                    "default_number_label_color", d == null ? "" : str(d, "label_color", ""), "free_minutes", u.freeMinutes,
                    "goods_type", d == null ? "" : str(d, "goods_type", ""), "sms_count", sms(u).size(), "unread_count", unread);
        });
        on("v3/ivoice/numbers", (r, s) -> {
            User u = s.requireUser(r);
            if (r.getInt("data_type", 1) == 2) {
                JsonArray def = new JsonArray(), virt = new JsonArray(), bind = new JsonArray();
                for (JsonObject n : numbers(u)) {
                    // the default number is shown on its own and also counts among the numbers of its kind
                    if (num(n, "is_default", 0) == 1) def.add(sectionItem(n));
                    if (num(n, "is_virtual", 0) == 1) virt.add(sectionItem(n));
                    else bind.add(sectionItem(n));
                }
                return obj("binding", bind, "default", def, "virtual", virt);
            }
            JsonArray a = new JsonArray();
            for (JsonObject n : numbers(u)) a.add(listItem(n));
            return a;
        });
        on("v3/ivoice/number", (r, s) -> {
            User u = s.requireUser(r);
            if (r.method.equals("GET")) {
                JsonObject n = requireNumber(r, u);
                return obj("add_time", num(n, "add_time", 0), "area_name", str(n, "area_name", ""), "end_time", num(n, "end_time", 0),
                        "is_default", num(n, "is_default", 0), "is_virtual", num(n, "is_virtual", 0), "iso", str(n, "iso", ""),
                        "label", str(n, "label", ""), "label_color", str(n, "label_color", ""), "phone", str(n, "phone", ""),
                        "phone_id", num(n, "id", 0), "goods_id", str(n, "goods_id", ""), "start_time", num(n, "start_time", 0),
                        "is_renewal", num(n, "is_virtual", 0), "shelves_id", str(n, "shelves_id", ""));
            }
            String phone = required(r, "phone", "Phone number");
            String cc = State.cc(r.get("country_code", ""));
            if (cc.isEmpty()) throw bad("e_params_error", "Country code is required");
            s.checkCode(State.phoneKey(cc, phone), r.get("code"), true);
            String full = norm(cc + State.digits(phone));
            if (number(u, full) != null) throw bad("e_number_bound", "This number is already in your list");
            if (numbers(u).size() >= MAX_NUMBERS) throw bad("e_number_limit", "You can keep up to " + MAX_NUMBERS + " numbers");
            for (User o : s.users.values()) {
                if (o != u && number(o, full) != null && num(number(o, full), "is_virtual", 0) == 0) {
                    throw bad("e_number_bound_other", "This number is linked to another account");
                }
            }
            String iso = r.get("iso", "");
            if (iso.isEmpty()) {
                for (JsonElement e : s.countries()) {
                    if (e.getAsJsonObject().get("code").getAsString().equals(cc)) iso = e.getAsJsonObject().get("iso").getAsString();
                }
            }
            long now = s.now();
            JsonObject n = obj("id", s.nextId("ivoice_number", 1), "phone", full, "is_virtual", 0, "iso", iso,
                    "area_name", areaName(s, iso), "label", "Mobile", "label_color", "", "is_default", 0, "goods_type", "",
                    "goods_id", "", "shelves_id", "", "order_sn", "", "add_time", now, "start_time", now, "end_time", 0);
            numbers(u).add(n);
            if (defaultNumber(u) == null) n.addProperty("is_default", 1);
            return obj("add_time", now, "area_name", str(n, "area_name", ""), "label", str(n, "label", ""), "label_color", "", "phone", full);
        });
        on("v3/ivoice/number-default", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject n = requireNumber(r, u);
            if (num(n, "is_virtual", 0) == 1 && num(n, "end_time", 0) < s.now()) throw bad("e_number_expired", "This number has expired");
            for (JsonObject x : numbers(u)) x.addProperty("is_default", 0);
            n.addProperty("is_default", 1);
            return listItem(n);
        });
        on("v3/ivoice/number-unbunding", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject n = requireNumber(r, u);
            if (num(n, "is_virtual", 0) == 1) throw bad("e_number_virtual", "A virtual number can't be unlinked");
            numbers(u).remove(n);
            if (num(n, "is_default", 0) == 1 && !numbers(u).isEmpty()) numbers(u).get(0).addProperty("is_default", 1);
            return obj("phone", str(n, "phone", ""));
        });
        on("v3/ivoice/tag-name", (r, s) -> {
            JsonObject n = requireNumber(r, s.requireUser(r));
            String label = r.get("tag_name", "");
            if (label.length() > 20) throw bad("e_params_error", "The label is too long");
            n.addProperty("label", label);
            return listItem(n);
        });
        on("v3/ivoice/tag-colors", (r, s) -> s.seed.getAsJsonObject("ivoice").getAsJsonArray("tag_colors").deepCopy());
        on("v3/ivoice/tag-color", (r, s) -> {
            JsonObject n = requireNumber(r, s.requireUser(r));
            String color = r.get("color", "").replace("#", "").toUpperCase(Locale.ROOT);
            if (!color.isEmpty() && !color.matches("[0-9A-F]{6}([0-9A-F]{2})?")) throw bad("e_params_error", "Unknown colour");
            n.addProperty("label_color", color);
            return listItem(n);
        });

        // ---------------- SMS
        on("v3/ivoice/sms-list", (r, s) -> {
            User u = s.requireUser(r);
            List<String> seen = new ArrayList<>();
            JsonArray a = new JsonArray();
            long now = s.now();
            for (JsonObject m : sms(u)) {
                String key = counterpart(m);
                if (seen.contains(key)) continue;
                seen.add(key);
                a.add(obj("add_time", num(m, "add_time", 0), "phone_is_expired", expired(u, m, now) ? 1 : 0,
                        "read_time", num(m, "read_time", 0), "sms_body", str(m, "sms_body", ""), "sms_from", str(m, "sms_from", ""),
                        "sms_id", num(m, "sms_id", 0), "sms_to", str(m, "sms_to", ""), "type", num(m, "type", 1)));
            }
            return a;
        });
        on("v3/ivoice/sms-dealings", (r, s) -> {
            User u = s.requireUser(r);
            String other = norm(required(r, "number", "number"));
            List<JsonObject> conv = new ArrayList<>();
            for (JsonObject m : sms(u)) if (counterpart(m).equals(other)) conv.add(0, m);
            JsonArray a = new JsonArray();
            long now = s.now();
            for (JsonObject m : conv) {
                if (num(m, "type", SMS_IN) == SMS_IN && num(m, "read_time", 0) == 0) m.addProperty("read_time", now);
                String mine = num(m, "type", SMS_IN) == SMS_IN ? str(m, "sms_to", "") : str(m, "sms_from", "");
                a.add(obj("add_time", num(m, "add_time", 0), "read_time", num(m, "read_time", 0), "sms_body", str(m, "sms_body", ""),
                        "sms_from", str(m, "sms_from", ""), "sms_id", num(m, "sms_id", 0), "sms_status", num(m, "sms_status", 1),
                        "sms_to", str(m, "sms_to", ""), "label", labelOf(u, mine), "type", num(m, "type", 1)));
            }
            return a;
        });
        on("v3/ivoice/sms-setread", (r, s) -> {
            User u = s.requireUser(r);
            List<String> who = phones(r.get("numbers"));
            long now = s.now();
            int n = 0;
            for (JsonObject m : sms(u)) {
                if (num(m, "type", SMS_IN) == SMS_IN && num(m, "read_time", 0) == 0 && (who.isEmpty() || who.contains(counterpart(m)))) {
                    m.addProperty("read_time", now);
                    n++;
                }
            }
            return obj("count", n);
        });
        on("v3/ivoice/sms-delete", (r, s) -> {
            User u = s.requireUser(r);
            List<String> who = phones(r.get("numbers"));
            if (who.isEmpty()) throw bad("e_params_error", "Choose the conversations to delete");
            int before = sms(u).size();
            sms(u).removeIf(m -> who.contains(counterpart(m)));
            return obj("count", before - sms(u).size());
        });
        on("v3/ivoice/sms-send", (r, s) -> {
            User u = s.requireUser(r);
            String body = required(r, "body", "Message");
            if (body.length() > 1000) throw bad("e_params_error", "The message is too long");
            JsonObject from = number(u, required(r, "sms_from_number", "Sender number"));
            if (from == null) throw bad("e_number_not_found", "Choose one of your numbers to send from");
            if (num(from, "is_virtual", 0) == 0) throw bad("e_number_not_virtual", "SMS can be sent from virtual numbers only");
            if (num(from, "end_time", 0) < s.now()) throw bad("e_number_expired", "This number has expired");
            List<String> to = phones(r.get("sms_to_numbers"));
            if (to.isEmpty()) throw bad("e_params_error", "Enter at least one recipient");
            JsonArray results = new JsonArray();
            for (String t : to) {
                JsonObject p = priceOf(s, t);
                int price = p == null ? s.seed.getAsJsonObject("ivoice").get("sms_price_ipoint").getAsInt() : p.get("sms").getAsInt();
                if (u.ipoints < price) {
                    results.add(obj("sms_id", "0", "sms_to_number", t, "msg", "Not enough iPoints", "deduct_ipoint", 0,
                            "ipoint", u.ipoints, "error_code", 1));
                    continue;
                }
                u.ipoints -= price;
                s.addIPointRecord(u, -price, 2, 2, "iVoice SMS", t, null);
                JsonObject m = obj("sms_id", s.nextId("ivoice_sms", 1), "sms_from", str(from, "phone", ""), "sms_to", t,
                        "sms_body", body, "add_time", s.now(), "read_time", s.now(), "type", SMS_OUT, "sms_status", 1);
                sms(u).add(0, m);
                deliver(s, str(from, "phone", ""), t, body);
                results.add(obj("sms_id", m.get("sms_id").getAsString(), "sms_to_number", t, "msg", "Sent",
                        "deduct_ipoint", price, "ipoint", u.ipoints, "error_code", 0));
            }
            return results;
        });

        // ---------------- calls
        on("v3/ivoice/call-price-list", (r, s) -> {
            JsonArray a = new JsonArray();
            int id = 1;
            for (JsonElement e : s.seed.getAsJsonObject("ivoice").getAsJsonArray("prices")) {
                JsonObject p = e.getAsJsonObject();
                a.add(obj("answer_price", p.get("answer").getAsString(), "area_code", p.get("area_code").getAsString(),
                        "call_price", p.get("dial").getAsString(), "country_iso", p.get("iso").getAsString(),
                        "country_name", areaName(s, p.get("iso").getAsString()), "id", Integer.toString(id++)));
            }
            return a;
        });
        on("v3/ivoice/prices", (r, s) -> {
            JsonArray answer = new JsonArray(), dial = new JsonArray();
            String goods = r.get("goods_id", "");
            for (JsonElement e : StoreApi.shelves(s)) {
                JsonObject sh = e.getAsJsonObject();
                if (!"ivoice".equals(StoreApi.product(sh))) continue;
                if (!goods.isEmpty() && !goods.equals(sh.get("shelves_id").getAsString())) continue;
                JsonObject p = null;
                for (JsonElement x : s.seed.getAsJsonObject("ivoice").getAsJsonArray("prices")) {
                    if (x.getAsJsonObject().get("iso").getAsString().equals(str(sh, "iso", ""))) p = x.getAsJsonObject();
                }
                int price = p == null ? s.seed.getAsJsonObject("ivoice").get("answer_price_ipoint_per_min").getAsInt() : p.get("answer").getAsInt();
                JsonObject c = s.country(str(sh, "iso", ""));
                answer.add(obj("answer_price", price, "answer_price_text", price + " iPoint/min", "area_name", areaName(s, str(sh, "iso", "")),
                        "country_iso", str(sh, "iso", ""), "country_logo", c == null ? "" : Backend.flag(c),
                        "goods_id", sh.get("shelves_id").getAsInt(), "goods_name", str(sh, "name", "")));
            }
            for (JsonElement e : s.seed.getAsJsonObject("ivoice").getAsJsonArray("prices")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject c = s.country(p.get("iso").getAsString());
                dial.add(obj("area_name", areaName(s, p.get("iso").getAsString()), "country_iso", p.get("iso").getAsString(),
                        "country_logo", c == null ? "" : Backend.flag(c), "dial_price", p.get("dial").getAsInt(),
                        "dial_price_text", p.get("dial").getAsInt() + " iPoint/min", "sms_price", p.get("sms").getAsInt(),
                        "sms_price_text", p.get("sms").getAsInt() + " iPoint/SMS"));
            }
            return obj("answer", answer, "dial_sms", dial, "status", 1);
        });
        on("v3/ivoice/call-duration", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject from = number(u, required(r, "call_from", "Caller number"));
            if (from == null) throw bad("e_number_not_found", "Choose one of your numbers to call from");
            String to = norm(required(r, "call_to", "Number to call"));
            if (to.length() < 6) throw bad("e_params_error", "Enter a full number with its country code");
            JsonObject p = priceOf(s, to);
            int price = p == null ? s.seed.getAsJsonObject("ivoice").get("call_price_ipoint_per_min").getAsInt() : p.get("dial").getAsInt();
            int paid = price > 0 ? u.ipoints / price : 0; // minutes the iPoints pay for
            if (u.freeMinutes + paid <= 0) throw bad("e_ipoint_insufficient", "Not enough free minutes or iPoints to call");
            if (!u.props.has("sip_password")) u.props.addProperty("sip_password", java.util.Base64.getEncoder().encodeToString(s.hex(8).getBytes()));
            JsonObject c = p == null ? null : s.country(p.get("iso").getAsString());
            return obj("call_duration", paid, "call_to_country_logo", c == null ? "" : Backend.flag(c),
                    "call_to_iso", p == null ? "" : p.get("iso").getAsString(), "free_call_minutes", u.freeMinutes,
                    "pay_points", u.ipoints, "price", price,
                    "vos", obj("account", "sip" + u.id, "password", u.props.get("sip_password").getAsString()),
                    "ip", host(r), "limit_call_duration", Integer.toString(u.freeMinutes + paid));
        });
        on("v3/ivoice/notice-call", (r, s) -> {
            User u = s.requireUser(r);
            String sid = required(r, "caller_sid", "caller_sid");
            JsonObject from = number(u, required(r, "call_from", "Caller number"));
            if (from == null) throw bad("e_number_not_found", "Choose one of your numbers to call from");
            String to = norm(required(r, "call_to", "Number to call"));
            if (call(u, sid) != null) return new JsonObject();
            JsonObject p = priceOf(s, to);
            u.list("ivoice_calls").add(0, obj("caller_sid", sid, "add_time", s.now(), "call_from", str(from, "phone", ""),
                    "call_status", 1, "call_to", to, "is_virtual", num(from, "is_virtual", 0), "label", str(from, "label", ""),
                    "label_color", str(from, "label_color", ""), "type", 1, "call_iso", p == null ? "" : p.get("iso").getAsString(),
                    "call_duration", 0, "end_time", 0));
            return new JsonObject();
        });
        on("v3/ivoice/call-status", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject c = call(u, required(r, "caller_sid", "caller_sid"));
            if (c == null) throw new ApiError(404, "e_call_not_found", "Unknown call");
            settle(s, c);
            return obj("call_status", Integer.toString(num(c, "call_status", 1)), "type", Integer.toString(num(c, "type", 1)),
                    "end_time", num(c, "end_time", 0) == 0 ? "" : Integer.toString(num(c, "end_time", 0)));
        });
        // the switch: the SIP stand-in reports a call of the account "sip" + user id answered ("connected") or ended
        on("sip/call", (r, s) -> {
            String account = required(r, "account", "account"), peer = norm(required(r, "peer", "peer"));
            JsonObject c = null;
            for (User u : s.users.values()) {
                if (!account.equals("sip" + u.id)) continue;
                for (JsonObject x : u.list("ivoice_calls")) {   // newest first: the open call with that number
                    if (c == null && num(x, "end_time", 0) == 0 && peer.equals(str(x, num(x, "type", 1) == 1 ? "call_to" : "call_from", ""))) c = x;
                }
                if (c == null) break;
                if (!"connected".equals(r.get("event"))) hangUp(s, u, c);
                else if (num(c, "call_status", 1) == 1) {
                    c.addProperty("call_status", 2);
                    c.addProperty("answer_time", s.now());
                }
                return new JsonObject();
            }
            throw new ApiError(404, "e_call_not_found", "Unknown call");
        });
        on("v3/ivoice/call-result", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject c = call(u, required(r, "caller_sid", "caller_sid"));
            if (c == null) throw new ApiError(404, "e_call_not_found", "Unknown call");
            if (num(c, "call_status", 1) == 1) {
                c.addProperty("call_status", 4);
                c.addProperty("end_time", s.now());
            }
            int duration = num(c, "call_duration", 0);
            return obj("call_duration", duration, "deduct_ipoint", (double) num(c, "deduct_ipoint", 0), "ipoint", Integer.toString(u.ipoints),
                    "surplus_duration", Integer.toString(u.freeMinutes));
        });
        on("v3/ivoice/release-vos", (r, s) -> {
            User u = s.requireUser(r);
            for (JsonObject c : u.list("ivoice_calls")) {
                if (num(c, "call_status", 1) == 1 && str(c, "call_from", "").equals(norm(r.get("phone", "")))) {
                    c.addProperty("call_status", 4);
                    c.addProperty("end_time", s.now());
                }
            }
            return new JsonObject();
        });
        on("v3/ivoice/call-logs", (r, s) -> {
            User u = s.requireUser(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : u.list("ivoice_calls")) {
                settle(s, c);
                JsonObject x = c.deepCopy();
                x.remove("caller_sid");
                x.remove("end_time");
                list.add(x);
            }
            return pageWithHeaders(r, list, 20);
        });
        on("v3/ivoice/gift-call-logs", (r, s) -> pageWithHeaders(r, s.requireUser(r).list("ivoice_free_logs"), 20));

        // ---------------- the iVoice store (older pages) and numbers on sale
        on("v3/ivoice/goods", (r, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StoreApi.shelves(s)) {
                JsonObject sh = e.getAsJsonObject();
                if (!"ivoice".equals(StoreApi.product(sh))) continue;
                JsonArray labels = sh.getAsJsonArray("labels");
                out.add(obj("goods_id", sh.get("shelves_id").getAsInt(), "goods_code", "IV" + sh.get("shelves_id").getAsInt(),
                        "goods_name", str(sh, "name", ""), "goods_type", 1, "goods_type_text", str(sh, "intro", ""),
                        "goods_label", labels == null || labels.size() == 0 ? "" : labels.get(0).getAsString(),
                        "iso_code", str(sh, "iso", ""), "price_label", String.valueOf(StoreApi.lowest(sh, "price")),
                        "small_picture", StoreApi.smallImage(sh)));
            }
            return out;
        });
        on("v3/ivoice/goods-details", (r, s) -> {
            JsonObject sh = StoreApi.requireShelf(s, StoreApi.intParam(r, "goods_id"));
            if (!"ivoice".equals(StoreApi.product(sh))) throw new ApiError(404, "e_goods_not_found", "Not an iVoice plan");
            JsonArray durations = new JsonArray();
            for (JsonElement k : sh.getAsJsonArray("skus")) {
                JsonObject sku = k.getAsJsonObject();
                int months = Integer.parseInt(str(sku, "duration_month", "1"));
                JsonArray details = new JsonArray();
                details.add(months + " month(s) of calls and SMS");
                if (num(sku, "gift_ivoice", 0) > 0) details.add(num(sku, "gift_ivoice", 0) + " free minutes");
                durations.add(obj("duration_id", sku.get("sku_id").getAsInt(), "duration_text", months + " month(s)",
                        "limit_date", months, "limit_unit", "month", "marking_price", dbl(sku, "underline", 0),
                        "selling_price", dbl(sku, "price", 0), "goods_details", details));
            }
            JsonObject c = s.country(str(sh, "iso", ""));
            User u = s.currentUser(r);
            long collect = 0;
            if (u != null) {
                for (JsonObject x : u.collections) {
                    if (num(x, "goods_id", -1) == sh.get("shelves_id").getAsInt()) collect = num(x, "collect_id", 0);
                }
            }
            return obj("country_logo", c == null ? "" : Backend.flag(c), "duration", durations,
                    "goods_code", "IV" + sh.get("shelves_id").getAsInt(), "goods_id", sh.get("shelves_id").getAsInt(),
                    "goods_label", sh.getAsJsonArray("labels").deepCopy(), "goods_name", str(sh, "name", ""), "goods_type", 1,
                    "iso_code", str(sh, "iso", ""), "large_picture", StoreApi.image(sh), "small_picture", StoreApi.smallImage(sh),
                    "purchase_notice", "The number is yours for the chosen time and can be renewed.", "purchase_notice_add", "",
                    "standard_tariff", "See iVoice prices", "is_collection", collect > 0 ? 1 : 0, "collect_id", collect,
                    "source_status", 1);
        });
        on("v3/ivoice/numbers-search", (r, s) -> {
            JsonObject sh;
            String sku = r.get("sku_id", "");
            if (!sku.isEmpty()) {
                JsonObject[] p = StoreApi.requireSku(s, StoreApi.intParam(r, "sku_id"));
                sh = p[0];
            } else {
                sh = StoreApi.requireShelf(s, StoreApi.intParam(r, "goods_id"));
            }
            if (!"ivoice".equals(StoreApi.product(sh))) throw new ApiError(404, "e_goods_not_found", "Not an iVoice plan");
            int size = Math.max(1, Math.min(50, r.getInt("size", 10)));
            int from = (Math.max(1, r.getInt("index", 1)) - 1) * size; // index: pages from 1
            String country = areaName(s, str(sh, "iso", ""));
            JsonArray a = new JsonArray();
            JsonArray features = new JsonArray();
            features.add("Calls");
            features.add("SMS");
            for (String n : candidates(s, sh, from, size)) {
                a.add(obj("country", country, "msisdn", n, "cost", "0", "features", features.deepCopy(), "type", "local"));
            }
            return a;
        });
        on("v3/ivoice/commit-order", (r, s) -> {
            User u = s.requireUser(r);
            JsonObject sh = StoreApi.requireShelf(s, StoreApi.intParam(r, "goods_id"));
            if (!"ivoice".equals(StoreApi.product(sh))) throw new ApiError(404, "e_goods_not_found", "Not an iVoice plan");
            int durationId = StoreApi.intParam(r, "duration_id");
            JsonObject sku = null;
            for (JsonElement k : sh.getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("sku_id").getAsInt() == durationId) sku = k.getAsJsonObject();
            }
            if (sku == null) throw new ApiError(404, "e_goods_not_found", "This duration is not available");
            boolean renewal = r.getInt("order_type", 0) == 1;
            String number;
            if (renewal) {
                JsonObject n = number(u, required(r, "virtual_number", "Number"));
                if (n == null || num(n, "is_virtual", 0) == 0) throw bad("e_number_not_found", "Only your virtual numbers can be renewed");
                number = str(n, "phone", "");
            } else {
                number = reserve(s, u, sh, required(r, "virtual_number", "Number"));
            }
            JsonObject o = StoreApi.newOrder(s, u, sh, sku, num(sku, "days", 30), 1, r.get("coupon_code"));
            o.addProperty("virtual_number", number);
            o.addProperty("iso_code", str(sh, "iso", ""));
            o.addProperty("duration_text", str(sku, "duration_month", "1") + " month(s)");
            o.addProperty("type_text", renewal ? "Renewal" : "New number");
            o.addProperty("large_picture", StoreApi.image(sh));
            o.addProperty("small_picture", StoreApi.smallImage(sh));
            StoreApi.payWithIPoints(s, r, u, o);   // paid from the iPoint balance at once, as the older store's other purchases
            return StoreApi.purchaseResult(u, o, 4);
        });
    }
}
