/* Stand-in platform server (see PlatformServer): scan-to-grab and the loading/unloading sign-in paths. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Paths of SignedActivity, SeleceReasonActivity and WriteInfoActivity: a goods source as the
 * grab screen shows it (selectGoodsSource) with its clients and entrusting parties, a waybill as
 * the sign-in screens show it (selectDischargezh / selectDischargexh), the grab that creates a
 * loaded waybill, the loading sign-in (or cancel), the unloading sign-in (or weigh-note edit), the
 * e-contract pair (createUrl, updateDiverRegisterSign), and NoContractActivity's waybills with an
 * unsigned contract (contractStatusCode "WQD"; while the driver has one that is not cancelled or
 * rejected, selectGoodsSource answers "fail") and their signing with the e-seal ("YQD").
 *
 * <p>Waybills are the JsonObjects of {@link Store#orders} under the field names of the app's
 * SelectDischargeBean / OrderDetailBean; a sign-in moves "orderExecuteStatus" along
 * {@link OrderStatus}: PLANNED or ACCEPTED -> LOADED (or CANCELLED) -> UNLOADED. Times are kept as
 * epoch-ms strings, as the app parses them. Goods sources are those of the data file; a source
 * may carry its drivers' choices ("manager" agents, "clients", "entrusts"), a salesman
 * ("salesmanPhone", named in the "warn" replies) and a loading fence ("fencingIdentifiedDistance"
 * in km around "fromCoordinates" "lng,lat"). A driver's cars are the "cars" of the account's
 * profile (VehicleRoutes' model: id, vehicleNumber, enduserIdRel, document statuses). A grabbed
 * waybill also gets createTime ("yyyy-MM-dd HH:mm:ss"), goodsSourceCode and the area codes
 * fromCode/endCode that WaybillRoutes reads; each sign-in puts a step in front of its "process".
 */
final class SigningRoutes {

    /** A second grab of the same source, or an unloading this soon after loading, asks "warn" first. */
    static final long WARN_WINDOW_MS = 10 * 60 * 1000L;
    /** Weights must stay under this (the app's own limit, "装货重量需小于75"). */
    static final double MAX_WEIGHT = 75;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Goods-source fields a grabbed waybill takes over under the same name. */
    private static final String[] FROM_SOURCE = {"fromName", "fromDetailName", "fromCoordinates", "cityFromCode",
            "endName", "endDetailName", "endCoordinates", "cityEndCode", "goodsName", "companyName", "carrierId",
            "carrierName", "carriagePriceUnit", "currentCarriageUnitPrice", "goodsUnitPrice", "estimateGoodsWeight",
            "lineType", "insuranceMethod", "insuredGoodsType", "rate", "piccFreightInsurance", "capitalTransferType",
            "payMethod", "thirdPartySource", "salesmanPhone"};
    /** Request fields a sign-in or grab stores on the waybill as sent. */
    private static final String[] SIGN_FIELDS = {"deliverWeightNotesPhoto", "deliverWeightNotesWeight",
            "deliverWeightNotesTime", "deliverWeightNotesGrossWeight", "primaryWeight", "grossWeight",
            "loadingCarPhoto", "loadingCarPhotoInfo", "unloadCarPhoto", "unloadCarPhotoInfo",
            "receiveWeightNotesPhoto", "receiveWeightNotesWeight", "receiveWeightNotesTime",
            "carHeadPhoto", "carTailPhoto", "carAnglePhoto", "operateGeographyPosition", "errorMemo", "carStatus",
            "insuredAmount", "autoselect", "captainId", "companyEntrust", "companyClient", "endAgentId",
            "abnormalDescription"};

    private SigningRoutes() {
    }

    static void register(PlatformServer s) {
        // selectGoodsSource: JSON code (scanned), appJd, appWd -> SelectGoodSourceBean
        s.api("lgt-app-resource/appGoodsSource/selectGoodsSource", USER, r -> goodsSource(r, s.baseUrl()));
        // chooseCustomerName / chooseEntrust: JSON lineGoodsRelId -> ChooseClientBean / ChooseTrustBean
        s.api("lgt-app-resource/tLineCompanyClientRel/selectCompanySourceClient", USER, r -> parties(r, "clients"));
        s.api("lgt-app-resource/tLineCompanyEntrustRel/selectCompanySourceEntrustRel", USER, r -> parties(r, "entrusts"));
        // selectDischargezh / selectDischargexh: form orderCode -> SelectDischargeBean
        s.api("lgt-app-order/wxLoadingSignIn/selectByOpenId", USER, r -> waybill(r, s.baseUrl()));
        s.api("lgt-app-order/wxLoadingSignIn/selectDischarge", USER, r -> waybill(r, s.baseUrl()));
        // grabOrder / grabOrderThird: JSON -> {"code":"success","data":{"code":<waybill>}} (GrabOrderBean),
        // or "error" (data DRIVER/CAR), "warn" (data: salesman), "DZWL" (data: the fence, DzwlBean)
        s.api("lgt-app-order/wx/order/grabOrder", USER, SigningRoutes::grab);
        s.api("lgt-app-order/thirdParty/order/grabOrder", USER, SigningRoutes::grab);
        // loadingSingIn / loadingSingInThird: JSON ifSignIn "0" signs in, "1" cancels -> ZhSignBean / BaseBean
        s.api("lgt-app-order/wxLoadingSignIn/loadingSingIn", USER, SigningRoutes::loading);
        s.api("lgt-app-order/thirdParty/order/loadingSingIn", USER, SigningRoutes::loading);
        // dischargeSingIn / dischargeSingInThird: JSON typeSign "0" signs in, "1" edits the weigh notes -> WarnBean / BaseBean
        s.api("lgt-app-order/wxLoadingSignIn/dischargeSingIn", USER, SigningRoutes::discharge);
        s.api("lgt-app-order/thirdParty/order/dischargeSingIn", USER, SigningRoutes::discharge);
        // createUrl: JSON userId -> CreatUrlBean {code "200", url} ({code "2"} without a user)
        s.api("lgt-app-member/tFifthGenerationSignOpenAccount/createUrl", USER, SigningRoutes::contractUrl);
        // updateDiverRegisterSign: JSON id, phone, idcard, realName, idcardPhoto1/2 -> BaseBean
        s.api("lgt-app-member/tFifthGenerationSignOpenAccount/updateDiverRegisterSign", USER, SigningRoutes::reRegister);
        // getYdListNew: {} -> NoContractListBean (the unsigned waybills and the driver's e-seal state)
        s.api("lgt-app-order/tOrderInfo/getYdListNew", USER, r -> unsignedList(r, s.baseUrl()));
        // repairContractNew: JSON endDriverId, orderCodes -> BaseBean; signs them with the driver's e-seal
        s.api("lgt-app-order/tRepairHt/repairContractNew", USER, SigningRoutes::signContracts);
    }

    // ------------------------------------------------------------------ goods source

    private static Reply goodsSource(Request r, String base) {
        Store st = r.store();
        JsonObject g = st.goodsSource(r.param("code"));
        if (g == null) {
            return Reply.error("货源不存在");
        }
        if (!Store.bool(g, "open", true)) {
            return Reply.error("货源已关闭");
        }
        if (!unsigned(r).isEmpty()) {
            return Reply.code("fail", "您有运单尚未签署合同，请先签署", null);
        }
        Account a = r.user();
        JsonObject d = g.deepCopy();
        d.remove("clients");
        d.remove("entrusts");
        d.addProperty("goodsSourceInfoId", (long) num(Store.str(g, "id")));
        d.addProperty("lineGoodsRelId", Store.str(g, "id"));
        d.addProperty("ifRelClient", list(g, "clients").size() > 0);
        d.addProperty("ifRelEntrust", list(g, "entrusts").size() > 0);
        JsonObject project = st.project(Store.str(g, "projectCode"));
        if (!d.has("projectId") && project != null) {
            d.addProperty("projectId", (long) num(Store.str(project, "id")));
        }
        if (!d.has("companyName") && project != null && project.has("companyName")) {
            d.add("companyName", project.get("companyName"));
        }
        d.addProperty("random", Long.toString(st.now(), 36));
        Integer driverId = a.roles.get(Account.DRIVER);
        d.addProperty("enduserId", driverId == null ? 0 : driverId);
        d.addProperty("endDriverId", driverId == null ? 0 : driverId);
        d.addProperty("realName", a.name);
        d.addProperty("phone", a.phone);
        d.addProperty("idcard", a.idcard);
        d.addProperty("idcardStatus", a.auditStatus);
        d.addProperty("driverStatus", a.auditStatus);
        d.add("cars", cars(a));
        seal(d, a, base);
        return Reply.success(d);
    }

    private static Reply parties(Request r, String key) {
        JsonObject g = r.store().goodsSource(r.param("lineGoodsRelId"));
        return Reply.success(g == null ? new JsonArray() : list(g, key));
    }

    // ------------------------------------------------------------------ waybill view

    private static Reply waybill(Request r, String base) {
        JsonObject o = find(r, r.paramAny("orderCode", "code"));
        if (o == null) {
            return Reply.code("failure", "运单不存在", null);
        }
        JsonObject d = o.deepCopy();
        Account a = r.user();
        fillIfAbsent(d, "realName", a.name);
        fillIfAbsent(d, "realPhone", a.phone);
        fillIfAbsent(d, "idcard", a.idcard);
        fillIfAbsent(d, "driverStatus", a.auditStatus);
        seal(d, a, base);
        JsonObject g = r.store().goodsSource(o.has("goodsSourceCode") ? Store.str(o, "goodsSourceCode") : Store.str(o, "lineGoodsRelId"));
        if (g != null && g.has("signContract")) {
            d.add("signContract", g.get("signContract"));
        }
        return Reply.success(d);
    }

    // ------------------------------------------------------------------ grab (scan) = new waybill, loaded

    private static Reply grab(Request r) {
        Store st = r.store();
        Account a = r.user();
        JsonObject g = st.goodsSource(r.param("goodsSourceInfoId"));
        if (g == null) {
            return Reply.error("货源不存在");
        }
        if (!Store.bool(g, "open", true)) {
            return Reply.error("货源已关闭");
        }
        if (!Account.PASSNODE.equals(a.auditStatus)) {
            return Reply.error("司机认证尚未通过", "DRIVER");
        }
        JsonObject rel = object(r, "carDriverRelVO");
        JsonObject car = car(a, Store.str(rel, "endcarId"));
        if (car == null) {
            return Reply.error("请选择车辆");
        }
        if (!Account.PASSNODE.equals(Store.str(car, "carStatus"))) {
            return Reply.error("车辆资料尚未审核通过", "CAR");
        }
        JsonObject fence = fenceRefusal(g, r.param("operateGeographyPosition"), "true".equals(r.param("ifAppDzwl")));
        if (fence != null) {
            return Reply.code("DZWL", "请到达装货地后再进行装货签到", fence);
        }
        long now = st.now();
        if (!"false".equals(r.param("ifWarn"))) {
            for (JsonObject o : st.orders) {
                if (mine(o, a) && Store.str(g, "code").equals(Store.str(o, "goodSourceCode"))
                        && now - millis(Store.str(o, "createTime")) < WARN_WINDOW_MS) {
                    return Reply.code("warn", "扫码接单操作频繁", salesman(g));
                }
            }
        }
        JsonObject box = object(r, "orderInfoWeight");
        String problem = loadProblem(r, box, null);
        if (problem != null) {
            return Reply.error(problem);
        }
        JsonObject o = new JsonObject();
        long id = nextId(st);
        String business = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(now)) + String.format("%04d", id % 10000);
        o.addProperty("id", id);
        o.addProperty("code", "YD" + business);
        o.addProperty("orderBusinessCode", business);
        o.addProperty("goodSourceCode", Store.str(g, "code"));
        o.addProperty("goodsSourceCode", Store.str(g, "code"));
        for (String k : FROM_SOURCE) {
            if (g.has(k)) {
                o.add(k, g.get(k).deepCopy());
            }
        }
        o.addProperty("driverPhone", a.phone);
        o.addProperty("realName", a.name);
        o.addProperty("realPhone", a.phone);
        o.addProperty("idcard", a.idcard);
        Integer driverId = a.roles.get(Account.DRIVER);
        if (driverId != null) {
            o.addProperty("driverEndUserId", driverId);
            o.addProperty("endDriverId", driverId);
        }
        o.addProperty("vehicleId", (long) num(Store.str(car, "endcarId")));
        o.addProperty("vehicleNumber", Store.str(car, "vehicleNumber"));
        for (String k : new String[]{"captainId", "captainName", "captainPhone", "endAgentName", "endAgentPhone"}) {
            fillIfAbsent(o, k, Store.str(rel, k));
        }
        fillIfAbsent(o, "captainIdcard", Store.str(rel, "captainIdCard"));
        o.addProperty("orderCreateType", "GRAB");
        o.addProperty("createTime", new SimpleDateFormat(TIME_FORMAT, Locale.ROOT).format(new Date(now)));
        fillIfAbsent(o, "fromCode", area(Store.str(g, "cityFromCode")));
        fillIfAbsent(o, "endCode", area(Store.str(g, "cityEndCode")));
        store(r, o, box);
        if (!o.has("deliverWeightNotesWeight") && r.has("primaryWeight")) {
            o.addProperty("deliverWeightNotesWeight", r.param("primaryWeight"));
        }
        JsonArray goods = array(r, "goodsPhoto");
        if (goods != null) {
            o.add("goodsPhoto", goods);
        }
        o.addProperty("orderExecuteStatus", OrderStatus.LOADED);
        o.addProperty("deliverWeightNotesUploadTime", String.valueOf(now));
        step(o, "已装货", now);
        st.orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("code", Store.str(o, "code"));
        return Reply.success("抢单成功", data);
    }

    /** The fence to show (DzwlBean.Data) when the source has one and the position is not inside it, else null. */
    private static JsonObject fenceRefusal(JsonObject g, String position, boolean appInside) {
        double km = num(Store.str(g, "fencingIdentifiedDistance"));
        double[] center = lngLat(Store.str(g, "fromCoordinates"));
        if (km <= 0 || center == null || appInside) {
            return null;
        }
        double radius = km <= 50 ? km * 1000 : 50000;
        double[] p = lngLat(position);
        if (p != null && meters(p, center) <= radius) {
            return null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("jd", center[0]);
        f.addProperty("wd", center[1]);
        f.addProperty("fencingIdentifiedDistance", km);
        return f;
    }

    // ------------------------------------------------------------------ loading sign-in

    private static Reply loading(Request r) {
        JsonObject o = find(r, r.paramAny("id", "orderCode"));
        if (o == null) {
            return Reply.error("运单不存在");
        }
        String state = Store.str(o, "orderExecuteStatus");
        boolean loadable = OrderStatus.PLANNED.equals(state) || OrderStatus.ACCEPTED.equals(state);
        if ("1".equals(r.param("ifSignIn"))) {
            if (!loadable) {
                return Reply.error("运单当前状态不能取消");
            }
            o.addProperty("orderExecuteStatus", OrderStatus.CANCELLED);
            step(o, "已取消", r.store().now());
            return Reply.success("运单取消成功", null);
        }
        if (!loadable) {
            return Reply.error("运单当前状态不能装货签到");
        }
        JsonObject box = object(r, "orderInfoWeight");
        String problem = loadProblem(r, box, o);
        if (problem != null) {
            return Reply.error(problem);
        }
        store(r, o, box);
        o.addProperty("orderExecuteStatus", OrderStatus.LOADED);
        o.addProperty("deliverWeightNotesUploadTime", String.valueOf(r.store().now()));
        step(o, "已装货", r.store().now());
        return Reply.success("装货签到成功", null);
    }

    /** Why the loading weigh note or photos cannot be taken, or null. */
    private static String loadProblem(Request r, JsonObject box, JsonObject order) {
        String weight = box != null ? Store.str(box, "deliverWeightNotesWeight1") : r.paramAny("deliverWeightNotesWeight", "primaryWeight");
        String problem = weightProblem(weight, "装货");
        if (problem == null && box != null && "2".equals(Store.str(box, "boxNum"))) {
            problem = weightProblem(Store.str(box, "deliverWeightNotesWeight2"), "第二箱装货");
        }
        return problem != null ? problem : photoProblem(r, box, order);
    }

    // ------------------------------------------------------------------ unloading sign-in / weigh-note edit

    private static Reply discharge(Request r) {
        JsonObject o = find(r, r.paramAny("id", "orderCode"));
        if (o == null) {
            return Reply.error("运单不存在");
        }
        String state = Store.str(o, "orderExecuteStatus");
        JsonObject box = object(r, "orderInfoWeight");
        String problem = photoProblem(r, box, o);
        if ("1".equals(r.param("typeSign"))) {
            if (!OrderStatus.LOADED.equals(state) && !OrderStatus.UNLOADED.equals(state)) {
                return Reply.error("运单当前状态不能修改磅单信息");
            }
            if (problem == null) {
                problem = weightProblem(box != null ? Store.str(box, "deliverWeightNotesWeight1") : r.param("deliverWeightNotesWeight"), "装货");
            }
            if (problem != null) {
                return Reply.error(problem);
            }
            store(r, o, box);
            return Reply.success("修改信息成功", null);
        }
        if (!OrderStatus.LOADED.equals(state)) {
            return Reply.error("运单当前状态不能卸货签到");
        }
        if (problem == null) {
            problem = weightProblem(box != null ? Store.str(box, "receiveWeightNotesWeight1") : r.param("receiveWeightNotesWeight"), "卸货");
        }
        if (problem != null) {
            return Reply.error(problem);
        }
        long now = r.store().now();
        if (!"false".equals(r.param("ifWarn")) && now - num(Store.str(o, "deliverWeightNotesUploadTime")) < WARN_WINDOW_MS) {
            return Reply.code("warn", "装、卸货操作频繁", salesman(o));
        }
        store(r, o, box);
        o.addProperty("orderExecuteStatus", OrderStatus.UNLOADED);
        o.addProperty("receiveWeightNotesUploadTime", String.valueOf(now));
        step(o, "已卸货", now);
        return Reply.success("卸货签到成功", null);
    }

    // ------------------------------------------------------------------ e-contract

    private static Reply contractUrl(Request r) {
        JsonObject o = new JsonObject();
        String user = r.param("userId");
        if (empty(user) || "null".equals(user)) {
            o.addProperty("code", "2");
            o.addProperty("message", "未注册电子合同账号");
        } else {
            o.addProperty("code", "200");
            o.addProperty("url", "http://" + r.header("Host") + "/esign/contract?userId=" + user);
        }
        return Reply.json(o);
    }

    private static Reply reRegister(Request r) {
        Account a = r.user();
        String idcard = r.param("idcard");
        if (empty(r.param("realName"))) {
            return Reply.error("请填写姓名");
        }
        if (idcard == null || !MainRoutes.IDCARD.matcher(idcard).matches()) {
            return Reply.error("身份证号格式不正确");
        }
        for (String k : new String[]{"idcardPhoto1", "idcardPhoto2"}) {
            String v = r.param(k);
            if (empty(v) || r.store().file(v) == null && !v.equals(a.doc(k))) {
                return Reply.error("请上传身份证正反面照片");
            }
            a.documents.addProperty(k, v);
        }
        a.name = r.param("realName");
        a.idcard = idcard.toUpperCase(Locale.ROOT);
        return Reply.success("身份信息已更新", null);
    }

    // ------------------------------------------------------------------ unsigned contracts

    private static Reply unsignedList(Request r, String base) {
        Account a = r.user();
        JsonArray rows = new JsonArray();
        for (JsonObject o : unsigned(r)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderCode", Store.str(o, "code"));
            row.addProperty("orderBusinesscode", Store.str(o, "orderBusinessCode"));
            row.addProperty("vehicleNumber", Store.str(o, "vehicleNumber"));
            row.addProperty("goodsSource", Store.str(o, "fromName") + "-" + Store.str(o, "endName") + " " + Store.str(o, "goodsName"));
            row.addProperty("realName", a.name);
            row.addProperty("realPhone", a.phone);
            row.addProperty("deliverOrderTime", o.has("deliverOrderTime") ? Store.str(o, "deliverOrderTime") : Store.str(o, "createTime"));
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        Integer driverId = a.roles.get(Account.DRIVER);
        d.addProperty("endDriverId", driverId == null ? 0 : driverId);
        seal(d, a, base);
        d.add("resultList", rows);
        return Reply.success(d);
    }

    /** The driver's e-seal state as the signing screens read it; the seal's picture by its full address. */
    private static void seal(JsonObject d, Account a, String base) {
        String seal = SealRoutes.status(a);
        d.addProperty("endDriverSignStatus", seal);
        d.addProperty("endDriverSignStatusStr", "0".equals(seal) ? "已添加印章" : "未添加印章");
        if (a.profileValue("sealImage") != null) {
            d.addProperty("endDriverSealImage", base + "/" + a.profileValue("sealImage"));
        }
    }

    private static Reply signContracts(Request r) {
        if (!"0".equals(SealRoutes.status(r.user()))) {
            return Reply.error("请先添加个人电子印章");
        }
        JsonArray codes = array(r, "orderCodes");
        int signed = 0;
        for (JsonObject o : unsigned(r)) {
            if (codes != null && codes.contains(o.get("code"))) {
                o.addProperty("contractStatusCode", "YQD");
                o.addProperty("contractStatus", "已签合同");
                signed++;
            }
        }
        return signed == 0 ? Reply.error("没有待签署合同的运单") : Reply.success("合同申请成功", null);
    }

    /** The signed-in driver's waybills whose contract is unsigned; cancelled and rejected ones need none. */
    private static List<JsonObject> unsigned(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store().orders) {
            String state = Store.str(o, "orderExecuteStatus");
            if ("WQD".equals(Store.str(o, "contractStatusCode")) && mine(o, r.user())
                    && !OrderStatus.CANCELLED.equals(state) && !OrderStatus.REJECTED.equals(state)) {
                out.add(o);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    /** The signed-in driver's waybill with this id, code or business code, or null. */
    private static JsonObject find(Request r, String key) {
        if (empty(key)) {
            return null;
        }
        for (JsonObject o : r.store().orders) {
            if ((key.equals(Store.str(o, "id")) || key.equals(Store.str(o, "code"))
                    || key.equals(Store.str(o, "orderBusinessCode"))) && mine(o, r.user())) {
                return o;
            }
        }
        return null;
    }

    static boolean mine(JsonObject o, Account a) {
        Integer driverId = a.roles.get(Account.DRIVER);
        String id = driverId == null ? null : String.valueOf(driverId);
        return a.phone.equals(Store.str(o, "driverPhone")) || a.phone.equals(Store.str(o, "realPhone"))
                || id != null && (id.equals(Store.str(o, "driverEndUserId")) || id.equals(Store.str(o, "endDriverId")));
    }

    /** Copies the sign-in fields that came, times as epoch ms; the box weigh notes into orderInfoWeight. */
    private static void store(Request r, JsonObject o, JsonObject box) {
        for (String k : SIGN_FIELDS) {
            String v = r.param(k);
            if (v != null) {
                o.addProperty(k, k.endsWith("Time") ? stamp(v) : v);
            }
        }
        if (box != null) {
            JsonElement old = o.get("orderInfoWeight");
            JsonObject w = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, JsonElement> e : box.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    String v = e.getValue().getAsString();
                    w.addProperty(e.getKey(), e.getKey().contains("Time") ? stamp(v) : v);
                }
            }
            w.addProperty("orderId", Store.str(o, "id"));
            o.add("orderInfoWeight", w);
        }
    }

    /** Puts a step in front of the waybill's progress (ProcessBean.Process, newest first). */
    private static void step(JsonObject o, String state, long now) {
        JsonElement old = o.get("process");
        JsonArray process = new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("stateValue", state);
        step.addProperty("operateTime", new SimpleDateFormat(TIME_FORMAT, Locale.ROOT).format(new Date(now)));
        step.addProperty("createUser", Store.str(o, "realName"));
        step.addProperty("vehiclePlateNo", Store.str(o, "vehicleNumber"));
        process.add(step);
        if (old != null && old.isJsonArray()) {
            process.addAll(old.getAsJsonArray());
        }
        o.add("process", process);
    }

    /** The 6-digit area code before the first "#" of a cityFromCode/cityEndCode, or null. */
    private static String area(String city) {
        int hash = city == null ? -1 : city.indexOf('#');
        return hash >= 6 ? city.substring(hash - 6, hash) : null;
    }

    private static long millis(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat(TIME_FORMAT, Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String weightProblem(String weight, String what) {
        double w = num(weight);
        if (w <= 0) {
            return "请填写" + what + "重量";
        }
        return w >= MAX_WEIGHT ? what + "重量需小于75" : null;
    }

    /** Photos must be uploads this server holds (or their display address), or those the waybill has. */
    private static String photoProblem(Request r, JsonObject box, JsonObject order) {
        StringBuilder all = new StringBuilder();
        for (Map.Entry<String, String> e : r.params().entrySet()) {
            if (e.getKey().endsWith("Photo") && !e.getValue().startsWith("[")) {
                all.append(e.getValue()).append('\n');
            }
        }
        if (box != null) {
            for (Map.Entry<String, JsonElement> e : box.entrySet()) {
                if (e.getKey().contains("Photo") && !e.getValue().isJsonNull()) {
                    all.append(e.getValue().getAsString()).append('\n');
                }
            }
        }
        JsonArray goods = array(r, "goodsPhoto");
        if (goods != null) {
            for (JsonElement e : goods) {
                all.append(e.getAsString()).append('\n');
            }
        }
        for (String p : all.toString().split("\n")) {
            String path = p.contains("://") ? p.substring(p.indexOf('/', p.indexOf("://") + 3) + 1) : p;
            if (!path.isEmpty() && !"null".equals(path) && r.store().file(path) == null
                    && (order == null || !order.toString().contains(path))) {
                return "图片不存在，请重新上传";
            }
        }
        return null;
    }

    /** The driver's cars (profile "cars": id, vehicleNumber, enduserIdRel, document statuses) as SelectGoodSourceBean.Cars. */
    private static JsonArray cars(Account a) {
        JsonElement c = a.profile.get("cars");
        JsonArray out = new JsonArray();
        if (c != null && c.isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray()) {
                JsonObject car = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("endcarId", (long) num(Store.str(car, "id")));
                v.addProperty("vehicleNumber", Store.str(car, "vehicleNumber"));
                v.addProperty("enduserCarRelId", (long) num(Store.str(car, "enduserIdRel")));
                v.addProperty("carStatus", carAudit(car));
                if (car.has("carInsuranceStatus")) {
                    v.add("carInsuranceStatus", car.get("carInsuranceStatus"));
                }
                out.add(v);
            }
        }
        return out;
    }

    /** A car passes when both its driving licence and its road transport permit passed. */
    private static String carAudit(JsonObject car) {
        String licence = Store.str(car, "drivingLicencesStatus");
        String transport = Store.str(car, "roadTransportOperationStatus");
        if (Account.NOTPASSNODE.equals(licence) || Account.NOTPASSNODE.equals(transport) || licence == null && transport == null) {
            return Account.NOTPASSNODE;
        }
        return Account.PASSNODE.equals(licence) && Account.PASSNODE.equals(transport) ? Account.PASSNODE : Account.MIDNODE;
    }

    private static JsonObject car(Account a, String endcarId) {
        for (JsonElement e : cars(a)) {
            if (endcarId != null && num(endcarId) == num(Store.str(e.getAsJsonObject(), "endcarId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A member of the JSON body that the app sends as a nested object (or as its JSON text). */
    private static JsonObject object(Request r, String key) {
        JsonElement e = r.jsonObject().get(key);
        if (e == null && r.has(key)) {
            try {
                e = JsonParser.parseString(r.param(key));
            } catch (RuntimeException ignored) {
                return null;
            }
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray array(Request r, String key) {
        JsonElement e = r.jsonObject().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static String salesman(JsonObject o) {
        String s = Store.str(o, "salesmanPhone");
        return s == null ? "" : s;
    }

    private static long nextId(Store st) {
        long max = 7000;
        for (JsonObject o : st.orders) {
            max = Math.max(max, (long) num(Store.str(o, "id")));
        }
        return max + 1;
    }

    /** "yyyy-MM-dd HH:mm:ss" (the app's formatDateLong) as epoch ms; other text as it came. */
    private static String stamp(String v) {
        try {
            long t = new SimpleDateFormat(TIME_FORMAT, Locale.ROOT).parse(v).getTime();
            return t > 0 ? String.valueOf(t) : "";
        } catch (ParseException e) {
            return v;
        }
    }

    private static double[] lngLat(String s) {
        if (s == null || !s.contains(",")) {
            return null;
        }
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres between two "lng,lat" points. */
    private static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1]))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void fillIfAbsent(JsonObject o, String key, String value) {
        if (!o.has(key) && value != null && !value.isEmpty() && !"null".equals(value)) {
            o.addProperty(key, value);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
