/*
 * Opens PackOrderActivity for one packed payment code and checks that its two waybills load with
 * their business codes and amounts. It then taps the second row and follows it to
 * OrderDetailActivity. The detail must receive that waybill under the code extra and show its
 * business number.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.stubserver.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class PackOrderActivityTest {

    // A packed payment (a wallet row) lists its waybills with their money; a row opens the
    // waybill's detail.
    @Test
    public void packedWaybillsListedAndOpened() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PackOrderActivity.class).putExtra("order_code", "PK20250301");
        PackOrderActivity pack = Host.launch(PackOrderActivity.class, i);
        // The rows load asynchronously, so the wait is for exactly two.
        assertTrue(Host.waitFor(() -> pack.mAdapter.getData().size() == 2, 5000));
        assertEquals("202502200003", pack.mAdapter.getData().get(0).getBcode());
        assertEquals("3720.00", pack.mAdapter.getData().get(0).getMoney());
        assertEquals("2850.00", pack.mAdapter.getData().get(1).getMoney());

        // Row 1 is the second waybill, whose code is YD20250005.
        WaybillSupport.tapRow(pack.rvList, 1);
        OrderDetailActivity d = (OrderDetailActivity) Host.follow(pack);
        assertEquals("YD20250005", ((OrderBean.Data.Waybill) d.getIntent().getSerializableExtra("code")).getCode());
        WaybillSupport.shows(d.tvYunDanHao, "202502210005");
    }
}
