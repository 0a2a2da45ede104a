/*
 * Exercises the vehicle licence recheck screen against cars seeded in three review states. open()
 * launches it with the car id and state text and waits until the upload button reads 重新上传, so the
 * screen has been filled before any check. save() clicks save and waits up to 30 s for the screen
 * to finish. The tests resubmit both licence sides and check the recognised values reach the
 * server, check that a back side with a past inspection date is refused, and check that a car
 * under review shows only its state.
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
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.CardImage;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class RecVechileLicenceActivityTest {

    private static RecVechileLicenceActivity open(String carId, String state) {
        RecVechileLicenceActivity a = Host.launch(RecVechileLicenceActivity.class,
                new Intent().putExtra("car_id", carId).putExtra("check_state", state));
        assertTrue(Host.waitFor(() -> ((TextView) a.findViewById(R.id.tv_again_upload1)).getText().toString().equals("重新上传"), 20000));
        return a;
    }

    private static void save(RecVechileLicenceActivity a) {
        a.findViewById(R.id.bt_save).performClick();
        // Finishing is the sign that both the save and the server's review have answered; the
        // tests read the toast and stored fields only after it.
        assertTrue(Host.waitFor(a::isFinishing, 30000));
    }

    @Test
    public void resubmittedLicenceIsRecognisedSavedAndReviewed() {
        String phone = Vehicles.driver();
        // The seeded licence is refused with a 2020-01 expiry, so a passing review has to come
        // from the newly recognised back side, 2028-06.
        String id = Seed.car(phone, "京C54321", Account.NOTPASSNODE, Account.PASSNODE, "2020-01", null);
        RecVechileLicenceActivity a = open(id, "审核不通过");
        assertEquals("京C54321", ((TextView) a.findViewById(R.id.et_car_no)).getText().toString());

        Vehicles.pick(a, a.findViewById(R.id.tv_again_upload1), AddCarActivityTest.LICENCE_FRONT);
        assertTrue(Vehicles.shows(a, "LFWSRXRB5G1A54321"));
        assertTrue(Vehicles.shows(a, "2019-06-10"));
        Vehicles.pick(a, a.findViewById(R.id.tv_again_upload2), AddCarActivityTest.LICENCE_BACK);
        assertTrue(Vehicles.shows(a, "2028-06"));
        Vehicles.click(a.findViewById(R.id.ll_select_car_no));
        Vehicles.choose("京"); // the plate already holds its province: it is sent once
        save(a);

        assertEquals("审核通过", Vehicles.toast());
        assertEquals("京C54321", Seed.carField(phone, id, "vehicleNumber"));
        assertEquals(Account.PASSNODE, Seed.carField(phone, id, "drivingLicencesStatus"));
        assertEquals("LFWSRXRB5G1A54321", Seed.carField(phone, id, "vehicleIdentificationCode"));
        assertEquals("2028-06", Seed.carField(phone, id, "cardrivingLicencesValidUntil"));
    }

    @Test
    public void reviewRefusesAnExpiredLicence() {
        String phone = Vehicles.driver();
        String id = Seed.car(phone, "京C54322", Account.PASSNODE, Account.PASSNODE, "2025-01", null);
        RecVechileLicenceActivity a = open(id, "资料需更新");
        // Only the back side is replaced; its recognised date, 2021-06, has passed, so the review
        // refuses it and stores a refused status.
        Vehicles.pick(a, a.findViewById(R.id.tv_again_upload2), CardImage.of("检验记录 检验有效期至2021年06月"));
        assertTrue(Vehicles.shows(a, "2021-06"));
        save(a);
        assertEquals("审核不通过：行驶证已过期", Vehicles.toast());
        assertEquals(Account.NOTPASSNODE, Seed.carField(phone, id, "drivingLicencesStatus"));
    }

    @Test
    public void licenceUnderReviewShowsOnlyItsState() {
        String phone = Vehicles.driver();
        String id = Seed.car(phone, "京C54323", Account.MIDNODE, Account.PASSNODE, "2030-01", null);
        RecVechileLicenceActivity a = open(id, "审核中");
        // Under review, the pass layout shows, the refused layout is hidden, and the state label
        // reads 审核中.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pass).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_pass).getVisibility());
        assertEquals("审核中", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
    }
}
