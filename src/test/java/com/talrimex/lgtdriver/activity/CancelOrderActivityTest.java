/*
 * Checks cancelling a waybill with an SMS code. A driver's own waybill taken in the hall is
 * cancelled only after the right code is entered, while another waybill is refused before any code
 * is sent. The waybill is seeded and its status read back through WaybillData, and the code is
 * read from the test server's SMS log. The activity's views are reached through its fields.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class CancelOrderActivityTest {

    private static final String PHONE = "13800000104";

    // A waybill grabbed in the hall is cancelled with the SMS code sent to the driver's phone;
    // a wrong code is refused and the waybill stays.
    @Test
    public void hallOrderCancelledWithSmsCode() {
        WaybillData.driverWithOrders(PHONE, "撤司机", "[{\"code\":\"YDH104\",\"orderBusinessCode\":\"202503090104\","
                + "\"driverPhone\":\"" + PHONE + "\",\"hallOrder\":true,\"orderExecuteStatus\":\"M011\",\"createTime\":\"2025-03-09 08:00:00\"}]");
        WaybillSupport.signIn(PHONE, Account.DRIVER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class)
                .putExtra("code", "YDH104").putExtra("phone", PHONE);
        CancelOrderActivity c = Host.launch(CancelOrderActivity.class, i);
        // The phone extra is shown masked, keeping the first three and last four digits:
        // 13800000104 becomes 138****0104.
        assertEquals("138****0104", c.tvPhone.getText().toString());

        c.btGetCode.performClick();
        assertTrue(Host.waitFor(() -> TestServer.get().lastSmsCode(PHONE) != null, 5000));
        String code = TestServer.get().lastSmsCode(PHONE);
        // Any code other than the one sent must be refused; switching to 654321 when the sent code
        // happens to be 123456 makes sure the typed code is really wrong.
        c.etCode.setText(code.equals("123456") ? "654321" : "123456");
        c.btCommit.performClick();
        assertTrue(Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused code leaves the waybill's status unchanged at M011.
        assertEquals("M011", WaybillData.field("YDH104", "orderExecuteStatus"));

        c.etCode.setText(code);
        c.btCommit.performClick();
        assertTrue(Host.waitFor(c::isFinishing, 5000));
        assertEquals("运单已取消", ShadowToast.getTextOfLatestToast());
        // A successful cancel moves the status to M-10, and BaseActivity.isShowOrder is expected
        // to be raised.
        assertEquals("M-10", WaybillData.field("YDH104", "orderExecuteStatus"));
        assertTrue(BaseActivity.isShowOrder);
    }

    // Only the driver's own hall waybills can be cancelled this way.
    @Test
    public void otherWaybillRefused() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class)
                .putExtra("code", "YD20250001").putExtra("phone", WaybillSupport.DRIVER);
        CancelOrderActivity c = Host.launch(CancelOrderActivity.class, i);
        c.findViewById(R.id.bt_get_code).performClick();
        // The condition is always false, so this only gives the request and its refusal popup one
        // second to appear.
        Host.waitFor(() -> false, 1000);
        assertEquals("只能取消大厅抢单的运单", ((android.widget.TextView) WaybillSupport.popup().findViewById(R.id.tv_content)).getText().toString());
    }
}
