/*
 * Tests SourceFragment, the hall tab of MainActivity, through its exposed fields sourceData, mSrl,
 * mRecyclerView and header text views. hall finds the fragment in the shell's fragment manager,
 * and goods maps the loaded rows to goods names. rows waits until the list holds exactly n rows
 * and refreshing has stopped, and on failure it reports the names seen. Tests seed goods sources
 * on the stub server with WaybillData, sign in, drive the area, filter and sort popups through
 * WaybillSupport, and check the order and count of rows.
 */
package com.talrimex.lgtdriver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.activity.CarListActivity;
import com.talrimex.lgtdriver.activity.MainActivity;
import com.talrimex.lgtdriver.activity.SourceDetailActivity;
import com.talrimex.lgtdriver.bean.SourceListBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.WaybillData;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppRunner.class)
public class SourceFragmentTest {

    /** The hall tab, the driver's first tab. */
    private static SourceFragment hall(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SourceFragment) {
                return (SourceFragment) f;
            }
        }
        // A missing tab fails the test as an assertion rather than a null pointer.
        throw new AssertionError("no hall tab");
    }

    private static List<String> goods(SourceFragment f) {
        List<String> out = new ArrayList<>();
        for (SourceListBean.Data.resourceList r : f.sourceData) {
            out.add(r.getGoodsName());
        }
        return out;
    }

    private static void rows(SourceFragment f, int n) {
        // Requiring refreshing to have stopped keeps a count taken mid-reload from passing.
        assertTrue("rows " + goods(f), Host.waitFor(() -> f.sourceData.size() == n && !f.mSrl.isRefreshing(), 5000));
    }

    /** Picks province, city and county in the area popup (the county commits). */
    private static void area(MainActivity main, int id, int province, int city, int county) {
        // The header view opens the area popup; rows are picked by index in the province, city and
        // county lists.
        main.findViewById(id).performClick();
        View pop = WaybillSupport.popup();
        WaybillSupport.tapRow((RecyclerView) pop.findViewById(R.id.rv_province), province);
        WaybillSupport.tapRow((RecyclerView) pop.findViewById(R.id.rv_city), city);
        WaybillSupport.tapRow((RecyclerView) pop.findViewById(R.id.rv_country), county);
    }

    // The hall lists the open goods sources nearest first, 10 a page with more on scrolling;
    // the loading-area and goods-type filters narrow it on the server.
    @Test
    public void hallPagesAndFilters() {
        for (int i = 1; i <= 9; i++) {
            // Nine extra open hall sources with distinct ids and coordinates. With the three
            // already served there are 12, one more page than the ten shown at first.
            WaybillData.goodsSource("{\"code\":\"GSX" + i + "\",\"id\":\"49" + i + "\",\"goodsName\":\"远货" + i + "\",\"open\":true,"
                    + "\"resourceHall\":true,\"goodsId\":\"20\",\"carriageUnitPrice\":\"80\",\"estimateGoodsWeight\":\"100\","
                    + "\"proviceFrom\":\"新疆维吾尔自治区\",\"fromCoordinates\":\"87.6" + i + ",43.8\",\"releaseTime\":\"2025-01-01 09:00:00\"}");
        }
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        SourceFragment f = hall(main);
        rows(f, 10);
        // Nearest first puts the three already-served sources ahead of the nine added here.
        assertEquals("[水泥, 块煤, 动力煤]", goods(f).subList(0, 3).toString());
        // Scrolling to the last row asks for the next page, bringing the list to 12.
        f.mRecyclerView.scrollToPosition(f.mRecyclerView.getAdapter().getItemCount() - 1);
        rows(f, 12);

        area(main, R.id.ll_load, 1, 1, 0); // 山西省 大同市 全市
        // Filtering by that city leaves two sources.
        rows(f, 2);
        assertEquals("大同市", f.tvLoad.getText().toString());
        main.findViewById(R.id.ll_filter).performClick();
        View filter = WaybillSupport.popup();
        filter.findViewById(R.id.tv_meit).performClick(); // 煤炭, goods type 4
        filter.findViewById(R.id.tv_sure).performClick();
        // The goods type narrows the two to one, 块煤.
        rows(f, 1);
        assertEquals("[块煤]", goods(f).toString());
    }

    // Choosing a sort option in the sort popup reloads the list in that order.
    @Test
    public void sortChoiceReloadsInItsOrder() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        SourceFragment f = hall(main);
        // Only the three already-served sources are listed.
        rows(f, 3);
        main.findViewById(R.id.ll_near).performClick();
        WaybillSupport.popup().findViewById(R.id.tv_price).performClick();
        // The price sort reorders the same three rows, and the header shows the chosen option.
        assertTrue(Host.waitFor(() -> !f.mSrl.isRefreshing() && "[动力煤, 块煤, 水泥]".equals(goods(f).toString()), 5000));
        assertEquals("价格排序", f.tvNear.getText().toString());
    }

    // A driver under review, or one without an approved car, is stopped with the popup the
    // hall shows; an eligible one goes on to the source.
    @Test
    public void eligibilityBeforeTheSource() {
        WaybillSupport.signIn("13800000003", Account.DRIVER);
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        SourceFragment f = hall(main);
        // the Me tab's user info stores the audit state the check reads
        String key = main.getString(R.string.user_audit_status);
        // Waits for both the MIDNODE audit status and the rows, since the check on a tap reads the
        // stored status.
        assertTrue(Host.waitFor(() -> "MIDNODE".equals(PreferenceUtils.getString(key, "")) && f.sourceData.size() >= 3, 5000));
        // Tapping a row as a driver under review shows the review popup instead of the source.
        WaybillSupport.tapRow(f.mRecyclerView, 0);
        assertEquals("您的个人资料正在审核中，无法接单。请等待审核通过后，继续抢单。",
                ((TextView) WaybillSupport.popup().findViewById(R.id.tv_content)).getText().toString());

        // Seeds a driver with an empty list as the last argument.
        WaybillData.driverWithOrders("13800000106", "无车司机", "[]");
        WaybillSupport.signIn("13800000106", Account.DRIVER);
        main = Host.launch(MainActivity.class, new Intent());
        SourceFragment noCar = hall(main);
        assertTrue(Host.waitFor(() -> "PASSNODE".equals(PreferenceUtils.getString(key, "")) && noCar.sourceData.size() >= 3, 5000));
        WaybillSupport.tapRow(noCar.mRecyclerView, 0);
        // A fixed one-second pause with its result ignored, giving the tap's check time to show
        // its popup.
        Host.waitFor(() -> false, 1000);
        View pop = WaybillSupport.popup();
        assertTrue(((TextView) pop.findViewById(R.id.tv_content)).getText().toString().startsWith("车辆资料尚未完成认证"));
        pop.findViewById(R.id.tv_double_ok).performClick();
        // Confirming the no-car popup opens the car list.
        assertEquals(CarListActivity.class.getName(), WaybillSupport.started(main).getComponent().getClassName());

        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        main = Host.launch(MainActivity.class, new Intent());
        SourceFragment ok = hall(main);
        assertTrue(Host.waitFor(() -> "PASSNODE".equals(PreferenceUtils.getString(key, "")) && ok.sourceData.size() >= 3, 5000));
        // The first row's id is kept so it can be matched against the detail screen's extra.
        String id = ok.sourceData.get(0).getId();
        WaybillSupport.tapRow(ok.mRecyclerView, 0);
        MainActivity m = main;
        assertTrue(Host.waitFor(() -> {
            // Peeks so that WaybillSupport.started can still read the same intent afterwards.
            Intent next = org.robolectric.Shadows.shadowOf(m).peekNextStartedActivity();
            return next != null && SourceDetailActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
        // The source detail receives the tapped source's id under "source_id".
        assertEquals(id, WaybillSupport.started(main).getStringExtra("source_id"));
    }
}
