/*
 * Static string helpers: blank checks, head and tail trimming, a zero test, an uppercase hex MD5
 * digest, and a clipboard copy that confirms itself with a toast.
 */
package com.talrimex.lgtdriver.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtils {

	/**
	 * Null, empty and spaces-only strings count as empty. Only the space character is stripped, so
	 * "  " is empty but "\t" is not.
	 */
	public static boolean isEmpty(String str){
		if(str == null){
			return true;
		}
		str = str.replace(" ","");
		return str.length() < 1;
	}
	
	/**
	 * 获取人民币符号
	 * @return
	 */
	public static String getRmb(){
		return String.valueOf((char)165);
	}

	/**
	 * Keeps the last length characters, e.g. ("abcdef", 2) gives "ef". Null, empty or shorter
	 * strings come back unchanged.
	 */
	public static String getLast(String str,int length){
		if (!TextUtils.isEmpty(str) && str.length() > length){
			str = str.substring(str.length() - length,str.length());
		}
		return str;
	}

	public static String getPre(String str,int preLength){
		if (!TextUtils.isEmpty(str) && str.length() > preLength){
			str = str.substring(0,preLength);
		}
		return str;
	}

	/**
	 * 判断 字符串是否为0
	 * @return
	 */
	public static boolean strIsZero(String strNumber){
		try {
			// Any numeric form of zero matches, e.g. "0.00" or "-0". Unparsable text logs the
			// exception and gives false.
			if(Double.parseDouble(strNumber) == 0){
				return true;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 对字符串进行MD5加密
	 * @param str
	 * @return
	 */
	public static String md5(String str) {

		if (TextUtils.isEmpty(str)) {
			return "";
		}
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			// The bytes come from the platform default charset, so non-ASCII input hashes whatever
			// that charset encodes.
			messageDigest.update(str.getBytes());
			byte[] resultByteArray = messageDigest.digest();
			StringBuffer sb = new StringBuffer();
			// Each byte is masked to 0-255 and padded to two hex digits, so 0x0A becomes "0a" and
			// then "0A". The digest is always 32 characters.
			for (byte b : resultByteArray) {
				if (Integer.toHexString(0xFF & b).length() == 1) {
					sb.append("0").append(Integer.toHexString(0xFF & b));
				} else {
					sb.append(Integer.toHexString(0xFF & b));
				}
			}
			return sb.toString().toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 复制到剪切板
	 * @param context
	 * @param text
	 */
	public static void copyToClipboard(Context context,String text){
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(text);
		Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
	}
}
