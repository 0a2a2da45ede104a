/*
 * Reports an order's transport progress through the LocationOpenApi library. initDataUpLoad
 * authenticates, and startTestUpLoad starts an order. On success, startTestUpLoad seeds a
 * repeating send loop on mHandler, keyed by the interned "orderCode**carNo" string. endTestUpLoad
 * stops reporting; if stop fails it issues pause and restart instead. The driver name is shared
 * through the static mName, which only a successful startTestUpLoad sets, so startUpLoad and send
 * use the name the last such start left, or "" before any. Failures are only logged, apart from
 * stop's.
 */
package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.List;

/**
 * Auth once, start per order, then a send loop on mHandler. The loop repeats until the stop,
 * pause or restart success callbacks remove mHandler's messages.
 */
public class UpLoadDataUtils {

	/**
	 * Holds the driver name passed to start in startUpLoad and to every send. It is written only
	 * in startTestUpLoad's success callback.
	 */
	static String mName = "";

	public static void initDataUpLoad(Activity context,boolean isTestMode){
		// The security value and sender code are picked by test mode. No flag records whether auth
		// succeeded, so the later calls here run regardless.
		LocationOpenApi.auth(context, "com.talrimex.lgtdriver"
				, isTestMode ? "YOUR_APP_SECURITY_A"
						:"YOUR_APP_SECURITY_B"
				, isTestMode ? "YOUR_SENDER_CODE_A" : "YOUR_SENDER_CODE_B"
				, "release", new OnResultListener() {
					@Override
					public void onFailure(String errorCode, String errorMsg) {
						Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
					}

					@Override
					public void onSuccess(List<ShippingNoteInfo> list) {
						Log.e("UPLOADDATA", "上报数据初始化成功");
					}
				});
	}


	/**
	 * Starts the report of an order with the area codes of its places, as the list finds it
	 * under way.
	 */
	public static void startUpLoad(Activity activity, String orderCode, String fromCode, String endCode) {
		// Only order number, serial and area codes are set, with no coordinates. Unlike
		// startTestUpLoad, no send loop is scheduled.
		ShippingNoteInfo info = new ShippingNoteInfo();
		info.setShippingNoteNumber(orderCode);
		info.setSerialNumber("0000");
		info.setStartCountrySubdivisionCode(fromCode);
		info.setEndCountrySubdivisionCode(endCode);
		LocationOpenApi.start(activity, "", mName, "", new ShippingNoteInfo[]{info}, new OnResultListener() {
			@Override
			public void onFailure(String errorCode, String errorMsg) {
				Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
			}

			@Override
			public void onSuccess(List<ShippingNoteInfo> list) {
				Log.e("UPLOADDATA", "开始上报数据成功：" + orderCode);
			}
		});
	}

	public static void startTestUpLoad(Activity activity,String driverName,String orderCode,String carNo
            ,String startText,String endText,String startLatlng,String endLatlng ,String fromAddress, String endAddress){
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
          ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
          shippingNoteInfo.setShippingNoteNumber(orderCode);
          shippingNoteInfo.setSerialNumber("0000");
          // getCityCode throws when an address is non-empty but lacks a '#' with six characters
          // before it. This runs before the try, so the exception reaches the caller.
          shippingNoteInfo.setStartCountrySubdivisionCode(getCityCode(fromAddress));
          shippingNoteInfo.setEndCountrySubdivisionCode(getCityCode(endAddress));
        // Both coordinates come from one "lng,lat" string. An empty or malformed string falls back
        // to getLatLng's defaults.
        shippingNoteInfo.setStartLatitude(getLatLng(startLatlng,true));
        shippingNoteInfo.setStartLongitude(getLatLng(startLatlng,false));
          shippingNoteInfo.setStartLocationText(startText);
          shippingNoteInfo.setEndLatitude(getLatLng(endLatlng,true));
        shippingNoteInfo.setEndLongitude(getLatLng(endLatlng,false));
          shippingNoteInfo.setEndLocationText(endText);
          shippingNoteInfo.setVehicleNumber(carNo);
          shippingNoteInfo.setDriverName(driverName);
		shippingNoteInfos[0] = shippingNoteInfo;

          try {
        LocationOpenApi.start(activity, carNo, driverName, "", shippingNoteInfos, new OnResultListener() {
              @Override
              public void onFailure(String errorCode, String errorMsg) {
                Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
              }

              @Override
              public void onSuccess(List<ShippingNoteInfo> list) {

              	// Only the first returned note's interval drives the loop, whatever the array
              	// size.
              	long interval = list.get(0).getInterval();
				  mName = driverName;
                  Log.e("UPLOADDATA", "开始start上报数据成功***间隔：："+interval);
                  Message obtain = Message.obtain();
                  // arg1 carries the interval to handleMessage, which reuses it for every later
                  // delay. Integer.parseInt on its decimal text fails if the value is outside the
                  // int range.
                  obtain.arg1 = Integer.parseInt(""+interval);
                  // Interned so every message for this order and car holds the same String
                  // instance. Handler.removeMessages compares obj by identity, which lets the
                  // stop, pause and restart callbacks rebuild the key and match it.
                  obtain.obj = (orderCode+"**"+carNo).intern();

                  // Message.obtain leaves what at 0, which removeMessages(0, ...) targets. The
                  // first send comes interval + 1000 ms later, e.g. an interval of 60000 gives
                  // 61000.
                  mHandler.sendMessageDelayed(obtain, interval+1000);
              }
          });
        } catch (Exception e) {
            Log.e("UPLOADDATA", "异常信息：" + e.getMessage());
            e.printStackTrace();
        }
	}

	public static void endTestUpLoad(Activity activity,String driverName,String orderCode,String carNo
			,String startText,String endText,String startLatlng,String endLatlng,String fromAddress, String endAddress){
		ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
		ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
		shippingNoteInfo.setShippingNoteNumber(orderCode);
		shippingNoteInfo.setSerialNumber("0000");
		shippingNoteInfo.setStartCountrySubdivisionCode(getCityCode(fromAddress));
		shippingNoteInfo.setEndCountrySubdivisionCode(getCityCode(endAddress));
		shippingNoteInfo.setStartLatitude(getLatLng(startLatlng,true));
		shippingNoteInfo.setStartLongitude(getLatLng(startLatlng,false));
		shippingNoteInfo.setStartLocationText(startText);
		shippingNoteInfo.setEndLatitude(getLatLng(endLatlng,true));
		shippingNoteInfo.setEndLongitude(getLatLng(endLatlng,false));
		shippingNoteInfo.setEndLocationText(endText);
		shippingNoteInfo.setVehicleNumber(carNo);
		shippingNoteInfo.setDriverName(driverName);
		shippingNoteInfos[0] = shippingNoteInfo;
		LocationOpenApi.stop(activity, carNo, driverName, "", shippingNoteInfos, new OnResultListener() {
			@Override
			public void onFailure(String errorCode, String errorMsg) {
				Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
				// Pause and restart are both issued at once, without waiting for either result.
				// Each removes the loop on its own success.
				endTestPause(activity,driverName,orderCode,carNo,startText,endText);
				endTestRestart(activity,driverName,orderCode,carNo,startText,endText);
			}

			@Override
			public void onSuccess(List<ShippingNoteInfo> list) {
				Log.e("UPLOADDATA", "结束stop上报数据成功");
				// Removes every queued send for this order and car, so repeated starts for the
				// same pair all stop together.
				mHandler.removeMessages(0, (orderCode+"**"+carNo).intern());
			}
		});
	}

	public static void endTestPause(Activity activity,String driverName,String orderCode,String carNo
			,String startText,String endText){
		ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
		ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
		shippingNoteInfo.setShippingNoteNumber(orderCode);
		shippingNoteInfo.setSerialNumber("0000");
		// Pause and restart take no route coordinates. Like send, they report these fixed area
		// codes and coordinates.
		shippingNoteInfo.setStartCountrySubdivisionCode("130107");
		shippingNoteInfo.setEndCountrySubdivisionCode("130109");
		shippingNoteInfo.setStartLatitude(38.066);
		shippingNoteInfo.setStartLongitude(114.065);
		shippingNoteInfo.setStartLocationText(startText);
		shippingNoteInfo.setEndLatitude(38.0212);
		shippingNoteInfo.setEndLongitude(114.8124);
		shippingNoteInfo.setEndLocationText(endText);
		shippingNoteInfos[0] = shippingNoteInfo;
		LocationOpenApi.pause(activity,carNo,driverName,"[03]换手机|换车|换人", shippingNoteInfos, new OnResultListener() {
			@Override
			public void onFailure(String errorCode, String errorMsg) {
				Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
			}

			@Override
			public void onSuccess(List<ShippingNoteInfo> list) {
				Log.e("UPLOADDATA", "暂停pause上报数据成功");
				mHandler.removeMessages(0, (orderCode+"**"+carNo).intern());
			}
		});
	}


	public static void endTestRestart(Activity activity,String driverName,String orderCode,String carNo
			,String startText,String endText){
		ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
		ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
		shippingNoteInfo.setShippingNoteNumber(orderCode);
		shippingNoteInfo.setSerialNumber("0000");
		shippingNoteInfo.setStartCountrySubdivisionCode("130107");
		shippingNoteInfo.setEndCountrySubdivisionCode("130109");
		shippingNoteInfo.setStartLatitude(38.066);
		shippingNoteInfo.setStartLongitude(114.065);
		shippingNoteInfo.setStartLocationText(startText);
		shippingNoteInfo.setEndLatitude(38.0212);
		shippingNoteInfo.setEndLongitude(114.8124);
		shippingNoteInfo.setEndLocationText(endText);
		shippingNoteInfos[0] = shippingNoteInfo;
		LocationOpenApi.restart(activity,carNo,driverName,"[02]换手机|换车|换人", shippingNoteInfos, new OnResultListener() {
			@Override
			public void onFailure(String errorCode, String errorMsg) {
				Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
			}

			@Override
			public void onSuccess(List<ShippingNoteInfo> list) {
				Log.e("UPLOADDATA", "暂停pause上报数据成功");
				mHandler.removeMessages(0, (orderCode+"**"+carNo).intern());
			}
		});
	}

	/** 按间隔循环发送上报数据, msg.obj 为 "订单号**车牌号" */
	static Handler mHandler = new Handler(){
		// new Handler() binds to the looper of the thread that first initializes this class, so
		// that thread must have one. Each handled message queues a copy of itself, so the loop
		// runs until removeMessages drops the pending one.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String str = (String) msg.obj;
			// Splits at the first "**": "A1**B2" gives order "A1" and car "B2". An order code
			// containing "**" would split early.
			String orderCode = str.substring(0,str.indexOf("**"));
			String carNo = str.substring(str.indexOf("**")+2);
			// Uses the application context, not the Activity that was passed to start.
			send(PublicApplication.getContext(),orderCode,carNo);

			Message message = Message.obtain();
			// Reuses the same interned String reference, so the next removeMessages still matches
			// it.
			message.obj = str;
			message.arg1 = msg.arg1;
			mHandler.sendMessageDelayed(message,message.arg1+1000);

		}
	};
	public static void send(Context activity,String orderCode,String carNo){
		Log.e("UPLOADDATA", "send参数orderCode：" + orderCode + " ***  carNo：" + carNo
				+"司机姓名："+mName);
		// Every send reports the fixed areas, coordinates and test location texts, not the order's
		// own route. Only the order number, car and mName vary.
		ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
		shippingNoteInfo.setShippingNoteNumber(orderCode);
		shippingNoteInfo.setSerialNumber("0000");
		shippingNoteInfo.setStartCountrySubdivisionCode("130107");
		shippingNoteInfo.setEndCountrySubdivisionCode("130109");
		shippingNoteInfo.setStartLatitude(38.066);
		shippingNoteInfo.setStartLongitude(114.065);
		shippingNoteInfo.setEndLatitude(38.0212);
		shippingNoteInfo.setEndLongitude(114.8124);
		shippingNoteInfo.setEndLocationText("到达点描述测试1129");
		shippingNoteInfo.setStartLocationText("出发点描述测试1129");

		ShippingNoteInfo[] shippingNoteInfos = {shippingNoteInfo};
		LocationOpenApi.send(activity, carNo, mName, "", shippingNoteInfos, new OnSendResultListener() {
			@Override
			public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list) {
				Log.e("UPLOADDATA", "错误码：" + errorCode + " ***  错误信息：" + errorMsg);
			}

			@Override
			public void onSuccess(List<ShippingNoteInfo> list) {
				Log.e("UPLOADDATA", "send发送上报数据成功");
			}
		} );
	}

	/** 解析 "经度,纬度" 字符串, 为空或解析失败时返回默认坐标 */
	public static double getLatLng(String latlng , boolean lat){
		// Expects "lng,lat": "114.5,38.1" gives 38.1 for lat and 114.5 for lng. Empty text or a
		// parse failure gives the fixed defaults.
		if(TextUtils.isEmpty(latlng))
			return lat ? 38.066 : 114.065;
		try {
			if(lat){
				// Without a comma indexOf is -1, so lat parses the whole string while lng's
				// substring(0, -1) throws and falls back. For example, "38.1" gives lat 38.1 and
				// the default lng.
				return Double.parseDouble(latlng.substring(latlng.indexOf(",")+1));
			}else {
				return Double.parseDouble(latlng.substring(0,latlng.indexOf(",")));
			}
		}catch (Exception e){
			return lat ? 38.066 : 114.065;
		}
	}

	/** 取 "#" 之前的6位行政区划代码 */
	static String getCityCode(String citylatlng){
		// Empty input gives a fixed default code, unlike malformed input, which throws.
		if(TextUtils.isEmpty(citylatlng)){
			return "130107";
		}
		try {
			// Takes the six characters right before the first '#', e.g. "AB123456#x" gives
			// "123456". No '#', or fewer than six characters before it, makes substring throw, and
			// the exception is rethrown unchecked.
			return citylatlng.substring(citylatlng.indexOf("#") - 6, citylatlng.indexOf("#"));
		}catch (Exception e){
			throw new RuntimeException(e);
		}
	}
}
