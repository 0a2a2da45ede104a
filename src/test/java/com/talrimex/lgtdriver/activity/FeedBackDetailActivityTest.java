/*
 * Checks how a waybill's feedback entries appear in the two question popups and in the weight and
 * fee detail screens. entry builds one feedbackMap item whose question and answer stay raw JSON
 * strings and whose oi is a nested object. order seeds a new driver with a finished waybill and
 * attaches the entries to the returned JSON. It also writes the same list to WalletData, so the
 * beans parsed here and the screens that load by order code see the same data. The popups are
 * built directly on a bare Activity.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.OrderDetailBean;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.WalletData;
import com.talrimex.lgtdriver.utils.MyQuestionListPop;
import com.talrimex.lgtdriver.utils.WayBillQuestionListPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class FeedBackDetailActivityTest {

    /**
     * type is the problem-type code that the detail screens receive as STATUS. ask and answer are
     * kept as strings, the form the screens parse.
     */
    private static JsonObject entry(String type, String ask, String answer, String oi) {
        JsonObject e = new JsonObject();
        e.addProperty("data_problem_type", type);
        e.addProperty("operate_method", "App");
        e.addProperty("problemDescription", ask);
        e.addProperty("handleProblemInfo", answer);
        // oi is parsed rather than added as a string, so it nests as an object holding the order's
        // figures.
        e.add("oi", new Gson().fromJson(oi, JsonObject.class));
        return e;
    }

    /** A finished waybill of a new driver whose feedbackMap holds the entries; returns its JSON. */
    private static JsonObject order(String code, JsonObject... entries) {
        WalletFixture f = WalletFixture.driver(1);
        // The returned object gets the list too, so beans parsed from it carry the same
        // feedbackMap.
        JsonObject o = f.order(code, OrderStatus.FINISHED, "100");
        JsonArray list = new JsonArray();
        for (JsonObject e : entries) {
            list.add(e);
        }
        o.add("feedbackMap", list);
        // The stored record gets the list serialized as a string value.
        WalletData.update("orders", code, "feedbackMap", list.toString());
        return o;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest question popup once its first page is drawn. */
    private static View page() {
        // popup() gives the most recently shown popup; its first page is filled in after it
        // appears, so the detail link is awaited.
        View v = WalletFixture.popup().getContentView();
        assertTrue(Host.waitFor(() -> v.findViewById(R.id.tv_see_detail) != null, 2000));
        return v;
    }

    /** A waybill's loading-weight feedback in the waybill popups, and its detail. */
    @Test
    public void weightFeedbackDetailFromThePopups() {
        JsonObject o = order("FBD-A", entry("ZH", "{\"ui\":{\"state\":\"M040\",\"uzh\":\"31.5\",\"uyy\":\"装货磅单有误\"}}",
                "{\"pzh\":\"31.2\",\"pyy\":\"按磅单核定\"}", "{\"zh\":\"31.2\",\"xh\":\"30.8\"}"));
        // A bare Activity is enough to host the popups and to record the activities they start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // MyQuestionListPop takes the detail bean's feedbackMap and WayBillQuestionListPop takes
        // the list row's; both beans come from the same JSON.
        OrderDetailBean.Data detail = new Gson().fromJson(o, OrderDetailBean.Data.class);
        new MyQuestionListPop(host, detail.getFeedbackMap(), "FBD-A");
        View pop = page();
        assertEquals("装货重量", ((TextView) pop.findViewById(R.id.tv_question_type)).getText().toString());
        // The claimed weight gets four decimals and a ton unit, so 31.5 shows as 31.5000.
        assertEquals("您认为正确的装货重量：31.5000吨", ((TextView) pop.findViewById(R.id.tv_ask_yfzl)).getText().toString());
        pop.findViewById(R.id.tv_see_detail).performClick();
        Activity d = Host.follow(host);
        assertEquals(FeedBackDetailActivity.class, d.getClass());
        // The detail loads by order code, so its fields are awaited before being read.
        assertTrue(Host.waitFor(() -> text(d, R.id.tv_ask_describ).equals("装货磅单有误"), 5000));
        assertEquals("您认为正确的装货重量：31.5000", text(d, R.id.tv_right_zhzl));
        assertEquals("平台认为正确的装货重量：31.2000", text(d, R.id.tv_answer_zhzl));
        assertEquals("按磅单核定", text(d, R.id.tv_answer_describ));
        // The unloading weight comes from the entry's oi, 30.8 shown as 30.8000 tons.
        assertEquals("30.8000吨", text(d, R.id.tv_xhzl));

        OrderBean.Data.Waybill row = new Gson().fromJson(o, OrderBean.Data.Waybill.class);
        new WayBillQuestionListPop(host, row.getFeedbackMap(), "FBD-A");
        page().findViewById(R.id.tv_see_detail).performClick();
        // This popup's link is checked only through the intent it starts, which carries the order
        // code and the entry's problem type.
        Intent again = shadowOf(host).getNextStartedActivity();
        assertEquals("FBD-A", again.getStringExtra("order_code"));
        assertEquals("ZH", again.getStringExtra("STATUS"));
    }

    /** A fee feedback's detail (opened by nothing in the app): claims, answer, order figures. */
    @Test
    public void feeFeedbackDetail() {
        // The fee entry claims a unit price and a settlement. oi gives the order's own price,
        // weights and settled fee.
        order("FBD-B", entry("FY", "{\"ui\":{\"uup\":\"95\",\"ujs\":\"2850\",\"uyy\":\"单价应为95元\"}}",
                "{\"pup\":\"92\",\"pjs\":\"2760\",\"pyy\":\"按合同单价核定\"}",
                "{\"oc\":\"FBD-B\",\"cn\":\"示例能源有限公司\",\"gs\":\"动力煤\",\"up\":\"90\",\"zh\":\"31\",\"xh\":\"30.8\",\"js\":\"2772\"}"));
        // Launched with the same extras the weight popup's link carries, using the fee type.
        Intent i = new Intent().putExtra("order_code", "FBD-B").putExtra("STATUS", "FY");
        FeedBackFeeDetailActivity d = Host.launch(FeedBackFeeDetailActivity.class, i);
        assertTrue(Host.waitFor(() -> text(d, R.id.tv_ydh).equals("FBD-B"), 5000));
        // Amounts get two decimals, so the oi price 90 shows as 90.00 per ton and the settled 2772
        // as 2772.00.
        assertEquals("90.00元/吨", text(d, R.id.tv_yfdj));
        assertEquals("2772.00元", text(d, R.id.tv_jsyf));
        assertEquals("您认为正确的运费单价：95.00", text(d, R.id.tv_right_yfdj));
        assertEquals("平台认为正确的结算运费：2760.00", text(d, R.id.tv_answer_jsyf));
        // This entry carries no claim for that row, so the row stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.rl_right_yfzl).getVisibility());
    }
}
