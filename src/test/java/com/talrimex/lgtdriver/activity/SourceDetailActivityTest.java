/*
 * Robolectric tests that sign in as a driver, open the source detail screen for source 4001 and
 * follow its buttons. The dial button shows the shipper's contact in a dialog whose call row hands
 * the number on as an ACTION_DIAL intent. The loading-place icon opens the address screen with one
 * map marker, and its navigation chooser either starts the installed map app or reports a missing
 * one in a toast. Both tests start through open, which waits until the detail has loaded.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.stubserver.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SourceDetailActivityTest {

    /**
     * Signs in with the driver role, starts the activity with the id under the "source_id" extra,
     * and waits through WaybillSupport.shows until the from-address appears. Without that wait,
     * the assertions would run against the layout before the server's detail was bound.
     */
    private static SourceDetailActivity open(String id) {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity.class).putExtra("source_id", id);
        SourceDetailActivity s = Host.launch(SourceDetailActivity.class, i);
        WaybillSupport.shows(s.tvFromAddress, "山西省大同市示例矿区一号门");
        return s;
    }

    // The source's details, and the shipper's contact in the dial dialog, which hands the
    // number to the dialer.
    @Test
    public void detailAndShipperContact() {
        SourceDetailActivity s = open("4001");
        assertEquals("河北省唐山市示例港区三号堆场", s.tvEndAddress.getText().toString());
        assertEquals("120.00", s.tvUnitPrice.getText().toString());
        assertEquals("动力煤", s.tvType.getText().toString());
        assertEquals("雨天不装车", s.tvNotes.getText().toString());
        s.findViewById(R.id.bt_call).performClick();
        // The dial dialog is taken as the latest dialog right after the click, so it is the one
        // that bt_call opened.
        android.app.Dialog dial = ShadowDialog.getLatestDialog();
        assertEquals("刘经理", ((TextView) dial.findViewById(R.id.tv_utils_dial_name)).getText().toString());
        assertEquals("13700000001", ((TextView) dial.findViewById(R.id.tv_utils_dial_phone)).getText().toString());
        dial.findViewById(R.id.tv_utils_dial_call).performClick();
        // The number shown in the dialog must reach the dialer unchanged, as a tel: URI on an
        // ACTION_DIAL intent.
        Intent call = WaybillSupport.started(s);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
    }

    // The loading place on the map, and navigation in an installed map app; a map app that
    // is not installed is named in a toast.
    @Test
    public void addressMapAndNavigation() {
        SourceDetailActivity s = open("4001");
        s.findViewById(R.id.iv_from_city).performClick();
        // The screen started from the detail is cast to AddressDetailActivity; another target
        // would fail here with a ClassCastException.
        AddressDetailActivity a = (AddressDetailActivity) Host.follow(s);
        assertEquals("大同市", a.tvCity.getText().toString());
        assertEquals("山西省大同市示例矿区一号门", a.tvStreet.getText().toString());
        AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
        // Exactly one marker, checked to 1e-9, so the coordinates 40.10 and 113.15 reach the map
        // without rounding.
        assertEquals(1, map.getMarkers().size());
        assertEquals(40.10, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(113.15, map.getMarkers().get(0).getPosition().longitude, 1e-9);

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Only this package is registered with the shadow package manager, so only the chooser row
        // for it finds an installed app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        a.findViewById(R.id.iv_navi).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists three map apps; row 1 must resolve to the installed package, as the
        // asserted intent package shows.
        assertEquals(3, choose.getListView().getAdapter().getCount());
        shadowOf(choose).clickOnItem(1);
        Intent nav = WaybillSupport.started(a);
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The data string is passed as the failure message, so a wrong URI is printed in full.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("androidamap://viewMap?") && nav.getDataString().contains("lat=40.10&lon=113.15"));

        a.findViewById(R.id.iv_navi).performClick();
        // Row 0 names a map app that was never installed, so no intent starts and only the toast
        // reports it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("百度地图未安装", ShadowToast.getTextOfLatestToast());
    }
}
