/*
 * Shows toasts through the application context from PublicApplication. It covers plain messages at
 * the default, top or center position, and fixed or caller-given texts in custom inflated layouts.
 * Each method returns silently when that context is null. Each call builds a new Toast rather than
 * reusing one.
 */
package com.talrimex.lgtdriver.utils;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrimex.lgtdriver.R;

public class ToastUtil {

	private static Toast toast;
	
	public static void showToast(String msg){
		if(PublicApplication.getContext() == null)
			return ;
		try {
			// Toast.makeText throws on a thread without a looper. A null msg is shown as empty
			// text. The posted fallback uses the short duration instead of the long one.
			Toast.makeText(PublicApplication.getContext(), TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Fallback for a thread without a looper: the toast is shown from the main thread.
			new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(PublicApplication.getContext(), TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_SHORT).show());
			e.printStackTrace();
		}
	}
	
	public static void showShortToast(String msg){
		if(PublicApplication.getContext() == null)
			return ;
		try {
			// Same fallback as showToast, but msg is passed as is, without the empty-string
			// substitution.
			Toast.makeText(PublicApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(PublicApplication.getContext(), msg, Toast.LENGTH_SHORT).show());
			e.printStackTrace();
		}
	}
	 
	/**
	 * 
	 * @explain 没有网络或者网络异常时展示的内容
	 */
	public static void showNetError() {
		if(PublicApplication.getContext() == null)
			return ;
		// Unlike showToast, this has no try or fallback, so it must run on a thread with a looper.
		Toast.makeText(PublicApplication.getContext(), "网络出现异常，请检查您的网络状态", Toast.LENGTH_LONG).show();
	}
	/**
	 * @explain 必填项未填写时的提示
	 * 
	 */
	public static void showRedToast(){
		if(PublicApplication.getContext() == null)
			return ;
		// makeText with empty text only supplies a Toast object. Its view is replaced by the
		// inflated layout below.
		Toast toast = Toast.makeText(PublicApplication.getContext(), "", Toast.LENGTH_LONG);
		View inflate = LayoutInflater.from(PublicApplication.getContext()).inflate(R.layout.my_toast_layout, null);
		// The view under this id is used as a TextView, so the layout must keep that type under
		// this id.
		TextView tvContent = inflate.findViewById(R.id.toast_layout_root);
		SpannableString spannable = new SpannableString("* 标记字段为必填项，请完善");
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		// The span 0-2 covers the leading "* ", so only the asterisk and its following space turn
		// red.
		spannable.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvContent.setText(spannable);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(inflate);
		toast.show();
	}
	/**车牌号错误提示**/
	public static void showBindCarToast(){
		if(PublicApplication.getContext() == null)
			return ;
		Toast toast = Toast.makeText(PublicApplication.getContext(), "", Toast.LENGTH_LONG);
		// This red layout is shared with showOwnerToast and showNotDrawalTips. Only the text
		// differs, and all three are centered.
		View inflate = LayoutInflater.from(PublicApplication.getContext()).inflate(R.layout.my_red_toast_layout, null);
		TextView tvContent = inflate.findViewById(R.id.toast_layout_root);
		tvContent.setText("请填写正确的车牌号");
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(inflate);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showOwnerToast(){
		if(PublicApplication.getContext() == null)
			return ;
		Toast toast = Toast.makeText(PublicApplication.getContext(), "", Toast.LENGTH_LONG);
		View inflate = LayoutInflater.from(PublicApplication.getContext()).inflate(R.layout.my_red_toast_layout, null);
		TextView tvContent = inflate.findViewById(R.id.toast_layout_root);
		tvContent.setText("请尽可能选择有车主车辆");
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(inflate);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showToastOnTop(String msg){
		if(PublicApplication.getContext() == null)
			return;
		Toast toast = Toast.makeText(PublicApplication.getContext(),msg,Toast.LENGTH_LONG);
		// Zero offsets place the toast right at the top edge.
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	public static void showToastOnCenter(String msg){
		if(PublicApplication.getContext() == null)
			return ;
		Toast toast = Toast.makeText(PublicApplication.getContext(),msg,Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**未开通提现功能提示**/
	public static void showNotDrawalTips(String msg){
		if(PublicApplication.getContext() == null)
			return ;
		Toast toast = Toast.makeText(PublicApplication.getContext(), "", Toast.LENGTH_LONG);
		View inflate = LayoutInflater.from(PublicApplication.getContext()).inflate(R.layout.my_red_toast_layout, null);
		TextView tvContent = inflate.findViewById(R.id.toast_layout_root);
		// Same as showBindCarToast, except the text comes from the caller.
		tvContent.setText(msg);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(inflate);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
