/* Stand-in platform server (see PlatformServer): the platform's scan, project and personal-document paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.OPEN;
import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Main shell and Me-tab paths: the QR scan checks (selectProjectByCode,
 * selectEnduserStatusForScan), a project's goods sources (chooseGoodsSource), full registration
 * with documents (registerCustomer) and document completion (perfectDataPage, perfectData).
 */
final class MainRoutes {

    static final Pattern IDCARD = Pattern.compile("^\\d{17}[\\dXx]$");

    /** Document fields as the app sends them (CreatUserActivity, PerfectMeDataActivity). */
    static final String[] DOC_KEYS = {
            "idcardValidBeginning", "idcardValidUntil", "approveDrivingType",
            "drivingLicencesValidBeginning", "drivingLicencesValidUntil", "drivingLicencesCode",
            "idcardPhoto1", "idcardPhoto2", "drivingLicencesPhoto1", "drivingLicencesPhoto2",
            "certificatePhoto1", "certificatePhoto2", "address"};

    private MainRoutes() {
    }

    static void register(PlatformServer s) {
        // selectProjectByCode: form code -> a bare "true" when the code cannot be used now (no such
        // project or goods source, or it is closed), "false" when it can (MainActivity wraps the
        // reply into {"msg":"<reply>"} and refuses the scan when it contains "true").
        s.api("lgt-app-resource/goodsSource/selectProjectByCode", USER, r ->
                Reply.text(String.valueOf(!usable(r.store(), r.param("code")))));

        // selectEnduserStatusForScan: JSON code -> CheckCarStatusBean {code, msg, data{status, code, orderBussinessCode}}
        s.api("lgt-app-member/api/selectEnduserStatusForScan", USER, MainRoutes::scanStatus);

        // chooseGoodsSource: project code or id -> list of the project's open goods sources
        s.api("lgt-app-resource/goodsSource/selectSourceByProjectId", USER, r -> {
            JsonObject p = r.store().project(r.paramAny("projectId", "projectCode", "sourceCode", "code", "id"));
            if (p == null) {
                return Reply.error("项目不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : r.store().goodsSourcesOf(p)) {
                if (Store.bool(g, "open", true)) {
                    list.add(g.deepCopy());
                }
            }
            JsonObject o = Reply.envelope("success", "success", list);
            o.addProperty("count", list.size());
            return Reply.json(o);
        });

        // registerCustomer: full registration with documents -> RegisterBean {data{accouontid, enduserinfoId}}
        s.api("lgt-app-member/wxLogin/register", OPEN, MainRoutes::registerWithDocuments);

        // perfectDataPage: {} -> PerfectMeDataBean
        s.api("lgt-app-member/wxLogin/perfectDataPage", USER, r -> Reply.success("success", documentPage(r.session())));

        // perfectData: documents -> MemberDetailBean; the person goes back under review
        s.api("lgt-app-member/wxLogin/perfectData", USER, r -> {
            Session se = r.session();
            Account a = se.account;
            if (empty(r.param("idcardPhoto1")) || empty(r.param("idcardPhoto2"))) {
                return Reply.error("请上传身份证正反面照片");
            }
            String name = r.param("username");
            String idcard = r.param("idcard");
            if (empty(name)) {
                return Reply.error("请填写姓名");
            }
            if (idcard == null || !IDCARD.matcher(idcard).matches()) {
                return Reply.error("身份证号格式不正确");
            }
            Account holder = r.store().accountByIdcard(idcard);
            if (holder != null && holder != a) {
                return Reply.error("该身份证号已被其他账号使用");
            }
            Reply bad = photoProblem(r, a);
            if (bad != null) {
                return bad;
            }
            a.name = name;
            a.idcard = idcard.toUpperCase();
            for (String k : DOC_KEYS) {
                String v = r.param(k);
                if (v == null) {
                    continue;
                }
                if (k.endsWith("Photo1") || k.endsWith("Photo2")) {
                    a.documents.addProperty(k, v); // "" clears a deleted photo
                } else if (!v.isEmpty()) {
                    a.documents.addProperty(k, v);
                }
            }
            String role = r.param("itemCode");
            if (Account.isRole(role) && a.roles.isEmpty()) {
                r.store().addRole(a, role);
                se.role = role;
                a.lastRole = role;
            }
            a.auditStatus = Account.MIDNODE;
            a.auditOpinion = null;
            return Reply.success("资料已提交，审核中", memberDetail(se));
        });
    }

    // ------------------------------------------------------------------ scan

    private static boolean usable(Store st, String code) {
        JsonObject p = st.project(code);
        if (p != null) {
            return Store.bool(p, "open", true);
        }
        JsonObject g = st.goodsSource(code);
        if (g == null || !Store.bool(g, "open", true)) {
            return false;
        }
        JsonObject owner = st.project(Store.str(g, "projectCode"));
        return owner == null || Store.bool(owner, "open", true);
    }

    /**
     * Success (no status) when the driver may grab from this code; else "error" with the status
     * MainActivity.selectOpera knows: USERNOTEXIST (not a certified driver), NOTBINDCAR (no car),
     * or the driver's unfinished waybill: NOTRECIEVEORDER (orderExecuteStatus PLANNED), USERPLANORDER
     * (ACCEPTED, not loaded), NOTCHECKED (LOADED, not unloaded); data.code is then that waybill's
     * code and orderBussinessCode the last four characters of its business code.
     */
    private static Reply scanStatus(Request r) {
        Store st = r.store();
        Session se = r.session();
        Account a = se.account;
        String code = r.param("code");
        if (st.project(code) == null && st.goodsSource(code) == null) {
            return Reply.code("fail", "二维码无效", null);
        }
        if (!a.hasRole(Account.DRIVER) || (se.role != null && !Account.DRIVER.equals(se.role))) {
            return scanRefused("USERNOTEXIST", "当前身份不是司机，不能扫码抢单", code, null);
        }
        if (!Account.PASSNODE.equals(a.auditStatus)) {
            return scanRefused("USERNOTEXIST", a.auditStatus == null ? "请先完成司机认证" : "司机认证尚未通过，暂不能抢单", code, null);
        }
        if (!hasCar(a)) {
            return scanRefused("NOTBINDCAR", "您还没有绑定车辆，请先添加车辆", code, null);
        }
        Integer endUserId = a.roles.get(Account.DRIVER);
        for (JsonObject o : st.orders) {
            boolean mine = a.phone.equals(Store.str(o, "driverPhone"))
                    || String.valueOf(endUserId).equals(Store.str(o, "driverEndUserId"));
            if (!mine) {
                continue;
            }
            String state = Store.str(o, "orderExecuteStatus");
            String status = OrderStatus.PLANNED.equals(state) ? "NOTRECIEVEORDER"
                    : OrderStatus.ACCEPTED.equals(state) ? "USERPLANORDER"
                    : OrderStatus.LOADED.equals(state) ? "NOTCHECKED" : null;
            if (status != null) {
                String business = Store.str(o, "businessCode");
                if (business == null) {
                    business = Store.str(o, "code");
                }
                String tail = business.length() > 4 ? business.substring(business.length() - 4) : business;
                return scanRefused(status, "您有未完成的运单", Store.str(o, "code"), tail);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return Reply.success("可以抢单", data);
    }

    private static Reply scanRefused(String status, String msg, String code, String business) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("code", code);
        if (business != null) {
            data.addProperty("orderBussinessCode", business);
        }
        return Reply.error(msg, data);
    }

    /** A car is bound when the profile counts one (carNum) or lists one (cars). */
    static boolean hasCar(Account a) {
        JsonElement cars = a.profile.get("cars");
        if (cars != null && cars.isJsonArray() && cars.getAsJsonArray().size() > 0) {
            return true;
        }
        try {
            String n = a.profileValue("carNum");
            return n != null && Integer.parseInt(n) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ Me tab

    /**
     * The Me tab's figures (personalCenter/getData), computed from what the server holds over
     * the profile's presets in d: the balance from the wallet flow (WalletRoutes), bank cards
     * from the profile's "bankCards" list (BankRoutes; isOneself false marks a card of someone
     * else), cars from its "cars" list (their state as VehicleRoutes works it out), and the wallet
     * as open once the person's certification has passed (unless the profile sets walletStatus).
     */
    static void meFields(Store st, Account a, JsonObject d) {
        d.addProperty("balance", WalletRoutes.money(WalletRoutes.balance(st, a)));
        JsonElement cards = a.profile.get("bankCards");
        if (cards != null && cards.isJsonArray()) {
            int own = 0;
            for (JsonElement c : cards.getAsJsonArray()) {
                if (Store.bool(c.getAsJsonObject(), "isOneself", true)) {
                    own++;
                }
            }
            int all = cards.getAsJsonArray().size();
            d.addProperty("bankNum", String.valueOf(all));
            d.addProperty("myBankNum", String.valueOf(own));
            d.addProperty("bankStatus", all > 0 ? "1" : "0");
            d.addProperty("isOwnBankCard", own > 0 ? "1" : "0");
        }
        JsonElement cars = a.profile.get("cars");
        if (cars != null && cars.isJsonArray()) {
            String best = null;
            for (JsonElement c : cars.getAsJsonArray()) {
                String state = VehicleRoutes.auditStatus(c.getAsJsonObject());
                if (Account.PASSNODE.equals(state) || (Account.MIDNODE.equals(state) && best == null)) {
                    best = state;
                }
            }
            d.addProperty("carNum", String.valueOf(cars.getAsJsonArray().size()));
            d.addProperty("carStatus", Account.PASSNODE.equals(best) ? "0" : "1");
            d.addProperty("carAuditStatus", Account.PASSNODE.equals(best) ? "已认证"
                    : Account.MIDNODE.equals(best) ? "审核中" : "未认证");
        }
        if (!a.profile.has("walletStatus")) {
            d.addProperty("walletStatus", Account.PASSNODE.equals(a.auditStatus) ? "1" : "0");
        }
    }

    // ------------------------------------------------------------------ registration with documents

    private static Reply registerWithDocuments(Request r) {
        Store st = r.store();
        String phone = r.paramAny("accountNo", "phone");
        String password = r.param("password");
        if (!AccountRoutes.isPhone(phone)) {
            return Reply.error("请输入正确的手机号");
        }
        if (st.account(phone) != null) {
            return Reply.error("该手机号已注册，请直接登录");
        }
        String problem = st.smsProblem(phone, "register", r.paramAny("code", "smsCode"));
        if (problem != null) {
            return Reply.error(problem);
        }
        if (password == null || !AccountRoutes.COMPLEX_PWD.matcher(password).matches()) {
            return Reply.error(AccountRoutes.PWD_RULE);
        }
        if (!"true".equals(r.param("ifAgreement"))) {
            return Reply.error("请阅读并同意用户协议");
        }
        String name = r.param("username");
        String idcard = r.param("idcard");
        if (empty(name)) {
            return Reply.error("请填写姓名");
        }
        if (idcard == null || !IDCARD.matcher(idcard).matches()) {
            return Reply.error("身份证号格式不正确");
        }
        if (st.accountByIdcard(idcard) != null) {
            return Reply.error("该身份证号已注册");
        }
        if (empty(r.param("idcardPhoto1")) && empty(r.param("idcardPhoto2"))) {
            return Reply.error("请上传身份证照片");
        }
        String role = r.param("itemCode");
        if (!Account.DRIVER.equals(role) && !Account.CAPTAIN.equals(role)) {
            return Reply.error("请选择注册身份");
        }
        Reply bad = photoProblem(r, null);
        if (bad != null) {
            return bad;
        }
        st.consumeSms(phone, "register");
        Account a = st.createAccount(phone, password);
        a.name = name;
        a.idcard = idcard.toUpperCase();
        for (String k : DOC_KEYS) {
            String v = r.param(k);
            if (!empty(v)) {
                a.documents.addProperty(k, v);
            }
        }
        int endUserId = st.addRole(a, role);
        a.lastRole = role;
        a.auditStatus = Account.MIDNODE;
        JsonObject data = new JsonObject();
        data.addProperty("accouontid", a.id);
        data.addProperty("enduserinfoId", endUserId);
        return Reply.success("注册成功", data);
    }

    /** Refuses photo paths that are neither uploaded here nor already the account's. */
    private static Reply photoProblem(Request r, Account a) {
        for (String k : DOC_KEYS) {
            if (!k.contains("Photo")) {
                continue;
            }
            String v = r.param(k);
            if (empty(v)) {
                continue;
            }
            boolean known = r.store().file(v) != null || (a != null && v.equals(a.doc(k)));
            if (!known) {
                return Reply.error("图片不存在，请重新上传（" + k + "）");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ document views

    private static JsonObject documentPage(Session se) {
        Account a = se.account;
        JsonObject d = new JsonObject();
        String role = se.role != null ? se.role : a.lastRole;
        if (role != null) {
            d.addProperty("userLogisticsRole", role);
        }
        if (a.name != null) {
            d.addProperty("name", a.name);
        }
        if (a.idcard != null) {
            d.addProperty("idcard", a.idcard);
        }
        if (a.auditStatus != null) {
            d.addProperty("auditStatus", a.auditStatus);
        }
        if (a.auditOpinion != null) {
            d.addProperty("auditOpinion", a.auditOpinion);
        }
        for (String k : DOC_KEYS) {
            String v = a.doc(k);
            if (!empty(v)) {
                d.addProperty(k, v);
            }
        }
        return d;
    }

    /** MemberDetailBean data: member (the person and documents) and account. */
    private static JsonObject memberDetail(Session se) {
        Account a = se.account;
        JsonObject member = documentPage(se);
        member.remove("name");
        member.addProperty("realName", a.name);
        member.addProperty("phone", a.phone);
        member.addProperty("accountId", a.id);
        if (se.endUserId() != null) {
            member.addProperty("id", String.valueOf(se.endUserId()));
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", String.valueOf(a.id));
        account.addProperty("accountId", String.valueOf(a.id));
        if (se.endUserId() != null) {
            account.addProperty("enduserId", se.endUserId());
        }
        account.addProperty("realName", a.name);
        account.addProperty("idcard", a.idcard);
        account.addProperty("phone", a.phone);
        account.addProperty("enable", a.cancelRequestedAt == 0);
        JsonObject data = new JsonObject();
        data.add("member", member);
        data.add("account", account);
        return data;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
