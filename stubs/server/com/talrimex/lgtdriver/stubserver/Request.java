/* Stand-in platform server (see PlatformServer): a parsed request for path handlers. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as a handler sees it. Parameters from the query string, a form body, the top-level
 * members of a JSON object body and the text fields of a multipart body are merged into one map
 * (later sources win), because the app sends the same kind of data in all four ways (see
 * net/HttpTool: okPost* send forms, post*Json send JSON, httpGet a query string, uploadImg
 * multipart).
 */
public final class Request {

    public final String method;
    /** Decoded path as received, e.g. "/zuul-lgt/lgt-app-member/personalCenter/getData". */
    public final String path;
    /** Path below the API prefix without leading slash (e.g. "lgt-app-member/..."), or the path. */
    public final String relPath;
    private final Map<String, List<String>> headers;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Multipart.Part> files = new LinkedHashMap<>();
    private final byte[] body;
    private JsonElement json;
    /** The login named by the bearer token, when the token is known. */
    Session session;
    final Store store;

    Request(Store store, String method, String path, String relPath, String rawQuery,
            Map<String, List<String>> headers, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.relPath = relPath;
        this.headers = headers;
        this.body = body;
        parseForm(rawQuery);
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (lower.startsWith("multipart/")) {
                String boundary = Multipart.boundary(type);
                if (boundary != null) {
                    for (Multipart.Part p : Multipart.parse(body, boundary)) {
                        if (p.filename != null) {
                            files.put(p.name, p);
                        } else {
                            params.put(p.name, p.text());
                        }
                    }
                }
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(bodyText());
            } else {
                String text = bodyText().trim();
                if (lower.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = JsonParser.parseString(text);
                    } catch (Exception e) {
                        json = null;
                    }
                    if (json != null && json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> m : json.getAsJsonObject().entrySet()) {
                            JsonElement v = m.getValue();
                            if (v.isJsonNull()) {
                                continue;
                            }
                            params.put(m.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } else if (text.contains("=")) {
                    parseForm(text);
                }
            }
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // the app's getGetBody does not encode; keep what came
        }
    }

    // ------------------------------------------------------------------ reading

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** A parameter, trimmed; null when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? null : v.trim();
    }

    /** The first of these parameters that is present and not empty. */
    public String paramAny(String... names) {
        for (String n : names) {
            String v = param(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** A parameter that may be absent: the default instead. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    public Map<String, String> params() {
        return new LinkedHashMap<>(params);
    }

    /** The JSON body, or null when the body was no JSON. */
    public JsonElement json() {
        return json;
    }

    /** The JSON body as an object (empty when it was something else). */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public Multipart.Part file(String name) {
        return files.get(name);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The bearer token of the Authorization header (or of an "Authorization" form field). */
    public String token() {
        String t = bearer(header("Authorization"));
        if (t == null) {
            t = bearer(param("Authorization"));
        }
        return t;
    }

    private static String bearer(String v) {
        if (v == null) {
            return null;
        }
        String s = v.trim();
        if (s.regionMatches(true, 0, "Bearer", 0, 6)) {
            s = s.substring(6).trim();
        }
        return s.isEmpty() ? null : s;
    }

    /** The login named by the token; handlers of user paths always have one. */
    public Session session() {
        return session;
    }

    /** The signed-in account (null on open paths when no known token came). */
    public Account user() {
        return session == null ? null : session.account;
    }

    public Store store() {
        return store;
    }
}
