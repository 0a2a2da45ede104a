/* Stand-in platform server (see PlatformServer): car insurance policies. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Policies are JsonObjects in the store's section "carInsurances" (the data file may preset it):
 * id, accountId, policyNumber, vehicleNumber, insuranceDateStart/End (yyyy-MM-dd), filePath (the
 * uploaded attachments), enable, auditStatus, auditOpinion. Saving or editing a policy audits it at
 * once: it passes (PASSNODE) when the insured car is one of the driver's certified cars and the
 * policy has not ended, else it is refused (NOTPASSNODE) with the reason.
 */
final class InsuranceRoutes {

    private static final String SECTION = "carInsurances";

    private InsuranceRoutes() {
    }

    static void register(PlatformServer s) {
        // selectByPageAPP: {} -> CarInsureListBean, the driver's policies, newest first
        s.api("lgt-app-order/carInsurance/selectByPageAPP", USER, r -> {
            JsonArray list = new JsonArray();
            JsonArray all = policies(r.store());
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i).getAsJsonObject();
                if (mine(r, p)) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "vehicleNumber", "policyNumber", "auditStatus", "auditOpinion"}) {
                        o.add(k, p.get(k));
                    }
                    list.add(o);
                }
            }
            return Reply.success(list);
        });
        // selectByCarPolicyNumber: {id} -> CarInsureDetailBean; dates as the platform keeps them (with time)
        s.api("lgt-app-order/carInsurance/selectByCarPolicyNumber", USER, r -> {
            JsonObject p = policy(r);
            if (p == null) {
                return Reply.error("保单不存在");
            }
            JsonObject d = p.deepCopy();
            d.remove("accountId");
            d.addProperty("insuranceDateStart", Store.str(p, "insuranceDateStart") + " 00:00:00");
            d.addProperty("insuranceDateEnd", Store.str(p, "insuranceDateEnd") + " 00:00:00");
            return Reply.success(d);
        });
        s.api("lgt-app-order/carInsurance/saveCarInsurance", USER, r -> save(r, null));
        s.api("lgt-app-order/carInsurance/updateCarInsurance", USER, r -> {
            JsonObject p = policy(r);
            return p == null ? Reply.error("保单不存在") : save(r, p);
        });
        s.api("lgt-app-order/carInsurance/deleteCarInsurance", USER, r -> {
            JsonObject p = policy(r);
            if (p == null) {
                return Reply.error("保单不存在");
            }
            policies(r.store()).remove(p);
            return Reply.success("删除成功", null);
        });
    }

    static JsonArray policies(Store st) {
        JsonElement e = st.sections.get(SECTION);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            st.sections.put(SECTION, e);
        }
        return e.getAsJsonArray();
    }

    private static boolean mine(Request r, JsonObject p) {
        return String.valueOf(r.user().id).equals(Store.str(p, "accountId"));
    }

    private static JsonObject policy(Request r) {
        for (JsonElement e : policies(r.store())) {
            JsonObject p = e.getAsJsonObject();
            if (mine(r, p) && r.param("id", "").equals(Store.str(p, "id"))) {
                return p;
            }
        }
        return null;
    }

    /** Checks and keeps a new policy (p null) or the edited p, then audits it. */
    private static Reply save(Request r, JsonObject p) {
        Store st = r.store();
        String number = r.param("policyNumber");
        String plate = r.param("vehicleNumber");
        if (number == null || number.isEmpty()) {
            return Reply.error("请输入保单号");
        }
        for (JsonElement e : policies(st)) {
            if (e != p && number.equals(Store.str(e.getAsJsonObject(), "policyNumber"))) {
                return Reply.error("保单号" + number + "已存在");
            }
        }
        JsonObject car = null;
        for (JsonElement e : VehicleRoutes.cars(r.user())) {
            if (plate != null && plate.equals(Store.str(e.getAsJsonObject(), "vehicleNumber"))) {
                car = e.getAsJsonObject();
            }
        }
        if (car == null) {
            return Reply.error("请选择已绑定的车辆");
        }
        LocalDate start = VehicleRoutes.day(r.param("insuranceDateStart"), false);
        LocalDate end = VehicleRoutes.day(r.param("insuranceDateEnd"), false);
        if (start == null || end == null || !end.isAfter(start)) {
            return Reply.error("保单日期不正确");
        }
        JsonElement files = r.jsonObject().get("filePath");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
            return Reply.error("请选择上传附件");
        }
        for (JsonElement f : files.getAsJsonArray()) {
            String path = f.isJsonNull() ? null : f.getAsString();
            boolean kept = p != null && p.get("filePath") != null && p.get("filePath").getAsJsonArray().contains(f);
            if (path == null || (st.file(path) == null && !kept)) {
                return Reply.error("附件不存在，请重新上传");
            }
        }
        boolean added = p == null;
        if (added) {
            p = new JsonObject();
            long id = 8000;
            for (JsonElement e : policies(st)) {
                id = Math.max(id, Long.parseLong(Store.str(e.getAsJsonObject(), "id")));
            }
            p.addProperty("id", String.valueOf(id + 1));
            p.addProperty("accountId", String.valueOf(r.user().id));
            p.addProperty("enable", "1");
        }
        p.addProperty("policyNumber", number);
        p.addProperty("vehicleNumber", plate);
        p.addProperty("insuranceDateStart", start.toString());
        p.addProperty("insuranceDateEnd", end.toString());
        p.add("filePath", files.deepCopy());
        LocalDate today = VehicleRoutes.today(st);
        String problem = !Account.PASSNODE.equals(VehicleRoutes.auditStatus(car)) ? "投保车辆" + plate + "尚未通过认证"
                : end.isBefore(today) ? "保单已过期" : null;
        p.addProperty("auditStatus", problem == null ? Account.PASSNODE : Account.NOTPASSNODE);
        p.addProperty("auditOpinion", problem);
        if (added) {
            policies(st).add(p);
        }
        return Reply.success(added ? "保存成功" : "修改成功", null);
    }
}
