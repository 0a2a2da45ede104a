package com.talrimex.lgtdriver.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.stubserver.WalletData;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

/** A fresh signed-in driver per test, and the server state the wallet and feedback screens read. */
final class WalletFixture {
    final String phone;

    private WalletFixture(String phone) {
        this.phone = phone;
    }

    /** A certified driver with the e-account in the given state (0..4), signed in as a login leaves the app. */
    static WalletFixture driver(int openState) {
        String phone = WalletData.newDriver(openState);
        Host.signIn(phone);
        Account a = TestServer.get().account(phone);
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication().getString(R.string.user_id_user_id), a.roles.get(Account.DRIVER));
        PreferenceUtils.setString(RuntimeEnvironment.getApplication().getString(R.string.user_id_user_name), a.name);
        return new WalletFixture(phone);
    }

    void setWallet(String key, Object value) {
        WalletData.setWallet(phone, key, new Gson().toJson(value));
    }

    String wallet(String key) {
        return WalletData.wallet(phone, key);
    }

    WalletFixture card(String id, String acctNo) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("phone", phone);
        c.addProperty("bankName", "华夏银行");
        c.addProperty("acctNo", acctNo);
        c.addProperty("acctName", "测试司机");
        c.addProperty("isDefault", true);
        WalletData.add("bankCards", c.toString());
        return this;
    }

    /** A waybill of this driver in the given state with its freight; more fields from pairs. */
    JsonObject order(String code, String state, String freight, String... more) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("driverPhone", phone);
        o.addProperty("orderExecuteStatus", state);
        o.addProperty("carriagePayment", freight);
        o.addProperty("goodsName", "动力煤");
        o.addProperty("fromName", "大同市");
        o.addProperty("endName", "唐山市");
        o.addProperty("finishTime", "2024-03-01 10:00");
        for (int i = 0; i + 1 < more.length; i += 2) {
            o.addProperty(more[i], more[i + 1]);
        }
        WalletData.add("orders", o.toString());
        return o;
    }

    /** A wallet flow entry of this driver (zftype 1 income, 2 expense; CTIXIAN a withdrawal). */
    JsonObject log(String id, String itemCode, String zftype, String amount, String time) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("phone", phone);
        e.addProperty("item_value", "CTIXIAN".equals(itemCode) ? "提现" : "运费收入");
        e.addProperty("item_code", itemCode);
        e.addProperty("zftype", zftype);
        e.addProperty("param1", "1".equals(zftype) ? "+" : "-");
        e.addProperty("amount", amount);
        e.addProperty("tradeTime", time);
        if ("CTIXIAN".equals(itemCode)) {
            e.addProperty("status", "提现成功");
            e.addProperty("bankNo", "**** 0001");
        }
        WalletData.add("walletLogs", e.toString());
        return e;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent, int viewId, String text) {
        T a = Host.launch(cls, intent == null ? new Intent() : intent);
        if (!Host.waitFor(() -> ((TextView) a.findViewById(viewId)).getText().toString().contains(text), 5000)) {
            throw new AssertionError("no '" + text + "' on " + cls.getSimpleName() + ": " + Host.texts(a.getWindow().getDecorView()));
        }
        return a;
    }

    /** Clicks and lets the main looper run (ButterKnife takes a second click only after that). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays the list out again (rows bound, load-more footer reached when scrolled to the end). */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 50000);
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
