/*
 * Tests the abnormal-reason sign-in screen at loading and unloading, against waybills seeded
 * through SignFlow. open() copies the waybill's server id into the SignParamBean and passes it
 * with the status. popupShown() waits up to 10 s for a popup to show and returns what
 * SignFlow.popup reports for it. One test signs in at loading with a written reason and checks the
 * waybill moves to loaded with the reason and weight kept; the other checks the warning when
 * unloading just after loading and that a second press goes through.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.SignFlow.click;
import static com.talrimex.lgtdriver.activity.SignFlow.field;
import static com.talrimex.lgtdriver.activity.SignFlow.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.SignParamBean;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.SignData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class SeleceReasonActivityTest {

    private static SeleceReasonActivity open(String code, String status, SignParamBean sign) {
        // The screen identifies the waybill by the bean's id, which must match the seeded record's
        // id field.
        sign.setId(field(code, "id"));
        return Host.launch(SeleceReasonActivity.class, new Intent()
                .putExtra(SeleceReasonActivity.STATUS_FLAG, status).putExtra(SeleceReasonActivity.BEAN_FLAG, sign));
    }

    private static String popupShown() {
        assertTrue(Host.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        }, 10_000));
        return popup(R.id.tv_single_ok);
    }

    /** A loading sign-in the normal screen could not make, with the reason written out. */
    @Test
    public void loadingSignInWithAbnormalReason() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = SignFlow.waybill(OrderStatus.PLANNED, "10");
        SignParamBean sign = new SignParamBean();
        sign.setDeliverWeightNotesWeight("30.8");
        // The weigh note time is set ten minutes in the past, 600,000 ms before now.
        sign.setDeliverWeightNotesTime(String.valueOf(System.currentTimeMillis() - 600_000L));
        SeleceReasonActivity s = open(code, OrderStatus.PLANNED, sign);
        // A PLANNED waybill gives the loading confirmation button; the LOADED one in the next test
        // gives the unloading one.
        assertEquals("确认车辆已到达装货地", ((TextView) s.findViewById(R.id.bt_sign)).getText().toString());
        // Reason option iv_reason4 is chosen and then the text typed; the server keeps that text
        // as errorMemo.
        click(s, R.id.iv_reason4);
        ((EditText) s.findViewById(R.id.et_reason)).setText("到场后手机没有信号");
        click(s, R.id.bt_sign);
        assertEquals("装货地签到成功，祝您一路顺风", popupShown());
        assertTrue(s.isFinishing());
        assertEquals(OrderStatus.LOADED, field(code, "orderExecuteStatus"));
        assertEquals("到场后手机没有信号", field(code, "errorMemo"));
        assertEquals("30.8", field(code, "deliverWeightNotesWeight"));
    }

    /** Unloading just after loading: the warning names the salesman (a number to dial); signing again goes through. */
    @Test
    public void unloadingWarningNamesTheSalesman() {
        SignFlow.driverAt(117.2009, 39.0842);
        String code = SignFlow.waybill(OrderStatus.LOADED, "10", "loadingCarPhoto");
        // Marks the loading as just done, which makes the first unloading press return the warning
        // instead of signing.
        SignData.loadedJustNow(code);
        SignParamBean sign = new SignParamBean();
        sign.setPrimaryWeight("31.5");
        sign.setDischargeWeight("31.2");
        SeleceReasonActivity s = open(code, OrderStatus.LOADED, sign);
        assertEquals("确认车辆已到达卸货地", ((TextView) s.findViewById(R.id.bt_sign)).getText().toString());
        click(s, R.id.bt_sign);
        assertEquals("若是扫错货源码，可联系业务员13912345678进行处理。", popupShown());
        // The warning leaves the status at LOADED; the second press is accepted, moves it to
        // UNLOADED and stores the discharge weight as receiveWeightNotesWeight.
        assertEquals(OrderStatus.LOADED, field(code, "orderExecuteStatus"));
        click(s, R.id.bt_sign);
        assertEquals("卸货地签到成功，您可以继续接单了", popupShown());
        assertEquals(OrderStatus.UNLOADED, field(code, "orderExecuteStatus"));
        assertEquals("31.2", field(code, "receiveWeightNotesWeight"));
    }
}
