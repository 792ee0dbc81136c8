/*
 * Stand-in for the MiFi device's local web API (the hotspot's goform/get_process and goform/set_process at its
 * LAN address), which can't be had here: a small local server on 127.0.0.1 with one simulated MOGO S2 whose
 * settings persist while it runs. It needs a login (USER_LOGIN, username admin, password Base64 of "admin")
 * before the settings can be read in full or changed; five wrong passwords lock it ("1") until restart. It
 * reports status, battery, signal and throughput, lists connected stations, scans operators, and keeps the
 * SSID, Wi-Fi key, max connections, network mode and operator that were set; REBOOT_DEVICE drops the session
 * and the connection for a moment, as the real device would. Also serves /index.html (the admin page the S1
 * info screen probes). Use: DeviceApi.start(8280) / DeviceApi.stop(), or `java -cp ... server.DeviceApi [port]`.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeviceApi {
    public static final int DEFAULT_PORT = 8280;
    static final String USER = "admin";
    static final String PASSWORD = "admin";
    /** How long the device is "rebooting" after REBOOT_DEVICE (ms). */
    static final long REBOOT_MS = 1500;

    private static HttpServer server;
    private static ExecutorService executor;
    private static Device device;

    private DeviceApi() {
    }

    public static synchronized void start(int port) {
        stop();
        device = new Device();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("DeviceApi: cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "device-api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", DeviceApi::handle);
        server.start();
    }

    public static synchronized void start() {
        start(DEFAULT_PORT);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The simulated device's current value of a setting (for tests), e.g. "wifi_ssid". */
    public static String setting(String key) {
        Device d = device;
        if (d == null) return null;
        synchronized (d) {
            return d.values.get(key);
        }
    }

    /** True while the simulated device is restarting (for tests). */
    public static boolean rebooting() {
        Device d = device;
        if (d == null) return false;
        synchronized (d) {
            return d.rebooting();
        }
    }

    /** Adds a station as if a phone joined the hotspot (for tests); use loopback-range addresses. */
    public static void connectStation(String hostname, String ip, String mac) {
        Device d = device;
        if (d == null) return;
        synchronized (d) {
            d.stations.add(new String[]{hostname, ip, mac});
            d.values.put("station_num", Integer.toString(d.stations.size()));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("MiFi device API stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ the simulated device

    static final class Device {
        final Map<String, String> values = new LinkedHashMap<>();
        final List<String[]> stations = new ArrayList<>();
        final long bootedAt = System.currentTimeMillis();
        long rebootUntil;
        boolean loggedIn;
        int failedLogins;
        String scanStatus = "";
        long scanStartedAt;
        long txBytes;
        long rxBytes;

        Device() {
            values.put("user_language", "en");
            values.put("battery_charging", "0");
            values.put("battery_value", "3");
            values.put("battery_pers", "78");
            values.put("wifi_on", "1");
            values.put("wifi_ssid", "MOGO-S2-0002");
            values.put("wifi_max_access_num", "8");
            values.put("wifi_key", "12345678");
            values.put("wifi_security_mode", "WPA2PSK");
            values.put("wifi_broadcast_on", "1");
            values.put("wifi_encryp_type", "AES");
            values.put("cipher", "2");
            values.put("network_type", "LTE");
            values.put("network_provider", "Sample Mobile");
            values.put("net_status", "ppp_connected");
            values.put("signalbar", "4");
            values.put("net_apn", "internet");
            values.put("imei", "860000000000002");
            values.put("vsim_g_iccid", "89852000000000000102");
            values.put("vsim_l_iccid", "89852000000000000103");
            values.put("vsim_use_iccid", "89852000000000000103");
            values.put("lan_ipaddr", "127.0.0.1");
            values.put("mifi_mac", "02:00:00:00:00:02");
            values.put("software_version", "S2_SW_1.0.0");
            values.put("firmware_version", "S2_FW_1.0.0");
            values.put("hardware_version", "S2_HW_1.0");
            values.put("lte_rsrp", "-85");
            values.put("bearer_preference", "NETWORK_auto");
            values.put("network_number", "");
            stations.add(new String[]{"phone-1", "127.0.0.101", "02:00:00:00:01:01"});
            values.put("station_num", "1");
        }

        boolean rebooting() {
            return System.currentTimeMillis() < rebootUntil;
        }

        /** Values that change over time: uptime, throughput, battery. */
        void tick() {
            long upSec = (System.currentTimeMillis() - bootedAt) / 1000;
            values.put("realtime_time", Long.toString(upSec));
            boolean connected = "ppp_connected".equals(values.get("net_status"));
            long tx = connected ? 1200 + (upSec * 37) % 800 : 0;
            long rx = connected ? 5400 + (upSec * 53) % 2600 : 0;
            txBytes += tx;
            rxBytes += rx;
            values.put("realtime_tx_thrpt", Long.toString(tx));
            values.put("realtime_rx_thrpt", Long.toString(rx));
            values.put("signalbar", connected ? "4" : "0");
            values.put("user_logstatus", loggedIn ? "ok" : "");
            values.put("station_num", Integer.toString(stations.size()));
        }

        String operators() {
            // status,name,mccmnc,rat; status 2 = current, 1 = available, 3 = forbidden
            String cur = values.get("network_number");
            String[][] ops = {{"Sample Mobile", "46000", "7"}, {"Sample Unicom", "46001", "7"},
                    {"Sample Telecom", "46011", "7"}, {"Sample Mobile", "46000", "2"}};
            StringBuilder sb = new StringBuilder();
            for (String[] o : ops) {
                if (sb.length() > 0) sb.append(';');
                String st = o[1].equals(cur) ? "2" : "1";
                sb.append(st).append(',').append(o[0]).append(',').append(o[1]).append(',').append(o[2]);
            }
            return sb.toString();
        }
    }

    // ------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex) throws IOException {
        Device d = device;
        try {
            Http.Req r = new Http.Req(ex);
            if (r.path.isEmpty() || r.path.equals("index.html")) {
                Http.send(ex, 200, "text/html; charset=utf-8",
                        ("<!doctype html><html><head><meta charset=\"utf-8\"><title>MOGO S2</title></head>"
                                + "<body><div id=\"app\">Device admin (local stand-in)</div></body></html>")
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (d == null) {
                Http.send(ex, 503, "text/plain", new byte[0]);
                return;
            }
            JsonObject answer;
            synchronized (d) {
                if (d.rebooting()) {
                    Http.send(ex, 503, "text/plain", "rebooting".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (r.path.equals("goform/get_process")) {
                    answer = get(d, r);
                } else if (r.path.equals("goform/set_process")) {
                    answer = set(d, r);
                } else {
                    Http.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Http.sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keys anyone may read before logging in. */
    private static final java.util.Set<String> PUBLIC_KEYS = new java.util.HashSet<>(java.util.Arrays.asList(
            "user_logstatus", "user_language", "imei", "battery_charging", "battery_value", "battery_pers",
            "signalbar", "network_type", "network_provider", "net_status", "software_version", "hardware_version",
            "firmware_version"));

    static JsonObject get(Device d, Http.Req r) {
        d.tick();
        JsonObject o = new JsonObject();
        String params = r.get("params", "");
        for (String key : params.split(",")) {
            key = key.trim();
            if (key.isEmpty()) continue;
            if (key.equals("station_list")) {
                JsonArray a = new JsonArray();
                if (d.loggedIn) {
                    for (String[] st : d.stations) {
                        JsonObject s = new JsonObject();
                        s.addProperty("hostname", st[0]);
                        s.addProperty("ip_addr", st[1]);
                        s.addProperty("mac_addr", st[2]);
                        a.add(s);
                    }
                }
                o.add("station_list", a);
            } else if (key.equals("m_netselect_status")) {
                if (d.scanStatus.equals("manual_selecting") && System.currentTimeMillis() - d.scanStartedAt > 1000) {
                    d.scanStatus = "manual_selected";
                }
                o.addProperty(key, d.scanStatus);
            } else if (key.equals("m_netselect_contents")) {
                o.addProperty(key, d.scanStatus.equals("manual_selected") ? d.operators() : "");
            } else if (!d.loggedIn && !PUBLIC_KEYS.contains(key)) {
                o.addProperty(key, "");
            } else {
                String v = d.values.get(key);
                o.addProperty(key, v == null ? "" : v);
            }
        }
        return o;
    }

    static JsonObject result(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }

    static JsonObject set(Device d, Http.Req r) {
        String id = r.get("goformID", r.get("goformId", ""));
        if (id.equals("USER_LOGIN")) {
            if (d.failedLogins >= 5) return result("1");
            String pw = r.get("password", "");
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(pw.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
            if (USER.equals(r.get("username")) && PASSWORD.equals(decoded)) {
                d.loggedIn = true;
                d.failedLogins = 0;
                return result("0");
            }
            d.failedLogins++;
            return result(d.failedLogins >= 5 ? "1" : "3");
        }
        if (!d.loggedIn) return result("failure");
        switch (id) {
            case "REBOOT_DEVICE":
                d.loggedIn = false;
                d.rebootUntil = System.currentTimeMillis() + REBOOT_MS;
                d.values.put("net_status", "ppp_connected");
                return result("success");
            case "NET_GICCID_SET":
                return result("success");
            case "NET_DISCONNECT":
                d.values.put("net_status", "ppp_disconnected");
                return result("success");
            case "NET_CONNECT":
                d.values.put("net_status", "ppp_connected");
                return result("success");
            case "NET_SCAN":
                d.scanStatus = "manual_selecting";
                d.scanStartedAt = System.currentTimeMillis();
                return result("success");
            case "NET_SET": {
                String number = r.get("NetworkNumber", "");
                String rat = r.get("Rat", "");
                String name = null;
                for (String op : d.operators().split(";")) {
                    String[] f = op.split(",");
                    if (f[2].equals(number) && (rat.isEmpty() || f[3].equals(rat))) name = f[1];
                }
                if (name == null) return result("failure");
                d.values.put("network_number", number);
                d.values.put("network_provider", name);
                String type = rat.equals("0") ? "GSM" : rat.equals("2") || rat.equals("8") ? "WCDMA" : "LTE";
                d.values.put("network_type", type);
                d.values.put("net_status", "ppp_connected");
                JsonObject o = result("success");
                o.addProperty("network_type", type);
                return o;
            }
            case "SET_BEARER_PREFERENCE": {
                String b = r.get("BearerPreference", "");
                if (b.isEmpty()) return result("failure");
                d.values.put("bearer_preference", b);
                String up = b.toUpperCase();
                if (up.contains("3G") || up.contains("WCDMA")) d.values.put("network_type", "WCDMA");
                else if (up.contains("2G") || up.contains("GSM")) d.values.put("network_type", "GSM");
                else d.values.put("network_type", "LTE");
                return result("success");
            }
            case "SET_WIFI_SSID1_SETTINGS": {
                String ssid = r.get("wifi_ssid", "");
                String key = r.get("wifi_key", "");
                String max = r.get("wifi_max_access_num", d.values.get("wifi_max_access_num"));
                if (ssid.isEmpty() || ssid.length() > 32) return result("failure");
                String mode = r.get("wifi_security_mode", d.values.get("wifi_security_mode"));
                if (!"OPEN".equals(mode) && (key.length() < 8 || key.length() > 63)) return result("failure");
                int n;
                try {
                    n = Integer.parseInt(max);
                } catch (NumberFormatException e) {
                    return result("failure");
                }
                if (n < 1 || n > 32) return result("failure");
                d.values.put("wifi_ssid", ssid);
                d.values.put("wifi_key", key);
                d.values.put("wifi_max_access_num", Integer.toString(n));
                d.values.put("wifi_security_mode", mode);
                for (String k : new String[]{"wifi_broadcast_on", "wifi_encryp_type", "cipher"}) {
                    String v = r.get(k);
                    if (v != null) d.values.put(k, v);
                }
                // Changing the Wi-Fi settings restarts the radio: every station has to join again.
                d.stations.clear();
                return result("success");
            }
            default:
                return result("failure");
        }
    }
}
