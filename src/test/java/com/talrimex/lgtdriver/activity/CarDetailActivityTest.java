/*
 * Opens the car detail screen for a car seeded as under review, checks its waiting message, and
 * then unbinds the car through the confirmation popup. After the unbind the screen finishes with
 * result code 20 and shows a success toast, and the car no longer exists on the server.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Opened by nothing in the app: started here as the host would start it. */
@RunWith(AppRunner.class)
public class CarDetailActivityTest {

    @Test
    public void carUnderReviewIsShownAndUnbound() {
        String phone = Vehicles.driver();
        // The seeded MIDNODE state and the car_status extra agree, so the screen sees a car that
        // is still under review.
        String id = Seed.car(phone, "京G12345", Account.MIDNODE, Account.PASSNODE, "2030-01", null);
        CarDetailActivity a = Host.launch(CarDetailActivity.class, new Intent().putExtra("car_id", id)
                .putExtra("car_num", "京G12345").putExtra("car_status", Account.MIDNODE));
        assertEquals("车辆正在审核中，请耐心等待", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());

        Vehicles.click(a.findViewById(R.id.tv_unbind_car));
        // The popup's tv_double_cancel view is the one that confirms the unbind here.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_double_cancel).performClick();
        assertTrue(Host.waitFor(a::isFinishing, 20000));
        assertEquals(20, shadowOf(a).getResultCode());
        assertEquals("车辆解绑成功", Vehicles.toast());
        assertNull(Seed.car(phone, id));
    }
}
