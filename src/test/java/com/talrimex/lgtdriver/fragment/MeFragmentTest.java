/*
 * Exercises MeFragment inside MainActivity, opened on the Me tab. open signs in, sets the session
 * role in the stub server's store and the local user-type preference, and launches the shell. It
 * then picks the MeFragment from the fragment manager and waits until a user id is stored and the
 * money text is filled. tap idles the main looper, clicks a view, and returns the class name of
 * the next started activity, or null. The tests compare names, visibilities and badge drawables,
 * follow popups to their screens, and log out. A fresh event bus is installed after each test.
 */
package com.talrimex.lgtdriver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.AuthDriverResultActivity;
import com.talrimex.lgtdriver.activity.BankCardListActivity;
import com.talrimex.lgtdriver.activity.CarInsureListActivity;
import com.talrimex.lgtdriver.activity.CarListActivity;
import com.talrimex.lgtdriver.activity.FingerLoginActivity;
import com.talrimex.lgtdriver.activity.LoginActivity;
import com.talrimex.lgtdriver.activity.MainActivity;
import com.talrimex.lgtdriver.activity.MainActivityTest;
import com.talrimex.lgtdriver.activity.SelectAuthRoleActivity;
import com.talrimex.lgtdriver.activity.SetFingerActivity;
import com.talrimex.lgtdriver.activity.TeachActivity;
import com.talrimex.lgtdriver.activity.WalletActivity;
import com.talrimex.lgtdriver.stubserver.Store;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab from the server's figures, its menu, and log out. */
@RunWith(AppRunner.class)
public class MeFragmentTest {

    /**
     * Token of the latest sign-in, kept so a test can change or check that session on the server
     * later.
     */
    private String token;

    @After
    public void freshBus() {
        MainActivityTest.newEventBus();
    }

    /** Signs in with the role chosen at login and opens the shell on the Me tab, once its figures arrived. */
    private MeFragment open(String phone, String role) {
        token = Host.signIn(phone);
        Store store = TestServer.get().store();
        // The session's role is changed while holding the store's lock, as the role switch test
        // does too.
        synchronized (store) {
            store.session(token).role = role;
        }
        // A null role is stored as an empty string, which the newcomer check reads back.
        PreferenceUtils.setString(key(R.string.user_id_user_type), role == null ? "" : role);
        // The FROM_FIRST extra set to "me" opens the shell on the Me tab.
        MainActivity main = Host.launch(MainActivity.class, new Intent().putExtra(MainActivity.FROM_FIRST, "me"));
        MeFragment me = null;
        // Keeps the last MeFragment found; me stays null if the manager holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        // An effectively final copy, so the lambda can read it.
        MeFragment found = me;
        // The wait result is not asserted, so on a timeout the test continues and fails at its own
        // assertions instead.
        Host.waitFor(() -> PreferenceUtils.getInt(key(R.string.user_id_user_id), -1) != -1
                && found.tvMoney.getText().length() > 0, 5000);
        return me;
    }

    /**
     * Preference keys are string resources, so they are resolved through the application.
     */
    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String tap(MeFragment me, int id) {
        // Idling first runs pending main-thread work, so the click reaches a view in its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        me.getView().findViewById(id).performClick();
        Intent next = shadowOf(me.getActivity()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static int badge(View v) {
        // Identifies a badge by the drawable resource its background was created from, so tests
        // compare against R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static PopupWindow popup() {
        // Returns the most recently shown popup window, so each call sees the newest.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void meTabShowsTheDriversFiguresAndEachRowOpensItsScreen() {
        // A certified driver: name with role suffix, server balance, and both certification
        // badges.
        MeFragment me = open("13800000001", "CTYPEDRVIVER");
        assertEquals("张建国 (司机)", me.tvName.getText().toString());
        assertEquals("1286.50", me.tvMoney.getText().toString());
        assertEquals(R.drawable.iv_auth_yrz, badge(me.ivPersonalInfo));
        assertEquals(R.drawable.iv_auth_yrz, badge(me.ivCarInfo));
        assertEquals(View.VISIBLE, me.tvCarInfo.getVisibility());
        // Loading the tab stores the audit status in preferences, where other screens read it.
        assertEquals("PASSNODE", PreferenceUtils.getString(key(R.string.user_audit_status), ""));

        assertEquals(AuthDriverResultActivity.class.getName(), tap(me, R.id.tv_personal_info));
        assertEquals(CarListActivity.class.getName(), tap(me, R.id.tv_car_info));
        assertEquals(WalletActivity.class.getName(), tap(me, R.id.ll_to_wallet));
        assertEquals(SetFingerActivity.class.getName(), tap(me, R.id.ll_reset_pwd));
        assertEquals(TeachActivity.class.getName(), tap(me, R.id.ll_teach));
        assertEquals(CarInsureListActivity.class.getName(), tap(me, R.id.ll_picc));
        // The service row starts no screen; it shows a dialog instead.
        assertNull(tap(me, R.id.ll_service));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void captainSeesTheCaptainMenuWithoutCar() {
        MeFragment me = open("13800000002", "CTYPECAPTAIN");
        assertEquals("李海峰 (车队长)", me.tvName.getText().toString());
        // A captain gets the captain menu, with no driver menu and no car badge.
        assertEquals(View.GONE, me.llDriver.getVisibility());
        assertEquals(View.VISIBLE, me.llCaptain.getVisibility());
        assertEquals(View.GONE, me.ivCarInfo.getVisibility());
        assertEquals(SetFingerActivity.class.getName(), tap(me, R.id.ll_c_reset_pwd));
    }

    /** A captain made a driver on the server gets the driver menu when the tab comes back. */
    @Test
    public void roleSwitchedToDriverShowsTheDriverMenuOnReturn() {
        MeFragment me = open("13800000002", "CTYPECAPTAIN");
        assertEquals(View.VISIBLE, me.llCaptain.getVisibility());
        Store store = TestServer.get().store();
        synchronized (store) {
            store.session(token).role = "CTYPEDRVIVER";
        }
        // Pausing and resuming the activity makes the tab reload, and the reload picks up the role
        // changed on the server.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(me.getActivity());
        host.callActivityOnResume(me.getActivity());
        assertTrue(Host.waitFor(() -> me.tvName.getText().toString().endsWith("(司机)"), 5000));
        assertEquals(View.VISIBLE, me.llDriver.getVisibility());
        assertEquals(View.GONE, me.llCaptain.getVisibility());
    }

    @Test
    public void uncertifiedUsersAreSentToCertifyAndTooManyCardsToTheCardList() {
        MeFragment me = open("13800000006", "CTYPEDRVIVER");
        // This user is uncertified and has more cards than allowed. Opening the tab shows the
        // limit popup, whose confirm leads to the card list.
        assertEquals(R.drawable.iv_auth_wrz, badge(me.ivPersonalInfo));
        assertTrue(Host.texts(popup().getContentView()).toString().contains("超过系统上限"));
        popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
        assertEquals(BankCardListActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // The wallet row starts nothing for an uncertified user; it shows a certification popup,
        // whose confirm opens AuthDriverResultActivity.
        assertNull(tap(me, R.id.ll_to_wallet));
        assertTrue(Host.texts(popup().getContentView()).contains("请先完成实名认证，再进入钱包。"));
        popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
        assertEquals(AuthDriverResultActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // A user without a role sees no driver menu, keeps an empty stored type, and is sent to
        // role selection from the personal info row.
        MeFragment newcomer = open("13800000005", null);
        assertEquals(View.GONE, newcomer.llDriver.getVisibility());
        assertEquals("", PreferenceUtils.getString(key(R.string.user_id_user_type), "?"));
        assertEquals(SelectAuthRoleActivity.class.getName(), tap(newcomer, R.id.tv_personal_info));
    }

    @Test
    public void logOutEndsTheLoginAndOpensLogin() {
        MeFragment me = open("13800000001", "CTYPEDRVIVER");
        Activity main = me.getActivity();
        // Exit only shows a confirm popup; nothing is started until it is confirmed.
        assertNull(tap(me, R.id.ll_exit));
        assertTrue(Host.texts(popup().getContentView()).contains("确认退出登录司机端APP？"));
        popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
        Host.waitFor(main::isFinishing, 5000);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the stored token and removes the session from the stub server.
        assertEquals("", PreferenceUtils.getString(key(R.string.token_key_name), ""));
        assertNull(TestServer.get().store().session(token));
    }

    @Test
    public void logOutWithFingerprintLoginOnOpensFingerLogin() {
        String phone = "13800000001";
        // Fingerprint preferences are keyed by the resource key plus the phone. With finger login
        // on and code-type login off, logging out leads to FingerLoginActivity instead of
        // LoginActivity.
        PreferenceUtils.setBoolean(key(R.string.is_open_finger_login) + phone, true);
        PreferenceUtils.setBoolean(key(R.string.is_finger_code_login_type) + phone, false);
        MeFragment me = open(phone, "CTYPEDRVIVER");
        tap(me, R.id.ll_exit);
        popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
        Host.waitFor(me.getActivity()::isFinishing, 5000);
        assertEquals(FingerLoginActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
