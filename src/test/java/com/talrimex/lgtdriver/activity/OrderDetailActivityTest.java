/*
 * Exercises OrderDetailActivity and the screens it leads to, using the stub server's waybill data.
 * A test reaches the detail from the waybill list, from an intent built by
 * WaybillSupport.detailIntent, or from a waybill parsed back out of the server's order list. The
 * tests check which buttons and rows follow from a waybill's status and button list, and that
 * confirmed freight and agent fee are recalculated and then stored on payment. They also check the
 * weigh-note time format and the contract upload round trip. Stored state is read back through
 * WaybillData.field, which ties each screen action to the field it changed.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.fragment.WayBillFragment;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(AppRunner.class)
public class OrderDetailActivityTest {

    /**
     * Launches the detail for a waybill code and status, then waits for the business number so
     * callers start from a loaded screen. The code and the number shown differ: for example,
     * YD20250001 shows 202503010001.
     */
    private static OrderDetailActivity open(String code, String status, String number) {
        OrderDetailActivity d = Host.launch(OrderDetailActivity.class, WaybillSupport.detailIntent(code, status));
        WaybillSupport.shows(d.tvYunDanHao, number);
        return d;
    }

    // A row of the list opens its detail; a waybill with the OrderPay button can confirm the
    // freight, and the agent fee is recalculated by the server.
    @Test
    public void rowOpensDetailAndConfirmedFreightRecalculatesAgentFee() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        ((RadioGroup) main.findViewById(R.id.rg_group)).check(R.id.rb_yundan);
        WayBillFragment f = (WayBillFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof WayBillFragment).findFirst().get();
        View list = f.getView().findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() >= 4, 5000));
        // Searches for the row with code YD20250004 instead of assuming its position, so the test
        // does not depend on the order the list returns.
        int row = 0;
        while (!"YD20250004".equals(((com.talrimex.lgtdriver.adapter.OrderListAdapter)
                ((android.support.v7.widget.RecyclerView) list).getAdapter()).getItem(row).getCode())) {
            row++;
        }
        WaybillSupport.tapRow((android.support.v7.widget.RecyclerView) list, row);
        OrderDetailActivity d = (OrderDetailActivity) Host.follow(main);
        WaybillSupport.shows(d.tvYunDanHao, "202502250004");
        assertEquals("[动力煤]大同市-唐山市", d.tvGoodsSource.getText().toString());
        assertEquals("孙卫东", d.tvDriverName.getText().toString());
        assertEquals(View.VISIBLE, d.btPay.getVisibility());
        assertEquals(View.VISIBLE, d.rlQuerenYingfuyunfei.getVisibility());
        assertEquals("76.80", d.etAgentConfirmFee.getText().toString());

        // a fee request the detail's own filling sent may still be answering; let it land first
        Host.waitFor(() -> false, 1500);
        // Focus is taken before the text is set, as when a user types into the field.
        d.etQuerenYingfuyunfei.requestFocus();
        d.etQuerenYingfuyunfei.setText("4000");
        // The recalculated fee fits a rate of 0.02: 4000 × 0.02 = 80.00. The label below shows the
        // same value with its unit.
        WaybillSupport.shows(d.etAgentConfirmFee, "80.00");
        assertEquals("80.00元", d.tvAgentConfirmFee.getText().toString());
    }

    // bt_pay sends the confirmed freight and agent fee; the waybill moves to payment
    // processing and the reloaded detail shows it; a second payment is refused.
    @Test
    public void payStoresConfirmedAmountsAndReloads() {
        // Seeds one waybill awaiting payment (O060) with the OrderPay button and rate 0.02. Its
        // confirmed amounts are 3840.00 and 76.80, where 3840.00 × 0.02 = 76.80.
        WaybillData.driverWithOrders("13800000109", "付司机", "[{\"code\":\"YDP109\",\"orderBusinessCode\":\"202503090109\","
                + "\"driverPhone\":\"13800000109\",\"orderExecuteStatus\":\"O060\",\"createTime\":\"2025-03-09 08:00:00\","
                + "\"button\":[\"OrderPay\"],\"serviceFeeRate\":\"0.02\",\"updateServiceFee\":true,"
                + "\"userConfirmCarriagePayment\":\"3840.00\",\"userConfirmServiceFee\":\"76.80\"}]");
        WaybillSupport.signIn("13800000109", Account.DRIVER);
        Intent i = WaybillSupport.detailIntent("YDP109", "O060");
        ((com.talrimex.lgtdriver.bean.OrderBean.Data.Waybill) i.getSerializableExtra("code")).setButton(java.util.Arrays.asList("OrderPay"));
        OrderDetailActivity d = Host.launch(OrderDetailActivity.class, i);
        WaybillSupport.shows(d.etAgentConfirmFee, "76.80");
        // Overrides the agent fee with 70.5. The server stores it with two decimals as 70.50, the
        // freight stays 3840.00 and the status moves from O060 to P070.
        d.etAgentConfirmFee.setText("70.5");
        d.btPay.performClick();
        assertTrue(Host.waitFor(() -> "支付申请已提交".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("P070", WaybillData.field("YDP109", "orderExecuteStatus"));
        assertEquals("3840.00", WaybillData.field("YDP109", "userConfirmCarriagePayment"));
        assertEquals("70.50", WaybillData.field("YDP109", "userConfirmServiceFee"));
        assertTrue(Host.waitFor(() -> d.tvOrderStatus.getText().toString().startsWith("支付处理中"), 5000));
        assertEquals("70.50", d.etAgentConfirmFee.getText().toString());

        // opened again as the waybill list now gives it, the paid waybill offers no payment
        OrderBean.Data.Waybill paid = new Gson().fromJson(JsonParser.parseString(WaybillData.ordersOf("13800000109"))
                .getAsJsonArray().get(0), OrderBean.Data.Waybill.class);
        OrderDetailActivity again = Host.launch(OrderDetailActivity.class, new Intent().putExtra("code", paid));
        assertTrue(Host.waitFor(() -> again.tvOrderStatus.getText().toString().startsWith("支付处理中"), 5000));
        assertEquals(View.GONE, again.btPay.getVisibility());
        assertEquals(View.GONE, again.rlQuerenYingfuyunfei.getVisibility());

        // The first detail still shows its pay button, so pressing it reaches the server, which
        // refuses the already paid waybill.
        d.btPay.performClick();
        assertTrue(Host.waitFor(() -> "该运单当前不能支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    // The weigh-note time that the loading sign-in stored reads as a date.
    @Test
    public void weighNoteTimeReadsAsADate() {
        Host.signIn(SignFlow.DRIVER);
        String code = SignFlow.waybill(OrderStatus.LOADED, "10");
        OrderDetailActivity d = Host.launch(OrderDetailActivity.class, WaybillSupport.detailIntent(code, OrderStatus.LOADED));
        // The weigh-note time is stored as a string of epoch milliseconds.
        long loaded = Long.parseLong(SignFlow.field(code, "deliverWeightNotesTime"));
        // The expected text uses this pattern in the JVM's default time zone, so the screen must
        // format it the same way.
        WaybillSupport.shows(d.tvZhbdccrq, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(loaded)));
    }

    // Without pay buttons the freight is read-only; the goods-source row opens its info, and a
    // finished waybill offered for evaluation shows the evaluate button.
    @Test
    public void buttonsFollowTheWaybill() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        OrderDetailActivity d = open("YD20250001", "M020", "202503010001");
        assertEquals(View.VISIBLE, d.btSignFrom.getVisibility());
        assertEquals(View.VISIBLE, d.tvCancelOrder.getVisibility());
        assertEquals(View.GONE, d.btEva.getVisibility());
        // The goods-source row opens its info screen, which loads the company and the route.
        d.findViewById(R.id.rl_huoyuan_info).performClick();
        OrderGoodsSourseDetailActivity info = (OrderGoodsSourseDetailActivity) Host.follow(d);
        WaybillSupport.shows(info.tvCompany, "示例能源有限公司");
        assertEquals("大同-唐山", info.tvLine.getText().toString());

        // With status M090 and the show_evaluate_button extra, the evaluate button becomes
        // visible; the extra's value is passed as it stands.
        Intent finished = WaybillSupport.detailIntent("YD20250003", "M090").putExtra("show_evaluate_button", "hehe");
        OrderDetailActivity done = Host.launch(OrderDetailActivity.class, finished);
        assertEquals(View.VISIBLE, done.btEva.getVisibility());
    }

    // An unsigned contract leads to the upload screen; the uploaded photo comes back to the
    // detail, which reloads and shows it.
    @Test
    public void uploadedContractIsShownByTheDetail() throws Exception {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        OrderDetailActivity d = open("YD20250001", "M020", "202503010001");
        d.findViewById(R.id.rl_go_yunshuxieyi).performClick();
        // The contract row first shows a confirmation popup; only its OK starts the upload screen
        // for a result.
        WaybillSupport.popup().findViewById(R.id.tv_single_ok).performClick();
        ShadowActivity.IntentForResult req = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(UpLoadContractActivity.class.getName(), req.intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the upload screen is built here from it,
        // and it shows the business number.
        UpLoadContractActivity up = Robolectric.buildActivity(UpLoadContractActivity.class, req.intent).setup().get();
        assertEquals("202503010001", up.tvOrderNo.getText().toString());

        up.findViewById(R.id.ll_change_contract).performLongClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
        // Writes a real 200 × 300 JPEG to a temp file so the returned URI points at an image the
        // screen can read.
        File photo = File.createTempFile("contract", ".jpg");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(200, 300, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The placeholder background hides once the picked photo is in place, and only then is
        // commit pressed.
        assertTrue(Host.waitFor(() -> up.rlBg.getVisibility() == View.GONE, 8000));
        up.findViewById(R.id.bt_commit).performClick();
        assertTrue(Host.waitFor(up::isFinishing, 5000));
        assertEquals("SCHT", WaybillData.field("YD20250001", "contractStatusCode"));

        // Hands the upload screen's result intent back to the detail with code 200. The detail
        // then shows the uploaded state and opens a screen carrying an upload/ path.
        shadowOf(d).receiveResult(req.intent, 200, shadowOf(up).getResultIntent());
        WaybillSupport.shows(d.tvXieYiStatus, "已上传合同");
        d.findViewById(R.id.rl_go_yunshuxieyi).performClick();
        Intent preview = WaybillSupport.started(d);
        assertTrue(String.valueOf(preview.getExtras()), preview.getExtras().toString().contains("upload/"));
    }
}
