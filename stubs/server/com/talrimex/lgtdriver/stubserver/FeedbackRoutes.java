/* Stand-in platform server (see PlatformServer): wallet feedback and a waybill's feedback details. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.USER;

/**
 * Feedback paths (net/HttpUrl names in the comments). A wallet question is kept in the store's
 * section "walletFeedback" as sent: {id, phone, feedbackTime (epoch ms), problemDescription (the
 * app's JSON text {"wi":{wye, wtx, wph, wyy, wpa, wpb, zye, ztx}}), orderTypeCode,
 * operateMethod, feedbackPhone} and, once the platform answered, handleProblemInfo (JSON text
 * {pye, ptx, pyy, ppa[]}); the data file may give answered ones. A waybill's feedback entries
 * are its "feedbackMap" (OrderDetailBean.FeedbackMap: data_problem_type, problemDescription,
 * handleProblemInfo, operate_method, oi).
 */
final class FeedbackRoutes {

    static final String FEEDBACK = "walletFeedback";

    private FeedbackRoutes() {
    }

    static void register(PlatformServer s) {
        // addDataQuestion: JSON problemDescription, orderTypeCode, operateMethod, feedbackPhone -> QuestionListBean
        s.api("lgt-app-complaints/walletFeedback/add", USER, r -> {
            Store st = r.store();
            JsonObject wi;
            try {
                wi = JsonParser.parseString(r.param("problemDescription", "{}")).getAsJsonObject().getAsJsonObject("wi");
            } catch (RuntimeException e) {
                wi = null;
            }
            if (wi == null || (empty(wi, "wye") && empty(wi, "wtx"))) {
                return Reply.error("请选择反馈的问题");
            }
            String phone = r.param("feedbackPhone", "");
            if (!phone.isEmpty() && !AccountRoutes.PHONE.matcher(phone).matches()) {
                return Reply.error("请输入正确手机号");
            }
            for (String k : new String[]{"wpa", "wpb"}) {
                if (!empty(wi, k) && st.file(Store.str(wi, k)) == null) {
                    return Reply.error("截图未上传成功，请重新上传");
                }
            }
            JsonArray all = WalletRoutes.section(st, FEEDBACK);
            JsonObject q = new JsonObject();
            q.addProperty("id", "FK" + st.now() + all.size());
            q.addProperty("phone", r.user().phone);
            q.addProperty("feedbackTime", String.valueOf(st.now()));
            q.addProperty("problemDescription", r.param("problemDescription"));
            q.addProperty("orderTypeCode", r.param("orderTypeCode"));
            q.addProperty("operateMethod", r.param("operateMethod"));
            q.addProperty("feedbackPhone", phone);
            all.add(q);
            return Reply.success("提交成功", null);
        });

        // dataQuestionLists: JSON page, size, isMe -> FeedBackRecordBean {count, data}, newest first
        s.api("lgt-app-complaints/walletFeedback/selectByPage", USER, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject q : WalletRoutes.toList(WalletRoutes.section(r.store(), FEEDBACK))) {
                if (!"1".equals(r.param("isMe")) || r.user().phone.equals(Store.str(q, "phone"))) {
                    mine.add(q);
                }
            }
            mine.sort((x, y) -> Long.compare(WalletRoutes.millis(Store.str(y, "feedbackTime")), WalletRoutes.millis(Store.str(x, "feedbackTime"))));
            JsonObject o = Reply.envelope("success", "success", WalletRoutes.page(mine, r));
            o.addProperty("count", mine.size());
            return Reply.json(o);
        });

        // dataQuestion: JSON orderCode, dataProblemType -> FeedBackDetailBean (the waybill's
        // feedback entries of that type)
        s.api("lgt-app-complaints/orderFeedback/info", USER, r -> {
            JsonObject order = WalletRoutes.find(r.store().orders, r.param("orderCode"));
            if (order == null) {
                return Reply.error("运单不存在");
            }
            JsonArray out = new JsonArray();
            JsonElement list = order.get("feedbackMap");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    String type = Store.str(e.getAsJsonObject(), "data_problem_type");
                    if (!r.has("dataProblemType") || r.param("dataProblemType").equals(type)) {
                        out.add(e);
                    }
                }
            }
            return Reply.success(out);
        });
    }

    private static boolean empty(JsonObject o, String k) {
        String v = Store.str(o, k);
        return v == null || v.trim().isEmpty();
    }
}
