/* Stand-in platform server (see PlatformServer): the wallet, its e-account and the withdrawal paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Wallet paths (net/HttpUrl names in the comments). The state lives in sections of the store, so
 * the data file can give it and tests can change it:
 * <ul>
 * <li>"wallets": phone -> {ifOpenRole, openResponseDesc, agreed, ifWithdraw, withdrawErrorMessage,
 * faceChecks} (ifOpenRole 0 not opened, 1 opened, 2 opening, 3 failed, 4 opened but the service
 * explanation not yet agreed; absent = 0; faceChecks: serials of face checks that passed, each
 * good for one withdrawal; nothing here makes one, the check being licence gated);</li>
 * <li>"walletLogs": flow entries by phone (WalletListBean.ListPage fields plus phone, remark,
 * bankNo, cardHolder; zftype "1" income, "2" expense; item_code CTIXIAN is a withdrawal with status
 * 提现中 / 提现成功 / 提现失败, and "orders" for the waybills a per-waybill withdrawal took).</li>
 * </ul>
 * The cards are those the bank-card paths keep ({@link BankRoutes}).
 * Income also comes from the driver's finished waybills in {@link Store#orders} (freight:
 * userConfirmCarriagePayment, else carriagePayment, else estimateTotalFee). The balance is income
 * less expenses (a failed withdrawal takes nothing). SMS purpose "tixian".
 */
final class WalletRoutes {

    static final String WALLETS = "wallets";
    static final String LOGS = "walletLogs";
    static final String WITHDRAWAL = "CTIXIAN";
    static final String FAILED = "提现失败";
    static final String PENDING = "提现中";
    static final String DONE = "提现成功";

    private WalletRoutes() {
    }

    static void register(PlatformServer s) {
        // walletList: JSON page, size, startTime, endTime -> WalletListBean
        s.api("lgt-app-finance/walletChangeLog/walletList", USER, r -> {
            Store st = r.store();
            Account a = r.user();
            JsonObject w = wallet(st, a);
            JsonObject t = new JsonObject();
            t.addProperty("account_balance", money(balance(st, a)));
            t.addProperty("withdraw_amount", money(sum(withdrawals(st, a, PENDING))));
            t.addProperty("collected_amount", money(collected(st, a)));
            JsonObject d = new JsonObject();
            d.addProperty("ifOpenRole", w.has("ifOpenRole") ? w.get("ifOpenRole").getAsInt() : 0);
            d.addProperty("hxbankNum", cards(st, a).size());
            d.addProperty("openResponseDesc", Store.str(w, "openResponseDesc"));
            d.add("tWallet", t);
            d.addProperty("ifWithdraw", Store.bool(w, "ifWithdraw", false));
            d.addProperty("withdrawErrorMessage", Store.str(w, "withdrawErrorMessage"));
            d.add("listPage", page(filter(flow(st, a), r, "tradeTime"), r));
            a.profile.addProperty("balance", money(balance(st, a)));
            return Reply.success(d);
        });

        // openHxBank: JSON carrierCompanyEndUserId, userOpenRole -> UserInfoIsCompleteBean
        s.api("lgt-app-member/tCarrierCompanyOpenRole/openAccount", USER, r -> {
            Account a = r.user();
            if (!a.roles.containsValue(intOr(r.param("carrierCompanyEndUserId")))) {
                return Reply.error("用户信息有误，请重新登录");
            }
            if (a.name == null || a.idcard == null || !Account.PASSNODE.equals(a.auditStatus)) {
                return Reply.error("请先完成实名认证");
            }
            JsonObject w = wallet(r.store(), a);
            int state = w.has("ifOpenRole") ? w.get("ifOpenRole").getAsInt() : 0;
            if (state == 2) {
                return Reply.error("华夏电子账户正在开通中");
            }
            if (state != 0 && state != 3) {
                return Reply.error("华夏电子账户已开通");
            }
            opened(w);
            return Reply.success("开户成功", null);
        });

        // userIfAgreement: {} -> BaseBean
        s.api("lgt-app-member/TEndUserOpenRole/userIfAgreement", USER, r -> {
            JsonObject w = wallet(r.store(), r.user());
            int state = w.has("ifOpenRole") ? w.get("ifOpenRole").getAsInt() : 0;
            if (state != 1 && state != 4) {
                return Reply.error("请先开通华夏电子账户");
            }
            w.addProperty("agreed", true);
            w.addProperty("ifOpenRole", 1);
            return Reply.success("已同意服务说明", null);
        });

        // hxTixianPage: {} -> WithDrawalBean {tBankCard{id, bankName, acctNo, acctName}, wallet}
        s.api("lgt-app-order/wx/order/hxTixianPage", USER, r -> {
            Store st = r.store();
            Account a = r.user();
            Reply closed = closed(st, a);
            if (closed != null) {
                return closed;
            }
            JsonObject d = new JsonObject();
            JsonObject card = defaultCard(st, a);
            if (card != null) {
                JsonObject c = new JsonObject();
                for (String k : new String[]{"id", "bankName", "acctNo", "acctName"}) {
                    c.addProperty(k, Store.str(card, k));
                }
                d.add("tBankCard", c);
            }
            d.add("wallet", walletBalance(st, a));
            return Reply.success(d);
        });

        // sendMessageByTiXian: form phone -> BaseBean
        s.api("lgt-app-member/wxLogin/sendMessageByTiXian", USER, r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.equals(r.user().phone)) {
                return Reply.error("手机号与当前登录账号不一致");
            }
            r.store().sendSms(phone, "tixian");
            return Reply.success("验证码已发送", null);
        });

        // checkWithdrawal: JSON code, ifRxdb, phone -> AliveCheckBean
        s.api("lgt-app-order/wx/order/hx/checkWithdrawal", USER, r -> {
            String problem = codeProblem(r, r.param("phone"), r.param("code"));
            return problem != null ? Reply.error(problem) : Reply.success("验证通过", null);
        });

        // query: JSON token (the face check's serial), sceneType, txVO{code, phone, totalFee,
        // bankCardId, ifRxdb} -> BaseBean; the withdrawal of an amount to a card. Only the serial
        // of a face check that passed for this account (wallet "faceChecks") opens it, once.
        s.api("lgt-app-member/facialRecognitionRecords/query", USER, r -> {
            Store st = r.store();
            Account a = r.user();
            JsonArray passed = wallet(st, a).getAsJsonArray("faceChecks");
            if (!r.has("token") || passed == null || !passed.remove(new JsonPrimitive(r.param("token")))) {
                return Reply.error("人脸核验未通过");
            }
            JsonElement v = r.jsonObject().get("txVO");
            JsonObject tx = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            Reply refused = refuse(r, st, a, Store.str(tx, "phone"), Store.str(tx, "code"), Store.str(tx, "totalFee"));
            if (refused != null) {
                return refused;
            }
            JsonObject card = card(st, a, Store.str(tx, "bankCardId"));
            if (card == null) {
                return Reply.error("请选择本人银行卡");
            }
            JsonObject e = withdraw(st, a, amount(Store.str(tx, "totalFee")), card, Store.str(card, "acctNo"), Store.str(card, "acctName"));
            e.addProperty("type", "5");
            return Reply.success("提现申请已提交", null);
        });

        // tixianPage: JSON version -> WithDrawalBean {tBankCard{id, bankName, cardNo, cardOwner},
        // listPage: the finished waybills not yet withdrawn, wallet}
        s.api("lgt-app-order/wx/order/tixianPage", USER, r -> {
            Store st = r.store();
            Account a = r.user();
            Reply closed = closed(st, a);
            if (closed != null) {
                return closed;
            }
            JsonObject d = new JsonObject();
            JsonObject card = defaultCard(st, a);
            if (card != null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", Store.str(card, "id"));
                c.addProperty("bankName", Store.str(card, "bankName"));
                c.addProperty("cardNo", Store.str(card, "acctNo"));
                c.addProperty("cardOwner", Store.str(card, "acctName"));
                d.add("tBankCard", c);
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : openOrders(st, a)) {
                list.add(item(o));
            }
            d.add("listPage", list);
            d.add("wallet", walletBalance(st, a));
            return Reply.success(d);
        });

        // tixian: JSON code, phone, totalFee, txStr (JSON array of TxStrBean) -> BaseBean
        s.api("lgt-app-order/wx/order/tixian", USER, r -> {
            Store st = r.store();
            Account a = r.user();
            Reply refused = refuse(r, st, a, r.param("phone"), r.param("code"), r.param("totalFee"));
            if (refused != null) {
                return refused;
            }
            JsonArray items;
            try {
                items = JsonParser.parseString(r.param("txStr", "[]")).getAsJsonArray();
            } catch (RuntimeException ex) {
                return Reply.error("请选择提现项目");
            }
            List<JsonObject> open = openOrders(st, a);
            JsonArray codes = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            String bankId = null;
            for (JsonElement i : items) {
                JsonObject t = i.getAsJsonObject();
                JsonObject o = find(open, Store.str(t, "code"));
                if (o == null) {
                    return Reply.error("运单" + Store.str(t, "code") + "不可提现");
                }
                codes.add(Store.str(o, "code"));
                total = total.add(income(o));
                bankId = Store.str(t, "bankId");
            }
            if (codes.size() == 0) {
                return Reply.error("请选择提现项目");
            }
            if (total.compareTo(amount(r.param("totalFee"))) != 0) {
                return Reply.error("提现金额与所选运单不符");
            }
            JsonObject card = card(st, a, bankId);
            if (card == null) {
                return Reply.error("请选择本人银行卡");
            }
            JsonObject e = withdraw(st, a, total, card, Store.str(card, "acctNo"), Store.str(card, "acctName"));
            e.add("orders", codes);
            return Reply.success("提现申请已提交", null);
        });

        // tixianList: JSON page, size -> WithdrawalListBean (one row per waybill a withdrawal
        // took, type 5 for an amount withdrawn, 6 for a failed one)
        s.api("lgt-app-order/wx/order/tixianList", USER, r -> {
            Store st = r.store();
            JsonArray rows = new JsonArray();
            for (JsonObject e : withdrawals(st, r.user(), null)) {
                JsonArray codes = e.has("orders") ? e.getAsJsonArray("orders") : new JsonArray();
                for (JsonElement c : codes) {
                    JsonObject o = find(st.orders, c.getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("type", o != null && "2".equals(Store.str(o, "type")) ? 2 : 1);
                    row.addProperty("code", c.getAsString());
                    row.addProperty("money", o == null ? "0" : money(income(o)));
                    row.addProperty("createTime", Store.str(e, "tradeTime"));
                    row.addProperty("goodsName", Store.str(o, "goodsName"));
                    row.addProperty("remark", line(o));
                    row.addProperty("deliverOrderTime", Store.str(o, "deliverOrderTime"));
                    rows.add(row);
                }
                if (codes.size() == 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", FAILED.equals(Store.str(e, "status")) ? 6 : 5);
                    row.addProperty("code", Store.str(e, "id"));
                    row.addProperty("money", Store.str(e, "amount"));
                    row.addProperty("createTime", Store.str(e, "tradeTime"));
                    row.addProperty("withdrawalTime", Store.str(e, "tradeTime"));
                    row.addProperty("remark", Store.str(e, "remark"));
                    rows.add(row);
                }
            }
            return Reply.success(page(toList(rows), r));
        });

        // txRecord: JSON page, size, startTime, endTime -> WithdrawalRecordBean {count, data}
        s.api("lgt-app-order/wx/order/txRecord", USER, r -> {
            List<JsonObject> all = filter(withdrawals(r.store(), r.user(), null), r, "tradeTime");
            JsonArray rows = new JsonArray();
            for (JsonObject e : all) {
                JsonObject row = new JsonObject();
                String status = Store.str(e, "status");
                row.addProperty("orderPayStatusStr", status);
                row.addProperty("date", text(millis(Store.str(e, "tradeTime"))));
                row.addProperty("orderTotalPayment", Store.str(e, "amount"));
                row.addProperty("bankNo", Store.str(e, "bankNo"));
                if (FAILED.equals(status)) {
                    row.addProperty("returnAmount", Store.str(e, "amount"));
                    row.addProperty("errorMsg", Store.str(e, "errorMsg"));
                }
                rows.add(row);
            }
            JsonObject o = Reply.envelope("success", "success", page(toList(rows), r));
            o.addProperty("count", all.size());
            return Reply.json(o);
        });

        // getWalletDetail: JSON id, zftype, itemCode -> PayDetailBean
        s.api("lgt-app-finance/walletChangeLog/getWalletDetail", USER, r -> {
            JsonObject e = find(flow(r.store(), r.user()), r.param("id"));
            if (e == null) {
                return Reply.error("流水不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("liushui", Store.str(e, "id"));
            for (String k : new String[]{"tradeTime", "bankNo", "cardHolder", "amount", "deliverOrderTime", "remark", "code", "type"}) {
                d.addProperty(k, Store.str(e, k));
            }
            return Reply.success(d);
        });
    }

    // ------------------------------------------------------------------ state

    static JsonArray section(Store st, String key) {
        JsonElement e = st.sections.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            st.sections.put(key, e);
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The account's wallet state (made empty on first use). */
    static JsonObject wallet(Store st, Account a) {
        JsonElement all = st.sections.get(WALLETS);
        if (all == null || !all.isJsonObject()) {
            all = new JsonObject();
            st.sections.put(WALLETS, all);
        }
        JsonObject w = all.getAsJsonObject().getAsJsonObject(a.phone);
        if (w == null) {
            w = new JsonObject();
            all.getAsJsonObject().add(a.phone, w);
        }
        return w;
    }

    /** Marks the wallet's e-account opened (4 until the service explanation is agreed). */
    static void opened(JsonObject w) {
        w.addProperty("ifOpenRole", Store.bool(w, "agreed", false) ? 1 : 4);
        w.remove("openResponseDesc");
    }

    /** The user's bank cards, as the bank-card paths keep them (BankRoutes). */
    static List<JsonObject> cards(Store st, Account a) {
        return BankRoutes.list(a);
    }

    private static JsonObject defaultCard(Store st, Account a) {
        List<JsonObject> cs = cards(st, a);
        for (JsonObject c : cs) {
            if (Store.bool(c, "isDefault", false)) {
                return c;
            }
        }
        return cs.isEmpty() ? null : cs.get(0);
    }

    private static JsonObject card(Store st, Account a, String id) {
        return id == null ? null : find(cards(st, a), id);
    }

    /** The driver's waybills (by driverPhone or deliverOrderUserPhone). */
    static List<JsonObject> orders(Store st, Account a, String... states) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.orders) {
            String phone = Store.str(o, "driverPhone") != null ? Store.str(o, "driverPhone") : Store.str(o, "deliverOrderUserPhone");
            String state = Store.str(o, "orderExecuteStatus");
            if (a.phone.equals(phone) && java.util.Arrays.asList(states).contains(state)) {
                out.add(o);
            }
        }
        return out;
    }

    static BigDecimal income(JsonObject o) {
        for (String k : new String[]{"userConfirmCarriagePayment", "carriagePayment", "estimateTotalFee"}) {
            String v = Store.str(o, k);
            if (v != null && !v.isEmpty()) {
                return amount(v);
            }
        }
        return BigDecimal.ZERO;
    }

    /** Flow entries: the kept ones and one income entry per finished waybill, newest first. */
    static List<JsonObject> flow(Store st, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : toList(section(st, LOGS))) {
            if (a.phone.equals(Store.str(e, "phone"))) {
                out.add(e);
            }
        }
        for (JsonObject o : orders(st, a, OrderStatus.FINISHED)) {
            JsonObject e = new JsonObject();
            e.addProperty("id", "YF" + Store.str(o, "code"));
            e.addProperty("item_value", "运费收入");
            e.addProperty("item_code", "CYUNFEI");
            e.addProperty("zftype", "1");
            e.addProperty("param1", "+");
            e.addProperty("amount", money(income(o)));
            e.addProperty("tradeTime", first(o, "finishTime", "settleTime", "updateTime", "deliverOrderTime", "createTime"));
            e.addProperty("deliverOrderTime", Store.str(o, "deliverOrderTime"));
            e.addProperty("code", Store.str(o, "code"));
            e.addProperty("type", "2".equals(Store.str(o, "type")) ? "2" : "1");
            e.addProperty("remark", line(o));
            out.add(e);
        }
        out.sort((x, y) -> Long.compare(millis(Store.str(y, "tradeTime")), millis(Store.str(x, "tradeTime"))));
        return out;
    }

    static BigDecimal balance(Store st, Account a) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject e : flow(st, a)) {
            if (FAILED.equals(Store.str(e, "status"))) {
                continue;
            }
            b = "2".equals(Store.str(e, "zftype")) ? b.subtract(amount(Store.str(e, "amount"))) : b.add(amount(Store.str(e, "amount")));
        }
        return b;
    }

    /** Freight of waybills unloaded or receipted, not yet finished. */
    private static BigDecimal collected(Store st, Account a) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject o : orders(st, a, OrderStatus.UNLOADED, OrderStatus.RECEIPTED)) {
            b = b.add(income(o));
        }
        return b;
    }

    /** The account's withdrawals (of one status, or all when null), newest first. */
    static List<JsonObject> withdrawals(Store st, Account a, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : flow(st, a)) {
            if (WITHDRAWAL.equals(Store.str(e, "item_code")) && (status == null || status.equals(Store.str(e, "status")))) {
                out.add(e);
            }
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> entries) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject e : entries) {
            b = b.add(amount(Store.str(e, "amount")));
        }
        return b;
    }

    /** Finished waybills of the driver that no withdrawal (other than a failed one) took yet. */
    private static List<JsonObject> openOrders(Store st, Account a) {
        Set<String> taken = new HashSet<>();
        for (JsonObject e : withdrawals(st, a, null)) {
            if (!FAILED.equals(Store.str(e, "status")) && e.has("orders")) {
                for (JsonElement c : e.getAsJsonArray("orders")) {
                    taken.add(c.getAsString());
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(st, a, OrderStatus.FINISHED)) {
            if (!taken.contains(Store.str(o, "code"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** One WithDrawalBean.Data.ListPage row for a waybill. */
    private static JsonObject item(JsonObject o) {
        JsonObject i = new JsonObject();
        i.addProperty("type", "2".equals(Store.str(o, "type")) ? 2 : 1);
        i.addProperty("code", Store.str(o, "code"));
        i.addProperty("money", money(income(o)));
        i.addProperty("itemValue", "运费");
        i.addProperty("payNodeType", Store.str(o, "payNodeType") == null ? "WK" : Store.str(o, "payNodeType"));
        i.addProperty("createTime", first(o, "finishTime", "settleTime", "updateTime", "deliverOrderTime", "createTime"));
        i.addProperty("vehicleNumber", Store.str(o, "vehicleNumber"));
        i.addProperty("bcode", first(o, "orderBusinessCode", "businessCode"));
        i.addProperty("remark", line(o));
        for (String k : new String[]{"businessAssist", "carAuditStatus", "userAuditStatus"}) {
            i.addProperty(k, Store.str(o, k));
        }
        return i;
    }

    private static JsonObject walletBalance(Store st, Account a) {
        JsonObject w = new JsonObject();
        w.addProperty("accountBalance", money(balance(st, a)));
        return w;
    }

    /** Records a withdrawal (an expense entry) and returns it. */
    private static JsonObject withdraw(Store st, Account a, BigDecimal amount, JsonObject card, String acctNo, String owner) {
        JsonArray logs = section(st, LOGS);
        JsonObject e = new JsonObject();
        e.addProperty("id", "TX" + st.now() + logs.size());
        e.addProperty("phone", a.phone);
        e.addProperty("item_value", "提现");
        e.addProperty("item_code", WITHDRAWAL);
        e.addProperty("zftype", "2");
        e.addProperty("param1", "-");
        e.addProperty("amount", money(amount));
        e.addProperty("tradeTime", String.valueOf(st.now()));
        e.addProperty("status", DONE);
        String last4 = acctNo == null ? "" : acctNo.substring(Math.max(0, acctNo.length() - 4));
        e.addProperty("bankNo", "**** " + last4);
        e.addProperty("cardHolder", owner);
        e.addProperty("remark", "提现至" + Store.str(card, "bankName") + " 尾号" + last4);
        logs.add(e);
        st.consumeSms(a.phone, "tixian");
        a.profile.addProperty("balance", money(balance(st, a)));
        return e;
    }

    // ------------------------------------------------------------------ checks

    private static Reply closed(Store st, Account a) {
        JsonObject w = wallet(st, a);
        if (!w.has("ifOpenRole") || w.get("ifOpenRole").getAsInt() != 1) {
            return Reply.error("请先开通华夏电子账户");
        }
        return null;
    }

    private static String codeProblem(Request r, String phone, String code) {
        if (phone == null || !phone.equals(r.user().phone)) {
            return "手机号与当前登录账号不一致";
        }
        return r.store().smsProblem(phone, "tixian", code);
    }

    /** Null when a withdrawal of totalFee may go ahead, else the refusal. */
    private static Reply refuse(Request r, Store st, Account a, String phone, String code, String totalFee) {
        Reply closed = closed(st, a);
        if (closed != null) {
            return closed;
        }
        JsonObject w = wallet(st, a);
        if (Store.bool(w, "ifWithdraw", false)) {
            return Reply.error(Store.str(w, "withdrawErrorMessage"));
        }
        String problem = codeProblem(r, phone, code);
        if (problem != null) {
            return Reply.error(problem);
        }
        BigDecimal amount = amount(totalFee);
        if (amount.signum() <= 0) {
            return Reply.error("请输入提现金额");
        }
        if (amount.compareTo(balance(st, a)) > 0) {
            return Reply.error("提现金额不得超过可提现金额");
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    static BigDecimal amount(String v) {
        try {
            return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int intOr(String v) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static JsonObject find(List<JsonObject> list, String codeOrId) {
        for (JsonObject o : list) {
            if (codeOrId != null && (codeOrId.equals(Store.str(o, "code")) || codeOrId.equals(Store.str(o, "id")))) {
                return o;
            }
        }
        return null;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = Store.str(o, k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static String line(JsonObject o) {
        if (o == null) {
            return null;
        }
        String from = Store.str(o, "fromName");
        String end = Store.str(o, "endName");
        return from == null && end == null ? Store.str(o, "lineName") : (from == null ? "" : from) + "-" + (end == null ? "" : end);
    }

    /** Epoch ms of a stamp or a "yyyy-MM-dd HH:mm[:ss]" text; 0 when it is neither. */
    static long millis(String t) {
        if (t == null || t.trim().isEmpty()) {
            return 0;
        }
        String s = t.trim();
        if (s.matches("\\d{9,}")) {
            return s.length() <= 10 ? Long.parseLong(s) * 1000 : Long.parseLong(s);
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.ROOT).parse(s).getTime();
            } catch (ParseException ignored) {
                // next form
            }
        }
        return 0;
    }

    static String text(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    /** The entries whose time lies within the request's startTime..endTime (either may be empty). */
    static List<JsonObject> filter(List<JsonObject> list, Request r, String timeKey) {
        long from = millis(r.param("startTime"));
        long to = millis(r.param("endTime"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list) {
            long t = millis(Store.str(e, timeKey));
            if ((from == 0 || t >= from) && (to == 0 || t <= to + 59_999)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The request's page (1-based "page", "size", default all) of the list. */
    static JsonArray page(List<JsonObject> list, Request r) {
        int size = Math.max(1, intOr(r.param("size", String.valueOf(Math.max(1, list.size())))));
        int page = Math.max(1, intOr(r.param("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
