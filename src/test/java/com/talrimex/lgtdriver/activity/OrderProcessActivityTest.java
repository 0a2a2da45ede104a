/*
 * Follows a waybill from its detail to OrderProcessActivity and checks both parts of the screen.
 * One part is the step list: the latest step is in the header and earlier steps are in a list
 * shown on demand. The other is the AMap drawn from the track, read through the MapView's AMap to
 * count markers and lines and to check the first marker's address and the camera target.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.adapter.OrderProcessAdapter;
import com.talrimex.lgtdriver.stubserver.Account;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class OrderProcessActivityTest {

    // The progress screen shows the latest step, the earlier ones on demand, and draws the
    // track (a marker per point, start and end) with the solid and the dotted line on the map.
    @Test
    public void progressAndTrackOnTheMap() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        OrderDetailActivity d = Host.launch(OrderDetailActivity.class, WaybillSupport.detailIntent("YD20250002", "M030"));
        WaybillSupport.shows(d.tvYunDanHao, "202503050002");
        d.findViewById(R.id.rl_ydjd).performClick();
        OrderProcessActivity p = (OrderProcessActivity) Host.follow(d);
        WaybillSupport.shows(p.tvLatestStatus, "已装货");
        assertEquals("2025-03-05 10:20:00", p.tvOprateTime.getText().toString());
        OrderProcessAdapter steps = (OrderProcessAdapter) p.mRecycler.getAdapter();
        // Only one earlier step is in the list, because the latest step appears in the header
        // instead.
        assertEquals(1, steps.getData().size());
        assertEquals("已接单", steps.getData().get(0).getStateValue());

        AMap map = ((MapView) p.findViewById(R.id.map)).getMap();
        assertEquals(4, map.getMarkers().size());
        assertEquals(2, map.getPolylines().size());
        assertTrue(map.getMarkers().get(0).getSnippet().contains("河北省张家口市"));
        // The camera centres on latitude 40.05, checked to within 0.001.
        assertEquals(40.05, map.getCameraTarget().latitude, 0.001);

        // Expanding shows the list with that single earlier row.
        p.findViewById(R.id.ll_shouqijindu).performClick();
        assertEquals(View.VISIBLE, p.mRecycler.getVisibility());
        assertEquals(1, p.mRecycler.getAdapter().getItemCount());
    }
}
