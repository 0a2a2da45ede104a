package com.talrimex.lgtdriver.utils.choosepicture;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.talrimex.lgtdriver.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * True when every permission is already granted. Otherwise the missing ones are asked for
     * under requestCode (the answer reaches the activity's onRequestPermissionsResult) and false is
     * returned, so the caller stops and the user repeats the action after granting.
     * The storage permissions are not asked for from Android 13 on: the platform no longer grants
     * them, and the picker and the app's own folders work without them.
     * type says what the permissions are for (1 pictures, 2 location, 4 face check); it picks the
     * explanation shown when the user has refused before.
     */
    public static boolean checkPermissionFirst(Activity activity, int requestCode, String[] permissions, int type) {
        if (activity == null || permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 33 && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (refusedBefore) {
            ToastUtil.showToast(explanation(type));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    private static String explanation(int type) {
        switch (type) {
            case 1:
                return "拍照或选择图片需要相机和存储权限，请允许";
            case 2:
                return "签到和附近货源需要定位权限，请允许";
            case 4:
                return "人脸识别需要相机、麦克风和存储权限，请允许";
            default:
                return "请授予应用所需权限";
        }
    }
}
