/* Stand-in platform server (see PlatformServer): a driver's cars, their documents and audit, and card recognition. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Cars: each account's bound cars are JsonObjects in its profile under "cars" (so the data file
 * can preset them, and MainRoutes.hasCar sees them), with the field names the app sends and reads:
 * id, vehicleNumber, the driving licence (行驶证) fields, the road transport permit (道路运输证)
 * fields, the owner's proof (certificateType, certificateDoc1/2), and per document a status and
 * opinion: drivingLicencesStatus/Opinion and roadTransportOperationStatus/Opinion.
 *
 * <p>Audit: binding (bindingCarNew) and completing (memberDetailCommit) submit both documents to
 * the automated audit at once; saving one document (saveTravelCard, saveTransportLicense) puts it
 * under review (MIDNODE) until carReview audits the flagged documents. The audit passes a
 * document (PASSNODE) or refuses it (NOTPASSNODE) with an opinion naming what is wrong. A passed
 * licence past its valid-until reads PAPERNEEDUPDATE, and within 30 days of it carries the opinion
 * 即将过期. The car's auditStatus is computed from its two documents: NOTPASSNODE if one was
 * refused, else PAPERNEEDUPDATE, else MIDNODE, else PASSNODE.
 *
 * <p>getCarList answers CarListBean: data is a list of {id, vehicleNumber, auditStatus,
 * carAuditStatus ("即将过期" for an expiring licence, else the auditStatus code), enduserId (the
 * driver's end-user id), endcarId (the car id), enduserIdRel (the binding's id)}.
 */
final class VehicleRoutes {

    /** The plate rule of the app's PatternUtils.isCarNum. */
    static final Pattern PLATE = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
            + "(?:[A-Z0-9]{4}[A-Z0-9挂学警港澳]|[A-Z0-9]{6})$");
    private static final Pattern PLATE_IN_TEXT = Pattern.compile("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4}[A-Z0-9挂学警港澳]?");
    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");
    private static final Pattern COLOR = Pattern.compile("黄绿色|蓝色|黄色|绿色");

    static final String[] LICENCE_KEYS = {"drivingLicencesPhoto1", "drivingLicencesPhoto2", "drivingLicencesYearPhoto",
            "vehicleIdentificationCode", "issueDate", "cardrivingLicencesValidUntil", "drivingLicencesInspectionRecord",
            "drivingLicencesIssueUnit", "owner", "registerDate"};
    static final String[] TRANSPORT_KEYS = {"roadTransportOperationLicensePhoto1", "roadTransportOperationLicensePhoto2",
            "roadTransportCertificateNumber", "roadTransportOperationLicenseCode", "licensePlateColor",
            "roadTransportOperationLicenseIssueDate"};
    static final String[] OWNER_KEYS = {"certificateType", "certificateDoc1", "certificateDoc2", "ownerIdcard"};
    private static final String LICENCE = "drivingLicences";
    private static final String TRANSPORT = "roadTransportOperation";

    private static final String[] VEHICLE_LABELS = {"号牌号码", "车辆类型", "所有人", "住址", "使用性质", "品牌型号",
            "车辆识别代号", "发动机号码", "注册日期", "发证日期", "发证机关", "检验记录"};
    private static final String[] TRANSPORT_LABELS = {"业户名称", "车辆号牌", "道路运输证号", "经营许可证号",
            "经营范围", "核定载质量", "发证日期"};

    private VehicleRoutes() {
    }

    static void register(PlatformServer s) {
        s.api("lgt-app-member/wxCar/getCarList", USER, r -> Reply.success(carList(r.session())));
        s.api("lgt-app-member/bandingCar/bindingCarNew", USER, VehicleRoutes::bind);
        s.api("lgt-app-member/api/getEndCar", USER, r -> withCar(r, r.param("id"), car -> Reply.success(endCar(car))));
        s.api("lgt-app-member/wxCar/jiebang", USER, VehicleRoutes::unbind);
        s.api("lgt-app-member/tEndAutomatedAuditing/carReview", USER, VehicleRoutes::review);
        s.api("lgt-app-member/bandingCar/getTravelCardDesc", USER, r -> withCar(r, r.param("id"),
                car -> Reply.success(pick(car, LICENCE_KEYS, "vehicleNumber"))));
        s.api("lgt-app-member/bandingCar/getTransportLicenseDesc", USER, r -> withCar(r, r.param("id"),
                car -> Reply.success(pick(car, TRANSPORT_KEYS))));
        s.api("lgt-app-member/bandingCar/saveTravelCard", USER, r -> saveDocument(r, LICENCE));
        s.api("lgt-app-member/bandingCar/saveTransportLicense", USER, r -> saveDocument(r, TRANSPORT));
        s.api("lgt-app-member/wxCar/getCarDetail", USER, r -> withCar(r, r.param("carId"),
                car -> Reply.success(memberDetail(r.session(), car))));
        s.api("lgt-app-member/wxMember/getMemberDetail", USER, r -> {
            if (r.has("enduserId")) {
                return DriverRoutes.memberDetailOf(r);
            }
            JsonObject car = r.has("endcarId") ? car(r.user(), r.param("endcarId")) : null;
            if (r.has("endcarId") && car == null) {
                return Reply.error("车辆不存在");
            }
            return Reply.success(memberDetail(r.session(), car));
        });
        s.api("lgt-app-member/wxMember/memberDetailCommit", USER, VehicleRoutes::commitMember);
        s.api("lgt-app-tool/trajectoryApi/vehicleLicenseOCRV2", USER, VehicleRoutes::vehicleLicenseOcr);
        s.api("lgt-app-tool/trajectoryApi/vehicleRoadLicenseOCR", USER, VehicleRoutes::transportOcr);
        // the cloud OCR of the transport permit (utils/hwocr/HWOcrClientAKSK): {"image": Base64}
        s.site("/v1.0/ocr/transportation-license", VehicleRoutes::cloudTransportOcr);
    }

    // ------------------------------------------------------------------ cars

    /** The account's cars (created empty when it has none). */
    static JsonArray cars(Account a) {
        JsonElement e = a.profile.get("cars");
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            a.profile.add("cars", e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject car(Account a, String id) {
        for (JsonElement e : cars(a)) {
            if (id != null && id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private interface CarHandler {
        Reply handle(JsonObject car) throws Exception;
    }

    private static Reply withCar(Request r, String id, CarHandler h) throws Exception {
        JsonObject car = car(r.user(), id);
        return car == null ? Reply.error("车辆不存在") : h.handle(car);
    }

    private static JsonArray carList(Session se) {
        return carRows(se.account, se.endUserId() != null ? se.endUserId() : se.account.roles.get(Account.DRIVER));
    }

    /** The account's cars as CarListBean rows (the hall's eligibility reads them too). */
    static JsonArray carRows(Account a, Integer endUserId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cars(a)) {
            JsonObject car = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(car, "id"));
            o.addProperty("vehicleNumber", Store.str(car, "vehicleNumber"));
            String status = auditStatus(car);
            o.addProperty("auditStatus", status);
            o.addProperty("carAuditStatus", expiring(car) ? "即将过期" : status);
            o.addProperty("enduserId", endUserId == null ? null : String.valueOf(endUserId));
            o.addProperty("endcarId", Store.str(car, "id"));
            o.addProperty("enduserIdRel", Store.str(car, "enduserIdRel"));
            list.add(o);
        }
        return list;
    }

    /** bindingCarNew: a new car (or, with endcarId, new documents for a bound one), audited at once. */
    private static Reply bind(Request r) {
        Account a = r.user();
        String plate = upper(r.param("vehicleNumber"));
        JsonObject car = r.has("endcarId") ? car(a, r.param("endcarId")) : null;
        if (r.has("endcarId") && car == null) {
            return Reply.error("车辆不存在");
        }
        if (car == null && (plate == null || !PLATE.matcher(plate).matches())) {
            return Reply.error("车牌号格式不正确");
        }
        for (JsonElement e : cars(a)) {
            if (e != car && plate != null && plate.equals(Store.str(e.getAsJsonObject(), "vehicleNumber"))) {
                return Reply.error("车辆" + plate + "已绑定，请勿重复绑定");
            }
        }
        Reply bad = unknownPhoto(r, car);
        if (bad != null) {
            return bad;
        }
        if (car == null) {
            car = new JsonObject();
            car.addProperty("id", String.valueOf(nextId(r.store(), "id", 5001)));
            car.addProperty("enduserIdRel", String.valueOf(nextId(r.store(), "enduserIdRel", 7001)));
            car.addProperty("vehicleNumber", plate);
            cars(a).add(car);
            a.profile.addProperty("carNum", String.valueOf(cars(a).size()));
        }
        copy(r, car, LICENCE_KEYS);
        copy(r, car, TRANSPORT_KEYS);
        copy(r, car, OWNER_KEYS);
        audit(car, r.store(), LICENCE);
        audit(car, r.store(), TRANSPORT);
        return Reply.success("绑定成功，" + statusText(auditStatus(car)), null);
    }

    /** jiebang: form carId; refused while a waybill of the driver with this car is unfinished. */
    private static Reply unbind(Request r) {
        Account a = r.user();
        JsonObject car = car(a, r.param("carId"));
        if (car == null) {
            return Reply.error("车辆不存在");
        }
        String plate = Store.str(car, "vehicleNumber");
        for (JsonObject o : r.store().orders) {
            String state = Store.str(o, "orderExecuteStatus");
            boolean open = OrderStatus.GRABBED.equals(state) || OrderStatus.PLANNED.equals(state)
                    || OrderStatus.ACCEPTED.equals(state) || OrderStatus.LOADED.equals(state);
            if (open && a.phone.equals(Store.str(o, "driverPhone")) && plate != null
                    && plate.equals(Store.str(o, "vehicleNumber"))) {
                return Reply.error("车辆" + plate + "有未完成的运单，暂不能解绑");
            }
        }
        cars(a).remove(car);
        a.profile.addProperty("carNum", String.valueOf(cars(a).size()));
        return Reply.success("解绑成功", null);
    }

    /** saveTravelCard / saveTransportLicense: the document is kept and goes under review. */
    private static Reply saveDocument(Request r, String doc) {
        JsonObject car = car(r.user(), r.param("id"));
        if (car == null) {
            return Reply.error("车辆不存在");
        }
        Reply bad = unknownPhoto(r, car);
        if (bad != null) {
            return bad;
        }
        if (LICENCE.equals(doc)) {
            String plate = upper(r.param("vehicleNumber"));
            if (plate != null && !plate.isEmpty()) {
                if (!PLATE.matcher(plate).matches()) {
                    return Reply.error("车牌号格式不正确");
                }
                car.addProperty("vehicleNumber", plate);
            }
        }
        copy(r, car, LICENCE.equals(doc) ? LICENCE_KEYS : TRANSPORT_KEYS);
        car.addProperty(doc + "Status", Account.MIDNODE);
        car.remove(doc + "Opinion");
        return Reply.success("保存成功", null);
    }

    /** carReview: audits the documents flagged "true" (both when neither is flagged). */
    private static Reply review(Request r) {
        JsonObject car = car(r.user(), r.param("id"));
        if (car == null) {
            return Reply.error("车辆不存在");
        }
        boolean licence = "true".equals(r.param("drivingLicencesFlag"));
        boolean transport = "true".equals(r.param("roadTransportOperationFlag"));
        if (licence || !transport) {
            audit(car, r.store(), LICENCE);
        }
        if (transport || !licence) {
            audit(car, r.store(), TRANSPORT);
        }
        String status = auditStatus(car);
        String opinion = opinions(car);
        return Reply.success(statusText(status) + (opinion.isEmpty() ? "" : "：" + opinion), null);
    }

    /** memberDetailCommit: with endcarId the car's documents (audited at once), else the driver's own. */
    private static Reply commitMember(Request r) {
        if (r.has("enduserId")) {
            return DriverRoutes.commitMemberOf(r);
        }
        Session se = r.session();
        Account a = se.account;
        if (!r.has("endcarId")) {
            String[][] keys = {{"idcardPhoto1", "idcardPhoto1"}, {"idcardPhoto2", "idcardPhoto2"},
                    {"jszPhoto1", "drivingLicencesPhoto1"}, {"jszPhoto2", "drivingLicencesPhoto2"},
                    {"certificatePhoto1", "certificatePhoto1"}, {"certificatePhoto2", "certificatePhoto2"}};
            for (String[] k : keys) {
                String v = r.param(k[0]);
                if (v != null && !v.isEmpty() && r.store().file(v) == null && !v.equals(a.doc(k[1]))) {
                    return Reply.error("图片不存在，请重新上传（" + k[0] + "）");
                }
            }
            for (String[] k : keys) {
                if (r.param(k[0]) != null) {
                    a.documents.addProperty(k[1], r.param(k[0]));
                }
            }
            a.auditStatus = Account.MIDNODE;
            a.auditOpinion = null;
            return Reply.success("资料已提交，审核中", memberDetail(se, null));
        }
        JsonObject car = car(a, r.param("endcarId"));
        if (car == null) {
            return Reply.error("车辆不存在");
        }
        String[][] renamed = {{"xszPhoto1", "drivingLicencesPhoto1"}, {"xszPhoto2", "drivingLicencesPhoto2"},
                {"carDrivingLicencesregisterDate", "registerDate"}, {"cardrivingLicencesValidBeginning", "issueDate"}};
        for (String[] k : renamed) {
            String v = r.param(k[0]);
            if (v != null && !v.isEmpty() && k[1].contains("Photo") && r.store().file(v) == null && !v.equals(Store.str(car, k[1]))) {
                return Reply.error("图片不存在，请重新上传（" + k[0] + "）");
            }
        }
        Reply bad = unknownPhoto(r, car);
        if (bad != null) {
            return bad;
        }
        for (String[] k : renamed) {
            String v = r.param(k[0]);
            if (v != null && (!v.isEmpty() || k[1].contains("Photo"))) {
                car.addProperty(k[1], v);
            }
        }
        for (String k : new String[]{"vehicleIdentificationCode", "cardrivingLicencesValidUntil", "owner",
                "roadTransportCertificateNumber", "roadTransportOperationLicensePhoto1", "roadTransportOperationLicensePhoto2",
                "roadTransportOperationLicenseIssueDate", "certificateDoc1", "certificateDoc2"}) {
            String v = r.param(k);
            if (v != null && (!v.isEmpty() || k.contains("Photo") || k.contains("Doc"))) {
                car.addProperty(k, v);
            }
        }
        audit(car, r.store(), LICENCE);
        audit(car, r.store(), TRANSPORT);
        return Reply.success("资料已提交，" + statusText(auditStatus(car)), memberDetail(se, car));
    }

    // ------------------------------------------------------------------ audit

    /** Audits one document: PASSNODE, or NOTPASSNODE with the opinion. */
    private static void audit(JsonObject car, Store st, String doc) {
        String problem = LICENCE.equals(doc) ? licenceProblem(car, st) : transportProblem(car, st);
        car.addProperty(doc + "Status", problem == null ? Account.PASSNODE : Account.NOTPASSNODE);
        if (problem == null) {
            car.remove(doc + "Opinion");
        } else {
            car.addProperty(doc + "Opinion", problem);
        }
    }

    private static String licenceProblem(JsonObject car, Store st) {
        if (empty(car, "drivingLicencesPhoto1") || empty(car, "drivingLicencesPhoto2")) {
            return "请上传行驶证主页和副页";
        }
        String plate = Store.str(car, "vehicleNumber");
        if (plate == null || !PLATE.matcher(plate).matches()) {
            return "车牌号格式不正确";
        }
        String vin = Store.str(car, "vehicleIdentificationCode");
        if (vin != null && !vin.isEmpty() && vin.length() != 17) {
            return "车辆识别代码应为17位";
        }
        LocalDate today = today(st);
        LocalDate issue = day(Store.str(car, "issueDate"), false);
        if (!empty(car, "issueDate") && (issue == null || issue.isAfter(today))) {
            return "行驶证发证日期不正确";
        }
        LocalDate until = day(Store.str(car, "cardrivingLicencesValidUntil"), true);
        if (!empty(car, "cardrivingLicencesValidUntil") && (until == null || until.isBefore(today))) {
            return "行驶证已过期";
        }
        return null;
    }

    private static String transportProblem(JsonObject car, Store st) {
        if (empty(car, "roadTransportOperationLicensePhoto1")) {
            return "请上传道路运输许可证主页";
        }
        if (empty(car, "roadTransportCertificateNumber")) {
            return "请填写道路运输证号";
        }
        LocalDate issue = day(Store.str(car, "roadTransportOperationLicenseIssueDate"), false);
        if (!empty(car, "roadTransportOperationLicenseIssueDate") && (issue == null || issue.isAfter(today(st)))) {
            return "道路运输证发证日期不正确";
        }
        return null;
    }

    /** A document's status as read now: a passed licence past its valid-until needs updating. */
    static String docStatus(JsonObject car, String doc) {
        String s = Store.str(car, doc + "Status");
        if (LICENCE.equals(doc) && Account.PASSNODE.equals(s)) {
            LocalDate until = day(Store.str(car, "cardrivingLicencesValidUntil"), true);
            if (until != null && until.isBefore(LocalDate.now(ZoneId.systemDefault()))) {
                return Account.PAPERNEEDUPDATE;
            }
        }
        return s;
    }

    static String docOpinion(JsonObject car, String doc) {
        String s = docStatus(car, doc);
        if (LICENCE.equals(doc) && Account.PAPERNEEDUPDATE.equals(s)) {
            return "行驶证已过期，请更新";
        }
        if (LICENCE.equals(doc) && expiring(car)) {
            return "行驶证即将过期，请及时更新";
        }
        return Store.str(car, doc + "Opinion");
    }

    /** The car's audit state from its two documents. */
    static String auditStatus(JsonObject car) {
        String l = docStatus(car, LICENCE);
        String t = docStatus(car, TRANSPORT);
        if (Account.NOTPASSNODE.equals(l) || Account.NOTPASSNODE.equals(t)) {
            return Account.NOTPASSNODE;
        }
        if (Account.PAPERNEEDUPDATE.equals(l) || Account.PAPERNEEDUPDATE.equals(t)) {
            return Account.PAPERNEEDUPDATE;
        }
        if (Account.PASSNODE.equals(l) && Account.PASSNODE.equals(t)) {
            return Account.PASSNODE;
        }
        return l == null && t == null ? Account.NOTPASSNODE : Account.MIDNODE;
    }

    /** A passed licence that ends within 30 days. */
    static boolean expiring(JsonObject car) {
        LocalDate until = day(Store.str(car, "cardrivingLicencesValidUntil"), true);
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        return Account.PASSNODE.equals(docStatus(car, LICENCE)) && until != null && !until.isAfter(today.plusDays(30));
    }

    private static String opinions(JsonObject car) {
        StringBuilder b = new StringBuilder();
        for (String doc : new String[]{LICENCE, TRANSPORT}) {
            String o = Store.str(car, doc + "Opinion");
            if (o != null && !o.isEmpty()) {
                b.append(b.length() > 0 ? "；" : "").append(o);
            }
        }
        return b.toString();
    }

    static String statusText(String status) {
        switch (status == null ? "" : status) {
            case Account.PASSNODE:
                return "审核通过";
            case Account.NOTPASSNODE:
                return "审核不通过";
            case Account.MIDNODE:
                return "审核中";
            case Account.PAPERNEEDUPDATE:
                return "资料需更新";
            default:
                return "";
        }
    }

    // ------------------------------------------------------------------ views

    /** AuthCarResultBean data: the car and each document's status, status text and opinion. */
    private static JsonObject endCar(JsonObject car) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.str(car, "id"));
        d.addProperty("vehicleNumber", Store.str(car, "vehicleNumber"));
        String status = auditStatus(car);
        d.addProperty("auditStatus", status);
        d.addProperty("auditStatusStr", statusText(status));
        d.addProperty("auditOpinion", opinions(car));
        d.addProperty("endCarDateType", Store.str(car, "endCarDateType") != null ? Store.str(car, "endCarDateType") : "new");
        for (String doc : new String[]{LICENCE, TRANSPORT}) {
            String s = docStatus(car, doc);
            boolean none = empty(car, doc + "Photo1");
            d.addProperty(doc + "IfNull", String.valueOf(none));
            d.addProperty(doc + "Status", s);
            d.addProperty(doc + "StatusStr", statusText(s));
            d.addProperty(doc + "Opinion", docOpinion(car, doc));
        }
        return d;
    }

    /** MemberDetailBean data: member (the driver), account, and with a car its car and carOwner. */
    private static JsonObject memberDetail(Session se, JsonObject car) {
        Account a = se.account;
        JsonObject member = a.documents.deepCopy();
        member.addProperty("id", se.endUserId() == null ? null : String.valueOf(se.endUserId()));
        member.addProperty("accountId", a.id);
        member.addProperty("realName", a.name);
        member.addProperty("idcard", a.idcard);
        member.addProperty("phone", a.phone);
        member.addProperty("auditStatus", a.auditStatus);
        member.addProperty("auditOpinion", a.auditOpinion);
        JsonObject account = new JsonObject();
        account.addProperty("id", String.valueOf(a.id));
        account.addProperty("realName", a.name);
        account.addProperty("idcard", a.idcard);
        account.addProperty("phone", a.phone);
        JsonObject data = new JsonObject();
        data.add("member", member);
        data.add("account", account);
        if (car != null) {
            JsonObject c = pick(car, LICENCE_KEYS, "vehicleNumber");
            for (String k : TRANSPORT_KEYS) {
                c.add(k, car.get(k));
            }
            c.addProperty("auditStatus", auditStatus(car));
            c.addProperty("auditOpinion", opinions(car));
            c.addProperty("carStatus", auditStatus(car));
            JsonObject owner = new JsonObject();
            owner.addProperty("realName", empty(car, "owner") ? a.name : Store.str(car, "owner"));
            owner.addProperty("idcard", empty(car, "ownerIdcard") ? a.idcard : Store.str(car, "ownerIdcard"));
            owner.addProperty("phone", a.phone);
            owner.addProperty("certificateType", Store.str(car, "certificateType") != null ? Store.str(car, "certificateType") : "OWNERSHIP");
            owner.addProperty("certificateDoc1", Store.str(car, "certificateDoc1"));
            owner.addProperty("certificateDoc2", Store.str(car, "certificateDoc2"));
            data.add("car", c);
            data.add("carOwner", owner);
        }
        return data;
    }

    private static JsonObject pick(JsonObject car, String[] keys, String... more) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(car, "id"));
        for (String k : more) {
            o.add(k, car.get(k));
        }
        for (String k : keys) {
            o.add(k, car.get(k));
        }
        o.addProperty("dataFrom", "DRIAPP");
        return o;
    }

    // ------------------------------------------------------------------ recognition

    /** vehicleLicenseOCRV2: {faceData|backData: uploaded path} -> OCRVehicleLicenseBean (flat). */
    private static Reply vehicleLicenseOcr(Request r) throws IOException {
        boolean face = r.has("faceData");
        Store.StoredFile f = r.store().file(face ? r.param("faceData") : r.param("backData"));
        if (f == null) {
            return Reply.error("图片不存在，请重新上传");
        }
        List<String> lines = OcrEngine.lines(OcrEngine.recognise(f.data));
        JsonObject o = new JsonObject();
        if (face) {
            String plate = OcrEngine.first(PLATE_IN_TEXT, upper(OcrEngine.value(lines, "号牌号码", VEHICLE_LABELS)));
            if (plate.isEmpty()) {
                return Reply.error("未识别到行驶证主页，请重新上传清晰的照片");
            }
            o.addProperty("vclN", plate);
            o.addProperty("vin", OcrEngine.first(VIN, upper(OcrEngine.value(lines, "车辆识别代号", VEHICLE_LABELS))));
            o.addProperty("licensedateOfissue", OcrEngine.date(OcrEngine.value(lines, "发证日期", VEHICLE_LABELS)));
            o.addProperty("issuingAuthority", OcrEngine.value(lines, "发证机关", VEHICLE_LABELS));
            o.addProperty("ownerName", OcrEngine.value(lines, "所有人", VEHICLE_LABELS));
            o.addProperty("regTime", OcrEngine.date(OcrEngine.value(lines, "注册日期", VEHICLE_LABELS)));
        } else {
            String record = OcrEngine.value(lines, "检验记录", VEHICLE_LABELS);
            String until = OcrEngine.date(record);
            if (until.isEmpty()) {
                return Reply.error("未识别到检验记录，请重新上传清晰的照片");
            }
            o.addProperty("inspectionRecord", record);
            o.addProperty("cardrivingLicencesValidUntil", until);
        }
        JsonObject reply = Reply.envelope("success", "识别成功", null);
        for (String k : o.keySet()) {
            reply.add(k, o.get(k));
        }
        return Reply.json(reply);
    }

    /** vehicleRoadLicenseOCR: {faceData: uploaded path} -> OCRTransportBean (flat). */
    private static Reply transportOcr(Request r) throws IOException {
        Store.StoredFile f = r.store().file(r.param("faceData"));
        if (f == null) {
            return Reply.error("图片不存在，请重新上传");
        }
        JsonObject fields = transportFields(OcrEngine.recognise(f.data));
        if (fields == null) {
            return Reply.error("未识别到道路运输证，请重新上传清晰的照片");
        }
        JsonObject reply = Reply.envelope("success", "识别成功", null);
        reply.addProperty("licenseNumber", Store.str(fields, "license_number"));
        reply.addProperty("businessCertificate", Store.str(fields, "business_certificate"));
        reply.addProperty("issueDate", Store.str(fields, "issue_date"));
        // the plate with its colour, as the permit prints it ("京A12345 黄色")
        reply.addProperty("vehicleNumber", (Store.str(fields, "vehicle_number") + " " + Store.str(fields, "color")).trim());
        return Reply.json(reply);
    }

    /** The cloud OCR's answer: {"result": {vehicle_number, license_number, issue_date, owner_name, ...}}. */
    private static Reply cloudTransportOcr(Request r) throws IOException {
        String image = r.param("image");
        byte[] bytes;
        try {
            bytes = image == null ? new byte[0] : Base64.getDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        JsonObject fields = bytes.length == 0 ? null : transportFields(OcrEngine.recognise(bytes));
        if (fields == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error_code", "AIS.0103");
            o.addProperty("error_msg", "The image is not supported.");
            return Reply.json(400, o);
        }
        fields.remove("business_certificate");
        fields.remove("color");
        JsonObject o = new JsonObject();
        o.add("result", fields);
        return Reply.json(o);
    }

    /** Permit fields in the cloud service's names, or null when no permit number was read. */
    private static JsonObject transportFields(String text) {
        List<String> lines = OcrEngine.lines(text);
        String number = OcrEngine.value(lines, "道路运输证号", TRANSPORT_LABELS).replaceAll("[^0-9A-Za-z]", "");
        if (number.isEmpty()) {
            return null;
        }
        String vehicle = upper(OcrEngine.value(lines, "车辆号牌", TRANSPORT_LABELS));
        JsonObject o = new JsonObject();
        o.addProperty("vehicle_number", OcrEngine.first(PLATE_IN_TEXT, vehicle));
        o.addProperty("color", OcrEngine.first(COLOR, vehicle));
        o.addProperty("license_number", number);
        o.addProperty("business_certificate", OcrEngine.value(lines, "经营许可证号", TRANSPORT_LABELS));
        o.addProperty("issue_date", OcrEngine.date(OcrEngine.value(lines, "发证日期", TRANSPORT_LABELS)));
        o.addProperty("owner_name", OcrEngine.value(lines, "业户名称", TRANSPORT_LABELS));
        o.addProperty("maximum_capacity", OcrEngine.value(lines, "核定载质量", TRANSPORT_LABELS));
        o.addProperty("business_scope", OcrEngine.value(lines, "经营范围", TRANSPORT_LABELS));
        return o;
    }

    // ------------------------------------------------------------------ helpers

    /** Copies the sent keys (an empty photo path clears that photo; other empty values are kept out). */
    private static void copy(Request r, JsonObject car, String[] keys) {
        for (String k : keys) {
            String v = r.param(k);
            if (v == null) {
                continue;
            }
            if (!v.isEmpty() || k.contains("Photo") || k.contains("Doc")) {
                car.addProperty(k, v);
            }
        }
    }

    /** Refuses photo paths that are neither uploaded here nor already the car's. */
    private static Reply unknownPhoto(Request r, JsonObject car) {
        for (String[] keys : new String[][]{LICENCE_KEYS, TRANSPORT_KEYS, OWNER_KEYS}) {
            for (String k : keys) {
                String v = r.param(k);
                if ((k.contains("Photo") || k.contains("Doc")) && v != null && !v.isEmpty()
                        && r.store().file(v) == null && (car == null || !v.equals(Store.str(car, k)))) {
                    return Reply.error("图片不存在，请重新上传（" + k + "）");
                }
            }
        }
        return null;
    }

    /** The next free number of key over every account's cars, at least start. */
    private static long nextId(Store st, String key, long start) {
        long max = start - 1;
        for (Account a : st.accounts()) {
            for (JsonElement e : cars(a)) {
                try {
                    max = Math.max(max, Long.parseLong(Store.str(e.getAsJsonObject(), key)));
                } catch (NumberFormatException | NullPointerException ignored) {
                    // not a number
                }
            }
        }
        return max + 1;
    }

    /** A date (yyyy-MM-dd, yyyy-MM, 长期 ...) as a day; a month reads as its last day when endOfMonth. */
    static LocalDate day(String s, boolean endOfMonth) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        if (s.contains("长期")) {
            return LocalDate.of(2099, 12, 31);
        }
        String d = OcrEngine.date(s);
        try {
            if (d.length() == 7) {
                LocalDate first = LocalDate.parse(d + "-01");
                return endOfMonth ? first.plusMonths(1).minusDays(1) : first;
            }
            return d.isEmpty() ? null : LocalDate.parse(d);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static LocalDate today(Store st) {
        return java.time.Instant.ofEpochMilli(st.now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static boolean empty(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v == null || v.isEmpty();
    }

    private static String upper(String s) {
        return s == null ? null : s.trim().toUpperCase();
    }
}
