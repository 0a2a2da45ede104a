package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Test access to the wallet and feedback state of the server (store sections and orders) in JSON
 * text: the server's Gson classes are not the sandbox's, so only Strings cross.
 */
public final class WalletData {
    private static int next = 1;

    private WalletData() {
    }

    /** A certified driver with the e-account in the given state (0..4); returns the phone. */
    public static String newDriver(int openState) {
        Store st = TestServer.get().store();
        synchronized (st) {
            String phone = String.format("1390%07d", next++);
            while (st.account(phone) != null) {
                phone = String.format("1390%07d", next++);
            }
            Account a = st.createAccount(phone, "Driver#2024");
            a.name = "测试司机";
            a.idcard = String.format("1101011990010%05d", a.id);
            a.auditStatus = Account.PASSNODE;
            st.addRole(a, Account.DRIVER);
            WalletRoutes.wallet(st, a).addProperty("ifOpenRole", openState);
            return a.phone;
        }
    }

    /** Sets a field of the phone's wallet state to a JSON value. */
    public static void setWallet(String phone, String key, String json) {
        Store st = TestServer.get().store();
        synchronized (st) {
            WalletRoutes.wallet(st, st.account(phone)).add(key, JsonParser.parseString(json));
        }
    }

    /** Gives the phone's account the serial of a face check that passed (no check can pass here). */
    public static void passFace(String phone, String serial) {
        Store st = TestServer.get().store();
        synchronized (st) {
            JsonObject w = WalletRoutes.wallet(st, st.account(phone));
            if (!w.has("faceChecks")) {
                w.add("faceChecks", new JsonArray());
            }
            w.getAsJsonArray("faceChecks").add(serial);
        }
    }

    public static String wallet(String phone, String key) {
        Store st = TestServer.get().store();
        synchronized (st) {
            JsonElement e = WalletRoutes.wallet(st, st.account(phone)).get(key);
            return e == null ? null : e.getAsString();
        }
    }

    /** Adds a JSON object to a section (walletLogs, bankCards, walletFeedback) or to "orders". */
    public static void add(String section, String json) {
        Store st = TestServer.get().store();
        synchronized (st) {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            if ("orders".equals(section)) {
                st.orders.add(o);
            } else if ("bankCards".equals(section)) {
                BankRoutes.cards(st.account(Store.str(o, "phone"))).add(o);
            } else {
                WalletRoutes.section(st, section).add(o);
            }
        }
    }

    /** The section's entries of this phone, as JSON text. */
    public static String entries(String section, String phone) {
        Store st = TestServer.get().store();
        synchronized (st) {
            JsonArray out = new JsonArray();
            for (JsonElement e : WalletRoutes.section(st, section)) {
                if (phone.equals(Store.str(e.getAsJsonObject(), "phone"))) {
                    out.add(e);
                }
            }
            return out.toString();
        }
    }

    /** Sets a field of the entry with this id (or code) in a section or "orders" to a JSON value. */
    public static void update(String section, String id, String key, String json) {
        Store st = TestServer.get().store();
        synchronized (st) {
            java.util.List<JsonObject> list = "orders".equals(section) ? st.orders : WalletRoutes.toList(WalletRoutes.section(st, section));
            WalletRoutes.find(list, id).add(key, JsonParser.parseString(json));
        }
    }
}
