/* Stand-in platform server (see PlatformServer): the platform's driver-certification and document-OCR paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.OPEN;
import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Driver certification: the signed-in person's three documents (ID card "idcard", driving licence
 * "drivingLicences", qualification certificate "certificate"), each with its own audit state kept
 * in {@link Account#documents} as {@code <doc>Status} / {@code <doc>Opinion}.
 * <ul>
 * <li>get*Desc: what is held of one document; save*Card: stores it, and it goes under review
 * (MIDNODE);</li>
 * <li>driverReview {id, idCardFlag, drivingLicencesFlag, certificateFlag}: the automatic audit of
 * each flagged document that was saved: PASSNODE, or NOTPASSNODE with the reason;</li>
 * <li>the person's audit state follows: NOTPASSNODE when a needed document failed, PASSNODE when
 * all passed (a driver needs all three, other roles the ID card), else MIDNODE;</li>
 * <li>getEndUserInfo: SealRoutes' answer with every document's state added (AuthResultBean);</li>
 * <li>getMemberDetail / memberDetailCommit by enduserId (VehicleRoutes, which serves these paths,
 * hands them on): a driver's documents, replaced photos go under review;</li>
 * <li>isRegById (IdcardBeOverdue): refuses an ID number some account already holds;</li>
 * <li>idOCR, driveLicenseOCR {faceData | backData: an uploaded path}: recognised with
 * {@link OcrEngine}, the fields picked from its label/value lines.</li>
 * </ul>
 */
final class DriverRoutes {

    static final String ID = "idcard";
    static final String LICENCE = "drivingLicences";
    static final String CERT = "certificate";

    private static final String[] ID_FIELDS = {"idcardPhoto1", "idcardPhoto2", "idcardValidBeginning",
            "idcardValidUntil", "idcardIssueQrganization"};
    private static final String[] LICENCE_FIELDS = {"drivingLicencesPhoto1", "drivingLicencesPhoto2",
            "approveDrivingType", "drivingLicencesValidUntil", "drivingLicencesCode", "drivingLicenceName"};
    private static final String[] CERT_FIELDS = {"certificatePhoto1", "certificatePhoto2", "certificateNo",
            "certificateValidUntil", "certificateAddress"};

    private static final Pattern ID_NUMBER = Pattern.compile("[1-9]\\d{16}[\\dXx]");
    private static final Pattern DATE = Pattern.compile("(\\d{4})[.\\-/年](\\d{1,2})[.\\-/月](\\d{1,2})");
    private static final String LONG_TERM = "长期";
    private static final long DAY = 24 * 3600 * 1000L;

    private DriverRoutes() {
    }

    static void register(PlatformServer s) {
        // getEndUserInfo is SealRoutes' (the person and the e-seal state), registered again here
        // (after it) with each document's state added
        s.api("lgt-app-member/api/getEndUserInfo", USER,
                r -> Reply.success(documentStates(SealRoutes.endUserInfo(r.session()), r.user())));

        s.api("lgt-app-member/wxAndAppLogin/getIDCardDesc", USER, r -> {
            JsonObject d = fields(r.user(), ID_FIELDS);
            d.addProperty("username", r.user().name);
            d.addProperty("idcard", r.user().idcard);
            return Reply.success(d);
        });
        s.api("lgt-app-member/wxAndAppLogin/getDrivingLicenceDesc", USER, r -> Reply.success(fields(r.user(), LICENCE_FIELDS)));
        s.api("lgt-app-member/wxAndAppLogin/getCertificationDesc", USER, r -> Reply.success(fields(r.user(), CERT_FIELDS)));

        s.api("lgt-app-member/wxAndAppLogin/saveIDCard", USER, r -> {
            Account a = r.user();
            String name = r.param("username");
            String idcard = r.param("idcard");
            if (empty(name)) {
                return Reply.error("请填写姓名");
            }
            if (idcard == null || !MainRoutes.IDCARD.matcher(idcard).matches()) {
                return Reply.error("身份证号格式不正确");
            }
            Account holder = r.store().accountByIdcard(idcard);
            if (holder != null && holder != a) {
                return Reply.error("该身份证号已被其他账号注册");
            }
            Reply bad = save(r, a, ID, ID_FIELDS);
            if (bad != null) {
                return bad;
            }
            a.name = name;
            a.idcard = idcard.toUpperCase();
            return Reply.success("保存成功", null);
        });
        s.api("lgt-app-member/wxAndAppLogin/saveDrivingCard", USER, r -> {
            Reply bad = save(r, r.user(), LICENCE, LICENCE_FIELDS);
            return bad != null ? bad : Reply.success("保存成功", null);
        });
        s.api("lgt-app-member/wxAndAppLogin/saveQualificationCard", USER, r -> {
            if (empty(r.param("certificateAddress"))) {
                return Reply.error("请选择发证机关所属省份");
            }
            Reply bad = save(r, r.user(), CERT, CERT_FIELDS);
            return bad != null ? bad : Reply.success("保存成功", null);
        });

        s.api("lgt-app-member/tEndAutomatedAuditing/driverReview", USER, DriverRoutes::review);

        // form Idcard -> success while no account holds the number
        s.api("lgt-app-member/wxLogin/IdcardBeOverdue", OPEN, r -> {
            String idcard = r.paramAny("Idcard", "idcard");
            if (idcard == null || !MainRoutes.IDCARD.matcher(idcard).matches()) {
                return Reply.error("身份证号格式不正确");
            }
            return r.store().accountByIdcard(idcard) != null ? Reply.error("该身份证号已注册，请直接登录")
                    : Reply.success("可以注册", null);
        });

        // OCRIDBean {code, name, idcard | validFrom, validTo, issue}
        s.api("lgt-app-tool/trajectoryApi/idCardLicenseV2", OPEN, r -> {
            boolean front = !empty(r.param("faceData"));
            List<String> lines = recognise(r, front ? r.param("faceData") : r.param("backData"));
            if (lines == null) {
                return Reply.error("图片不存在，请重新上传");
            }
            JsonObject o = new JsonObject();
            if (front) {
                String number = firstMatch(ID_NUMBER, String.join("\n", lines)).toUpperCase();
                if (number.isEmpty()) {
                    return Reply.error("未能识别身份证人像面");
                }
                o.addProperty("name", value(lines, "姓名", "性别", "民族"));
                o.addProperty("idcard", number);
            } else {
                String period = value(lines, "有效期限");
                List<String> dates = dates(period);
                if (dates.isEmpty()) {
                    return Reply.error("未能识别身份证国徽面");
                }
                o.addProperty("validFrom", dates.get(0));
                o.addProperty("validTo", dates.size() > 1 ? dates.get(1) : period.contains(LONG_TERM) ? LONG_TERM : "");
                o.addProperty("issue", value(lines, "签发机关", "有效期限"));
            }
            o.addProperty("code", "success");
            return Reply.json(o);
        });

        // OCRDriverLicenseBean {code, name, quasiDriveType, endDate | fileNumber}
        s.api("lgt-app-tool/trajectoryApi/drivingLicenseOCRV2", OPEN, r -> {
            boolean front = !empty(r.param("faceData"));
            List<String> lines = recognise(r, front ? r.param("faceData") : r.param("backData"));
            if (lines == null) {
                return Reply.error("图片不存在，请重新上传");
            }
            JsonObject o = new JsonObject();
            if (front) {
                String type = value(lines, "准驾车型", "有效期限").toUpperCase();
                if (type.isEmpty()) {
                    return Reply.error("未能识别驾驶证正页");
                }
                String period = value(lines, "有效期限");
                List<String> dates = dates(period);
                o.addProperty("name", value(lines, "姓名", "性别", "国籍"));
                o.addProperty("quasiDriveType", type);
                o.addProperty("endDate", dates.size() > 1 ? dates.get(1) : period.contains(LONG_TERM) ? LONG_TERM : "");
            } else {
                String number = value(lines, "档案编号").replaceAll("[^0-9A-Za-z]", "");
                if (number.isEmpty()) {
                    return Reply.error("未能识别驾驶证副页");
                }
                o.addProperty("fileNumber", number);
            }
            o.addProperty("code", "success");
            return Reply.json(o);
        });

        // getMemberDetail {enduserId} / memberDetailCommit {enduserId, photos}: a driver's documents
        // as PerfectDriverInfoActivity shows and replaces them (MemberDetailBean data.member)
    }

    // ------------------------------------------------------------------ documents

    /** The held values of fields (absent ones left out). */
    private static JsonObject fields(Account a, String[] keys) {
        JsonObject d = new JsonObject();
        for (String k : keys) {
            String v = a.doc(k);
            if (v != null) {
                d.addProperty(k, v);
            }
        }
        return d;
    }

    /** Stores a document sent with both photos; it goes under review. Null when stored. */
    private static Reply save(Request r, Account a, String doc, String[] keys) {
        for (String k : new String[]{doc + "Photo1", doc + "Photo2"}) {
            String v = r.param(k);
            if (empty(v)) {
                return Reply.error("请上传证件正反面照片");
            }
            if (r.store().file(v) == null && !v.equals(a.doc(k))) {
                return Reply.error("图片不存在，请重新上传（" + k + "）");
            }
        }
        for (String k : keys) {
            String v = r.param(k);
            if (v != null) {
                a.documents.addProperty(k, v);
            }
        }
        a.documents.addProperty(doc + "Status", Account.MIDNODE);
        a.documents.remove(doc + "Opinion");
        settle(a);
        return null;
    }

    /** driverReview: audits each flagged document that was saved, then the person's state follows. */
    private static Reply review(Request r) {
        Account a = r.user();
        String id = r.param("id");
        if (id == null || !a.roles.containsValue(parseInt(id))) {
            return Reply.error("用户信息不存在");
        }
        List<String> refused = new ArrayList<>();
        boolean any = false;
        String[][] flags = {{"idCardFlag", ID}, {"drivingLicencesFlag", LICENCE}, {"certificateFlag", CERT}};
        for (String[] f : flags) {
            if (!"true".equals(r.param(f[0])) || a.doc(f[1] + "Photo1") == null) {
                continue;
            }
            any = true;
            String problem = problem(a, f[1]);
            a.documents.addProperty(f[1] + "Status", problem == null ? Account.PASSNODE : Account.NOTPASSNODE);
            if (problem == null) {
                a.documents.remove(f[1] + "Opinion");
            } else {
                a.documents.addProperty(f[1] + "Opinion", problem);
                refused.add(problem);
            }
        }
        if (!any) {
            return Reply.error("请先上传证件");
        }
        settle(a);
        return Reply.success(refused.isEmpty() ? "审核通过" : "审核不通过：" + String.join("，", refused), null);
    }

    /** Why the automatic audit refuses a document, or null. */
    private static String problem(Account a, String doc) {
        switch (doc) {
            case ID:
                if (empty(a.name) || a.idcard == null) {
                    return "身份证信息不完整";
                }
                return expired(a.doc("idcardValidUntil")) ? "身份证已过期" : null;
            case LICENCE:
                if (empty(a.doc("approveDrivingType")) || empty(a.doc("drivingLicencesValidUntil"))) {
                    return "驾驶证信息不完整";
                }
                String name = a.doc("drivingLicenceName");
                if (!empty(name) && a.name != null && !name.equals(a.name)) {
                    return "驾驶证姓名与身份证不一致";
                }
                return expired(a.doc("drivingLicencesValidUntil")) ? "驾驶证已过期" : null;
            default:
                return expired(a.doc("certificateValidUntil")) ? "从业资格证已过期" : null;
        }
    }

    private static boolean expired(String date) {
        Long until = AccountRoutes.parseDate(date);
        return until != null && until + DAY <= Store.wallClock();
    }

    /** The person's audit state from the documents a role needs. */
    static void settle(Account a) {
        String[] needed = a.hasRole(Account.DRIVER) ? new String[]{ID, LICENCE, CERT} : new String[]{ID};
        boolean all = true;
        for (String doc : needed) {
            String st = a.doc(doc + "Status");
            if (Account.NOTPASSNODE.equals(st)) {
                a.auditStatus = Account.NOTPASSNODE;
                a.auditOpinion = a.doc(doc + "Opinion");
                return;
            }
            all &= Account.PASSNODE.equals(st);
        }
        a.auditStatus = all ? Account.PASSNODE : Account.MIDNODE;
        a.auditOpinion = null;
    }

    /** Adds to getEndUserInfo's data (AuthResultBean.Data) the state of each document. */
    private static JsonObject documentStates(JsonObject d, Account a) {
        d.addProperty("endUserDateType", "new");
        if (a.auditStatus != null) {
            d.addProperty("auditStatusStr", AccountRoutes.auditLabel(a));
        }
        for (String doc : new String[]{ID, LICENCE, CERT}) {
            String st = Store.str(d, doc + "Status");
            if (!d.has(doc + "IfNull")) {
                d.addProperty(doc + "IfNull", String.valueOf(a.doc(doc + "Photo1") == null));
            }
            d.addProperty(doc + "StatusStr", stateText(st));
            Long until = AccountRoutes.parseDate(a.doc(doc + "ValidUntil"));
            if (Account.PASSNODE.equals(st) && until != null && until - Store.wallClock() < 30 * DAY) {
                d.addProperty(doc + "Opinion", "证件即将过期");
            }
        }
        return d;
    }

    private static String stateText(String state) {
        if (state == null) {
            return null;
        }
        switch (state) {
            case Account.MIDNODE:
                return "审核中";
            case Account.PASSNODE:
                return "审核通过";
            case Account.NOTPASSNODE:
                return "审核不通过";
            default:
                return "资料需更新";
        }
    }

    /** MemberDetailBean data: member, the person and the documents. */
    private static JsonObject memberDetail(Account m, String endUserId) {
        JsonObject member = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.documents.entrySet()) {
            member.add(e.getKey(), e.getValue().deepCopy());
        }
        member.addProperty("id", endUserId);
        member.addProperty("realName", m.name);
        member.addProperty("idcard", m.idcard);
        member.addProperty("phone", m.phone);
        member.addProperty("auditStatus", m.auditStatus);
        member.addProperty("auditOpinion", m.auditOpinion);
        JsonObject data = new JsonObject();
        data.add("member", member);
        return data;
    }

    // ------------------------------------------------------------------ recognition

    /** The compacted lines of an uploaded image (path as the upload gave it), or null when none is held. */
    private static List<String> recognise(Request r, String path) throws java.io.IOException {
        if (empty(path)) {
            return null;
        }
        String p = path.replaceFirst("^[a-z]+://[^/]+", "");
        Store.StoredFile f = r.store().file(p);
        return f == null ? null : lines(OcrEngine.recognise(f.data));
    }

    /** The text's lines without blanks (tesseract spaces out Chinese characters). */
    private static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("\\R")) {
            String c = line.replaceAll("\\s+", "");
            if (!c.isEmpty()) {
                out.add(c);
            }
        }
        return out;
    }

    /** What follows label on its line, up to the first of stops; "" when the label is not found. */
    static String value(List<String> lines, String label, String... stops) {
        for (String line : lines) {
            int at = line.indexOf(label);
            if (at < 0) {
                continue;
            }
            String v = line.substring(at + label.length());
            for (String s : stops) {
                int k = v.indexOf(s);
                if (k >= 0) {
                    v = v.substring(0, k);
                }
            }
            return v.replaceAll("^[:：]+", "");
        }
        return "";
    }

    /** The dates in s as yyyy-MM-dd. */
    private static List<String> dates(String s) {
        List<String> out = new ArrayList<>();
        Matcher m = DATE.matcher(s);
        while (m.find()) {
            out.add(String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        }
        return out;
    }

    private static String firstMatch(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group() : "";
    }


    /** The account one of whose roles has this end-user id, or null. */
    private static Account byEndUserId(Store st, String id) {
        Integer n = id == null ? null : parseInt(id);
        for (Account a : st.accounts()) {
            if (n != null && a.roles.containsValue(n)) {
                return a;
            }
        }
        return null;
    }

    private static Integer parseInt(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** getMemberDetail of a driver (PerfectDriverInfoActivity sends enduserId); VehicleRoutes hands it on. */
    static Reply memberDetailOf(Request r) {
        Account m = byEndUserId(r.store(), r.param("enduserId"));
        return m == null ? Reply.error("司机不存在") : Reply.success(memberDetail(m, r.param("enduserId")));
    }

    /** memberDetailCommit of a driver's documents (by enduserId); VehicleRoutes hands it on. */
    static Reply commitMemberOf(Request r) {
        Account m = byEndUserId(r.store(), r.param("enduserId"));
        if (m == null) {
            return Reply.error("司机不存在");
        }
        String[][] photos = {{"idcardPhoto1", ID}, {"idcardPhoto2", ID}, {"jszPhoto1", LICENCE},
                {"jszPhoto2", LICENCE}, {"certificatePhoto1", CERT}, {"certificatePhoto2", CERT}};
        for (String[] p : photos) {
            String key = p[1] + p[0].substring(p[0].length() - 6);
            String v = r.param(p[0]);
            if (empty(v)) {
                return Reply.error("请上传完整的证件照片");
            }
            if (r.store().file(v) == null && !v.equals(m.doc(key))) {
                return Reply.error("图片不存在，请重新上传（" + p[0] + "）");
            }
        }
        for (String[] p : photos) {
            String key = p[1] + p[0].substring(p[0].length() - 6);
            if (!r.param(p[0]).equals(m.doc(key))) {
                m.documents.addProperty(key, r.param(p[0]));
                m.documents.addProperty(p[1] + "Status", Account.MIDNODE);
                m.documents.remove(p[1] + "Opinion");
            }
        }
        settle(m);
        return Reply.success("资料已提交，审核中", memberDetail(m, r.param("enduserId")));
    }
}
