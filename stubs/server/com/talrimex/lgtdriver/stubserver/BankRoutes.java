/* Stand-in platform server (see PlatformServer): the platform's bank-card and account-opening paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Bank cards of the signed-in person and the electronic account they open with one.
 *
 * <p>State: the cards are a JSON array under the account's profile key {@code bankCards} (the
 * data file may preset them: acctNo, bankName, isDefault; the rest is filled in), each with id,
 * bankName, acctName, acctNo, acctCard (ID number), occBankPhone, isDefault, perfectState and
 * bindStatusStr. The profile's counts {@code myBankNum}/{@code bankNum} follow the list, and
 * the wallet's e-account ({@link WalletRoutes}) opens when a card is bound in the account-opening
 * flow (openRole=true).
 *
 * <p>Rules: a card is the holder's own (name and ID number of the account, which must be known),
 * 12-19 digits passing the Luhn check, and bound once (opening the account with a card bound
 * before binds nothing new). Adding needs the SMS code of
 * sendMessageByOpenRole (purpose "addCard"), unbinding the one of sendMessageByDelCard ("delCard"),
 * both sent to the account's phone. The first card, or one added as default, is the default; when
 * the default is unbound the oldest remaining card takes its place. setDefault answers a bare "1"
 * (BankCardDetailActivity compares the body with it) or the reason as plain text.
 */
final class BankRoutes {

    static final String CARDS = "bankCards";
    private static final AtomicLong NEXT_ID = new AtomicLong(5001);

    private BankRoutes() {
    }

    static void register(PlatformServer s) {
        // getBankCardList: {} -> BankCardListBean, data = the cards
        s.api("lgt-app-member/wxBank/hxyhGetBankCardList", USER, r -> Reply.success(cards(r.user()).deepCopy()));

        // getJdBankCardList: {} -> JDBankCardListBean rows (cardNo, cardOwner, ifDefault 1/0, bankName, perfectState)
        s.api("lgt-app-member/wxBank/getBankCardList", USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(r.user())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "id"));
                o.addProperty("bankName", Store.str(c, "bankName"));
                o.addProperty("cardNo", Store.str(c, "acctNo"));
                o.addProperty("cardOwner", Store.str(c, "acctName"));
                o.addProperty("ifDefault", isDefault(c) ? 1 : 0);
                o.addProperty("perfectState", Store.str(c, "perfectState"));
                out.add(o);
            }
            return Reply.success(out);
        });

        // getBankCardDetail: form id -> BankCardDetailBean
        s.api("lgt-app-member/wxBank/getHxyhBankCardDetail", USER, r -> {
            JsonObject c = find(r.user(), r.param("id"));
            return c == null ? Reply.error("银行卡不存在") : Reply.success(c.deepCopy());
        });

        // setDefault: form id -> "1", or the reason as text
        s.api("lgt-app-member/wxBank/setHxyhDefault", USER, r -> {
            JsonObject c = find(r.user(), r.param("id"));
            if (c == null) {
                return Reply.text("：银行卡不存在");
            }
            for (JsonObject o : list(r.user())) {
                o.addProperty("isDefault", o == c);
            }
            return Reply.text("1");
        });

        // sendMessageByDelCard: form phone (the account's) -> code for unbinding
        s.api("lgt-app-member/wxLogin/sendMessageByDelCard", USER, r -> {
            Account a = r.user();
            if (!a.phone.equals(r.param("phone"))) {
                return Reply.error("手机号与当前账号不一致");
            }
            r.store().sendSms(a.phone, "delCard");
            return Reply.success("验证码已发送", null);
        });

        // deleteBankcard: form phone, id, code -> unbinds
        s.api("lgt-app-member/wxBank/delHxyhCard", USER, r -> {
            Account a = r.user();
            JsonObject c = find(a, r.param("id"));
            if (c == null) {
                return Reply.error("银行卡不存在");
            }
            String problem = r.store().smsProblem(a.phone, "delCard", r.param("code"));
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().consumeSms(a.phone, "delCard");
            JsonArray arr = cards(a);
            arr.remove(c);
            if (isDefault(c) && arr.size() > 0) {
                arr.get(0).getAsJsonObject().addProperty("isDefault", true);
            }
            count(a);
            return Reply.success("银行卡解绑成功", null);
        });

        // openRoleInfo: {} -> OpenRoleInfoBean {idCardQuantity, idcard, bankCard[{cardNo, cardOwnerPhone}]}
        s.api("lgt-app-member/TEndUserOpenRole/echoUserOpenRoleInfo", USER, r -> {
            Account a = r.user();
            if (a.name == null || a.idcard == null) {
                return Reply.error("请先完成实名认证");
            }
            return Reply.success(openRoleInfo(a));
        });

        // cardElement: {openRoleCardNo, cardOwner, idcard} -> the card is the holder's and valid
        s.api("lgt-app-member/TEndUserOpenRole/openRoleIntegrationCard", USER, r -> {
            Account a = r.user();
            String problem = cardProblem(a, r.param("openRoleCardNo"), r.param("cardOwner"), r.param("idcard"));
            return problem != null ? Reply.error(problem) : Reply.success("银行卡信息校验通过", openRoleInfo(a));
        });

        // sendMessageByOpenRole: form realPhone (the account's), realName, acctName -> code for adding
        s.api("lgt-app-member/wxLogin/sendMessageByAddHxyhCard", USER, r -> {
            Account a = r.user();
            if (!a.phone.equals(r.param("realPhone"))) {
                return Reply.error("手机号与当前账号不一致");
            }
            if (a.name == null || !a.name.equals(r.paramAny("realName", "acctName"))) {
                return Reply.error("持卡人须为账号本人");
            }
            r.store().sendSms(a.phone, "addCard");
            return Reply.success("验证码已发送", null);
        });

        // addOpenRoleCard: {code, realPhone, acctNo, acctName, occBankPhone, acctCard, isDefault,
        // isOneself, openRole, address, idcardPhoto1/2, idcardValidBeginning/Until} -> binds the card
        s.api("lgt-app-member/wxBank/addHxyhBankCard", USER, r -> {
            Account a = r.user();
            String acctNo = r.param("acctNo");
            boolean opening = "true".equals(r.param("openRole"));
            JsonObject bound = null;
            for (JsonObject c : list(a)) {
                if (acctNo != null && acctNo.equals(Store.str(c, "acctNo"))) {
                    bound = c;
                }
            }
            String problem = r.store().smsProblem(a.phone, "addCard", r.param("code"));
            if (problem == null && !(opening && bound != null)) {
                problem = cardProblem(a, acctNo, r.param("acctName"), r.param("acctCard"));
            }
            if (problem == null && !AccountRoutes.isPhone(r.param("occBankPhone"))) {
                problem = "请输入正确的银行预留手机号";
            }
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().consumeSms(a.phone, "addCard");
            if (bound != null) { // opening the account with a card bound before
                WalletRoutes.opened(WalletRoutes.wallet(r.store(), a));
                return Reply.success("电子账户开户成功", openRoleInfo(a));
            }
            JsonArray arr = cards(a);
            boolean makeDefault = arr.size() == 0 || "true".equals(r.param("isDefault"));
            if (makeDefault) {
                for (JsonObject o : list(a)) {
                    o.addProperty("isDefault", false);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("acctNo", acctNo);
            c.addProperty("occBankPhone", r.param("occBankPhone"));
            c.addProperty("isDefault", makeDefault);
            c.addProperty("createTime", r.store().now());
            arr.add(c);
            complete(a, c);
            // ID data read from the holder's ID card (empty unless the app recognised one)
            for (String k : new String[]{"address", "idcardPhoto1", "idcardPhoto2", "idcardValidBeginning", "idcardValidUntil"}) {
                if (r.has(k)) {
                    a.documents.addProperty(k, r.param(k));
                }
            }
            if (opening) {
                WalletRoutes.opened(WalletRoutes.wallet(r.store(), a));
            }
            count(a);
            return Reply.success(opening ? "电子账户开户成功" : "银行卡添加成功", openRoleInfo(a));
        });
    }

    // ------------------------------------------------------------------ state

    /** The account's cards (the live array in its profile), each completed with the fields the app reads. */
    static JsonArray cards(Account a) {
        JsonElement e = a.profile.get(CARDS);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            a.profile.add(CARDS, e);
        }
        for (JsonElement c : e.getAsJsonArray()) {
            complete(a, c.getAsJsonObject());
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> list(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : cards(a)) {
            out.add(c.getAsJsonObject());
        }
        return out;
    }

    /** The account's default card, or null when it has none. */
    static JsonObject defaultCard(Account a) {
        for (JsonObject c : list(a)) {
            if (isDefault(c)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject find(Account a, String id) {
        for (JsonObject c : list(a)) {
            if (id != null && id.equals(Store.str(c, "id"))) {
                return c;
            }
        }
        return null;
    }

    private static void complete(Account a, JsonObject c) {
        if (!c.has("id")) {
            c.addProperty("id", String.valueOf(NEXT_ID.getAndIncrement()));
        }
        if (!c.has("bankName")) {
            c.addProperty("bankName", bankName(Store.str(c, "acctNo")));
        }
        if (!c.has("acctName")) {
            c.addProperty("acctName", a.name);
        }
        if (!c.has("acctCard")) {
            c.addProperty("acctCard", a.idcard);
        }
        if (!c.has("isDefault")) {
            c.addProperty("isDefault", false);
        }
        if (!c.has("perfectState")) {
            c.addProperty("perfectState", "PERFECT");
        }
        if (!c.has("bindStatusStr")) {
            c.addProperty("bindStatusStr", "已绑定");
        }
    }

    private static boolean isDefault(JsonObject c) {
        return Store.bool(c, "isDefault", false);
    }

    private static void count(Account a) {
        String n = String.valueOf(cards(a).size());
        a.profile.addProperty("myBankNum", n);
        a.profile.addProperty("bankNum", n);
    }

    private static JsonObject openRoleInfo(Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject c : list(a)) {
            JsonObject o = new JsonObject();
            o.addProperty("cardNo", Store.str(c, "acctNo"));
            o.addProperty("cardOwnerPhone", Store.str(c, "occBankPhone"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("idCardQuantity", list.size());
        d.addProperty("idcard", a.idcard);
        d.add("bankCard", list);
        return d;
    }

    /** Null when cardNo is a valid card of the account holder not bound yet, else the reason. */
    private static String cardProblem(Account a, String cardNo, String owner, String idcard) {
        if (a.name == null || a.idcard == null) {
            return "请先完成实名认证";
        }
        if (cardNo == null || !cardNo.matches("\\d{12,19}") || !luhn(cardNo)) {
            return "银行卡号有误，请核对后重新输入";
        }
        if (!a.name.equals(owner)) {
            return "持卡人须为账号本人";
        }
        if (idcard == null || !idcard.equalsIgnoreCase(a.idcard)) {
            return "身份证号与实名信息不一致";
        }
        for (JsonObject c : list(a)) {
            if (cardNo.equals(Store.str(c, "acctNo"))) {
                return "该银行卡已绑定";
            }
        }
        return null;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** The issuing bank from the card's first digits (a few common prefixes). */
    static String bankName(String cardNo) {
        String[][] bins = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"},
                {"621660", "中国银行"}, {"622588", "招商银行"}, {"622630", "华夏银行"}, {"622262", "交通银行"}};
        for (String[] b : bins) {
            if (cardNo != null && cardNo.startsWith(b[0])) {
                return b[1];
            }
        }
        return "银行卡";
    }
}
