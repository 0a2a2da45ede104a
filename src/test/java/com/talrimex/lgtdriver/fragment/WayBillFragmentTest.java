/*
 * Robolectric tests of the waybill tab on the main screen, run against the test server. Each test
 * first seeds waybills, cars or an account through the stubserver helpers, then launches
 * MainActivity, switches to the waybill tab and waits for the list to load. It then drives clicks,
 * popups and the search screen, and checks the fragment's wayData list, row images and status
 * colours. Because the fragment fetches asynchronously, every action is followed by loaded(),
 * which waits for an exact row count and a stopped refresh spinner.
 */
package com.talrimex.lgtdriver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.activity.MainActivity;
import com.talrimex.lgtdriver.activity.SearchActivity;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.Seed;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppRunner.class)
public class WayBillFragmentTest {

    /** A driver with 12 waybills: days 1..12 of January, lines 901 (even) and 902 (odd), loaded every third. */
    private static void driverWithTwelve(String phone) {
        StringBuilder orders = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            orders.append(i > 1 ? "," : "").append(String.format("{\"code\":\"YDP%s%d\",\"orderBusinessCode\":\"2025010%04d\","
                    + "\"driverPhone\":\"%s\",\"orderExecuteStatus\":\"%s\",\"createTime\":\"2025-01-%02d 08:00:00\","
                    + "\"lineGoodsRelId\":\"%s\",\"lineId\":\"%s\",\"lineName\":\"%s\",\"vehicleNumber\":\"晋B0000%d\","
                    + "\"estimateGoodsWeight\":\"10\"}", phone, i, i, phone, i % 3 == 0 ? "M030" : "M020", i,
                    i % 2 == 0 ? "901" : "902", i % 2 == 0 ? "801" : "802", i % 2 == 0 ? "大同-唐山" : "大同-天津", i % 2));
        }
        // The data is seeded before any activity launches, so the tab's first fetch already sees
        // it.
        WaybillData.driverWithOrders(phone, "页司机", orders.append("]").toString());
        WaybillSupport.signIn(phone, Account.DRIVER);
    }

    /**
     * Checking the radio button lets the tab listener show the waybill page. The condition never
     * holds, so the wait only lets 300 ms pass for the fragment to attach before the fragment
     * manager is searched.
     */
    static WayBillFragment openWaybills(MainActivity main) {
        // the tab bar's radio group switches the pages (the generated layout keeps the buttons outside it)
        ((RadioGroup) main.findViewById(R.id.rg_group)).check(R.id.rb_yundan);
        Host.waitFor(() -> false, 300);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WayBillFragment) {
                return (WayBillFragment) f;
            }
        }
        // Fails the test when the tab attached no WayBillFragment.
        throw new AssertionError("no waybill tab");
    }

    /**
     * Business codes in list order, used for order checks and assertion messages.
     */
    private static List<String> numbers(WayBillFragment f) {
        List<String> out = new ArrayList<>();
        for (OrderBean.Data.Waybill w : f.wayData) {
            out.add(w.getOrderBusinessCode());
        }
        return out;
    }

    private static void loaded(WayBillFragment f, int rows) {
        // Requires an exact size and a stopped spinner, so a page that is too large or too small
        // fails, with the current codes in the message.
        assertTrue("rows " + numbers(f), Host.waitFor(() -> f.wayData.size() == rows && !f.mSrl.isRefreshing(), 5000));
    }

    private static int art(View row, int id) {
        // The Robolectric shadow gives the drawable resource the background was created from, so
        // rows compare against R.drawable ids.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    // Each row marks the driver's and the waybill car's audit state as the server holds them now.
    @Test
    public void rowsMarkTheDriversAndCarsAuditState() {
        driverWithTwelve("13800000110");
        // 晋B00000 has both documents passed, while 晋B00001 has its transport document at MIDNODE.
        // Newest first, row 0 is day 12 (even, 晋B00000) and row 1 is day 11 (晋B00001), so both car
        // cases are bound.
        Seed.car("13800000110", "晋B00000", Account.PASSNODE, Account.PASSNODE, "2030-01", null);
        Seed.car("13800000110", "晋B00001", Account.PASSNODE, Account.MIDNODE, "2030-01", null);
        WayBillFragment f = openWaybills(Host.launch(MainActivity.class, new Intent()));
        loaded(f, 10);
        RecyclerView rv = f.mRecyclerView;
        for (int i = 0; i < 2; i++) {
            // The holder is created and bound through the adapter directly, with no layout pass;
            // view type 0 is used.
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(h, i);
            boolean passedCar = "晋B00000".equals(f.wayData.get(i).getVehicleNumber());
            assertEquals(R.drawable.shtg, art(h.itemView, R.id.iv_driver_state));
            assertEquals(passedCar ? R.drawable.shtg : R.drawable.shz, art(h.itemView, R.id.iv_car_state));
        }
    }

    // A received and an unloaded waybill that come without a status text list in their status colours.
    @Test
    public void receivedAndUnloadedWaybillsWithoutStatusTextList() {
        String phone = "13800000111";
        StringBuilder orders = new StringBuilder("[");
        String[] states = {"M040", "M050"};
        for (int i = 0; i < 2; i++) {
            // Two waybills, M040 and M050, with a null pageShowCode and hallOrder set; their
            // business codes end in 0 and 1 and they are created on February 1 and 2.
            orders.append(i > 0 ? "," : "").append(String.format("{\"code\":\"YDN%d\",\"orderBusinessCode\":\"2025020000%d\","
                    + "\"driverPhone\":\"%s\",\"orderExecuteStatus\":\"%s\",\"pageShowCode\":null,\"hallOrder\":true,"
                    + "\"createTime\":\"2025-02-0%d 08:00:00\",\"vehicleNumber\":\"晋B00000\"}", i, i, phone, states[i], i + 1));
        }
        WaybillData.driverWithOrders(phone, "页司机", orders.append("]").toString());
        WaybillSupport.signIn(phone, Account.DRIVER);
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        WayBillFragment f = openWaybills(main);
        loaded(f, 2);
        // The two rows, in list order, must show these ARGB text colours.
        assertEquals(Arrays.asList(0xFFFF7800, 0xFF06E228), statusColours(f.mRecyclerView));

        main.findViewById(R.id.tv_gs_hall).performClick();
        RecyclerView hall = main.findViewById(R.id.hall_recycler);
        // The hall list loads on its own, so the test waits for at least its two rows before
        // reading the same colours.
        assertTrue(Host.waitFor(() -> hall.getAdapter().getItemCount() >= 2, 5000));
        assertEquals(Arrays.asList(0xFFFF7800, 0xFF06E228), statusColours(hall));
    }

    /** Lays the list out as the screen draws it and reads each row's status colour. */
    private static List<Integer> statusColours(RecyclerView rv) {
        // Without an exact measure and layout, findViewHolderForAdapterPosition returns null; the
        // 2000 px height makes room for the first two rows read below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_order_status)).getCurrentTextColor());
        }
        return out;
    }

    // The list pages 10 at a time, newest first; load more fetches the rest; 递增 sorts oldest first.
    @Test
    public void listPagesAndSorts() {
        driverWithTwelve("13800000101");
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        WayBillFragment f = openWaybills(main);
        loaded(f, 10);
        // The total shows all 12 even though only the first page of 10 is loaded.
        assertEquals("12", f.tvOrderTotalNum.getText().toString());
        assertEquals("20250100012", numbers(f).get(0));
        RecyclerView rv = f.mRecyclerView;
        // Scrolling to the last bound row triggers load more; the remaining 2 arrive and the
        // oldest, day 1, ends the list.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        loaded(f, 12);
        assertEquals("20250100001", numbers(f).get(11));
        main.findViewById(R.id.ll_dizeng).performClick();
        // The result is asserted after the wait so that a timeout fails with a message.
        Host.waitFor(() -> "20250100001".equals(numbers(f).get(0)), 5000);
        assertEquals("20250100001", numbers(f).get(0));
    }

    // The status, line and time popups each filter the list on the server; pull-to-refresh drops them.
    @Test
    public void statusLineAndTimeFilters() {
        driverWithTwelve("13800000102");
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        WayBillFragment f = openWaybills(main);
        loaded(f, 10);

        main.findViewById(R.id.ll_ydztsx).performClick();
        View pop = WaybillSupport.popup();
        pop.findViewById(R.id.tv_yzh).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        // The status choice leaves the 4 M030 waybills (days 3, 6, 9, 12).
        loaded(f, 4);
        for (OrderBean.Data.Waybill w : f.wayData) {
            assertEquals("M030", w.getOrderExecuteStatus());
        }

        main.findViewById(R.id.ll_xlsx).performClick();
        pop = WaybillSupport.popup();
        RecyclerView lines = pop.findViewById(R.id.rv_recle);
        // A layout pass is needed before the first line's holder exists to be clicked.
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        // Each line holds 6 of the 12 waybills, all with the same lineGoodsRelId.
        loaded(f, 6);
        String line = f.wayData.get(0).getLineGoodsRelId();
        for (OrderBean.Data.Waybill w : f.wayData) {
            assertEquals(line, w.getLineGoodsRelId());
        }

        main.findViewById(R.id.ll_jdsjsx).performClick();
        pop = WaybillSupport.popup();
        ((TextView) pop.findViewById(R.id.tv_start_time)).setText("2025-01-03 00:00");
        ((TextView) pop.findViewById(R.id.tv_end_time)).setText("2025-01-05 23:59");
        pop.findViewById(R.id.tv_sure).performClick();
        loaded(f, 3);
        assertEquals("[20250100005, 20250100004, 20250100003]", numbers(f).toString());

        // setRefreshing does not call the listener, so refresh() invokes it as a pull would; a
        // full first page of 10 means the filters were dropped.
        f.mSrl.setRefreshing(true);
        refresh(f.mSrl);
        loaded(f, 10);
    }

    /** Fires the pull-to-refresh listener as a pull would. */
    static void refresh(android.support.v4.widget.SwipeRefreshLayout srl) {
        // Reads the private mListener field of the support SwipeRefreshLayout; if the field is
        // absent or unreadable, the test fails with an AssertionError.
        try {
            java.lang.reflect.Field l = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            l.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) l.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // The search screen returns the text, the list reloads with it; the screen keeps a history
    // that can be cleared, and hardware back also returns the text.
    @Test
    public void searchByText() {
        driverWithTwelve("13800000103");
        // A controller is used instead of Host.launch so that MainActivity can be paused and
        // resumed after the search result is delivered.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = c.get();
        WayBillFragment f = openWaybills(main);
        loaded(f, 10);

        SearchActivity search = openSearch(main, f);
        search.findViewById(R.id.et_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((EditText) search.findViewById(R.id.et_search)).setText("晋B00001");
        search.findViewById(R.id.rl_search_logo).performClick();
        // The search button finishes the screen with SEARCH_ORDER_CODE as its result code.
        assertTrue(search.isFinishing());
        assertEquals(WayBillFragment.SEARCH_ORDER_CODE, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // Robolectric does not hand the result back on its own, so it is delivered to MainActivity
        // here. The pause/resume cycle follows, and plate 晋B00001 matches the 6 odd days.
        shadowOf(main).receiveResult(search.getIntent(), WayBillFragment.SEARCH_ORDER_CODE, result);
        c.pause().resume();
        loaded(f, 6);
        assertEquals("晋B00001", f.etSearch.getText().toString());

        search = openSearch(main, f);
        RecyclerView records = search.findViewById(R.id.record_recycler);
        // The second opening lists one history record, from the first search.
        assertEquals(1, records.getAdapter().getItemCount());
        search.findViewById(R.id.iv_clear_record).performClick();
        assertEquals(0, records.getAdapter().getItemCount());
        assertEquals("清除记录成功", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("大同-唐山");
        // Hardware back also finishes with SEARCH_ORDER_CODE and the typed text in the "content"
        // extra.
        search.onBackPressed();
        assertEquals(WayBillFragment.SEARCH_ORDER_CODE, shadowOf(search).getResultCode());
        assertEquals("大同-唐山", shadowOf(search).getResultIntent().getStringExtra("content"));
    }

    /**
     * Touches the fragment's box until MainActivity records a started-for-result intent, for up to
     * 4 s. It checks the intent's target and code_flag, then builds the SearchActivity from it,
     * since Robolectric does not start it.
     */
    private static SearchActivity openSearch(MainActivity main, WayBillFragment f) {
        // the box ignores touches within 2 s of the last launch, so it is touched until it opens
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Host.waitFor(() -> {
            f.etSearch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            next[0] = shadowOf(main).getNextStartedActivityForResult();
            return next[0] != null;
        }, 4000);
        assertEquals(SearchActivity.class.getName(), next[0].intent.getComponent().getClassName());
        // The default of 0 makes a missing code_flag extra fail the check.
        assertEquals(104, next[0].intent.getIntExtra("code_flag", 0));
        return Robolectric.buildActivity(SearchActivity.class, next[0].intent).setup().get();
    }
}
