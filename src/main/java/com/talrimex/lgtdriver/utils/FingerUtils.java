/*
 * Checks the conditions fingerprint login needs in a fixed order and stops at the first one that
 * fails, so at most one toast is shown. The order is: system version and a non-null activity, then
 * sensor hardware, then a secure lock screen, then enrolled fingers. A SecurityException from the
 * system services counts as a missing permission and also gives false.
 */
package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether fingerprint login can be offered: the device has a sensor, a secure lock screen and at
 * least one enrolled finger. With showToast the user is told which of these is missing.
 */
public class FingerUtils {

    @SuppressWarnings("deprecation")
    public static boolean isSupportFingerprint(Activity activity, boolean showToast) {
        // FingerprintManager exists only from M, so this check has to come before its service is
        // looked up.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (showToast) {
                ToastUtil.showToast("您的系统版本过低，不支持指纹功能");
            }
            return false;
        }
        FingerprintManager fm;
        KeyguardManager km;
        try {
            fm = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (fm == null || !fm.isHardwareDetected()) {
                if (showToast) {
                    ToastUtil.showToast("您的手机不支持指纹功能");
                }
                return false;
            }
            // This order decides the message: a missing lock screen is reported before missing
            // fingers.
            if (km == null || !km.isKeyguardSecure()) {
                if (showToast) {
                    ToastUtil.showToast("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                }
                return false;
            }
            if (!fm.hasEnrolledFingerprints()) {
                if (showToast) {
                    ToastUtil.showToast("您至少需要在系统设置中添加一个指纹");
                }
                return false;
            }
            return true;
        } catch (SecurityException e) {
            if (showToast) {
                ToastUtil.showToast("没有指纹识别权限");
            }
            return false;
        }
    }
}
