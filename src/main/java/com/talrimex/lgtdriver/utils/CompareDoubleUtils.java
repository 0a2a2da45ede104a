package com.talrimex.lgtdriver.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Exact decimal compares of amounts and weights typed by the user or sent by the server.
 * Text that is no number (empty, ".", letters) is "nothing": it counts as zero, exceeds no limit
 * and takes part in no compare.
 */
public class CompareDoubleUtils {

    /** A load must be under 75 t (the callers' message: "装货重量需小于75"). */
    private static final BigDecimal MAX_WEIGHT = new BigDecimal("75");
    /** From this weight on, the sign-in screens ask the driver to confirm ("有超吨风险"). */
    private static final BigDecimal TIPS_WEIGHT = new BigDecimal("40");
    /** The freight amount a driver may type: 0.00-99999.99. */
    private static final BigDecimal MAX_MONEY = new BigDecimal("99999.99");

    private static BigDecimal toDecimal(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        String t = s.trim().replace(",", "");
        if (t.endsWith(".")) {
            t = t.substring(0, t.length() - 1);
        }
        try {
            return new BigDecimal(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether a money amount is missing or zero (e.g. "", "0", "0.00"). */
    public static boolean isZero(String s) {
        BigDecimal v = toDecimal(s);
        return v == null || v.signum() == 0;
    }

    /** Whether a weight counts as not filled in for the insurance and sign-in checks: missing or 0. */
    public static boolean isPiccZero(String s) {
        return isZero(s);
    }

    /** Whether a loading/unloading weight reaches the 75 t ceiling. */
    public static boolean isExceedMaxWeight(String weight) {
        BigDecimal v = toDecimal(weight);
        return v != null && v.compareTo(MAX_WEIGHT) >= 0;
    }

    /** Whether a weight is high enough (over 40 t) that the driver is asked to confirm it. */
    public static boolean isExceedTipsWeight(String weight) {
        BigDecimal v = toDecimal(weight);
        return v != null && v.compareTo(TIPS_WEIGHT) > 0;
    }

    /**
     * a ≤ b. The withdrawal ceiling (amount ≤ most), the geofence radius (0 ≤ distance ≤ 50) and
     * the insurance fee floor in CalcUtis all read it so. False when either is no number.
     */
    public static boolean compareAandB(String a, String b) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        return x != null && y != null && x.compareTo(y) <= 0;
    }

    /** a < b: the insured weight check ("38" < the weight means the weight is over the insured 38 t). */
    public static boolean piccCompareAandB(String a, String b) {
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        return x != null && y != null && x.compareTo(y) < 0;
    }

    /**
     * Whether the freight being typed is acceptable: nothing yet (empty or ".") or an amount in
     * 0.00-99999.99.
     */
    public static boolean compareMoney(String money) {
        if (money == null || money.trim().isEmpty() || money.trim().equals(".")) {
            return true;
        }
        BigDecimal v = toDecimal(money);
        return v != null && v.signum() >= 0 && v.compareTo(MAX_MONEY) <= 0;
    }
}
