/*
 * Formats numeric text to a fixed number of decimals for display and can hook a MyEditWatcher onto
 * an input field. Null input yields a zero string, and unparsable input yields an empty or zero
 * string instead of an exception.
 */
package com.talrimex.lgtdriver.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class TextFormatUtils {



	/**
	 * 将 自己输入的value 调到明确的小数位数
	 * @param edtView   输入框
	 * @param value		字符串textView显示的文本
	 * @param isTwoWeiDec 是否是两位小数点
	 * */
	public static String parseDecPoint(EditText edtView,String value,boolean isTwoWeiDec){
		double value1;
		if(edtView != null){
			// Each call adds another watcher to the field, built with 2 or 4 as its argument.
			edtView.addTextChangedListener(new MyEditWatcher(edtView, isTwoWeiDec ? 2 : 4));
		}

		if(value == null){
			if(isTwoWeiDec){
				return "0.00";
			}else {
				return "0.0000";
			}
		}

		try {
			if(isTwoWeiDec){
				// Uses DecimalFormat's default half-even rounding with no grouping, e.g. "3.14159"
				// becomes "3.14".
				DecimalFormat decFormat = new DecimalFormat("###0.00");
				value1  = new Double(value);
				return decFormat.format(value1);
			}else {
				DecimalFormat decFormat = new DecimalFormat("###0.0000");
				value1  = new Double(value);
				return decFormat.format(value1);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 保险价格  保留4位小数, 没有数据变0
	 * 将 自己输入的value 调到明确的小数位数 (四舍五入)
	 * @param edtView   输入框
	 * @param value		字符串textView显示的文本
	 * @param isTwoWeiDec 是否是两位小数点
	 * */
	public static String parsePiccDecPoint(EditText edtView,String value,boolean isTwoWeiDec){
		double value1;
		if(edtView != null){
			edtView.addTextChangedListener(new MyEditWatcher(edtView, isTwoWeiDec ? 2 : 4));
		}

		if(value == null){
			if(isTwoWeiDec){
				return "0.00";
			}else {
				return "0.0000";
			}
		}

		try {
			if(isTwoWeiDec){
				// The text is parsed straight into a BigDecimal, so HALF_UP acts on the exact
				// decimal: "2.345" gives "2.35".
				BigDecimal bigDecimal = new BigDecimal(value);
				BigDecimal bigDecimal2 =bigDecimal.setScale(2, RoundingMode.HALF_UP);
				return bigDecimal2 + "";
			}else {
				DecimalFormat decFormat = new DecimalFormat("0.0000");
				// The four-decimal branch rounds half-up on the parsed double, not on the text.
				decFormat.setRoundingMode(RoundingMode.HALF_UP);
				value1  = new Double(value);
				return decFormat.format(value1);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String parsePrice(String strDecimal){
		if(strDecimal == null)
			return "";
		try {
			double vv = Double.parseDouble(strDecimal);
			// Double.toString drops trailing zeros, so "12.50" gives "12.5". From 10^7 upward it
			// switches to exponent form, e.g. "1.0E7".
			return vv + "";
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String formatDec(String str){
		String strDec = "###0.00";
		DecimalFormat fmt = null;
		fmt = new DecimalFormat(strDec);
		// Null or empty input gives "0.00", and so does unparsable input. parseDecPoint differs
		// here: it gives "" for bad text.
		if(TextUtils.isEmpty(str)){
			return "0.00";
		}
		try {
			return fmt.format(new Double(str));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return "0.00";
		}
	}

	public static String formatText(String text){
		if(text == null)
			return "";
		return text ;
	}
}
