package com.talrimex.lgtdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.talrimex.lgtdriver.activity.OrderDetailActivity;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.stubserver.Store;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the waybill and goods-source hall tests. */
public final class WaybillSupport {
    /** The driver of the data file's waybills (13800000050); 13800000002 is their fleet captain. */
    public static final String DRIVER = "13800000050";
    public static final String CAPTAIN = "13800000002";

    private WaybillSupport() {
    }

    /**
     * Signs phone in as a finished login leaves the store: token, user type and end-user id. It
     * also re-arms ButterKnife's click debouncing, whose static flag stays off when an earlier test
     * ended before the main looper ran the post that turns it back on.
     */
    public static void signIn(String phone, String userType) {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context c = RuntimeEnvironment.getApplication();
        Host.signIn(phone);
        PreferenceUtils.setString(c.getString(R.string.user_id_user_type), userType);
        Integer id = TestServer.get().account(phone).roles.get(userType);
        PreferenceUtils.setInt(c.getString(R.string.user_id_user_id), id == null ? 0 : id);
    }

    public static Store store() {
        return TestServer.get().store();
    }

    /** Waits (the looper running) until tv shows text. */
    public static void shows(TextView tv, String text) {
        Host.waitFor(() -> text.equals(tv.getText().toString()), 5000);
        if (!text.equals(tv.getText().toString())) {
            throw new org.junit.ComparisonFailure("text of " + tv, text, tv.getText().toString());
        }
    }

    /** The first visible view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the button labelled text in the latest dialog (pickers, popups). */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = withText(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + Host.texts(d.getWindow().getDecorView()));
        }
        v.performClick();
    }

    /** The content of the latest popup window (MyPopupWindow, CustomPopWindow, filters). */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null) {
            throw new AssertionError("no popup");
        }
        return p.getContentView();
    }

    /** Lays the list out tall enough and taps the row at position. */
    public static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A waybill as the list or a wallet row hands it to the detail screen. */
    public static Intent detailIntent(String code, String status) {
        OrderBean.Data.Waybill w = new OrderBean().new Data().new Waybill();
        w.setCode(code);
        w.setOrderExecuteStatus(status);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        i.putExtra("code", w);
        return i;
    }

    /** The intent of the activity that from started last (null if none); it is not started. */
    public static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }
}
