/* Stand-in platform server (see PlatformServer): the person's details and the e-seal (e-sign service) paths, with the identity service's H5 face page. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * getEndUserInfo (AuthResultBean: the person, documents, audit states and e-seal state; read by
 * ESealActivity and AuthDriverResultActivity) and the e-seal flow of ESealActivity.
 *
 * <p>The e-seal state is the profile key {@code endDriverSignStatus}: "1" real-name check not done
 * (the default), "4" checked by face but no e-sign account yet, "2" account opened, no seal, "0"
 * seal made (profile {@code sealImage}: its path on the image host, as uploads give it). Real-name check either by SMS
 * (personMobile3 sends a code to the account's phone, purpose "eSeal"; captchaResend sends a new
 * one; verifyCaptcha checks it and opens the account: code "100013" for a wrong code, "error" for
 * an expired or missing one) or by face (personalUrl names the identity service's page for a new
 * serial number; the page, served here at {@code /netsign/h5face}, records the outcome;
 * getAuthRecordInfo answers it: result 1 passed, 2 refused, 0 not done). addPersonalUserV2 opens the
 * account after a face check; makePersonSeal draws the seal with the holder's name and keeps it as
 * a file of the image host. Everything needs the ID card approved (idcardStatus PASSNODE).
 */
final class SealRoutes {

    static final String STATUS = "endDriverSignStatus";
    static final String FACE_PAGE = "/netsign/h5face";
    /** The seal's font (fonts-wqy-microhei). */
    private static final String FONT = "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";

    /** Face checks by serial number: the account and the outcome (0 not done, 1 passed, 2 refused). */
    private final Map<String, Account> faceOwner = new HashMap<>();
    private final Map<String, Integer> faceResult = new HashMap<>();
    private int nextSerial = 1;

    private SealRoutes() {
    }

    static void register(PlatformServer s) {
        SealRoutes seal = new SealRoutes();

        // getEndUserInfo (GET) -> AuthResultBean
        s.api("lgt-app-member/api/getEndUserInfo", USER, r -> Reply.success(endUserInfo(r.session())));

        // personMobile3: "" -> code to the account's phone (name, ID number and phone checked together)
        s.api("lgt-app-member/netSign/personMobile3", USER, r -> {
            Account a = r.user();
            String problem = notReady(a);
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().sendSms(a.phone, "eSeal");
            a.profile.addProperty("eSealSmsSent", true);
            return Reply.success("验证码已发送", null);
        });

        s.api("lgt-app-member/netSign/captchaResend", USER, r -> {
            Account a = r.user();
            if (!Store.bool(a.profile, "eSealSmsSent", false)) {
                return Reply.error("请先进行手机号实名认证");
            }
            r.store().sendSms(a.phone, "eSeal");
            return Reply.success("验证码已发送", null);
        });

        // verifyCaptcha: {captcha} -> real name checked, e-sign account opened
        s.api("lgt-app-member/netSign/verifyCaptcha", USER, r -> {
            Account a = r.user();
            String problem = r.store().smsProblem(a.phone, "eSeal", r.param("captcha"));
            if ("验证码错误".equals(problem)) {
                return Reply.code("100013", problem, null);
            }
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().consumeSms(a.phone, "eSeal");
            a.profile.addProperty(STATUS, "2");
            return Reply.success("实名认证成功", null);
        });

        // personalUrl: {} -> FaceRecBean {serialNo, identifyUrl}
        s.api("lgt-app-member/netSign/personalUrl", USER, r -> {
            Account a = r.user();
            String problem = notReady(a);
            if (problem != null) {
                return Reply.error(problem);
            }
            String serialNo = "FR" + (seal.nextSerial++);
            seal.faceOwner.put(serialNo, a);
            seal.faceResult.put(serialNo, 0);
            JsonObject d = new JsonObject();
            d.addProperty("serialNo", serialNo);
            d.addProperty("identifyUrl", s.baseUrl() + FACE_PAGE + "?serialNo=" + serialNo);
            return Reply.success(d);
        });

        // the identity service's face page (plain stand-in): the person confirms or refuses
        s.site(FACE_PAGE, r -> {
            String sn = r.param("serialNo", "");
            Account a = seal.faceOwner.get(sn);
            if (a == null) {
                return page("核验链接无效或已过期。");
            }
            String link = FACE_PAGE + "/finish?serialNo=" + sn + "&result=";
            return page("本机替身服务：不采集人脸。请确认您是 " + a.name + "（身份证尾号 "
                    + a.idcard.substring(a.idcard.length() - 4) + "）本人。</p><p><a href=\"" + link
                    + "1\">是本人，完成核验</a></p><p><a href=\"" + link + "2\">不是本人</a>");
        });
        s.site(FACE_PAGE + "/finish", r -> {
            String sn = r.param("serialNo", "");
            if (!seal.faceOwner.containsKey(sn) || seal.faceResult.get(sn) != 0) {
                return page("核验链接无效或已使用。");
            }
            boolean passed = "1".equals(r.param("result"));
            seal.faceResult.put(sn, passed ? 1 : 2);
            return page(passed ? "核验完成，请返回应用。" : "核验未通过，请返回应用。");
        });

        // getAuthRecordInfo: {serialNo} -> GetAuthBean {result, realName, idCardNo}
        s.api("lgt-app-member/netSign/getAuthRecordInfo", USER, r -> {
            Account a = r.user();
            String sn = r.param("serialNo", "");
            if (seal.faceOwner.get(sn) != a) {
                return Reply.error("核验记录不存在");
            }
            int result = seal.faceResult.get(sn);
            if (result == 1 && "1".equals(status(a))) {
                a.profile.addProperty(STATUS, "4");
            }
            JsonObject d = new JsonObject();
            d.addProperty("result", result);
            d.addProperty("realName", a.name);
            d.addProperty("idCardNo", a.idcard);
            return Reply.success(d);
        });

        // addPersonalUserV2: "" -> opens the e-sign account after the face check
        s.api("lgt-app-member/netSign/addPersonalUserV2", USER, r -> {
            Account a = r.user();
            String st = status(a);
            if ("2".equals(st) || "0".equals(st)) {
                return Reply.error("已开户，请勿重复开户");
            }
            if (!"4".equals(st)) {
                return Reply.error("请先完成实名核验");
            }
            a.profile.addProperty(STATUS, "2");
            return Reply.success("开户成功", null);
        });

        // makePersonSeal: {} -> AddSealBean, data = the seal image's path on the image host
        s.api("lgt-app-member/netSign/makePersonSeal", USER, r -> {
            Account a = r.user();
            String st = status(a);
            if ("0".equals(st)) {
                return Reply.error("印章已存在");
            }
            if (!"2".equals(st)) {
                return Reply.error("请先完成电子签章开户");
            }
            String path = r.store().storeFile("seal.png", "image/png", sealImage(a.name));
            a.profile.addProperty(STATUS, "0");
            a.profile.addProperty("sealImage", path);
            return Reply.success("印章添加成功", new com.google.gson.JsonPrimitive(path));
        });
    }

    static String status(Account a) {
        String st = a.profileValue(STATUS);
        return st == null ? "1" : st;
    }

    /** The ID card's audit state: the document's own when kept, else the person's when an ID is known. */
    static String idcardStatus(Account a) {
        String st = a.doc("idcardStatus");
        return st != null ? st : a.idcard == null ? null : a.auditStatus;
    }

    private static String notReady(Account a) {
        return a.name == null || a.idcard == null || !Account.PASSNODE.equals(idcardStatus(a))
                ? "请先完善身份证信息并审核通过" : null;
    }

    /** AuthResultBean.Data for a login: documents, person, audit and e-seal state. */
    static JsonObject endUserInfo(Session se) {
        Account a = se.account;
        JsonObject d = a.documents.deepCopy();
        if (se.role != null) {
            d.addProperty("id", String.valueOf(se.endUserId()));
            d.addProperty("userLogisticsRole", se.role);
        }
        d.addProperty("realName", a.name);
        d.addProperty("idcard", a.idcard);
        d.addProperty("phone", a.phone);
        d.addProperty("auditStatus", a.auditStatus);
        d.addProperty("auditOpinion", a.auditOpinion);
        d.addProperty("idcardStatus", idcardStatus(a));
        d.addProperty("idcardIfNull", String.valueOf(a.doc("idcardPhoto1") == null && a.idcard == null));
        d.addProperty(STATUS, status(a));
        d.addProperty("sealImage", a.profileValue("sealImage"));
        return d;
    }

    private static Reply page(String body) {
        return Reply.bytes("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>人脸核验</title>"
                + "</head><body><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A square red seal carrying the holder's name (PNG), drawn with fonts-wqy-microhei. */
    private static byte[] sealImage(String name) throws java.io.IOException {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xD0, 0x10, 0x10));
        g.setStroke(new BasicStroke(8));
        g.drawRect(8, 8, 184, 184);
        try {
            g.setFont(Font.createFont(Font.TRUETYPE_FONT, new File(FONT)).deriveFont(Font.BOLD, Math.min(56f, 150f / name.length())));
        } catch (java.awt.FontFormatException e) {
            throw new java.io.IOException(e);
        }
        FontMetrics m = g.getFontMetrics();
        g.drawString(name, 100 - m.stringWidth(name) / 2, 100 + (m.getAscent() - m.getDescent()) / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
