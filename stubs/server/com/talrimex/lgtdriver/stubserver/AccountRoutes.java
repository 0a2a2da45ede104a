/* Stand-in platform server (see PlatformServer): the platform's login, registration and password paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.OPEN;
import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Account paths: SMS and password login, the role step, profile, registration, password checks
 * and resets, logout (net/HttpUrl names in the comments). SMS purposes: "login", "register",
 * "password" (both reset flows).
 */
final class AccountRoutes {

    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** Same rule the app states: 8-16 characters with a digit, a letter and a special character. */
    static final Pattern COMPLEX_PWD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])(?=.*[^A-Za-z0-9]).{8,16}$");
    static final String PWD_RULE = "密码长度应为8~16位，包含数字、字母（大小写不限）、特殊字符";

    private AccountRoutes() {
    }

    static void register(PlatformServer s) {
        // getLoginCode: form phone -> BaseBean
        s.api("lgt-app-member/wxLogin/sendMessageByLogin", OPEN, r -> {
            String phone = r.param("phone");
            if (!isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            Account a = r.store().account(phone);
            if (a == null) {
                return Reply.error("该手机号尚未注册，请先注册");
            }
            if (a.cancelRequestedAt > 0) {
                return Reply.error("该账号已申请注销");
            }
            r.store().sendSms(phone, "login");
            return Reply.success("验证码已发送", null);
        });

        // loginByCode: form phone, smscode, loginType -> LoginBean
        s.api("lgt-app-system/lgt-app-system/sms/login", OPEN, r -> {
            String phone = r.param("phone");
            String code = r.paramAny("smscode", "smsCode", "code");
            Account a = r.store().account(phone);
            if (a == null) {
                return loginError("该手机号尚未注册，请先注册");
            }
            if (a.cancelRequestedAt > 0) {
                return loginError("该账号已申请注销");
            }
            String problem = r.store().smsProblem(phone, "login", code);
            if (problem != null) {
                return loginError(problem);
            }
            r.store().consumeSms(phone, "login");
            return tokenReply(r.store().login(a));
        });

        // loginByPwd: form username, password, loginType, client_id=client, grant_type=password -> LoginBean
        s.api("lgt-app-system/lgt-app-system/oauth/token", OPEN, r -> {
            if (!"password".equals(r.param("grant_type"))) {
                JsonObject o = Reply.envelope("error", "不支持的授权方式: " + r.param("grant_type"), null);
                o.addProperty("error", "unsupported_grant_type");
                return Reply.json(o);
            }
            if (!"client".equals(r.param("client_id"))) {
                JsonObject o = Reply.envelope("error", "客户端认证失败", null);
                o.addProperty("error", "invalid_client");
                return Reply.json(o);
            }
            Account a = r.store().account(r.param("username"));
            String password = r.param("password");
            if (a == null || password == null || !a.password.equals(password)) {
                return loginError("用户名或密码错误");
            }
            if (a.cancelRequestedAt > 0) {
                return loginError("该账号已申请注销");
            }
            if (a.passwordExpired) {
                return loginError("当前密码已过期，请重置密码后登录");
            }
            return tokenReply(r.store().login(a));
        });

        // selectEnduserRoleForLogin: one role -> success naming it; several -> error + SelectRoleBean data
        s.api("lgt-app-member/personalCenter/selectEnduserRoleForLogin", USER, r -> {
            Session se = r.session();
            Account a = se.account;
            if (a.roles.isEmpty()) {
                return Reply.success("该账号尚未选择身份", null);
            }
            if (a.roles.size() == 1) {
                Map.Entry<String, Integer> only = a.roles.entrySet().iterator().next();
                se.role = only.getKey();
                a.lastRole = only.getKey();
                return Reply.success("success", roleItem(only.getKey(), only.getValue()));
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<String, Integer> e : a.roles.entrySet()) {
                items.add(roleItem(e.getKey(), e.getValue()));
            }
            return Reply.error("请选择登录身份", items);
        });

        // setCurrentEnduserRole: form userLogisticsRole, endUserId -> BaseBean
        s.api("lgt-app-member/personalCenter/setCurrentEnduserRole", USER, r -> {
            Session se = r.session();
            String role = r.param("userLogisticsRole");
            Integer id = se.account.roles.get(role);
            if (id == null) {
                return Reply.error("当前账号没有该身份");
            }
            String endUserId = r.param("endUserId");
            if (endUserId != null && !endUserId.isEmpty() && !endUserId.equals(String.valueOf(id))) {
                return Reply.error("身份编号与当前账号不符");
            }
            se.role = role;
            se.account.lastRole = role;
            return Reply.success("切换身份成功", roleItem(role, id));
        });

        // getUserInfo: personal centre data -> GetUserInfoBean
        s.api("lgt-app-member/personalCenter/getData", USER, r -> {
            JsonObject d = userInfo(r.session());
            MainRoutes.meFields(r.store(), r.session().account, d);
            return Reply.success("success", d);
        });

        // sendSmsByRegister: phone, smsType (a form from CreatUserActivity, JSON from RegisterActivity)
        s.api("lgt-app-member/wxLogin/sendMessageCodeByRegister", OPEN, r -> {
            String phone = r.param("phone");
            if (!isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            if (r.store().account(phone) != null) {
                return Reply.error("该手机号已注册，请直接登录");
            }
            r.store().sendSms(phone, "register");
            return Reply.success("验证码已发送", null);
        });

        // register: JSON phone, password, smsCode, smsType -> BaseBean (an account with no role yet)
        s.api("lgt-app-member/wxAndAppLogin/wxAndAppReg", OPEN, r -> {
            String phone = r.param("phone");
            String password = r.param("password");
            if (!isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            if (r.store().account(phone) != null) {
                return Reply.error("该手机号已注册，请直接登录");
            }
            String problem = r.store().smsProblem(phone, "register", r.paramAny("smsCode", "code"));
            if (problem != null) {
                return Reply.error(problem);
            }
            if (password == null || !COMPLEX_PWD.matcher(password).matches()) {
                return Reply.error(PWD_RULE);
            }
            r.store().consumeSms(phone, "register");
            Account a = r.store().createAccount(phone, password);
            JsonObject data = new JsonObject();
            data.addProperty("accouontid", a.id);
            return Reply.success("注册成功", data);
        });

        // verifyPassword: JSON accountNo, password -> BaseBean
        s.api("lgt-app-member/tAccount/verifyPassword", USER, r -> {
            Account a = r.user();
            String accountNo = r.param("accountNo");
            if (accountNo != null && !accountNo.isEmpty() && !accountNo.equals(a.phone)) {
                return Reply.error("账号与当前登录用户不符");
            }
            if (!a.password.equals(r.param("password"))) {
                return Reply.error("密码错误");
            }
            return Reply.success("密码正确", null);
        });

        // sendSmsByResetPwd (signed in): form phone -> BaseBean
        s.api("lgt-app-member/wxLogin/sendMessageByFindPassword", USER, r -> {
            String phone = r.param("phone");
            if (!isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            if (!phone.equals(r.user().phone)) {
                return Reply.error("请输入当前登录账号绑定的手机号");
            }
            r.store().sendSms(phone, "password");
            return Reply.success("验证码已发送", null);
        });

        // resetPwd (signed in): JSON smsType, accountNo, code, password -> BaseBean
        s.api("lgt-app-member/wxLogin/changePassword", USER, r -> {
            Account a = r.user();
            if (!a.phone.equals(r.param("accountNo"))) {
                return Reply.error("请输入当前登录账号绑定的手机号");
            }
            Reply refused = setPassword(r, a);
            if (refused != null) {
                return refused;
            }
            r.store().endSessions(a, r.session().token);
            return Reply.success("修改密码成功", null);
        });

        // noLoginSendSms: form phone, clientType -> BaseBean
        s.api("lgt-app-member/wxLogin/noLoginSendMessageEditPassword", OPEN, r -> {
            String phone = r.param("phone");
            if (!isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            if (r.store().account(phone) == null) {
                return Reply.error("该手机号尚未注册");
            }
            r.store().sendSms(phone, "password");
            return Reply.success("验证码已发送", null);
        });

        // noLoginResetPwd: JSON smsType, accountNo, code, password -> BaseBean; ends every login
        s.api("lgt-app-member/wxLogin/noLoginChangePassword", OPEN, r -> {
            Account a = r.store().account(r.param("accountNo"));
            if (a == null) {
                return Reply.error("该手机号尚未注册");
            }
            Reply refused = setPassword(r, a);
            if (refused != null) {
                return refused;
            }
            r.store().endSessions(a, null);
            return Reply.success("修改密码成功", null);
        });

        // logout: JSON "[]" -> BaseBean; the token stops working
        s.api("lgt-app-member/personalCenter/logout", USER, r -> {
            r.store().logout(r.session().token);
            return Reply.success("退出登录成功", null);
        });
    }

    /** Checks code and rule, then sets the password; returns the refusal or null. */
    private static Reply setPassword(Request r, Account a) {
        String problem = r.store().smsProblem(a.phone, "password", r.paramAny("code", "smsCode"));
        if (problem != null) {
            return Reply.error(problem);
        }
        String password = r.param("password");
        if (password == null || !COMPLEX_PWD.matcher(password).matches()) {
            return Reply.error(PWD_RULE);
        }
        r.store().consumeSms(a.phone, "password");
        a.password = password;
        a.passwordExpired = false;
        return null;
    }

    static boolean isPhone(String p) {
        return p != null && PHONE.matcher(p).matches();
    }

    /** The token answer the app reads as LoginBean: scope "success" marks a good login. */
    static Reply tokenReply(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 43199);
        o.addProperty("scope", "success");
        o.addProperty("code", "success");
        o.addProperty("msg", "登录成功");
        return Reply.json(o);
    }

    /** A refused login: no scope, code "error", the reason in msg (and an OAuth-style error). */
    static Reply loginError(String msg) {
        JsonObject o = Reply.envelope("error", msg, null);
        o.addProperty("error", "invalid_grant");
        return Reply.json(o);
    }

    /** One SelectRoleBean item: text, type, endUserId. */
    static JsonObject roleItem(String role, int endUserId) {
        JsonObject o = new JsonObject();
        o.addProperty("text", Account.roleText(role));
        o.addProperty("type", role);
        o.addProperty("endUserId", endUserId);
        return o;
    }

    /** personalCenter/getData's data (GetUserInfoBean.Data) for a login. */
    static JsonObject userInfo(Session se) {
        Account a = se.account;
        JsonObject d = new JsonObject();
        // defaults for what other areas keep (wallet, bank cards, cars, order counts)
        d.addProperty("balance", "0.00");
        d.addProperty("walletStatus", "0");
        d.addProperty("bankStatus", "0");
        d.addProperty("bankNum", "0");
        d.addProperty("myBankNum", "0");
        d.addProperty("isOwnBankCard", "0");
        d.addProperty("carNum", "0");
        d.addProperty("ifOneselfOpen", "0");
        d.addProperty("ifPasswordSecurity", "true");
        for (String k : new String[]{"dfk", "dpj", "dsh", "dxh", "dzh"}) {
            d.addProperty(k, "0");
        }
        d.addProperty("isFullData", documentsComplete(a) ? "1" : "0");
        for (Map.Entry<String, JsonElement> e : a.profile.entrySet()) {
            d.add(e.getKey(), e.getValue().deepCopy());
        }
        // identity: always what the server holds
        d.addProperty("phone", a.phone);
        d.addProperty("username", a.name != null ? a.name : a.phone);
        if (a.idcard != null) {
            d.addProperty("idcard", a.idcard);
        }
        if (se.role != null) {
            d.addProperty("userlogisticsRole", se.role);
            d.addProperty("endUserId", String.valueOf(se.endUserId()));
        } else {
            d.remove("userlogisticsRole");
            d.remove("endUserId");
        }
        if (a.auditStatus != null) {
            d.addProperty("auditStatus", a.auditStatus);
        }
        if (a.auditOpinion != null) {
            d.addProperty("auditOpinion", a.auditOpinion);
        }
        if (!d.has("driverStatus") && a.auditStatus != null) {
            boolean certified = Account.PASSNODE.equals(a.auditStatus) && paperState(a) >= 0;
            d.addProperty("driverStatus", certified ? "0" : "1");
        }
        if (!d.has("driverAuditStatus") && a.auditStatus != null) {
            d.addProperty("driverAuditStatus", auditLabel(a));
        }
        if ("1".equals(Store.str(d, "ifOneselfOpen"))) {
            if (!d.has("openRealName") && a.name != null) {
                d.addProperty("openRealName", a.name);
            }
            if (!d.has("openIdCard") && a.idcard != null) {
                d.addProperty("openIdCard", a.idcard);
            }
        }
        return d;
    }

    static boolean documentsComplete(Account a) {
        boolean id = a.doc("idcardPhoto1") != null && a.doc("idcardPhoto2") != null;
        if (a.hasRole(Account.DRIVER)) {
            return id && a.doc("drivingLicencesPhoto1") != null && a.doc("certificatePhoto1") != null;
        }
        return id;
    }

    /** The personal-audit text of the Me tab; papers running out within 30 days show "即将过期". */
    static String auditLabel(Account a) {
        switch (a.auditStatus) {
            case Account.PASSNODE:
                int papers = paperState(a);
                return papers < 0 ? "证件已过期" : papers == 0 ? "证件即将过期" : "已认证";
            case Account.MIDNODE:
                return "审核中";
            case Account.NOTPASSNODE:
                return "审核不通过";
            case Account.PAPERNEEDUPDATE:
                return "资料需更新";
            default:
                return a.auditStatus;
        }
    }

    /** -1 when a paper's valid-until date has passed, 0 when one runs out within 30 days, else 1. */
    static int paperState(Account a) {
        long now = Store.wallClock();
        int state = 1;
        for (String k : new String[]{"idcardValidUntil", "drivingLicencesValidUntil", "certificateValidUntil"}) {
            Long until = parseDate(a.doc(k));
            if (until == null) {
                continue;
            }
            if (until < now) {
                return -1;
            }
            if (until - now < 30L * 24 * 3600 * 1000) {
                state = 0;
            }
        }
        return state;
    }

    /** yyyy-MM-dd, yyyy.MM.dd, yyyyMMdd or epoch ms; "长期" and others give null. */
    static Long parseDate(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        String t = s.trim();
        if (t.matches("\\d{12,}")) {
            return Long.parseLong(t);
        }
        for (String f : new String[]{"yyyy-MM-dd", "yyyy.MM.dd", "yyyyMMdd", "yyyy/MM/dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.ROOT);
                fmt.setLenient(false);
                return fmt.parse(t).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        return null;
    }
}
