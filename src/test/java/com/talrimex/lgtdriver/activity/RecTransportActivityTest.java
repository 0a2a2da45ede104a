/*
 * Checks that resubmitting a vehicle's road transport permit on the recheck screen recognises the
 * new image, saves it and has the test server review it. A car is seeded for a fresh driver with
 * its permit refused, and the screen is launched with the car id and the state text. After a new
 * permit image is picked, the recognised fields on screen and the car stored on the server are
 * compared.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class RecTransportActivityTest {

    @Test
    public void resubmittedPermitIsRecognisedSavedAndReviewed() {
        String phone = Vehicles.driver();
        // The permit starts refused with an opinion; after the save the test expects a passed
        // status, the newly recognised number and the opinion cleared.
        String id = Seed.car(phone, "京C54321", Account.PASSNODE, Account.NOTPASSNODE, "2030-01", "道路运输证照片不清晰");
        RecTransportActivity a = Host.launch(RecTransportActivity.class,
                new Intent().putExtra("car_id", id).putExtra("check_state", "审核不通过"));
        assertTrue(Vehicles.shows(a, "110108009999"));

        Vehicles.pick(a, a.findViewById(R.id.tv_again_upload1), AddCarActivityTest.PERMIT);
        assertTrue(Vehicles.shows(a, "110108005432"));
        assertEquals("京交运管许可货字110108000123号", ((TextView) a.findViewById(R.id.et_business_no)).getText().toString());
        assertEquals("2020-03-15", ((TextView) a.findViewById(R.id.tv_business_issue_date)).getText().toString());
        a.findViewById(R.id.bt_save).performClick();
        // Finishing signals that the save and the server's review have answered, so the toast and
        // stored fields are read only after it.
        assertTrue(Host.waitFor(a::isFinishing, 30000));

        assertEquals("审核通过", Vehicles.toast());
        assertEquals(Account.PASSNODE, Seed.carField(phone, id, "roadTransportOperationStatus"));
        assertEquals("110108005432", Seed.carField(phone, id, "roadTransportCertificateNumber"));
        assertEquals(null, Seed.carField(phone, id, "roadTransportOperationOpinion"));
    }
}
