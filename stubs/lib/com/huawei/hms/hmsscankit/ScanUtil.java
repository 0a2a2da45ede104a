/*
 * Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit.ScanUtil): the real one opens a
 * camera scanner (a device). Here startScan asks the host for a scan: it starts, for result,
 * an Intent with action ACTION_SCAN (extra EXTRA_SCAN_TYPES = the types asked for). The host
 * (or a test) answers with an activity result whose data holds a HmsScan under "SCAN_RESULT".
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public final class ScanUtil {

    public static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";
    public static final String EXTRA_SCAN_TYPES = "com.huawei.hms.hmsscankit.SCAN_TYPES";
    /** Key of the HmsScan in the result Intent. */
    public static final String RESULT = "SCAN_RESULT";

    public static final int SUCCESS = 0;
    public static final int ERROR_NO_SCANNER = 1;

    private ScanUtil() {
    }

    /** Returns SUCCESS, or ERROR_NO_SCANNER when nothing on the host answers the scan action. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra(EXTRA_SCAN_TYPES, options == null ? 0 : options.mode);
        try {
            activity.startActivityForResult(intent, requestCode);
            return SUCCESS;
        } catch (ActivityNotFoundException e) {
            return ERROR_NO_SCANNER;
        }
    }
}
