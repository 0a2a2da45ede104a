/*
 * Stands in for the freight platform's server (the API gateway under "zuul-lgt/" that
 * net/HttpTool talks to, its file upload and image host), plus the two outside services the app
 * names by absolute address: the update check (pgyer-style apiv2/app/check and app/view) and
 * the identity service's face-check token (person/mixedCheck/getToken). It is a small working
 * replacement for tests and the start command, not part of the app: an HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver), state in memory, what other parties made loaded from a
 * JSON data file (format: stubs/server-data.example.json), SMS codes printed to the console.
 */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in platform server. Start it with {@link #start(Path)}, point the app at
 * {@link #baseUrl()} (system property {@code lgt.server}) and stop it with {@link #stop()}.
 *
 * <p>Adding a path: {@code server.api("lgt-app-x/y/z", Access.USER, r -> Reply.success(...))}
 * for a path under the API prefix (relative, as written in net/HttpUrl); {@link Request} gives
 * the merged form/JSON/query/multipart parameters and the signed-in account, {@link Reply} builds
 * the {"code","msg","data"} envelope, {@link #store()} holds the state. Area handlers live in
 * classes like {@link AccountRoutes} with a static {@code register(PlatformServer)}, called from
 * the constructor.
 */
public final class PlatformServer {

    /** The path part of HttpUrl.hostUrl: every relative path of HttpUrl sits below it. */
    public static final String API_PREFIX = "/zuul-lgt/";
    /** HTTP status sent with {"code":"1"} when a user path gets no known token (see HttpTool.judgeNetError). */
    public static final int SESSION_EXPIRED_STATUS = 401;

    /** Who may call a path. */
    public enum Access {
        /** Anyone (login, registration, SMS before login). */
        OPEN,
        /** Only with a known bearer token; otherwise {"code":"1"} (session no longer valid). */
        USER
    }

    /** A path handler; runs under the store's lock. */
    @FunctionalInterface
    public interface Handler {
        Reply handle(Request r) throws Exception;
    }

    private static final class Route {
        final Access access;
        final boolean signed;
        final Handler handler;

        Route(Access access, boolean signed, Handler handler) {
            this.access = access;
            this.signed = signed;
            this.handler = handler;
        }
    }

    private final Store store = new Store();
    private final Map<String, Route> apiRoutes = new HashMap<>();
    private final Map<String, Route> siteRoutes = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    private PlatformServer() {
        AccountRoutes.register(this);
        SecurityRoutes.register(this);
        MainRoutes.register(this);
        FileRoutes.register(this);
        OutsideRoutes.register(this);
        BankRoutes.register(this);
        SealRoutes.register(this);
        WalletRoutes.register(this);
        FeedbackRoutes.register(this);
        SigningRoutes.register(this);
        VehicleRoutes.register(this);
        InsuranceRoutes.register(this);
        DriverRoutes.register(this);
        WaybillRoutes.register(this);
        HallRoutes.register(this);
    }

    // ------------------------------------------------------------------ API for launcher and tests

    /** Loads dataFile (may be null for an empty platform) and serves on a free port of 127.0.0.1. */
    public static PlatformServer start(Path dataFile) throws IOException {
        return start(dataFile, 0);
    }

    /** As {@link #start(Path)}, on the given port (0 = any free one). */
    public static PlatformServer start(Path dataFile, int port) throws IOException {
        PlatformServer s = new PlatformServer();
        if (dataFile != null) {
            s.store.load(dataFile);
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "platform-stub");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("[platform-stub] serving " + s.baseUrl()
                + (dataFile == null ? " (no data file)" : " with " + dataFile));
        return s;
    }

    /** "http://127.0.0.1:PORT": the value for the system property lgt.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The account registered with phone, or null (read it; change it only under store()). */
    public Account account(String phone) {
        synchronized (store) {
            return store.account(phone);
        }
    }

    /**
     * Signs phone in as a login would (its single role, or the last one chosen, is current) and
     * returns the bearer token, e.g. to start the app with a stored token. Null for an unknown phone.
     */
    public String newToken(String phone) {
        synchronized (store) {
            Account a = store.account(phone);
            return a == null ? null : store.login(a).token;
        }
    }

    /** The state: lock it (synchronized (server.store())) when changing it from a test. */
    public Store store() {
        return store;
    }

    /** "METHOD path" of every request so far (API paths relative), oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            System.out.println("[platform-stub] stopped " + baseUrl());
        }
    }

    // ------------------------------------------------------------------ adding paths

    /** A path under the API prefix that the app signs with x-sign (all HttpTool methods but uploadImg). */
    public void api(String relPath, Access access, Handler handler) {
        apiRoutes.put(normalize(relPath), new Route(access, true, handler));
    }

    /** A path under the API prefix that the app calls without x-sign (uploadImg). */
    public void apiUnsigned(String relPath, Access access, Handler handler) {
        apiRoutes.put(normalize(relPath), new Route(access, false, handler));
    }

    /** A path outside the API prefix (an outside service reached through the address setting). */
    public void site(String path, Handler handler) {
        siteRoutes.put(normalize(path), new Route(Access.OPEN, false, handler));
    }

    private static String normalize(String p) {
        String s = p.trim();
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String shown;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean isApi = path.startsWith(API_PREFIX);
            String rel = isApi ? normalize(path.substring(API_PREFIX.length())) : normalize(path);
            shown = ex.getRequestMethod() + " " + (isApi ? rel : path);
            synchronized (requestLog) {
                requestLog.add(shown);
            }
            synchronized (store) {
                Request req = new Request(store, ex.getRequestMethod(), path, rel,
                        ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                reply = isApi ? dispatchApi(req) : dispatchSite(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            shown = ex.getRequestMethod() + " " + ex.getRequestURI();
            reply = Reply.json(500, Reply.envelope("error", "stand-in server failed: " + e, null));
        }
        System.out.println("[platform-stub] " + shown + " -> " + reply.status + summary(reply));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply dispatchApi(Request req) throws Exception {
        Route route = apiRoutes.get(req.relPath);
        if (route == null) {
            return Reply.json(404, Reply.envelope("error", "stand-in server has no handler for " + req.relPath, null));
        }
        if (route.signed) {
            String problem = XSign.check(req.header("x-sign"), req.relPath, store.now());
            if (problem != null) {
                return Reply.json(401, Reply.envelope("error", "签名校验失败: " + problem, null));
            }
        }
        req.session = store.session(req.token());
        if (route.access == Access.USER && req.session == null) {
            return sessionExpired();
        }
        return route.handler.handle(req);
    }

    private Reply dispatchSite(Request req) throws Exception {
        Route route = siteRoutes.get(req.relPath);
        if (route != null) {
            return route.handler.handle(req);
        }
        if ("GET".equalsIgnoreCase(req.method) || "HEAD".equalsIgnoreCase(req.method)) {
            Reply file = FileRoutes.display(store, req.relPath);
            if (file != null) {
                return file;
            }
        }
        return Reply.text(404, "not found: " + req.path);
    }

    /** {"code":"1"}: what the app reads as "session no longer valid". */
    public static Reply sessionExpired() {
        return Reply.json(SESSION_EXPIRED_STATUS, Reply.envelope("1", "登录已失效，请重新登录", null));
    }

    private static String summary(Reply r) {
        if (!r.contentType.startsWith("application/json")) {
            return " (" + r.body.length + " bytes " + r.contentType + ")";
        }
        try {
            JsonElement e = JsonParser.parseString(r.bodyText());
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                StringBuilder b = new StringBuilder(" ");
                if (o.has("code")) {
                    b.append("code=").append(o.get("code"));
                }
                if (o.has("msg")) {
                    b.append(" msg=").append(o.get("msg"));
                } else if (o.has("message")) {
                    b.append(" message=").append(o.get("message"));
                }
                if (o.has("scope")) {
                    b.append(" scope=").append(o.get("scope"));
                }
                return b.toString();
            }
        } catch (Exception ignored) {
            // not JSON after all
        }
        return "";
    }

    /** Standalone: {@code PlatformServer [dataFile] [port]}; runs until killed. */
    public static void main(String[] args) throws Exception {
        Path data = args.length > 0 && !args[0].isEmpty() ? Paths.get(args[0]) : null;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        PlatformServer s = start(data, port);
        System.out.println("[platform-stub] run the app with -Dlgt.server=" + s.baseUrl());
        Thread.currentThread().join();
    }
}
