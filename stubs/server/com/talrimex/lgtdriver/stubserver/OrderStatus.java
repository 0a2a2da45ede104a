/* Stand-in platform server (see PlatformServer): waybill state codes, the values the app holds in its R.string.*_code resources. */
package com.talrimex.lgtdriver.stubserver;

/**
 * A waybill is a JsonObject in {@link Store#orders} keyed by the field names of the app's
 * OrderDetailBean.Data / OrderBean waybill rows; its state is "orderExecuteStatus", one of these.
 */
public final class OrderStatus {
    /** Grabbed in the hall, not yet planned (yqd_code). */
    public static final String GRABBED = "M011";
    /** Planned for the driver (yjh_code). */
    public static final String PLANNED = "M010";
    /** Accepted by the driver (yjd_code). */
    public static final String ACCEPTED = "M020";
    /** Loaded (yzh_code). */
    public static final String LOADED = "M030";
    /** Waybill done (ydwc_code). */
    public static final String DONE = "O060";
    /** Rejected (ydbh_code). */
    public static final String REJECTED = "M-20";
    /** Unloaded (yxh_code). */
    public static final String UNLOADED = "M040";
    /** Receipt taken (ysd_code). */
    public static final String RECEIPTED = "M050";
    /** Freight finished (hywc_code). */
    public static final String FINISHED = "M090";
    /** Cancelled (yqx_code). */
    public static final String CANCELLED = "M-10";
    /** Payment processing (zfcl_code). */
    public static final String PAYING = "P070";

    private OrderStatus() {
    }
}
