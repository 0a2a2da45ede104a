/* Stand-in platform server (see PlatformServer): an account as the server holds it. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A registered user of the platform as the stand-in server holds it: login data, the logistics
 * roles the person has (each role is its own "end user" with its own id), identity and
 * certification state, the uploaded documents, and a free-form profile that area handlers fill
 * (balance, wallet and bank-card state, car counts ...).
 */
public final class Account {

    /** Role codes as the app spells them. */
    public static final String DRIVER = "CTYPEDRVIVER";
    public static final String CAPTAIN = "CTYPECAPTAIN";
    public static final String BOSS = "CTYPEBOSS";

    /** Audit states (utils.CarAndDriverStateUtils). */
    public static final String MIDNODE = "MIDNODE";
    public static final String PASSNODE = "PASSNODE";
    public static final String NOTPASSNODE = "NOTPASSNODE";
    public static final String PAPERNEEDUPDATE = "PAPERNEEDUPDATE";

    public final long id;
    public String phone;
    public String password;
    /** Real name; null until the person is identified. */
    public String name;
    public String idcard;
    /** Role code to its end-user id, in the order the roles were gained. */
    public final Map<String, Integer> roles = new LinkedHashMap<>();
    /** The role last chosen at login (used when a session has none). */
    public String lastRole;
    /** MIDNODE / PASSNODE / NOTPASSNODE / PAPERNEEDUPDATE, or null when nothing was submitted. */
    public String auditStatus;
    public String auditOpinion;
    /** Login refuses with "当前密码已过期" until the password is reset. */
    public boolean passwordExpired;
    /** Epoch ms of a cancellation request, 0 when none. */
    public long cancelRequestedAt;
    /**
     * Identity and licence documents under the keys the app sends: idcardPhoto1/2,
     * idcardValidBeginning/Until, drivingLicencesPhoto1/2, drivingLicencesCode,
     * drivingLicencesValidBeginning/Until, approveDrivingType, certificatePhoto1/2, address ...
     */
    public final JsonObject documents = new JsonObject();
    /**
     * Further fields of personalCenter/getData (GetUserInfoBean.Data keys such as balance,
     * walletStatus, myBankNum, bankStatus, carNum, carStatus, carAuditStatus, dfk, ...). The data
     * file may preset them; handlers of other areas keep them current.
     */
    public final JsonObject profile = new JsonObject();

    Account(long id, String phone, String password) {
        this.id = id;
        this.phone = phone;
        this.password = password;
    }

    public boolean hasRole(String role) {
        return roles.containsKey(role);
    }

    public String doc(String key) {
        JsonElement e = documents.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public String profileValue(String key) {
        JsonElement e = profile.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The text the app shows for a role. */
    public static String roleText(String role) {
        if (DRIVER.equals(role)) {
            return "司机";
        }
        if (CAPTAIN.equals(role)) {
            return "车队长";
        }
        if (BOSS.equals(role)) {
            return "车主";
        }
        return role;
    }

    public static boolean isRole(String role) {
        return DRIVER.equals(role) || CAPTAIN.equals(role) || BOSS.equals(role);
    }

    @Override
    public String toString() {
        return "Account{" + id + ", " + phone + ", roles=" + roles.keySet() + "}";
    }
}
