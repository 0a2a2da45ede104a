/* Stand-in platform server (see PlatformServer): answers in the platform's {"code","msg","data"} form. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * One answer of the stand-in server: status, content type and body. The helpers build the
 * platform's usual envelope {@code {"code":"success"|"error","msg":...,"data":...}}; every code is
 * a String, as the app's beans read it.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON_TYPE = "application/json;charset=UTF-8";

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** {"code":"success","msg":msg,"data":data}; data may be a JsonElement, a bean, a map or null. */
    public static Reply success(String msg, Object data) {
        return json(200, envelope("success", msg, data));
    }

    /** {"code":"success","msg":"success","data":data}. */
    public static Reply success(Object data) {
        return success("success", data);
    }

    /** {"code":"error","msg":msg}. */
    public static Reply error(String msg) {
        return json(200, envelope("error", msg, null));
    }

    /** {"code":"error","msg":msg,"data":data}. */
    public static Reply error(String msg, Object data) {
        return json(200, envelope("error", msg, data));
    }

    /** {"code":code,"msg":msg,"data":data} with any code the caller needs. */
    public static Reply code(String code, String msg, Object data) {
        return json(200, envelope(code, msg, data));
    }

    /** The envelope as a JsonObject, for callers that add fields (e.g. "count"). */
    public static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (msg != null) {
            o.addProperty("msg", msg);
        }
        JsonElement d = toTree(data);
        if (!d.isJsonNull()) {
            o.add("data", d);
        }
        return o;
    }

    public static JsonElement toTree(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        return GSON.toJsonTree(data);
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, JSON_TYPE, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(JsonElement body) {
        return json(200, body);
    }

    /** A bare text body (some paths answer a plain token such as "true"). */
    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String text) {
        return text(200, text);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public int status() {
        return status;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
