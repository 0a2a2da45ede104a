package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The two stock popups, both drawn by MyPopupWindow: a message with one OK button, and the prompt
 * shown when location services are off.
 */
public class PopwindowUtils {

    /** A "提示" popup with the message and a single "确定" button that just closes it. */
    public static void showSinglePopWindow(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            ToastUtil.showToast(msg);
            return;
        }
        new MyPopupWindow(activity, "提示", msg, "确定", new EmptyListener());
    }

    /**
     * Every caller shows this when LocalPositionUtils.isLocServiceEnable is false, so "去设置" opens
     * the system location settings; where a device has no such screen, the app's own settings
     * page is opened instead.
     */
    public static void openSettingView(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MyPopupWindow(activity, "提示", "定位服务未开启，请在设置中打开定位服务后重试", "去设置", "取消",
                new EmptyListener() {
                    @Override
                    public void onDoubleOkClick() {
                        try {
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    private static class EmptyListener implements MyPopupWindow.PopListener {
        @Override
        public void onDoubleCancelClick() {
        }

        @Override
        public void onDoubleOkClick() {
        }

        @Override
        public void onSingleOkClick() {
        }

        @Override
        public void onThirdClick() {
        }
    }
}
