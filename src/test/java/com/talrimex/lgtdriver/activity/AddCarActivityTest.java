/*
 * Tests adding a car from photos. Each picked image is built from lines of text, and the screen
 * fills the form from it; licenceForm supplies both licence pages for every test. The first test
 * submits the form and passes the result back to the car list, which then shows the car as
 * certified. The other two tests change one field after recognition and check that submitting is
 * stopped, either by a message or by a popup that sends no bindingCarNew request.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.CardImage;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(AppRunner.class)
public class AddCarActivityTest {

    /**
     * The expected form values come from these lines: the front's issue date 2019-06-10 appears
     * unchanged, the back's 2028年06月 becomes 2028-06, and the permit's 2020年03月15日 becomes
     * 2020-03-15.
     */
    static final File LICENCE_FRONT = CardImage.of("号牌号码 京C54321", "车辆识别代号 LFWSRXRB5G1A54321",
            "所有人 测试司机", "注册日期 2019-06-01", "发证日期 2019-06-10", "发证机关 北京市公安局交通管理局");
    static final File LICENCE_BACK = CardImage.of("检验记录 检验有效期至2028年06月");
    static final File PERMIT = CardImage.of("车辆号牌 京C54321 黄色", "道路运输证号 110108005432",
            "经营许可证号 京交运管许可货字110108000123号", "发证日期 2020年03月15日");

    private static String text(AddCarActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Both licence pages recognised into the form. */
    private static AddCarActivity licenceForm() {
        AddCarActivity a = Host.launch(AddCarActivity.class, new Intent());
        Vehicles.pick(a, a.findViewById(R.id.iv_xingshizheng_zhuye), LICENCE_FRONT);
        // The wait is for 17 characters because that is the full length of LFWSRXRB5G1A54321;
        // waitFor turns the 60 s into 180 s, because waits of 2 s or more are tripled.
        assertTrue(Host.waitFor(() -> text(a, R.id.et_clsbdm).length() == 17, 60000));
        // The back page is picked only after the front has filled in, so the two recognitions do
        // not overlap.
        Vehicles.pick(a, a.findViewById(R.id.iv_xingshizheng_fuye), LICENCE_BACK);
        assertTrue(Vehicles.shows(a, "2028-06"));
        return a;
    }

    @Test
    public void photosAreRecognisedIntoTheFormAndTheCarIsListed() {
        Vehicles.driver();
        CarListActivity list = Host.launch(CarListActivity.class, new Intent());
        list.findViewById(R.id.bt_add).performClick();
        // The for-result intent is kept here so the same intent can carry result code 100 back to
        // the list later.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddCarActivity.class.getName(), add.getComponent().getClassName());

        AddCarActivity a = licenceForm();
        Vehicles.pick(a, a.findViewById(R.id.iv_yunshuxuke_zhuye), PERMIT);
        assertTrue(Vehicles.shows(a, "110108005432"));
        assertEquals("京C54321", text(a, R.id.et_car_no));
        assertEquals("LFWSRXRB5G1A54321", text(a, R.id.et_clsbdm));
        assertEquals("2019-06-10", text(a, R.id.tv_issue_date));
        assertEquals("京交运管许可货字110108000123号", text(a, R.id.et_business_no));
        assertEquals("2020-03-15", text(a, R.id.tv_business_issue_date));
        assertEquals("黄色", text(a, R.id.tv_car_no_color));

        a.findViewById(R.id.bt_commit).performClick();
        // The commit waits on the server, so finishing is what marks a successful bind.
        assertTrue(Host.waitFor(a::isFinishing, 20000));
        assertEquals(100, shadowOf(a).getResultCode());
        // The two activities were launched separately, so the list gets the result by hand with
        // the same intent and code.
        shadowOf(list).receiveResult(add, 100, null);
        assertTrue(Vehicles.shows(list, "京C54321"));
        assertTrue(Host.texts(list.getWindow().getDecorView()).contains("已认证"));
    }

    @Test
    public void malformedPlateShowsTheCodesMessage() {
        Vehicles.driver();
        AddCarActivity a = licenceForm();
        ((EditText) a.findViewById(R.id.et_car_no)).setText("京C5432");
        a.findViewById(R.id.bt_commit).performClick();
        // A condition that never holds just runs the looper for 300 ms, which is below 2000 and so
        // is not tripled.
        Host.waitFor(() -> false, 300);
        assertEquals("请填写正确的车牌号", Vehicles.toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void provinceMismatchAsksFirstAndSubmitsNothing() {
        Vehicles.driver();
        AddCarActivity a = licenceForm();
        ((TextView) a.findViewById(R.id.tv_province)).setText("沪");
        // The request count is noted first, so that only requests made after the tap are searched.
        int before = TestServer.get().requests().size();
        a.findViewById(R.id.bt_commit).performClick();
        Host.waitFor(() -> false, 500);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(TestServer.get().requests().subList(before, TestServer.get().requests().size())
                .toString().contains("bindingCarNew"));
        assertFalse(a.isFinishing());
    }
}
