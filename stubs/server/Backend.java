/*
 * Stand-in for the app's HTTP backend, which can't be had here: a small local server (JDK HttpServer + Gson)
 * with in-memory state, seeded from seed.json, serving the endpoints that the app's start-up, auth and
 * profile jobs call. Answers come in the envelope the app parses (com.zenrelor.http.model.ApiResult):
 * {"code": 200, "msg": "...", "error": "", "data": ...}; a failure has another code, msg the text to show and
 * error the app's key (e_account_isset, e_password_error, e_vercode_error, ...). Users register and log in
 * (passwords arrive as MD5 hex), verification codes are made and checked here (Backend.lastCode(account)
 * gives them to tests; they are also printed), and a token handed out at login is expected in the
 * Authorization header of later calls. The X-IFREE-SIGN header is not checked (the signing library is a
 * stand-in that makes no key). Listens on 127.0.0.1 only, and there also on SIP's port 5060, where the calling
 * switch that IVoiceApi stands in for hears the SIP stand-in's reports of calls. More groups of routes live in their own files and
 * are registered from here: StoreApi (catalogue, addresses, coupons, orders; no payment ever succeeds),
 * IVoiceApi (numbers, SMS, calls), DeviceDetailApi (packages and auto-buy of linked devices), ImApi (chat
 * extras, face-to-face groups, upload signing) and HomeCardApi (home cards, iGlobal).
 * Use: Backend.start(8210) / Backend.stop(), or `java -cp ... server.Backend [port]` to serve until killed.
 */
package server;

import com.google.gson.JsonArray;
import com.netease.nimlib.LocalNim;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every field of this class is static, so one JVM holds at most one running backend. The
 * life-cycle methods lock the class. Request handling and the test hooks lock the current State
 * object instead, so the two locks guard different things.
 */
public final class Backend {
    public static final int DEFAULT_PORT = 8210;
    /** A code is good for this long after it was sent. */
    static final long CODE_TTL_SECONDS = 10 * 60;

    /** SIP's port: the calling switch's address, where the SIP stand-in (org.linphone.core.Core) reports calls. */
    static final int SIP_PORT = 5060;

    /**
     * Both servers get the same "/" context and read the same ROUTES, so every endpoint answers on
     * the main port and on the SIP port alike.
     */
    private static HttpServer server, sipSwitch;
    /**
     * One pool serves both servers. Its threads are daemons, so a test JVM can exit even when
     * stop() is never called.
     */
    private static ExecutorService executor;
    /**
     * Replaced on every start(). handle and the test hooks copy it into a local once, so a single
     * request or hook works on one State from start to end.
     */
    private static State state;

    private Backend() {
    }

    // ------------------------------------------------------------------ life cycle

    /** Starts (or restarts) the server on 127.0.0.1:port with fresh state from the seed. */
    public static synchronized void start(int port) {
        // Stopping first frees the old ports and pool, so a second start() can bind the same port
        // again instead of failing on create.
        stop();
        // The seed is loaded before any socket is opened. A missing or broken seed throws here and
        // leaves the backend fully stopped.
        state = new State(loadSeed());
        try {
            // A backlog of 0 lets HttpServer use the system default. Binding to the loopback
            // address keeps the server off every other interface.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            // This port is fixed and does not follow the argument, so two processes running this
            // class collide here even when their main ports differ.
            sipSwitch = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), SIP_PORT), 0);
        } catch (IOException e) {
            // A port already in use arrives as an IOException from create and is rethrown
            // unchecked, so start() declares no checked exception.
            throw new IllegalStateException("Backend: cannot listen on 127.0.0.1:" + port + " and :" + SIP_PORT, e);
        }
        // Four worker threads share the load, but handle serialises handler bodies on the State.
        // The pool size therefore only lets reading requests and writing answers overlap.
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        // Dispatch by path happens in handle and not in HttpServer contexts, which is why a single
        // "/" context per server is enough.
        for (HttpServer h : new HttpServer[]{server, sipSwitch}) {
            h.setExecutor(executor);
            h.createContext("/", Backend::handle);
            h.start();
        }
    }

    public static synchronized void start() {
        start(DEFAULT_PORT);
    }

    /**
     * stop(0) does not wait for exchanges in flight, and shutdownNow interrupts busy workers.
     * Calling stop() when nothing runs does nothing, so start() can always call it.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (sipSwitch != null) {
            sipSwitch.stop(0);
            sipSwitch = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Test hook: the sharings whose outcome the app reported, as "type_id share_type result". */
    public static synchronized List<String> shareResults() {
        // Only sharings whose result was set through v4/share/result are listed, because
        // v4/share/config creates each one with an empty result. For example, type "1", share_type
        // 2 and result "1" give "1 2 1".
        List<String> out = new ArrayList<>();
        for (JsonObject x : state.sharings.values()) {
            String result = x.get("result").getAsString();
            if (!result.isEmpty()) out.add(x.get("type_id").getAsString() + " " + x.get("share_type").getAsInt() + " " + result);
        }
        return out;
    }

    /** The state of the running server (null when stopped), for the test hooks of the other route files. */
    static synchronized State state() {
        return state;
    }

    /** The port in use, or -1 when stopped. */
    public static synchronized int port() {
        // The port is read from the bound socket, so after start(0) this gives the port the system
        // picked, not 0.
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        // The first argument must be a decimal port, or parseInt throws before anything starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
        // Joining its own thread never returns, so main blocks until the process is killed while
        // the servers keep answering.
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ hooks for tests

    /**
     * The last verification code sent to an account: an e-mail address, or a phone number written with or
     * without its country code ("+86 13800000000", "8613800000000", "13800000000"). Null when none was sent.
     */
    public static String lastCode(String account) {
        // The State is read once, then locked as handle locks it, so the lookup never overlaps a
        // request that is replacing codes.
        State s = state;
        if (s == null || account == null) return null;
        synchronized (s) {
            // findCode also returns a code that has expired or been used. This hook reports the
            // last code sent, whatever its state.
            Code c = s.findCode(account);
            return c == null ? null : c.code;
        }
    }

    /** Credits iPoints to a registered account (as a top-up would) and records it; false if no such account. */
    public static boolean grantIPoints(String account, int amount, String remarks) {
        // The same lock as handle makes the credit and its record appear together to any request.
        State s = state;
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            if (u == null) return false;
            // The amount is not checked. A negative value lowers the balance, and its record still
            // shows the absolute value as income.
            u.ipoints += amount;
            // Category 1 and transaction type 1 make addIPointRecord write category 1 (income), so
            // the history lists it as a credit labelled "Top up".
            s.addIPointRecord(u, amount, 1, 1, "Top up", remarks, null);
            return true;
        }
    }

    /** Credits iRewards to a registered account (as the invitation rewards would) and records it; false if no such account. */
    public static boolean grantIRewards(String account, int amount, String remark) {
        State s = state;
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            if (u == null) return false;
            u.ireward += amount;
            // Inserting at index 0 keeps the list newest first, as v3/irewards/exchange does. Type
            // 1 marks a credit here, while exchanges write type 2 with a negative amount.
            u.irewardRecords.add(0, obj("add_time", s.now(), "ireward", amount, "remark", remark, "type", 1));
            return true;
        }
    }

    /** Makes an account a member until endTime (seconds), as a bought membership would; false if no such account. */
    public static boolean grantMembership(String account, long endTime) {
        State s = state;
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            if (u == null) return false;
            // userInfo compares this time with now() on each call, so a time in the past grants
            // nothing and gives member_status -1.
            u.props.addProperty("member_end_time", endTime);
            return true;
        }
    }

    /**
     * Test hook: an iGlobal card (prepaid roaming number) handed to the account, as the card's activation at the
     * counter would: it shows on the device list and the home card. The app has no flow that links one.
     */
    public static boolean grantIGlobal(String account, String iccid, String mobile) {
        // This goes through the synchronized accessor rather than the field, which yields the same
        // State. The lock that matters is the one on s below.
        State s = Backend.state();
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            if (u == null) return false;
            // A second call replaces the first card. deviceList reports this object under
            // "iglobal" as stored, with exp_time 0 and balance 0.0.
            u.props.add("iglobal", obj("iccid", iccid, "mobile", mobile, "name", "iGlobal card", "status", 1,
                    "bind_time", s.now(), "active_time", s.now(), "exp_time", 0, "balance", 0.0));
            return true;
        }
    }

    /** Number of feedback entries received from an account (for tests). */
    public static int feedbackCount(String account) {
        // An unknown account and an account without feedback both give 0, so a test cannot tell
        // them apart from this count.
        State s = state;
        if (s == null) return 0;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            return u == null ? 0 : u.feedback.size();
        }
    }

    /** The receipts mailed for an account's orders, each as "order_sn email", oldest first. */
    public static List<String> receiptsSent(String account) {
        List<String> out = new ArrayList<>();
        State s = state;
        if (s == null) return out;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            // Reading through list() creates an empty "receipts" list for a user who has none. The
            // entries come out in the order v4/order/send-receipt appended them.
            if (u != null) for (JsonObject o : u.list("receipts")) out.add(o.get("order_sn").getAsString() + " " + o.get("email").getAsString());
        }
        return out;
    }

    /** Sets when a bound SIM card's number expires (epoch seconds), as the operator would; false without it. */
    public static boolean setCardExpiry(String account, String iccid, long expTime) {
        State s = state;
        if (s == null) return false;
        synchronized (s) {
            User u = s.findUserByAccount(account);
            // The first device of any kind whose stored number matches is changed. deviceJson then
            // uses exp_time in place of its one-year default for cards.
            if (u != null) for (JsonObject d : u.devices) {
                if (d.get("number").getAsString().equals(iccid)) { d.addProperty("exp_time", expTime); return true; }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ seed

    static JsonObject loadSeed() {
        // Three sources are tried in order: the file named by -Dbackend.seed, then
        // server/seed.json on the class path, then a search on disk. The first one found wins.
        String text = null;
        try {
            String prop = System.getProperty("backend.seed");
            // A property naming a file that does not exist is ignored without notice, and the
            // search goes on to the class path.
            if (prop != null && new File(prop).isFile()) {
                text = new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
            }
            if (text == null) {
                // getResourceAsStream without a leading slash resolves against this class's
                // package, so the resource must sit at server/seed.json.
                try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
                    if (in != null) text = new String(Http.readAll(in), StandardCharsets.UTF_8);
                }
            }
            if (text == null) {
                // the working directory, then the folders above where the classes live (target/test-classes)
                List<File> bases = new ArrayList<>();
                // An empty path made absolute is the working directory, so the search starts
                // there.
                bases.add(new File("").getAbsoluteFile());
                try {
                    // The code-source location is the classes folder or jar. Up to four entries
                    // are added: that location and its three nearest parents. For
                    // /p/target/test-classes these are test-classes, target, /p and /.
                    File f = new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                    for (int i = 0; f != null && i < 4; i++, f = f.getParentFile()) bases.add(f);
                } catch (Exception ignore) {
                    // no code source: the working directory only
                }
                // The labelled break leaves both loops at the first hit, so an earlier base wins
                // over a later one, and within one base the paths are tried in the order listed.
                search:
                for (File base : bases) {
                    for (String p : new String[]{"stubs/server/seed.json", "server/seed.json", "seed.json"}) {
                        File f = new File(base, p);
                        if (f.isFile()) {
                            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                            break search;
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Backend: cannot read seed.json", e);
        }
        if (text == null) {
            throw new IllegalStateException("Backend: seed.json not found (set -Dbackend.seed=PATH, put it on the "
                    + "class path as server/seed.json, or run from the project root)");
        }
        JsonReader reader = new JsonReader(new StringReader(text));
        // Lenient parsing lets the seed carry comments and other relaxed JSON syntax. The top
        // level must still be an object, or getAsJsonObject throws.
        reader.setLenient(true);
        return JsonParser.parseReader(reader).getAsJsonObject();
    }

    // ------------------------------------------------------------------ dispatch

    interface Handler {
        /**
         * Whatever the handler returns becomes the data of a code-200 envelope, and null becomes
         * JSON null. Throwing ApiError yields a failure envelope instead.
         */
        JsonElement handle(Http.Req r, State s) throws ApiError;
    }

    /** A failed call: answered with HTTP 200 and an envelope whose code is not 200. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        final String error;
        /**
         * Failure data is sent as given and not absolutized. v3/users/partylogin uses it to hand
         * back its cache_key.
         */
        final JsonElement data;

        ApiError(int code, String error, String msg) {
            this(code, error, msg, JsonNull.INSTANCE);
        }

        ApiError(int code, String error, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.error = error;
            this.data = data;
        }
    }

    /**
     * Most validation failures use this shortcut. Code 400 appears only inside the envelope, since
     * handle still answers HTTP 200.
     */
    static ApiError bad(String error, String msg) {
        return new ApiError(400, error, msg);
    }

    /**
     * This map must be declared above the static block that fills it, because static initialisers
     * run in textual order. Filling happens during class initialisation, before start() can run.
     * Registering a path twice keeps the last handler.
     */
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    /**
     * Callers are the static block and the register() methods it calls. Nothing writes the map
     * after class initialisation.
     */
    static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /**
     * Each exchange is parsed once. Static files are served first, then the path is looked up in
     * ROUTES and the handler runs under the State lock. The answer is sent after the lock is
     * released, so a slow client does not hold up other requests.
     */
    private static void handle(HttpExchange ex) throws IOException {
        try {
            Http.Req r = new Http.Req(ex);
            // Route keys have no leading slash, as the "/" added in the messages below shows.
            // Static paths skip both the State and the route table.
            if (r.path.startsWith("static/") || r.path.equals("favicon.ico")) {
                serveStatic(r);
                return;
            }
            Handler h = ROUTES.get(r.path);
            State s = state;
            // An unknown path, or a request arriving before the first start(), gets HTTP 404 with
            // a matching envelope rather than the usual 200.
            if (h == null || s == null) {
                System.err.println("[backend] no such endpoint: " + r.method + " /" + r.path);
                Http.sendJson(ex, 404, envelope(404, "e_not_found", "No such endpoint: /" + r.path, JsonNull.INSTANCE));
                return;
            }
            JsonObject answer;
            // Locking the State runs handler bodies one at a time, so handlers can read and write
            // State and User fields without any locking of their own.
            synchronized (s) {
                try {
                    JsonElement data = h.handle(r, s);
                    // Only success data is rewritten with the request's origin, so "/static/..."
                    // paths come out on whatever host and port the client used.
                    answer = envelope(200, "", "success", data == null ? JsonNull.INSTANCE : s.absolutize(data, r.origin()));
                } catch (ApiError e) {
                    answer = envelope(e.code, e.error, e.getMessage(), e.data);
                }
            }
            Http.sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.sendJson(ex, 500, envelope(500, "e_server", String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /**
     * Fields are written in the order code, msg, error, data, the envelope the app parses.
     */
    static JsonObject envelope(int code, String error, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("error", error);
        o.add("data", data);
        return o;
    }

    /**
     * The extension is matched in lower case, while the page title keeps the path as sent. Every
     * image extension gets the same tiny PNG labelled image/png, and any other path gets a
     * plain-text 404.
     */
    private static void serveStatic(Http.Req r) throws IOException {
        String p = r.path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".html") || p.endsWith(".htm")) {
            Http.send(r.ex, 200, "text/html; charset=utf-8",
                    ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + r.path
                            + "</title></head><body><p>Local page " + r.path + "</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8));
        } else if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".ico")) {
            Http.send(r.ex, 200, "image/png", Http.tinyPng());
        } else {
            Http.send(r.ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ state

    static final class Code {
        final String account;
        final String code;
        final int scene;
        final long sentAt;
        /**
         * Set only by checkCode with consume true. A new sendCode for the same key builds a fresh
         * Code, which resets it.
         */
        boolean used;

        Code(String account, String code, int scene, long sentAt) {
            this.account = account;
            this.code = code;
            this.scene = scene;
            this.sentAt = sentAt;
        }
    }

    /**
     * An account. email holds the lower-case address from its key. areaCode and phone hold digits
     * only, so a user may have either, both, or (after a third-party sign-in by e-mail) an e-mail
     * only. password is lower-case MD5 hex, or empty when none is set.
     */
    static final class User {
        long id;
        String nickname = "";
        String email = "";
        String areaCode = "";
        String phone = "";
        String iso = "";
        String password = "";
        /**
         * Zero until set. v3/users/modify-info accepts 0 to 3.
         */
        int sex;
        String ifreeId = "";
        int ifreeIdStatus = 1; // 1: the ID may still be set (once), as the profile screen reads it
        String headPic = "";
        String previousHeadPic = "";
        String personality = "";
        int ipoints;
        int ireward;
        int freeMinutes;
        String lang = "en";
        int emailAuthentication;
        int ivoiceNotice = 1;
        int taskRewardNotice = 1;
        final JsonObject privacy = new JsonObject();
        /**
         * Keyed by platform number, each value {uid, username}. One link per platform per user,
         * and a new link replaces the old one.
         */
        final Map<Integer, JsonObject> platforms = new LinkedHashMap<>();
        String imAccid;
        String imToken;
        String shareId;
        /**
         * Null until v3/user/location saves a place. v3/home/location then falls back to the
         * current location.
         */
        JsonObject commonLocation;
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> collections = new ArrayList<>();
        final List<JsonObject> ipointRecords = new ArrayList<>();
        final List<JsonObject> irewardRecords = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> paymentMethods = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        /**
         * Copies of seed devices plus bind_time. bindDevice allows one device of each kind other
         * than "mogo", and any number of "mogo" ones.
         */
        final List<JsonObject> devices = new ArrayList<>();
        /** Per-user records of the endpoint groups in other files (StoreApi, IVoiceApi, ...), by name. */
        final Map<String, List<JsonObject>> lists = new HashMap<>();
        /** Per-user settings of those groups (default number, auto-buy, ...). */
        final JsonObject props = new JsonObject();

        /**
         * Creates and stores an empty list on first use, so even a read leaves an entry in lists.
         */
        List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /**
     * All run-time data of one backend run. It starts from the seed and is only read or changed
     * under its own lock. It is dropped whole on the next start().
     */
    static final class State {
        final JsonObject seed;
        final Map<Long, User> users = new LinkedHashMap<>();
        /**
         * Token to user id. Every login adds a token and keeps the older ones, so one user may
         * hold many valid tokens until logout, a password reset or account cancellation.
         */
        final Map<String, Long> tokens = new HashMap<>();
        /**
         * One code per account key. A LinkedHashMap, which findCode relies on to pick the most
         * recently sent phone code.
         */
        final Map<String, Code> codes = new LinkedHashMap<>();
        /**
         * Pending third-party sign-ins by cache key. Entries leave only through a successful
         * v3/users/partylogin/bind.
         */
        final Map<String, JsonObject> partyCache = new HashMap<>();
        /**
         * Redemptions per upper-case coupon code across all users, checked against the seed's
         * max_uses.
         */
        final Map<String, Integer> couponUses = new HashMap<>();
        /**
         * Device number to owning user id. bindDevice checks it before linking, and account
         * cancellation clears the user's entries.
         */
        final Map<String, Long> deviceOwner = new HashMap<>();
        final Map<Integer, JsonObject> sharings = new HashMap<>();
        final List<JsonObject> appInfos = new ArrayList<>();
        final Map<String, String> pushClients = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        /**
         * The first registered user gets 100001. Ids are never reused, even after cancellation.
         */
        long nextUserId = 100001;
        int nextCollectId = 1;
        int nextSharingId = 1;
        int nextFeedbackId = 1;
        /**
         * One counter feeds both the "B..." and "T..." record numbers, so the two series never
         * repeat a counter value.
         */
        long nextBill = 1;
        /** Counters of the endpoint groups in other files, by name. */
        final Map<String, Integer> counters = new HashMap<>();
        /** Records shared by all users of those groups (e.g. numbers taken, rooms), by name. */
        final Map<String, List<JsonObject>> shared = new HashMap<>();

        State(JsonObject seed) {
            this.seed = seed;
        }

        /**
         * All times in State and records are epoch seconds.
         */
        long now() {
            return System.currentTimeMillis() / 1000;
        }

        /**
         * The first call returns first and stores first + 1. For example nextId("x", 5) gives 5,
         * then 6, then 7. The first argument given after the first call is ignored.
         */
        int nextId(String name, int first) {
            int id = counters.getOrDefault(name, first);
            counters.put(name, id + 1);
            return id;
        }

        List<JsonObject> shared(String name) {
            return shared.computeIfAbsent(name, k -> new ArrayList<>());
        }

        /**
         * Each byte becomes exactly two lower-case hex digits, because %02x formats a negative
         * byte as its unsigned value (-1 gives "ff"). hex(16) therefore gives 32 characters.
         */
        String hex(int bytes) {
            byte[] b = new byte[bytes];
            random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        }

        // ---- accounts

        static String cc(String countryCode) {
            // Drops every non-digit, so "+86" gives "86" and null gives "".
            return countryCode == null ? "" : countryCode.replaceAll("[^0-9]", "");
        }

        static String digits(String phone) {
            return phone == null ? "" : phone.replaceAll("[^0-9]", "");
        }

        /**
         * For example ("+86", "138 0000 0000") gives "phone:86:13800000000". With no country code
         * the key is "phone::13800000000".
         */
        static String phoneKey(String countryCode, String phone) {
            return "phone:" + cc(countryCode) + ":" + digits(phone);
        }

        static String emailKey(String email) {
            return "email:" + (email == null ? "" : email.trim().toLowerCase(Locale.ROOT));
        }

        /**
         * A blank address never matches, so users without an e-mail (email "") are not found by
         * it.
         */
        User findByEmail(String email) {
            if (email == null || email.trim().isEmpty()) return null;
            for (User u : users.values()) {
                if (u.email.equalsIgnoreCase(email.trim())) return u;
            }
            return null;
        }

        /**
         * An empty country code matches the phone under any area code, and the first such user in
         * registration order wins.
         */
        User findByPhone(String countryCode, String phone) {
            String d = digits(phone);
            if (d.isEmpty()) return null;
            String c = cc(countryCode);
            for (User u : users.values()) {
                if (u.phone.equals(d) && (c.isEmpty() || u.areaCode.equals(c))) return u;
            }
            return null;
        }

        /** An e-mail address, or a phone number with or without its country code. */
        User findUserByAccount(String account) {
            if (account == null) return null;
            if (account.contains("@")) return findByEmail(account);
            String d = digits(account);
            for (User u : users.values()) {
                if (!u.phone.isEmpty() && (d.equals(u.areaCode + u.phone) || d.equals(u.phone))) return u;
            }
            return null;
        }

        /**
         * account must not be null. Splitting with limit -1 keeps an empty country part:
         * "phone::138" gives ["phone", "", "138"]. The loop keeps the last match, and because
         * sendCode moves each new code to the end, that is the code sent most recently.
         */
        Code findCode(String account) {
            if (account.contains("@")) return codes.get(emailKey(account));
            String d = digits(account);
            Code found = null;
            for (Code c : codes.values()) {
                if (!c.account.startsWith("phone:")) continue;
                String[] parts = c.account.split(":", -1);
                if (d.equals(parts[1] + parts[2]) || d.equals(parts[2])) found = c;
            }
            return found;
        }

        /** The account key a request names: e-mail (method 3 or an email field) or country code + phone. */
        String accountKeyOf(Http.Req r) throws ApiError {
            String email = r.get("email");
            if (email != null && !email.isEmpty()) return emailKey(email);
            String phone = r.get("phone");
            if (phone == null || digits(phone).isEmpty()) phone = r.get("mobile");
            if (phone == null || digits(phone).isEmpty()) {
                throw bad("e_params_error", "Please enter your phone number or e-mail address");
            }
            String c = r.get("country_code");
            if (c == null) c = r.get("area_code");
            return phoneKey(c, phone);
        }

        /**
         * This splits keys made by phoneKey, which always have three parts, so parts[2] exists
         * even when the country part is empty.
         */
        User userOfKey(String key) {
            if (key.startsWith("email:")) return findByEmail(key.substring(6));
            String[] parts = key.split(":", -1);
            return findByPhone(parts[1], parts[2]);
        }

        // ---- codes

        Code sendCode(String key, int scene) {
            // Four digits with leading zeros, from "0000" to "9999"; for example 42 gives "0042".
            // Removing before putting moves the key to the end of the LinkedHashMap, whereas a
            // plain put would keep its old place.
            String code = String.format("%04d", random.nextInt(10000));
            Code c = new Code(key, code, scene, now());
            codes.remove(key);
            codes.put(key, c);
            System.out.println("[backend] verification code for " + key + " (scene " + scene + "): " + code);
            return c;
        }

        /** Checks a code; consume marks it used so it can't be used again. */
        void checkCode(String key, String code, boolean consume) throws ApiError {
            // The checks run in a fixed order: missing or expired, then wrong, then used. A
            // correct code entered again gives e_vercode_used, and a wrong one gives
            // e_vercode_error. Sent at 1000, the code is still good at 1600 and expired at 1601.
            // The input is trimmed.
            Code c = codes.get(key);
            if (c == null || now() - c.sentAt > CODE_TTL_SECONDS) {
                throw bad("e_vercode_isset", "The verification code has expired, please get a new one");
            }
            if (code == null || !code.trim().equals(c.code)) {
                throw bad("e_vercode_error", "The verification code is incorrect");
            }
            if (c.used) {
                throw bad("e_vercode_used", "The verification code has already been used");
            }
            if (consume) c.used = true;
        }

        // ---- users and tokens

        User newUser(String nickname, String password) {
            // The new user is stored and gets an IM account id, an IM token and a share id, but no
            // e-mail or phone. Callers set those through setAccountFromKey.
            User u = new User();
            u.id = nextUserId++;
            // A null or empty nickname becomes "user" plus the id, for example "user100001".
            u.nickname = nickname == null || nickname.isEmpty() ? "user" + u.id : nickname;
            u.password = password == null ? "" : password.toLowerCase(Locale.ROOT);
            // A seed without new_user, or without one of its fields, gives 0 points, 0 rewards, 0
            // minutes and an empty avatar.
            JsonObject nu = seed.has("new_user") ? seed.getAsJsonObject("new_user") : new JsonObject();
            u.ipoints = nu.has("ipoints") ? nu.get("ipoints").getAsInt() : 0;
            u.ireward = nu.has("ireward_amount") ? nu.get("ireward_amount").getAsInt() : 0;
            u.freeMinutes = nu.has("free_minutes") ? nu.get("free_minutes").getAsInt() : 0;
            u.headPic = nu.has("head_pic") ? nu.get("head_pic").getAsString() : "";
            u.privacy.addProperty("findYourselfByEmail", "1");
            u.privacy.addProperty("findYourselfByPhone", "1");
            u.privacy.addProperty("allowStramgersSendMsg", "1");
            u.imAccid = "im" + u.id;
            LocalNim.get().putUser(u.imAccid, u.nickname, null);   // the IM service keeps the user's name on the account
            u.imToken = hex(16);
            // The id times 7919 written in base 36, in upper case. Id 100001 gives 791907919,
            // which is "D3HC27". Distinct ids always give distinct share ids.
            u.shareId = Long.toString(u.id * 7919L, 36).toUpperCase(Locale.ROOT);
            users.put(u.id, u);
            return u;
        }

        String issueToken(User u) {
            // For example "tk100001." followed by 40 hex characters. Earlier tokens of the user
            // stay valid.
            String t = "tk" + u.id + "." + hex(20);
            tokens.put(t, u.id);
            return t;
        }

        /**
         * A missing or unknown token gives null, so optional-login routes such as v4/page/config
         * simply treat the caller as a guest.
         */
        User currentUser(Http.Req r) {
            String t = token(r);
            if (t == null) return null;
            Long id = tokens.get(t);
            return id == null ? null : users.get(id);
        }

        /**
         * A raw token and a "Bearer " prefix in any case are both accepted, so "bearer tk1.ab"
         * gives "tk1.ab". A blank header counts as no token.
         */
        static String token(Http.Req r) {
            String t = r.header("Authorization");
            if (t == null || t.trim().isEmpty()) return null;
            t = t.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            return t;
        }

        /**
         * Code 401 travels inside the envelope. The HTTP status is still 200.
         */
        User requireUser(Http.Req r) throws ApiError {
            User u = currentUser(r);
            if (u == null) throw new ApiError(401, "e_token_invalid", "Please log in again");
            return u;
        }

        void dropTokensOf(User u) {
            // id is a Long and u.id a long, so == unboxes and compares values rather than
            // references.
            tokens.values().removeIf(id -> id == u.id);
        }

        /**
         * Builds the profile the app reads after login and after every profile change. An unset ID
         * is sent as JSON null, username prefers the e-mail over the phone, and privacy is a deep
         * copy so changes to the result never reach the user.
         */
        JsonObject userInfo(User u) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", Long.toString(u.id));
            o.addProperty("area_code", u.areaCode);
            o.addProperty("email", u.email);
            o.addProperty("head_pic", u.headPic);
            o.addProperty("ifree_id", u.ifreeId.isEmpty() ? null : u.ifreeId);
            o.addProperty("ifree_id_status", u.ifreeIdStatus);
            JsonObject im = new JsonObject();
            im.addProperty("accid", u.imAccid);
            im.addProperty("name", u.nickname);
            im.addProperty("token", u.imToken);
            o.add("im", im);
            o.addProperty("ipoints", u.ipoints);
            o.addProperty("ireward_amount", u.ireward);
            o.addProperty("nickname", u.nickname);
            o.addProperty("personality", u.personality);
            o.addProperty("phone", u.phone);
            o.addProperty("username", !u.email.isEmpty() ? u.email : u.phone);
            o.addProperty("sex", u.sex);
            o.addProperty("ivoice_noitce_status", u.ivoiceNotice);
            o.add("privacy_config", u.privacy.deepCopy());
            o.addProperty("share_id", u.shareId);
            // A relative "/static" path, which handle's absolutize turns into a full address on
            // the caller's host.
            o.addProperty("share_url", "/static/share/invite.html?code=" + u.shareId);
            o.addProperty("email_authentication", u.emailAuthentication);
            o.addProperty("mogo_club", 0);
            JsonObject member = new JsonObject();
            long memberEnd = u.props.has("member_end_time") ? u.props.get("member_end_time").getAsLong() : 0;
            // With no member_end_time stored, memberEnd is 0, so the status is -1.
            member.addProperty("member_status", memberEnd > now() ? 1 : -1);
            member.addProperty("member_list_id", 0);
            member.addProperty("member_level_code", "");
            member.addProperty("member_name", "");
            member.addProperty("member_end_time", memberEnd);
            member.addProperty("level", 0);
            member.addProperty("member_day", "");
            o.add("member_info", member);
            return o;
        }

        /**
         * Each call issues a new token, so every login, registration and bind adds one to tokens.
         */
        JsonObject loginResult(User u) {
            JsonObject o = new JsonObject();
            o.addProperty("cache_key", "");
            o.addProperty("authorization", issueToken(u));
            o.add("user_info", userInfo(u));
            return o;
        }

        /**
         * Records are inserted at index 0, so the history stays newest first. Without billsSn the
         * number is "B", the current seconds and a six-digit counter; with now() 1000 and nextBill
         * 1 that is "B1000000001".
         */
        void addIPointRecord(User u, int amount, int category, int transactionType, String typeName, String remarks,
                             String billsSn) {
            JsonObject rec = new JsonObject();
            rec.addProperty("add_time", now());
            rec.addProperty("bills_sn", billsSn != null ? billsSn : String.format("B%d%06d", now(), nextBill++));
            rec.addProperty("category", transactionType); // as the iPoint history reads it: 1 income, 2 outlay
            rec.addProperty("ipoint", Math.abs(amount));     // unsigned: the history puts the sign by category
            rec.addProperty("transaction_type", category);
            rec.addProperty("type_name", typeName);
            rec.addProperty("remarks", remarks == null ? "" : remarks);
            u.ipointRecords.add(0, rec);
        }

        // ---- geography from the seed

        JsonArray countries() {
            // Every geography route depends on the seed's "countries" array. Without it, the loops
            // throw and the request ends as HTTP 500.
            return seed.getAsJsonArray("countries");
        }

        /**
         * The ISO code is matched without regard to case. An unknown code gives null, which
         * topsAndAll and exchange-rates skip.
         */
        JsonObject country(String iso) {
            for (JsonElement e : countries()) {
                if (e.getAsJsonObject().get("iso").getAsString().equalsIgnoreCase(iso)) return e.getAsJsonObject();
            }
            return null;
        }

        JsonObject currency(String abbr) {
            for (JsonElement e : seed.getAsJsonArray("currencies")) {
                if (e.getAsJsonObject().get("abbreviation").getAsString().equalsIgnoreCase(abbr)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }

        /** {country, city} of the seed city nearest to lat/lon (great-circle distance). */
        JsonObject[] nearest(double lat, double lon) {
            JsonObject bestCountry = null;
            JsonObject bestCity = null;
            double best = Double.MAX_VALUE;
            for (JsonElement ce : countries()) {
                JsonObject c = ce.getAsJsonObject();
                for (JsonElement ye : c.getAsJsonArray("cities")) {
                    JsonObject y = ye.getAsJsonObject();
                    double d = distance(lat, lon, y.get("lat").getAsDouble(), y.get("lon").getAsDouble());
                    if (d < best) {
                        best = d;
                        bestCountry = c;
                        bestCity = y;
                    }
                }
            }
            return new JsonObject[]{bestCountry, bestCity};
        }

        /**
         * Ids are compared as strings, so the caller's "12" must match the seed's text exactly.
         */
        JsonObject[] cityById(String id) {
            for (JsonElement ce : countries()) {
                for (JsonElement ye : ce.getAsJsonObject().getAsJsonArray("cities")) {
                    if (ye.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return new JsonObject[]{ce.getAsJsonObject(), ye.getAsJsonObject()};
                    }
                }
            }
            return null;
        }

        /**
         * Haversine on a sphere of radius 6371 km. Capping at 1 keeps asin defined when rounding
         * pushes the root past 1. From (0, 0) to (0, 1) gives about 111.2 km.
         */
        static double distance(double lat1, double lon1, double lat2, double lon2) {
            double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
            double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(a)));
        }

        JsonObject locationOf(JsonObject country, JsonObject city, double lat, double lon) {
            JsonObject o = new JsonObject();
            o.addProperty("add_time", now());
            o.addProperty("address", city.get("name").getAsString() + ", " + country.get("name").getAsString());
            o.addProperty("city", city.get("name").getAsString());
            o.addProperty("country_iso", country.get("iso").getAsString());
            o.addProperty("currency", country.get("currency").getAsString());
            // The seed's city id is text parsed as an int, so a non-numeric id throws and the
            // request ends as HTTP 500.
            o.addProperty("id", Integer.parseInt(city.get("id").getAsString()));
            o.addProperty("ip", "127.0.0.1");
            o.addProperty("lat", lat);
            o.addProperty("lon", lon);
            o.addProperty("timezone", country.get("timezone").getAsString());
            return o;
        }

        /** Seed image paths ("/static/...") become full URLs on the host the client used. */
        JsonElement absolutize(JsonElement e, String origin) {
            if (e == null || e.isJsonNull()) return e;
            if (e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                if (p.isString() && p.getAsString().startsWith("/static/")) return new JsonPrimitive(origin + p.getAsString());
                return e;
            }
            if (e.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) out.add(absolutize(x, origin));
                return out;
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), absolutize(en.getValue(), origin));
            }
            return out;
        }
    }

    // ------------------------------------------------------------------ helpers for handlers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /**
     * Deep copies keep the caller from changing the stored records through the answer.
     */
    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    /** One page in the body: {"count", "length", "page", "list"} (pages from 1). */
    static JsonObject page(List<JsonObject> all, Http.Req r) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("size", r.getInt("length", r.getInt("page_size", 10))));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i).deepCopy());
        return obj("count", all.size(), "length", size, "page", page, "list", list);
    }

    /**
     * An empty value counts as missing. what is used only in the message.
     */
    static String required(Http.Req r, String name, String what) throws ApiError {
        String v = r.get(name);
        if (v == null || v.isEmpty()) throw bad("e_params_error", what + " is required");
        return v;
    }

    /**
     * The server never hashes. It checks for 32 hex characters after trimming and lower-cases
     * them, so upper- and lower-case hex compare equal.
     */
    static String md5Hex(String password) throws ApiError {
        if (password == null || !password.trim().matches("[0-9a-fA-F]{32}")) {
            throw bad("e_params_error", "The password must be sent as an MD5 hex string");
        }
        return password.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Sets only the side the key names and leaves the other as it was, so binding a phone to an
     * e-mail user keeps the e-mail. An empty country part stores an empty areaCode. iso is applied
     * only to phone keys.
     */
    static void setAccountFromKey(State s, User u, String key, String iso) {
        if (key.startsWith("email:")) {
            u.email = key.substring(6);
        } else {
            String[] parts = key.split(":", -1);
            u.areaCode = parts[1];
            u.phone = parts[2];
            if (iso != null && !iso.isEmpty()) u.iso = iso;
        }
    }

    // ------------------------------------------------------------------ routes

    static {
        // ---------------- auth: codes and accounts
        on("v3/auth/check-account", (r, s) -> {
            // Succeeds with an empty object only while no user has the account, which makes it a
            // "free to register" check.
            String key = s.accountKeyOf(r);
            if (s.userOfKey(key) != null) throw bad("e_account_presence", "This account is already registered");
            return new JsonObject();
        });
        // The scene comes from "type". Scenes 1 and 3 need an existing account and scene 2 a new
        // one. Any other value, including the default 0, sends without either check. A new code
        // replaces the earlier one for the key.
        on("v3/auth/code/send", (r, s) -> {
            int scene = r.getInt("type", 0);
            String key = s.accountKeyOf(r);
            User existing = s.userOfKey(key);
            if ((scene == 1 || scene == 3) && existing == null) {
                throw bad("e_account_isset", "This account is not registered");
            }
            if (scene == 2 && existing != null) {
                throw bad("e_account_presence", "This account is already registered");
            }
            s.sendCode(key, scene);
            return new JsonObject();
        });
        on("v3/auth/code/verify", (r, s) -> {
            String key = s.accountKeyOf(r);
            String code = r.get("verification_code", r.get("code"));
            // consume false leaves the code usable for the register, login or reset call that
            // follows.
            s.checkCode(key, code, false);
            return new JsonObject();
        });
        on("v3/users/register", (r, s) -> {
            // method defaults to 2 whenever an email parameter is present. An empty email still
            // yields 2, but accountKeyOf then builds a phone key, so the call fails with "E-mail
            // address is required".
            int method = r.getInt("method", r.get("email") != null ? 2 : 1);
            String key = s.accountKeyOf(r);
            if (method == 2 && !key.startsWith("email:")) throw bad("e_params_error", "E-mail address is required");
            // The password format is checked before the account, so a malformed password is
            // reported even for a taken account.
            String password = md5Hex(r.get("password"));
            if (s.userOfKey(key) != null) throw bad("e_account_presence", "This account is already registered");
            // Phone sign-ups must present and use up a code. E-mail sign-ups are checked only when
            // a code is sent.
            if (key.startsWith("phone:")) {
                s.checkCode(key, r.get("code", r.get("verification_code")), true);
            } else if (r.get("code", r.get("verification_code")) != null) {
                s.checkCode(key, r.get("code", r.get("verification_code")), true);
            }
            User u = s.newUser(r.get("nickname"), password);
            setAccountFromKey(s, u, key, r.get("iso"));
            // Registering also logs in: the answer carries a token and the profile.
            return s.loginResult(u);
        });
        on("v3/users/login", (r, s) -> {
            int method = r.getInt("method", 0);
            String key = s.accountKeyOf(r);
            User u = s.userOfKey(key);
            if (u == null) throw bad("e_account_isset", "This account is not registered");
            // Method 1 logs in with a code and uses it up. Every other method compares passwords,
            // and a user without a password, as made by a third-party sign-in, can never pass that
            // branch.
            if (method == 1) {
                s.checkCode(key, r.get("verification_code", r.get("code")), true);
            } else {
                String pw = md5Hex(r.get("password"));
                if (u.password.isEmpty() || !u.password.equals(pw)) {
                    throw bad("e_password_error", "The password is incorrect");
                }
            }
            if (r.get("iso") != null && !r.get("iso").isEmpty()) u.iso = r.get("iso");
            return s.loginResult(u);
        });
        on("v3/auth/update-authorization", (r, s) -> {
            User u = s.requireUser(r);
            // Issues an extra token. The one used to call stays valid.
            return obj("authorization", s.issueToken(u), "iat_time", s.now());
        });
        on("v3/user/iapp", (r, s) -> {
            String id = required(r, "user_id", "user_id");
            String token = required(r, "user_token", "user_token");
            Long owner = s.tokens.get(token);
            // The saved token must still be known, belong to exactly the user_id sent and point at
            // a user that exists. A reset password or logout from that token ends it.
            if (owner == null || !Long.toString(owner).equals(id) || !s.users.containsKey(owner)) {
                throw bad("e_account_isset", "The saved sign-in is no longer valid");
            }
            return s.loginResult(s.users.get(owner));
        });
        on("v3/auth/info", (r, s) -> {
            User u = s.requireUser(r);
            String token = required(r, "token", "token");
            for (JsonElement e : s.seed.getAsJsonArray("auth_apps")) {
                JsonObject app = e.getAsJsonObject();
                if (app.get("token").getAsString().equals(token)) {
                    // The hash of "token:user id" in hex, so the same user and app always get the
                    // same openid. A negative hash gives eight hex digits.
                    String openid = Integer.toHexString((token + ":" + u.id).hashCode());
                    JsonObject info = obj("area_code", u.areaCode, "avatar", u.headPic, "email", u.email,
                            "mobile", u.phone, "nickname", u.nickname, "openid", openid, "unionid", "u" + openid);
                    return obj("app_icon", app.get("app_icon").getAsString(), "app_name",
                            app.get("app_name").getAsString(), "user_info", info);
                }
            }
            throw bad("e_auth_token_invalid", "This authorization request is not valid");
        });
        on("v3/auth/binding", (r, s) -> {
            User u = s.requireUser(r);
            String key = s.accountKeyOf(r);
            User other = s.userOfKey(key);
            // The account may already be the caller's own, so binding it again works. An account
            // owned by anyone else is refused before the code is used.
            if (other != null && other != u) throw bad("e_account_presence", "This account is already registered");
            s.checkCode(key, r.get("verification_code", r.get("code")), true);
            setAccountFromKey(s, u, key, r.get("iso"));
            // A bound e-mail counts as verified. A bound phone leaves emailAuthentication as it
            // was.
            if (key.startsWith("email:")) u.emailAuthentication = 1;
            return s.userInfo(u);
        });
        on("v3/users/forget-password", (r, s) -> {
            String key = s.accountKeyOf(r);
            User u = s.userOfKey(key);
            if (u == null) throw bad("e_account_isset", "This account is not registered");
            // The new password's format is checked before the code, so a malformed password does
            // not use up the code.
            String pw = md5Hex(r.get("password"));
            s.checkCode(key, r.get("verification_code", r.get("code")), true);
            u.password = pw;
            // Dropping every token logs the user out on all devices after the reset.
            s.dropTokensOf(u);
            return new JsonObject();
        });
        on("v3/users/modify-password", (r, s) -> {
            User u = s.requireUser(r);
            // the app sends the current password as re_password and the new one as new_password, both as MD5
            String np = md5Hex(r.get("new_password"));
            String old = md5Hex(r.get("re_password"));
            // A user with no password may set one without knowing an old one, but re_password must
            // still be MD5-shaped. Existing tokens stay valid.
            if (!u.password.isEmpty() && !u.password.equals(old)) {
                throw bad("e_password_error", "The password is incorrect");
            }
            u.password = np;
            return new JsonObject();
        });
        on("v3/users/logout", (r, s) -> {
            // No login is required. A missing or unknown token also succeeds.
            String t = State.token(r);
            if (t != null) s.tokens.remove(t);
            return new JsonObject();
        });
        on("v4/users/account-cancel", (r, s) -> {
            // The user, the tokens and the device ownership go, so the devices can be linked
            // again. Codes, sharings and shared records stay.
            User u = s.requireUser(r);
            s.dropTokensOf(u);
            s.users.remove(u.id);
            s.deviceOwner.values().removeIf(id -> id == u.id);
            return new JsonObject();
        });

        // ---------------- third-party (platform) sign-in
        on("v3/users/partylogin", (r, s) -> {
            // A platform account is found by (platform, uid) across all users. A known pair logs
            // its user in directly.
            String uid = required(r, "uid", "uid");
            int platform = r.getInt("platform", 0);
            for (User u : s.users.values()) {
                JsonObject p = u.platforms.get(platform);
                if (p != null && p.get("uid").getAsString().equals(uid)) return s.loginResult(u);
            }
            // Unknown pairs are parked under a random key and answered as a failure with that key
            // in data. The app follows up with partylogin/verify and partylogin/bind, which need
            // the key.
            String cacheKey = "pc" + s.hex(12);
            JsonObject pending = obj("uid", uid, "platform", platform, "name", r.get("name", ""),
                    "picture_url", Http.decode(r.get("picture_url", "")), "email", r.get("email", ""),
                    "openid", r.get("openid", ""));
            s.partyCache.put(cacheKey, pending);
            throw new ApiError(400, "e_account_isset", "Please link a phone number or e-mail address",
                    obj("cache_key", cacheKey, "authorization", "", "user_info", JsonNull.INSTANCE));
        });
        on("v3/users/partylogin/verify", (r, s) -> {
            String cacheKey = r.get("cache_key");
            if (cacheKey == null || !s.partyCache.containsKey(cacheKey)) {
                throw bad("party_cache_error", "The sign-in has expired, please try again");
            }
            User u = s.userOfKey(s.accountKeyOf(r));
            JsonObject data = new JsonObject();
            // The values are strings: "1" means the account exists and bind will ask for its
            // password, and "2" means bind will register it.
            data.addProperty("type", u != null ? "1" : "2");
            return data;
        });
        on("v3/users/partylogin/bind", (r, s) -> {
            String cacheKey = r.get("cache_key");
            JsonObject pending = cacheKey == null ? null : s.partyCache.get(cacheKey);
            if (pending == null) throw bad("party_cache_error", "The sign-in has expired, please try again");
            String key = s.accountKeyOf(r);
            User u = s.userOfKey(key);
            String pw = md5Hex(r.get("password"));
            // An existing account proves ownership with its password and needs no code. A new one
            // needs a code only for a phone, and takes the platform name as nickname and the
            // platform picture as avatar when one was given.
            if (u != null) {
                if (!u.password.equals(pw)) throw bad("e_password_error", "The password is incorrect");
            } else {
                if (key.startsWith("phone:")) s.checkCode(key, r.get("verification_code", r.get("code")), true);
                u = s.newUser(pending.get("name").getAsString(), pw);
                setAccountFromKey(s, u, key, r.get("iso"));
                String pic = pending.get("picture_url").getAsString();
                if (!pic.isEmpty()) u.headPic = pic;
            }
            int platform = pending.get("platform").getAsInt();
            u.platforms.put(platform, obj("uid", pending.get("uid").getAsString(), "username",
                    pending.get("name").getAsString()));
            // Removing the entry makes each cache key good for one successful bind. A failed bind
            // keeps it for another try.
            s.partyCache.remove(cacheKey);
            return s.loginResult(u);
        });
        on("v3/users/platform", (r, s) -> {
            User u = s.requireUser(r);
            // A user can drop a platform link when it can still log in without it. That means a
            // password plus an e-mail or phone, or another platform. The same rule guards
            // v3/users/platform/unbundling.
            boolean hasOther = !u.password.isEmpty() && (!u.email.isEmpty() || !u.phone.isEmpty());
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, JsonObject> e : u.platforms.entrySet()) {
                a.add(obj("platform", e.getKey(), "unbundling", hasOther || u.platforms.size() > 1 ? 1 : 0,
                        "username", e.getValue().get("username").getAsString()));
            }
            return a;
        });
        on("v3/users/platform/binding", (r, s) -> {
            User u = s.requireUser(r);
            String uid = required(r, "uid", "uid");
            int platform = r.getInt("platform", 0);
            for (User o : s.users.values()) {
                JsonObject p = o.platforms.get(platform);
                // Only another user's link to the same uid blocks this. The caller's own earlier
                // link to the platform is overwritten.
                if (o != u && p != null && p.get("uid").getAsString().equals(uid)) {
                    throw bad("e_platform_bound", "This account is already linked to another user");
                }
            }
            u.platforms.put(platform, obj("uid", uid, "username", r.get("name", "")));
            return new JsonObject();
        });
        on("v3/users/platform/unbundling", (r, s) -> {
            User u = s.requireUser(r);
            int platform = r.getInt("platform", 0);
            // An unknown link is reported before the last-way-in rule is applied.
            if (!u.platforms.containsKey(platform)) throw bad("e_platform_unbound", "This account is not linked");
            boolean hasOther = !u.password.isEmpty() && (!u.email.isEmpty() || !u.phone.isEmpty());
            if (!hasOther && u.platforms.size() == 1) {
                throw bad("e_platform_last", "Link a phone number or e-mail address before unlinking");
            }
            u.platforms.remove(platform);
            return new JsonObject();
        });

        // ---------------- profile
        on("v3/users/info", (r, s) -> s.userInfo(s.requireUser(r)));
        on("v3/users/modify-info", (r, s) -> {
            User u = s.requireUser(r);
            // The method selects one change per call: 1 nickname, 2 sex, 3 the one-time ID, 4
            // personality. Each successful call answers with the whole profile.
            switch (r.getInt("method", 0)) {
                case 1: {
                    String n = required(r, "nickname", "Nickname");
                    // More than 32 UTF-16 characters are refused. The new name also goes to the IM
                    // user.
                    if (n.length() > 32) throw bad("e_params_error", "The nickname is too long");
                    u.nickname = n;
                    LocalNim.get().putUser(u.imAccid, n, null);
                    break;
                }
                case 2: {
                    // A missing sex gives -1 and is refused. 0 is accepted, so a value can be
                    // cleared back to unset.
                    int sex = r.getInt("sex", -1);
                    if (sex < 0 || sex > 3) throw bad("e_params_error", "Unknown sex"); // 1 male, 2 female, 3 other
                    u.sex = sex;
                    break;
                }
                case 3: {
                    String id = required(r, "ifree_id", "ID");
                    // Once set, ifreeIdStatus becomes 0, so a second call fails here before the
                    // format is checked.
                    if (u.ifreeIdStatus != 1) throw bad("e_ifree_id_modified", "The ID can only be set once");
                    // One letter, then 3 to 19 letters, digits or underscores: "a_bc" passes,
                    // "abc" is too short and "1abc" starts wrong.
                    if (!id.matches("[A-Za-z][A-Za-z0-9_]{3,19}")) {
                        throw bad("e_ifree_id_format", "4-20 letters, digits or _, starting with a letter");
                    }
                    for (User o : s.users.values()) {
                        // Uniqueness ignores case, so "Abcd" is taken once "abcd" exists.
                        if (o != u && o.ifreeId.equalsIgnoreCase(id)) throw bad("e_ifree_id_presence", "This ID is taken");
                    }
                    u.ifreeId = id;
                    u.ifreeIdStatus = 0;
                    break;
                }
                case 4: u.personality = r.get("personality", ""); break;
                default: throw bad("e_params_error", "Unknown method");
            }
            return s.userInfo(u);
        });
        on("v3/users/modify-avatar", (r, s) -> {
            User u = s.requireUser(r);
            // Using the previous avatar swaps the two, so two such calls in a row bring the first
            // avatar back. A new URL pushes the current avatar into the previous slot.
            if ("1".equals(r.get("use_previous_avatar"))) {
                if (u.previousHeadPic.isEmpty()) throw bad("e_avatar_none", "There is no previous avatar");
                String cur = u.headPic;
                u.headPic = u.previousHeadPic;
                u.previousHeadPic = cur;
            } else {
                String url = required(r, "avatar_url", "avatar_url");
                u.previousHeadPic = u.headPic;
                u.headPic = url;
            }
            // The answer is the bare URL, made absolute by handle when it is a "/static/" path.
            return new JsonPrimitive(u.headPic);
        });
        on("v3/users/previous-avatar", (r, s) -> new JsonPrimitive(s.requireUser(r).previousHeadPic));
        on("v3/users/privacy", (r, s) -> {
            User u = s.requireUser(r);
            for (String k : new String[]{"findYourselfByEmail", "findYourselfByPhone", "allowStramgersSendMsg"}) {
                String v = r.get(k);
                // Only parameters that are present change. Any value other than "1" is stored as
                // "0".
                if (v != null) u.privacy.addProperty(k, "1".equals(v) ? "1" : "0");
            }
            return u.privacy.deepCopy();
        });
        on("v3/users/replace-lang", (r, s) -> {
            User u = s.requireUser(r);
            u.lang = required(r, "lang", "lang");
            return new JsonObject();
        });
        on("v4/users/notice-setting", (r, s) -> {
            User u = s.requireUser(r);
            // A setting changes only when its parameter is present. The answer echoes both
            // settings with noticeType 0.
            if (r.get("ivoice_notice_status") != null) u.ivoiceNotice = r.getInt("ivoice_notice_status", 1);
            if (r.get("task_reward_notice_status") != null) u.taskRewardNotice = r.getInt("task_reward_notice_status", 1);
            return obj("noticeType", 0, "ivoice_notice_status", u.ivoiceNotice,
                    "task_reward_notice_status", u.taskRewardNotice);
        });
        // The minutes are sent as a string.
        on("v3/ivoice/call-free", (r, s) -> obj("free_minutes", Integer.toString(s.requireUser(r).freeMinutes)));
        on("v3/user/feedback/category", (r, s) -> s.seed.getAsJsonArray("feedback_categories").deepCopy());
        on("v3/user/feedback", (r, s) -> {
            User u = s.requireUser(r);
            String content = required(r, "content", "Content");
            JsonObject f = new JsonObject();
            // Every request parameter except "random" is kept, then content, an id and the time
            // are set over them. feedbackCount counts these entries.
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("random")) f.addProperty(e.getKey(), e.getValue());
            }
            f.addProperty("content", content);
            f.addProperty("feedback_id", s.nextFeedbackId++);
            f.addProperty("add_time", s.now());
            u.feedback.add(f);
            return new JsonPrimitive("Thank you for your feedback");
        });

        // ---------------- orders, payments (lists of the user's own records)
        on("v3/order/method", (r, s) -> s.seed.getAsJsonArray("order_methods").deepCopy());
        on("v3/order", (r, s) -> {
            User u = s.requireUser(r);
            int method = r.getInt("method", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : u.orders) {
                // The method filter: 0 lists every listed kind, and any other value lists only its
                // own.
                int m = o.get("method").getAsInt(); // 0: top-ups and iGlobal, which the order list doesn't show
                if (m != 0 && (method == 0 || m == method)) list.add(o);
            }
            return page(list, r);
        });
        Handler orderDetail = (r, s) -> {
            User u = s.requireUser(r);
            String sn = required(r, "order_sn", "order_sn");
            // The order is found among all the caller's orders whatever the path, so any of the
            // six detail paths opens any order.
            for (JsonObject o : u.orders) {
                if (o.get("order_sn").getAsString().equals(sn)) return o.deepCopy();
            }
            throw new ApiError(404, "e_order_not_found", "Order not found");
        };
        for (String p : new String[]{"v3/mogos/order-details", "v3/mifi/order-details", "v3/mifi/speed/order-details",
                "v4/mogos/speed/order-details", "v4/mogos/renewal/order-details", "v3/ivoice/order-details"}) {
            on(p, orderDetail);
        }
        Handler orderCancel = (r, s) -> {
            User u = s.requireUser(r);
            return StoreApi.cancel(u, StoreApi.requireOrder(r, u));
        };
        on("v3/mogos/cancel", orderCancel);
        on("v3/mifi/cancel", orderCancel);
        on("v4/order/send-receipt", (r, s) -> {
            User u = s.requireUser(r);
            String email = required(r, "email", "E-mail address");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("e_email_format", "Invalid e-mail address");
            String sn = required(r, "order_sn", "order_sn");
            for (JsonObject o : u.orders) {
                if (o.get("order_sn").getAsString().equals(sn)) {
                    System.out.println("[backend] receipt of " + sn + " sent to " + email);
                    // Appended, which keeps receiptsSent oldest first.
                    u.list("receipts").add(obj("order_sn", sn, "email", email, "sent_at", s.now()));
                    return new JsonObject();
                }
            }
            throw new ApiError(404, "e_order_not_found", "Order not found");
        });
        on("v3/pay/custom", (r, s) -> arr(s.requireUser(r).paymentMethods));
        on("v3/pay/delCustom", (r, s) -> {
            User u = s.requireUser(r);
            String id = required(r, "id", "id");
            // Entries without an id never match, so they cannot be removed.
            if (!u.paymentMethods.removeIf(p -> p.has("id") && p.get("id").getAsString().equals(id))) {
                throw new ApiError(404, "e_not_found", "Payment method not found");
            }
            return new JsonObject();
        });
        Handler noPay = (r, s) -> {
            // The login check comes first, so a logged-out caller gets 401 rather than
            // e_pay_unavailable.
            s.requireUser(r);
            throw bad("e_pay_unavailable", "Card payments are not available");
        };
        on("v3/pay/unionpay/agree", noPay);
        on("v3/pay/unionpay/verification", noPay);
        on("v3/pay/unionpay/scan", noPay);

        // ---------------- iPoint, iReward
        on("v4/ipoint/records", (r, s) -> page(s.requireUser(r).ipointRecords, r));
        on("v4/im/transfer-detail", (r, s) -> {
            User u = s.requireUser(r);
            String id = required(r, "transfer_id", "transfer_id");
            // Both sides of a transfer hold a record with the same number, so sender and receiver
            // can each open it.
            for (JsonObject o : u.ipointRecords) {
                if (o.get("bills_sn").getAsString().equals(id)) return o.deepCopy();
            }
            throw new ApiError(404, "e_not_found", "Record not found");
        });
        on("v4/users/transfer-ipoint", (r, s) -> {
            User u = s.requireUser(r);
            // The checks run in a fixed order: amount, password, recipient, self, balance. Method
            // 2 looks the recipient up by e-mail and any other method by phone. Without a country
            // code, findByPhone takes the first user with that number under any area code.
            int points = r.getInt("points", 0);
            if (points <= 0) throw bad("e_params_error", "Enter the number of iPoints");
            if (!u.password.equals(md5Hex(r.get("password")))) throw bad("e_password_error", "The password is incorrect");
            User to = r.getInt("method", 1) == 2 ? s.findByEmail(r.get("email"))
                    : s.findByPhone(r.get("area_code", r.get("country_code")), r.get("phone"));
            if (to == null) throw bad("e_account_isset", "This account is not registered");
            if (to == u) throw bad("e_transfer_self", "You can't transfer iPoints to yourself");
            if (u.ipoints < points) throw bad("e_ipoint_insufficient", "Not enough iPoints");
            u.ipoints -= points;
            to.ipoints += points;
            // One number is shared by both records. Sending 50 from 120 leaves 70, which is
            // returned with the number.
            String sn = String.format("T%d%06d", s.now(), s.nextBill++);
            String remarks = r.get("remarks", "");
            s.addIPointRecord(u, -points, 3, 2, "Transfer to " + to.nickname, remarks, sn);
            s.addIPointRecord(to, points, 3, 1, "Transfer from " + u.nickname, remarks, sn);
            return obj("transfer_id", sn, "ipoints", u.ipoints);
        });
        on("v3/irewards/list", (r, s) -> {
            JsonArray a = new JsonArray();
            // No login is needed. The cost is kept as the seed's string.
            for (JsonElement e : s.seed.getAsJsonArray("irewards")) {
                JsonObject o = e.getAsJsonObject();
                a.add(obj("id", o.get("id").getAsInt(), "ireward", o.get("ireward").getAsString(),
                        "title", o.get("title").getAsString()));
            }
            return a;
        });
        on("v3/irewards/exchange", (r, s) -> {
            User u = s.requireUser(r);
            int id = r.getInt("id", -1);
            for (JsonElement e : s.seed.getAsJsonArray("irewards")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsInt() != id) continue;
                // The seed keeps the cost as text. With cost "100", ipoints 50 and a balance of
                // 150, the rewards drop to 50, the points rise by 50, and one record is written to
                // each history.
                int cost = Integer.parseInt(o.get("ireward").getAsString());
                if (u.ireward < cost) throw bad("e_ireward_insufficient", "Not enough iRewards");
                u.ireward -= cost;
                int gain = o.get("ipoints").getAsInt();
                u.ipoints += gain;
                u.irewardRecords.add(0, obj("add_time", s.now(), "ireward", -cost, "remark",
                        o.get("title").getAsString(), "type", 2));
                s.addIPointRecord(u, gain, 4, 1, "iReward exchange", o.get("title").getAsString(), null);
                return new JsonObject();
            }
            throw new ApiError(404, "e_not_found", "Reward not found");
        });
        on("v3/irewards/record", (r, s) -> arr(s.requireUser(r).irewardRecords));

        // ---------------- favorites (collections)
        on("v3/im/collection", (r, s) -> {
            User u = s.requireUser(r);
            String content = required(r, "content", "content");
            int type = r.getInt("type", 1);
            // Message favorites are stored decoded. Other types go to favoriteGoods, which rejects
            // types outside 3 to 7.
            if (type == 1) content = java.net.URLDecoder.decode(content, StandardCharsets.UTF_8);   // the app encodes the message's JSON once more
            // The id is taken before favoriteGoods can refuse, so a refused favorite still uses up
            // a number.
            int id = s.nextCollectId++;
            u.collections.add(0, type == 1 ? obj("collect_id", id, "type", type, "content", content,
                    "add_time", Long.toString(s.now()), "user_id", u.id, "kind", "message") : favoriteGoods(s, type, content, id));
            // The id goes back as a string while the record stores a number. Cancellation compares
            // as strings, so both forms match.
            return obj("collect_id", Integer.toString(id));
        });
        on("v3/im/collection-cancel", (r, s) -> {
            User u = s.requireUser(r);
            String id = required(r, "collect_id", "collect_id");
            // Comparing with getAsString lets the numeric collect_id 5 match the string "5".
            if (!u.collections.removeIf(c -> c.get("collect_id").getAsString().equals(id))) {
                throw new ApiError(404, "e_not_found", "Favorite not found");
            }
            return new JsonPrimitive(id);
        });
        on("v3/im/collection-list/message", (r, s) -> page(kind(s.requireUser(r), "message"), r));
        on("v3/im/collection-list/goods", (r, s) -> page(kind(s.requireUser(r), "goods"), r));
        on("v4/collection/igo", (r, s) -> arr(kind(s.requireUser(r), "igo")));
        on("v3/im/search", (r, s) -> {
            // "searh_text" is read first, then "search_text". An empty text matches every saved
            // message, and matching is a case-insensitive substring test.
            String text = r.get("searh_text", r.get("search_text", "")).toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : kind(s.requireUser(r), "message")) {
                if (c.get("content").getAsString().toLowerCase(Locale.ROOT).contains(text)) hits.add(c);
            }
            return arr(hits);
        });

        // ---------------- coupons
        on("v4/coupons/exchange", (r, s) -> {
            User u = s.requireUser(r);
            // Codes are handled in upper case throughout, so the per-user check, the use count and
            // the stored code agree whatever case the user typed.
            String code = required(r, "coupon_code", "Coupon code").toUpperCase(Locale.ROOT);
            for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("coupon_code").getAsString().equalsIgnoreCase(code)) continue;
                for (JsonObject mine : u.coupons) {
                    if (mine.get("coupon_code").getAsString().equals(code)) {
                        throw bad("e_coupon_used", "You have already redeemed this code");
                    }
                }
                int used = s.couponUses.getOrDefault(code, 0);
                // The count is global. With max_uses 1, the first user redeems and every later one
                // gets "used up".
                if (used >= c.get("max_uses").getAsInt()) throw bad("e_coupon_used", "This code has been used up");
                s.couponUses.put(code, used + 1);
                JsonObject mine = c.deepCopy();
                // The user's copy drops max_uses and takes the upper-case code and the redemption
                // time.
                mine.remove("max_uses");
                mine.addProperty("coupon_code", code);
                mine.addProperty("add_time", s.now());
                u.coupons.add(mine);
                return mine.deepCopy();
            }
            throw bad("e_coupon_invalid", "This code is not valid");
        });

        // ---------------- start-up: app, config, banners, sharing
        on("app-version", (r, s) -> s.seed.getAsJsonObject("app_version").deepCopy());
        on("v3/app/info", (r, s) -> {
            JsonObject info = new JsonObject();
            // Each call adds one entry of all parameters plus the X-DEVICE-ID header. A logged-in
            // caller's language is updated from app_lang.
            for (Map.Entry<String, String> e : r.params.entrySet()) info.addProperty(e.getKey(), e.getValue());
            String device = r.header("X-DEVICE-ID");
            info.addProperty("device_id", device == null ? "" : device);
            s.appInfos.add(info);
            User u = s.currentUser(r);
            if (u != null && r.get("app_lang") != null) u.lang = r.get("app_lang");
            return new JsonObject();
        });
        on("v3/app/getui", (r, s) -> {
            User u = s.requireUser(r);
            // The first of client_id, cid or clientid that is present is used. One entry per user,
            // and the latest call wins.
            String cid = r.get("client_id", r.get("cid", r.get("clientid", "")));
            s.pushClients.put(Long.toString(u.id), cid);
            return new JsonObject();
        });
        on("v3/app/android-notification-settings", (r, s) -> {
            JsonObject info = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) info.addProperty(e.getKey(), e.getValue());
            s.appInfos.add(info);
            return new JsonObject();
        });
        on("v4/module-config", (r, s) -> s.seed.getAsJsonArray("module_config").deepCopy());
        on("v4/common/cache-resources", (r, s) -> s.seed.getAsJsonObject("cache_resources").deepCopy());
        on("v4/page/config", (r, s) -> {
            String tag = r.get("page_tag", "");
            JsonObject pc = s.seed.getAsJsonObject("page_config");
            // An unknown tag still answers, with an empty object holding only coupon_count, which
            // is 0 for a guest.
            JsonObject o = pc.has(tag) ? pc.getAsJsonObject(tag).deepCopy() : new JsonObject();
            User u = s.currentUser(r);
            o.addProperty("coupon_count", u == null ? 0 : u.coupons.size());
            return o;
        });
        on("v4/banner", (r, s) -> {
            String tag = r.get("page_tag", "");
            JsonObject all = s.seed.getAsJsonObject("banners");
            JsonArray list = new JsonArray();
            int duration = 0;
            if (all.has(tag)) {
                JsonObject b = all.getAsJsonObject(tag);
                duration = b.get("duration").getAsInt();
                long now = s.now();
                for (JsonElement e : b.getAsJsonArray("list")) {
                    JsonObject x = e.getAsJsonObject();
                    // A banner shows while start_time <= now <= end_time. Both ends are inclusive.
                    if (x.get("start_time").getAsLong() > now || x.get("end_time").getAsLong() < now) continue;
                    String img = x.get("image").getAsString();
                    // The one image serves both languages.
                    list.add(obj("ad_rules_id", x.get("ad_rules_id").getAsInt(), "banner_id", x.get("banner_id").getAsInt(),
                            "bg_image_url", x.get("bg_image").getAsString(), "end_time", x.get("end_time").getAsLong(),
                            "image_url", obj("en-us", img, "zh-cn", img), "link_path", x.get("link_path").getAsString(),
                            "link_type", x.get("link_type").getAsInt(), "start_time", x.get("start_time").getAsLong()));
                }
            }
            return obj("banner_list", list, "duration", duration, "page_tag", tag);
        });
        on("v4/share/config", (r, s) -> {
            // Type "1" is used when none is sent. Each call makes one new sharing per channel, so
            // sharings grows with every call.
            String typeId = r.get("type_id", "1");
            JsonObject types = s.seed.getAsJsonObject("share_types");
            if (!types.has(typeId)) throw new ApiError(404, "e_not_found", "Unknown share type");
            JsonObject t = types.getAsJsonObject(typeId);
            User u = s.currentUser(r);
            JsonArray channels = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("share_channels")) {
                JsonObject c = e.getAsJsonObject();
                int id = s.nextSharingId++;
                // Guests get "G", users their share id. Share id D3HC27 with sharing 3 gives
                // "D3HC27-3", which ends up in the link's ?code=.
                String code = (u == null ? "G" : u.shareId) + "-" + id;
                JsonObject content = shareContent(t, code);
                s.sharings.put(id, obj("sharing_id", id, "share_code", code, "type_id", typeId,
                        "share_type", c.get("share_type").getAsInt(), "user_id", u == null ? 0 : u.id, "result", "",
                        "content", content));
                // share_code names the channel the app shares through (its own codes); the invite code is in the link
                channels.add(obj("icon", c.get("icon").getAsString(), "name", c.get("name").getAsString(),
                        "name_alias", c.get("name_alias").getAsString(), "share_code", c.get("code").getAsString(), "sharing_id", id,
                        "share_type", c.get("share_type").getAsInt(), "share_content", content));
            }
            return obj("content", t.get("content").getAsString(), "image", t.get("image").getAsString(),
                    "share_channel_list", channels, "title", t.get("title").getAsString(),
                    "type_id", Integer.parseInt(typeId));
        });
        on("v4/share/content", (r, s) -> {
            // Only the sharing id is used. An absent or unknown id answers 404 in the envelope.
            JsonObject sh = s.sharings.get(r.getInt("sharing_id", -1));
            if (sh == null) throw new ApiError(404, "e_not_found", "Unknown sharing");
            return obj("share_code", sh.get("share_code").getAsString(), "share_content", sh.get("content").deepCopy(),
                    "share_type", sh.get("share_type").getAsInt(), "sharing_id", sh.get("sharing_id").getAsInt());
        });
        on("v4/share/result", (r, s) -> {
            JsonObject sh = s.sharings.get(r.getInt("sharing_id", -1));
            // Without a known id the share code is tried. The loop keeps the last sharing with
            // that code.
            if (sh == null) {
                String code = r.get("share_code", "");
                for (JsonObject x : s.sharings.values()) {
                    if (x.get("share_code").getAsString().equals(code)) sh = x;
                }
            }
            if (sh == null) throw new ApiError(404, "e_not_found", "Unknown sharing");
            // The result falls back to status, then to "1". shareResults reports the sharings
            // changed here.
            sh.addProperty("result", r.get("result", r.get("status", "1")));
            return new JsonObject();
        });

        // ---------------- places, time zones, currencies
        on("v3/common/countries", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.countries()) {
                JsonObject c = e.getAsJsonObject();
                a.add(obj("code", c.get("code").getAsString(), "icon", flag(c), "iso", c.get("iso").getAsString(),
                        "name", c.get("name").getAsString()));
            }
            return a;
        });
        on("v4/common/reverse-geocoding", (r, s) -> {
            // NaN as the default shows a missing or absent coordinate, which 0 could not, since 0
            // is a real latitude.
            double lat = r.getDouble("lat", Double.NaN), lon = r.getDouble("lon", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw bad("e_params_error", "lat and lon are required");
            JsonObject[] n = s.nearest(lat, lon);
            JsonObject c = n[0], y = n[1];
            return obj("address", y.get("name").getAsString() + ", " + c.get("name").getAsString(),
                    "city", y.get("name").getAsString(), "country", c.get("name").getAsString(),
                    "iso_code", c.get("iso").getAsString(), "lat", lat, "lon", lon, "neighborhood", "", "postcode", "",
                    "province", "", "street", "", "area_id", c.get("area_id").getAsString(),
                    "area_code", c.get("code").getAsString(), "logo", flag(c));
        });
        on("v3/home/location", (r, s) -> {
            double lat = r.getDouble("lat", Double.NaN), lon = r.getDouble("lon", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw bad("e_params_error", "lat and lon are required");
            JsonObject[] n = s.nearest(lat, lon);
            JsonObject current = s.locationOf(n[0], n[1], lat, lon);
            User u = s.currentUser(r);
            // current always follows the coordinates. common is the user's saved place, or a copy
            // of current for guests and users who saved none.
            JsonObject common = u != null && u.commonLocation != null ? u.commonLocation.deepCopy() : current.deepCopy();
            return obj("common", common, "current", current);
        });
        on("v3/user/location", (r, s) -> {
            User u = s.requireUser(r);
            // The city may be named by city_id or location_id. Its seed coordinates, not the
            // caller's, go into the saved place.
            String id = r.get("city_id", r.get("location_id"));
            JsonObject[] cy = id == null ? null : s.cityById(id);
            if (cy == null) throw new ApiError(404, "e_not_found", "Unknown place");
            u.commonLocation = s.locationOf(cy[0], cy[1], cy[1].get("lat").getAsDouble(), cy[1].get("lon").getAsDouble());
            return u.commonLocation.deepCopy();
        });
        on("v3/home/country-city", (r, s) -> {
            JsonArray a = new JsonArray();
            for (JsonElement ce : s.countries()) {
                JsonObject c = ce.getAsJsonObject();
                for (JsonElement ye : c.getAsJsonArray("cities")) {
                    JsonObject y = ye.getAsJsonObject();
                    // Coordinates are sent as strings here, while v4/common/country-cities sends
                    // numbers.
                    a.add(obj("id", y.get("id").getAsString(), "city_name", y.get("name").getAsString(),
                            "country_name", c.get("name").getAsString(), "latitude", y.get("lat").getAsString(),
                            "longitude", y.get("lon").getAsString()));
                }
            }
            return a;
        });
        // Each route builds its rows with its own function, and topsAndAll places them in "all"
        // and "tops".
        on("v4/common/timezones", (r, s) -> topsAndAll(s, c -> timezone(c, true)));
        on("v4/common/country-list", (r, s) -> topsAndAll(s, c -> obj("area_code", c.get("code").getAsString(),
                "area_id", c.get("area_id").getAsInt(), "country_name", c.get("name").getAsString(),
                "iso_code", c.get("iso").getAsString(), "logo", flag(c), "search_keywords", keywords(c))));
        on("v4/common/country-cities", (r, s) -> topsAndAll(s, c -> {
            JsonArray cities = new JsonArray();
            for (JsonElement ye : c.getAsJsonArray("cities")) {
                JsonObject y = ye.getAsJsonObject();
                JsonArray kw = new JsonArray();
                kw.add(y.get("name").getAsString());
                cities.add(obj("city_name", y.get("name").getAsString(), "latitude", y.get("lat").getAsDouble(),
                        "longitude", y.get("lon").getAsDouble(), "search_keywords", kw));
            }
            return obj("cities", cities, "country_name", c.get("name").getAsString(),
                    "iso_code", c.get("iso").getAsString(), "search_keywords", keywords(c));
        }));
        on("v4/common/exchange-rates", (r, s) -> {
            JsonArray all = new JsonArray();
            JsonArray tops = new JsonArray();
            List<String> topCurrencies = new ArrayList<>();
            // The tops list only selects currencies. Their order in "tops" follows the currencies
            // array, not the seed's tops order, and a currency shared by two top countries appears
            // once.
            for (JsonElement t : s.seed.getAsJsonArray("tops")) {
                JsonObject c = s.country(t.getAsString());
                if (c != null) topCurrencies.add(c.get("currency").getAsString());
            }
            for (JsonElement e : s.seed.getAsJsonArray("currencies")) {
                JsonObject x = rate(s, e.getAsJsonObject(), true);
                all.add(x);
                if (topCurrencies.contains(e.getAsJsonObject().get("abbreviation").getAsString())) tops.add(x.deepCopy());
            }
            return obj("all", all, "tops", tops, "tops_title", s.seed.get("tops_title").getAsString());
        });
        on("v4/common/location/timezone", (r, s) -> {
            // A missing coordinate counts as 0 here rather than failing, so the answer is for the
            // city nearest to (0, 0).
            JsonObject[] n = s.nearest(r.getDouble("lat", 0), r.getDouble("lon", 0));
            return timezone(n[0], false);
        });
        on("v4/common/location/exchange-rate", (r, s) -> {
            JsonObject[] n = s.nearest(r.getDouble("lat", 0), r.getDouble("lon", 0));
            // A seed currency must exist for the nearest country's code, or the call answers 404.
            JsonObject cur = s.currency(n[0].get("currency").getAsString());
            if (cur == null) throw new ApiError(404, "e_not_found", "No exchange rate for this place");
            return rate(s, cur, false);
        });

        // ---------------- devices bound to the user
        on("v4/device/binding", (r, s) -> {
            User u = s.requireUser(r);
            // Spaces inside the number are removed, so "8986 0000 ..." is matched as one block of
            // digits.
            String number = r.get("device_number", "").replaceAll("\\s", "");
            // Type 3 links a device. Otherwise method 0 lists every device, and 2, 3 or 5 fetch
            // the one device of that kind.
            if (r.getInt("type", 0) == 3) return bindDevice(s, u, number);
            int method = r.getInt("method", 0);
            if (method == 0) return deviceList(u);
            String kind = method == 2 ? "mogo" : method == 3 ? "mogos1" : method == 5 ? "mogos2" : null;
            if (kind == null) throw bad("e_params_error", "Unknown method");
            for (JsonObject d : u.devices) {
                if (!d.get("kind").getAsString().equals(kind)) continue;
                // An empty number returns the first device of the kind. Otherwise the number must
                // match too.
                if (number.isEmpty() || number.equals(d.get("number").getAsString())) return deviceJson(d);
            }
            throw new ApiError(404, "e_device_not_bound", "This device is not linked to your account");
        });

        // ---------------- groups kept in their own files
        StoreApi.register();
        IVoiceApi.register();
        DeviceDetailApi.register();
        ImApi.register();
        HomeCardApi.register();
    }

    interface ToJson {
        JsonObject of(JsonObject country);
    }

    /**
     * "tops" follows the seed's tops order and skips unknown codes. f runs again for each top, so
     * "tops" and "all" hold separate objects.
     */
    static JsonObject topsAndAll(State s, ToJson f) {
        JsonArray all = new JsonArray();
        JsonArray tops = new JsonArray();
        for (JsonElement e : s.countries()) all.add(f.of(e.getAsJsonObject()));
        for (JsonElement t : s.seed.getAsJsonArray("tops")) {
            JsonObject c = s.country(t.getAsString());
            if (c != null) tops.add(f.of(c));
        }
        return obj("all", all, "tops", tops, "tops_title", s.seed.get("tops_title").getAsString());
    }

    /**
     * A relative path that absolutize makes full. Only the lower-case ISO code varies, for example
     * "gb" gives flag_gb.png.
     */
    static String flag(JsonObject country) {
        return "/static/img/flag_" + country.get("iso").getAsString().toLowerCase(Locale.ROOT) + ".png";
    }

    static JsonArray keywords(JsonObject c) {
        JsonArray kw = new JsonArray();
        kw.add(c.get("name").getAsString());
        kw.add(c.get("iso").getAsString());
        // The dialling code gets a plus, so code "44" gives "+44".
        kw.add("+" + c.get("code").getAsString());
        return kw;
    }

    static JsonObject timezone(JsonObject c, boolean withKeywords) {
        // is_primary is always 1. All timezone fields are taken from the country.
        JsonObject o = obj("country_name", c.get("name").getAsString(), "is_primary", 1,
                "iso_code", c.get("iso").getAsString(), "logo", flag(c), "timezone", c.get("timezone").getAsString(),
                "timezone_code", c.get("timezone_code").getAsString(), "timezone_name", c.get("timezone_name").getAsString(),
                "timezone_offset", c.get("timezone_offset").getAsInt());
        if (withKeywords) {
            JsonArray kw = keywords(c);
            kw.add(c.get("timezone").getAsString());
            o.add("search_keywords", kw);
        }
        return o;
    }

    static JsonObject rate(State s, JsonObject cur, boolean withKeywords) {
        String abbr = cur.get("abbreviation").getAsString();
        JsonObject o = obj("abbreviation", abbr, "currency_name", cur.get("currency_name").getAsString(),
                "image_url", "/static/img/currency_" + abbr.toLowerCase(Locale.ROOT) + ".png",
                "rate", cur.get("rate").getAsString(), "symbol", cur.get("symbol").getAsString(),
                "update_time", s.seed.get("rates_update_time").getAsString());
        if (withKeywords) {
            JsonArray kw = new JsonArray();
            kw.add(abbr);
            kw.add(cur.get("currency_name").getAsString());
            o.add("search_keywords", kw);
        }
        return o;
    }

    /**
     * A favorited product (the store's collect types: 3 MOGO S, 4 MOGO S1, 6 MOGO S2 plan groups, 5 iVoice goods,
     * 7 iGO shelves), kept with the ids the detail pages look it up by and in the row shapes the favorites lists read
     * (ProfileFavoriteGoodsBean's items, ProfileFavoriteIGoBean).
     */
    static JsonObject favoriteGoods(State s, int type, String content, int id) throws ApiError {
        // Only a type from 3 to 7 and a content of digits are accepted. The shelf itself is looked
        // up by StoreApi.
        if (type < 3 || type > 7 || !content.matches("\\d+")) throw bad("e_params_error", "Unknown favorite");
        JsonObject sh = StoreApi.requireShelf(s, Integer.parseInt(content));
        int shelf = sh.get("shelves_id").getAsInt();
        // Locale.ROOT always gives a dot, so a lowest price of 9.5 gives "9.50".
        String name = StoreApi.str(sh, "name", ""), price = String.format(Locale.ROOT, "%.2f", StoreApi.lowest(sh, "price"));
        JsonObject c = obj("collect_id", id, "type", type, "content", content, "add_time", Long.toString(s.now()),
                "kind", type == 7 ? "igo" : "goods");
        if (type == 7) {
            c.addProperty("shelves_id", shelf);
            c.add("igo", StoreApi.shelveItem(s, sh));
        } else if (type == 5) {
            c.addProperty("goods_id", shelf);
            c.add("ivoiceItem", obj("collect_id", id, "goods_id", shelf, "goods_name", name, "goods_type_text",
                    StoreApi.str(sh, "intro", ""), "price_label", "USD " + price, "small_picture", StoreApi.smallImage(sh)));
        } else if (type == 6) {
            c.addProperty("goods_group", shelf);
            c.add("mogos2Item", obj("collect_id", id, "group_id", shelf, "group_name", name,
                    "goods_small_logo", StoreApi.smallImage(sh), "price", price));
        } else {
            c.addProperty("goods_group", shelf);
            c.add(type == 3 ? "mogosItem" : "mogos1Item", obj("collect_id", id, "goods_id", shelf, "goods_group", shelf,
                    "good_name", name, "goods_logo_link", StoreApi.smallImage(sh), "price", price));
        }
        return c;
    }

    /**
     * The result keeps the collections' newest-first order and shares their objects. page and arr
     * copy before answering.
     */
    static List<JsonObject> kind(User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.collections) {
            if (c.get("kind").getAsString().equals(kind)) out.add(c);
        }
        return out;
    }

    static JsonObject shareContent(JsonObject type, String code) {
        // A url_path of "/share/invite" with code "D3HC27-3" gives
        // "/static/share/invite.html?code=D3HC27-3". serveStatic answers that path with a
        // generated page, and handle makes it absolute.
        String url = type.get("url_path").getAsString();
        return obj("content", type.get("content").getAsString(), "share_img", type.get("image").getAsString(),
                "text_content", type.get("title").getAsString() + " " + type.get("content").getAsString(),
                "thumb_img", type.get("image").getAsString(), "title", type.get("title").getAsString(),
                "url_path", "/static" + url + ".html?code=" + code, "url_type", 1);
    }

    static JsonObject bindDevice(State s, User u, String number) throws ApiError {
        // The number must be 15 or 20 digits, checked before the seed and the owners.
        if (!number.matches("\\d{15}|\\d{20}")) throw bad("e_device_number", "Enter the 15- or 20-digit device number");
        JsonObject seedDevice = null;
        for (JsonElement e : s.seed.getAsJsonArray("devices")) {
            // The loop does not stop, so with duplicate numbers in the seed the last entry wins.
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) seedDevice = e.getAsJsonObject();
        }
        if (seedDevice == null) throw bad("e_device_not_exist", "This device number does not exist");
        Long owner = s.deviceOwner.get(number);
        if (owner != null) {
            // One message covers both cases under the same error key: the caller's own device and
            // another user's.
            throw bad("e_device_bound", owner == u.id ? "You have already linked this device"
                    : "This device is linked to another account");
        }
        String kind = seedDevice.get("kind").getAsString();
        // Kinds other than "mogo" are limited to one per user. Any number of "mogo" devices can be
        // linked.
        if (!kind.equals("mogo")) {
            for (JsonObject d : u.devices) {
                if (d.get("kind").getAsString().equals(kind)) {
                    throw bad("e_device_limit", "You can link only one " + seedDevice.get("model").getAsString());
                }
            }
        }
        // The user gets a copy, so later changes such as setCardExpiry never reach the seed.
        JsonObject d = seedDevice.deepCopy();
        d.addProperty("bind_time", s.now());
        u.devices.add(d);
        s.deviceOwner.put(number, u.id);
        int type = kind.equals("mogo") ? 0 : kind.equals("mogos1") ? 1 : 2;   // the app's device_type: 0 MOGO S, 1 S1, 2 S2
        JsonArray benefits = new JsonArray();
        return obj("status", 1, "device_status", 1, "set_card_face", kind.equals("mogo") ? 1 : 0, "device_type", type,
                "wifi_ssid", d.has("wifi_ssid") ? d.get("wifi_ssid").getAsString() : "",
                "wifi_password", d.has("wifi_password") ? d.get("wifi_password").getAsString() : "",
                "is_preinstall", 0, "is_active", 1, "member_benefit", benefits);
    }

    static JsonObject deviceJson(JsonObject d) {
        String kind = d.get("kind").getAsString();
        String number = d.get("number").getAsString();
        // An explicit exp_time wins. A "mogo" device without one expires 365 days (31,536,000
        // seconds) after binding, and other kinds get 0, meaning no expiry.
        long exp = d.has("exp_time") ? d.get("exp_time").getAsLong() : kind.equals("mogo") ? d.get("bind_time").getAsLong() + 365L * 86400 : 0;
        JsonObject o = obj("name", d.get("name").getAsString(), "model", d.get("model").getAsString(),   // status 0 in use, 1 expired
                "status", exp > 0 && exp < System.currentTimeMillis() / 1000 ? 1 : 0, "bind_time", d.get("bind_time").getAsLong(), "active_time", d.get("bind_time").getAsLong(),
                "exp_time", exp, "is_remind", 0, "is_affiliated", 0,   // a card keeps its number a year
                "face_img", d.has("face_img") ? d.get("face_img").getAsString() : "",
                "face_small_img", d.has("face_small_img") ? d.get("face_small_img").getAsString() : "",
                "face_bag_img", d.has("face_bag_img") ? d.get("face_bag_img").getAsString() : "");
        // The stored number is the ICCID of a "mogo" card and the IMEI of other kinds. The other
        // field is sent empty, and type becomes 1, 3 or 5.
        if (kind.equals("mogo")) {
            o.addProperty("iccid", number);
            o.addProperty("imei", "");
            o.addProperty("type", 1);
        } else {
            o.addProperty("imei", number);
            o.addProperty("iccid", "");
            o.addProperty("type", kind.equals("mogos1") ? 3 : 5);
            if (d.has("wifi_ssid")) o.addProperty("wifi_ssid", d.get("wifi_ssid").getAsString());
            if (d.has("wifi_password")) o.addProperty("wifi_password", d.get("wifi_password").getAsString());
        }
        return o;
    }

    static JsonObject deviceList(User u) {
        JsonArray mogos = new JsonArray();
        JsonElement mogos1 = JsonNull.INSTANCE;
        JsonElement mogos2 = JsonNull.INSTANCE;
        // Every "mogo" device goes in the array. The other kinds are single objects, null when
        // none, and bindDevice allows at most one each.
        for (JsonObject d : u.devices) {
            String kind = d.get("kind").getAsString();
            if (kind.equals("mogo")) mogos.add(deviceJson(d));
            else if (kind.equals("mogos1")) mogos1 = deviceJson(d);
            else if (kind.equals("mogos2")) mogos2 = deviceJson(d);
        }
        return obj("mogos", mogos, "mogos1", mogos1, "mogos2", mogos2, "iglobal", u.props.has("iglobal") ? u.props.get("iglobal") : JsonNull.INSTANCE,
                "esim", DeviceDetailApi.esimList(u));
    }
}
