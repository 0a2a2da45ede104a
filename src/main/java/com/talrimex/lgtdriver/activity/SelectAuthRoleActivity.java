/*
 * Starts with the driver row checked. Tapping either row moves the check mark and the stored
 * choice, and the next button posts that choice. The request runs on an IO thread with a progress
 * dialog shown until the stream ends. A "success" code stores the role and hands over to
 * AuthDriverResultActivity, while any other code shows the server's message. Back always goes
 * through onBackPressed, which reopens MainActivity first on the registration path.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * A user without a logistics role (a new registration, or MeFragment's isNewReg) picks driver or
 * captain. The choice is saved on the server (saveUserRole) and stored as user_id_user_type, then
 * the certification screen opens with is_from_select=true and the caller's is_from_reg passed on.
 */
public class SelectAuthRoleActivity extends BaseActivity {

    /**
     * These exact strings are sent to the server and saved to preferences, and selectRole compares
     * against them with equals.
     */
    public static final String ROLE_DRIVER = "CTYPEDRVIVER";
    public static final String ROLE_CAPTAIN = "CTYPECAPTAIN";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_driver)
    RelativeLayout rlDriver;
    @BindView(R.id.rl_captain)
    RelativeLayout rlCaptain;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.iv_driver_check)
    ImageView ivDriverCheck;
    @BindView(R.id.iv_captain_check)
    ImageView ivCaptainCheck;
    @BindView(R.id.bt_next)
    Button btNext;

    private boolean isFromReg;
    /**
     * Defaults to the driver role, matching what initView selects, so bt_next sends one of the two
     * constants even if no row was tapped.
     */
    private String mRole = ROLE_DRIVER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_select_auth_role_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("选择身份");
        tvBack.setText("");
        tvDriver.setText("我是司机");
        tvCaptain.setText("我是车队长");
        // A missing extra reads as false, so only callers that pass IS_FROM_REG=true get the
        // registration back behaviour and have it forwarded.
        isFromReg = getIntent().getBooleanExtra(AuthDriverResultActivity.IS_FROM_REG, false);
        selectRole(ROLE_DRIVER);
    }

    @OnClick({R.id.rl_driver, R.id.rl_captain, R.id.bt_next, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Routing ll_back through onBackPressed keeps the toolbar arrow and the system
                // back key on the same path.
                onBackPressed();
                break;
            case R.id.rl_driver:
                selectRole(ROLE_DRIVER);
                break;
            case R.id.rl_captain:
                selectRole(ROLE_CAPTAIN);
                break;
            case R.id.bt_next:
                saveUserRole();
                break;
        }
    }

    /**
     * Registration finished the screen below, so leaving here goes to the Me tab instead of
     * closing the app.
     */
    @Override
    public void onBackPressed() {
        if (isFromReg) {
            isShowMe = true;
            openActivity(MainActivity.class, null);
        }
        finish();
    }

    private void selectRole(String role) {
        mRole = role;
        // INVISIBLE rather than GONE keeps each row's layout the same whichever role is checked.
        // Exactly one mark shows, because role is always one of the two constants.
        ivDriverCheck.setVisibility(ROLE_DRIVER.equals(role) ? View.VISIBLE : View.INVISIBLE);
        ivCaptainCheck.setVisibility(ROLE_CAPTAIN.equals(role) ? View.VISIBLE : View.INVISIBLE);
    }

    private void saveUserRole() {
        // The dialog is dismissed in onComplete or onError, the two ways this stream ends.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userLogisticsRole", mRole);
        // Parsing happens in map on the IO thread, so a Gson parse failure becomes onError and
        // shows the busy toast.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.saveUserRole, gson.toJson(map));
            // A null reply emits nothing and just completes, so the dialog closes with no toast
            // and the screen stays.
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A bean without a code is treated like a server failure, and the dialog
                        // still closes in onComplete.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                // The role is saved only after the server accepts it, so a
                                // rejected or failed request leaves the stored type as it was.
                                PreferenceUtils.setString(getString(R.string.user_id_user_type), mRole);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(AuthDriverResultActivity.IS_FROM_REG, isFromReg);
                                bundle.putBoolean(AuthDriverResultActivity.IS_FROM_SELECT, true);
                                openActivity(AuthDriverResultActivity.class, bundle);
                                // Finishing here keeps the role picker out of the back stack, so
                                // back from the certification screen does not return to it.
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so the dialog
                        // must also be dismissed here.
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
