/* Stand-in platform server (see PlatformServer): the update-check service and the identity service's face-check token. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

/**
 * Outside services the app names by absolute address, reached here through the address setting
 * (scheme://host[:port] replaced, path kept):
 * <ul>
 * <li>the update check, pgyer-style: {@code /apiv2/app/check/} and {@code /apiv2/app/view/}
 * (HttpUrl.getLatestVersion / getAppInfo), answered from the data file's "appVersions";</li>
 * <li>the identity service's face-check token {@code /person/mixedCheck/getToken}
 * (FingerLoginActivity, HxWithdrawalActivity): a plain stand-in that answers that the key is
 * invalid, since the project has no key;</li>
 * <li>the identity service's H5 face-check page (HttpUrl.h5live, "/?token=..."): a plain page
 * saying that no face check runs here.</li>
 * </ul>
 */
final class OutsideRoutes {

    private OutsideRoutes() {
    }

    static void register(PlatformServer s) {
        s.site("/apiv2/app/check", r -> versionReply(r, s, true));
        s.site("/apiv2/app/view", r -> versionReply(r, s, false));
        s.site("/apiv2/app/install", r -> Reply.text(404,
                "stand-in update service: no installable package is kept here"));
        s.site("/", r -> Reply.bytes("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>人脸核验</title></head><body><p>本机替身服务：不进行人脸核验。</p><p>token: "
                + escape(r.param("token", "")) + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        s.site("/person/mixedCheck/getToken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", "10001");
            o.addProperty("message", "key无效（本机替身服务未配置身份核验服务的密钥）");
            return Reply.json(o);
        });
    }

    /**
     * {"code":0,"message":"","data":{buildVersion, buildVersionNo, buildUpdateDescription,
     * buildHaveNewVersion?, needForceUpdate, forceUpdateVersionNo, downloadURL}} from the newest
     * app version; {"code":1,"message":...} when the data file lists none.
     */
    private static Reply versionReply(Request r, PlatformServer s, boolean check) {
        Store st = r.store();
        JsonObject latest = st.latestVersion();
        JsonObject o = new JsonObject();
        if (latest == null) {
            o.addProperty("code", 1);
            o.addProperty("message", "数据文件里没有应用版本（appVersions）");
            return Reply.json(o);
        }
        long latestNo = latest.get("versionNo").getAsLong();
        Long clientNo = clientVersionNo(r, st);
        JsonObject data = new JsonObject();
        data.addProperty("buildVersion", Store.str(latest, "versionName"));
        data.addProperty("buildVersionNo", String.valueOf(latestNo));
        data.addProperty("buildUpdateDescription", Store.str(latest, "description") == null ? "" : Store.str(latest, "description"));
        if (Store.str(latest, "date") != null) {
            data.addProperty("buildCreated", Store.str(latest, "date"));
        }
        if (clientNo != null) {
            data.addProperty("buildHaveNewVersion", latestNo > clientNo);
        }
        // the newest version marked forceUpdate decides whether this client must update
        long forceNo = 0;
        for (JsonObject v : st.appVersions) {
            if (Store.bool(v, "forceUpdate", false)) {
                forceNo = Math.max(forceNo, v.get("versionNo").getAsLong());
            }
        }
        data.addProperty("needForceUpdate", clientNo != null && forceNo > clientNo);
        data.addProperty("forceUpdateVersionNo", forceNo == 0 ? "" : String.valueOf(forceNo));
        data.addProperty("downloadURL", s.baseUrl() + "/apiv2/app/install?buildVersionNo=" + latestNo);
        if (!check) {
            data.addProperty("buildFileSize", "0");
        }
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.add("data", data);
        return Reply.json(o);
    }

    private static String escape(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The client's version code if it sent one (buildVersionNo / versionCode, or a known buildVersion name). */
    private static Long clientVersionNo(Request r, Store st) {
        String no = r.paramAny("buildVersionNo", "versionCode", "versionNo");
        if (no != null) {
            try {
                return Long.parseLong(no);
            } catch (NumberFormatException ignored) {
                // fall through to the name
            }
        }
        String name = r.param("buildVersion");
        if (name != null) {
            for (JsonObject v : st.appVersions) {
                if (name.equals(Store.str(v, "versionName"))) {
                    return v.get("versionNo").getAsLong();
                }
            }
        }
        return null;
    }
}
