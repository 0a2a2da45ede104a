package com.talrimex.lgtdriver.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks. isPhoneNumber, isVerificationCode, isIDNumber, isCarNum and isBankCard tell the
 * user what is wrong themselves (a toast) before returning false: almost every caller just returns
 * on false, and AddCarActivity calls isCarNum("") only for its message. isComplexPwd and
 * isRealPhoneNum are silent; their callers show their own message.
 */
public class PatternUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** SMS codes: 4 to 6 digits. */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";
    /**
     * A plate: province (or 使/领), the issuing letter, then 5 characters (ordinary plates, the
     * last may be 挂/学/警/港/澳) or 6 (new-energy plates).
     */
    private static final Pattern CAR_NUM = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
                    + "(?:[A-Z0-9]{4}[A-Z0-9挂学警港澳]|[A-Z0-9]{6})$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,19}$");
    /** 8-16 characters, no spaces, with a digit, a letter and a character that is neither. */
    private static final Pattern COMPLEX_PWD = Pattern.compile(
            "^(?=.*\\d)(?=.*[A-Za-z])(?=.*[^A-Za-z0-9])\\S{8,16}$");

    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        if (!PHONE.matcher(phone).matches()) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** Same rule as isPhoneNumber, without a message. */
    public static boolean isRealPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isVerificationCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        if (!VERIFY_CODE.matcher(code).matches()) {
            ToastUtil.showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /** An 18-character resident ID whose last character is its check digit, or a 15-digit one. */
    public static boolean isIDNumber(String id) {
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("请输入身份证号");
            return false;
        }
        if (!isValidId(id)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    private static boolean isValidId(String id) {
        if (id.length() == 15) {
            return ID_15.matcher(id).matches();
        }
        if (id.length() != 18 || !ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A Chinese plate, e.g. 沪A12345, 粤B12345挂 or the new-energy 京AD12345. */
    public static boolean isCarNum(String carNum) {
        if (TextUtils.isEmpty(carNum) || !CAR_NUM.matcher(carNum.trim().toUpperCase()).matches()) {
            ToastUtil.showBindCarToast();
            return false;
        }
        return true;
    }

    /** Matches the rule in the callers' message: 8~16 characters with digits, letters and specials. */
    public static boolean isComplexPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && COMPLEX_PWD.matcher(pwd).matches();
    }

    /** A card number: 12 to 19 digits. */
    public static boolean isBankCard(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast("请输入银行卡号");
            return false;
        }
        if (!BANK_CARD.matcher(cardNo.replace(" ", "")).matches()) {
            ToastUtil.showToast("请输入正确的银行卡号");
            return false;
        }
        return true;
    }

    /** Keeps only the digits (road-transport licence numbers are typed through this). */
    public static String digitsOnly(String str) {
        return str == null ? "" : str.replaceAll("[^0-9]", "");
    }
}
