/*
 * Follows a driver grabbing a goods source. It runs from the source detail through the grab form's
 * car, load time and weight choices to the success screen and the new order in the waybill tab's
 * hall list. The driver is seeded with no orders and one car. MainActivity is built up front so it
 * can be paused and resumed afterwards. The fee comes from the server for the typed weight, and
 * the test checks that tapping grab right after a weight change sends the fee for that weight.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.fragment.WayBillFragment;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class GrabOrderActivityTest {

    private static final String PHONE = "13800000107";

    // From the source, grab with a chosen car, load time and weight (freight from the
    // server, for the weight typed last), then "return to order" shows the new waybill among the hall orders.
    @Test
    public void grabMakesTheDriversHallOrder() {
        // No existing orders, so the only hall order afterwards is the grabbed one.
        WaybillData.driverWithOrders(PHONE, "抢司机", "[]");
        // Both licence statuses carry the same pass code, which lets the car show as certified in
        // the picker.
        WaybillData.car(PHONE, "{\"id\":\"5107\",\"enduserIdRel\":\"7107\",\"vehicleNumber\":\"晋B99999\","
                + "\"drivingLicencesStatus\":\"PASSNODE\",\"roadTransportOperationStatus\":\"PASSNODE\"}");
        WaybillSupport.signIn(PHONE, Account.DRIVER);
        // Built through a controller instead of Host.launch so its lifecycle can be driven later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        SourceDetailActivity s = Host.launch(SourceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity.class).putExtra("source_id", "4002"));
        WaybillSupport.shows(s.tvType, "块煤");
        s.findViewById(R.id.bt_grab).performClick();
        // Grabbing asks for confirmation in a popup before the form opens.
        WaybillSupport.popup().findViewById(R.id.tv_single_ok).performClick();
        GrabOrderActivity g = (GrabOrderActivity) Host.follow(s);

        g.findViewById(R.id.bt_grab).performClick();
        // With no car chosen, grab does nothing but show a toast.
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        // A fixed 500 ms pause, since the condition never becomes true.
        Host.waitFor(() -> false, 500);
        g.findViewById(R.id.ll_car).performClick();
        WaybillSupport.clickInDialog("晋B99999已认证");
        // The car label puts two spaces between the plate and its status.
        assertEquals("晋B99999  已认证", g.tvCar.getText().toString());
        Host.waitFor(() -> false, 300);
        g.findViewById(R.id.ll_time).performClick();
        WaybillSupport.clickInDialog("确定");
        g.etWeight.requestFocus();
        g.etWeight.setText("10");
        // Losing focus triggers the fee lookup: a weight of 10 gives 950.00, a rate of 95 per
        // unit.
        g.etWeight.clearFocus();
        WaybillSupport.shows(g.tvFee, "950.00");
        Host.waitFor(() -> false, 300);
        // grab tapped straight after a new weight: it sends that weight's fee (tvFee), not the one shown
        g.etWeight.requestFocus();
        g.etWeight.setText("20");
        // Focus stays on the field, so the fee for 20 must be fetched by the grab itself: 20 × 95
        // = 1900.00, which the fee field and the saved order must both show.
        g.findViewById(R.id.bt_grab).performClick();
        assertTrue(Host.waitFor(g::isFinishing, 5000));
        assertEquals("1900.00", g.tvFee.getText().toString());
        String made = WaybillData.ordersOf(PHONE);
        // The new order must have status M011, the source's goods code, the new fee and the chosen
        // car.
        assertTrue(made, made.contains("\"orderExecuteStatus\":\"M011\"") && made.contains("\"goodsSourceCode\":\"GS20240002\"")
                && made.contains("\"carriageFee\":\"1900.00\"") && made.contains("\"vehicleNumber\":\"晋B99999\""));

        GrabOrderSuccessActivity ok = (GrabOrderSuccessActivity) Host.follow(g);
        ok.findViewById(R.id.bt_return_order).performClick();
        // Returning to orders finishes both the success screen and the source detail, and sets the
        // shared isShowOrder flag.
        assertTrue(ok.isFinishing() && s.isFinishing() && BaseActivity.isShowOrder);
        // The pause and resume run MainActivity's resume handling with isShowOrder already set.
        main.pause().resume();
        WayBillFragment f = (WayBillFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof WayBillFragment).findFirst().get();
        android.support.v7.widget.RecyclerView hall = f.getView().findViewById(R.id.hall_recycler);
        assertTrue(Host.waitFor(() -> hall.getAdapter().getItemCount() >= 1 && hall.isShown(), 5000));
        // The hall list shows while srl is hidden, so the hall list is the one on screen.
        assertEquals(View.GONE, f.getView().findViewById(R.id.srl).getVisibility());
        com.talrimex.lgtdriver.adapter.HallOrderListAdapter rows = (com.talrimex.lgtdriver.adapter.HallOrderListAdapter) hall.getAdapter();
        assertEquals("块煤", rows.getItem(0).getGoodsName());
        assertEquals("已抢单", rows.getItem(0).getPageShowCode());
    }
}
