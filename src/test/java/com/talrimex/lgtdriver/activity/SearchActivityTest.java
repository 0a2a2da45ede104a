/*
 * Drives the search screen, whose behaviour open() selects through the code_flag extra, against
 * the test server's platform data. search() types the text and taps the search icon. In captain
 * (105), driver (101) and agent (102) modes, tapping a row ends the screen with the mode as result
 * code and the row's bean as an extra. Member mode returns the typed text directly. Car mode (100)
 * collects free cars and returns them on 确定, and refuses a car whose driver is running a waybill.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.bean.SearchAgentBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SearchCarBean;
import com.talrimex.lgtdriver.bean.SearchDriverBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(AppRunner.class)
public class SearchActivityTest {

    private static SearchActivity open(int mode) {
        // The extra picks the mode, and the same value comes back as the result code, as each test
        // asserts.
        return Host.launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("code_flag", mode));
    }

    private static void search(SearchActivity s, String text) {
        ((EditText) s.findViewById(R.id.et_search)).setText(text);
        s.findViewById(R.id.rl_search_logo).performClick();
    }

    // The captain, driver and agent modes search the platform and return the row picked.
    @Test
    public void captainDriverAndAgentPicked() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        SearchActivity captain = open(105);
        search(captain, "李海峰");
        // At least one row is awaited because other tests add to the platform; row 0 is expected
        // to be the captain with phone 13800000002.
        assertTrue(Host.waitFor(() -> captain.mRecycler.getAdapter().getItemCount() >= 1, 5000));
        WaybillSupport.tapRow(captain.mRecycler, 0);
        assertEquals(105, shadowOf(captain).getResultCode());
        SearchCaptainBean.Data c = (SearchCaptainBean.Data) shadowOf(captain).getResultIntent().getSerializableExtra("captain_bean");
        assertEquals("13800000002", c.getPhone());

        SearchActivity driver = open(101);
        search(driver, WaybillSupport.DRIVER);
        // Searching the signed-in driver's own phone yields exactly one row.
        assertTrue(Host.waitFor(() -> driver.mRecycler.getAdapter().getItemCount() == 1, 5000));
        WaybillSupport.tapRow(driver.mRecycler, 0);
        assertEquals(101, shadowOf(driver).getResultCode());
        SearchDriverBean.Data d = (SearchDriverBean.Data) shadowOf(driver).getResultIntent().getSerializableExtra("driver_bean");
        assertEquals("孙卫东", d.getRealName());

        // Agent mode is not searched: the list fills as the screen opens, and the first row is
        // taken.
        SearchActivity agent = open(102);
        assertTrue(Host.waitFor(() -> agent.mRecycler.getAdapter().getItemCount() >= 1, 5000));
        WaybillSupport.tapRow(agent.mRecycler, 0);
        assertEquals(102, shadowOf(agent).getResultCode());
        SearchAgentBean.Data a = (SearchAgentBean.Data) shadowOf(agent).getResultIntent().getSerializableExtra("agent_bean");
        assertEquals("周经纪", a.getEndAgentName());
    }

    // Member mode returns the text searched for.
    @Test
    public void memberModeReturnsTheText() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        SearchActivity member = open(SearchActivity.SEARCH_MEMBER_CODE);
        search(member, "晋B7777");
        // No list or server wait is needed: the result is set straight from the search text.
        assertEquals(SearchActivity.SEARCH_MEMBER_CODE, shadowOf(member).getResultCode());
        assertEquals("晋B7777", shadowOf(member).getResultIntent().getStringExtra("content"));
    }

    // Car mode: a car whose driver runs a waybill cannot be picked; free cars are collected and
    // returned on 确定. Drivers, cars and the waybill are this test's own (the search spans the
    // whole platform, which other tests add to).
    @Test
    public void carsPickedUnlessBusy() {
        // Each driver is seeded with an order list as JSON: 闲司机 has none, while 忙司机 has one with
        // status M020 on plate 晋B77776 and business code 202501080001, which the refusal toast
        // quotes.
        WaybillData.driverWithOrders("13800000105", "闲司机", "[]");
        WaybillData.car("13800000105", "{\"id\":\"5105\",\"enduserIdRel\":\"7105\",\"vehicleNumber\":\"晋B77777\","
                + "\"drivingLicencesStatus\":\"PASSNODE\",\"roadTransportOperationStatus\":\"PASSNODE\"}");
        WaybillData.driverWithOrders("13800000108", "忙司机", "[{\"code\":\"YDS108\",\"orderBusinessCode\":\"202501080001\","
                + "\"driverPhone\":\"13800000108\",\"orderExecuteStatus\":\"M020\",\"vehicleNumber\":\"晋B77776\"}]");
        WaybillData.car("13800000108", "{\"id\":\"5108\",\"enduserIdRel\":\"7108\",\"vehicleNumber\":\"晋B77776\","
                + "\"drivingLicencesStatus\":\"PASSNODE\",\"roadTransportOperationStatus\":\"PASSNODE\"}");
        WaybillSupport.signIn(WaybillSupport.CAPTAIN, Account.CAPTAIN);
        SearchActivity s = open(100);
        // the screen lists every car as it opens; that page must be in before the search's replaces it
        assertTrue(Host.waitFor(() -> !s.mSrl.isRefreshing(), 5000));
        search(s, "晋B7777");
        // The query 晋B7777 matches both seeded plates; waiting for exactly 2 rows after refreshing
        // ends means the search page has replaced the opening one.
        assertTrue(Host.waitFor(() -> !s.mSrl.isRefreshing() && s.carLists.size() == 2, 5000));
        // Row order is not fixed, so each row is found by its plate before tapping.
        ArrayList<String> plates = new ArrayList<>();
        for (SearchCarBean.Data car : s.carLists) {
            plates.add(car.getVehicleNumber());
        }
        WaybillSupport.tapRow(s.mRecycler, plates.indexOf("晋B77776"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("忙司机司机正在使用晋B77776车执行202501080001"));
        WaybillSupport.tapRow(s.mRecycler, plates.indexOf("晋B77777"));
        // Only the free car is counted: the busy one was refused, so the button shows one
        // selection.
        assertEquals("确定(1)", s.tvComplete.getText().toString());
        s.tvComplete.performClick();
        assertEquals(100, shadowOf(s).getResultCode());
        // The result carries the car's enduserIdRel, 7105, not its id, 5105, alongside its plate.
        assertEquals(Collections.singletonList("7105"), shadowOf(s).getResultIntent().getStringArrayListExtra("car_rel_ids"));
        assertEquals(Collections.singletonList("晋B77777"), shadowOf(s).getResultIntent().getStringArrayListExtra("car_nos"));
    }
}
