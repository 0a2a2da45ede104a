/*
 * Drives the car-binding screen against the test server in three ways: a new car is built from
 * picked licence and permit photos, an already approved car is loaded by its id, shown read-only
 * and then unbound, and the beneficial-right type is refused when its proof is missing. Each test
 * first creates a driver through Vehicles.driver and launches the activity through Host with a
 * plain Intent. Where a test checks the server afterwards, it reads the stored car through Seed.
 * Photo recognition and server calls finish asynchronously, so each expected state is polled with
 * Host.waitFor and a timeout.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
public class BindCarActivityTest {

    /**
     * Reads the current text of the TextView with that id; a missing view or a view of another
     * type fails with an exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void licencePhotoGivesThePlateAndTheCarIsBound() {
        // The returned phone is kept so that the Seed lookups at the end search this driver's
        // cars.
        String phone = Vehicles.driver();
        BindCarActivity a = Host.launch(BindCarActivity.class, new Intent());
        // Recognition of the licence front fills the plate field, and the 60-second wait allows
        // for it; the province character goes to its own field, so only the rest of the plate is
        // expected in et_car_no.
        Vehicles.pick(a, a.findViewById(R.id.iv_cam_car_no), AddCarActivityTest.LICENCE_FRONT);
        assertTrue(Host.waitFor(() -> text(a, R.id.et_car_no).equals("C54321"), 60000));
        assertEquals("京", text(a, R.id.tv_province));
        Vehicles.pick(a, a.findViewById(R.id.iv_xingshizheng_fuye), AddCarActivityTest.LICENCE_BACK);
        Vehicles.pick(a, a.findViewById(R.id.iv_yunshuxuke_zhuye), AddCarActivityTest.PERMIT);
        // Both delete marks being visible is taken as the sign that the back page and the permit
        // photo are in place, so the commit below is only tapped after both.
        assertTrue(Host.waitFor(() -> a.findViewById(R.id.iv_del_ysxkz1).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.iv_del_xsz2).getVisibility() == View.VISIBLE, 20000));
        ((EditText) a.findViewById(R.id.et_yunshuxuke)).setText("110108005432");

        Vehicles.click(a.findViewById(R.id.bt_commit));
        assertTrue(Host.waitFor(a::isFinishing, 20000));
        // The finished screen's result code must be 100.
        assertEquals(100, shadowOf(a).getResultCode());
        // The server stores the plate as the province followed by the typed part: 京 and C54321
        // give 京C54321, which is how the car's id is found.
        String id = Seed.carId(phone, "京C54321");
        // No right type was chosen in this test, and the car is expected with the OWNERSHIP
        // certificate type, a passed licence state and the typed permit number.
        assertEquals("OWNERSHIP", Seed.carField(phone, id, "certificateType"));
        assertEquals(Account.PASSNODE, Seed.carField(phone, id, "drivingLicencesStatus"));
        assertEquals("110108005432", Seed.carField(phone, id, "roadTransportCertificateNumber"));
    }

    @Test
    public void boundCarIsShownReadOnlyAndUnbound() {
        String phone = Vehicles.driver();
        // With both audit states passed, the screen is expected to be read-only: the editable
        // plate field is gone and commit only shows a toast.
        String id = Seed.car(phone, "京J12345", Account.PASSNODE, Account.PASSNODE, "2030-01", null);
        BindCarActivity a = Host.launch(BindCarActivity.class, new Intent().putExtra("car_id", id));
        assertTrue(Host.waitFor(() -> text(a, R.id.tv_car_no).equals("京J12345"), 20000));
        // This permit number comes from the seeded record, not from anything typed in this test.
        assertEquals("110108009999", text(a, R.id.tv_yunshuxuke));
        assertEquals(View.GONE, a.findViewById(R.id.et_car_no).getVisibility());
        Vehicles.click(a.findViewById(R.id.bt_commit));
        assertEquals("车辆已审核通过，暂不能修改", Vehicles.toast());

        Vehicles.click(a.findViewById(R.id.tv_unbind));
        // Unbinding asks for confirmation in a popup; here the tv_double_cancel view is the one
        // that confirms, after which the result code is 20 and the car no longer exists on the
        // server.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_double_cancel).performClick();
        assertTrue(Host.waitFor(a::isFinishing, 20000));
        assertEquals(20, shadowOf(a).getResultCode());
        assertNull(Seed.car(phone, id));
    }

    @Test
    public void beneficialRightNeedsItsProof() {
        Vehicles.driver();
        BindCarActivity a = Host.launch(BindCarActivity.class, new Intent());
        Vehicles.pick(a, a.findViewById(R.id.iv_cam_car_no), AddCarActivityTest.LICENCE_FRONT);
        assertTrue(Host.waitFor(() -> text(a, R.id.et_car_no).equals("C54321"), 60000));
        Vehicles.pick(a, a.findViewById(R.id.iv_xingshizheng_fuye), AddCarActivityTest.LICENCE_BACK);
        Vehicles.pick(a, a.findViewById(R.id.iv_yunshuxuke_zhuye), AddCarActivityTest.PERMIT);
        assertTrue(Host.waitFor(() -> a.findViewById(R.id.iv_del_ysxkz1).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.iv_del_xsz2).getVisibility() == View.VISIBLE, 20000));
        ((EditText) a.findViewById(R.id.et_yunshuxuke)).setText("110108005432");
        // Choosing the beneficial-right type without uploading its proof must keep the screen open
        // and show the toast that asks for the proof.
        Vehicles.click(a.findViewById(R.id.tv_shouyiquan));
        Vehicles.choose("受益权");
        Vehicles.click(a.findViewById(R.id.bt_commit));
        assertEquals("请上传权益证明", Vehicles.toast());
        assertFalse(a.isFinishing());
    }
}
