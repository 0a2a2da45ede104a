/* Stand-in platform server (see PlatformServer): waybill state codes, the values the app holds in its R.string.*_code resources. */
package com.talrimex.lgtdriver.stubserver;

/**
 * A waybill is a JsonObject in {@link Store#orders} keyed by the field names of the app's
 * OrderDetailBean.Data / OrderBean waybill rows; its state is "orderExecuteStatus", one of these.
 */
public final class OrderStatus {
    /** Grabbed in the hall, not yet planned (yqd_code). */
    public static final String GRABBED = "S0100";
    /** Planned for the driver (yjh_code). */
    public static final String PLANNED = "S0101";
    /** Accepted by the driver (yjd_code). */
    public static final String ACCEPTED = "S0102";
    /** Loaded (yzh_code). */
    public static final String LOADED = "S0103";
    /** Waybill done (ydwc_code). */
    public static final String DONE = "S0104";
    /** Rejected (ydbh_code). */
    public static final String REJECTED = "S0105";
    /** Unloaded (yxh_code). */
    public static final String UNLOADED = "S0106";
    /** Receipt taken (ysd_code). */
    public static final String RECEIPTED = "S0107";
    /** Freight finished (hywc_code). */
    public static final String FINISHED = "S0108";
    /** Cancelled (yqx_code). */
    public static final String CANCELLED = "S0109";

    private OrderStatus() {
    }
}
