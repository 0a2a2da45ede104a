/*
 * Robolectric tests of the main shell. start signs in, sets the role on the server session and in
 * preferences, then launches MainActivity. The tests check the pager's tab count and opening page
 * for each role, launch extra and static flag. The QR tests use scan, which opens the waybill
 * tab's scanner and answers it with an HmsScan, then next or popup to see whether a screen started
 * or a popup appeared. After every test, freshBus clears EventBus's default instance.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.fragment.SourceFragment;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.ScanData;
import com.talrimex.lgtdriver.stubserver.Store;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The main shell's tabs by role and its opening tab; a scanned QR code leads where its status says. */
@RunWith(AppRunner.class)
public class MainActivityTest {

    static final String DRIVER = "13800000001";

    /**
     * The shell's tabs leave requests running when a test ends, and their replies post to the app's
     * EventBus. A delivery to the main thread cut off by the looper reset between tests would
     * block every later one (and resumed screens stay subscribed), so each test leaves a new bus.
     */
    @After
    public void freshBus() {
        newEventBus();
    }

    public static void newEventBus() {
        try {
            // The private static field is cleared by reflection, so the next EventBus.getDefault()
            // creates a new bus. A reflection failure is rethrown so the test fails rather than
            // continuing on the old bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in with the role chosen at login (server session and stored type), then opens the shell. */
    static MainActivity start(String phone, String role, Intent intent) {
        String token = Host.signIn(phone);
        Store store = TestServer.get().store();
        // The role is changed under the store's lock and set before launch, because the tests read
        // the tab count straight after starting the shell.
        synchronized (store) {
            store.session(token).role = role;
        }
        PreferenceUtils.setString(RuntimeEnvironment.getApplication().getString(R.string.user_id_user_type), role);
        return Host.launch(MainActivity.class, intent);
    }

    @Test
    public void driverHasWaybillHallAndMeTabsAndOpensOnTheHall() {
        MainActivity main = start(DRIVER, "CTYPEDRVIVER", new Intent());
        // A driver has three pages: waybills at 0, me at 1 and the hall at 2. The shell opens on
        // the hall.
        assertEquals(3, main.mViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.mRbSource.getVisibility());
        assertEquals(2, main.mViewPager.getCurrentItem());
        assertTrue(main.mRbSource.isChecked());
        assertTrue(((FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(2) instanceof SourceFragment);
        main.findViewById(R.id.rb_yundan).performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());
        main.findViewById(R.id.rb_me).performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void captainHasNoHallTabAndOpensOnMe() {
        MainActivity main = start("13800000002", "CTYPECAPTAIN", new Intent());
        // A captain has only two pages, so me at index 1 is the opening page.
        assertEquals(2, main.mViewPager.getAdapter().getCount());
        assertEquals(View.GONE, main.mRbSource.getVisibility());
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertEquals(R.id.rb_me, main.mRadioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void fromFirstOpensOnMeAndTheStaticFlagsTurnToTheirTab() {
        // Any FROM_FIRST value, here "wallet", opens the shell on me.
        MainActivity main = start(DRIVER, "CTYPEDRVIVER", new Intent().putExtra(MainActivity.FROM_FIRST, "wallet"));
        assertEquals(1, main.mViewPager.getCurrentItem());

        // The static flags outlive a launch, so each one is set just before the start it should
        // affect.
        BaseActivity.isShowOrder = true;
        main = start(DRIVER, "CTYPEDRVIVER", new Intent());
        assertEquals(0, main.mViewPager.getCurrentItem());

        BaseActivity.isShowMe = true;
        main = start(DRIVER, "CTYPEDRVIVER", new Intent());
        assertEquals(1, main.mViewPager.getCurrentItem());
        // isShowMe is cleared once used, so a later launch goes back to its usual opening page.
        assertEquals(false, BaseActivity.isShowMe);
    }

    @Test
    public void aUserWithoutRoleKeepsTheHallAfterTheSplash() {
        // This phone has no role. The stored type reads "" rather than the "?" fallback, so the
        // empty type was written, and the driver's three-page layout applies.
        Host.signIn("13800000005");
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        // Each poll idles 100 ms so the splash's delayed work can run, for up to 10 s.
        Host.waitFor(() -> {
            Host.idleFor(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        }, 10000);
        MainActivity main = (MainActivity) Host.follow(splash);
        assertEquals("", PreferenceUtils.getString(main.getString(R.string.user_id_user_type), "?"));
        assertEquals(3, main.mViewPager.getAdapter().getCount());
        assertEquals(2, main.mViewPager.getCurrentItem());
    }

    // ---------------------------------------------------------------- QR scan

    /** Taps the waybill tab's scan button and answers the scanner request with the code's text. */
    static void scan(MainActivity main, String text) {
        main.findViewById(R.id.rb_yundan).performClick();
        // The waybill tab's view may appear only after the tab switch settles, so the test waits
        // for the scan button.
        Host.waitFor(() -> main.findViewById(R.id.ll_add) != null, 2000);
        main.findViewById(R.id.ll_add).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanUtil.ACTION_SCAN, ask.getAction());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
    }

    /**
     * The helper waits up to 5 s for either a started screen or a new popup, then returns the
     * started Intent. That Intent is null when only a popup came.
     */
    static Intent next(Activity a) {
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void scanningAProjectCodeListsItsGoodsSourcesAndGrabsTheOneTapped() {
        MainActivity main = start(DRIVER, "CTYPEDRVIVER", new Intent());
        // A projectGrabsingle code leads to the goods-source list, carrying the project code.
        scan(main, "https://ms.example/driver/#/projectGrabsingle?code=PJ202401");
        Intent choose = next(main);
        assertEquals(ChooseGoodsSourseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("PJ202401", choose.getStringExtra("source_code"));

        ChooseGoodsSourseActivity list = Host.launch(ChooseGoodsSourseActivity.class, choose);
        Host.waitFor(() -> list.mRecycler.getAdapter().getItemCount() == 2, 5000);
        assertTrue(Host.texts(list.mRecycler).toString(), Host.texts(list.mRecycler).toString().contains("块煤"));
        // Measuring and laying out the RecyclerView makes it create its item views, so
        // getChildAt(1), the second source GS20240002, can be tapped.
        list.mRecycler.measure(0, 0);
        list.mRecycler.layout(0, 0, 480, 800);
        list.mRecycler.getChildAt(1).performClick();
        Intent grab = shadowOf(list).getNextStartedActivity();
        assertEquals(SignedActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("GS20240002", grab.getStringExtra(SignedActivity.GRAB_FLAG));
        assertEquals(list.getString(R.string.yjh_code), grab.getStringExtra(SignedActivity.ORDER_STATUS));
    }

    /**
     * The latest popup stays the same object until a new one is shown, so tests compare it by
     * identity to detect a new popup.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void eachScanStatusLeadsWhereSelectOperaSays() {
        MainActivity main = start(DRIVER, "CTYPEDRVIVER", new Intent());
        scan(main, "https://scan.example/driver/#/grabsingle?code=GS20240010");
        Intent grab = next(main);
        assertEquals(SignedActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("GS20240010", grab.getStringExtra(SignedActivity.GRAB_FLAG));
        assertEquals(main.getString(R.string.yjh_code), grab.getStringExtra(SignedActivity.ORDER_STATUS));

        // an unfinished waybill of this driver: planned, accepted (not loaded), loaded (not unloaded)
        String[][] cases = {{OrderStatus.PLANNED, "yjh"}, {OrderStatus.ACCEPTED, "yjh"}, {OrderStatus.LOADED, "yzh"}};
        // Each case is an order status and the signing status it should open with.
        for (String[] c : cases) {
            // The order is added for one case only, and its remover runs in finally so the next
            // case starts without it.
            Runnable removeOrder = ScanData.addOrder("YDSCAN0001", "202402010777", DRIVER, c[0]);
            try {
                PopupWindow before = popup();
                scan(main, "https://scan.example/driver/#/grabsingle?code=GS20240010");
                Host.waitFor(() -> popup() != before, 5000);
                // The popup names the waybill by the last four digits of 202402010777, which are
                // 0777.
                assertTrue(Host.texts(popup().getContentView()).toString().contains("尾号为0777的运单"));
                popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
                Intent sign = shadowOf(main).getNextStartedActivity();
                assertEquals(SignedActivity.class.getName(), sign.getComponent().getClassName());
                assertEquals("YDSCAN0001", sign.getStringExtra(SignedActivity.ORDER_CODE));
                assertEquals(main.getString(c[1].equals("yjh") ? R.string.yjh_code : R.string.yzh_code),
                        sign.getStringExtra(SignedActivity.ORDER_STATUS));
            } finally {
                removeOrder.run();
            }
        }
    }

    @Test
    public void scansThatCannotGrabSayWhy() {
        MainActivity main = start("13800000006", "CTYPEDRVIVER", new Intent());
        // An address outside the scanned app paths is refused at once with a toast, with no server
        // call to wait for.
        scan(main, "https://elsewhere.example/?code=GS20240010");
        assertEquals("二维码识别错误", ShadowToast.getTextOfLatestToast());

        scan(main, "https://ms.example/driver/#/projectGrabsingle?code=PJ202402");
        // The result of waitFor is not checked, so the assertion repeats the condition.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("此二维码暂时不可使用"), 5000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("此二维码暂时不可使用"));

        PopupWindow before = popup();
        scan(main, "https://ms.example/driver/#/grabsingle?code=GS20240010");
        Host.waitFor(() -> popup() != before, 5000);
        // The test relies on this driver not being certified: the popup says so and no screen is
        // started.
        assertTrue(Host.texts(popup().getContentView()).contains("司机认证尚未通过，暂不能抢单"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
