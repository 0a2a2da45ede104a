package com.talrimex.lgtdriver.utils;

import java.math.BigDecimal;

public class NumberToChineseUtils {

    private static final String[] NUMBERS = {
            "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"
    };

    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] BIG_UNITS = {"", "万", "亿", "兆"};

    /**
     * Turns an amount string into uppercase Chinese currency text, e.g. "10005" becomes 壹万零伍元整.
     */
    public static String numberToChinese(String numberStr) {
        // 1. 处理输入
        double number = 0.0;
        try {
            // Input that cannot be parsed is treated as 0 and yields 零元整.
            number = Double.parseDouble(numberStr);
        } catch (NumberFormatException e) {
            // 若输入非法，按0处理
            number = 0.0;
        }
        boolean isNegative = number < 0;
        number = Math.abs(number);
        // 分离整数和小数部分
        BigDecimal bd = new BigDecimal(String.valueOf(number));
        long intPart = bd.longValue();
        BigDecimal fraction = bd.subtract(new BigDecimal(intPart));
        // Digits past the second decimal place are cut off, not rounded: 12.345 gives 34 cents.
        int cents = fraction.multiply(new BigDecimal(100)).intValue();

        // 2. 处理整数部分
        StringBuilder sb = new StringBuilder();
        if (intPart == 0 && cents == 0) {
            // 若数字为0，返回"零元整"
            return isNegative ? "负零元整" : "零元整";
        }
        boolean needZero = false;
        int bigUnitIndex = 0;
        // Works through four-digit groups from the low end, each followed by its big unit; a zero
        // group sets needZero so a 零 goes in before the next non-zero group.
        while (intPart > 0) {
            long section = intPart % 10000;
            if (section != 0) {
                if (needZero) {
                    sb.insert(0, NUMBERS[0]); // 补零
                }
                sb.insert(0, BIG_UNITS[bigUnitIndex]);
                sb.insert(0, groupToChinese(section));
                needZero = false;
            } else {
                needZero = true;
            }
            intPart /= 10000;
            bigUnitIndex++;
        }

        // 去除前导零
        while (sb.length() > 0 && sb.charAt(0) == NUMBERS[0].charAt(0)) {
            sb.deleteCharAt(0);
        }

        // 3. 处理小数部分
        if (cents == 0) {
            if (sb.length() > 0 && isBigUnit(sb.charAt(sb.length() - 1))) {
                sb.append("整");
            } else {
                String lastChar = sb.substring(sb.length()-1,sb.length());
                // A trailing 零 is dropped before 元整 is appended.
                if (NUMBERS[0].equals(lastChar)){
                    sb.replace(sb.length()-1,sb.length(),"").append("元整");
                }else {
                    sb.append("元整");
                }
            }
        } else {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == NUMBERS[0].charAt(0)) {
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append(sb.length() > 0 ? "元" : "零元");
            String centsStr = decimalToChinese(cents);
            if (!centsStr.isEmpty()) {
                sb.append(centsStr);
            }
        }

        // 4. 最终结果
        if (isNegative) {
            sb.insert(0, "负"); // 添加负号
        }
        return sb.toString();
    }

    // 处理4位数字的分组
    private static String groupToChinese(long number) {
        StringBuilder sb = new StringBuilder();
        boolean needZero = false;
        for (int i = 0; i < 4; i++) {
            long temp = number / (long) Math.pow(10, 3 - i) % 10;
            if (temp != 0) {
                if (needZero) {
                    sb.append(NUMBERS[0]); // 补零
                }
                sb.append(NUMBERS[(int) temp]);
                sb.append(UNITS[3 - i]);
                needZero = false;
            } else {
                needZero = true;
            }
        }
        // 去除末尾零
        String result = sb.toString();
        if (result.endsWith(NUMBERS[0])) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    // 处理小数部分
    private static String decimalToChinese(int cents) {
        StringBuilder sb = new StringBuilder();
        int jiao = cents / 10;
        int fen = cents % 10;

        if (jiao != 0) {
            sb.append(NUMBERS[jiao]).append("角");
        } else if (fen != 0) {
            sb.append(NUMBERS[0]); // 补零
        }

        if (fen != 0) {
            sb.append(NUMBERS[fen]).append("分");
        }

        return sb.toString();
    }

    private static boolean isBigUnit(char c) {
        for (String big : BIG_UNITS) {
            // Skips the empty first entry, since charAt(0) on an empty string would throw.
            if (big.length() > 0 && big.charAt(0) == c) {
                return true;
            }
        }
        return false;
    }

}
