/* Stand-in platform server (see PlatformServer): the platform's phone-change, role and account-cancellation paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Account-security paths: change the bound phone (HttpUrl.driverChangesPhone*), save the chosen
 * role (HttpUrl.saveUserRole) and cancel the account (HttpUrl.cancelAccount).
 *
 * <p>Phone change, in three steps with the signed-in token:
 * <ol>
 * <li>{@code driverChangesPhoneVerificationCode} {phone = the current phone}: code to the old phone
 * (SMS purpose "changePhoneOld");</li>
 * <li>{@code driverChangesPhoneVerificationVerify} {phone, code}: confirms the old phone; valid
 * for 10 minutes for this login;</li>
 * <li>{@code driverChangesPhoneVerificationCode} {phone = the new phone}: code to the new phone
 * ("changePhoneNew"; refused before step 2 or when the number is taken), then
 * {@code driverChangesPhoneUpdate} {phone (or newPhone), code}: the account moves to the new
 * phone (it is also the login name); logins stay valid.</li>
 * </ol>
 */
final class SecurityRoutes {

    static final long PHONE_VERIFY_TTL_MS = 10 * 60 * 1000L;
    /** HttpUrl.cancelAccount: the security settings' "cancel account" (SetFingerActivity.doCancel). */
    static final String CANCEL_ACCOUNT = "lgt-app-member/personalCenter/cancelAccount";

    private SecurityRoutes() {
    }

    static void register(PlatformServer s) {
        s.api("lgt-app-system/lgt-app-system/api/login/driverChangesPhoneVerificationCode", USER, r -> {
            Session se = r.session();
            String phone = r.paramAny("phone", "newPhone", "mobile");
            if (phone == null || phone.equals(se.account.phone)) {
                r.store().sendSms(se.account.phone, "changePhoneOld");
                return Reply.success("验证码已发送至当前绑定手机", null);
            }
            if (!AccountRoutes.isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            if (!oldPhoneVerified(r)) {
                return Reply.error("请先验证当前绑定的手机号");
            }
            if (r.store().account(phone) != null) {
                return Reply.error("该手机号已被其他账号使用");
            }
            r.store().sendSms(phone, "changePhoneNew");
            return Reply.success("验证码已发送至新手机", null);
        });

        s.api("lgt-app-system/lgt-app-system/api/login/driverChangesPhoneVerificationVerify", USER, r -> {
            Session se = r.session();
            String phone = r.param("phone", se.account.phone);
            if (!phone.equals(se.account.phone)) {
                return Reply.error("请先验证当前绑定的手机号");
            }
            String problem = r.store().smsProblem(phone, "changePhoneOld", r.paramAny("code", "smsCode", "verificationCode"));
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().consumeSms(phone, "changePhoneOld");
            se.phoneChangeVerifiedAt = r.store().now();
            return Reply.success("验证成功", null);
        });

        s.api("lgt-app-system/lgt-app-system/api/login/driverChangesPhoneUpdate", USER, r -> {
            Session se = r.session();
            if (!oldPhoneVerified(r)) {
                return Reply.error("请先验证当前绑定的手机号");
            }
            String phone = r.paramAny("newPhone", "phone", "mobile");
            if (!AccountRoutes.isPhone(phone)) {
                return Reply.error("请输入正确的手机号");
            }
            if (phone.equals(se.account.phone)) {
                return Reply.error("新手机号与当前手机号相同");
            }
            if (r.store().account(phone) != null) {
                return Reply.error("该手机号已被其他账号使用");
            }
            String problem = r.store().smsProblem(phone, "changePhoneNew", r.paramAny("code", "smsCode", "verificationCode"));
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().consumeSms(phone, "changePhoneNew");
            r.store().changePhone(se.account, phone);
            se.phoneChangeVerifiedAt = 0;
            JsonObject data = new JsonObject();
            data.addProperty("phone", phone);
            return Reply.success("手机号换绑成功", data);
        });

        // saveUserRole: the role a new user picks (userLogisticsRole / itemCode) becomes theirs and current
        s.api("lgt-app-member/wxAndAppLogin/saveUserRole", USER, r -> {
            Session se = r.session();
            String role = r.paramAny("userLogisticsRole", "itemCode", "role", "type");
            if (!Account.isRole(role)) {
                return Reply.error("请选择身份");
            }
            int id = r.store().addRole(se.account, role);
            se.role = role;
            se.account.lastRole = role;
            return Reply.success("保存成功", AccountRoutes.roleItem(role, id));
        });

        // cancel account: optional password check; ends every login and refuses later logins
        s.api(CANCEL_ACCOUNT, USER, r -> {
            Account a = r.user();
            String password = r.param("password");
            if (password != null && !password.isEmpty() && !password.equals(a.password)) {
                return Reply.error("密码错误");
            }
            a.cancelRequestedAt = r.store().now();
            r.store().endSessions(a, null);
            return Reply.success("注销申请已提交，系统将在3~5个工作日内完成注销", null);
        });
    }

    private static boolean oldPhoneVerified(Request r) {
        long at = r.session().phoneChangeVerifiedAt;
        return at > 0 && r.store().now() - at <= PHONE_VERIFY_TTL_MS;
    }
}
