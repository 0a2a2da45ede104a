/*
 * Performs money arithmetic on decimal strings by routing values through BigDecimal and returning
 * a double or its string form. Every method turns an empty first operand into zero, and most trim
 * one trailing dot from input such as "12.". Several rebuild parsed doubles with Double.toString
 * so BigDecimal sees the short decimal text. The picc methods chain together in getPiccFee: a sum,
 * then a product with a quantity, then a product weighed against a limit by CompareDoubleUtils,
 * with TextFormatUtils formatting the intermediate and final strings.
 */
package com.talrimex.lgtdriver.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class CalcUtis {

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     * 如果输入不合法，返回0
     * @param money1 被除数
     * @param money2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double  div(String money1, String money2, int scale){
        // Rounds the quotient half-up at the given scale, so div("10", "3", 2) gives 3.33 and
        // div("2", "3", 0) gives 1. A parse failure or a zero divisor throws inside the try and
        // returns 0.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        if (TextUtils.isEmpty(money1)) {
            return 0.00f;
        }
        if (money1.endsWith(".")) {
            money1 = money1.substring(0,money1.length()-1);
        }
        try {
            BigDecimal b1 = new BigDecimal(money1);
            BigDecimal b2 = new BigDecimal(money2);
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0.00f;
        }
    }

    /**
     * 提供（相对）精确的乘法运算。
     * 如果输入不合法，会出现Toast提示，并且返回0
     * @param money1 被乘数
     * @param money2 乘数
     * @return 乘法的积
     */
    public static double mul(String money1, String money2){
        // Parses both operands as doubles and rebuilds them from Double.toString, so mul("0.1",
        // "3") yields 0.3 rather than the binary-rounded 0.30000000000000004. If parsing fails, a
        // toast is shown and the operand that was not parsed stays 0, so the product is 0.
        if (TextUtils.isEmpty(money1)) {
            return 0;
        }
        if (money1.endsWith(".")) {
            money1 = money1.substring(0,money1.length()-1);
        }
        double money1Cost = 0;
        double money2Cost = 0;
        try {
            money1Cost = Double.parseDouble(money1);
            money2Cost = Double.parseDouble(money2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("请输入合法数字");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(money1Cost));
        BigDecimal b2 = new BigDecimal(Double.toString(money2Cost));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算，并且保留2位小数，保留时直接舍去尾数
     * 如果输入不合法，会出现Toast提示，并且返回0
     * @param money1 商品单价
     * @param money2 商品数量
     * @return 乘法的积
     */
    public static String piccGoodsMoneyMul(String money1, String money2){
        // Returns "0.00" when either operand is empty. Otherwise the product's double text, such
        // as "12.5" for "2.5" times "5", is passed to TextFormatUtils.parsePiccDecPoint to build
        // the returned string.
        if (TextUtils.isEmpty(money1)) {
            return "0.00";
        }
        if (TextUtils.isEmpty(money2)) {
            return "0.00";
        }
        if (money1.endsWith(".")) {
            money1 = money1.substring(0,money1.length()-1);
        }
        double money1Cost = 0;
        double money2Cost = 0;
        try {
            money1Cost = Double.parseDouble(money1);
            money2Cost = Double.parseDouble(money2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("请输入合法数字");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(money1Cost));
        BigDecimal b2 = new BigDecimal(Double.toString(money2Cost));
        String result = b1.multiply(b2).doubleValue() + "";
        return TextFormatUtils.parsePiccDecPoint(null, result,true);
    }

    /**
     * 计算Picc保费乘法，根据与保费限额的比较结果返回乘积或保费限额
     * 如果输入不合法，会出现Toast提示，并按0计算
     * @param money1 乘数1
     * @param money2 乘数2
     * @param max 保费限额
     * @return 乘法的积或保费限额
     */
    public static String piccMoneyMul(String money1, String money2, String max){
        // Computes the product like mul, then keeps it only when
        // CompareDoubleUtils.compareAandB(max, product) is true; otherwise it returns max
        // unchanged. The returned product string comes from a second, identical multiplication. An
        // empty money2 reaches parseDouble, which fails, so a toast is shown and the product is 0.
        if (TextUtils.isEmpty(money1)) {
            return "0.00";
        }
        if (money1.endsWith(".")) {
            money1 = money1.substring(0,money1.length()-1);
        }
        double money1Cost = 0;
        double money2Cost = 0;
        try {

            money1Cost = Double.parseDouble(money1);
            money2Cost = Double.parseDouble(money2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("请输入合法数字");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(money1Cost));
        BigDecimal b2 = new BigDecimal(Double.toString(money2Cost));

        boolean flag2 = CompareDoubleUtils.compareAandB(max, b1.multiply(b2).doubleValue() + "");
        return  flag2 ? (b1.multiply(b2).doubleValue() + "") : max;
    }

    /**
     * 提供(相对）精确的加法运算
     * 如果输入不合法，返回"0.00"
     * @param money1 要加的金额1
     * @param money2 要加的金额2
     * @return 金额1+金额2的值
     */
    public static String add(String money1, String money2){
        // Unlike the three-argument add, a parse failure returns "0.00" instead of throwing. The
        // result is the double's text, so add("1", "2") returns "3.0".
        if (TextUtils.isEmpty(money1)) {
            return "0.00";
        }
        double money1Cost = 0;
        double money2Cost = 0;
        try {
            money1Cost = Double.parseDouble(money1);
            money2Cost = Double.parseDouble(money2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.00";
        }
        BigDecimal b1 = new BigDecimal(Double.toString(money1Cost));
        BigDecimal b2 = new BigDecimal(Double.toString(money2Cost));

        return (b1.add(b2).doubleValue()) + "";
    }

    /**
     * Treats an empty operand as zero instead of returning early, so piccAdd("", "5") returns
     * "5.0". Only text that parseDouble rejects gives "0.00".
     */
    public static String piccAdd(String money1, String money2){
        if (TextUtils.isEmpty(money1)) {
            money1 = "0";
        }
        if (TextUtils.isEmpty(money2)) {
            money2 = "0";
        }
        double money1Cost = 0;
        double money2Cost = 0;
        try {
            money1Cost = Double.parseDouble(money1);
            money2Cost = Double.parseDouble(money2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.00";
        }
        BigDecimal b1 = new BigDecimal(Double.toString(money1Cost));
        BigDecimal b2 = new BigDecimal(Double.toString(money2Cost));

        return (b1.add(b2).doubleValue()) + "";
    }

    /**
     * 提供(相对）精确的加法运算
     * @param money1 要加的金额1
     * @param money2 要加的金额2
     * @param money3 要加的金额3
     * @return 三个金额相加的值
     */
    public static String add(String money1, String money2, String money3){
        // Builds BigDecimal straight from the strings with no try block, so text that is not a
        // number throws NumberFormatException to the caller. Empty operands count as zero:
        // add("1.10", "2.", "") returns "3.1".
        if (TextUtils.isEmpty(money1)) {
            money1 = "0.00";
        }
        if (money1.endsWith(".")) {
            money1 = money1.substring(0,money1.length()-1);
        }
        if (TextUtils.isEmpty(money2)) {
            money2 = "0.00";
        }
        if (money2.endsWith(".")) {
            money2 = money2.substring(0,money2.length()-1);
        }
        if (TextUtils.isEmpty(money3)) {
            money3 = "0.00";
        }
        if (money3.endsWith(".")) {
            money3 = money3.substring(0,money3.length()-1);
        }
        BigDecimal b1 = new BigDecimal(money1);
        BigDecimal b2 = new BigDecimal(money2);
        BigDecimal b3 = new BigDecimal(money3);

        return (b1.add(b2).add(b3).doubleValue()) + "";
    }

    /**
     * 提供(相对）精确的减法运算
     * @param money1 被减的金额
     * @param money2 要减的金额
     * @return 相减的差值
     */
    public static double subtract(String money1, String money2){
        // Follows the same parsing rules as the three-argument add, so invalid text throws.
        // subtract("5", "1.5") returns 3.5 and subtract("", "2") returns -2.0.
        if (TextUtils.isEmpty(money1)) {
            money1 = "0.00";
        }
        if (money1.endsWith(".")) {
            money1 = money1.substring(0,money1.length()-1);
        }
        if (TextUtils.isEmpty(money2)) {
            money2 = "0.00";
        }
        if (money2.endsWith(".")) {
            money2 = money2.substring(0,money2.length()-1);
        }
        BigDecimal b1 = new BigDecimal(money1);
        BigDecimal b2 = new BigDecimal(money2);

        return b1.subtract(b2).doubleValue();
    }

    /**
     *
     * @param feeRate 保费比例
     * @param unitPrice 商品单价
     * @param insuranceFleeCount 与单价相加的金额
     * @param goodCount 商品数量
     * @param maxFee 保费限额
     * @return 计算后的总保费
     */
    public static String getPiccFee(String feeRate, String unitPrice, String insuranceFleeCount, String goodCount,String maxFee) {
        // Evaluates from the inside out. First, piccAdd(unitPrice, insuranceFleeCount) runs, so
        // "90" and "10" give "100.0". That sum times goodCount goes through piccGoodsMoneyMul.
        // Then feeRate times that result is weighed against maxFee by piccMoneyMul, and the chosen
        // value is formatted once more by parsePiccDecPoint.
        return TextFormatUtils.parsePiccDecPoint(null, piccMoneyMul(feeRate, piccGoodsMoneyMul(piccAdd(unitPrice, insuranceFleeCount), goodCount) , maxFee)+"",true);
    }
}
