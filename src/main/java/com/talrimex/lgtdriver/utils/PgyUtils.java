/*
 * Asks the update service for the newest build. checkNewVersion posts the form on an io thread and
 * hands any non-empty reply to onReply on the main thread. onReply stores data.buildVersionNo in
 * PublicApplication.latestVerNo. When the running build number is known and lower, offerUpdate
 * builds a MyPopupWindow whose confirm button opens downloadURL. A forced update gets only a
 * confirm label; otherwise a second label is added whose click does nothing here.
 */
package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrimex.lgtdriver.net.HttpTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The update check against the distribution service (urlData.getLatestVersion, a Pgyer-style
 * "app/check" API). The newest build number found is put in PublicApplication.latestVerNo, which
 * LoginActivity compares with currVerNo to refuse logging in with an old build. When the service
 * knows a newer build than this one, the user is offered its download page.
 *
 * Reply read: {"code":0,"data":{"buildVersionNo":"12","buildVersion":"1.2.0",
 * "buildUpdateDescription":"…","downloadURL":"https://…","needForceUpdate":false}}.
 */
public class PgyUtils {

    /** Placeholders: the real account keys are not part of this code. */
    private static final String API_KEY = "YOUR_PGYER_API_KEY";
    private static final String APP_KEY = "YOUR_PGYER_APP_KEY";

    /**
     * Builds the popup and starts the download page; the popup is skipped when this is null or
     * finishing.
     */
    private final Activity mActivity;

    public PgyUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void checkNewVersion() {
        // Without the address table there is no URL to query, so latestVerNo keeps its value.
        if (PublicApplication.urlData == null) {
            return;
        }
        final String url = PublicApplication.urlData.getLatestVersion;
        Observable.<String>create(emitter -> {
            RequestBody body = new FormBody.Builder()
                    .add("_api_key", API_KEY)
                    .add("appKey", APP_KEY)
                    .build();
            // A failed request is logged and leaves reply null, so nothing is emitted and the
            // stream just completes.
            String reply = null;
            try {
                reply = HttpTool.getLatestVersionByPgy(body, url);
            } catch (Exception e) {
                LogUtils.LogE("PgyUtils", "update check failed: " + e.getMessage());
            }
            if (!TextUtils.isEmpty(reply)) {
                emitter.onNext(reply);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReply, e -> LogUtils.LogE("PgyUtils", "update check failed: " + e));
    }

    private void onReply(String reply) {
        JsonObject data;
        try {
            // A reply that is not a JSON object, or has no object under data, ends the check
            // silently.
            JsonObject root = JsonParser.parseString(reply).getAsJsonObject();
            if (!root.has("data") || !root.get("data").isJsonObject()) {
                return;
            }
            data = root.getAsJsonObject("data");
        } catch (RuntimeException e) {
            LogUtils.LogE("PgyUtils", "unreadable update reply: " + reply);
            return;
        }
        // A missing, null or non-numeric build number becomes 0. Values of 0 or less stop here
        // before latestVerNo is written, so a bad reply leaves the stored value alone.
        int latest = toInt(data.get("buildVersionNo"));
        if (latest <= 0) {
            return;
        }
        PublicApplication.latestVerNo = latest;
        // If currVerNo is 11 and buildVersionNo is "12", the update is offered. If currVerNo is 0
        // (unknown), nothing is offered, although latestVerNo is still set to 12.
        if (PublicApplication.currVerNo > 0 && PublicApplication.currVerNo < latest) {
            offerUpdate(data);
        }
    }

    private void offerUpdate(JsonObject data) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        String version = text(data.get("buildVersion"));
        String description = text(data.get("buildUpdateDescription"));
        final String link = text(data.get("downloadURL"));
        // The flag counts only when it is present as a primitive; a string is read as true only
        // when it is "true".
        boolean force = data.has("needForceUpdate") && data.get("needForceUpdate").isJsonPrimitive()
                && data.get("needForceUpdate").getAsBoolean();
        String title = TextUtils.isEmpty(version) ? "发现新版本" : "发现新版本 " + version;
        String content = TextUtils.isEmpty(description) ? "请更新至最新版本后使用" : description;
        MyPopupWindow.PopListener listener = new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleCancelClick() {
            }

            @Override
            public void onDoubleOkClick() {
                openDownload(link);
            }

            @Override
            public void onSingleOkClick() {
                openDownload(link);
            }

            @Override
            public void onThirdClick() {
            }
        };
        if (force) {
            new MyPopupWindow(mActivity, title, content, "立即更新", listener);
        } else {
            new MyPopupWindow(mActivity, title, content, "立即更新", "以后再说", listener);
        }
    }

    private void openDownload(String link) {
        // An empty downloadURL or a missing activity gives a toast instead of an intent.
        if (TextUtils.isEmpty(link) || mActivity == null) {
            ToastUtil.showToast("暂时无法获取下载地址，请稍后再试");
            return;
        }
        try {
            // ACTION_VIEW lets any app that handles the link open it; if no app can, the catch
            // shows a toast.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可打开下载地址的应用");
        }
    }

    private static int toInt(JsonElement e) {
        try {
            // Reads the element as text, so both 12 and "12" work. Spaces are trimmed, and
            // anything unparsable gives 0.
            return e == null || e.isJsonNull() ? 0 : Integer.parseInt(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static String text(JsonElement e) {
        // A missing or JSON-null field gives "", which offerUpdate replaces with default texts.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
