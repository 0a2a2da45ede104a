/* Stand-in platform server (see PlatformServer): waybill list, detail, payment, rules, progress, evaluation, contract, hall cancel and the pickers' searches. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Waybill paths. A waybill is a JsonObject in {@link Store#orders}; its fields carry the names of
 * the app's beans (OrderBean.Data.Waybill for list rows, OrderDetailBean.Data for the detail, the
 * same object serves both), so other handlers may read and write them. Fields this class uses:
 * <ul>
 * <li>code (key), id (int), orderBusinessCode, createTime "yyyy-MM-dd HH:mm:ss";</li>
 * <li>orderExecuteStatus: {@link OrderStatus} codes, or a payment-phase code the data file gives
 * (e.g. "O060", "M040", with its own pageShowCode); pageShowCode and orderExecuteName are set from
 * the S-codes on every reply (pageShowCode not when stored as null); orderPayStatus (payState filter);</li>
 * <li>driverPhone (the driver's account; realName, phone, idcard follow from it when absent),
 * captainPhone (a fleet captain who sees and may evaluate the waybill);</li>
 * <li>vehicleNumber, goodsName, fromName, endName, lineId, lineName, lineGoodsRelId (line filter),
 * companyName, projectName, goodsSourceCode, estimateGoodsWeight, carriageUnitPrice, fromCode,
 * endCode (the waybill under way is reported for location upload);</li>
 * <li>button (list: "OrderPay", "CollOrder", "ImmediatelySend"), capitalTransferPattern,
 * shareMethod, serviceFeeRate (agent fee = confirmed freight x rate), userConfirmCarriagePayment;</li>
 * <li>ruleId (live rule in the data file's carriageRules), ruleSnapshot (the rule as agreed);</li>
 * <li>fromCoordinates, endCoordinates ("lon,lat"), trajectories (ProcessBean.Trajectories),
 * process (ProcessBean.Process, newest first; signing may prepend);</li>
 * <li>packCode, packStatus ("1" packed), orderRemark;</li>
 * <li>evaluation {star, scoreProject[codes], ifAnonymous, by}: isScore is "0" for a finished waybill
 * not yet evaluated seen by someone other than its driver, "1" once evaluated;</li>
 * <li>contractStatusCode ("WQD" unsigned, "SCHT" uploaded, "YQD" signed with the e-seal, see
 * SigningRoutes), contractStatus, contractlist (uploaded paths);</li>
 * <li>hallOrder (true: grabbed in the resource hall, see HallRoutes), stateRemark (cancel reason).</li>
 * </ul>
 * Data file sections read here: carriageRules [{id, ruleName, ...OrderRuleDetailBean.Data}],
 * dictionaries {CODE: [{itemCode, name}]}, agents [{endAgentId, endAgentName, endAgentPhone,
 * endAgentIdCard, companyId}]; cars are the accounts' profile.cars (see HallRoutes).
 */
final class WaybillRoutes {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String CANCEL_SMS = "cancelHallOrder";
    static final Map<String, String> STATE_NAMES = new LinkedHashMap<>();

    static {
        STATE_NAMES.put(OrderStatus.GRABBED, "已抢单");
        STATE_NAMES.put(OrderStatus.PLANNED, "已建单");
        STATE_NAMES.put(OrderStatus.ACCEPTED, "已接单");
        STATE_NAMES.put(OrderStatus.LOADED, "已装货");
        STATE_NAMES.put(OrderStatus.DONE, "运单完成");
        STATE_NAMES.put(OrderStatus.REJECTED, "已驳回");
        STATE_NAMES.put(OrderStatus.UNLOADED, "已卸货");
        STATE_NAMES.put(OrderStatus.RECEIPTED, "已收单");
        STATE_NAMES.put(OrderStatus.FINISHED, "货运完成");
        STATE_NAMES.put(OrderStatus.CANCELLED, "已取消");
        STATE_NAMES.put(OrderStatus.PAYING, "支付处理中");
    }

    /** States whose detail shows the pay controls, with the waybill button that grants them. */
    static final Map<String, String> PAY_RIGHTS = new LinkedHashMap<>();

    static {
        for (String state : new String[]{OrderStatus.DONE, "P110", "M120", "M100", OrderStatus.FINISHED, "M080", "M130"}) {
            PAY_RIGHTS.put(state, "OrderPay");
        }
        PAY_RIGHTS.put(OrderStatus.LOADED, "CollOrder");
        PAY_RIGHTS.put(OrderStatus.UNLOADED, "CollOrder");
    }

    private WaybillRoutes() {
    }

    static void register(PlatformServer s) {
        s.api("lgt-app-order/wx/order/wxDriverOrder", USER, r -> list(r, false));
        s.api("lgt-app-order/wx/order/wxDriverResourceHallOrder", USER, r -> list(r, true));
        s.api("lgt-app-order/app/order/detailed", USER, r -> {
            JsonObject o = mine(r, r.param("code"));
            return o == null ? Reply.error("运单不存在") : Reply.success(readableTimes(view(r.store(), o, r.user())));
        });
        s.api("lgt-app-order/collectionOrder/calulateServiceFee", USER, r -> {
            JsonObject o = mine(r, r.param("code"));
            Double pay = number(r.param("userConfirmCarriagePayment"));
            if (o == null) {
                return Reply.error("运单不存在");
            }
            if (pay == null || pay < 0) {
                return Reply.code("2", "请输入正确的运费金额", null);
            }
            Double rate = number(Store.str(o, "serviceFeeRate"));
            return Reply.success(money(pay * (rate == null ? 0 : rate)));
        });
        s.api("lgt-app-order/app/order/payOrder", USER, WaybillRoutes::pay);
        s.api("lgt-app-order/app/order/sendPlanOrder", USER, r -> {
            JsonObject o = mine(r, r.param("orderCode"));
            if (o == null || !OrderStatus.PLANNED.equals(Store.str(o, "orderExecuteStatus"))) {
                return Reply.error("该运单不能发单");
            }
            o.addProperty("orderExecuteStatus", OrderStatus.ACCEPTED);
            o.addProperty("deliverOrderTime", now(r.store()));
            removeButton(o, "ImmediatelySend");
            return Reply.success("发单成功", null);
        });
        // dicCat/select: the dictionary named by code (zero-cut rules, evaluation items)
        s.api("lgt-app-system/lgt-app-system/system/dicCat/select", USER, r -> {
            JsonElement d = section(r.store(), "dictionaries");
            JsonElement items = d != null && d.isJsonObject() ? d.getAsJsonObject().get(r.param("code", "")) : null;
            return Reply.success(items == null ? new JsonArray() : items.deepCopy());
        });
        s.api("lgt-app-resource/carriageRuleDetail/ruleDetail", USER, r -> {
            JsonObject rule = rule(r.store(), r.param("id"));
            return rule == null ? Reply.error("结算规则不存在") : Reply.success(rule.deepCopy());
        });
        s.api("lgt-app-order/app/order/snapshotCarriageRule", USER, r -> {
            JsonObject o = mine(r, r.param("code"));
            JsonElement snap = o == null ? null : o.get("ruleSnapshot");
            if (snap == null && o != null) {
                snap = rule(r.store(), Store.str(o, "ruleId"));
            }
            return snap == null || !snap.isJsonObject() ? Reply.error("该运单没有结算规则") : Reply.success(snap.deepCopy());
        });
        s.api("lgt-app-order/tOrderInfo/appOrderTrajectory", USER, WaybillRoutes::progress);
        s.api("lgt-app-order/wx/order/PackOrderPage", USER, r -> {
            JsonArray list = new JsonArray();
            String pack = r.param("code");
            for (JsonObject o : r.store().orders) {
                if (pack != null && pack.equals(Store.str(o, "packCode")) && visible(o, r.user())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("code", Store.str(o, "code"));
                    row.addProperty("bcode", Store.str(o, "orderBusinessCode"));
                    row.addProperty("money", Store.str(o, "userConfirmCarriagePayment"));
                    row.addProperty("remark", Store.str(o, "orderRemark"));
                    list.add(row);
                }
            }
            return Reply.success(list);
        });
        s.api("lgt-app-order/scoreDetail/addScoreDetail", USER, WaybillRoutes::evaluate);
        s.api("lgt-app-order/score/selectUserScore", USER, WaybillRoutes::score);
        s.api("lgt-app-order/tOrderInfo/uploadContract", USER, r -> {
            JsonObject o = mine(r, r.param("code"));
            if (o == null) {
                return Reply.error("运单不存在");
            }
            JsonArray files = new JsonArray();
            JsonElement sent = r.jsonObject().get("files");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement f : sent.getAsJsonArray()) {
                    String p = f.isJsonNull() ? "" : f.getAsString().trim();
                    if (p.isEmpty()) {
                        continue;
                    }
                    if (r.store().file(p) == null) {
                        return Reply.error("合同图片不存在，请重新上传");
                    }
                    files.add(p);
                }
            }
            if (files.size() == 0) {
                return Reply.error("请上传合同再进行提交");
            }
            o.add("contractlist", files);
            o.addProperty("contractStatusCode", "SCHT");
            o.addProperty("contractStatus", "已上传合同");
            return Reply.success("上传成功", null);
        });
        s.api("lgt-app-order/wxLoadingSignIn/transportAgreement", USER, r -> {
            JsonObject o = mine(r, r.param("orderCode"));
            return o == null ? Reply.error("运单不存在") : Reply.success(agreement(r.store(), o));
        });
        s.api("lgt-app-order/app/order/cancelResourceHallOrderSms", USER, r -> {
            JsonObject o = mine(r, r.param("code"));
            String problem = cancelProblem(o, r.param("phone"));
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().sendSms(r.param("phone"), CANCEL_SMS);
            return Reply.success("验证码已发送", null);
        });
        s.api("lgt-app-order/app/order/cancelResourceHallOrder", USER, r -> {
            JsonObject o = mine(r, r.param("code"));
            String phone = r.param("phone");
            String problem = cancelProblem(o, phone);
            if (problem == null) {
                problem = r.store().smsProblem(phone, CANCEL_SMS, r.param("smsCode"));
            }
            if (problem != null) {
                return Reply.error(problem);
            }
            r.store().consumeSms(phone, CANCEL_SMS);
            o.addProperty("orderExecuteStatus", OrderStatus.CANCELLED);
            o.addProperty("stateRemark", "司机取消");
            return Reply.success("运单已取消", null);
        });
        s.api("lgt-app-member/api/tEndCarInfo/selectEndCar", USER, WaybillRoutes::searchCar);
        s.api("lgt-app-member/api/tEndUserInfo/selectEndDriverUser", USER, r -> {
            JsonArray list = new JsonArray();
            Account a = r.store().account(r.param("account_no"));
            if (a != null && a.hasRole(Account.DRIVER)) {
                JsonObject d = new JsonObject();
                d.addProperty("enduserId", a.roles.get(Account.DRIVER));
                d.addProperty("realName", a.name);
                d.addProperty("phone", a.phone);
                d.addProperty("idcard", a.idcard);
                d.addProperty("userStatus", a.auditStatus);
                d.addProperty("userUseable", Account.PASSNODE.equals(a.auditStatus));
                list.add(d);
            }
            return Reply.success(list);
        });
        s.api("lgt-app-member/api/tEndUserInfo/selectEndManagerUser", USER, r -> {
            List<JsonObject> found = new ArrayList<>();
            JsonElement agents = section(r.store(), "agents");
            String company = r.param("companyId", "-1");
            if (agents != null && agents.isJsonArray()) {
                for (JsonElement e : agents.getAsJsonArray()) {
                    JsonObject g = e.getAsJsonObject();
                    boolean inCompany = "-1".equals(company) || company.equals(Store.str(g, "companyId"));
                    if (inCompany && matches(r.param("param"), g, "endAgentName", "endAgentPhone")) {
                        found.add(g.deepCopy());
                    }
                }
            }
            return page(r, found);
        });
        s.api("lgt-app-member/api/tEndUserInfo/selectByCaptainListPage", USER, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (Account a : r.store().accounts()) {
                if (!a.hasRole(Account.CAPTAIN)) {
                    continue;
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(a.roles.get(Account.CAPTAIN)));
                c.addProperty("realName", a.name);
                c.addProperty("phone", a.phone);
                c.addProperty("idcard", a.idcard);
                c.addProperty("auditStatus", a.auditStatus);
                c.addProperty("userLogisticsRole", Account.CAPTAIN);
                if (matches(r.param("param"), c, "realName", "phone")) {
                    found.add(c);
                }
            }
            return page(r, found);
        });
    }

    // ------------------------------------------------------------------ list

    private static Reply list(Request r, boolean hallOnly) throws ParseException {
        Account me = r.user();
        JsonObject q = r.jsonObject();
        Set<String> states = strings(q.get("wayBillState"));
        Set<String> pays = strings(q.get("payState"));
        Set<String> lines = strings(q.get("lineId"));
        Long from = stamp(r.param("startTime"));
        Long to = stamp(r.param("endTime"));
        String text = r.param("inputSearch", "");
        boolean toEvaluate = "true".equals(r.param("ifdpjFlag"));
        boolean packUnpaid = "PACKUNPAID".equals(r.param("packunpaid"));
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : r.store().orders) {
            if (!visible(o, me) || (hallOnly && !Store.bool(o, "hallOrder", false))) {
                continue;
            }
            JsonObject v = view(r.store(), o, me);
            mine.add(v);
            long created = time(Store.str(o, "createTime"));
            boolean ok = (states.isEmpty() || states.contains(Store.str(o, "orderExecuteStatus")))
                    && (pays.isEmpty() || pays.contains(Store.str(o, "orderPayStatus"))
                    || pays.contains(Store.str(o, "orderExecuteStatus")))
                    && (lines.isEmpty() || lines.contains(Store.str(o, "lineGoodsRelId")))
                    && (from == null || created >= from) && (to == null || created <= to)
                    && (text.isEmpty() || matches(text, v, "orderBusinessCode", "vehicleNumber", "realName",
                    "goodsName", "fromName", "endName", "lineName"))
                    && (!toEvaluate || "0".equals(Store.str(v, "isScore")))
                    && (!packUnpaid || "1".equals(Store.str(o, "packStatus")));
            if (ok) {
                found.add(v);
            }
        }
        Comparator<JsonObject> byCreated = Comparator.comparingLong(o -> time(Store.str(o, "createTime")));
        boolean ascending = "true".equals(r.param("createSort")) && "ASC".equals(r.param("sort"));
        found.sort(ascending ? byCreated : byCreated.reversed());
        double weight = 0;
        for (JsonObject o : found) {
            Double w = number(Store.str(o, "estimateGoodsWeight"));
            weight += w == null ? 0 : w;
        }
        JsonObject data = new JsonObject();
        data.addProperty("weight", money(weight));
        data.add("waybill", pageOf(r, found));
        data.add("line", lines(mine));
        for (JsonObject o : mine) {
            if (OrderStatus.LOADED.equals(Store.str(o, "orderExecuteStatus")) && o.has("fromCode")) {
                JsonObject under = new JsonObject();
                under.addProperty("orderBusinessCode", Store.str(o, "orderBusinessCode"));
                under.addProperty("fromCode", Store.str(o, "fromCode"));
                under.addProperty("endCode", Store.str(o, "endCode"));
                data.add("order", under);
                break;
            }
        }
        JsonObject reply = Reply.envelope("success", "success", data);
        reply.addProperty("count", found.size());
        return Reply.json(reply);
    }

    /** The distinct lines of the user's waybills (OrderBean.Data.Line). */
    private static JsonArray lines(List<JsonObject> orders) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject o : orders) {
            String rel = Store.str(o, "lineGoodsRelId");
            if (rel == null || !seen.add(rel)) {
                continue;
            }
            JsonObject l = new JsonObject();
            l.addProperty("line_goods_rel_id", Integer.parseInt(rel));
            l.addProperty("lineId", Integer.parseInt(Store.str(o, "lineId")));
            l.addProperty("lineName", Store.str(o, "lineName"));
            l.addProperty("fromName", Store.str(o, "fromName"));
            l.addProperty("endName", Store.str(o, "endName"));
            out.add(l);
        }
        return out;
    }

    // ------------------------------------------------------------------ one waybill

    static boolean visible(JsonObject o, Account a) {
        return a != null && (a.phone.equals(Store.str(o, "driverPhone")) || a.phone.equals(Store.str(o, "captainPhone")));
    }

    /** The user's waybill with this code, or null. */
    static JsonObject mine(Request r, String code) {
        for (JsonObject o : r.store().orders) {
            if (code != null && code.equals(Store.str(o, "code")) && visible(o, r.user())) {
                return o;
            }
        }
        return null;
    }

    /**
     * A copy of the waybill as the app reads it, with the fields that follow from others (the
     * driver's and his car's audit states as they are now, unless the waybill carries its own).
     */
    static JsonObject view(Store st, JsonObject o, Account viewer) {
        JsonObject v = o.deepCopy();
        String state = Store.str(o, "orderExecuteStatus");
        String name = STATE_NAMES.get(state);
        if (name != null) {
            // a waybill stored with "pageShowCode": null is served without one
            if (!(o.get("pageShowCode") != null && o.get("pageShowCode").isJsonNull())) {
                v.addProperty("pageShowCode", name);
            }
            v.addProperty("orderExecuteName", name);
        }
        Account driver = st.account(Store.str(o, "driverPhone"));
        if (driver != null) {
            putAbsent(v, "realName", driver.name);
            putAbsent(v, "phone", driver.phone);
            putAbsent(v, "idcard", driver.idcard);
            putAbsent(v, "auditStatus", driver.auditStatus);
            putAbsent(v, "userAuditStatus", driver.auditStatus);
            // read as it stands: VehicleRoutes.cars would add an empty list, which the Me tab counts
            JsonElement cars = driver.profile.get("cars");
            String plate = Store.str(o, "vehicleNumber");
            for (JsonElement c : cars != null && cars.isJsonArray() ? cars.getAsJsonArray() : new JsonArray()) {
                if (plate != null && plate.equals(Store.str(c.getAsJsonObject(), "vehicleNumber"))) {
                    putAbsent(v, "carAuditStatus", VehicleRoutes.auditStatus(c.getAsJsonObject()));
                }
            }
        }
        putAbsent(v, "orderCreateTime", Store.str(o, "createTime"));
        boolean finished = OrderStatus.FINISHED.equals(state) || OrderStatus.DONE.equals(state);
        if (o.has("evaluation")) {
            v.addProperty("isScore", "1");
        } else if (finished && driver != viewer) {
            v.addProperty("isScore", "0");
        }
        v.remove("evaluation");
        return v;
    }

    /** The detail screen shows times as text: the time stamps (epoch ms) here and in the boxes as "yyyy-MM-dd HH:mm:ss". */
    private static JsonObject readableTimes(JsonObject v) {
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            if (e.getValue().isJsonObject()) {
                readableTimes(e.getValue().getAsJsonObject());
            } else if (e.getKey().contains("Time") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("\\d{10,}")) {
                e.setValue(new JsonPrimitive(new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(Long.parseLong(e.getValue().getAsString())))));
            }
        }
        return v;
    }

    private static void putAbsent(JsonObject o, String key, String value) {
        if (!o.has(key) && value != null) {
            o.addProperty(key, value);
        }
    }

    private static void removeButton(JsonObject o, String button) {
        JsonElement b = o.get("button");
        if (b != null && b.isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : b.getAsJsonArray()) {
                if (!button.equals(e.getAsString())) {
                    kept.add(e);
                }
            }
            o.add("button", kept);
        }
    }

    /** 订单支付: stores the confirmed freight and agent fee and moves the waybill to payment processing. */
    private static Reply pay(Request r) {
        JsonObject o = mine(r, r.param("code"));
        if (o == null) {
            return Reply.error("运单不存在");
        }
        String right = PAY_RIGHTS.get(Store.str(o, "orderExecuteStatus"));
        if (right == null || !strings(o.get("button")).contains(right) || "1".equals(Store.str(o, "packStatus"))) {
            return Reply.error("该运单当前不能支付");
        }
        Double pay = number(r.param("userConfirmCarriagePayment"));
        Double fee = number(r.param("userConfirmServiceFee"));
        if (pay == null || pay < 0 || fee == null || fee < 0) {
            return Reply.error("请输入正确的运费金额");
        }
        if (!o.has("updateServiceFee") || !o.get("updateServiceFee").getAsBoolean()) {
            Double rate = number(Store.str(o, "serviceFeeRate"));
            fee = pay * (rate == null ? 0 : rate);
        }
        o.addProperty("userConfirmCarriagePayment", money(pay));
        o.addProperty("userConfirmServiceFee", money(fee));
        o.addProperty("orderExecuteStatus", OrderStatus.PAYING);
        removeButton(o, right);
        return Reply.success("支付申请已提交", null);
    }

    private static Reply progress(Request r) {
        JsonObject o = mine(r, r.param("code"));
        if (o == null) {
            return Reply.error("运单不存在");
        }
        JsonObject data = new JsonObject();
        JsonObject point = new JsonObject();
        point.addProperty("fromCoordinates", Store.str(o, "fromCoordinates"));
        point.addProperty("endCoordinates", Store.str(o, "endCoordinates"));
        data.add("initialPoint", point);
        JsonElement process = o.get("process");
        if (process == null || !process.isJsonArray() || process.getAsJsonArray().size() == 0) {
            JsonArray one = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("stateValue", STATE_NAMES.getOrDefault(Store.str(o, "orderExecuteStatus"), Store.str(o, "pageShowCode")));
            step.addProperty("operateTime", Store.str(o, "createTime"));
            one.add(step);
            process = one;
        }
        data.add("process", process.deepCopy());
        JsonElement track = o.get("trajectories");
        data.add("trajectories", track == null ? new JsonArray() : track.deepCopy());
        return Reply.success(data);
    }

    // ------------------------------------------------------------------ evaluation

    private static Reply evaluate(Request r) {
        JsonObject o = mine(r, r.param("orderCode"));
        if (o == null) {
            return Reply.error("运单不存在");
        }
        String state = Store.str(o, "orderExecuteStatus");
        if (!OrderStatus.FINISHED.equals(state) && !OrderStatus.DONE.equals(state)) {
            return Reply.error("运单完成后才能评价");
        }
        if (r.user().phone.equals(Store.str(o, "driverPhone"))) {
            return Reply.error("不能评价自己的运单");
        }
        if (o.has("evaluation")) {
            return Reply.error("该运单已评价");
        }
        Double star = number(r.param("star"));
        if (star == null || star < 1 || star > 5) {
            return Reply.error("请选择评分");
        }
        JsonObject e = new JsonObject();
        e.addProperty("star", star.intValue());
        JsonElement items = r.jsonObject().get("scoreProject");
        e.add("scoreProject", items != null && items.isJsonArray() ? items.deepCopy() : new JsonArray());
        e.addProperty("ifAnonymous", "true".equals(r.param("ifAnonymous")));
        e.addProperty("by", r.user().phone);
        o.add("evaluation", e);
        return Reply.success("评价成功", null);
    }

    /** The signed-in user's rating as a driver: average star and how often each item was picked. */
    private static Reply score(Request r) {
        Map<String, String> names = new LinkedHashMap<>();
        JsonElement d = section(r.store(), "dictionaries");
        JsonElement items = d != null && d.isJsonObject() ? d.getAsJsonObject().get("SCOREPROJECT") : null;
        if (items != null && items.isJsonArray()) {
            for (JsonElement i : items.getAsJsonArray()) {
                names.put(Store.str(i.getAsJsonObject(), "itemCode"), Store.str(i.getAsJsonObject(), "name"));
            }
        }
        int n = 0;
        double sum = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : r.store().orders) {
            JsonElement e = o.get("evaluation");
            if (e == null || !r.user().phone.equals(Store.str(o, "driverPhone"))) {
                continue;
            }
            n++;
            sum += e.getAsJsonObject().get("star").getAsDouble();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("scoreProject")) {
                String name = names.getOrDefault(c.getAsString(), c.getAsString());
                counts.merge(name, 1, Integer::sum);
            }
        }
        JsonObject data = new JsonObject();
        if (n > 0) {
            data.addProperty("star", String.format(Locale.ROOT, "%.1f", sum / n));
        }
        JsonArray projects = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("name", c.getKey());
            p.addProperty("num", String.valueOf(c.getValue()));
            projects.add(p);
        }
        data.add("scoreProject", projects);
        return Reply.success(data);
    }

    // ------------------------------------------------------------------ agreement, cancel

    private static JsonObject agreement(Store st, JsonObject o) {
        Account driver = st.account(Store.str(o, "driverPhone"));
        Double price = number(Store.str(o, "carriageUnitPrice"));
        Double weight = number(Store.str(o, "estimateGoodsWeight"));
        double total = price == null || weight == null ? 0 : price * weight;
        JsonObject a = new JsonObject();
        for (String k : new String[]{"orderBusinessCode", "goodsName", "estimateGoodsWeight", "companyName",
                "fromName", "endName", "vehicleNumber", "goodsUnitPrice", "serviceFee", "estimateTotalFee"}) {
            a.addProperty(k, Store.str(o, k));
        }
        a.addProperty("carrierName", Store.str(o, "companyName"));
        a.addProperty("transportationRoute", Store.str(o, "fromName") + "-" + Store.str(o, "endName"));
        a.addProperty("departureTime", Store.str(o, "createTime"));
        a.addProperty("totalFreight", money(total));
        a.addProperty("countFreight", upper(total));
        // the advance is the waybill's own advancePayment (none: 0), the remainder the rest
        Double advance = number(Store.str(o, "advancePayment"));
        double paid = advance == null ? 0 : advance;
        a.addProperty("advance", money(paid));
        a.addProperty("advancePayment", upper(paid));
        a.addProperty("balance", money(total - paid));
        a.addProperty("remainingSum", upper(total - paid));
        if (driver != null) {
            a.addProperty("realName", driver.name);
            a.addProperty("phone", driver.phone);
            a.addProperty("idcard", driver.idcard);
        }
        JsonObject source = st.goodsSource(Store.str(o, "goodsSourceCode"));
        if (source != null) {
            a.addProperty("deliverGoodsContacter", Store.str(source, "deliverGoodsContacter"));
            a.addProperty("deliverGoodsContacterPhone", Store.str(source, "deliverGoodsContacterPhone"));
        }
        Account captain = st.account(Store.str(o, "captainPhone"));
        if (captain != null) {
            a.addProperty("ctypecaptainRealName", captain.name);
            a.addProperty("ctypecaptainPhone", captain.phone);
            a.addProperty("ctypecaptainIdcard", captain.idcard);
        }
        return a;
    }

    /** An amount in capital Chinese numerals (whole yuan and fen), e.g. 3840 -> 叁仟捌佰肆拾元整. */
    static String upper(double amount) {
        String digits = "零壹贰叁肆伍陆柒捌玖";
        String[] units = {"", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿"};
        long fen = Math.round(amount * 100);
        long yuan = fen / 100;
        StringBuilder b = new StringBuilder();
        String y = Long.toString(yuan);
        for (int i = 0; i < y.length(); i++) {
            int d = y.charAt(i) - '0';
            int u = y.length() - 1 - i;
            if (d != 0) {
                b.append(digits.charAt(d)).append(units[u]);
            } else if (u == 4) {
                b.append("万");
            } else if (i + 1 < y.length() && y.charAt(i + 1) != '0' && b.length() > 0) {
                b.append('零');
            }
        }
        String s = (b.length() == 0 ? "零" : b.toString().replace("零万", "万")) + "元";
        long jiao = fen / 10 % 10;
        long f = fen % 10;
        if (jiao == 0 && f == 0) {
            return s + "整";
        }
        return s + (jiao == 0 ? "零" : digits.charAt((int) jiao) + "角") + (f == 0 ? "" : digits.charAt((int) f) + "分");
    }

    /** Why a hall waybill cannot be cancelled with this phone now, or null. */
    private static String cancelProblem(JsonObject o, String phone) {
        if (o == null || !Store.bool(o, "hallOrder", false)) {
            return "只能取消大厅抢单的运单";
        }
        if (phone == null || !phone.equals(Store.str(o, "driverPhone"))) {
            return "手机号与运单司机不符";
        }
        String state = Store.str(o, "orderExecuteStatus");
        if (!OrderStatus.GRABBED.equals(state) && !OrderStatus.ACCEPTED.equals(state)) {
            return "运单当前状态不能取消";
        }
        return null;
    }

    // ------------------------------------------------------------------ searches

    /** Every car of every account (profile.cars) with its driver, busy when it runs a waybill. */
    private static Reply searchCar(Request r) {
        Store st = r.store();
        List<JsonObject> found = new ArrayList<>();
        for (Account a : st.accounts()) {
            for (JsonObject car : HallRoutes.cars(a)) {
                JsonObject c = new JsonObject();
                c.addProperty("vehicleNumber", Store.str(car, "vehicleNumber"));
                c.addProperty("endcarId", Store.str(car, "endcarId"));
                c.addProperty("enduserCarRelId", Store.str(car, "enduserIdRel"));
                c.addProperty("endDriverId", Store.str(car, "enduserId"));
                c.addProperty("enduserId", Store.str(car, "enduserId"));
                c.addProperty("realName", a.name);
                c.addProperty("phone", a.phone);
                c.addProperty("idcard", a.idcard);
                c.addProperty("carStatus", Account.PASSNODE.equals(Store.str(car, "auditStatus")) ? "已认证" : "未认证");
                c.addProperty("userStatus", Account.PASSNODE.equals(a.auditStatus) ? "已认证" : "未认证");
                JsonObject busy = null;
                for (JsonObject o : st.orders) {
                    String state = Store.str(o, "orderExecuteStatus");
                    boolean running = OrderStatus.ACCEPTED.equals(state) || OrderStatus.LOADED.equals(state);
                    if (running && a.phone.equals(Store.str(o, "driverPhone"))) {
                        busy = o;
                    }
                }
                c.addProperty("carUseable", String.valueOf(busy == null));
                c.addProperty("userUseable", String.valueOf(busy == null && Account.PASSNODE.equals(a.auditStatus)));
                if (busy != null) {
                    c.addProperty("userReceiptsNo", Store.str(busy, "orderBusinessCode"));
                    c.addProperty("userOrderState", STATE_NAMES.get(Store.str(busy, "orderExecuteStatus")));
                    c.addProperty("userCurrentDriver", a.name);
                    c.addProperty("userVehicleNumber", Store.str(busy, "vehicleNumber"));
                }
                if (matches(r.param("param"), c, "vehicleNumber", "realName", "phone")) {
                    found.add(c);
                }
            }
        }
        return page(r, found);
    }

    /** One page (page, size) of rows with the total as "count". */
    private static Reply page(Request r, List<JsonObject> rows) {
        JsonObject reply = Reply.envelope("success", "success", pageOf(r, rows));
        reply.addProperty("count", rows.size());
        return Reply.json(reply);
    }

    private static JsonArray pageOf(Request r, List<JsonObject> rows) {
        int page = Math.max(1, (int) (double) number(r.param("page", "1")));
        int size = Math.max(1, (int) (double) number(r.param("size", "10")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    static JsonElement section(Store st, String name) {
        return st.sections.get(name);
    }

    static JsonObject rule(Store st, String id) {
        JsonElement rules = section(st, "carriageRules");
        if (id != null && rules != null && rules.isJsonArray()) {
            for (JsonElement e : rules.getAsJsonArray()) {
                if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the text is empty or found in one of the fields. */
    static boolean matches(String text, JsonObject o, String... fields) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && v.contains(text.trim())) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) {
                    out.add(x.getAsString());
                }
            }
        }
        return out;
    }

    static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static Long stamp(String s) {
        Double d = number(s);
        return d == null ? null : d.longValue();
    }

    static long time(String s) {
        try {
            return s == null ? 0 : new SimpleDateFormat(TIME, Locale.ROOT).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static String now(Store st) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(st.now()));
    }
}
