package com.talrimex.lgtdriver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.services.core.ServiceSettings;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.GetLatLngUtils;
import com.talrimex.lgtdriver.utils.MarqueeTextView;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignedActivity extends BaseActivity {

    public static final int BATCH_ACTIVITY = 802;
    public static final int CHOOSE_KHMC = 801;
    public static final int CHOOSE_WTF = 800;
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    public static final String GRAB_FLAG = "grab";
    public static final String KHMC_BEAN = "khmc_bean";
    public static final String ORDER_CODE = "order_code";
    public static final String ORDER_STATUS = "order_status";
    public static final String SEARCH_CAPTAIN_BEAN = "captain_bean";
    public static final String WTF_BEAN = "wtf_bean";
    public static int gvClickPos;
    public static Activity mActivity;
    public static int mKhmcId = -1;
    public static int mWtfID = -1;
    public static double pi = 3.141592653589793;
    public static int selectAgentPos = -1;
    public static double x_pi = 3.141592653589793 * 3000.0 / 180.0;
    Button btZh;
    private String carBackImgUrl;
    private String carFontImgUrl;
    private String carSideImgUrl;
    CheckBox cbPicc;
    EditText etDeliverGrossWeight;
    EditText etGrossWeight;
    EditText etGrossWeight2;
    EditText etSszl;
    EditText etSszlBox2;
    EditText etYfzl;
    EditText etYfzlBox2;
    private SelectGoodSourceBean goodsourceBean;
    private boolean ifAppDzwl;
    private boolean isBox;
    private boolean isFromHall;
    private boolean isGrab;
    private boolean isMustInsure;
    private boolean isShowPiccState;
    private boolean isThird;
    ImageView ivBack;
    ImageView ivDelBack;
    ImageView ivDelFront;
    ImageView ivDelSide;
    ImageView ivDelXH;
    ImageView ivDelXHBox2;
    ImageView ivDelXHCar;
    ImageView ivDelZH;
    ImageView ivDelZHBox2;
    ImageView ivDelZHCar;
    ImageView ivFront;
    ImageView ivGoBox;
    ImageView ivGoKhmc;
    ImageView ivGoWtf;
    ImageView ivSeal;
    ImageView ivSelect;
    ImageView ivSide;
    ImageView ivThirdDeliverXing;
    ImageView ivThirdReceiverXing;
    ImageView ivThirdUnloadGrossXing;
    ImageView ivUnselect;
    ImageView ivXhbd;
    ImageView ivXhbdBox2;
    ImageView ivXhbdCar;
    ImageView ivZhbd;
    ImageView ivZhbdBox2;
    ImageView ivZhbdCar;
    LinearLayout llAgent;
    LinearLayout llBoxNum;
    LinearLayout llCaptainInfo;
    LinearLayout llCar;
    LinearLayout llChooseCar;
    LinearLayout llGoodsWeight;
    LinearLayout llKhmc;
    LinearLayout llMain;
    LinearLayout llOld;
    LinearLayout llOtherInfo;
    LinearLayout llPicc;
    LinearLayout llPrimaryFee;
    LinearLayout llSeal;
    LinearLayout llThird;
    LinearLayout llThirdGRoss;
    LinearLayout llTrajec;
    LinearLayout llWtf;
    LinearLayout llXhBox2;
    LinearLayout llXieHuo;
    LinearLayout llYfdj;
    LinearLayout llYfzl;
    LinearLayout llYsxy;
    LinearLayout llZhBox2;
    LinearLayout llZhbt;
    private String mCarId;
    private String mCarNo;
    private String mCarStatus;
    private SelectDischargeBean.Data mData;
    private String mDriverId;
    private String mDriverStatus;
    private String mGrabParam;
    GridView mGridView;
    private String mIdBackUrl;
    private String mIdFrontUrl;
    ChooseClientBean.Data mKhmcBean;
    private String mOrderCode;
    private String mOrderStatus;
    private String mPhone;
    private PopupWindow mPopupWindow;
    ChooseTrustBean.Data mWtfBean;
    String nodeResult;
    private MyDynamicReceiver receiver;
    RelativeLayout rlBack;
    RelativeLayout rlFront;
    private RelativeLayout rlIDBack;
    private RelativeLayout rlIDFront;
    RelativeLayout rlSeal;
    RelativeLayout rlSide;
    RelativeLayout rlToCaptain;
    RelativeLayout rlXhbd;
    RelativeLayout rlXhbdBox2;
    RelativeLayout rlXhbdCar;
    RelativeLayout rlZhbd;
    RelativeLayout rlZhbdBox2;
    RelativeLayout rlZhbdCar;
    private SelectGoodSourceBean.Data.Manager selectAgentBean;
    private SelectGoodSourceBean.Data.Cars selectCarBean;
    TextView tvAgentName;
    TextView tvBack;
    TextView tvBoxNum;
    TextView tvCaptain;
    TextView tvCaptainName;
    TextView tvCar;
    TextView tvCarName;
    TextView tvCompany;
    TextView tvDriver;
    TextView tvEnd;
    TextView tvGoodsType;
    TextView tvGoodsWeight;
    private TextView tvIDNo;
    TextView tvKhmc;
    private TextView tvName;
    TextView tvOtherInfo;
    TextView tvPiccFee;
    TextView tvPrimaryFee;
    TextView tvSave;
    TextView tvSealState;
    TextView tvStart;
    TextView tvTitle;
    TextView tvUnitPrice;
    MarqueeTextView tvUpdateTime;
    TextView tvWtf;
    TextView tvXhBox1Title;
    TextView tvXhtime;
    TextView tvXhtimeBox2;
    TextView tvYfzl;
    TextView tvYsxy;
    TextView tvZhBox1Title;
    TextView tvZhtime;
    TextView tvZhtimeBox2;
    TextView tvZhzl;
    TextView tvZhzlBox2;
    private String xhbdCarInfo;
    private String xhbdImgUrl;
    private String xhbdImgUrlBox2;
    private String xhbdImgUrlCar;
    private long xhbdTime;
    private long xhbdTimeBox2;
    private String zhbdCarInfo;
    private String zhbdImgUrl;
    private String zhbdImgUrlBox2;
    private String zhbdImgUrlCar;
    private long zhbdTime;
    private long zhbdTimeBox2;
    private boolean isWarnParam = true;
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();
    private MsAdapter mAdapter = null;
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();
    String mGrabResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put on the ScreenManager stack before anything else, so the screen is tracked even if a
        // later step throws.
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_signed_layout);
        // The AMap privacy flags are set before initView, which may run AMap-backed location and
        // search calls.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        mGrabParam = getIntent().getStringExtra(GRAB_FLAG);
        isFromHall = getIntent().getBooleanExtra("is_hall_from", false);
        // Any non-empty "grab" extra switches the screen into grab-plus-loading mode; a missing or
        // empty extra means a plain sign-in.
        isGrab = !TextUtils.isEmpty(mGrabParam);
        // These ids are static and outlive earlier instances of this screen, so they go back to -1
        // (nothing chosen) on every create.
        mWtfID = -1;
        mKhmcId = -1;
        initView();
        // Set only after initView, so code running during initView cannot reach this instance
        // through mActivity.
        mActivity = this;
    }

    private void initView() {
        tvBack.setText("返回");
        mOrderCode = getIntent().getStringExtra(ORDER_CODE);
        mOrderStatus = getIntent().getStringExtra(ORDER_STATUS);
        // 注册广播
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(GEOFENCE_BROADCAST_ACTION);
        receiver = new MyDynamicReceiver();
        // The receiver is registered here for connectivity changes and for the custom geofence
        // action.
        registerReceiver(receiver, intentFilter);
        // With no order status none of the branches run: the title and section visibility stay as
        // the layout declares them.
        if (!TextUtils.isEmpty(mOrderStatus)) {
            // The yzh_code status means the goods are already loaded, so this screen becomes the
            // unloading sign-in.
            if (mOrderStatus.equals(getString(R.string.yzh_code))) {
                tvTitle.setText("卸货签到");
                initData(mOrderCode);
            } else {
                if (isGrab) {
                    llAgent.setVisibility(View.VISIBLE);
                    llWtf.setVisibility(View.VISIBLE);
                    llKhmc.setVisibility(View.VISIBLE);
                    llCar.setVisibility(View.GONE);
                    llYfzl.setVisibility(View.GONE);
                    tvTitle.setText("抢单+装货签到");
                    llChooseCar.setVisibility(View.VISIBLE);
                    llSeal.setVisibility(View.VISIBLE);
                    GetLatLngUtils.getLatLng();
                    initGrabView(mGrabParam);
                } else {
                    llYfzl.setVisibility(View.GONE);
                    tvTitle.setText("装货签到");
                    tvSave.setVisibility(View.VISIBLE);
                    llYsxy.setVisibility(View.VISIBLE);
                    llSeal.setVisibility(View.VISIBLE);
                    tvSave.setText("取消运单");
                    tvSave.setTextColor(Color.RED);
                    initData(mOrderCode);
                }
                // Both the grab and the plain loading paths hide the unloading and trajectory
                // sections and show the loading-slip section.
                llXieHuo.setVisibility(View.GONE);
                llTrajec.setVisibility(View.GONE);
                llZhbt.setVisibility(View.VISIBLE);
            }
        }
        PermissionUtils.checkPermissionFirst(this, 18, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);

        // Seed entry with a null path, so the grid starts with one tile; a tile without a path
        // opens the camera/album picker.
        mFilePathData.add(new GridViewBean(null));
        mAdapter = new MsAdapter<GridViewBean>(mFilePathData, R.layout.item_car_insure_grid_view_layout) {
            @Override
            public void bindView(ViewHolder holder, final GridViewBean obj) {
                holder.setImageResource(SignedActivity.this, R.id.iv_car_insure_img,
                        R.id.iv_car_insure_img_del, obj.getFilePath());
            }
        };
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                ImageView iv = view.findViewById(R.id.iv_car_insure_img_del);
                // The delete button's listener is only attached after its tile has been tapped
                // once, and it removes the position captured at that tap.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFilePathData.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // When only the seed tile is present, any tap is treated as position 0 and opens
                // the picker.
                if (mFilePathData.size() == 1) {
                    gvClickPos = 0;
                    showPicselect(null, 0, 58);
                } else {
                    gvClickPos = position;
                    // A tile with a path shows the full image; a tile without one opens the
                    // picker, since showPicselect branches on the path.
                    showPicselect(mFilePathData.get(position).getFilePath(), position, 58);
                }

            }
        });

    }

    private void showPicselect(String filePath, int pos, final int reqCode) {
        // An empty or null path means there is no picture yet.
        if (!TextUtils.isEmpty(filePath)) {
            MyImageUtils.showBigImage(this, filePath);
        } else {
            new CamAndAlbumDialog(this, R.style.ActionSheetDialogStyle,
                    reqCode, new CamAndAlbumDialog.PopCheckListener() {
                @Override
                public void onCamClick() {
                }

                @Override
                public void onAlbumClick() {
                }
            });
        }
    }

    private void initGrabView(String grabCode) {
        showDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("code", grabCode);
        try {
            // The location string is split at the first comma: "120.1,30.2" gives appJd "120.1"
            // and appWd "30.2".
            String latLng = GetLatLngUtils.getLatLng();
            map.put("appJd", latLng.substring(0, latLng.indexOf(",")));
            map.put("appWd", latLng.substring(latLng.indexOf(",") + 1));
        } catch (Exception e) {
        }
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String response = HttpTool.postJson(PublicApplication.urlData.selectGoodsSource,gson.toJson(map));
            // A null response emits nothing and only completes, so the dialog closes and the
            // screen is left unchanged.
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, SelectGoodSourceBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectGoodSourceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the activity's disposable set lets the
                        // activity cancel it.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(SelectGoodSourceBean data) {
                        switch (data.getCode()) {
                            case "success":
                                // The bean is kept for later use on this screen, and the grab view
                                // is built from it.
                                goodsourceBean = data;
                                setGrabView(data);
                                break;
                            // "fail" is reserved for the unsigned-contract case: the popup's
                            // single button leads to NoContractActivity.
                            case "fail":
                                // An order still lacks a signed contract
                                MyPopupWindow.PopListener listener = new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onSingleOkClick() {
                                        openActivity(NoContractActivity.class, null);
                                    }

                                    @Override
                                    public void onDoubleOkClick() {
                                    }

                                    @Override
                                    public void onDoubleCancelClick() {
                                    }

                                    @Override
                                    public void onThirdClick() {

                                    }
                                };
                                new MyPopupWindow(SignedActivity.this, "提示", "您有运单尚未签署合同，请签署合同后再扫码抢单", "去签署", listener);
                                break;
                            default:
                                // Any other code is shown to the user as the server's own message.
                                ToastUtil.showToast(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the error and the completion paths close the loading dialog opened
                        // at the start of this method.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


}
