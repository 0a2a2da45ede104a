/*
 * Tests the screen that shows a car's certification result. Seed creates a car whose licence and
 * permit each have a state, and open waits until the plate has loaded. The first test checks the
 * states and the rejection reason, then checks what the permit row hands on, then unbinds the car
 * through the popup. The second test gives the car an unfinished waybill and checks that unbinding
 * is refused with a toast while the car stays on the server.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class AuthCarResultActivityTest {

    private static String text(AuthCarResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static AuthCarResultActivity open(String carId) {
        AuthCarResultActivity a = Host.launch(AuthCarResultActivity.class, new Intent().putExtra("car_id", carId));
        // An empty plate means the car's data has not come back yet, so the screen is ready only
        // once the plate is filled.
        assertTrue(Host.waitFor(() -> !text(a, R.id.tv_car_no).isEmpty(), 20000));
        return a;
    }

    private static void confirmUnbind() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's cancel-side button carries the unbind label, so the label is checked before
        // that button is tapped.
        assertEquals("解绑", ((TextView) pop.getContentView().findViewById(R.id.tv_double_cancel)).getText().toString());
        pop.getContentView().findViewById(R.id.tv_double_cancel).performClick();
    }

    @Test
    public void showsEachDocumentsResultAndUnbinds() {
        String phone = Vehicles.driver();
        // The assertions below tie the third argument to the licence's passed state, the fourth to
        // the permit's failed state and the last to the reason shown under the permit.
        String id = Seed.car(phone, "京E12345", Account.PASSNODE, Account.NOTPASSNODE, "2030-01", "道路运输证照片不清晰");
        AuthCarResultActivity a = open(id);
        assertEquals("京E12345", text(a, R.id.tv_car_no));
        assertEquals("审核通过", text(a, R.id.tv_xsz_state_new));
        assertEquals("审核不通过", text(a, R.id.tv_xkz_state_new));
        assertEquals("道路运输证照片不清晰", text(a, R.id.tv_xkz_options_new));

        a.findViewById(R.id.rl_xkz_new).performClick();
        // getNextStartedActivity consumes the intent; it must carry the permit's state text and
        // the same car id.
        Intent permit = shadowOf(a).getNextStartedActivity();
        assertEquals(RecTransportActivity.class.getName(), permit.getComponent().getClassName());
        assertEquals("审核不通过", permit.getStringExtra("check_state"));
        assertEquals(id, permit.getStringExtra("car_id"));

        // With 0 ms the loop is skipped, so this runs the main looper exactly once and returns
        // true. That one pass lets ButterKnife's click debouncing turn back on, so the unbind tap
        // that follows is not swallowed.
        Host.waitFor(() -> true, 0);
        a.findViewById(R.id.tv_unbind).performClick();
        confirmUnbind();
        assertTrue(Host.waitFor(a::isFinishing, 20000));
        // Result code 20 is how the screen reports an unbound car to its caller.
        assertEquals(20, shadowOf(a).getResultCode());
        // The two-argument Seed.car returns null once the server no longer has the car.
        assertNull(Seed.car(phone, id));
    }

    @Test
    public void carOfAnUnfinishedWaybillIsNotUnbound() {
        String phone = Vehicles.driver();
        String id = Seed.car(phone, "京E54321", Account.PASSNODE, Account.PASSNODE, "2030-01", null);
        // A LOADED waybill on the same plate is what keeps the car from being unbound.
        Seed.order(phone, "京E54321", OrderStatus.LOADED);
        AuthCarResultActivity a = open(id);
        a.findViewById(R.id.tv_unbind).performClick();
        confirmUnbind();
        // Here the toast is the only sign that unbinding was refused, so the test waits for it.
        assertTrue(Host.waitFor(() -> "车辆京E54321有未完成的运单，暂不能解绑".equals(Vehicles.toast()), 20000));
        assertFalse(a.isFinishing());
        assertNotNull(Seed.car(phone, id));
    }
}
