/*
 * Splash screen that decides where the app goes at start. On first install it waits DELAY_TIME and
 * shows a full-screen consent popup; agreeing clears the first-install flag and runs initSdk,
 * while dismissing the popup any other way finishes the activity. Otherwise initSdk runs at once,
 * and getUserInfo checks the stored token on an io thread. Results are posted to mHandler as
 * SUCESS or ERROR, timed so the splash stays up about DELAY_TIME from the start of the check.
 * SUCESS opens MainActivity with the user data, ERROR goes to openLogin, and onDestroy drops any
 * pending message.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.ServiceSettings;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.GetUserInfoBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.GetLatLngUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.tencent.could.huiyansdk.api.HuiYanAuth;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity  {

  @BindView(R.id.ll_main)
  LinearLayout llMain;

  /**
   * Message codes for mHandler: SUCESS carries mData to MainActivity, ERROR leads to openLogin and
   * POLICY to the consent popup.
   */
  public static final int SUCESS = 0, ERROR = 1, POLICY = 2;
  /**
   * Read by the popup's dismiss listener. The yes and no buttons set it false before dismissing,
   * so only closing the popup some other way, such as touching outside it or pressing back, ends
   * the splash.
   */
  boolean isExit = true;
  private PopupWindow mPopupWindow;
  //开始和结束的时间
  private long startTime, endTime;
  /**
   * Minimum time the splash stays visible; most delays below are DELAY_TIME minus the time the
   * request already took.
   */
  public static final long DELAY_TIME = 2000;

  /**
   * Set only on a successful check, just before SUCESS is posted, and read when that message is
   * handled.
   */
  GetUserInfoBean.Data mData;//用户信息

  /**
   * Built without a Looper argument, so it uses the looper of the thread creating the activity,
   * the main thread; messages posted from the io thread are therefore handled on the UI thread.
   */
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SUCESS:
          Bundle bundle = new Bundle();
          bundle.putSerializable("userinfo", mData);
          openActivity(MainActivity.class, bundle);
          finish();
          break;
        case ERROR:
          openLogin();
          break;
        case POLICY:
          showPrivate();
          break;
        // Only the three codes above are ever posted, so this branch is a fallback.
        default:    //默认直接不登录
          openLogin();
      }
    }
  };


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenManager.getScreenManager().pushActivity(this);
    setContentView(R.layout.activity_splash_layout);
    // The flag defaults to true, so a missing preference counts as a first install and nothing is
    // initialized until the user agrees.
    if (PreferenceUtils.getBoolean(getString(R.string.first_install_key), true)) {  //第一次安装
      mHandler.sendEmptyMessageDelayed(POLICY, DELAY_TIME);
      return;
    } else {  //非第一次装
      initSdk();
    }
  }

  /**
   * Runs only after consent: either straight from onCreate when the flag is false, or from the yes
   * button or the explanation dialog's open button.
   */
  private void initSdk() {
    HuiYanAuth.init(this);  //人脸识别
    ServiceSettings.updatePrivacyShow(this, true, true);
    ServiceSettings.updatePrivacyAgree(this, true);
    GetLatLngUtils.getLatLng();//获取地址
    getUserInfo();  //token校验和获取用户信息
    // The version code is read as a long from API 28 on and is narrowed to int here; a failed
    // lookup leaves 0.
    PublicApplication.currVerNo = (int) getAppVersionCode(this);//版本号
  }

  //版本号
  public long getAppVersionCode(Context context) {
    long appVersionCode = 0;
    try {
      PackageInfo packageInfo = context.getApplicationContext()
          .getPackageManager()
          .getPackageInfo(context.getPackageName(), 0);
      if (Build.VERSION.SDK_INT >= 28) {
        appVersionCode = packageInfo.getLongVersionCode();
      } else {
        appVersionCode = packageInfo.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e) {
    }
    return appVersionCode;
  }

  private void getUserInfo() {
    //记录开始时间
    startTime = System.currentTimeMillis();
    // Without a stored token no request is made, and login opens after the full delay.
    if (PreferenceUtils.getString(getString(R.string.token_key_name), null) == null) {
      //固定延迟
      mHandler.sendEmptyMessageDelayed(ERROR, DELAY_TIME);
      return;
    }
    //构造签名参数
    List<EntryParameter> list = new ArrayList<>();
    // The stored token is sent as a Bearer Authorization entry in the list given to getSignBody.
    list.add(new EntryParameter("Authorization", "Bearer "
        + PreferenceUtils.getString(getString(R.string.token_key_name), "")));
    //过程处理
    Observable.create((ObservableOnSubscribe<String>) emitter -> {
      String responseBody = HttpTool.okPost(HttpTool.getSignBody(list), PublicApplication.urlData.getUserInfo,
          SplashActivity.this);
      // An empty or null body posts ERROR from the io thread and returns without emitting or
      // completing, so no observer callback runs for it.
      if (TextUtils.isEmpty(responseBody)) {
        //固定延迟
        mHandler.sendEmptyMessageDelayed(ERROR, DELAY_TIME);
        return;
      }
      if (responseBody != null) {
        emitter.onNext(responseBody);
      }
      emitter.onComplete();
    }).subscribeOn(Schedulers.io())
        .map(it -> {
          return new Gson().fromJson(it, GetUserInfoBean.class);
        }).observeOn(AndroidSchedulers.mainThread())    //跳转与结果
        .subscribe(new Observer<GetUserInfoBean>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            if (mCompositeDisposable != null) {
              mCompositeDisposable.add(d);
            }
          }

          @Override
          public void onNext(@NonNull GetUserInfoBean bean) {
            //记录结束时间
            endTime = System.currentTimeMillis();
            // Example with DELAY_TIME 2000: a reply after 500 ms posts ERROR with 1500 ms left,
            // while a reply after 2500 ms opens login at once.
            if (bean.getCode() == null) {
              if ((endTime - startTime) < DELAY_TIME) {
                mHandler.sendEmptyMessageDelayed(ERROR, (DELAY_TIME - (endTime - startTime)));
              } else {
                //请重新登陆
                openLogin();
              }
            } else {
              // A null code is handled above, so only a real code reaches this switch.
              switch (String.valueOf(bean.getCode())) {
                case "success":     //成功
                  //存储认证信息
                  if (!TextUtils.isEmpty(bean.getData().getOpenRealName())) {
                    PreferenceUtils.setString(getString(R.string.user_id_user_name), "" + bean.getData().getUsername());
                  }
                  if (!TextUtils.isEmpty(bean.getData().getOpenIdCard())) {
                    PreferenceUtils.setString(getString(R.string.user_id_card_no), "" + bean.getData().getIdcard());
                  }
                  PreferenceUtils.setString(getString(R.string.user_id_user_phone), "" + bean.getData().getPhone());
                  PreferenceUtils.setString(getString(R.string.user_audit_status), "" + bean.getData().getAuditStatus());
                  PreferenceUtils.setString(getString(R.string.car_audit_status), "" + bean.getData().getCarStatus());
                  PreferenceUtils.setString(getString(R.string.user_id_user_type), TextUtils.isEmpty(bean.getData().getUserlogisticsRole()) ? "" : bean.getData().getUserlogisticsRole());
                  //登陆成功，即时间足够，跳转主页面
                  mData = bean.getData();
                  // If the request took longer than DELAY_TIME the delay is negative, which
                  // Handler treats as zero, so the main screen opens immediately.
                  mHandler.sendEmptyMessageDelayed(SUCESS,
                      (DELAY_TIME - (endTime - startTime)));
                  break;
                // Code "2" posts nothing, so no navigation follows from this reply.
                case "2": //token有些问题
                  break;    //不操作
                default:
                  //异常请重新登陆
                  mHandler.sendEmptyMessageDelayed(ERROR,
                      (DELAY_TIME - (endTime - startTime)));
                  break;
              }
            }
          }

          // Errors, including a parse failure in map, wait the full delay whatever time has
          // already passed.
          @Override
          public void onError(Throwable e) {
            //固定延迟
            mHandler.sendEmptyMessageDelayed(ERROR, DELAY_TIME);
          }

          @Override
          public void onComplete() {
            //请求成功，观察者接收数据，不处理
          }
        });
  }

  /**
   * Any earlier popup is dismissed first and isExit is reset to true, so a fresh popup finishes
   * the splash unless a button closes it.
   */
  private void showPrivate() {
    //需要一个pop弹框-包括一个用户协议和隐私政策协议，一个同意，一个不同意
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
    }
    isExit = true;
    View popView = LayoutInflater.from(this).inflate(R.layout.dialog_private_layout, null);
    mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mPopupWindow.setFocusable(true);
    mPopupWindow.setOutsideTouchable(true);
    //隐私协议说明
    TextView tvPrivate = popView.findViewById(R.id.tv_private);
    Button btYes = popView.findViewById(R.id.bt_yes);
    Button btNo = popView.findViewById(R.id.bt_no);

    // The links cover fixed character ranges, 7 to 18 and 19 to the end, so they must line up with
    // the wording of private_policy_text. The LinkMovementMethod set on the text view is what
    // makes them respond to taps.
    SpannableString spannableString = new SpannableString(getString(R.string.private_policy_text));
    // Both links share one Bundle; each tap overwrites agreement_flag, with 300 for the first
    // range and 301 for the second, before opening the agreement screen.
    Bundle bundle = new Bundle();
    //用户协议
    ClickableSpan userSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        bundle.putInt("agreement_flag", 300);
        openActivity(PrivateServiceAgreementActivity.class, bundle);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.RED);//设置字体颜色,即：可点击的字体颜色
        ds.setUnderlineText(false);//去掉下划线
      }
    };
    //对应span
    spannableString.setSpan(userSpan, 7, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    //隐私协议
    ClickableSpan policySpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        bundle.putInt("agreement_flag", 301);
        openActivity(PrivateServiceAgreementActivity.class, bundle);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.RED);//设置字体颜色,即：可点击的字体颜色
        ds.setUnderlineText(false);//去掉下划线
      }
    };
    //对应span
    spannableString.setSpan(policySpan, 19, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    //引入字符串
    tvPrivate.setText(spannableString);
    //注册移动方法
    tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());


    // Dims the splash window to half alpha behind the popup; the dismiss listener restores full
    // alpha.
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.alpha = 0.5f;
    getWindow().setAttributes(layoutParams);

    // Declining dismisses the popup without finishing and shows the explanation dialog; the
    // first-install flag stays true.
    btNo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mPopupWindow != null) {
          isExit = false;
          mPopupWindow.dismiss();
        }
        showExplainDlg();
      }
    });

    btYes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the flag before initSdk means the next launch skips the popup.
        PreferenceUtils.setBoolean(getString(R.string.first_install_key), false);
        if (mPopupWindow != null) {
          isExit = false;
          mPopupWindow.dismiss();
        }
        initSdk();
      }
    });

    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
        if (isExit) {
          finish();
        }
      }
    });

    mPopupWindow.showAtLocation(llMain, Gravity.CENTER, 0, 0);
  }


  //--不同意
  private void showExplainDlg() {
    // Second chance after declining: cancel finishes the splash, while open dismisses the popup if
    // present, closes this dialog and continues exactly like accepting.
    Dialog dialog = new Dialog(this, R.style.wholescreen);
    dialog.setContentView(R.layout.dialog_explain_layout);
    dialog.show();

    //点击事件
    TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
    Button btOpen = dialog.findViewById(R.id.bt_open);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //退出
        finish();
      }
    });
    btOpen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mPopupWindow != null) {
          mPopupWindow.dismiss();
        }
        dialog.dismiss();

        PreferenceUtils.setBoolean(getString(R.string.first_install_key), false);
        initSdk();
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
    // The splash's pending steps (popup, main or login screen) go with it.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * 跳转个人登陆,有指纹且是手机号登陆，则跳转指纹登陆
   */
  private void openLogin() {
    // The fingerprint preference keys are the setting name followed by the stored phone, so the
    // settings are per phone number; an empty phone gives the bare name.
    if (PreferenceUtils.getBoolean(getString(R.string.is_open_finger_login)
        + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false)) {
      // Fingerprint login opens only when fingerprint login is on, a user name was stored and the
      // per-phone code-login-type flag is false. Every other case opens LoginActivity, and each
      // path finishes the splash.
      if (!TextUtils.isEmpty(PreferenceUtils.getString(getString(R.string.user_id_user_name), "")) &&
          !PreferenceUtils.getBoolean(getString(R.string.is_finger_code_login_type)
              + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false)) {
        openActivity(FingerLoginActivity.class, null);
        finish();
      } else {
        openActivity(LoginActivity.class, null);
        finish();
      }
    } else {
      openActivity(LoginActivity.class, null);
      finish();
    }
  }

}
