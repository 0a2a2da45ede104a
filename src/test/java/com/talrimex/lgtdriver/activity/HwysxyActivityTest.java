/*
 * Robolectric tests of two screens used when signing a waybill, each launched directly with an
 * Intent built here. HwysxyActivity is given a waybill code and flags, after sign-in and stub
 * wallet data are set up. PICCActivity is given a PICCParamBean and a loading weight as extras.
 * Each test then checks the text of the screen's public view fields.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.bean.PICCParamBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class HwysxyActivityTest {

    // The transport agreement (opened from signing with the waybill's code) shows the
    // waybill's parties, goods and freight; with captain payment the captain is the third party.
    @Test
    public void agreementShowsTheWaybill() {
        // Sign-in and the stub waybill's advance payment are set before the launch, so the screen
        // finds them when it loads the waybill.
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        // An advance of 1000 against a freight of 3840.00 leaves a balance of 3840.00 - 1000.00 =
        // 2840.00, which the joined assertion below checks.
        WalletData.update("orders", "YD20250001", "advancePayment", "\"1000\"");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HwysxyActivity.class)
                .putExtra("order_code", "YD20250001").putExtra("is_captain", true).putExtra("is_agent", false);
        HwysxyActivity a = Host.launch(HwysxyActivity.class, i);
        // The displayed waybill number 202503010001 is not the order code YD20250001 that the
        // Intent passes in.
        WaybillSupport.shows(a.tvYdh, "202503010001");
        assertEquals("孙卫东", a.tvNameYi.getText().toString());
        assertEquals("晋B56789", a.tvCarNo.getText().toString());
        assertEquals("动力煤", a.tvHwzl.getText().toString());
        assertEquals("大同市-唐山市", a.tvYslx.getText().toString());
        assertEquals("3840.00", a.tvYfze.getText().toString());
        assertEquals("叁仟捌佰肆拾元整", a.tvYfzedx.getText().toString());
        // The advance and balance, in figures and in words, are joined with spaces into one string
        // so that a mismatch shows all four together.
        assertEquals("1000.00 壹仟元整 2840.00 贰仟捌佰肆拾元整", a.tvYfk.getText() + " " + a.tvYfkdx.getText() + " " + a.tvYe.getText() + " " + a.tvYedx.getText());
        assertEquals("刘经理", a.tvZhlxr.getText().toString());
        assertEquals("李海峰", a.tvNameBing.getText().toString());
        // The third-party row is visible because the Intent set is_captain to true.
        assertEquals(View.VISIBLE, a.llBing.getVisibility());
    }

    // The PICC policy shows the signing screen's waybill data, the goods value (weight x
    // price) in words and figures, and the premium.
    @Test
    public void policyShowsTheWaybill() {
        PICCParamBean p = new PICCParamBean();
        p.setCarrierName("示例能源有限公司");
        p.setRealName("孙卫东");
        p.setIdcard("140202199001011234");
        p.setPhone(WaybillSupport.DRIVER);
        p.setVehicleNumber("晋B56789");
        p.setFromName("大同市");
        p.setEndName("唐山市");
        // The goods value uses the loading_weight extra of 30, not this primary weight of 32: 30 x
        // 600 = 18000, whereas 32 x 600 would be 19200.
        p.setPrimaryWeight("32");
        p.setCurrentCarriageUnitPrice("600");
        p.setInsuredGoodsType("1");
        // The premium is the goods value times the rate: 18000 x 0.001 = 18.00, which is checked
        // as ¥:18.00元.
        p.setRate("0.001");
        p.setPiccFreightInsurance("10");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PICCActivity.class)
                .putExtra("sign_data", p).putExtra("loading_weight", "30");
        PICCActivity a = Host.launch(PICCActivity.class, i);
        assertEquals("晋B56789", a.tvCarNo.getText().toString());
        assertEquals("起运地：大同市", a.tvStartAddress.getText().toString());
        assertEquals("目的地：唐山市", a.tvEndAddress.getText().toString());
        // The loading weight extra "30" is shown with four decimals.
        assertEquals("30.0000", a.tvLoadingWeight.getText().toString());
        assertTrue(a.tvGoodsAmount.getText().toString(), a.tvGoodsAmount.getText().toString().contains("壹万捌仟元") && a.tvGoodsAmount.getText().toString().contains("18000"));
        assertTrue(a.tvInsureAmount.getText().toString(), a.tvInsureAmount.getText().toString().contains("¥:18.00元"));
    }

    // The policy's goods value of 10000.5 reads 壹万元伍角 in words, with no 零 before 元.
    @Test
    public void policyGoodsValueInWordsHasNoZeroBeforeYuan() {
        // Only the vehicle number and the unit price are set; the test checks nothing but the
        // goods amount.
        PICCParamBean p = new PICCParamBean();
        p.setVehicleNumber("晋B56789");
        // The product 20 x 500.025 = 10000.5 has a non-zero tenths digit, so the words end in 伍角.
        p.setCurrentCarriageUnitPrice("500.025");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PICCActivity.class)
                .putExtra("sign_data", p).putExtra("loading_weight", "20");
        PICCActivity a = Host.launch(PICCActivity.class, i);
        String amount = a.tvGoodsAmount.getText().toString();
        assertTrue(amount, amount.startsWith("人民币（大写）壹万元伍角") && amount.contains("10000.5"));
    }
}
