/* Stand-in platform server (see PlatformServer): the in-memory state and the data-file loader. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the stand-in server holds, in memory: accounts and logins, SMS codes, uploaded
 * files, and what other parties made (projects, goods sources, orders, app versions and any other
 * section) as loaded from the data file. Handlers run one at a time under the store's lock, so
 * they read and change it freely.
 */
public final class Store {

    /** How long an SMS code stays usable. */
    public static final long SMS_TTL_MS = 5 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private long nextAccountId = 1001;
    private int nextEndUserId = 2001;
    private long nextFileNo = 1;

    private final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> lastSmsByPhone = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    /** App versions for the update check, ascending by versionNo. */
    public final List<JsonObject> appVersions = new ArrayList<>();
    /** Shippers' projects (a project groups goods sources; its QR code carries its code). */
    public final List<JsonObject> projects = new ArrayList<>();
    /** Shippers' goods sources. */
    public final List<JsonObject> goodsSources = new ArrayList<>();
    /** Waybills: loaded from the data file, made and changed by the order handlers. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Any other top-level section of the data file, kept as it was written. */
    public final Map<String, JsonElement> sections = new LinkedHashMap<>();

    static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** An uploaded file as kept for display. */
    public static final class StoredFile {
        public final String path;
        public final String originalName;
        public final String contentType;
        public final byte[] data;

        StoredFile(String path, String originalName, String contentType, byte[] data) {
            this.path = path;
            this.originalName = originalName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * The wall clock (epoch ms). Read through java.time on purpose: Robolectric rewrites
     * System.currentTimeMillis() in classes its sandbox loads into its paused fake clock, and the
     * server must keep real time wherever it was loaded.
     */
    public long now() {
        return wallClock();
    }

    public static long wallClock() {
        return java.time.Instant.now().toEpochMilli();
    }

    // ------------------------------------------------------------------ accounts

    public Account account(String phone) {
        return phone == null ? null : accountsByPhone.get(phone.trim());
    }

    /** The account holding this ID-card number, or null. */
    public Account accountByIdcard(String idcard) {
        if (idcard == null || idcard.isEmpty()) {
            return null;
        }
        for (Account a : accountsByPhone.values()) {
            if (idcard.equalsIgnoreCase(a.idcard)) {
                return a;
            }
        }
        return null;
    }

    public List<Account> accounts() {
        return new ArrayList<>(accountsByPhone.values());
    }

    public Account createAccount(String phone, String password) {
        if (accountsByPhone.containsKey(phone)) {
            throw new IllegalArgumentException("phone already registered: " + phone);
        }
        Account a = new Account(nextAccountId++, phone, password);
        accountsByPhone.put(phone, a);
        return a;
    }

    /** Gives the account a role (a new end-user id) unless it has it already; returns the id. */
    public int addRole(Account a, String role) {
        Integer id = a.roles.get(role);
        if (id == null) {
            id = nextEndUserId++;
            a.roles.put(role, id);
        }
        return id;
    }

    /** Moves an account to another phone number (the login name follows the phone). */
    public void changePhone(Account a, String newPhone) {
        accountsByPhone.remove(a.phone);
        a.phone = newPhone;
        accountsByPhone.put(newPhone, a);
    }

    // ------------------------------------------------------------------ sessions

    public Session login(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) {
            t.append(String.format("%02x", x));
        }
        Session s = new Session(t.toString(), a, now());
        if (a.roles.size() == 1) {
            s.role = a.roles.keySet().iterator().next();
        } else if (a.lastRole != null && a.hasRole(a.lastRole)) {
            s.role = a.lastRole;
        }
        sessions.put(s.token, s);
        return s;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** Ends every login of the account except the one named (null ends all). */
    public void endSessions(Account a, String keepToken) {
        sessions.values().removeIf(s -> s.account == a && !s.token.equals(keepToken));
    }

    // ------------------------------------------------------------------ SMS

    /** Makes a fresh 6-digit code for phone and purpose, prints it, and returns it. */
    public String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + phone, new SmsCode(code, now()));
        lastSmsByPhone.put(phone, code);
        System.out.println("[platform-stub] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Null when code is the live code for phone and purpose, else the message to answer. */
    public String smsProblem(String phone, String purpose, String code) {
        SmsCode c = smsCodes.get(purpose + ":" + phone);
        if (c == null) {
            return "请先获取验证码";
        }
        if (now() - c.sentAt > SMS_TTL_MS) {
            return "验证码已过期，请重新获取";
        }
        if (code == null || !c.code.equals(code.trim())) {
            return "验证码错误";
        }
        return null;
    }

    /** A used code cannot be used again. */
    public void consumeSms(String phone, String purpose) {
        smsCodes.remove(purpose + ":" + phone);
    }

    public String lastSmsCode(String phone) {
        return lastSmsByPhone.get(phone);
    }

    // ------------------------------------------------------------------ files

    /** Keeps an upload and returns its relative path (shown at hostDisplayImgUrl + path). */
    public String storeFile(String originalName, String contentType, byte[] data) {
        String ext = "";
        if (originalName != null && originalName.lastIndexOf('.') >= 0) {
            ext = originalName.substring(originalName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
            if (!ext.matches("\\.[a-z0-9]{1,5}")) {
                ext = "";
            }
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(now()));
        String path = "upload/" + day + "/" + (nextFileNo++) + "-" + Integer.toHexString(random.nextInt()) + ext;
        files.put(path, new StoredFile(path, originalName, contentType, data));
        return path;
    }

    public StoredFile file(String path) {
        if (path == null) {
            return null;
        }
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return files.get(p);
    }

    // ------------------------------------------------------------------ other parties' data

    /** The project with this code (or numeric id), or null. */
    public JsonObject project(String codeOrId) {
        return find(projects, codeOrId);
    }

    /** The goods source with this code (or numeric id), or null. */
    public JsonObject goodsSource(String codeOrId) {
        return find(goodsSources, codeOrId);
    }

    /** Goods sources of a project, in data-file order. */
    public List<JsonObject> goodsSourcesOf(JsonObject project) {
        List<JsonObject> out = new ArrayList<>();
        String code = str(project, "code");
        for (JsonObject g : goodsSources) {
            if (code != null && code.equals(str(g, "projectCode"))) {
                out.add(g);
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String codeOrId) {
        if (codeOrId == null) {
            return null;
        }
        String k = codeOrId.trim();
        for (JsonObject o : list) {
            if (k.equals(str(o, "code")) || k.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** A member as a String (numbers and booleans as written), or null. */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A boolean member; absent means the given default. */
    public static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        return e.getAsBoolean();
    }

    /** The newest app version (highest versionNo), or null. */
    public JsonObject latestVersion() {
        return appVersions.isEmpty() ? null : appVersions.get(appVersions.size() - 1);
    }

    // ------------------------------------------------------------------ data file

    /** Reads the data file (format: stubs/server-data.example.json). */
    void load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            String key = e.getKey();
            JsonElement v = e.getValue();
            if (key.startsWith("_")) {
                continue; // comments
            }
            switch (key) {
                case "users":
                    for (JsonElement u : v.getAsJsonArray()) {
                        loadUser(u.getAsJsonObject());
                    }
                    break;
                case "appVersions":
                    addAll(appVersions, v, key);
                    appVersions.sort((a, b) -> Long.compare(a.get("versionNo").getAsLong(), b.get("versionNo").getAsLong()));
                    break;
                case "projects":
                    addAll(projects, v, key);
                    break;
                case "goodsSources":
                    addAll(goodsSources, v, key);
                    break;
                case "orders":
                    addAll(orders, v, key);
                    break;
                default:
                    sections.put(key, v);
                    break;
            }
        }
        // goods sources may also be written inside their project
        for (JsonObject p : projects) {
            JsonElement inner = p.remove("goodsSources");
            if (inner != null && inner.isJsonArray()) {
                for (JsonElement g : inner.getAsJsonArray()) {
                    JsonObject go = g.getAsJsonObject();
                    if (!go.has("projectCode")) {
                        go.addProperty("projectCode", str(p, "code"));
                    }
                    goodsSources.add(go);
                }
            }
        }
    }

    private static void addAll(List<JsonObject> list, JsonElement v, String key) {
        if (!v.isJsonArray()) {
            throw new IllegalArgumentException("data file: '" + key + "' must be an array");
        }
        for (JsonElement e : v.getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
    }

    private void loadUser(JsonObject u) {
        String phone = str(u, "phone");
        String password = str(u, "password");
        if (phone == null || password == null) {
            throw new IllegalArgumentException("data file: a user needs phone and password: " + u);
        }
        if (accountsByPhone.containsKey(phone)) {
            throw new IllegalArgumentException("data file: phone listed twice: " + phone);
        }
        Account a = createAccount(phone, password);
        a.name = str(u, "name");
        a.idcard = str(u, "idcard");
        a.auditStatus = str(u, "auditStatus");
        a.auditOpinion = str(u, "auditOpinion");
        a.passwordExpired = bool(u, "passwordExpired", false);
        JsonElement roles = u.get("roles");
        if (roles != null && roles.isJsonArray()) {
            for (JsonElement r : roles.getAsJsonArray()) {
                String role = r.getAsString();
                if (!Account.isRole(role)) {
                    throw new IllegalArgumentException("data file: unknown role " + role + " for " + phone);
                }
                addRole(a, role);
            }
        }
        copyInto(u.get("documents"), a.documents);
        copyInto(u.get("profile"), a.profile);
    }

    private static void copyInto(JsonElement from, JsonObject to) {
        if (from != null && from.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : from.getAsJsonObject().entrySet()) {
                to.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }
}
