/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.api.HuiYanAuth): an
 * identity service the project has no licence for. startHuiYanAuth answers as a face check
 * without a valid licence does: it always calls onFail with LICENSE_ERROR_CODE (never
 * onSuccess), on the main thread. The codes and texts are this stand-in's own.
 */
package com.tencent.could.huiyansdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.could.huiyansdk.entity.AuthConfig;

public final class HuiYanAuth {

    /** No valid licence: the check cannot start. */
    public static final int LICENSE_ERROR_CODE = 1001;
    public static final String LICENSE_ERROR_MSG = "人脸核身 license 校验失败（无有效 license）";

    private HuiYanAuth() {
    }

    public static void init(Context context) {
    }

    public static void setFaceIdTokenCreateFunction(CreateFaceIdToken function) {
    }

    public static void startHuiYanAuth(AuthConfig config, HuiYanAuthResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFail(LICENSE_ERROR_CODE, LICENSE_ERROR_MSG, "");
            }
        });
    }
}
