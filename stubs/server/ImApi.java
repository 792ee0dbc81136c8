/*
 * Part of the stand-in for the app's HTTP backend (server.Backend hands these routes over): the chat extras
 * around the IM service. Friend search finds registered users by ID, phone or e-mail (honouring their
 * privacy settings) and answers their IM account; contacts are matched against registered phones for
 * recommendations, other phones get an invitation text. iPoints sent in a chat are held until the receiver
 * takes them (or 24 hours pass and they go back). Face-to-face groups: people who enter the same 4-digit
 * number within 500 m and 10 minutes land in the same room; the creator can close it, members can leave.
 * Also: the official account's messages (a welcome message when the chat is first opened), favourite GIFs,
 * GIF search over the seed's local GIF list, a phrase-book translation of the seed's phrases, the record of
 * deleted chat histories, and the upload signer of the app's file uploads (signs with a per-run secret; the
 * upload itself is stored by the OSS stand-in on the device).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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

/**
 * Registers each route through register(), where every lambda takes the request and the shared
 * State, calls requireUser first (all but the GIF search do), and keeps its records as JsonObjects
 * in State's shared lists or in per-user lists. A transfer takes the iPoints from the sender as
 * soon as it is created, and the 24-hour return is checked only lazily: transfer() runs expire()
 * whenever it finds the record, so the sender is credited back the first time a lookup happens
 * after exp_time. A room lookup without an id scans the rooms that are not deleted, have the same
 * number and were created within ROOM_TTL seconds, and keeps the last one within ROOM_RADIUS_KM;
 * missing coordinates count as distance 0, and a new room is created when none matches. A member
 * is added to a room by accid only if not already there. sign() creates the HMAC-SHA1 secret on
 * first use and reuses it from the shared upload_secret list after that.
 */
final class ImApi {
    static final long TRANSFER_TTL = 24 * 3600;
    static final long ROOM_TTL = 10 * 60;
    static final double ROOM_RADIUS_KM = 0.5;

    private ImApi() {
    }

    static User byAccid(State s, String accid) {
        for (User u : s.users.values()) if (u.imAccid.equals(accid)) return u;
        return null;
    }

    static String displayName(User u) {
        return u.nickname;
    }

    // ------------------------------------------------------------------ iPoint transfers in chats

    static JsonObject transfer(State s, int id) throws ApiError {
        for (JsonObject t : s.shared("im_transfers")) {
            if (t.get("transfer_id").getAsInt() == id) {
                expire(s, t);
                return t;
            }
        }
        throw new ApiError(404, "e_not_found", "Transfer not found");
    }

    /** A transfer not taken in time goes back to the sender (status 2 = returned). */
    static void expire(State s, JsonObject t) {
        if (num(t, "status", 0) != 0 || s.now() < t.get("exp_time").getAsLong()) return;
        User from = s.users.get(t.get("from").getAsLong());
        if (from != null) {
            int ip = t.get("ipoint").getAsInt();
            from.ipoints += ip;
            s.addIPointRecord(from, ip, 3, 1, "Transfer returned", str(t, "remarks", ""), "IM" + t.get("transfer_id").getAsInt());
        }
        t.addProperty("status", 2);
    }

    static JsonObject detail(JsonObject t) {
        return obj("exp_time", t.get("exp_time").getAsString(), "ipoint", t.get("ipoint").getAsInt(),
                "receive_time", num(t, "receive_time", 0) == 0 ? "" : t.get("receive_time").getAsString(),
                "send_time", t.get("send_time").getAsString(), "status", num(t, "status", 0),
                "transfer_id", t.get("transfer_id").getAsInt());
    }

    // ------------------------------------------------------------------ face-to-face rooms

    static JsonObject room(State s, int id) throws ApiError {
        for (JsonObject room : s.shared("im_rooms")) if (room.get("id").getAsInt() == id) return room;
        throw new ApiError(404, "e_not_found", "Group not found");
    }

    static JsonObject roomJson(JsonObject room) {
        return obj("info", room.getAsJsonArray("members").deepCopy(), "im_team_id", str(room, "im_team_id", ""),
                "id", room.get("id").getAsInt(), "is_delete", num(room, "is_delete", 0));
    }

    // ------------------------------------------------------------------ upload signing

    static String sign(State s, String content) {
        if (s.shared("upload_secret").isEmpty()) s.shared("upload_secret").add(obj("secret", s.hex(20)));
        String secret = s.shared("upload_secret").get(0).get("secret").getAsString();
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sig = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return "OSS local:" + Base64.getEncoder().encodeToString(sig);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ routes

    static void register() {
        // ---------------- friends
        on("v3/im/search-friend", (r, s) -> {
            User me = s.requireUser(r);
            String key = required(r, "account", "ID, phone or e-mail").trim();
            JsonArray a = new JsonArray();
            String digits = State.digits(key);
            for (User u : s.users.values()) {
                if (u == me) continue;
                boolean hit = !u.ifreeId.isEmpty() && u.ifreeId.equalsIgnoreCase(key);
                if (!hit && key.contains("@") && u.email.equalsIgnoreCase(key)
                        && "1".equals(str(u.privacy, "findYourselfByEmail", "1"))) hit = true;
                if (!hit && !digits.isEmpty() && !u.phone.isEmpty() && (digits.equals(u.phone) || digits.equals(u.areaCode + u.phone))
                        && "1".equals(str(u.privacy, "findYourselfByPhone", "1"))) hit = true;
                if (hit) a.add(obj("accid", u.imAccid));
            }
            return a;
        });
        on("v3/im/invite", (r, s) -> {
            User me = s.requireUser(r);
            String phone = State.digits(required(r, "phone", "Phone number"));
            for (User u : s.users.values()) {
                if (!u.phone.isEmpty() && (phone.equals(u.phone) || phone.equals(u.areaCode + u.phone))) {
                    return obj("send_message", u.nickname + " is already here. Add them as a friend!", "status", 1);
                }
            }
            s.shared("im_invites").add(obj("from", me.id, "phone", phone, "time", s.now()));
            return obj("send_message", me.nickname + " invites you to chat: " + "/static/share/invite.html?code=" + me.shareId,
                    "status", 0);
        });
        on("v3/im/recommend-friends", (r, s) -> {
            User me = s.requireUser(r);
            JsonArray a = new JsonArray();
            for (String p : r.get("mobile_info", "").split(",")) {
                String d = State.digits(p);
                if (d.isEmpty()) continue;
                User hit = null;
                for (User u : s.users.values()) {
                    if (u != me && !u.phone.isEmpty() && (d.equals(u.phone) || d.equals(u.areaCode + u.phone))
                            && "1".equals(str(u.privacy, "findYourselfByPhone", "1"))) hit = u;
                }
                if (hit != null) {
                    a.add(obj("username", hit.nickname, "type", 1, "head_pic", hit.headPic, "value", hit.imAccid, "phone", d));
                } else {
                    a.add(obj("username", "", "type", 2, "head_pic", "", "value", d, "phone", d));
                }
            }
            return a;
        });

        // ---------------- iPoints sent in chats
        on("v4/im/transfer-ipoint", (r, s) -> {
            User me = s.requireUser(r);
            User to = byAccid(s, required(r, "to_user_accid", "Receiver"));
            if (to == null) throw bad("e_account_isset", "This account does not exist");
            if (to == me) throw bad("e_transfer_self", "You can't send iPoints to yourself");
            int ip = r.getInt("ipoint", 0);
            if (ip <= 0) throw bad("e_params_error", "Enter the number of iPoints");
            if (me.password.isEmpty() || !me.password.equals(Backend.md5Hex(r.get("password")))) {
                throw bad("e_password_error", "The password is incorrect");
            }
            if (me.ipoints < ip) throw bad("e_ipoint_insufficient", "Not enough iPoints");
            int id = s.nextId("im_transfer", 1001);
            long now = s.now();
            me.ipoints -= ip;
            s.addIPointRecord(me, -ip, 3, 2, "Sent to " + to.nickname, r.get("remarks", ""), "IM" + id);
            s.shared("im_transfers").add(obj("transfer_id", id, "from", me.id, "to", to.id, "ipoint", ip,
                    "remarks", r.get("remarks", ""), "send_time", now, "exp_time", now + TRANSFER_TTL, "status", 0,
                    "receive_time", 0));
            return obj("ipoint", Integer.toString(ip), "transfer_id", Integer.toString(id)); // the amount sent
        });
        on("v4/im/ipoint-details", (r, s) -> {
            User me = s.requireUser(r);
            JsonObject t = transfer(s, StoreApi.intParam(r, "transfer_id"));
            if (t.get("from").getAsLong() != me.id && t.get("to").getAsLong() != me.id) {
                throw new ApiError(404, "e_not_found", "Transfer not found");
            }
            return detail(t);
        });
        on("v4/im/receive-ipoint", (r, s) -> {
            User me = s.requireUser(r);
            JsonObject t = transfer(s, StoreApi.intParam(r, "transfer_id"));
            if (t.get("to").getAsLong() != me.id) throw bad("e_transfer_receiver", "These iPoints were sent to someone else");
            int status = num(t, "status", 0);
            if (status == 1) throw bad("e_transfer_received", "You have already received these iPoints");
            if (status == 2) throw bad("e_transfer_expired", "These iPoints have been returned to the sender");
            int ip = t.get("ipoint").getAsInt();
            me.ipoints += ip;
            User from = s.users.get(t.get("from").getAsLong());
            s.addIPointRecord(me, ip, 3, 1, "Received from " + (from == null ? "" : from.nickname), str(t, "remarks", ""),
                    "IM" + t.get("transfer_id").getAsInt());
            t.addProperty("status", 1);
            t.addProperty("receive_time", s.now());
            return obj("ipoint", ip, "receive_time", s.now(), "status", 1);
        });

        // ---------------- face-to-face groups
        on("v3/room/info", (r, s) -> {
            User me = s.requireUser(r);
            String accid = r.get("accid", me.imAccid);
            String id = r.get("id", "");
            JsonObject room = null;
            if (!id.isEmpty()) {
                room = room(s, StoreApi.intParam(r, "id"));
            } else {
                String number = required(r, "room_number", "Room number");
                if (!number.matches("\\d{4}")) throw bad("e_params_error", "Enter 4 digits");
                double lat = r.getDouble("latitude", Double.NaN), lon = r.getDouble("longitude", Double.NaN);
                long now = s.now();
                for (JsonObject x : s.shared("im_rooms")) {
                    if (num(x, "is_delete", 0) == 1 || !x.get("room_number").getAsString().equals(number)) continue;
                    if (now - x.get("time").getAsLong() > ROOM_TTL) continue;
                    double d = Double.isNaN(lat) || Double.isNaN(lon) ? 0
                            : State.distance(lat, lon, x.get("lat").getAsDouble(), x.get("lon").getAsDouble());
                    if (d <= ROOM_RADIUS_KM) room = x;
                }
                if (room == null) {
                    room = obj("id", s.nextId("im_room", 1), "room_number", number, "time", now,
                            "lat", Double.isNaN(lat) ? 0 : lat, "lon", Double.isNaN(lon) ? 0 : lon, "im_team_id", "",
                            "is_delete", 0, "owner", accid, "members", new JsonArray());
                    s.shared("im_rooms").add(room);
                }
            }
            if (num(room, "is_delete", 0) == 0) {
                boolean in = false;
                for (JsonElement m : room.getAsJsonArray("members")) {
                    if (m.getAsJsonObject().get("accid").getAsString().equals(accid)) in = true;
                }
                if (!in) {
                    room.getAsJsonArray("members").add(obj("accid", accid, "head_prc", r.get("head_prc", me.headPic),
                            "nickname", r.get("nickname", me.nickname), "team_id", str(room, "im_team_id", ""),
                            "longitude", r.get("longitude", ""), "latitude", r.get("latitude", ""),
                            "is_owner", accid.equals(room.get("owner").getAsString()) ? 1 : 0));
                }
            }
            return roomJson(room);
        });
        on("v3/room/update", (r, s) -> {
            User me = s.requireUser(r);
            JsonObject room = room(s, StoreApi.intParam(r, "id"));
            if (!room.get("owner").getAsString().equals(me.imAccid)) throw bad("e_room_owner", "Only the creator can do this");
            String team = required(r, "im_team_id", "im_team_id");
            room.addProperty("im_team_id", team);
            for (JsonElement m : room.getAsJsonArray("members")) m.getAsJsonObject().addProperty("team_id", team);
            return roomJson(room);
        });
        on("v3/room/cancel", (r, s) -> {
            User me = s.requireUser(r);
            JsonObject room = room(s, StoreApi.intParam(r, "id"));
            if (!room.get("owner").getAsString().equals(r.get("accid", me.imAccid))) throw bad("e_room_owner", "Only the creator can close the group");
            room.addProperty("is_delete", 1);
            return roomJson(room);
        });
        on("v3/room/exit-room", (r, s) -> {
            User me = s.requireUser(r);
            JsonObject room = room(s, StoreApi.intParam(r, "id"));
            String accid = r.get("accid", me.imAccid);
            JsonArray kept = new JsonArray();
            for (JsonElement m : room.getAsJsonArray("members")) {
                if (!m.getAsJsonObject().get("accid").getAsString().equals(accid)) kept.add(m);
            }
            room.add("members", kept);
            return roomJson(room);
        });

        // ---------------- the official account
        on("v3/im/trigger-msg", (r, s) -> {
            User me = s.requireUser(r);
            int type = r.getInt("type", 1);
            for (JsonObject m : me.list("official_msgs")) {
                if (num(m, "trigger", 0) == type) return new JsonObject(); // sent once
            }
            long now = s.now();
            int id = s.nextId("official_msg", 1);
            me.list("official_msgs").add(0, obj("trigger", type, "type", 8, "time", now, "data",
                    obj("content", "Hi " + me.nickname + ", welcome! Ask us anything here.", "content_url", "/static/help/index.html",
                            "image_url", "/static/img/official_welcome.png", "message_id", Integer.toString(id),
                            "send_time", Long.toString(now), "title", "Welcome")));
            return new JsonObject();
        });
        on("v3/im/send-msg-record", (r, s) -> {
            User me = s.requireUser(r);
            String type = r.get("type", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : me.list("official_msgs")) {
                if (type.isEmpty() || type.equals("0") || type.equals(Integer.toString(num(m, "trigger", 0)))) {
                    list.add(obj("data", m.get("data").deepCopy(), "type", num(m, "type", 0), "icon_width", 60, "icon_height", 60));
                }
            }
            return page(list, r);
        });
        on("v3/im/search-msg", (r, s) -> {
            User me = s.requireUser(r);
            String text = r.get("search_text", "").toLowerCase(Locale.ROOT);
            JsonArray a = new JsonArray();
            for (JsonObject m : me.list("official_msgs")) {
                if (!text.isEmpty() && m.get("data").toString().toLowerCase(Locale.ROOT).contains(text)) {
                    a.add(obj("data", m.get("data").deepCopy(), "type", num(m, "type", 0), "icon_width", 60, "icon_height", 60));
                }
            }
            return a;
        });

        // ---------------- GIFs and translation
        on("v3/im/gif/search", (r, s) -> {
            String q = r.get("query", "").toLowerCase(Locale.ROOT).trim();
            int limit = Math.max(1, r.getInt("limit", 20)), offset = Math.max(0, r.getInt("offset", 0));
            JsonArray a = new JsonArray();
            int seen = 0;
            for (JsonElement e : s.seed.getAsJsonObject("im").getAsJsonArray("gifs")) {
                JsonObject g = e.getAsJsonObject();
                if (!q.isEmpty() && !g.get("tags").getAsString().contains(q)) continue;
                if (seen++ < offset) continue;
                if (a.size() >= limit) break;
                String name = g.get("name").getAsString();
                a.add(obj("gif_thumb_url", "/static/img/gif_" + name + "_s.png", "gif_url", "/static/img/gif_" + name + ".png",
                        "height", Integer.toString(num(g, "h", 200)), "width", Integer.toString(num(g, "w", 200))));
            }
            return a;
        });
        on("v3/im/collection-emoji", (r, s) -> {
            User me = s.requireUser(r);
            String url = required(r, "gif_url", "gif_url");
            for (JsonObject g : me.list("gifs")) {
                if (g.get("gif_url").getAsString().equals(url)) return obj("id", g.get("id").getAsString());
            }
            int id = s.nextId("gif", 1);
            me.list("gifs").add(0, obj("gif_url", url, "gif_thumb_url", r.get("gif_thumb_url", url), "id", id, "user_id", me.id,
                    "add_time", Long.toString(s.now()), "gif_width", r.getInt("gif_width", 0), "gif_height", r.getInt("gif_height", 0)));
            return obj("id", Integer.toString(id));
        });
        on("v3/im/emoji-list", (r, s) -> obj("list", Backend.arr(s.requireUser(r).list("gifs"))));
        on("v3/im/emoji-cancel", (r, s) -> {
            User me = s.requireUser(r);
            String id = required(r, "id", "id");
            if (!me.list("gifs").removeIf(g -> g.get("id").getAsString().equals(id))) {
                throw new ApiError(404, "e_not_found", "Not in your favourites");
            }
            return obj("id", id);
        });
        on("v3/im/tran", (r, s) -> {
            s.requireUser(r);
            String q = required(r, "query", "Text").trim();
            String to = r.get("to", "en");
            for (JsonElement e : s.seed.getAsJsonObject("im").getAsJsonArray("phrases")) {
                JsonObject p = e.getAsJsonObject();
                boolean hit = false;
                for (java.util.Map.Entry<String, JsonElement> x : p.entrySet()) {
                    if (x.getValue().getAsString().equalsIgnoreCase(q)) hit = true;
                }
                if (hit && p.has(to)) return obj("source", q, "trans", p.get(to).getAsString());
            }
            throw bad("e_translate_unavailable", "No translation is available for this text");
        });

        // ---------------- deleted chat histories
        on("v3/im/cancel-msg", (r, s) -> {
            User me = s.requireUser(r);
            if (r.method.equals("GET")) return Backend.arr(me.list("deleted_histories"));
            String session = required(r, "sessionId", "sessionId");
            String type = r.get("type", "0");
            String time = r.get("time", Long.toString(s.now()));
            me.list("deleted_histories").removeIf(h -> h.get("sessionId").getAsString().equals(session)
                    && h.get("type").getAsString().equals(type));
            me.list("deleted_histories").add(obj("type", type, "sessionId", session, "time", time));
            return new JsonObject();
        });

        // ---------------- uploads
        on("v3/uploader/sign", (r, s) -> {
            User me = s.requireUser(r);
            String content = Http.decode(required(r, "content", "content")); // sent URL-encoded once more
            s.shared("upload_signs").add(obj("user_id", me.id, "content", content, "time", s.now()));
            return new com.google.gson.JsonPrimitive(sign(s, content));
        });
    }
}
