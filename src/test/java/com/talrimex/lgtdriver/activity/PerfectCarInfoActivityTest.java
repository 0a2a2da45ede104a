/*
 * Tests the vehicle-documents screen for a car whose road-transport permit failed review. open()
 * seeds the car, launches the screen by its id and waits for the plate, then each test answers a
 * picker result by hand. A new permit photo is uploaded and committed, which gives result code 20
 * and marks the permit as passed on the server. A licence scanned from another plate is refused,
 * and the screen keeps the original plate.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Opened by nothing in the app: started here as the host would start it. */
@RunWith(AppRunner.class)
public class PerfectCarInfoActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PerfectCarInfoActivity open(String phone, String plate) {
        // Seeds the car with the two statuses, the date and the review opinion checked below; the
        // screen is launched with the returned id.
        String id = Seed.car(phone, plate, Account.PASSNODE, Account.NOTPASSNODE, "2030-01", "道路运输证照片不清晰");
        PerfectCarInfoActivity a = Host.launch(PerfectCarInfoActivity.class,
                new Intent().putExtra("car_id", id).putExtra("car_status", Account.NOTPASSNODE));
        // The plate appears only once the car has loaded, so callers start from a filled screen.
        assertTrue(Host.waitFor(() -> text(a, R.id.tv_car_no).equals(plate), 20000));
        return a;
    }

    @Test
    public void newPermitPhotoIsCommittedAndTheCarReviewed() {
        String phone = Vehicles.driver();
        PerfectCarInfoActivity a = open(phone, "京H12345");
        assertEquals("认证状态：审核不通过", text(a, R.id.tv_car_state));
        assertEquals("审核意见：道路运输证照片不清晰", text(a, R.id.tv_reason));
        assertEquals("测试司机", text(a, R.id.tv_user_name));

        Vehicles.click(a.findViewById(R.id.iv_xukezheng_zhuye));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // Answers the picker with an image_Path extra pointing at AddCarActivityTest.PERMIT.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("image_Path", AddCarActivityTest.PERMIT.getPath()));
        // The upload shows a dialog, and the test waits for it to close before committing.
        assertTrue(Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000)); // uploaded
        Vehicles.click(a.findViewById(R.id.bt_commit));
        assertTrue(Host.waitFor(a::isFinishing, 20000));
        assertEquals("资料更新成功！", Vehicles.toast());
        assertEquals(20, shadowOf(a).getResultCode());
        String id = Seed.carId(phone, "京H12345");
        // The permit status becomes passed and the photo field holds a server upload path.
        assertEquals(Account.PASSNODE, Seed.carField(phone, id, "roadTransportOperationStatus"));
        assertTrue(Seed.carField(phone, id, "roadTransportOperationLicensePhoto1").startsWith("upload/2"));
    }

    @Test
    public void licenceOfAnotherPlateIsRefused() {
        String phone = Vehicles.driver();
        PerfectCarInfoActivity a = open(phone, "京H54321");
        Vehicles.click(a.findViewById(R.id.iv_xingshizheng_zhuye));
        // The licence image leads to UpLoadLicenseActivity, whose result the test fakes with code
        // 39 and a UrlBean under ocr_bundle_bean.
        Intent hub = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpLoadLicenseActivity.class.getName(), hub.getComponent().getClassName());
        UrlBean scanned = new UrlBean();
        scanned.setVehicle_license_img_url1("upload/other/front.png");
        // The scanned plate differs from the car's, so the screen shows a toast, keeps the
        // original plate and stays open.
        scanned.setVehicleNo("京H99999");
        shadowOf(a).receiveResult(hub, 39, new Intent().putExtra("ocr_bundle_bean", scanned));
        assertEquals("请与原车牌号保持一致", Vehicles.toast());
        assertEquals("京H54321", text(a, R.id.tv_car_no));
        assertFalse(a.isFinishing());
    }
}
