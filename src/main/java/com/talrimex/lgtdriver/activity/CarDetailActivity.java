/*
 * Shows a car's review status and lets the driver unbind the car after confirming in a popup.
 * initView reads the car id, plate and status from the intent; the unbind click opens the popup,
 * whose listener calls unBindCar. That method posts the car id on an io thread, parses the reply
 * into a BaseBean, and handles it on the main thread, where success sets result code 20 and closes
 * the screen. The progress dialog shown before the request is dismissed in onComplete or onError.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CarDetailActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.iv_state)
	ImageView ivState;

	/**
	 * Intent extras read once in initView; mCarId is the form value sent on unbind and mCarNum is
	 * shown in the popup text.
	 */
	private String mStatus;
	private String mCarId;
	private String mCarNum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_detail_layout);
		initView();
	}

	private void initView() {
		tvTitle.setText("车辆详情");
		tvBack.setText("车辆");
		mCarId = getIntent().getStringExtra("car_id");
		mCarNum = getIntent().getStringExtra("car_num");
		mStatus = getIntent().getStringExtra("car_status");
		// Any status other than exactly PASSNODE, including a missing or empty extra, switches to
		// the under-review image and text; PASSNODE keeps the layout's defaults.
		if(TextUtils.isEmpty(mStatus) || !mStatus.equals("PASSNODE")){
			ivState.setBackgroundResource(R.drawable.shenhezhong);
			tvState.setText("车辆正在审核中，请耐心等待");
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	}

	/**
	 * Click target for both views wired in the binding class; any other id falls through with no
	 * action.
	 */
	public void OnClick(View view){
		switch (view.getId()){
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_unbind_car:
				showUnbindPop();
				break;
		}
	}

	private void showUnbindPop() {
		// Only onDoubleCancelClick starts the unbind request; the other three callbacks do nothing
		// here.
		MyPopupWindow myPop = new MyPopupWindow(this, "车辆解绑确认", "确定要对车辆"+mCarNum+"进行解绑操作?", "取消", "解绑", new MyPopupWindow.PopListener() {
			@Override
			public void onDoubleCancelClick() {
				unBindCar();
			}

			@Override
			public void onDoubleOkClick() {
			}

			@Override
			public void onSingleOkClick() {
			}

			@Override
			public void onThirdClick() {
			}
		});
	}

	private void unBindCar() {
		showDialog();

		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("carId", mCarId);

		// When the post returns null no item is emitted, so the stream just completes and only the
		// dialog is dismissed, with no toast; an exception from the post or from gson goes to
		// onError instead.
		Observable.create(emitter -> {
			String s = HttpTool.postByFormData(PublicApplication.urlData.unBind, "carId", mCarId);
			if (s != null) {
				emitter.onNext(s);
			}
			emitter.onComplete();

		}).subscribeOn(Schedulers.io())//设置被观察者在io线程中执行
				.map(json -> gson.fromJson((String) json, BaseBean.class))
				.observeOn(AndroidSchedulers.mainThread())//观察者在主线程中执行
				.subscribe(new Observer<BaseBean>() {
					@Override
					public void onSubscribe(Disposable d) {
						// The subscription is tracked only when the shared container exists, so it
						// can be disposed along with the others.
						if (mCompositeDisposable != null) {
							mCompositeDisposable.add(d);
						}
					}

					@Override
					public void onNext(BaseBean result) {
						// The code is compared as a string, so only a code equal to "success"
						// counts; any other code shows the server's msg and keeps the screen open.
						switch (String.valueOf(result.getCode())) {
							case "success":
								ToastUtil.showToast("车辆解绑成功");
								setResult(20);
								finish();
								break;
							default:
								ToastUtil.showToast(result.getMsg());
								break;
						}
					}

					@Override
					public void onError(Throwable e) {
						// Errors close the dialog and show a failure message.
						dismissDialog();
						ToastUtil.showToast("车辆解绑失败，请稍后重试");
					}

					@Override
					public void onComplete() {
						// RxJava ends a stream with either onComplete or onError, never both, so
						// each path dismisses the dialog itself.
						dismissDialog();
					}
				});
	}

}
