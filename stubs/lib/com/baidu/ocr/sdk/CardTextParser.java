/*
 * Part of the stand-in for the Baidu OCR SDK: picks card fields from the text that tesseract
 * recognised. Lines are read with their spaces removed (tesseract's chi_sim output spaces out
 * CJK characters); a field's value is what follows its label on the line, up to the next
 * known label, or else the next line. Dates come out as yyyyMMdd, or "长期".
 */
package com.baidu.ocr.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CardTextParser {

    private static final String[] ID_LABELS = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码",
            "签发机关", "有效期限"};
    private static final String[] DRIVING_LABELS = {"证号", "姓名", "性别", "国籍", "住址", "出生日期",
            "初次领证日期", "准驾车型", "有效起始日期", "有效期限", "有效期至"};
    private static final String[] VEHICLE_LABELS = {"号牌号码", "车辆类型", "所有人", "住址", "使用性质",
            "品牌型号", "车辆识别代号", "发动机号码", "注册日期", "发证日期"};

    private static final Pattern ID_NUMBER = Pattern.compile("[1-9]\\d{16}[\\dXx]");
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})[.,\\-/年](\\d{1,2})[.,\\-/月](\\d{1,2})|(\\d{4})(\\d{2})(\\d{2})");
    private static final Pattern PLATE = Pattern.compile("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}");
    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");
    private static final Pattern DRIVE_CLASS = Pattern.compile("(?:[ABCDEFMNP][1-3]?)+");
    private static final String LONG_TERM = "长期";

    private CardTextParser() {
    }

    /** ID card front: name, idNumber, address. */
    public static Map<String, String> idCardFront(String text) {
        List<String> lines = compactLines(text);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("name", cleanName(value(lines, "姓名", ID_LABELS)));
        String id = firstMatch(ID_NUMBER, value(lines, "公民身份号码", ID_LABELS));
        if (id.isEmpty()) {
            id = firstMatch(ID_NUMBER, String.join("\n", lines));
        }
        out.put("idNumber", id.toUpperCase(Locale.ROOT));
        out.put("address", address(lines));
        return out;
    }

    /** ID card back: signDate and expiryDate (yyyyMMdd, expiry may be "长期"). */
    public static Map<String, String> idCardBack(String text) {
        List<String> lines = compactLines(text);
        String period = value(lines, "有效期限", ID_LABELS);
        if (period.isEmpty()) {
            period = String.join("\n", lines);
        }
        List<String> dates = dates(period);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("signDate", dates.isEmpty() ? "" : dates.get(0));
        out.put("expiryDate", dates.size() > 1 ? dates.get(1) : period.contains(LONG_TERM) ? LONG_TERM : "");
        return out;
    }

    /** Driving licence: name, licenseNo, carType, valueDate, endDate. */
    public static Map<String, String> drivingLicense(String text) {
        List<String> lines = compactLines(text);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("name", cleanName(value(lines, "姓名", DRIVING_LABELS)));
        String number = value(lines, "证号", DRIVING_LABELS);
        String id = firstMatch(ID_NUMBER, number);
        out.put("licenseNo", (id.isEmpty() ? number.replaceAll("[^0-9A-Za-z]", "") : id).toUpperCase(Locale.ROOT));
        out.put("carType", firstMatch(DRIVE_CLASS, value(lines, "准驾车型", DRIVING_LABELS).toUpperCase(Locale.ROOT)));

        String period = value(lines, "有效期限", DRIVING_LABELS);
        List<String> periodDates = dates(period);
        String start = firstOf(dates(value(lines, "有效起始日期", DRIVING_LABELS)));
        String end = firstOf(dates(value(lines, "有效期至", DRIVING_LABELS)));
        if (start.isEmpty() && !periodDates.isEmpty()) {
            start = periodDates.get(0);
        }
        if (end.isEmpty() && periodDates.size() > 1) {
            end = periodDates.get(1);
        }
        if (end.isEmpty() && period.contains(LONG_TERM)) {
            end = LONG_TERM;
        }
        out.put("valueDate", start);
        out.put("endDate", end);
        return out;
    }

    /** Vehicle licence: vehicleNo, carType, clsbdh (VIN), registerDate, passDate (issue date). */
    public static Map<String, String> vehicleLicense(String text) {
        List<String> lines = compactLines(text);
        Map<String, String> out = new LinkedHashMap<>();
        String plate = firstMatch(PLATE, value(lines, "号牌号码", VEHICLE_LABELS).toUpperCase(Locale.ROOT));
        out.put("vehicleNo", plate);
        out.put("carType", value(lines, "车辆类型", VEHICLE_LABELS));
        String vin = firstMatch(VIN, value(lines, "车辆识别代号", VEHICLE_LABELS).toUpperCase(Locale.ROOT));
        out.put("clsbdh", vin);
        out.put("registerDate", firstOf(dates(value(lines, "注册日期", VEHICLE_LABELS))));
        out.put("passDate", firstOf(dates(value(lines, "发证日期", VEHICLE_LABELS))));
        return out;
    }

    // ---- helpers ----

    public static List<String> compactLines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\R")) {
            String compact = line.replaceAll("\\s+", "");
            if (!compact.isEmpty()) {
                lines.add(compact);
            }
        }
        return lines;
    }

    /**
     * The text after the first occurrence of label, up to the next known label on that line;
     * when that is empty, the next line if it holds no label.
     */
    public static String value(List<String> lines, String label, String[] labels) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int at = line.indexOf(label);
            if (at < 0) {
                continue;
            }
            int from = at + label.length();
            String v = trimPunct(line.substring(from, nextLabel(line, from, labels)));
            if (v.isEmpty() && i + 1 < lines.size() && nextLabel(lines.get(i + 1), 0, labels) == lines.get(i + 1).length()) {
                v = trimPunct(lines.get(i + 1));
            }
            return v;
        }
        return "";
    }

    private static int nextLabel(String line, int from, String[] labels) {
        int end = line.length();
        for (String other : labels) {
            int k = line.indexOf(other, from);
            if (k >= 0 && k < end) {
                end = k;
            }
        }
        return end;
    }

    /** The address: its label's line and the lines under it, up to the next label or id number. */
    private static String address(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int at = line.indexOf("住址");
            if (at < 0) {
                continue;
            }
            int from = at + 2;
            sb.append(trimPunct(line.substring(from, nextLabel(line, from, ID_LABELS))));
            for (int j = i + 1; j < lines.size(); j++) {
                String next = lines.get(j);
                if (nextLabel(next, 0, ID_LABELS) < next.length() || ID_NUMBER.matcher(next).find()) {
                    break;
                }
                sb.append(trimPunct(next));
            }
            break;
        }
        return sb.toString();
    }

    private static String cleanName(String s) {
        // a name is CJK characters (and the middle dot of some names)
        return s.replaceAll("[^\\u4e00-\\u9fa5·]", "");
    }

    private static String trimPunct(String s) {
        return s.replaceAll("^[\\p{Punct}：，。、·|_—\\-]+", "").replaceAll("[\\p{Punct}：，。、|_—]+$", "");
    }

    private static String firstMatch(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group() : "";
    }

    private static String firstOf(List<String> list) {
        return list.isEmpty() ? "" : list.get(0);
    }

    /** All dates in s as yyyyMMdd. */
    static List<String> dates(String s) {
        List<String> out = new ArrayList<>();
        Matcher m = DATE.matcher(s);
        while (m.find()) {
            String y = m.group(1) != null ? m.group(1) : m.group(4);
            String mo = m.group(2) != null ? m.group(2) : m.group(5);
            String d = m.group(3) != null ? m.group(3) : m.group(6);
            int month = Integer.parseInt(mo);
            int day = Integer.parseInt(d);
            if (month >= 1 && month <= 12 && day >= 1 && day <= 31) {
                out.add(String.format(Locale.ROOT, "%s%02d%02d", y, month, day));
            }
        }
        return out;
    }
}
