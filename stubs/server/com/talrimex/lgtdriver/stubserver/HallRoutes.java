/* Stand-in platform server (see PlatformServer): the goods-source hall, the driver's cars, and grabbing a hall order. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * The resource hall. Goods sources (Store.goodsSources, from the data file) are in the hall when
 * "resourceHall" is true and they are open; their fields are those of SourceDetailBean.Data
 * (carriageUnitPrice, estimateGoodsWeight = the weight still to carry, goodsId = goods type,
 * proviceFrom/cityFrom/countryFrom, proviceEnd/cityEnd/countryEnd, fromCoordinates/endCoordinates
 * "lon,lat", deliverGoodsContacter(Phone), goodsBanTime, releaseTime, companyId, ruleId ...;
 * shippingAddress/unloadingAddress default to fromDetailName/endDetailName).
 * A driver's cars are his account's profile.cars as the vehicles area keeps them (VehicleRoutes):
 * {id, vehicleNumber, enduserIdRel (the driver-car binding), drivingLicencesStatus,
 * roadTransportOperationStatus}; a car is approved when both documents passed. A grab names the
 * car by endcarId (its id) and enduserCarRelId (its binding) and makes a waybill (fields: see
 * WaybillRoutes) with hallOrder true and state GRABBED, driverPhone the grabbing account; the
 * weight is taken off the source.
 */
final class HallRoutes {

    private HallRoutes() {
    }

    static void register(PlatformServer s) {
        s.api("lgt-app-resource/resourceHall/selectByPage", USER, HallRoutes::sourceList);
        s.api("lgt-app-resource/resourceHall/detail", USER, r -> {
            JsonObject g = hallSource(r.store(), r.param("goodsSourceId"));
            return g == null ? Reply.error("货源不存在或已下架") : Reply.success(source(r.store(), g));
        });
        s.api("lgt-app-order/wx/order/countCarriageFee", USER, r -> {
            Double w = WaybillRoutes.number(r.param("estimatedLoadingWeight"));
            Double p = WaybillRoutes.number(r.param("currentCarriageUnitPrice"));
            if (w == null || w <= 0) {
                return Reply.error("请输入正确的预计装货重量");
            }
            if (p == null) {
                return Reply.error("运费单价有误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("carriageFee", WaybillRoutes.money(w * p));
            return Reply.success(data);
        });
        s.api("lgt-app-order/wx/order/grabHallOrder", USER, HallRoutes::grab);
    }

    /** The account's cars as CarListBean rows (VehicleRoutes keeps the cars and their audit). */
    static List<JsonObject> cars(Account a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : VehicleRoutes.carRows(a, a.roles.get(Account.DRIVER))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject hallSource(Store st, String id) {
        JsonObject g = st.goodsSource(id);
        return g != null && Store.bool(g, "resourceHall", false) && Store.bool(g, "open", true) ? g : null;
    }

    /** A goods source as SourceDetailBean.Data / SourceListBean resourceList reads it. */
    private static JsonObject source(Store st, JsonObject g) {
        JsonObject s = g.deepCopy();
        if (!s.has("shippingAddress")) {
            s.addProperty("shippingAddress", Store.str(g, "fromDetailName"));
        }
        if (!s.has("unloadingAddress")) {
            s.addProperty("unloadingAddress", Store.str(g, "endDetailName"));
        }
        JsonObject p = st.project(Store.str(g, "projectCode"));
        if (p != null) {
            s.addProperty("projectId", Store.str(p, "id"));
            if (!s.has("companyName")) {
                s.addProperty("companyName", Store.str(p, "companyName"));
            }
        }
        return s;
    }

    private static Reply sourceList(Request r) {
        Store st = r.store();
        JsonObject q = r.jsonObject();
        List<String> goods = new ArrayList<>();
        JsonElement ids = q.get("goodsIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                goods.add(e.getAsString());
            }
        }
        Double lon = WaybillRoutes.number(r.param("longitude"));
        Double lat = WaybillRoutes.number(r.param("latitude"));
        Double min = WaybillRoutes.number(r.param("minimumPrice"));
        Double max = WaybillRoutes.number(r.param("highestPrice"));
        Double from = WaybillRoutes.number(r.param("startTime"));
        Double to = WaybillRoutes.number(r.param("endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : st.goodsSources) {
            if (hallSource(st, Store.str(g, "code")) == null) {
                continue;
            }
            Double price = WaybillRoutes.number(Store.str(g, "carriageUnitPrice"));
            long released = WaybillRoutes.time(Store.str(g, "releaseTime"));
            boolean ok = place(r, g, "proviceFrom", "cityFrom", "countryFrom")
                    && place(r, g, "proviceEnd", "cityEnd", "countryEnd")
                    && (goods.isEmpty() || goods.contains(Store.str(g, "goodsId")))
                    && (min == null || (price != null && price >= min)) && (max == null || (price != null && price <= max))
                    && (from == null || released >= from) && (to == null || released < to + 24 * 3600 * 1000L);
            if (ok) {
                JsonObject s = source(st, g);
                double[] at = coordinates(Store.str(g, "fromCoordinates"));
                if (at != null && lon != null && lat != null) {
                    s.addProperty("distanceFromMe", String.format(Locale.ROOT, "%.1f", km(lon, lat, at[0], at[1])));
                }
                found.add(s);
            }
        }
        String sort = r.param("sort", "1");
        if ("2".equals(sort)) {
            found.sort(Comparator.comparingDouble((JsonObject s) -> {
                Double p = WaybillRoutes.number(Store.str(s, "carriageUnitPrice"));
                return p == null ? 0 : p;
            }).reversed());
        } else if ("3".equals(sort)) {
            found.sort(Comparator.comparingLong((JsonObject s) -> WaybillRoutes.time(Store.str(s, "releaseTime"))).reversed());
        } else {
            found.sort(Comparator.comparingDouble((JsonObject s) -> {
                Double d = WaybillRoutes.number(Store.str(s, "distanceFromMe"));
                return d == null ? Double.MAX_VALUE : d;
            }));
        }
        int page = Math.max(1, (int) (double) WaybillRoutes.number(r.param("page", "1")));
        int size = Math.max(1, (int) (double) WaybillRoutes.number(r.param("size", "10")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("resourceList", rows);
        JsonObject reply = Reply.envelope("success", "success", data);
        reply.addProperty("count", found.size());
        return Reply.json(reply);
    }

    /** Whether the source lies in the province/city/county asked for (empty = any). */
    private static boolean place(Request r, JsonObject g, String... keys) {
        for (String k : keys) {
            String want = r.param(k, "");
            if (!want.isEmpty() && !want.equals(Store.str(g, k))) {
                return false;
            }
        }
        return true;
    }

    private static double[] coordinates(String lonLat) {
        if (lonLat == null || !lonLat.contains(",")) {
            return null;
        }
        Double lon = WaybillRoutes.number(lonLat.substring(0, lonLat.indexOf(',')));
        Double lat = WaybillRoutes.number(lonLat.substring(lonLat.indexOf(',') + 1));
        return lon == null || lat == null ? null : new double[]{lon, lat};
    }

    /** Great-circle distance in km. */
    private static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Reply grab(Request r) {
        Store st = r.store();
        Account a = r.user();
        JsonObject q = r.jsonObject();
        JsonObject g = hallSource(st, r.param("goodsSourceInfoId"));
        if (g == null) {
            return Reply.error("货源不存在或已下架");
        }
        if (!a.hasRole(Account.DRIVER) || !Account.PASSNODE.equals(a.auditStatus)) {
            return Reply.error("司机认证通过后才能抢单");
        }
        JsonObject rel = q.has("carDriverRelVO") && q.get("carDriverRelVO").isJsonObject()
                ? q.getAsJsonObject("carDriverRelVO") : new JsonObject();
        JsonObject car = null;
        for (JsonObject c : cars(a)) {
            if (Store.str(c, "endcarId") != null && Store.str(c, "endcarId").equals(Store.str(rel, "endcarId"))
                    && String.valueOf(Store.str(c, "enduserIdRel")).equals(Store.str(rel, "enduserCarRelId"))) {
                car = c;
            }
        }
        if (car == null || !Account.PASSNODE.equals(Store.str(car, "auditStatus"))) {
            return Reply.error("请选择已认证的车辆");
        }
        Double weight = WaybillRoutes.number(r.param("estimatedLoadingWeight"));
        Double left = WaybillRoutes.number(Store.str(g, "estimateGoodsWeight"));
        if (weight == null || weight <= 0) {
            return Reply.error("请输入正确的预计装货重量");
        }
        if (left != null && weight > left) {
            return Reply.error("预计装货重量超过货源剩余量");
        }
        Double loadTime = WaybillRoutes.number(r.param("estimateLoadTime"));
        if (loadTime == null || loadTime <= 0) {
            return Reply.error("请选择装货时间");
        }
        for (JsonObject o : st.orders) {
            if (Store.bool(o, "hallOrder", false) && a.phone.equals(Store.str(o, "driverPhone"))
                    && Store.str(g, "code").equals(Store.str(o, "goodsSourceCode"))
                    && OrderStatus.GRABBED.equals(Store.str(o, "orderExecuteStatus"))) {
                return Reply.error("您已抢过该货源，请勿重复抢单");
            }
        }
        Double price = WaybillRoutes.number(Store.str(g, "carriageUnitPrice"));
        int id = 1;
        for (JsonObject o : st.orders) {
            Double n = WaybillRoutes.number(Store.str(o, "id"));
            id = Math.max(id, n == null ? 0 : n.intValue() + 1);
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(st.now()));
        JsonObject src = source(st, g);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("code", "YD" + day + String.format(Locale.ROOT, "%04d", id));
        o.addProperty("orderBusinessCode", day + String.format(Locale.ROOT, "%04d", id));
        o.addProperty("hallOrder", true);
        o.addProperty("orderExecuteStatus", OrderStatus.GRABBED);
        o.addProperty("driverPhone", a.phone);
        o.addProperty("vehicleNumber", Store.str(car, "vehicleNumber"));
        o.addProperty("endcarId", Store.str(car, "endcarId"));
        o.addProperty("enduserCarRelId", Store.str(car, "enduserIdRel"));
        o.addProperty("goodsSourceCode", Store.str(g, "code"));
        o.addProperty("goodsSourceInfoId", Store.str(g, "id"));
        for (String k : new String[]{"goodsName", "fromName", "endName", "companyName", "carriageUnitPrice",
                "fromCoordinates", "endCoordinates", "ruleId", "capitalTransferPattern"}) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        JsonObject project = st.project(Store.str(g, "projectCode"));
        o.addProperty("projectName", Store.str(project, "name"));
        o.addProperty("lineName", Store.str(g, "fromName") + "-" + Store.str(g, "endName"));
        o.addProperty("estimateGoodsWeight", WaybillRoutes.money(weight));
        o.addProperty("estimatedLoadingWeight", WaybillRoutes.money(weight));
        o.addProperty("carriageFee", WaybillRoutes.money(weight * (price == null ? 0 : price)));
        o.addProperty("estimateLoadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(loadTime.longValue())));
        o.addProperty("createTime", WaybillRoutes.now(st));
        o.addProperty("orderRemark", r.param("remark"));
        o.addProperty("contractStatusCode", "WQD");
        o.addProperty("contractStatus", "未签合同");
        JsonObject rule = WaybillRoutes.rule(st, Store.str(g, "ruleId"));
        if (rule != null) {
            o.add("ruleSnapshot", rule.deepCopy());
            o.addProperty("ruleName", Store.str(rule, "ruleName"));
        }
        st.orders.add(o);
        if (left != null) {
            g.addProperty("estimateGoodsWeight", WaybillRoutes.money(left - weight));
        }
        return Reply.success("抢单成功", null);
    }
}
