/*
 * Runs the signed-in user's profile page. The page shows the name, a person badge and a vehicle
 * badge, the balance and two alternative menu blocks. Each time the fragment becomes visible or
 * resumes, getUserInfo posts a request on an IO thread and parses the reply with Gson. On the main
 * thread, setView then redraws the views, caches fields in PreferenceUtils and sets the flags that
 * onClick later reads to pick a screen. Requests made while no Activity is attached are retried
 * through mHandler every 500 ms. Logout asks for confirmation, posts to the logout endpoint,
 * clears the token and opens a login screen chosen by the cached fingerprint flags.
 */
package com.talrimex.lgtdriver.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.AuthDriverResultActivity;
import com.talrimex.lgtdriver.activity.BankCardListActivity;
import com.talrimex.lgtdriver.activity.CarInsureListActivity;
import com.talrimex.lgtdriver.activity.CarListActivity;
import com.talrimex.lgtdriver.activity.FingerLoginActivity;
import com.talrimex.lgtdriver.activity.LoginActivity;
import com.talrimex.lgtdriver.activity.SelectAuthRoleActivity;
import com.talrimex.lgtdriver.activity.SetFingerActivity;
import com.talrimex.lgtdriver.activity.TeachActivity;
import com.talrimex.lgtdriver.activity.WalletActivity;
import com.talrimex.lgtdriver.base.BaseFragment;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.GetUserInfoBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ContactServiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind. The view fields below are filled by MeFragment_ViewBinding's
     * constructor, so they are null until onCreateView has bound them and again after unbind.
     */
    Unbinder unbinder;
    ImageView ivPersonalInfo;
    ImageView ivCarInfo;
    TextView tvType;
    TextView tvMoney;
    TextView tvCarInfo;
    LinearLayout llDriver;
    LinearLayout llCaptain;
    TextView tvName;
    /**
     * True when the last reply had an empty driver audit status. It is passed as
     * AuthDriverResultActivity.iS_FIRST when that screen is opened.
     */
    private boolean isFirst;
    /**
     * True when the last reply had no logistics role. The personal-info entry and the wallet
     * prompt then open SelectAuthRoleActivity instead of AuthDriverResultActivity.
     */
    private boolean isNewReg = false;

    /**
     * Read by the wallet entry in onClick; setView forces it to false for a user with no role,
     * whatever walletStatus says.
     */
    private boolean isAuthWallet = false;//是否认证钱包
    /**
     * setView only ever sets this flag and isPerfectOtherInfo to true, so once a reply sets them,
     * later replies do not turn them back to false while this instance lives.
     */
    private boolean isPerfectBankCard = false;//是否完善银行卡信息
    private boolean isResetPwd = false;//是否要重置密码
    private boolean isPerfectOtherInfo = false;//是否完善其他信息

    View rootView;
    boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_personal_layout, container, false);
        // Binding must come before initView, because initView writes to tvName, which is null
        // until bind has run.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView()
    {
        // Shows the cached name at once, before any reply arrives; setView overwrites it with the
        // server name and role suffix.
        tvName.setText(TextFormatUtils.formatText(PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_user_name), ""))
        );
        getPermissions();
    }

    /**
     * The pager may call this before onCreateView or before the fragment is attached. In that case
     * getUserInfo takes its retry path. Together with onResume this can start two requests, and
     * each reply simply redraws the page.
     */
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            isVisible = true;
            getUserInfo();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshes on every return to this screen, so changes made in the auth, wallet or
        // bank-card screens show up here.
        getUserInfo();
    }

    // 等待 Activity 可用后再请求用户信息
    Handler mHandler = new Handler()
    {

        public void handleMessage(Message message)
        {
            super.handleMessage(message);
            // The message's what value is ignored. Any message re-checks attachment and either
            // fetches or re-posts itself 500 ms later, looping until an Activity is present.
            if (getActivity() != null)
            {
                getUserInfo();
            } else
            {
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    /**
     * No Activity yet: a delayed retry is queued instead of a request. Each such call queues its
     * own message, so several early calls can lead to several requests once the fragment is
     * attached.
     */
    private void getUserInfo()
    {
        if (getActivity() == null)
        {
            mHandler.sendEmptyMessageDelayed(0, 500);
            return;
        }
        List<EntryParameter> params = new ArrayList<>();
        // The only parameter is a bearer header built from the stored token. With no token stored,
        // the value is "Bearer " with nothing after it.
        params.add(new EntryParameter("Authorization", "Bearer " + PreferenceUtils.getString(getString(R.string.token_key_name), "")));
        Observable.create((ObservableOnSubscribe<String>) e ->
        {
            okhttp3.RequestBody body = HttpTool.getSignBody(params);
            // A blocking network call; subscribeOn(Schedulers.io()) keeps it off the main thread.
            String jsonString = HttpTool.okPost(body, PublicApplication.urlData.getUserInfo, getActivity());
            // An empty or null reply ends the stream without onNext or onComplete, so the observer
            // gets no callback and the page keeps its previous values.
            if (TextUtils.isEmpty(jsonString))
            {
                return;
            }
            if (jsonString != null)
            {
                // jsonString is non-empty here, so exactly one item is emitted before completion.
                e.onNext(jsonString);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(json -> new Gson().fromJson(json, GetUserInfoBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserInfoBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // The subscription is registered with mCompositeDisposable only when that
                        // composite exists; otherwise it is left untracked.
                        if (mCompositeDisposable != null)
                        {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(GetUserInfoBean o)
                    {
                        // The reply can arrive after the fragment is detached; with no Activity
                        // the update is skipped. Code "2" is ignored silently, and any other
                        // non-success code shows the server's message.
                        if (o.getCode() != null && getActivity() != null)
                        {
                            switch (o.getCode())
                            {
                                case "success":
                                    setView(o);
                                    break;
                                case "2":
                                    break;
                                default:
                                    ToastUtil.showToast(o.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    private void setView(GetUserInfoBean o)
    {
        // Only the exact string "false" sets the flag; null, empty or any other value clears it.
        if (!TextUtils.isEmpty(o.getData().getIfPasswordSecurity()) && o.getData().getIfPasswordSecurity().equals("false"))
        {
            isResetPwd = true;
        } else
        {
            isResetPwd = false;
        }

        if (TextUtils.isEmpty(o.getData().getDriverAuditStatus()))
        {
            isFirst = true;
        } else
        {
            isFirst = false;
        }
        // Badge priority: an audit status containing the marker text wins; otherwise status "0"
        // gives the second drawable, and anything else, including null, gives the third. For
        // example, a marker status with driverStatus "0" still shows the first drawable.
        if (o.getData().getDriverAuditStatus() != null && o.getData().getDriverAuditStatus().contains("即将过期"))
        {
            ivPersonalInfo.setBackgroundResource(R.drawable.iv_auth_jjgq);
        } else
        {
            if (!TextUtils.isEmpty(o.getData().getDriverStatus()) && o.getData().getDriverStatus().equals("0"))
            {
                ivPersonalInfo.setBackgroundResource(R.drawable.iv_auth_yrz);
            } else
            {
                ivPersonalInfo.setBackgroundResource(R.drawable.iv_auth_wrz);
            }
        }

        // Resets to the driver layout before the role checks, so a reply for a different role
        // cannot leave the captain layout from an earlier reply in place.
        llDriver.setVisibility(View.VISIBLE);
        llCaptain.setVisibility(View.GONE);
        tvCarInfo.setVisibility(View.VISIBLE);
        ivCarInfo.setVisibility(View.VISIBLE);
        if (o.getData().getCarAuditStatus() != null && o.getData().getCarAuditStatus().contains("即将过期"))
        {
            ivCarInfo.setBackgroundResource(R.drawable.iv_auth_jjgq);
        } else
        {
            if (!TextUtils.isEmpty(o.getData().getCarStatus()) && o.getData().getCarStatus().equals("0"))
            {
                ivCarInfo.setBackgroundResource(R.drawable.iv_auth_yrz);
            } else
            {
                ivCarInfo.setBackgroundResource(R.drawable.iv_auth_wrz);
            }
        }
        // Only "1" counts; other values leave the flag as it was.
        if (!TextUtils.isEmpty(o.getData().getIsFullData()) && o.getData().getIsFullData().equals("1"))
        {
            isPerfectBankCard = true;
        }
        if (!TextUtils.isEmpty(o.getData().getUsername()))
        {
            // Username and ID card are written only when non-empty, so an empty reply keeps the
            // earlier cached value. Phone, open-by-self, both audit statuses and role are always
            // written. A null among them is stored as the string "null" through the concatenation,
            // except the role: a missing role is stored empty, as the tab and menu checks expect.
            PreferenceUtils.setString(getString(R.string.user_id_user_name), o.getData().getUsername() + "");
        }
        PreferenceUtils.setString(getString(R.string.user_id_user_phone), o.getData().getPhone() + "");
        if (!TextUtils.isEmpty(o.getData().getIdcard()))
        {
            PreferenceUtils.setString(getString(R.string.user_id_card_no), o.getData().getIdcard() + "");
        }
        PreferenceUtils.setString(getString(R.string.is_open_by_self), o.getData().getIfOneselfOpen() + "");
        PreferenceUtils.setString(getString(R.string.user_audit_status), o.getData().getAuditStatus() + "");
        PreferenceUtils.setString(getString(R.string.car_audit_status), o.getData().getCarStatus() + "");
        PreferenceUtils.setString(getString(R.string.user_id_user_type), TextUtils.isEmpty(o.getData().getUserlogisticsRole()) ? "" : o.getData().getUserlogisticsRole());
        String userType = o.getData().getUserlogisticsRole();
        // Defaults to 0. Integer.parseInt throws NumberFormatException both for null and for
        // non-numeric text, so "123" is stored as 123, while "abc" or a missing id is stored as 0.
        int endUserId = 0;
        try
        {
            endUserId = Integer.parseInt(o.getData().getEndUserId());
        } catch (
                NumberFormatException e)
        {
            e.printStackTrace();
        }
        PreferenceUtils.setInt(getString(R.string.user_id_user_id), endUserId);

        // With no role the name has no suffix, and a null username is shown as the text "null".
        // The bank-card check runs for no role, captain and driver, but not for CTYPEBOSS.
        if (TextUtils.isEmpty(userType))
        {
            tvName.setText(o.getData().getUsername() + "");
            showTips(o.getData().getMyBankNum(), CarAndDriverStateUtils.isPerfect(o.getData().getAuditStatus()));
        } else
        {
            // A captain sees the captain menu block, and the car entry and badge are hidden.
            if (userType.equals("CTYPECAPTAIN"))
            {
                tvName.setText(o.getData().getUsername() + " (车队长)");
                //车队长
                llDriver.setVisibility(View.GONE);
                llCaptain.setVisibility(View.VISIBLE);
                tvCarInfo.setVisibility(View.GONE);
                ivCarInfo.setVisibility(View.GONE);
                showTips(o.getData().getMyBankNum(), CarAndDriverStateUtils.isPerfect(o.getData().getAuditStatus()));
            } else if (userType.equals("CTYPEBOSS"))
            {
                tvName.setText(o.getData().getUsername() + " (车主)");
            } else
            {
                tvName.setText(o.getData().getUsername() + " (司机)");
                showTips(o.getData().getMyBankNum(), CarAndDriverStateUtils.isPerfect(o.getData().getAuditStatus()));
            }
        }
        tvMoney.setText(TextFormatUtils.formatDec(
                o.getData().getBalance()
        ));
        //银行信息是否认证完成
        if (!TextUtils.isEmpty(o.getData().getBankStatus()) && o.getData().getBankStatus().equals("1"))
        {
            isPerfectOtherInfo = true;
        }

        // An empty role means a new registration: the captain block is shown, car info is hidden
        // and the wallet stays locked, even though the role branch above changed no visibility for
        // this case.
        if (TextUtils.isEmpty(o.getData().getUserlogisticsRole()))
        {
            isNewReg = true;
            llDriver.setVisibility(View.GONE);
            llCaptain.setVisibility(View.VISIBLE);
            tvCarInfo.setVisibility(View.GONE);
            ivCarInfo.setVisibility(View.GONE);
            isAuthWallet = false;
        } else
        {
            //判断是否认证了钱包
            if (!TextUtils.isEmpty(o.getData().getWalletStatus()) && o.getData().getWalletStatus().equals("1"))
            {
                isAuthWallet = true;
            } else
            {
                isAuthWallet = false;
            }
            isNewReg = false;
        }
    }

    private void showTips(String myBankNum, boolean isPerfect)
    {
        // The popup appears only for a card count of 5 or more. For example, "4" returns early and
        // "5" shows it. A non-numeric count makes Integer.parseInt throw here, and that exception
        // is not caught inside setView.
        if (TextUtils.isEmpty(myBankNum) || myBankNum.equals("0") || Integer.parseInt(myBankNum) <= 4)
        {
            return;
        }
        new MyPopupWindow(getActivity(), "提示", "系统检测到您添加本人银行卡的数量超过系统上限，为了您的账户正常使用，请删减暂时无用的本人银行卡。", "确定", "取消", new MyPopupWindow.PopListener()
        {
            @Override
            public void onDoubleOkClick()
            {
                // Confirming opens the bank card list so the user can remove cards.
                openActivity(BankCardListActivity.class, null);
            }

            @Override
            public void onDoubleCancelClick()
            {

            }

            @Override
            public void onSingleOkClick()
            {

            }

            @Override
            public void onThirdClick()
            {

            }
        });
    }

    /**
     * Called by the debouncing listeners that MeFragment_ViewBinding installs. The ll_ and ll_c_
     * ids share cases because the driver and captain blocks repeat the same menu items.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_personal_info:
                // Before any reply both flags are false, so the first tap opens
                // AuthDriverResultActivity with iS_FIRST set to false.
                if (isNewReg)
                {
                    openActivity(SelectAuthRoleActivity.class, null);
                } else
                {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AuthDriverResultActivity.iS_FIRST, isFirst);
                    openActivity(AuthDriverResultActivity.class, bundle);
                }
                break;
            case R.id.tv_car_info:
                openActivity(CarListActivity.class, null);
                break;
            case R.id.ll_to_wallet:
                // A locked wallet shows a prompt whose confirm button follows the same route as
                // the personal-info entry.
                if (isAuthWallet)
                {
                    openActivity(WalletActivity.class, null);
                } else
                {
                    new MyPopupWindow(getActivity(), "提示", "请先完成实名认证，再进入钱包。", "立即认证", "取消", new MyPopupWindow.PopListener()
                    {
                        @Override
                        public void onDoubleOkClick()
                        {
                            if (isNewReg)
                            {
                                openActivity(SelectAuthRoleActivity.class, null);
                            } else
                            {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(AuthDriverResultActivity.iS_FIRST, isFirst);
                                openActivity(AuthDriverResultActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onDoubleCancelClick()
                        {

                        }

                        @Override
                        public void onSingleOkClick()
                        {

                        }

                        @Override
                        public void onThirdClick()
                        {

                        }
                    });
                }
                break;
            case R.id.ll_exit:
            case R.id.ll_c_exit:
                exit();
                break;
            case R.id.ll_reset_pwd:
            case R.id.ll_c_reset_pwd:
                openActivity(SetFingerActivity.class, null);
                break;
            case R.id.ll_service:
            case R.id.ll_c_service:
                new ContactServiceDialog(getActivity(), R.style.ActionSheetDialogStyle);
                break;
            case R.id.ll_teach:
            case R.id.ll_c_teach:
                openActivity(TeachActivity.class, null);
                break;
            case R.id.ll_picc:
                openActivity(CarInsureListActivity.class, null);
                break;
            case R.id.ll_my_eva:
                break;
        }
    }

    private void exit()
    {
        // A confirmation popup comes first; the logout request starts only from its confirm
        // callback.
        new MyPopupWindow(getActivity(), "", "确认退出登录司机端APP？", "退出登录", "取消", new MyPopupWindow.PopListener()
        {
            @Override
            public void onDoubleOkClick()
            {
                showDialog();
                List<EntryParameter> params = new ArrayList<>();
                Observable.create((ObservableOnSubscribe<String>) e ->
                {
                    // The body is an empty parameter list serialized to JSON; no token header is
                    // built here.
                    String jsonString = HttpTool.postJson(PublicApplication.urlData.logout, gson.toJson(params));
                    // A null reply skips onNext, and onComplete then dismisses the progress
                    // dialog.
                    if (jsonString != null)
                    {
                        e.onNext(jsonString);
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                        .map(json -> new Gson().fromJson(json, BaseBean.class))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseBean>()
                        {
                            @Override
                            public void onSubscribe(Disposable d)
                            {
                                if (mCompositeDisposable != null)
                                {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(BaseBean o)
                            {
                                // A missing bean or code only closes the dialog, with no
                                // navigation and no message.
                                if (o == null || o.getCode() == null)
                                {
                                    dismissDialog();
                                    return;
                                }
                                switch (o.getCode())
                                {
                                    case "success":
                                        //清除保存状态
                                        PreferenceUtils.setString(PublicApplication.getContext().getString(R.string.token_key_name), null);
                                        // Both fingerprint flags are keyed by the cached phone
                                        // number, so each phone has its own settings. Fingerprint
                                        // login opens only when it is enabled, a cached name
                                        // exists and the code-login flag is unset; every other
                                        // case opens LoginActivity.
                                        if (PreferenceUtils.getBoolean(getString(R.string.is_open_finger_login) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false))
                                        {
                                            if (TextUtils.isEmpty(PreferenceUtils.getString(getString(R.string.user_id_user_name), "")) || PreferenceUtils.getBoolean(getString(R.string.is_finger_code_login_type) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false))//如果更换用户，直接显示登陆界面
                                            {
                                                //直接进入登陆
                                                if (LoginActivity.mActivity != null)
                                                {
                                                    LoginActivity.mActivity.finish();
                                                }
                                                openActivity(LoginActivity.class, null);
                                            } else
                                            {
                                                openActivity(FingerLoginActivity.class, null);
                                            }

                                        } else
                                        {
                                            if (LoginActivity.mActivity != null)
                                            {
                                                LoginActivity.mActivity.finish();
                                            }
                                            openActivity(LoginActivity.class, null);
                                        }
                                        dismissDialog();
                                        // The host Activity is finished after the next screen is
                                        // started, so going back does not return to the profile
                                        // page.
                                        getActivity().finish();
                                        break;
                                    default:
                                        dismissDialog();
                                        ToastUtil.showToast(o.getMsg());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                // Network or parse failures only close the progress dialog,
                                // leaving the user logged in with no message.
                                dismissDialog();
                            }

                            @Override
                            public void onComplete()
                            {
                                dismissDialog();
                            }
                        });
            }

            @Override
            public void onDoubleCancelClick()
            {

            }

            @Override
            public void onSingleOkClick()
            {

            }

            @Override
            public void onThirdClick()
            {

            }
        });
    }

    private void getPermissions()
    {
    }
}
