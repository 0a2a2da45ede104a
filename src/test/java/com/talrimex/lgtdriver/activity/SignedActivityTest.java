/*
 * Robolectric tests of the sign-in screen, SignedActivity, in its modes: a scan grab, where the
 * "grab" extra carries a goods source and the grab and loading sign-in happen in one step, a
 * loading sign-in of a planned or accepted waybill, and an unloading sign-in of a loaded one,
 * chosen by the "order_code" and "order_status" extras. Each test places the driver with
 * SignFlow.driverAt and seeds waybills with SignData or WaybillData. It then works the screen
 * through clicks, pickers, photos and popups, and reads the server's fields back with field().
 * Regulator reporting is observed through LocationOpenApi's started, stopped and sent lists, which
 * tests reset first, and Host.waitFor absorbs the asynchronous replies.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.SignFlow.click;
import static com.talrimex.lgtdriver.activity.SignFlow.drawn;
import static com.talrimex.lgtdriver.activity.SignFlow.field;
import static com.talrimex.lgtdriver.activity.SignFlow.photo;
import static com.talrimex.lgtdriver.activity.SignFlow.pick;
import static com.talrimex.lgtdriver.activity.SignFlow.popup;
import static com.talrimex.lgtdriver.activity.SignFlow.waybill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.SignData;
import com.talrimex.lgtdriver.stubserver.WalletData;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(AppRunner.class)
public class SignedActivityTest {

    /**
     * Waits up to 10 s for tv_qiye to get text, taken as the sign the waybill's details have
     * arrived, so callers can read the screen's fields at once.
     */
    private static SignedActivity open(Intent intent) {
        SignedActivity s = Host.launch(SignedActivity.class, intent);
        TextView company = s.findViewById(R.id.tv_qiye);
        assertTrue("waybill shown", Host.waitFor(() -> company.getText().length() > 0, 10_000));
        return s;
    }

    private static SignedActivity open(String code, String status) {
        return open(new Intent().putExtra("order_code", code).putExtra("order_status", status));
    }

    /**
     * The status is always PLANNED here; with "grab" set, the screen titles itself for grabbing
     * and loading together.
     */
    private static SignedActivity scan(String goodsSource) {
        return open(new Intent().putExtra("grab", goodsSource).putExtra("order_status", OrderStatus.PLANNED));
    }

    /**
     * Sets the text directly with no click, so the value is read only when a submit button is
     * pressed.
     */
    private static void type(SignedActivity s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    /** The button a person taps to sign unloading: the one reading 卸货签到 (the title may read so too). */
    private static View unload(SignedActivity s) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches every view whose text contains the phrase, title included;
        // filtering to Button skips the title, and an AssertionError is thrown if no button
        // matches.
        s.getWindow().getDecorView().findViewsWithText(found, "卸货签到", View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> v instanceof Button).findFirst().orElseThrow(() -> new AssertionError("no 卸货签到 button"));
    }

    private static String toastAfter(SignedActivity s, int id) {
        // Clearing the toast record first keeps a toast left by an earlier step from passing as
        // this click's result; the return is null if no toast comes within 5 s.
        ShadowToast.reset();
        click(s, id);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5_000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void signedOff(SignedActivity s, String message) {
        // The success popup shows while the screen is still open, so waiting for "showing and not
        // finishing" skips a popup left from before; confirming it must then finish the screen.
        assertTrue("success popup", Host.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && !s.isFinishing();
        }, 10_000));
        assertEquals(message, popup(R.id.tv_single_ok));
        assertTrue(s.isFinishing());
    }

    /**
     * Keeps the recorded notes' numbers in order, so they compare directly with the waybills'
     * orderBusinessCode values.
     */
    private static List<String> notes(List<ShippingNoteInfo> infos) {
        List<String> out = new ArrayList<>();
        for (ShippingNoteInfo i : infos) {
            out.add(i.getShippingNoteNumber());
        }
        return out;
    }

    /** Scan a goods source, pick car, agent and boxes, weigh note and car photo, weight and time; submit. */
    @Test
    public void scanToGrabCreatesALoadedWaybill() {
        // These coordinates match the loading place of the seeded goods sources (fromCoordinates
        // "114.514300,38.042800" in the seal test), so the grab is not stopped by the fence.
        SignFlow.driverAt(114.5143, 38.0428);
        SignedActivity s = scan("GS20249001");
        assertEquals("抢单+装货签到", ((TextView) s.findViewById(R.id.tv_title)).getText().toString());
        // The customer name is filled in asynchronously from the goods source, so it is polled
        // rather than read at once.
        assertTrue(Host.waitFor(() -> "示例港务公司".equals(((TextView) s.findViewById(R.id.tv_khmc)).getText().toString()), 5_000));
        click(s, R.id.rl_choose_car);
        pick("冀A91002");
        click(s, R.id.rl_agent);
        pick("吴经纪");
        click(s, R.id.ll_choose_box);
        pick("1");
        // Each photo call waits until its placeholder hides, so the upload has finished before the
        // next step.
        photo(s, s.findViewById(R.id.iv_zhbd_photo), s.findViewById(R.id.rl_zhbd_photo));
        photo(s, s.findViewById(R.id.iv_zhbd_photo_car), s.findViewById(R.id.rl_zhbd_photo_car));
        type(s, R.id.et_yfzl, "31.2");
        click(s, R.id.ll_zhbdccrq);
        // "确定" closes the date picker, keeping the time it was preset to.
        pick("确定");
        assertEquals("扫码抢单成功", toastAfter(s, R.id.bt_zh));
        assertTrue(s.isFinishing());
        // After the grab the goods source code names a LOADED waybill on the server, carrying the
        // picked car and the agent's id.
        assertEquals(OrderStatus.LOADED, field("GS20249001", "orderExecuteStatus"));
        assertEquals("冀A91002", field("GS20249001", "vehicleNumber"));
        assertEquals("8102", field("GS20249001", "endAgentId"));
        assertEquals("示例港务公司", field("GS20249001", "companyClient"));
        // The typed weight is kept as text inside the orderInfoWeight JSON, so "31.2" stays
        // unrounded.
        assertTrue(field("GS20249001", "orderInfoWeight").contains("\"deliverWeightNotesWeight1\":\"31.2\""));
        // Coordinates are written with six decimals: 114.5143 becomes "114.514300".
        assertTrue(field("GS20249001", "loadingCarPhotoInfo").contains("经纬度：114.514300,38.042800"));
    }

    /** Loading sign-in of a waybill opened from the waybill list (accepted) and from the order detail (planned). */
    @Test
    public void loadingSignInFromWaybillListAndOrderDetail() {
        SignFlow.driverAt(114.5143, 38.0428);
        // Clears the reporting record, so starts from earlier tests can't count here.
        LocationOpenApi.reset();
        String fromList = waybill(OrderStatus.ACCEPTED, "10");
        String fromDetail = waybill(OrderStatus.PLANNED, "10");
        // The list passes ACCEPTED; the order detail passes PLANNED with is_hall_from false. Both
        // must reach the same loading sign-in.
        Intent[] openers = {
                new Intent().putExtra("order_code", fromList).putExtra("order_status", OrderStatus.ACCEPTED),
                new Intent().putExtra("order_code", fromDetail).putExtra("order_status", OrderStatus.PLANNED)
                        .putExtra("is_hall_from", false)};
        for (Intent opener : openers) {
            SignedActivity s = open(opener);
            assertEquals("装货签到", ((TextView) s.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.VISIBLE, s.findViewById(R.id.ll_ysxy).getVisibility());
            // Only the car photo is needed: waybill() was given no photo fields, so none is
            // uploaded yet.
            photo(s, s.findViewById(R.id.iv_zhbd_photo_car), s.findViewById(R.id.rl_zhbd_photo_car));
            type(s, R.id.et_yfzl, "30.6");
            click(s, R.id.ll_zhbdccrq);
            pick("确定");
            click(s, R.id.bt_zh);
            signedOff(s, "装货地签到成功，祝您一路顺风");
        }
        for (String code : new String[]{fromList, fromDetail}) {
            assertEquals(OrderStatus.LOADED, field(code, "orderExecuteStatus"));
            // Besides any JSON, the weight is also stored as a plain field.
            assertEquals("30.6", field(code, "deliverWeightNotesWeight"));
            assertTrue(field(code, "loadingCarPhotoInfo").startsWith("拍摄时间："));
        }
        // Carrier "10" starts no regulator reporting.
        assertTrue("carrier 10 is not reported", LocationOpenApi.getStarted().isEmpty());
    }

    /** A tap on a slot's caption takes a car photo on the loading sign-in; it fills its slot until 删除. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takenPhotoShowsUntilDeleted() {
        SignFlow.driverAt(114.5143, 38.0428);
        SignedActivity s = open(waybill(OrderStatus.ACCEPTED, "10"), OrderStatus.ACCEPTED);
        View car = s.findViewById(R.id.iv_zhbd_photo_car);
        View caption = s.findViewById(R.id.rl_zhbd_photo_car);
        // tapOn dispatches a touch at the caption's centre, so whichever view takes touches there
        // handles it, as with a finger.
        SignFlow.tapOn(caption);
        // The caption also serves as the placeholder, since it hides once the upload finishes.
        SignFlow.takePhoto(s, caption);
        // The picture is loaded asynchronously, so drawing is polled.
        assertTrue(Host.waitFor(() -> drawn(car), 10_000));
        click(s, R.id.iv_del_zh_car);
        // After 删除 the slot near its top shows the row's grey background again.
        assertFalse(drawn(car));
    }

    /** Cancel from the sign-in screen; a waybill of the hall goes to the SMS cancel screen instead. */
    @Test
    public void cancelWaybillFromSignInScreen() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = waybill(OrderStatus.ACCEPTED, "10");
        SignedActivity s = open(code, OrderStatus.ACCEPTED);
        assertEquals("取消运单", ((TextView) s.findViewById(R.id.tv_save)).getText().toString());
        // tv_save reads 取消运单 on this screen, as the assertion above checks.
        click(s, R.id.tv_save);
        // Reset after opening the confirm popup and before confirming, so only the toast of the
        // result is read.
        ShadowToast.reset();
        // In this popup tv_double_cancel is the button that goes on with the cancellation.
        popup(R.id.tv_double_cancel);
        assertTrue(Host.waitFor(s::isFinishing, 10_000));
        assertEquals("运单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderStatus.CANCELLED, field(code, "orderExecuteStatus"));

        String hall = waybill(OrderStatus.ACCEPTED, "10");
        // With is_hall_from true the screen does not cancel itself.
        SignedActivity h = open(new Intent().putExtra("order_code", hall).putExtra("order_status", OrderStatus.ACCEPTED)
                .putExtra("is_hall_from", true));
        click(h, R.id.tv_save);
        popup(R.id.tv_double_cancel);
        // Instead it starts CancelOrderActivity with the waybill's code and the driver's phone,
        // and the server's state stays ACCEPTED.
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(hall, next.getStringExtra("code"));
        assertEquals(SignFlow.DRIVER, next.getStringExtra("phone"));
        assertEquals(OrderStatus.ACCEPTED, field(hall, "orderExecuteStatus"));
    }

    /** Unloading sign-in with weigh note, unloading car photo, weight and time. */
    @Test
    public void unloadingSignInUnloadsTheWaybill() {
        // The driver is at the unloading place, the same coordinates the map link in the
        // navigation test carries.
        SignFlow.driverAt(117.2009, 39.0842);
        // The loading car photo is already on the server, as a loaded waybill would have.
        String code = waybill(OrderStatus.LOADED, "10", "loadingCarPhoto");
        SignedActivity s = open(code, OrderStatus.LOADED);
        assertEquals("卸货签到", ((TextView) s.findViewById(R.id.tv_title)).getText().toString());
        // The loading weight is prefilled with four decimals.
        assertEquals("31.5000", ((TextView) s.findViewById(R.id.et_yfzl)).getText().toString());
        photo(s, s.findViewById(R.id.iv_xhbd_photo), s.findViewById(R.id.rl_xhbd_photo));
        photo(s, s.findViewById(R.id.iv_xhbd_photo_car), s.findViewById(R.id.rl_xhbd_photo_car));
        type(s, R.id.et_sszl, "31.1");
        click(s, R.id.ll_xhbdccrq);
        pick("确定");
        // unload() is used because the title reads 卸货签到 too.
        click(unload(s));
        signedOff(s, "卸货地签到成功，您可以继续接单了");
        assertEquals(OrderStatus.UNLOADED, field(code, "orderExecuteStatus"));
        assertEquals("31.1", field(code, "receiveWeightNotesWeight"));
        assertTrue(field(code, "unloadCarPhotoInfo").contains("经纬度：117.200900,39.084200"));
        // operateGeographyPosition is the device's position at signing, with six decimals.
        assertEquals("117.200900,39.084200", field(code, "operateGeographyPosition"));
    }

    /** Away from the loading place the grab is refused with its fence; entering the fence grabs again. */
    @Test
    public void grabWaitsForTheLoadingFence() {
        // This place is outside GS20249002's loading fence.
        SignFlow.driverAt(114.5143, 38.0428);
        SignedActivity s = scan("GS20249002");
        click(s, R.id.rl_choose_car);
        pick("冀A91001");
        photo(s, s.findViewById(R.id.iv_zhbd_photo_car), s.findViewById(R.id.rl_zhbd_photo_car));
        type(s, R.id.et_yfzl, "29.7");
        click(s, R.id.bt_zh);
        assertTrue("fence notice", Host.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        }, 10_000));
        // The fence notice stops the grab: the screen stays open and no waybill exists yet, so the
        // field reads null.
        assertEquals("请到达装货地后再进行装货签到操作", popup(R.id.tv_single_ok));
        assertFalse(s.isFinishing());
        assertEquals(null, field("GS20249002", "orderExecuteStatus"));
        // no other app can report the fence: the receiver is not exported
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(SignedActivity.GEOFENCE_BROADCAST_ACTION))
                .map(w -> w.flags & Context.RECEIVER_NOT_EXPORTED).findFirst().orElse(0) != 0);

        ShadowToast.reset();
        // Entering the fence completes the grab with no further click, and the position stored is
        // the new one.
        SignFlow.moveTo(114.3135, 38.0862);
        assertTrue(Host.waitFor(s::isFinishing, 10_000));
        assertEquals("扫码抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderStatus.LOADED, field("GS20249002", "orderExecuteStatus"));
        assertEquals("114.313500,38.086200", field("GS20249002", "operateGeographyPosition"));
    }

    /** Unloading right after loading: the server warns with the salesman; after confirming, signing again goes through. */
    @Test
    public void warnReplyShowsSalesmanAndSigningAgainGoesThrough() {
        SignFlow.driverAt(117.2009, 39.0842);
        String code = waybill(OrderStatus.LOADED, "10", "loadingCarPhoto", "unloadCarPhoto");
        // Marking the loading as just now makes the server answer the unloading with a warning
        // that names the salesman.
        SignData.loadedJustNow(code);
        SignedActivity s = open(code, OrderStatus.LOADED);
        type(s, R.id.et_sszl, "31.4");
        click(unload(s));
        assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10_000));
        assertEquals("若是扫错货源码，可联系业务员13912345678进行处理。", popup(R.id.tv_single_ok));
        // The warning changes nothing on the server; the second tap on the same screen then goes
        // through.
        assertEquals(OrderStatus.LOADED, field(code, "orderExecuteStatus"));
        click(unload(s));
        signedOff(s, "卸货地签到成功，您可以继续接单了");
        assertEquals(OrderStatus.UNLOADED, field(code, "orderExecuteStatus"));
    }

    /** The unloading sign-in keeps the loading car photo's stored info. */
    @Test
    public void unloadingKeepsTheLoadingCarPhotoInfo() {
        SignFlow.driverAt(117.2009, 39.0842);
        String code = waybill(OrderStatus.LOADED, "10", "loadingCarPhoto", "unloadCarPhoto");
        // The stored value is a JSON string, hence the inner quotes.
        WalletData.update("orders", code, "loadingCarPhotoInfo", "\"拍摄时间：2025-01-01 08:00:00\"");
        SignedActivity s = open(code, OrderStatus.LOADED);
        type(s, R.id.et_sszl, "31.3");
        click(unload(s));
        signedOff(s, "卸货地签到成功，您可以继续接单了");
        assertEquals(OrderStatus.UNLOADED, field(code, "orderExecuteStatus"));
        // Unloading leaves the loading car photo's info unchanged.
        assertEquals("拍摄时间：2025-01-01 08:00:00", field(code, "loadingCarPhotoInfo"));
    }

    /** For carriers 56 and 45 the regulator's reporting starts on loading and stops on unloading. */
    @Test
    public void regulatorReportingStartsOnLoadingAndStopsOnUnloading() {
        SignFlow.driverAt(114.5143, 38.0428);
        LocationOpenApi.reset();
        // Carrier "56" with the car photo already uploaded, so only the weight is needed.
        String load = waybill(OrderStatus.ACCEPTED, "56", "loadingCarPhoto");
        SignedActivity s = open(load, OrderStatus.ACCEPTED);
        type(s, R.id.et_yfzl, "30.1");
        click(s, R.id.bt_zh);
        signedOff(s, "装货地签到成功，祝您一路顺风");
        // Loading authorises reporting and starts exactly one note for this waybill, with its
        // vehicle and the start area code.
        assertTrue(LocationOpenApi.isAuthorised());
        assertEquals(List.of(field(load, "orderBusinessCode")), notes(LocationOpenApi.getStarted()));
        assertEquals("冀A91001", LocationOpenApi.getStarted().get(0).getVehicleNumber());
        assertEquals("130102", LocationOpenApi.getStarted().get(0).getStartCountrySubdivisionCode());

        // Carrier "45" is being unloaded, so its note is stopped.
        String unload = waybill(OrderStatus.LOADED, "45", "loadingCarPhoto", "unloadCarPhoto");
        SignedActivity u = open(unload, OrderStatus.LOADED);
        type(u, R.id.et_sszl, "30.0");
        click(unload(u));
        signedOff(u, "卸货地签到成功，您可以继续接单了");
        assertEquals(List.of(field(unload, "orderBusinessCode")), notes(LocationOpenApi.getStopped()));
        // Advancing five minutes lets the periodic sends run; only the note still travelling, the
        // carrier 56 load, is sent.
        Host.idleFor(5 * 60_000);
        assertEquals("only the order still on its way is reported", Set.of(field(load, "orderBusinessCode")),
                new HashSet<>(notes(LocationOpenApi.getSent())));
    }

    /** The place's pin opens the chosen map app at its coordinates; a map app that is not installed is named. */
    @Test
    public void navigateToUnloadingPlaceInMapApp() {
        SignFlow.driverAt(114.5143, 38.0428);
        SignedActivity s = open(waybill(OrderStatus.LOADED, "10", "loadingCarPhoto"), OrderStatus.LOADED);
        click(s, R.id.iv_end);
        // Item 0 of the map chooser names an app that is not installed, so only a toast results
        // and nothing starts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("百度地图未安装", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        // Installing the package makes item 1 available.
        shadowOf(s.getPackageManager()).installPackage(amap);
        click(s, R.id.iv_end);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent nav = shadowOf(s).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The link carries the end place's name and its latitude and longitude from the waybill.
        assertEquals("androidamap://viewMap?sourceApplication=appname&poiname=天津市&lat=39.0842&lon=117.2009&dev=0",
                nav.getData().toString());
    }

    /** The checks before a loading sign-in is sent: agreement, weight, weight ceiling, over-weight warning, car photo. */
    @Test
    public void loadingChecksStopBeforeAnythingIsSent() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = waybill(OrderStatus.ACCEPTED, "10", "loadingCarPhoto");
        SignedActivity s = open(code, OrderStatus.ACCEPTED);
        // Clicking iv_select clears the agreement checkbox, so the first check fails; iv_unselect
        // ticks it again.
        click(s, R.id.iv_select);
        type(s, R.id.et_yfzl, "30");
        assertEquals("请先阅读并同意《货物运输协议》", toastAfter(s, R.id.bt_zh));
        click(s, R.id.iv_unselect);
        type(s, R.id.et_yfzl, "");
        assertEquals("请填写装货重量", toastAfter(s, R.id.bt_zh));
        type(s, R.id.et_yfzl, "80");
        // The ceiling is 75: 80 is refused before any popup.
        assertEquals("装货重量需小于75，请重新填写", toastAfter(s, R.id.bt_zh));
        type(s, R.id.et_yfzl, "45");
        click(s, R.id.bt_zh);
        // 45 passes the ceiling but raises the over-weight confirmation, shown with four decimals
        // and dismissed with cancel.
        assertEquals("您填写装货重量为45.0000吨，有超吨风险，请确认是否填写正确", popup(R.id.tv_double_cancel));
        // Deleting the uploaded car photo leaves the photo check as the last one to fail.
        click(s, R.id.iv_del_zh_car);
        type(s, R.id.et_yfzl, "31");
        assertEquals("请上传装车照片", toastAfter(s, R.id.bt_zh));
        // None of these checks sent anything, so the waybill is still ACCEPTED.
        assertEquals(OrderStatus.ACCEPTED, field(code, "orderExecuteStatus"));
    }

    /** The server refuses a loading sign-in of a waybill that is no longer planned or accepted; the screen says why. */
    @Test
    public void signInOfAWaybillNoLongerLoadableIsRefused() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = waybill(OrderStatus.ACCEPTED, "10", "loadingCarPhoto");
        SignedActivity s = open(code, OrderStatus.ACCEPTED);
        // The state changes on the server after the screen has opened, so every local check passes
        // and the refusal comes from the server.
        SignData.state(code, OrderStatus.CANCELLED);
        type(s, R.id.et_yfzl, "31");
        assertEquals("运单当前状态不能装货签到", toastAfter(s, R.id.bt_zh));
        assertFalse(s.isFinishing());
        assertEquals(OrderStatus.CANCELLED, field(code, "orderExecuteStatus"));
    }

    /** A source with its captain already set shows and sends him; a reporting start that fails after the grab does not crash. */
    @Test
    public void grabWithAssignedCaptainSurvivesAReportingFailure() {
        SignFlow.driverAt(114.058, 38.065);
        LocationOpenApi.reset();
        SignedActivity s = scan("GS20249003");
        TextView captain = s.findViewById(R.id.tv_captain_name);
        assertEquals(View.VISIBLE, captain.getVisibility());
        assertEquals("钱队长", captain.getText().toString());
        click(s, R.id.rl_choose_car);
        pick("冀A91001");
        photo(s, s.findViewById(R.id.iv_zhbd_photo_car), s.findViewById(R.id.rl_zhbd_photo_car));
        type(s, R.id.et_yfzl, "27.5");
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava would otherwise throw as undeliverable; reset in finally so later
        // tests get the default handler back.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            assertEquals("扫码抢单成功", toastAfter(s, R.id.bt_zh));
        } finally {
            RxJavaPlugins.reset();
        }
        // A failing reporting start after the grab must not reach the error handler.
        assertEquals(List.of(), crashes);
        assertTrue(s.isFinishing());
        assertEquals("9101", field("GS20249003", "captainId"));
        assertEquals("钱队长", field("GS20249003", "captainName"));
        // This source has no area code, so reporting is never started.
        assertTrue("no area code, no report", LocationOpenApi.getStarted().isEmpty());
    }

    /** The server refuses the grab of a driver whose certification has not passed; the popup leads to certification. */
    @Test
    public void grabByAnUncertifiedDriverLeadsToCertification() {
        SignFlow.driverAt(114.5143, 38.0428);
        // Sets the driver's audit state and keeps the old one, restored in finally so later tests
        // keep a certified driver.
        String before = SignData.audit(SignFlow.DRIVER, "MIDNODE");
        try {
            SignedActivity s = scan("GS20249001");
            click(s, R.id.rl_choose_car);
            pick("冀A91001");
            photo(s, s.findViewById(R.id.iv_zhbd_photo_car), s.findViewById(R.id.rl_zhbd_photo_car));
            type(s, R.id.et_yfzl, "30.2");
            click(s, R.id.bt_zh);
            assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 10_000));
            // tv_double_ok is the popup's way to certification: it starts AuthDriverResultActivity
            // and finishes the sign-in screen.
            assertEquals("装货签到失败，请先完成实名认证后再扫码抢单", popup(R.id.tv_double_ok));
            assertEquals(AuthDriverResultActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
            assertTrue(s.isFinishing());
        } finally {
            SignData.audit(SignFlow.DRIVER, before);
        }
    }

    /** A driver with an unsigned contract is refused at the scan; 去签署 lists the waybill, signing with the e-seal empties the list. */
    @Test
    public void unsignedContractIsSignedFromTheScanRefusal() {
        String phone = "13800000131";
        // A separate driver whose only waybill has an unsigned contract (WQD).
        WaybillData.driverWithOrders(phone, "钱志远", "[{\"code\":\"YDNC0001\",\"orderBusinessCode\":\"202506010001\","
                + "\"driverPhone\":\"" + phone + "\",\"orderExecuteStatus\":\"M030\",\"vehicleNumber\":\"冀A91003\","
                + "\"createTime\":\"2025-06-01 08:00:00\",\"contractStatusCode\":\"WQD\",\"contractStatus\":\"未签合同\"}]");
        SignData.seal(phone);
        WaybillSupport.signIn(phone, Account.DRIVER);
        SignedActivity s = Host.launch(SignedActivity.class, new Intent().putExtra("grab", "GS20249001")
                .putExtra("order_status", OrderStatus.PLANNED));
        // The refusal comes on opening, before any input.
        assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10_000));
        assertEquals("您有运单尚未签署合同，请签署合同后再扫码抢单", popup(R.id.tv_single_ok));
        NoContractActivity n = (NoContractActivity) Host.follow(s);
        TextView seal = n.findViewById(R.id.tv_seal_state);
        WaybillSupport.shows(seal, "电子印章：已添加印章");
        assertEquals(1, ((RecyclerView) n.findViewById(R.id.rv_no_contract)).getAdapter().getItemCount());
        click(n, R.id.bt_sign);
        // Signing with the e-seal clears the list, whose empty view then shows, and the server's
        // contract code becomes YQD.
        assertTrue(Host.waitFor(() -> n.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE, 5_000));
        assertEquals("YQD", WaybillData.field("YDNC0001", "contractStatusCode"));
    }

    /** 电子印章: on a goods source whose contract must be signed a driver without a seal is asked for one; a driver's seal shows on the sign-in screen. */
    @Test
    public void sealStateShowsOnTheSignInScreens() {
        SignFlow.driverAt(114.5143, 38.0428);
        // signContract true makes this source require the transport agreement to be signed.
        WaybillData.goodsSource("{\"code\":\"GS20249101\",\"id\":\"4911\",\"goodsName\":\"钢卷\",\"companyName\":\"示例钢铁有限公司\","
                + "\"fromName\":\"石家庄市\",\"fromCoordinates\":\"114.514300,38.042800\",\"endName\":\"天津市\",\"open\":true,\"signContract\":true}");
        SignedActivity s = scan("GS20249101");
        // The shared driver has no seal, so the screen says so and a popup asks for one.
        assertEquals("未添加印章", ((TextView) s.findViewById(R.id.tv_seal_state)).getText().toString());
        assertEquals("请添加个人电子印章，以完成《货物运输协议》签署。", popup(R.id.tv_single_ok));

        String phone = "13800000132";
        WaybillData.driverWithOrders(phone, "孔德明", "[{\"code\":\"YDS0132\",\"orderBusinessCode\":\"202506020132\",\"driverPhone\":\""
                + phone + "\",\"orderExecuteStatus\":\"M020\",\"companyName\":\"示例钢铁有限公司\",\"createTime\":\"2025-06-02 08:00:00\"}]");
        // The second driver has a seal, and its accepted waybill's loading screen shows the seal
        // row.
        SignData.seal(phone);
        WaybillSupport.signIn(phone, Account.DRIVER);
        SignedActivity loading = open("YDS0132", OrderStatus.ACCEPTED);
        WaybillSupport.shows(loading.findViewById(R.id.tv_seal_state), "已添加印章");
        assertEquals(View.VISIBLE, loading.findViewById(R.id.rl_seal).getVisibility());
    }
}
