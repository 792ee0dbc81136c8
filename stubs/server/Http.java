/*
 * Part of the local stand-ins for the app's HTTP backend (server.Backend) and the MiFi device's local API
 * (server.DeviceApi), which can't be had here: reads one request of com.sun.net.httpserver into a map of
 * parameters (query string, url-encoded form body, multipart form fields, or a JSON object body), and writes
 * answers. Plain JDK plus Gson.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** One parsed request. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        /** The path without leading or trailing slashes, e.g. "v3/users/login". */
        final String path;
        /** Query and body parameters; body values win over query values of the same name. */
        final Map<String, String> params = new LinkedHashMap<>();
        /** The body when it was a JSON object, else null. */
        JsonObject json;
        String rawBody = "";

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            p = p.replaceAll("/{2,}", "/");
            this.path = decode(p);
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (body.length > 0) {
                if (type.startsWith("multipart/")) {
                    parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), params);
                } else {
                    rawBody = new String(body, StandardCharsets.UTF_8);
                    String trimmed = rawBody.trim();
                    if (type.contains("json") || trimmed.startsWith("{")) {
                        try {
                            JsonElement el = JsonParser.parseString(trimmed);
                            if (el.isJsonObject()) {
                                json = el.getAsJsonObject();
                                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                                    JsonElement v = e.getValue();
                                    if (v == null || v.isJsonNull()) continue;
                                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                                }
                            }
                        } catch (RuntimeException ignore) {
                            // not JSON after all: fall through to form parsing
                            parseUrlEncoded(rawBody, params);
                        }
                    } else {
                        parseUrlEncoded(rawBody, params);
                    }
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? null : v.trim();
        }

        String get(String name, String def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int getInt(String name, int def) {
            String v = get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double getDouble(String name, double def) {
            String v = get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** "http://host:port" as the client addressed this server. */
        String origin() {
            String host = header("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            }
            return "http://" + host;
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    /** Text fields of a multipart/form-data body; file parts are kept as their file name. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = section.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = section.substring(0, headEnd);
            String value = section.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String name = m.group(1);
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) {
                into.put(name, f.group(1));
            } else {
                into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
        ex.close();
    }

    static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A valid 48x48 PNG, plain light grey (text drawn over a remote image stays readable, and a picture shown at its own size, such as a
     *  payment method's logo, shows as a square), served for every image path of the stand-ins. */
    static byte[] tinyPng() {
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAAAAAByaaZbAAAAIElEQVR42mN4QCJgGNUwqmFUw6iGUQ2jGkY1jGoYWRoAJ/HgaoKYnWYAAAAASUVORK5CYII=");
    }
}
