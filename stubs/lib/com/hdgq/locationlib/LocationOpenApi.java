/*
 * Stand-in for the location reporting SDK (com.hdgq.locationlib.LocationOpenApi), a
 * regulator's service. Reports nothing anywhere: it keeps in a static list what was
 * authorised, started, stopped, paused, restarted and sent (tests read what was started,
 * stopped and sent, and whether it was authorised) and answers onSuccess with the infos given,
 * on the main thread. start sets each info's interval to DEFAULT_INTERVAL_MS when it has none.
 */
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps each call in a static list instead of reaching the reporting service, and answers every
 * operation with onSuccess posted to the main thread; onFailure is never called here, though the
 * service reports failures through it, and the Context arguments go unused.
 */
public final class LocationOpenApi {

    /** Interval handed back by start, in milliseconds. */
    public static final long DEFAULT_INTERVAL_MS = 60_000L;

    /** One call to the service, as the app made it. */
    public static final class Call {
        public final String operation;
        public final String vehicleNumber;
        public final String driverName;
        public final String remark;
        public final List<ShippingNoteInfo> infos;

        Call(String operation, String vehicleNumber, String driverName, String remark,
             List<ShippingNoteInfo> infos) {
            this.operation = operation;
            this.vehicleNumber = vehicleNumber;
            this.driverName = driverName;
            this.remark = remark;
            this.infos = infos;
        }

        @Override
        public String toString() {
            return operation + "(" + vehicleNumber + ", " + driverName + ", " + remark + ", " + infos + ")";
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();
    private static String authAppId;

    private LocationOpenApi() {
    }

    /**
     * Accepts any credentials: appSecurity and enterpriseSenderCode are ignored and an empty list
     * comes back through onSuccess, where the real service can reject them through onFailure.
     */
    public static void auth(Context context, String appId, String appSecurity,
                            String enterpriseSenderCode, String environment, OnResultListener listener) {
        synchronized (CALLS) {
            authAppId = appId;
            CALLS.add(new Call("auth", null, null, environment, Collections.<ShippingNoteInfo>emptyList()));
        }
        answer(listener, new ArrayList<ShippingNoteInfo>());
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        List<ShippingNoteInfo> list = record("start", vehicleNumber, driverName, remark, infos);
        for (ShippingNoteInfo info : list) {
            if (info.getInterval() <= 0) {
                info.setInterval(DEFAULT_INTERVAL_MS);
            }
        }
        answer(listener, list);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnResultListener listener) {
        answer(listener, record("stop", vehicleNumber, driverName, remark, infos));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        answer(listener, record("pause", vehicleNumber, driverName, remark, infos));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] infos, OnResultListener listener) {
        answer(listener, record("restart", vehicleNumber, driverName, remark, infos));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnSendResultListener listener) {
        List<ShippingNoteInfo> list = record("send", vehicleNumber, driverName, remark, infos);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSuccess(list);
            }
        });
    }

    private static List<ShippingNoteInfo> record(String operation, String vehicleNumber, String driverName,
                                                 String remark, ShippingNoteInfo[] infos) {
        List<ShippingNoteInfo> list = infos == null
                ? new ArrayList<ShippingNoteInfo>() : new ArrayList<>(Arrays.asList(infos));
        synchronized (CALLS) {
            CALLS.add(new Call(operation, vehicleNumber, driverName, remark, list));
        }
        return list;
    }

    private static void answer(OnResultListener listener, List<ShippingNoteInfo> list) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSuccess(list);
            }
        });
    }

    // ---- what was reported, for tests ----

    public static List<ShippingNoteInfo> getStarted() {
        return infosOf("start");
    }

    public static List<ShippingNoteInfo> getStopped() {
        return infosOf("stop");
    }

    public static List<ShippingNoteInfo> getSent() {
        return infosOf("send");
    }

    public static boolean isAuthorised() {
        synchronized (CALLS) {
            return authAppId != null;
        }
    }

    /** Forgets everything recorded (between tests). */
    public static void reset() {
        synchronized (CALLS) {
            CALLS.clear();
            authAppId = null;
        }
    }

    private static List<ShippingNoteInfo> infosOf(String operation) {
        List<ShippingNoteInfo> result = new ArrayList<>();
        synchronized (CALLS) {
            for (Call call : CALLS) {
                if (call.operation.equals(operation)) {
                    result.addAll(call.infos);
                }
            }
        }
        return result;
    }
}
