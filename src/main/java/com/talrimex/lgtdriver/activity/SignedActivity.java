/*
 * Runs the driver's sign-in screen in three modes picked from intent extras: grab when a grab code
 * is present, unloading when the order status equals yzh_code, and loading for any other non-empty
 * status. Order data lands in goodsourceBean or mData, and setGrabView or setView shows it and
 * sets the flags that later checks and request maps read. Picked photos return through
 * onActivityResult, are compressed and uploaded, and setBean stores each URL by request code.
 * Submitting runs validation, an optional weight confirmation and judgePicc, which calls
 * grabOrder, signXh or signZh; a DZWL grab reply arms a geofence whose enter broadcast resubmits
 * the grab.
 */
package com.talrimex.lgtdriver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.qqtheme.framework.picker.SinglePicker;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.ServiceSettings;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
import com.talrimex.lgtdriver.bean.CreatUrlBean;
import com.talrimex.lgtdriver.bean.DzwlBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.GrabBoxBean;
import com.talrimex.lgtdriver.bean.GrabOrderBean;
import com.talrimex.lgtdriver.bean.GrabParamBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.PICCParamBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.bean.WarnBean;
import com.talrimex.lgtdriver.bean.ZhSignBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.GetLatLngUtils;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.LocalPositionUtils;
import com.talrimex.lgtdriver.utils.MarqueeTextView;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MySignInTipsPopWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.UpLoadDataUtils;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;
import com.talrimex.lgtdriver.utils.choosepicture.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 去交易保存信息
 */
/**
 * Loading-site and discharge-site signing flows: builds a request map
 * from the order fields and photo URLs, sends it over HTTP, and shows the
 * result to the user.
 */
public class SignedActivity extends BaseActivity {

    public static final int BATCH_ACTIVITY = 802;
    /**
     * Request code passed to startActivityForResult for the customer-name picker. onActivityResult
     * tests this same value against the result code, so the picker has to finish with 801 as its
     * result code for the choice to be read.
     */
    public static final int CHOOSE_KHMC = 801;
    /**
     * Request code for the client picker opened from rl_wtf. Like CHOOSE_KHMC it is matched
     * against the result code in onActivityResult, so the picker must return 800 as its result for
     * the choice to be applied.
     */
    public static final int CHOOSE_WTF = 800;
    /**
     * Action the dynamic receiver is registered for and that getLatLng hands to
     * createPendingIntent. The receiver and getLatLng repeat the same literal rather than this
     * constant, so all three places must change together or fence alerts stop arriving.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    /**
     * Intent extra holding the grab code; any non-empty value puts the screen in grab mode, and
     * the value is posted as code to the goods-source lookup.
     */
    public static final String GRAB_FLAG = "grab";
    public static final String KHMC_BEAN = "khmc_bean";
    public static final String ORDER_CODE = "order_code";
    public static final String ORDER_STATUS = "order_status";
    public static final String SEARCH_CAPTAIN_BEAN = "captain_bean";
    public static final String WTF_BEAN = "wtf_bean";
    /**
     * Grid position of the goods photo tile last tapped; onActivityResult passes it as the insert
     * index when request 58 returns. Being static, it is shared by every instance of this screen.
     */
    public static int gvClickPos;
    /**
     * Last created instance of this screen; onDestroy clears it only while it still points at the
     * instance being destroyed.
     */
    public static Activity mActivity;
    /**
     * Ids of the chosen customer and client entries, -1 meaning none chosen. They are static, so
     * onCreate resets both before the lookups and pickers can set them again.
     */
    public static int mKhmcId = -1;
    public static int mWtfID = -1;
    public static double pi = 3.141592653589793;
    /**
     * Index last picked in the agent picker, reused as the preselected index when the picker opens
     * again. It is static and onCreate does not reset it, so the value carries over to later
     * instances of the screen.
     */
    public static int selectAgentPos = -1;
    /**
     * Scale applied to the coordinates inside the sine and cosine perturbation terms of
     * GCJ02_To_BD09; it equals pi × 3000 / 180, about 52.36, and pi above only feeds this value.
     */
    public static double x_pi = 3.141592653589793 * 3000.0 / 180.0;
    /**
     * Submit button whose background the iv_select and iv_unselect taps switch between an active
     * and an inactive drawable.
     */
    Button btZh;
    /**
     * URLs of the three vehicle photos for third-party sources. setView fills them from the
     * server, setBean from uploads with request codes 55 to 57, and the delete buttons set them to
     * an empty string, which the third-party checks in signZh, signXh and grabOrder reject.
     */
    private String carBackImgUrl;
    private String carFontImgUrl;//上传车辆三面照片
    private String carSideImgUrl;
    /**
     * Insurance purchase checkbox. While llPicc is visible, a hidden checkbox (must-insure orders)
     * means the fee is always sent as insuredAmount with autoselect false; a shown checkbox
     * decides both by its checked state.
     */
    CheckBox cbPicc;
    /**
     * Loading gross weight for third-party orders; signZh, signXh and grabOrder reject an empty or
     * zero value whenever isThird is set.
     */
    EditText etDeliverGrossWeight;
    /**
     * Gross weight inputs for box one and box two. Request maps send etGrossWeight as grossWeight
     * or as grossWeight1 of GrabBoxBean, and etGrossWeight2 only as grossWeight2 of GrabBoxBean.
     */
    EditText etGrossWeight;
    EditText etGrossWeight2;
    /**
     * Received weight inputs for box one and box two; onxhSign requires box one to be non-zero,
     * and box two as well when isBox is set.
     */
    EditText etSszl;
    EditText etSszlBox2;
    /**
     * Loading weight inputs for box one and box two. setView hides etYfzl in favour of the fixed
     * text tvZhzl when it locks an insured weight on the unloading screen, and does the same with
     * etYfzlBox2 and tvZhzlBox2.
     */
    EditText etYfzl;
    EditText etYfzlBox2;
    /**
     * Set only by a successful goods-source reply in initGrabView; the grab-mode click handlers
     * and grabOrder dereference it, so they need that reply to have arrived first.
     */
    private SelectGoodSourceBean goodsourceBean;//货源信息
    private boolean ifAppDzwl;
    /**
     * True when two boxes are in play: setView sets it for a box count of "2" and showBoxselect
     * sets or clears it. Validation then also demands second-box weights.
     */
    private boolean isBox;
    /**
     * From the is_hall_from extra; cancelOrder opens CancelOrderActivity when true and posts the
     * cancellation itself when false.
     */
    private boolean isFromHall;
    /**
     * Chooses between goodsourceBean and mData as the order data throughout onClick.
     */
    //判断是否为抢单
    private boolean isGrab;
    //保险、是否显示保险状态
    private boolean isMustInsure;
    /**
     * Set once the insurance fee row has been shown; from then on each car selection or data load
     * hides the row when that car's insurance status is PASSNODE and shows it otherwise.
     */
    private boolean isShowPiccState;
    /**
     * When set, the layout switches to the third-party block, more photos become required, and
     * signZh, signXh and grabOrder post to their ...Third URLs.
     */
    private boolean isThird;//是否第三方用户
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
    /**
     * Selected car id, status and number. The status feeds CarAndDriverStateUtils.isPiccAuth in
     * judgePicc, the id is handed to AuthCarResultActivity, and the number appears in judgePicc's
     * prompt and the insurance parameters.
     */
    private String mCarId;
    private String mCarNo;
    private String mCarStatus;
    /**
     * Order details from initData; null until that reply arrives. setView's fee watchers and many
     * onClick cases read it, as do signZh, signXh and cancelOrder.
     */
    private SelectDischargeBean.Data mData;
    /**
     * Driver id sent to the web contract page and to updateDiverRegisterSign; taken from enduserId
     * in grab mode and endDriverId otherwise, and only while the seal row is visible.
     */
    private String mDriverId;
    /**
     * Driver verification status, read by judgePicc before an insured submission is allowed.
     */
    private String mDriverStatus;
    /**
     * Grab code from the intent; onActivityResult reuses it to reload the goods source after
     * request 48 returns.
     */
    private String mGrabParam;
    GridView mGridView;
    /**
     * ID card photo URLs taken from the OCR result in showIdPic and posted by
     * updateDiverRegisterSign.
     */
    private String mIdBackUrl;
    private String mIdFrontUrl;
    ChooseClientBean.Data mKhmcBean;
    /**
     * Order code and status from the intent; the status picks the mode in initView and the code is
     * what initData posts.
     */
    private String mOrderCode;
    private String mOrderStatus;
    /**
     * Phone number sent with the hall cancellation and with the driver registration request.
     */
    private String mPhone;
    /**
     * Exceed-weight popup built by showExceedDlg; kept so a second call and a successful
     * updateDiverRegisterSign can dismiss it.
     */
    private PopupWindow mPopupWindow;
    ChooseTrustBean.Data mWtfBean;
    /**
     * Raw response text of the last signZh request, stored before parsing.
     */
    String nodeResult;
    /**
     * Receiver registered in initView and unregistered in onDestroy.
     */
    private MyDynamicReceiver receiver;
    /**
     * Geofence client for the current grab; getLatLng removes the old client's fences before
     * replacing it, and onDestroy removes them when the screen ends.
     */
    private GeoFenceClient mGeoFenceClient;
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
    /**
     * Chosen agent; grabOrder adds its details to carDriverRelVO and its id as endAgentId only
     * when one has been picked.
     */
    private SelectGoodSourceBean.Data.Manager selectAgentBean;//当前选择的经纪人
    /**
     * Chosen car; onzhSign refuses a grab without it, and grabOrder copies its owner and relation
     * fields into carDriverRelVO.
     */
    private SelectGoodSourceBean.Data.Cars selectCarBean;//当前选择的车辆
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
    /**
     * Shows the unit price update time in parentheses; setView fills it only when the price row is
     * not hidden.
     */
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
    /**
     * Text drawn as the watermark on the unloading car photo and sent as unloadCarPhotoInfo; it
     * comes from the server in setView and from WaterMarkBgUtils.xhInfo after an upload with
     * request code 54.
     */
    private String xhbdCarInfo;
    /**
     * Weigh-note photo URLs per box and car photo URLs; an empty or null value means no photo, and
     * the matching placeholder layout is shown instead of a preview.
     */
    private String xhbdImgUrl;
    private String xhbdImgUrlBox2;
    private String xhbdImgUrlCar;
    /**
     * Times in epoch milliseconds from the server or the time picker; 0 means not set, which
     * onxhSign treats as no unloading time when comparing it with the loading time.
     */
    private long xhbdTime;
    private long xhbdTimeBox2;
    /**
     * Watermark text for the loading car photo, sent as loadingCarPhotoInfo; it comes from the
     * server or from WaterMarkBgUtils.zhInfo after an upload with request code 53.
     */
    private String zhbdCarInfo;
    private String zhbdImgUrl;//磅单
    private String zhbdImgUrlBox2;//磅单2
    private String zhbdImgUrlCar;
    private long zhbdTime;
    private long zhbdTimeBox2;
    /**
     * Sent as ifWarn. The OK button of a warn reply's popup clears it, so the next submission of
     * signXh or grabOrder goes through with ifWarn false.
     */
    private boolean isWarnParam = true;//是否预警
    /**
     * Starts as an empty Data object rather than null, so the checks look at its id; signZh sends
     * that id as captainId and grabOrder copies all four captain fields into carDriverRelVO.
     */
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();//车队长信息
    /**
     * Grid adapter over mFilePathData, null until initView creates it.
     */
    private MsAdapter mAdapter = null;
    /**
     * Goods photo entries for the grid. A final entry with a null path is the add tile, so a size
     * of 1 means no goods photo has been added, which the third-party checks reject.
     */
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();//装货照片
    /**
     * Raw text of the last grab reply, kept so onNext and onError can parse it again as WarnBean,
     * DzwlBean or GrabOrderBean.
     */
    String mGrabResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_signed_layout);
        // Both privacy flags are recorded with the map services SDK before any map service, such
        // as the geofence client built later, is used on this screen.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // A missing or empty grab extra leaves isGrab false, and the is_hall_from extra defaults
        // to false.
        mGrabParam = getIntent().getStringExtra(GRAB_FLAG);
        isFromHall = getIntent().getBooleanExtra("is_hall_from", false);
        isGrab = !TextUtils.isEmpty(mGrabParam);
        // The static picker ids outlive earlier instances, so they are reset here before initView
        // and the lookup replies can set them.
        mWtfID = -1;
        mKhmcId = -1;
        // initView needs isGrab already decided, since it chooses between initGrabView and
        // initData.
        initView();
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
        // action. It is not exported: only the system and this app's own geofence alerts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 the four-argument form is used, which delivers only broadcasts
            // from senders holding the named permission.
            registerReceiver(receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // An empty status skips every branch, so no data is loaded and the title keeps its layout
        // text.
        if (!TextUtils.isEmpty(mOrderStatus)) {
            // The title text set in these branches is state: initData and setView test it for 卸货
            // to pick the endpoint and the weight lock, and onActivityResult tests it for 抢单 to
            // choose the reload.
            if (mOrderStatus.equals(getString(R.string.yzh_code))) {
                tvTitle.setText("卸货签到");
                initData(mOrderCode);
            } else {
                // Grab mode shows the agent, client and customer rows, the car chooser and the
                // seal row; setGrabView later hides the rows the goods source does not use.
                if (isGrab) {
                    llAgent.setVisibility(View.VISIBLE);
                    llWtf.setVisibility(View.VISIBLE);
                    llKhmc.setVisibility(View.VISIBLE);
                    llCar.setVisibility(View.GONE);
                    llYfzl.setVisibility(View.GONE);
                    tvTitle.setText("抢单+装货签到");
                    llChooseCar.setVisibility(View.VISIBLE);
                    llSeal.setVisibility(View.VISIBLE);
                    // The returned position is discarded here; initGrabView asks GetLatLngUtils
                    // again when it builds its request.
                    GetLatLngUtils.getLatLng();
                    initGrabView(mGrabParam);
                } else {
                    // Plain loading reuses tvSave as a red cancel-order button, which onClick
                    // routes to cancelOrder.
                    llYfzl.setVisibility(View.GONE);
                    tvTitle.setText("装货签到");
                    tvSave.setVisibility(View.VISIBLE);
                    llYsxy.setVisibility(View.VISIBLE);
                    llSeal.setVisibility(View.VISIBLE);
                    tvSave.setText("取消运单");
                    tvSave.setTextColor(Color.RED);
                    initData(mOrderCode);
                }
                // Both loading variants hide the unloading section and the trajectory row and show
                // the loading weigh-note section.
                llXieHuo.setVisibility(View.GONE);
                llTrajec.setVisibility(View.GONE);
                llZhbt.setVisibility(View.VISIBLE);
            }
        }
        // Fine location is requested through PermissionUtils; the sign-in requests later attach
        // the device position obtained from GetLatLngUtils.
        PermissionUtils.checkPermissionFirst(this, 18, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);

        // Seeds the grid with the add tile, a null-path entry that stays last as photos are
        // inserted before it.
        mFilePathData.add(new GridViewBean(null));
        // Each tile binds its file path to the image and its delete icon through the ViewHolder
        // helper.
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
                // With only the add tile present, position 0 is used; otherwise the tapped
                // position is kept, so an upload with request 58 is inserted there, which for the
                // add tile means just before it.
                if (mFilePathData.size() == 1) {
                    gvClickPos = 0;
                    showPicselect(null, 0, 58);
                } else {
                    gvClickPos = position;
                    showPicselect(mFilePathData.get(position).getFilePath(), position, 58);
                }

            }
        });

    }

    /**
     * Linear search for a goods photo path already in the grid; a null path never matches, so it
     * returns false.
     */
    private boolean hasGoodsPhoto(String path) {
        for (GridViewBean bean : mFilePathData) {
            if (path != null && path.equals(bean.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A tile with a path opens the full-size viewer; an empty or null path opens the
     * camera-or-album dialog with reqCode, the request code onActivityResult later matches to
     * upload the picked image.
     */
    private void showPicselect(String filePath, int pos, final int reqCode) {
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
        // The loading dialog stays up until onComplete or onError closes it.
        showDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("code", grabCode);
        try {
            // GetLatLngUtils returns one string; text before the first comma goes to appJd and
            // text after it to appWd, so "120.1,30.2" gives appJd "120.1" and appWd "30.2".
            String latLng = GetLatLngUtils.getLatLng();
            map.put("appJd", latLng.substring(0, latLng.indexOf(",")));
            map.put("appWd", latLng.substring(latLng.indexOf(",") + 1));
        } catch (Exception e) {
        }
        // A null position or one without a comma makes the substring calls throw, and the request
        // then goes out with only the code. The POST runs on the io thread; a null response emits
        // nothing, so only onComplete runs and the dialog closes without any change to the screen.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String response = HttpTool.postJson(PublicApplication.urlData.selectGoodsSource,gson.toJson(map));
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
                        // Adding the subscription to mCompositeDisposable lets it be disposed
                        // together with the screen's other requests.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(SelectGoodSourceBean data) {
                        // String.valueOf turns a null code into "null", which falls to the default
                        // toast.
                        switch (String.valueOf(data.getCode())) {
                            case "success":
                                // goodsourceBean is stored before setGrabView so the grab-mode
                                // click handlers and grabOrder can read it afterwards.
                                goodsourceBean = data;
                                setGrabView(data);
                                break;
                            case "fail":
                                // An order still lacks a signed contract
                                MyPopupWindow.PopListener listener = new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onSingleOkClick() {
                                        // The single button of the contract popup opens
                                        // NoContractActivity; the other callbacks do nothing.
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
                                ToastUtil.showToast(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error only closes the dialog; the screen stays
                        // without goods-source data.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also follows a reply, so the dialog closes after onNext
                        // whether or not the code was success.
                        dismissDialog();
                    }
                });
    }

    private void setGrabView(SelectGoodSourceBean data) {
        llYfdj.setVisibility(View.GONE);//抢单去掉预付定金
        // Fills the company, driver, route and goods labels from the goods-source data.
        tvCompany.setText(data.getData().getCompanyName());
        tvDriver.setText(data.getData().getRealName());
        tvStart.setText(data.getData().getFromName());
        tvEnd.setText(data.getData().getEndName());
        tvGoodsType.setText(data.getData().getGoodsName());
        // isMustInsure is raised here and in setView and never cleared; it makes judgePicc run the
        // insurance checks and the fee block hide the checkbox.
        if (!TextUtils.isEmpty(data.getData().getInsuranceMethod()) && data.getData().getInsuranceMethod().equals("MUSTBEINSURED")) {
            isMustInsure = true;
        }
        // Third-party sources swap the standard layout for the third-party one and show the star
        // marks on the extra required fields.
        if (data.getData().isThirdPartySource()){//第三方货源
            isThird=true;//是否是第三方货源
            llOld.setVisibility(View.GONE);
            llThird.setVisibility(View.VISIBLE);
            llThirdGRoss.setVisibility(View.VISIBLE);
            ivThirdUnloadGrossXing.setVisibility(View.VISIBLE);
            ivThirdDeliverXing.setVisibility(View.VISIBLE);
            ivThirdReceiverXing.setVisibility(View.VISIBLE);
        }
        // The driver's id card status is what judgePicc later checks for insured submissions.
        mDriverStatus = data.getData().getIdcardStatus();//司机认证
        //是否按箱计价
        if (!TextUtils.isEmpty(data.getData().getCarriagePriceUnit())&&data.getData().getCarriagePriceUnit().equals("BOX")){
            tvOtherInfo.setText("装货信息");
            llBoxNum.setVisibility(View.VISIBLE);
            tvZhBox1Title.setText("第一箱装货磅单信息");
            tvXhBox1Title.setText("第一箱卸货磅单信息");
        }
        // PAYTOCAPTAIN orders show the captain section; with no captain on the order the driver
        // must pick one through rl_captain, otherwise the given captain fills mSearchCaptainBean.
        if (!TextUtils.isEmpty(data.getData().getCapitalTransferType())&&data.getData().getCapitalTransferType().equals("PAYTOCAPTAIN")){//是否是结算给队长
            llCaptainInfo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getData().getCaptainId())){
                rlToCaptain.setVisibility(View.VISIBLE);//选择队长
            }else {
                tvCaptainName.setVisibility(View.VISIBLE);
                tvCaptainName.setText(data.getData().getCaptainName());
                mSearchCaptainBean.setId(data.getData().getCaptainId());
                mSearchCaptainBean.setIdcard(data.getData().getCaptainIdcard());
                mSearchCaptainBean.setRealName(data.getData().getCaptainName());
                mSearchCaptainBean.setPhone(data.getData().getCaptainPhone());
            }
        }else {
            llCaptainInfo.setVisibility(View.GONE);
        }

        etYfzl.setText(formatDecPoint(etYfzl,"",false));
        etYfzlBox2.setText(formatDecPoint(etYfzlBox2,"",false));
        etGrossWeight.setText(formatDecPoint(etGrossWeight,"",false));
        etGrossWeight2.setText(formatDecPoint(etGrossWeight2,"",false));

        // An empty or zero primaryWeight falls back to estimateGoodsWeight; for example
        // primaryWeight "0" with estimate "30" shows 30 in both labels, with 吨 after the second.
        if (TextUtils.isEmpty(data.getData().getPrimaryWeight()) || StrUtils.strIsZero(data.getData().getPrimaryWeight())){
            tvYfzl.setText(formatDecPoint(null,data.getData().getEstimateGoodsWeight(),false));
            tvGoodsWeight.setText(formatDecPoint(null,data.getData().getEstimateGoodsWeight(),false) + "吨");
        }else {
            tvYfzl.setText(formatDecPoint(null,data.getData().getPrimaryWeight(),false));
            tvGoodsWeight.setText(formatDecPoint(null,data.getData().getPrimaryWeight(),false) + "吨");
        }

        // The other-info block is hidden unless at least one of businessAssist, ifRelClient and
        // ifRelEntrust is set; inside it each flag keeps or hides its own row, and the client and
        // entrust rows start lookups that may preselect a single entry.
        if (!(data.getData().getBusinessAssist() || data.getData().isIfRelClient() || data.getData().isIfRelEntrust())) {//不显示其他信息
            llOtherInfo.setVisibility(View.GONE);
        } else {
            if (!data.getData().getBusinessAssist()) {
                llAgent.setVisibility(View.GONE);
            }
            if (!data.getData().isIfRelClient()) {
                llKhmc.setVisibility(View.GONE);
            } else {
                getCnNum(data.getData().getLineGoodsRelId());
            }
            if (!data.getData().isIfRelEntrust()) {
                llWtf.setVisibility(View.GONE);
            } else {
                getEnNum(data.getData().getLineGoodsRelId());
            }
        }

        // initView makes llSeal visible in the grab branch, so this seal block runs on every grab
        // load.
        if (llSeal.getVisibility() == View.VISIBLE) {
            tvSealState.setText(data.getData().getEndDriverSignStatusStr());
            mDriverId = data.getData().getEnduserId() + "";
            mPhone = data.getData().getPhone();
            if (!TextUtils.isEmpty(data.getData().getEndDriverSealImage())) {
                rlSeal.setVisibility(View.VISIBLE);
                // Skipping both Glide caches makes the seal image load from the network each time,
                // so a newly set seal shows after a reload.
                Glide.with(this)
                        .load(data.getData().getEndDriverSealImage())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivSeal);
            }
            // A seal is asked for only when the order needs a contract and the sign status is
            // present and not "0".
            if (data.getData().isSignContract() && data.getData().getEndDriverSignStatus() != null &&
                    !data.getData().getEndDriverSignStatus().equals("0")) {

                registerSeal();
            }
        }
        //显示货运险费用
        if (!TextUtils.isEmpty(data.getData().getLineType()) && data.getData().getLineType().equals("CT")) {
            if (!TextUtils.isEmpty(data.getData().getInsuranceMethod())
                    && !data.getData().getInsuranceMethod().equals("NOTINSURED")) {
                isShowPiccState = true;
                llPicc.setVisibility(View.VISIBLE);
                if (isMustInsure) {
                    cbPicc.setVisibility(View.INVISIBLE);
                }
                // The fee is recomputed on every change to either box weight from the data
                // captured here, so edits are priced without a new request; box two's weight only
                // counts while its section is visible.
                etYfzl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (data!=null){
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(data.getData().getRate(),getViewText(etYfzl),
                                    llZhBox2.getVisibility()==View.VISIBLE?getViewText(etYfzlBox2):"0",data.getData().getGoodsUnitPrice(),
                                    data.getData().getPiccFreightInsurance()) + "/份");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etYfzlBox2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (data!=null){
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(data.getData().getRate(),getViewText(etYfzlBox2),
                                    getViewText(etYfzl),data.getData().getGoodsUnitPrice(),data.getData().getPiccFreightInsurance()) + "/份");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Before a loading weight is typed the fee is estimated from estimateGoodsWeight
                // and prefixed with 约; signZh and grabOrder later strip ¥, /份 and 约 from this text
                // to get insuredAmount.
                if (!CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
                    tvPiccFee.setText("¥" + CalcUtis.getPiccFee(data.getData().getRate(),getViewText(etYfzl),
                            llZhBox2.getVisibility()==View.VISIBLE?getViewText(etYfzlBox2):"0",
                            data.getData().getGoodsUnitPrice(),
                            data.getData().getPiccFreightInsurance()) + "/份");
                } else {
                    tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(data.getData().getRate(),data.getData().getEstimateGoodsWeight(),llZhBox2.getVisibility()==View.VISIBLE?getViewText(etYfzlBox2):"0",data.getData().getGoodsUnitPrice(),data.getData().getPiccFreightInsurance()) + "/份");
                }
            }
        }

        // Exactly one car is selected automatically, with the same field updates as a pick in
        // showCarselect; with several cars the driver must pick one before onzhSign lets a grab
        // through.
        if (data.getData().getCars() != null && data.getData().getCars().size() > 0 && data.getData().getCars().size() == 1) {
            tvCarName.setText(data.getData().getCars().get(0).getVehicleNumber());
            selectCarBean = data.getData().getCars().get(0);
            mCarId = data.getData().getCars().get(0).getEndcarId() + "";
            mCarStatus = data.getData().getCars().get(0).getCarStatus() + "";
            mCarNo = data.getData().getCars().get(0).getVehicleNumber();
            if (isShowPiccState) {
                if (data.getData().getCars().get(0).getCarInsuranceStatus() != null &&
                        data.getData().getCars().get(0).getCarInsuranceStatus().equals("PASSNODE")) {
                    llPicc.setVisibility(View.GONE);
                } else {
                    llPicc.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void getCnNum(String lineGoodsRelId) {
        // Looks up customer names for the line: a single result is chosen and locked, several
        // leave the row for the picker, and any other outcome hides the row.
        Map<String, String> map = new HashMap<>();
        map.put("lineGoodsRelId", lineGoodsRelId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String okPostJson = HttpTool.postJson(PublicApplication.urlData.chooseCustomerName, gson.toJson(map));
            if (okPostJson != null) {
                emitter.onNext(okPostJson);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, ChooseClientBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseClientBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseClientBean value) {
                        // default sits with failure, so any code other than success hides the row.
                        switch (String.valueOf(value.getCode())) {
                            default:
                            case "failure":
                                llKhmc.setVisibility(View.GONE);
                                break;
                            case "success":
                                if (value.getData() != null && value.getData().size() != 0) {
                                    if (value.getData().size() == 1) {
                                        llKhmc.setVisibility(View.VISIBLE);
                                        mKhmcBean = value.getData().get(0);
                                        tvKhmc.setText(formatText(mKhmcBean.getClientName()));
                                        mKhmcId = mKhmcBean.getId();
                                        // The arrow is made INVISIBLE; rl_khmc opens the picker
                                        // only while it is VISIBLE, so a single auto-chosen
                                        // customer cannot be changed.
                                        ivGoKhmc.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    llKhmc.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors hide the row as well.
                        llKhmc.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getEnNum(String lineGoodsRelId) {
        // Same flow as getCnNum for the entrusting client list, driving llWtf, mWtfBean and
        // mWtfID.
        Map<String, String> map = new HashMap<>();
        map.put("lineGoodsRelId", lineGoodsRelId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String okPostJson = HttpTool.postJson(PublicApplication.urlData.chooseEntrust, gson.toJson(map));
            if (okPostJson != null) {
                emitter.onNext(okPostJson);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, ChooseTrustBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseTrustBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseTrustBean value) {
                        switch (String.valueOf(value.getCode())) {
                            default:
                            case "failure":
                                llWtf.setVisibility(View.GONE);
                                break;
                            case "success":
                                if (value.getData() != null && value.getData().size() != 0) {
                                    if (value.getData().size() == 1) {
                                        llWtf.setVisibility(View.VISIBLE);
                                        mWtfBean = value.getData().get(0);
                                        tvWtf.setText(formatText(mWtfBean.getEntrustName()));
                                        mWtfID = mWtfBean.getId();
                                        // Hiding the arrow locks the single client, because rl_wtf
                                        // only opens the picker while the arrow is VISIBLE.
                                        ivGoWtf.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    llWtf.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        llWtf.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initData(String orderCode) {
        showDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // orderCode is sent as a signed form body; the title chosen in initView decides
            // between the unloading and loading detail endpoints.
            List<EntryParameter> params = new ArrayList<>();
            params.add(new EntryParameter("orderCode", orderCode));
            okhttp3.RequestBody body = HttpTool.getSignBody(params);
            String okPostForm = HttpTool.okPostForm(body, tvTitle.getText().toString().trim().contains("卸货")?
                            PublicApplication.urlData.selectDischargexh:PublicApplication.urlData.selectDischargezh,
                    SignedActivity.this);
            if (okPostForm != null) {
                emitter.onNext(okPostForm);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, SelectDischargeBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectDischargeBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(SelectDischargeBean value) {
                        // Only success changes the screen; any other code is ignored and the
                        // dialog closes in onComplete.
                        switch (String.valueOf(value.getCode())) {
                            default:
                            case "failure":
                                break;
                            case "success":
                                // mData is stored before setView, because the fee watchers and fee
                                // text in setView read mData rather than the parameter.
                                mData = value.getData();

                                setView(value.getData(), tvTitle.getText().toString().trim().contains("卸货"));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /*
     * 根据运单数据填充界面：重量、照片、时间、运费、车队长信息和印章区域
     */
    private void setView(final SelectDischargeBean.Data data, boolean newFeeType) {
        // The weight summary and primary-weight rows start hidden on both the loading and
        // unloading screens.
        llGoodsWeight.setVisibility(View.GONE);
        llYfzl.setVisibility(View.GONE);
        tvCompany.setText(data.getCompanyName());
        tvStart.setText(data.getFromName());
        tvEnd.setText(data.getEndName());
        //初步运费
        if (!newFeeType) {
            if (!TextUtils.isEmpty(data.getOrderCreateType()) && data.getOrderCreateType().equals("HANDSEND")) {
                llPrimaryFee.setVisibility(View.VISIBLE);
                tvPrimaryFee.setText(formatDecPoint(null, data.getEstimateTotalFee(), true) + "元");
            }
        }

        tvGoodsType.setText(data.getGoodsName());
        tvDriver.setText(data.getRealName());
        tvCar.setText(data.getVehicleNumber());
        tvZhtime.setText(DateSelectUtil.stampToDateYY(data.getDeliverWeightNotesTime()));
        tvXhtime.setText(DateSelectUtil.stampToDateYY(data.getReceiveWeightNotesTime()));


        // The phone and both watermark texts come from the order, so a resubmission without new
        // car photos sends the stored info back.
        mPhone = data.getRealPhone();
        zhbdCarInfo = data.getLoadingCarPhotoInfo();
        xhbdCarInfo = data.getUnloadCarPhotoInfo();
        mCarId = data.getVehicleId() + "";

        //是否必须保险
        if (!TextUtils.isEmpty(data.getInsuranceMethod()) && data.getInsuranceMethod().equals("MUSTBEINSURED")) {
            isMustInsure = true;
        }
        //第三方来源
        if (data.isThirdPartySource()) {
            // Third-party orders show the third-party block and load any stored vehicle and goods
            // photos, so they count as already uploaded in the checks.
            llOld.setVisibility(View.GONE);
            llThird.setVisibility(View.VISIBLE);
            llThirdGRoss.setVisibility(View.VISIBLE);
            ivThirdUnloadGrossXing.setVisibility(View.VISIBLE);
            ivThirdDeliverXing.setVisibility(View.VISIBLE);
            ivThirdReceiverXing.setVisibility(View.VISIBLE);
            //发货方毛重
            if (!TextUtils.isEmpty(data.getDeliverWeightNotesGrossWeight()))
                etDeliverGrossWeight.setText(formatDecPoint(etDeliverGrossWeight, data.getDeliverWeightNotesGrossWeight(), false));
            isThird = true;
            //车头照
            carFontImgUrl = data.getCarHeadPhoto();
            // The text "null" from the server counts as no photo, the same as an empty value.
            if (!TextUtils.isEmpty(carFontImgUrl) && !carFontImgUrl.equals("null")) {
                rlFront.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarHeadPhoto(), ivFront);
                ivDelFront.setVisibility(View.VISIBLE);
            }
            //车尾照
            carBackImgUrl = data.getCarTailPhoto();
            if (!TextUtils.isEmpty(carBackImgUrl) && !carBackImgUrl.equals("null")) {
                rlBack.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarTailPhoto(), ivBack);
                ivDelBack.setVisibility(View.VISIBLE);
            }
            //车斜照
            carSideImgUrl = data.getCarAnglePhoto();
            if (!TextUtils.isEmpty(carSideImgUrl) && !carSideImgUrl.equals("null")) {
                rlSide.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarAnglePhoto(), ivSide);
                ivDelSide.setVisibility(View.VISIBLE);
            }
            //货物照片
            if (data.getGoodsPhoto() != null && data.getGoodsPhoto().size() > 0) {
                int at = 0;
                for (int x = 0; x < data.getGoodsPhoto().size(); x++) {
                    // Goods photos not yet in mFilePathData go ahead of everything there, in
                    // server order; those already there (from an earlier load) are skipped.
                    // mAdapter must already be assigned, because it starts out null.
                    if (!hasGoodsPhoto(data.getGoodsPhoto().get(x))) {
                        mFilePathData.add(at++, new GridViewBean(data.getGoodsPhoto().get(x)));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        // Car and driver statuses for judgePicc come from the order here.
        mCarStatus = data.getCarStatus();
        mDriverStatus = data.getDriverStatus();


        zhbdCarInfo = data.getLoadingCarPhotoInfo();
        xhbdCarInfo = data.getUnloadCarPhotoInfo();
        //是否隐藏运费单价
        if (!TextUtils.isEmpty(data.getIsDisplay()) && data.getIsDisplay().equals("1")) {
            llYfdj.setVisibility(View.GONE);
        } else {
            if (data.getCarriagePriceUnit() != null) {
                if (data.getCarriagePriceUnit().equals("BOX")) {
                    tvUnitPrice.setText(formatDecPoint(null, data.getCurrentCarriageUnitPrice(), true) + "元/箱");
                } else if (data.getCarriagePriceUnit().equals("CAR")) {
                    tvUnitPrice.setText(formatDecPoint(null, data.getCurrentCarriageUnitPrice(), true) + "元/车");
                } else {
                    tvUnitPrice.setText(formatDecPoint(null, data.getCurrentCarriageUnitPrice(), true) + "元/吨");
                }
            }
            // The update time is shown even when the unit is null and the price text stays
            // unchanged.
            tvUpdateTime.setText("(" + DateSelectUtil.stampToDateYY(data.getUpdateTime()) + " 更新)");
        }

        // Same captain handling as setGrabView: an empty captain id leaves the picker row visible,
        // which onzhSign and signZh later test.
        if (!TextUtils.isEmpty(data.getCapitalTransferType()) && data.getCapitalTransferType().equals("PAYTOCAPTAIN")) {
            llCaptainInfo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getCaptainId())) {
                rlToCaptain.setVisibility(View.VISIBLE);
            } else {
                tvCaptainName.setVisibility(View.VISIBLE);
                tvCaptainName.setText(data.getCaptainName());
                mSearchCaptainBean.setId(data.getCaptainId());
                mSearchCaptainBean.setIdcard(data.getCaptainIdcard());
                mSearchCaptainBean.setRealName(data.getCaptainName());
                mSearchCaptainBean.setPhone(data.getCaptainPhone());
            }
        } else {
            llCaptainInfo.setVisibility(View.GONE);
        }
        //初步运费重量
        if (!CompareDoubleUtils.isPiccZero(data.getPrimaryWeight()))
            tvYfzl.setText(formatDecPoint(null, data.getPrimaryWeight(), false));
        else
            tvYfzl.setText(formatDecPoint(null, data.getEstimateGoodsWeight(), false));
        //车辆照片
        if (!TextUtils.isEmpty(data.getLoadingCarPhoto()) && !data.getLoadingCarPhoto().equals("null")) {
            // A stored loading car photo is kept as the URL to resend, and its placeholder is
            // swapped for a preview with a delete icon.
            zhbdImgUrlCar = data.getLoadingCarPhoto();
            rlZhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, data.getLoadingCarPhoto(), ivZhbdCar);
            ivDelZHCar.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getUnloadCarPhoto()) && !data.getUnloadCarPhoto().equals("null")) {
            // The same applies to a stored unloading car photo.
            xhbdImgUrlCar = data.getUnloadCarPhoto();
            rlXhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, data.getUnloadCarPhoto(), ivXhbdCar);
            ivDelXHCar.setVisibility(View.VISIBLE);
        }
        /*
         * 装载重量：已投保、保险未取消且在卸货界面时，装货重量只显示不可编辑；
         * 否则装货重量为可编辑的输入框
         */
        if (data.getOrderInfoWeight() != null && data.getOrderInfoWeight().getBoxNum() != null) {
            // signXh and onxhSign read or skip the weight input by its visibility, so hiding
            // etYfzl here both freezes the value and drops its empty-value check.
            if (data.getInsure() != 0 && !data.isInsuranceCancellation() && tvTitle.getText().toString().contains("卸货")) {
                etYfzl.setVisibility(View.GONE);
                tvZhzl.setVisibility(View.VISIBLE);
                tvZhzl.setText(data.getOrderInfoWeight().getDeliverWeightNotesWeight1());
            } else
                etYfzl.setText(formatDecPoint(etYfzl, data.getOrderInfoWeight().getDeliverWeightNotesWeight1(), false));
            etSszl.setText(formatDecPoint(etSszl, data.getOrderInfoWeight().getReceiveWeightNotesWeight1(), false));
            //显示和初始化布局，处理每个角标文字问题
            tvOtherInfo.setText("装货信息");
            llBoxNum.setVisibility(View.VISIBLE);
            // ivGoBox is hidden, so the box count here is fixed by the order; showBoxselect only
            // runs in grab mode anyway.
            ivGoBox.setVisibility(View.GONE);
            tvBoxNum.setText(data.getOrderInfoWeight().getBoxNum());

            //装两箱
            if (data.getOrderInfoWeight().getBoxNum().equals("2")) {
                tvOtherInfo.setText("装货信息");
                tvZhBox1Title.setText("第一箱装货磅单信息");
                tvXhBox1Title.setText("第一箱卸货磅单信息");
                llZhBox2.setVisibility(View.VISIBLE);
                llXhBox2.setVisibility(View.VISIBLE);
                isBox = true;
                if (data.getInsure() != 0 && !data.isInsuranceCancellation() && tvTitle.getText().toString().contains("卸货")) {
                    etYfzlBox2.setVisibility(View.GONE);
                    tvZhzlBox2.setVisibility(View.VISIBLE);
                    tvZhzlBox2.setText(data.getOrderInfoWeight().getDeliverWeightNotesWeight2());
                } else
                    etYfzlBox2.setText(formatDecPoint(etYfzlBox2, data.getOrderInfoWeight().getDeliverWeightNotesWeight2(), false));
                etGrossWeight2.setText(formatDecPoint(etGrossWeight2, data.getOrderInfoWeight().getGrossWeight2(), false));
                tvZhtimeBox2.setText(DateSelectUtil.stampToDateYY(data.getOrderInfoWeight().getDeliverWeightNotesTime2()));
                etSszlBox2.setText(formatDecPoint(etSszlBox2, data.getOrderInfoWeight().getReceiveWeightNotesWeight2(), false));
                if (!TextUtils.isEmpty(data.getOrderInfoWeight().getDeliverWeightNotesPhoto2()) && !data.getOrderInfoWeight().getDeliverWeightNotesPhoto2().equals("null")) {
                    zhbdImgUrlBox2 = data.getOrderInfoWeight().getDeliverWeightNotesPhoto2();
                    rlZhbdBox2.setVisibility(View.GONE);
                    GlideUtils.loadUrl(this, data.getOrderInfoWeight().getDeliverWeightNotesPhoto2(), ivZhbdBox2);
                    ivDelZHBox2.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(data.getOrderInfoWeight().getReceiveWeightNotesPhoto2()) && !data.getOrderInfoWeight().getReceiveWeightNotesPhoto2().equals("null")) {
                    xhbdImgUrlBox2 = data.getOrderInfoWeight().getReceiveWeightNotesPhoto2();
                    rlXhbdBox2.setVisibility(View.GONE);
                    GlideUtils.loadUrl(this, data.getOrderInfoWeight().getReceiveWeightNotesPhoto2(), ivXhbdBox2);
                    ivDelXHBox2.setVisibility(View.VISIBLE);
                }

                // Both times share one try, so if the loading time fails to parse the unloading
                // time is skipped too and both keep their earlier values.
                try {
                    zhbdTimeBox2 = Long.parseLong(data.getOrderInfoWeight().getDeliverWeightNotesTime2());
                    xhbdTimeBox2 = Long.parseLong(data.getOrderInfoWeight().getReceiveWeightNotesTime2());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The same one-try rule applies to the first box; an unparsable value leaves the
            // previous time, 0 on a first load, which the time picker treats as no preset.
            try {
                zhbdTime = Long.parseLong(data.getOrderInfoWeight().getDeliverWeightNotesTime1());
                xhbdTime = Long.parseLong(data.getOrderInfoWeight().getReceiveWeightNotesTime1());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(data.getOrderInfoWeight().getDeliverWeightNotesPhoto1()) && !data.getOrderInfoWeight().getDeliverWeightNotesPhoto1().equals("null")) {
                zhbdImgUrl = data.getOrderInfoWeight().getDeliverWeightNotesPhoto1();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getOrderInfoWeight().getDeliverWeightNotesPhoto1(), ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getOrderInfoWeight().getReceiveWeightNotesPhoto1()) && !data.getOrderInfoWeight().getReceiveWeightNotesPhoto1().equals("null")) {
                xhbdImgUrl = data.getOrderInfoWeight().getReceiveWeightNotesPhoto1();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getOrderInfoWeight().getReceiveWeightNotesPhoto1(), ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }
            etGrossWeight.setText(formatDecPoint(etGrossWeight, data.getOrderInfoWeight().getGrossWeight1(), false));

        } else {//普通一箱
            // Single-weight orders apply the same insured lock to the flat
            // deliverWeightNotesWeight field.
            if (data.getInsure() != 0 && !data.isInsuranceCancellation() && tvTitle.getText().toString().contains("卸货")) {
                etYfzl.setVisibility(View.GONE);
                tvZhzl.setVisibility(View.VISIBLE);
                tvZhzl.setText(data.getDeliverWeightNotesWeight());
            } else
                etYfzl.setText(formatDecPoint(etYfzl, data.getDeliverWeightNotesWeight(), false));
            etSszl.setText(formatDecPoint(etSszl, data.getReceiveWeightNotesWeight(), false));
            etGrossWeight.setText(formatDecPoint(etGrossWeight, data.getGrossWeight(), false));
            try {
                zhbdTime = Long.parseLong(data.getDeliverWeightNotesTime());
                xhbdTime = Long.parseLong(data.getReceiveWeightNotesTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(data.getDeliverWeightNotesPhoto()) && !data.getDeliverWeightNotesPhoto().equals("null")) {
                zhbdImgUrl = data.getDeliverWeightNotesPhoto();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getDeliverWeightNotesPhoto(), ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getReceiveWeightNotesPhoto()) && !data.getReceiveWeightNotesPhoto().equals("null")) {
                xhbdImgUrl = data.getReceiveWeightNotesPhoto();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getReceiveWeightNotesPhoto(), ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }
        }

        // This block depends on initView having shown llSeal, which it does for the loading and
        // grab branches.
        if (llSeal.getVisibility() == View.VISIBLE) {
            tvSealState.setText(data.getEndDriverSignStatusStr());
            // endDriverId is the id sent to the web contract page and to updateDiverRegisterSign.
            mDriverId = data.getEndDriverId() + "";
            if (!TextUtils.isEmpty(data.getEndDriverSealImage())) {
                rlSeal.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getEndDriverSealImage()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivSeal);
            }
            //需签合同且签署状态不为 "0" 时注册印章
            if (data.isSignContract() && data.getEndDriverSignStatus() != null && !data.getEndDriverSignStatus().equals("0")) {
                registerSeal();
            }
        }

        /*
         * 车船（CT）线路且需要保险时，在装货界面显示保险费，
         * 装货重量变化时重新计算
         */
        if (!TextUtils.isEmpty(data.getLineType()) && data.getLineType().equals("CT")
                && !TextUtils.isEmpty(data.getInsuranceMethod()) && !data.getInsuranceMethod().equals("NOTINSURED")
                && tvTitle.getText().toString().trim().contains("装货")) {
            isShowPiccState = true;
            llPicc.setVisibility(View.VISIBLE);
            if (isMustInsure) {
                cbPicc.setVisibility(View.INVISIBLE);
            }
            // These watchers read mData, which initData stores before calling setView, so they
            // price with the current order.
            etYfzl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mData != null) {
                        tvPiccFee.setText("¥" + CalcUtis.getPiccFee(mData.getRate(), getViewText(etYfzl),
                                llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0",
                                mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etYfzlBox2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mData != null) {
                        tvPiccFee.setText("¥" + CalcUtis.getPiccFee(mData.getRate(), getViewText(etYfzlBox2), getViewText(etYfzl),
                                mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (!CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
                tvPiccFee.setText("¥" + CalcUtis.getPiccFee(mData.getRate(), getViewText(etYfzl),
                        llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0",
                        mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
            } else {
                // Without a typed weight the estimate uses mData's primaryWeight here, where grab
                // mode uses estimateGoodsWeight.
                tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(mData.getRate(), mData.getPrimaryWeight(),
                        llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0",
                        mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
            }
        }
        // Runs whenever the fee row has been shown; an order whose car insurance is PASSNODE hides
        // the row, and with it signZh sends no insuredAmount and autoselect false.
        if (isShowPiccState) {
            if (data.getCarInsuranceStatus() != null && data.getCarInsuranceStatus().equals("PASSNODE")) { //PASSNODE 保险生效
                llPicc.setVisibility(View.GONE);
            } else {
                llPicc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 添加印章
     */
    private void registerSeal() {
        // Only the single OK button acts: it opens SetFingerActivity for a result with request 48,
        // and onActivityResult reloads the order data when it returns.
        new MyPopupWindow(this, "添加印章",
                "请添加个人电子印章，以完成《货物运输协议》签署。",
                "去设置", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {


            }

            @Override
            public void onDoubleCancelClick() {

            }

            @Override
            public void onSingleOkClick() {
                Intent intent = new Intent(SignedActivity.this, SetFingerActivity.class);
                intent.putExtra("is_for_result", true);
                startActivityForResult(intent, 48);
            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    /**
     * 签署运输协议
     */
    private void creatUrl(String truckTypesId) {
        showDialog();
        // Posts the user id and expects a signing URL: code 200 opens it in MeWebViewActivity,
        // code 2 does nothing, other codes toast the message, and a missing body or code toasts a
        // busy message.
        Map map = new HashMap();
        map.put("userId", truckTypesId);
        Observable.create(e -> {
            String reStr = HttpTool.postJson(PublicApplication.urlData.createUrl, gson.toJson(map));
            if (reStr != null) {
                e.onNext(reStr);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(json -> new Gson().fromJson((String) json, CreatUrlBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreatUrlBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CreatUrlBean repons) {

                        if (repons != null && repons.getCode() != null) {
                            switch (repons.getCode()) {
                                case "200":
                                    // 进入webview 地址
                                    startWebActivity(repons.getUrl());

                                    break;
                                case "2":
                                    // 未注册电子合同账号
                                    break;
                                default:
                                    ToastUtil.showToast(repons.getMessage());
                                    break;
                            }
                        }else{
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }
                });
    }

    /**
     * 进入webview页面
     */
    private void startWebActivity(String url) {

        // Opens the contract page with the URL and mDriverId; request 48 makes onActivityResult
        // reload the data on return.
        Intent intent = new Intent(this, MeWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("driver_id", mDriverId);
        startActivityForResult(intent, 48);
    }

    public void onClick(View view) {
        // One bundle is shared by all cases; only the cases that open another screen fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_picc: {
                // 保险
                PICCParamBean piccParamBean = new PICCParamBean();
                // Grab mode builds the insurance parameters from goodsourceBean and the picked car
                // number, the other modes from mData.
                if (isGrab) {
                    piccParamBean.setCarrierName(goodsourceBean.getData().getCarrierName());
                    piccParamBean.setEndName(goodsourceBean.getData().getEndName());
                    piccParamBean.setFromName(goodsourceBean.getData().getFromName());
                    piccParamBean.setGoodsType(goodsourceBean.getData().getGoodsName());
                    piccParamBean.setRealName(goodsourceBean.getData().getRealName());
                    piccParamBean.setIdcard(goodsourceBean.getData().getIdcard());
                    piccParamBean.setPhone(goodsourceBean.getData().getPhone());
                    piccParamBean.setVehicleNumber(mCarNo);
                    piccParamBean.setCurrentCarriageUnitPrice(goodsourceBean.getData().getGoodsUnitPrice());
                    piccParamBean.setPrimaryWeight(goodsourceBean.getData().getEstimateGoodsWeight());
                    piccParamBean.setInsuredGoodsType(goodsourceBean.getData().getInsuredGoodsType());
                    piccParamBean.setPiccFreightInsurance(goodsourceBean.getData().getPiccFreightInsurance());
                    piccParamBean.setRate(goodsourceBean.getData().getRate());
                } else {
                    piccParamBean.setCarrierName(mData.getCarrierName());
                    piccParamBean.setEndName(mData.getEndName());
                    piccParamBean.setFromName(mData.getFromName());
                    piccParamBean.setGoodsType(mData.getGoodsName());
                    piccParamBean.setRealName(mData.getRealName());
                    piccParamBean.setIdcard(mData.getIdcard());
                    piccParamBean.setPhone(mData.getRealPhone());
                    piccParamBean.setVehicleNumber(mData.getVehicleNumber());
                    piccParamBean.setCurrentCarriageUnitPrice(mData.getGoodsUnitPrice());
                    piccParamBean.setPrimaryWeight(mData.getPrimaryWeight());
                    piccParamBean.setInsuredGoodsType(mData.getInsuredGoodsType());
                    piccParamBean.setPiccFreightInsurance(mData.getPiccFreightInsurance());
                    piccParamBean.setRate(mData.getRate());
                }
                bundle.putSerializable("sign_data", piccParamBean);
                // loading_weight is the sum of two estimates only when box one is zero, box two is
                // shown and box two is also zero; otherwise box one is added to box two, or to "0"
                // when box two is hidden, e.g. "30" with box two hidden gives piccAdd("30", "0").
                if (CompareDoubleUtils.isPiccZero(getViewText(etYfzl)) && llZhBox2.getVisibility() == View.VISIBLE
                        && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))) {
                    bundle.putString("loading_weight", CalcUtis.piccAdd(isGrab?goodsourceBean.getData().getEstimateGoodsWeight():mData.getEstimateGoodsWeight()
                            , isGrab?goodsourceBean.getData().getEstimateGoodsWeight():mData.getEstimateGoodsWeight())+"");
                } else {
                    bundle.putString("loading_weight", CalcUtis.piccAdd(getViewText(etYfzl), llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0" + "") + "");
                }


                openActivity(PICCActivity.class, bundle);
                break;
            }
            case R.id.rl_khmc:
                // 客户名称
                if (ivGoKhmc.getVisibility() == View.VISIBLE) {
                    // The picker opens only while the arrow is visible, which getCnNum turns off
                    // after a single-result auto pick; it reads goodsourceBean for the line id.
                    Intent intent = new Intent(SignedActivity.this, ChooseCustomerNameActivity.class);
                    intent.putExtra("line_id", goodsourceBean.getData().getLineGoodsRelId());
                    // Request codes CHOOSE_KHMC (customer) and CHOOSE_WTF (client) tell the two
                    // picker results apart.
                    startActivityForResult(intent, CHOOSE_KHMC);

                }

                break;
            case R.id.rl_wtf:
                // Same rule for the client row, with the arrow controlled by getEnNum.
                if (ivGoWtf.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(SignedActivity.this, ChooseClientActivity.class);
                    intent.putExtra("line_id", goodsourceBean.getData().getLineGoodsRelId());
                    startActivityForResult(intent, CHOOSE_WTF);
                }
                break;
            case R.id.tv_save:
                cancelOrder();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_choose_car:
                // Needs goodsourceBean; showCarselect returns at once for a null or empty car
                // list.
                showCarselect(goodsourceBean.getData().getCars());
                break;
            case R.id.ll_choose_box:
                // The box count can only be changed while grabbing.
                if (isGrab) {
                    showBoxselect();
                }
                break;
            case R.id.rl_agent:
                // Needs goodsourceBean; an empty or null agent list shows nothing.
                showAgentselect(goodsourceBean.getData().getManager());
                break;

            case R.id.rl_totrajec:
                // Needs mData, so this and tv_ysxy only work after initData has succeeded.
                bundle.putString("order_code", mData.getCode());
                openActivity(OrderProcessActivity.class, bundle);
                break;
            case R.id.tv_ysxy:

                // is_agent is true whenever the order carries any agent id.
                bundle.putBoolean("is_agent", mData.getAgentId() != null);

                // is_captain is true only for PAYTOCAPTAIN orders; then
                // is_select_captain_by_driver tells HwysxyActivity whether the driver picked the
                // captain, and the value sent as captain_id is the captain's ID card number from
                // getIdcard.
                if (!TextUtils.isEmpty(mData.getCapitalTransferType())) {
                    if (mData.getCapitalTransferType().equals("PAYTOCAPTAIN")) {
                        // 是船老大支付运费
                        bundle.putBoolean("is_captain", true);
                        // 有没有 选择船老大
                        if (rlToCaptain.getVisibility() == View.VISIBLE && (mSearchCaptainBean != null)) {
                            // 是否是通过船老大查询接口查询出来的船老大信息
                            bundle.putBoolean("is_select_captain_by_driver", true);
                            bundle.putString("captain_name", mSearchCaptainBean.getRealName());
                            bundle.putString("captain_phone", mSearchCaptainBean.getPhone());
                            bundle.putString("captain_id", mSearchCaptainBean.getIdcard());


                        } else {
                            // 是否是通过船老大查询接口查询出来的船老大信息
                            bundle.putBoolean("is_select_captain_by_driver", false);
                        }


                    } else {
                        // 不是船老大支付运费
                        bundle.putBoolean("is_captain", false);

                    }
                } else {
                    // 不是船老大支付运费
                    bundle.putBoolean("is_captain", false);

                }


                bundle.putString("order_code", mData.getCode());
                openActivity(HwysxyActivity.class, bundle);
                break;
            case R.id.rl_captain:
                // 查询船老大
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra(SearchActivity.CODE_FLAG, SearchActivity.SEARCH_CAPTAIN_CODE);
                // The request code and code_flag are both SEARCH_CAPTAIN_CODE, matching the captain
                // search result.
                startActivityForResult(intent, SearchActivity.SEARCH_CAPTAIN_CODE);
                break;
            // A visible iv_unselect means the transport agreement is not accepted, which onzhSign
            // refuses; tapping it swaps to iv_select and gives the button its active background,
            // and tapping iv_select swaps back.
            case R.id.iv_unselect:
                // 不选择转化
                ivUnselect.setVisibility(View.GONE);
                ivSelect.setVisibility(View.VISIBLE);
                btZh.setBackgroundResource(R.drawable.iv_bt_bg);
                break;
            case R.id.iv_select:
                // 选择转化
                ivSelect.setVisibility(View.GONE);
                ivUnselect.setVisibility(View.VISIBLE);
                btZh.setBackgroundResource(R.drawable.anniunoclick);
                break;
            case R.id.ll_xhbdccrq:
                // The picker writes back by type: 1 sets zhbdTime, 2 zhbdTimeBox2, 3 xhbdTime, any
                // other value xhbdTimeBox2; the current stamp is passed as the preset and 0 means
                // none.
                showTimePicker(SignedActivity.this, tvXhtime, xhbdTime + "", 3);
                break;
            case R.id.ll_zhbdccrq:
                showTimePicker(SignedActivity.this, tvZhtime, zhbdTime + "", 1);
                break;
            // Photo taps go through showCarselect: an existing URL opens the viewer, and an empty
            // one opens the picker with the request code that setBean later maps back to this
            // field.
            case R.id.iv_zhbd_photo:
                // 转化前车斗照片
                showCarselect(zhbdImgUrl, 12, false);
                break;
            // Delete clears the URL to empty, which the required-photo checks treat as missing,
            // shows the placeholder again and stops the old preview drawing; setBean turns drawing
            // back on after the next upload.
            case R.id.iv_del_zh:
                //删除转化前车斗照片
                zhbdImgUrl = "";
                rlZhbd.setVisibility(View.VISIBLE);
                ivZhbd.setWillNotDraw(true);
                ivDelZH.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_xhbd_photo:
                // 选择转化后车斗照片
                showCarselect(xhbdImgUrl, 13, false);
                break;
            case R.id.iv_del_xh:
                xhbdImgUrl = "";
                rlXhbd.setVisibility(View.VISIBLE);
                ivXhbd.setWillNotDraw(true);
                ivDelXH.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_zhbdccrq_box2:
                showTimePicker(SignedActivity.this, tvZhtimeBox2, zhbdTimeBox2 + "", 2);
                break;
            case R.id.ll_xhbdccrq_box2:
                showTimePicker(SignedActivity.this, tvXhtimeBox2, xhbdTimeBox2 + "", 4);
                break;
            case R.id.iv_zhbd_photo_box2:
                // 转化前车斗照片
                showCarselect(zhbdImgUrlBox2, 51, false);
                break;
            case R.id.iv_del_xh_box2:
                xhbdImgUrlBox2 = "";
                rlXhbdBox2.setVisibility(View.VISIBLE);
                ivXhbdBox2.setWillNotDraw(true);
                ivDelXHBox2.setVisibility(View.INVISIBLE);
                break;

            case R.id.iv_xhbd_photo_box2:
                // 选择转化后车斗照片
                showCarselect(xhbdImgUrlBox2, 52, false);
                break;
            case R.id.iv_del_zh_box2:
                //删除转化前车斗照片
                zhbdImgUrlBox2 = "";
                rlZhbdBox2.setVisibility(View.VISIBLE);
                ivZhbdBox2.setWillNotDraw(true);
                ivDelZHBox2.setVisibility(View.INVISIBLE);
                break;
            // The car photos pass true so a tip popup appears before the picker, and their request
            // codes 53 and 54 are the only ones upLoadImage watermarks.
            case R.id.iv_zhbd_photo_car:
                // 车前照片
                showCarselect(zhbdImgUrlCar, 53, true);
                break;
            case R.id.iv_del_zh_car:
                //删除车前照片
                zhbdImgUrlCar = "";
                rlZhbdCar.setVisibility(View.VISIBLE);
                ivZhbdCar.setWillNotDraw(true);
                ivDelZHCar.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_xhbd_photo_car:
                // 车后照片
                showCarselect(xhbdImgUrlCar, 54, true);
                break;
            case R.id.iv_del_xh_car:
                xhbdImgUrlCar = "";
                rlXhbdCar.setVisibility(View.VISIBLE);
                ivXhbdCar.setWillNotDraw(true);
                ivDelXHCar.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_start:
                // Each branch uses whichever order data the mode loaded and does nothing while it
                // is still null; UpLoadDataUtils.getLatLng splits the coordinate string, its true
                // and false results filling showMapList's lat and lon.
                if (isGrab) {
                    if (goodsourceBean != null)
                        showMapList(UpLoadDataUtils.getLatLng(goodsourceBean.getData().getFromCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(goodsourceBean.getData().getFromCoordinates(), false) + "",
                                goodsourceBean.getData().getFromName());

                } else {
                    if (mData != null)
                        showMapList(UpLoadDataUtils.getLatLng(mData.getFromCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(mData.getFromCoordinates(), false) + "",
                                mData.getFromName());

                }

                break;

            case R.id.iv_end:

                // Same as the start pin, using the end coordinates and name.
                if (isGrab) {
                    if (goodsourceBean != null)
                        showMapList(UpLoadDataUtils.getLatLng(goodsourceBean.getData().getEndCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(goodsourceBean.getData().getEndCoordinates(), false) + "",
                                goodsourceBean.getData().getEndName());

                } else {
                    if (mData != null)
                        showMapList(UpLoadDataUtils.getLatLng(mData.getEndCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(mData.getEndCoordinates(), false) + "",
                                mData.getEndName());

                }
                break;

            // Third-party vehicle photos use request codes 55, 56 and 57, which setBean maps to
            // carFontImgUrl, carBackImgUrl and carSideImgUrl.
            case R.id.iv_third_front:
                // 车前面
                showCarselect(carFontImgUrl, 55, false);
                break;
            case R.id.iv_third_del_front:
                carFontImgUrl = "";
                rlFront.setVisibility(View.VISIBLE);
                ivFront.setWillNotDraw(true);
                ivDelFront.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_third_back:
                // 车背面
                showCarselect(carBackImgUrl, 56, false);
                break;
            case R.id.iv_third_del_back:
                carBackImgUrl = "";
                rlBack.setVisibility(View.VISIBLE);
                ivBack.setWillNotDraw(true);
                ivDelBack.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_third_side:
                // 车侧面
                showCarselect(carSideImgUrl, 57, false);
                break;
            case R.id.iv_third_del_side:
                carSideImgUrl = "";
                rlSide.setVisibility(View.VISIBLE);
                ivSide.setWillNotDraw(true);
                ivDelSide.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void showMapList(String lat, String lon, String name) {
        // Labels and package names share indexes, so which selects both the app to check and the
        // launcher to call.
        String[] strArray = new String[]{"百度地图", "高德地图", "腾讯地图"};
        String[] mapPackageArray = new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SignedActivity.this);
        // 设置标题
        builder.setTitle("请选择地图");
        // 设置列表
        builder.setItems(strArray, (dialog, which) -> {
            // A missing app only gets a toast naming it; nothing is opened.
            if (isInstalled(mapPackageArray[which])) {
                switch (which) {
                    case 0:
                        gotoBaiDuMap(lat, lon, name);
                        break;
                    case 1:
                        gotoGaoDeMap(lat, lon, name);
                        break;
                    case 2:
                        gotoTencentMap(lat, lon, name);
                        break;
                }
            } else {
                ToastUtil.showToast(strArray[which] + "未安装");
            }
        });
        builder.create().show();
    }

    private boolean isInstalled(String mapPackage) {
        if (TextUtils.isEmpty(mapPackage))//用于判断包是否安装
            return false;
        // getPackageInfo throws when the package is not found, which is mapped to false.
        try {
            getPackageManager().getPackageInfo(mapPackage, 0);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //高德地图
    private void gotoGaoDeMap(String lat, String lon, String name) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The intent is bound to the app's package, so startActivity goes to that app alone; lat
        // and lon are passed through unconverted.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname" +
                "&poiname=" + name +
                "&lat=" + lat + "&lon=" + lon + "&dev=0"));
        startActivity(intent);
    }

    private double parseLatLon(String text) {
        // Text that is not a number gives 0 instead of an exception, so a bad coordinate still
        // opens the map, at 0.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;

    }

    //百度地图
    private void gotoBaiDuMap(String lat, String lon, String name) {
        Intent intent = new Intent();
        // Coordinates are converted with GCJ02_To_BD09 first, and its "lat,lon" result is used as
        // the location parameter.
        intent.setData(Uri.parse("baidumap://map/marker?location=" + GCJ02_To_BD09(parseLatLon(lat), parseLatLon(lon)) + "&title=" + name + "&content=" + name + "&traffic=on&src=andr.baidu.openAPIdemo"));
        startActivity(intent);
    }

    //腾讯地图
    private void gotoTencentMap(String lat, String lon, String name) {
        Intent intent = new Intent();
        // Coordinates are passed as received, with no conversion.
        intent.setData(Uri.parse("qqmap://map/geocoder?coord=" + lat + "," + lon + "&referer=" + "YOUR_TENCENT_MAP_KEY"));
        startActivity(intent);
    }

    /**
     * 火星坐标系 (GCJ-02) 转 百度坐标系 (BD-09)
     * 即 谷歌、高德 转 百度
     */
    public static String GCJ02_To_BD09(double gg_lat, double gg_lon) {
        // x is longitude and y latitude. The point is shifted in polar form: radius z and angle
        // theta get small sine and cosine terms, then offsets 0.0065 and 0.006 are added. For lat
        // 30, lon 120: 30·x_pi is 500π so the sine term is 0 and z ≈ 123.693; 120·x_pi is 2000π so
        // theta gains 0.000003; bd_lon ≈ 120 − 0.00009 + 0.0065 ≈ 120.00641 and bd_lat ≈ 30 +
        // 0.00036 + 0.006 = 30.00636.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Latitude comes first in the returned string.
        return bd_lat + "," + bd_lon;
    }

    private void showCarselect(String checkPicId, int type, boolean isFinish) {
        // An existing URL is only viewed large; replacing it needs the delete button first.
        // Without one, isFinish adds a tip popup whose OK opens the camera-or-album dialog, and
        // type is the request code that dialog uses.
        if (!TextUtils.isEmpty(checkPicId)) {
            MyImageUtils.showBigImage(this, checkPicId);
        } else {
            if (isFinish) {
                new MySignInTipsPopWindow(SignedActivity.this, R.drawable.iv_car_photo, new MySignInTipsPopWindow.PopListener() {
                    @Override
                    public void onSingleOkClick() {
                        new CamAndAlbumDialog(SignedActivity.this, R.style.ActionSheetDialogStyle, type, new CamAndAlbumDialog.PopCheckListener() {
                            @Override
                            public void onCamClick() {
                            }

                            @Override
                            public void onAlbumClick() {

                            }
                        });
                    }
                });

            } else {
                new CamAndAlbumDialog(SignedActivity.this, R.style.ActionSheetDialogStyle, type, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {
                    }

                    @Override
                    public void onAlbumClick() {

                    }
                });
            }

        }

    }

    private void showCarselect(final List<SelectGoodSourceBean.Data.Cars> lists) {
        // A null or empty list leaves the current car unchanged and shows no picker.
        if (lists == null) {
            return;
        }
        if (lists.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList();
        for (int i = 0; i < lists.size(); i++) {
            // Labels go through formatText; the pick handler reads the original list entry by
            // index.
            items.add(formatText(lists.get(i).getVehicleNumber()));
        }
        SinglePicker<String> picker = new SinglePicker<String>(this, items);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(20);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(final int index, String item) {
                // A pick updates the label and every car field that grabOrder and judgePicc read,
                // then re-evaluates the insurance row for that car.
                tvCarName.setText(lists.get(index).getVehicleNumber());
                selectCarBean = lists.get(index);
                mCarId = lists.get(index).getEndcarId() + "";
                mCarStatus = lists.get(index).getCarStatus() + "";
                mCarNo = lists.get(index).getVehicleNumber() + "";
                if (isShowPiccState) {
                    if (lists.get(index).getCarInsuranceStatus() != null && lists.get(index).getCarInsuranceStatus().equals("PASSNODE")) {
                        llPicc.setVisibility(View.GONE);
                    } else {
                        llPicc.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        picker.show();
    }

    private void showBoxselect() {
        // Offers box counts 1 and 2; index 0 hides the second box and clears isBox, index 1 shows
        // it and sets isBox.
        final List<String> items = new ArrayList();
        items.add("1");
        items.add("2");
        SinglePicker<String> picker = new SinglePicker<String>(this, items);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(20);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(final int index, String item) {
                // The label is set from the index rather than the item text, so it is always "1"
                // or "2".
                tvBoxNum.setText(index == 0 ? "1" : "2");
                if (index == 0) {
                    llZhBox2.setVisibility(View.GONE);

                    if (isShowPiccState) {
                        // With one box the fee uses "0" for the second weight; without a typed
                        // weight it is estimated, prefixed 约, from estimateGoodsWeight when
                        // grabbing or primaryWeight otherwise.
                        if (!CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , getViewText(etYfzl)
                                    , "0"
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                        } else {
                            tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , isGrab ? goodsourceBean.getData().getEstimateGoodsWeight() : mData.getPrimaryWeight()
                                    , "0"
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                        }
                    }

                    isBox = false;
                } else {
                    llZhBox2.setVisibility(View.VISIBLE);
                    isBox = true;
                    if (isShowPiccState) {
                        // With two boxes and neither weight typed, the estimate counts the
                        // reference weight once for each box.
                        if (CompareDoubleUtils.isPiccZero(getViewText(etYfzl)) && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2)))
                            tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , isGrab ? goodsourceBean.getData().getEstimateGoodsWeight() : mData.getPrimaryWeight()
                                    , isGrab ? goodsourceBean.getData().getEstimateGoodsWeight() : mData.getPrimaryWeight()
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                        else
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , getViewText(etYfzl)
                                    , getViewText(etYfzlBox2)
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                    }
                }
            }
        });
        picker.show();
    }

    private void showAgentselect(final List<SelectGoodSourceBean.Data.Manager> lists) {
        if (lists == null) {
            return;
        }
        if (lists.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList();
        // Labels are formatted agent names; the handler keeps the original list entry.
        for (int i = 0; i < lists.size(); i++) {
            items.add(formatText(lists.get(i).getEndAgentName()));

        }
        SinglePicker<String> picker = new SinglePicker<String>(this, items);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(20);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(final int index, String item) {
                tvAgentName.setText(lists.get(index).getEndAgentName());
                selectAgentBean = lists.get(index);
                // The picked index is kept in the static selectAgentPos and preselected next time,
                // overriding the index 0 set just before.
                selectAgentPos = index;
            }
        });
        picker.setSelectedIndex(selectAgentPos);
        picker.show();
    }

    /**
     * 取消运单
     */
    private void cancelOrder() {
        // Only onDoubleCancelClick acts. From the hall it hands off to CancelOrderActivity with
        // the order code and phone; otherwise it posts ifSignIn "1" with mData's id to the loading
        // sign-in endpoint, the fields signZh sends for a cancellation, and finishes on success.
        new MyPopupWindow(this, "", "运单取消后可能需要重新接单，是否继续取消运单？", "不取消", "取消运单", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {

            }

            @Override
            public void onDoubleCancelClick() {
                if (isFromHall) {
                    Intent intent = new Intent();
                    intent.putExtra("code", mOrderCode);
                    intent.putExtra("phone", mPhone);
                    intent.setClass(SignedActivity.this, CancelOrderActivity.class);
                    startActivity(intent);
                } else {
                    Map<String, String> map = new HashMap();
                    map.put("ifSignIn", "1");
                    // This path reads mData's id, so it needs the order data loaded.
                    map.put("id", mData.getId() + "");
                    Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        String str = HttpTool.postJson(PublicApplication.urlData.loadingSingIn, gson.toJson(map));
                        if (str != null) {
                            emitter.onNext(str);
                        }
                        emitter.onComplete();
                    })
                            .subscribeOn(Schedulers.io())
                            .map(Str -> gson.fromJson(Str, BaseBean.class))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(BaseBean bean) {
                                    switch (String.valueOf(bean.getCode())) {
                                        case "success":
                                            ToastUtil.showToast("运单取消成功");
                                            finish();

                                            break;
                                        default:
                                            ToastUtil.showToast(bean.getMsg());
                                            break;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissDialog();
                                }

                                @Override
                                public void onComplete() {
                                    dismissDialog();
                                }
                            });
                }


            }

            @Override
            public void onSingleOkClick() {
            }

            @Override
            public void onThirdClick() {

            }
        });

    }

    /**
     * 显示时间选择器
     */
    public void showTimePicker(final Context context, final TextView tv, String dateStamp, final int type) {

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                Log.i("pvTime", "onTimeSelect");

                // The chosen date is formatted by getTime, shown, then turned back into a stamp
                // with DateSelectUtil.dateToStamp; an unparsable stamp leaves the stored time
                // unchanged.
                String dateStr = getTime(date);
                tv.setText(dateStr);
                tv.setTextColor(0xff999999);
                try {
                    if (type == 1) {
                        zhbdTime = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    } else if (type == 2) {
                        zhbdTimeBox2 = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    } else if (type == 3) {
                        xhbdTime = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    } else {
                        xhbdTimeBox2 = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})

                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })

                .build();

        // The picker asks for year, month, day, hour and minute only; its dialog container is
        // stretched to full width at the bottom with no side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The dialog window slides from the bottom with a light 0.1 dim behind it.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        if (pvTime != null) {

            // An empty stamp or "0" means no preset; otherwise it is formatted and parsed back
            // with yyyy-MM-dd HH:mm, which must match DateSelectUtil.stampToDateYY for the preset
            // to apply, and a mismatch only logs the ParseException.
            if (!TextUtils.isEmpty(dateStamp) && !dateStamp.equals("0")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    Date presetDate = format.parse(DateSelectUtil.stampToDateYY(dateStamp));

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(presetDate);

                    pvTime.setDate(calendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            pvTime.show(tv);
        }
    }

    /**
     * 上传图片 并显示
     */
    private void upLoadImage(int type, int code, File imgPaths, final boolean isWaterMark) {
        showDialog();
        // Luban compresses the file first, skipping files under 100 KB, and the upload starts from
        // its success callback; a compression error closes the dialog and shows the error text.
        Luban.with(PublicApplication.getContext()).load(imgPaths)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            // Only watermarked uploads get a label: request 53 uses zhbdCarInfo
                            // and any other code uses xhbdCarInfo; WaterMarkBgUtils.addWater draws
                            // it with the request code before the upload.
                            String photoName = isWaterMark ? code == 53 ? zhbdCarInfo : xhbdCarInfo : "";
                            String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, isWaterMark ? WaterMarkBgUtils.addWater(file, code, photoName, SignedActivity.this) : file);
                            if (s != null) {
                                emitter.onNext(s);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(str -> new Gson().fromJson(str, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                        // A null parsed reply gets the generic upload toast;
                                        // success passes the request code and grid position to
                                        // setBean; other replies show msg, or message when the
                                        // code is null.
                                        if (upLoadIMGBean == null) {

                                            ToastUtil.showToast(getString(R.string.toast_image_upload));

                                        } else if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                            UpLoadIMGBean.Data bean = upLoadIMGBean.getData();
                                            setBean(code, bean, type);
                                        } else {
                                            if (upLoadIMGBean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(SignedActivity.this, upLoadIMGBean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(SignedActivity.this, upLoadIMGBean.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissDialog();
                                        ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    }

                                    @Override
                                    public void onComplete() {
                                        dismissDialog();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();

    }

    private void setBean(int flag, UpLoadIMGBean.Data item, int position) {
        int po = flag;
        Log.e("zzz", "asdddposss:::" + po + "&&&" + position);
        // flag is the request code and position only matters for 58. Each photo case stores the
        // uploaded path in its field, re-enables drawing that a delete turned off, hides the
        // placeholder, loads the preview and shows the delete icon.
        switch (po) {
            case 12://装货
                ivZhbd.setWillNotDraw(false);
                zhbdImgUrl = item.getFilePath();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, zhbdImgUrl, ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
                break;
            case 13://卸货
                ivXhbd.setWillNotDraw(false);
                xhbdImgUrl = item.getFilePath();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, xhbdImgUrl, ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
                break;

            case 51://装货
                ivZhbdBox2.setWillNotDraw(false);
                zhbdImgUrlBox2 = item.getFilePath();
                rlZhbdBox2.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, zhbdImgUrlBox2, ivZhbdBox2);
                ivDelZHBox2.setVisibility(View.VISIBLE);
                break;
            case 52://卸货

                ivXhbdBox2.setWillNotDraw(false);
                xhbdImgUrlBox2 = item.getFilePath();
                rlXhbdBox2.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, xhbdImgUrlBox2, ivXhbdBox2);
                ivDelXHBox2.setVisibility(View.VISIBLE);
                break;
            case 53://装货
                ivZhbdCar.setWillNotDraw(false);
                zhbdImgUrlCar = item.getFilePath();
                // The watermark text WaterMarkBgUtils holds after the upload replaces the server
                // text, so the resubmitted info matches the new photo.
                zhbdCarInfo = WaterMarkBgUtils.zhInfo;
                rlZhbdCar.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, zhbdImgUrlCar, ivZhbdCar);
                ivDelZHCar.setVisibility(View.VISIBLE);
                break;
            case 54://卸货
                ivXhbdCar.setWillNotDraw(false);
                xhbdImgUrlCar = item.getFilePath();
                xhbdCarInfo = WaterMarkBgUtils.xhInfo;
                rlXhbdCar.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, xhbdImgUrlCar, ivXhbdCar);
                ivDelXHCar.setVisibility(View.VISIBLE);
                break;

            case 55://车前
                ivFront.setWillNotDraw(false);
                carFontImgUrl = item.getFilePath();
                rlFront.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, carFontImgUrl, ivFront);
                ivDelFront.setVisibility(View.VISIBLE);
                break;
            case 56: //车后
                ivBack.setWillNotDraw(false);
                carBackImgUrl = item.getFilePath();
                rlBack.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, carBackImgUrl, ivBack);
                ivDelBack.setVisibility(View.VISIBLE);
                break;
            case 57: //车侧
                ivSide.setWillNotDraw(false);
                carSideImgUrl = item.getFilePath();
                rlSide.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, carSideImgUrl, ivSide);
                ivDelSide.setVisibility(View.VISIBLE);
                break;
            case 58:
                // The new goods photo goes in at the tapped position; since that is the add tile's
                // index, the add tile stays last.
                mFilePathData.add(position, new GridViewBean(item.getFilePath()));
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Loading submit. Checks run in a fixed order and stop at the first failure: agreement,
     * loading time not in the future, box weights, total under the maximum, loading car photo
     * unless third-party, location service on; grab and non-grab then add their own checks. A
     * zhbdTime of 0 passes the time check.
     */
    public void onzhSign(View view) {
        //判断是否已同意运输协议
        if (ivUnselect.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast("请先阅读并同意《货物运输协议》");
            return;
        }
        //装货时间不能晚于当前时间
        if (zhbdTime > System.currentTimeMillis()) {
            ToastUtil.showToast("装货时间不能晚于当前时间");
            return;
        }
        //申请时装货重量、第二箱不能为零
        if (CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
            ToastUtil.showToast(isBox?"请填写第一箱装货重量":"请填写装货重量");
            return;
        }

        if (isBox && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))) {
            ToastUtil.showToast("请填写第二箱装货重量");
            return;
        }
        // Boxes are checked on their sum: "40" and "36" give "76", and that total, not each box,
        // goes to CompareDoubleUtils.isExceedMaxWeight.
        if (isBox) {
            if (CompareDoubleUtils.isExceedMaxWeight(CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2)))) {
                ToastUtil.showToast("装货重量需小于75，请重新填写");
                return;
            }
        } else if (CompareDoubleUtils.isExceedMaxWeight(getViewText(etYfzl))) {
            ToastUtil.showToast("装货重量需小于75，请重新填写");
            return;
        }
        if (TextUtils.isEmpty(zhbdImgUrlCar) && !isThird) {
            ToastUtil.showToast("请上传装车照片");
            return;
        }
        // With location services off the settings prompt is shown and nothing is sent.
        if (!LocalPositionUtils.isLocServiceEnable(this)) {
            PopwindowUtils.openSettingView(this);
            return;
        }
        //判断是抢单还是自运单
        if (isGrab) {
            // Grab needs goodsourceBean and a chosen car; with the captain section shown a captain
            // id is also required.
            if (null == goodsourceBean) {
                ToastUtil.showToast("数据为空");
                return;
            }

            if (null == selectCarBean) {
                ToastUtil.showToast("请选择车辆");
                return;
            }

            //判断是否为车队订单
            if (llCaptainInfo.getVisibility() == View.VISIBLE) {
                if (null == mSearchCaptainBean || null == mSearchCaptainBean.getId()) {
                    ToastUtil.showToast("请选择车队长");
                    return;
                }
            }
            //判断是否超过提示重量
            if (isBox) {
                // The tip check looks at the same total; above the tip level the driver confirms
                // in showTipsWeightDlg, which then calls judgePicc with the same flags.
                String weight = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
                if (isExceedTipsWeight(weight)) {
                    showTipsWeightDlg(weight + "", true, false, "装货重量");
                } else {
                    judgePicc(true, false);
                }
            } else {
                if (isExceedTipsWeight(getViewText(etYfzl))) {
                    showTipsWeightDlg(getViewText(etYfzl), true, false, "装货重量");
                } else {
                    judgePicc(true, false);
                }
            }
        } else {
            // Non-grab needs mData; a captain is only demanded while the picker row is shown, that
            // is when the order named none.
            if (null == mData) {
                ToastUtil.showToast("数据为空");
                return;
            }
            //判断是否为车队订单
            if (rlToCaptain.getVisibility() == View.VISIBLE) {
                if (null == mSearchCaptainBean || TextUtils.isEmpty(mSearchCaptainBean.getId())) {
                    ToastUtil.showToast("请选择车队长");
                    return;
                }
            }
            if (TextUtils.isEmpty(zhbdImgUrlCar) && !isThird) {
                ToastUtil.showToast("请上传装车照片");
                return;
            }
            //判断是否超过提示重量
            if (isBox) {
                String weight = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
                if (isExceedTipsWeight(weight)) {
                    showTipsWeightDlg(weight, false, false, "装货重量");
                } else {
                    judgePicc(false, false);

                }
            } else {
                if (isExceedTipsWeight(getViewText(etYfzl))) {
                    showTipsWeightDlg(getViewText(etYfzl), false, false, "装货重量");
                } else {
                    judgePicc(false, false);
                }
            }
        }
    }

    /**
     * Unloading submit. The loading-versus-unloading time order is checked only once an unloading
     * time is set; future times, location service, mData, the two car photos and non-zero weights
     * follow, with loading weights skipped while the insured lock hides their inputs.
     */
    public void onxhSign(View view) {
        //装货时间不能晚于卸货时间
        if (zhbdTime > xhbdTime && xhbdTime != 0) {
            ToastUtil.showToast("装货时间不得晚于卸货时间");
            return;
        }
        //装货时间卸货时间不能晚于当前时间
        if (zhbdTime > System.currentTimeMillis()) {
            ToastUtil.showToast("装货时间不能晚于当前时间");
            return;
        }
        if (xhbdTime > System.currentTimeMillis()) {
            ToastUtil.showToast("卸货时间不能晚于当前时间");
            return;
        }
        if (!LocalPositionUtils.isLocServiceEnable(this)) {
            PopwindowUtils.openSettingView(this);
            return;
        }
        if (null == mData) {
            ToastUtil.showToast("数据为空");
            return;
        }
        if (TextUtils.isEmpty(zhbdImgUrlCar) && !isThird) {
            ToastUtil.showToast("请上传装车照片");
            return;
        }
        //装货重量、第二箱不能为零
        if (etYfzl.getVisibility() == View.VISIBLE && CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
            ToastUtil.showToast(isBox?"请填写第一箱装货重量":"请填写装货重量");
            return;
        }
        if (etYfzlBox2.getVisibility() == View.VISIBLE && isBox && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))) {
            ToastUtil.showToast("请填写第二箱装货重量");
            return;
        }
        // The unloading car photo is required for third-party orders too, unlike the loading one.
        if (TextUtils.isEmpty(xhbdImgUrlCar)) {
            ToastUtil.showToast("请上传卸车照片");
            return;
        }
        //实收重量、第二箱不能为零
        if (CompareDoubleUtils.isPiccZero(getViewText(etSszl))) {
            ToastUtil.showToast(isBox?"请填写第一箱卸货重量":"请填写卸货重量");
            return;
        }

        if (isBox && CompareDoubleUtils.isPiccZero(getViewText(etSszlBox2))) {
            ToastUtil.showToast("请填写第二箱卸货重量");
            return;
        }
        // Both totals are checked against the maximum, loading first.
        if (isBox) {
            if (CompareDoubleUtils.isExceedMaxWeight(CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2)))) {
                ToastUtil.showToast("装货重量需小于75，请重新填写");
                return;
            }
            if (CompareDoubleUtils.isExceedMaxWeight(CalcUtis.add(getViewText(etSszl), getViewText(etSszlBox2)))) {
                ToastUtil.showToast("卸货重量需小于75，请重新填写");
                return;

            }
        } else {
            if (CompareDoubleUtils.isExceedMaxWeight(getViewText(etYfzl))) {
                ToastUtil.showToast("装货重量需小于75，请重新填写");
                return;
            }
            if (CompareDoubleUtils.isExceedMaxWeight(getViewText(etSszl))) {
                ToastUtil.showToast("卸货重量需小于75，请重新填写");
                return;
            }
        }
        //判断是否超过提示重量
        if (isBox) {
            String yfzl = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
            String sszl = CalcUtis.add(getViewText(etSszl), getViewText(etSszlBox2));
            // When both totals pass the tip level one dialog names both: the type text becomes
            // 装货重量为…吨,卸货重量, so the message gives the loading weight and then the unloading weight;
            // otherwise the first total over the level is named.
            if (isExceedTipsWeight(yfzl) && isExceedTipsWeight(sszl)) {
                showTipsWeightDlg(sszl, false, true, "装货重量为" + formatDecPoint(null,yfzl,false) + "吨,卸货重量");
            } else if (isExceedTipsWeight(yfzl)) {
                showTipsWeightDlg(yfzl, false, true, "装货重量");

            } else if (isExceedTipsWeight(sszl)) {
                showTipsWeightDlg(sszl, false, true, "卸货重量");
            } else {
                judgePicc(false, true);
            }
        } else {
            if (isExceedTipsWeight(getViewText(etYfzl)) && isExceedTipsWeight(getViewText(etSszl))) {
                showTipsWeightDlg(getViewText(etSszl), false, true, "装货重量为" + formatDecPoint(null,getViewText(etYfzl),false) + "吨,卸货重量");
            } else if (isExceedTipsWeight(getViewText(etYfzl))) {
                showTipsWeightDlg(getViewText(etYfzl), false, true, "装货重量");
            } else if (isExceedTipsWeight(getViewText(etSszl))) {
                showTipsWeightDlg(getViewText(etSszl), false, true, "卸货重量");
            } else {
                judgePicc(false, true);
            }
        }
    }

    //测试数据
    private void upLoadData(boolean isStart) {
        // Runs only with order data and for carrier ids "56" or "45"; isStart true begins the
        // UpLoadDataUtils reporting after a loading sign-in and false ends it after unloading,
        // with "45" passed as true to initDataUpLoad.
        if (mData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mData.getCarrierId()) && (mData.getCarrierId().equals("56") || mData.getCarrierId().equals("45"))) {
            if (isStart) {
                UpLoadDataUtils.initDataUpLoad(this, mData.getCarrierId().equals("45"));
                UpLoadDataUtils.startTestUpLoad(this, mData.getRealName(), mData.getOrderBusinessCode(), mData.getVehicleNumber(), mData.getFromName(), mData.getEndName(), mData.getFromCoordinates(), mData.getEndCoordinates(), mData.getCityFromCode(), mData.getCityEndCode());
            } else {
                UpLoadDataUtils.endTestUpLoad(this, mData.getRealName(), mData.getOrderBusinessCode(), mData.getVehicleNumber(), mData.getFromName(), mData.getEndName(), mData.getFromCoordinates(), mData.getEndCoordinates(), mData.getCityFromCode(), mData.getCityEndCode());
            }
        }
    }

    //region 装货

    private void signZh(boolean isCancel) {
            // Third-party loading also needs the loading weigh-note photo, all three vehicle
            // photos, at least one goods photo besides the add tile and a non-zero gross weight;
            // the loading dialog is shown only after these pass.
            if (isThird) {
                if (TextUtils.isEmpty(zhbdImgUrl)) {
                    ToastUtil.showToast("装货磅单照片必传");
                    return;
                } else if (TextUtils.isEmpty(carFontImgUrl)) {
                    ToastUtil.showToast("请上传车头照片");
                    return;
                } else if (TextUtils.isEmpty(carBackImgUrl)) {
                    ToastUtil.showToast("请上传车尾照片");
                    return;
                } else if (TextUtils.isEmpty(carSideImgUrl)) {
                    ToastUtil.showToast("请上传车辆45°照片");
                    return;
                } else if (mFilePathData == null || mFilePathData.size() == 1) {
                    ToastUtil.showToast("请上传货物照片");
                    return;
                } else if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight)) || StrUtils.strIsZero(getViewText(etDeliverGrossWeight))) {
                    ToastUtil.showToast("请填写装货毛重");
                    return;
                }
            }

            showDialog();
            Map<String, Object> map = new HashMap<>();
            // A cancellation sends only ifSignIn "1" and the id; a sign-in sends ifSignIn "0" with
            // the order's fields, photos and weights.
            if (isCancel) {
                map.put("ifSignIn", "1");
                map.put("id", mData.getId() + "");
            } else {
                map.put("orderCode", mData.getOrderBusinessCode() + "");
                map.put("ifSignIn", "0");
                map.put("uploadDatas", "1");
                map.put("id", mData.getId() + "");
                map.put("carStatus", mData.getCarStatus());
                map.put("errorMemo", mData.getErrorMemo());
                // operateGeographyPosition is echoed from mData here, whereas signXh and grabOrder
                // send the device position from GetLatLngUtils.
                map.put("operateGeographyPosition", mData.getOperateGeographyPosition());
                // captainId comes from mSearchCaptainBean and stays null unless a captain was
                // given by the order or picked.
                map.put("captainId", mSearchCaptainBean.getId());
                map.put("vehicleId", mData.getVehicleId());
                map.put("vehicleNumber", mData.getVehicleNumber());
                map.put("capitalTransferType", mData.getCapitalTransferType());
                map.put("carriagePriceUnit", mData.getCarriagePriceUnit());
                map.put("insuranceMethod", mData.getInsuranceMethod());

                // Third-party orders send the three vehicle photos, the goods photos and the
                // loading gross weight; others send the loading car photo and its watermark text.
                if (isThird) {
                    map.put("carHeadPhoto", formatImgUrl(carFontImgUrl));
                    map.put("carTailPhoto", formatImgUrl(carBackImgUrl));
                    map.put("carAnglePhoto", formatImgUrl(carSideImgUrl));

                    // Only non-empty paths are collected, so the add tile's null path is left out
                    // of the goodsPhoto array.
                    List<String> goods = new ArrayList<>();
                    for (int i = 0; i < mFilePathData.size(); i++) {
                        if (!TextUtils.isEmpty(mFilePathData.get(i).getFilePath())) {
                            goods.add(mFilePathData.get(i).getFilePath());
                        }
                    }
                    map.put("goodsPhoto", goods.toArray(new String[goods.size()]));
                    map.put("deliverWeightNotesGrossWeight", getViewText(etDeliverGrossWeight));
                } else {
                    map.put("loadingCarPhotoInfo", zhbdCarInfo);
                    map.put("loadingCarPhoto", formatImgUrl(zhbdImgUrlCar));
                }

                // insuredAmount is the fee text with ¥, /份 and 约 removed, e.g. "约¥12.5/份" gives
                // "12.5"; it is sent while the fee row is visible and the checkbox is hidden or
                // checked, and autoselect mirrors the checkbox only when it is shown.
                if (llPicc.getVisibility() == View.VISIBLE) {
                    if (cbPicc.getVisibility() != View.VISIBLE || cbPicc.isChecked()) {
                        map.put("insuredAmount", getViewText(tvPiccFee).replace("¥", "").replace("/份", "").replace("约", ""));
                    }
                    if (cbPicc.getVisibility() == View.VISIBLE) {
                        map.put("autoselect", cbPicc.isChecked());
                    } else {
                        map.put("autoselect", false);
                    }
                } else {
                    map.put("autoselect", false);
                }

                // ifCaptain is true only when the captain section is shown and the driver had to
                // pick the captain.
                if (llCaptainInfo.getVisibility() == View.VISIBLE) {
                    if (rlToCaptain.getVisibility() == View.VISIBLE) {
                        map.put("ifCaptain", true);
                    } else {
                        map.put("ifCaptain", false);
                    }
                } else {
                    map.put("ifCaptain", false);
                }

                // BOX orders nest all per-box data in an orderInfoWeight object, tied to the
                // stored weight record when there is one; other units send flat loading fields.
                if (!TextUtils.isEmpty(mData.getCarriagePriceUnit()) && mData.getCarriagePriceUnit().equals("BOX")) {
                    GrabBoxBean grabBoxBean = new GrabBoxBean();
                    grabBoxBean.setBoxNum(getViewText(tvBoxNum));
                    grabBoxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                    grabBoxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                    grabBoxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                    grabBoxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                    grabBoxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl));
                    grabBoxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2));
                    grabBoxBean.setGrossWeight1(getViewText(etGrossWeight));
                    grabBoxBean.setGrossWeight2(getViewText(etGrossWeight2));

                    if (mData.getOrderInfoWeight() != null) {
                        grabBoxBean.setId(formatText(mData.getOrderInfoWeight().getId() + ""));
                        grabBoxBean.setOrderId(formatText(mData.getOrderInfoWeight().getOrderId() + ""));
                    }

                    map.put("orderInfoWeight", grabBoxBean);
                } else {
                    map.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
                    map.put("deliverWeightNotesWeight", etYfzl.getText().toString().trim());
                    map.put("deliverWeightNotesTime", formatDateLong(zhbdTime));
                }

            }

            // The endpoint follows isThird, and the raw reply is kept in nodeResult before
            // parsing.
            Observable.create(e -> {
                String url;
                if (isThird) {
                    url = PublicApplication.urlData.loadingSingInThird;
                } else {
                    url = PublicApplication.urlData.loadingSingIn;
                }

                String s = HttpTool.postJson(url, gson.toJson(map));
                nodeResult = s;
                if (s != null) {
                    e.onNext(s);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .map(s -> gson.fromJson(String.valueOf(s), ZhSignBean.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            ZhSignBean signBean = (ZhSignBean) value;

                            // On success a sign-in calls upLoadData(true) and its popup closes
                            // both this screen and any open OrderDetailActivity; other codes toast
                            // msg.
                            switch (String.valueOf(signBean.getCode())) {
                                case "success":
                                    if (isCancel) {
                                        ToastUtil.showToast("运单取消成功");
                                        finish();
                                    } else {
                                        upLoadData(true);
                                        new MyPopupWindow(SignedActivity.this, "", "装货地签到成功，祝您一路顺风", "好的", new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onDoubleOkClick() {

                                            }

                                            @Override
                                            public void onSingleOkClick() {
                                                if (OrderDetailActivity.mActivity != null) {
                                                    OrderDetailActivity.mActivity.finish();
                                                }
                                                finish();
                                            }

                                            @Override
                                            public void onDoubleCancelClick() {

                                            }

                                            @Override
                                            public void onThirdClick() {

                                            }
                                        });
                                    }
                                    break;
                                default:
                                    ToastUtil.showToast(signBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only close the dialog; the form stays filled for another try.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
    }

    //endregion

    //region 卸货

    private void signXh () {
        // Third-party unloading repeats the loading checks and adds the unloading weigh-note photo
        // and unloading gross weight; the dialog is shown only after they pass.
        if (isThird) {
            if (TextUtils.isEmpty(zhbdImgUrl)) {
                ToastUtil.showToast("装货磅单照片必传");
                return;
            } else if (TextUtils.isEmpty(carFontImgUrl)) {
                ToastUtil.showToast("请上传车头照片");
                return;
            } else if (TextUtils.isEmpty(carBackImgUrl)) {
                ToastUtil.showToast("请上传车尾照片");
                return;
            } else if (TextUtils.isEmpty(carSideImgUrl)) {
                ToastUtil.showToast("请上传车辆45°照片");
                return;
            } else if (mFilePathData == null || mFilePathData.size() == 1) {
                ToastUtil.showToast("请上传货物照片");
                return;
            } else if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight)) || StrUtils.strIsZero(getViewText(etDeliverGrossWeight))) {
                ToastUtil.showToast("请填写装货毛重");
                return;
            } else if (TextUtils.isEmpty(xhbdImgUrl)) {
                ToastUtil.showToast("卸货磅单照片必传");
                return;
            } else if (TextUtils.isEmpty(getViewText(etGrossWeight)) || StrUtils.strIsZero(getViewText(etGrossWeight))) {
                ToastUtil.showToast("请填写卸货毛重");
                return;
            }
        }


        showDialog();
        Map<String, Object> map = new HashMap<>();

        // Third-party orders are identified by order code and send flat loading and unloading
        // fields; the others use the id and add ifWarn, the device position and both watermark
        // texts.
        if (isThird) {
            map.put("orderCode", mData.getOrderBusinessCode() + "");
            // The loading weight comes from the input or, when the insured lock hid it, from the
            // fixed text view.
            map.put("primaryWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
            map.put("typeSign", "0");

            map.put("carHeadPhoto", formatImgUrl(carFontImgUrl));
            map.put("carTailPhoto", formatImgUrl(carBackImgUrl));
            map.put("carAnglePhoto", formatImgUrl(carSideImgUrl));

            List<String> goods = new ArrayList<>();
            for (int i = 0; i < mFilePathData.size(); i++) {
                if (!TextUtils.isEmpty(mFilePathData.get(i).getFilePath())) {
                    goods.add(mFilePathData.get(i).getFilePath());
                }
            }
            map.put("goodsPhoto", goods.toArray(new String[goods.size()]));

            map.put("unloadCarPhoto", formatImgUrl(xhbdImgUrlCar));
            map.put("deliverWeightNotesWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
            map.put("grossWeight", getViewText(etGrossWeight));

            map.put("receiveWeightNotesPhoto", formatImgUrl(xhbdImgUrl));
            map.put("receiveWeightNotesWeight", etSszl.getText().toString().trim());

            map.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
            map.put("loadingCarPhoto", formatImgUrl(zhbdImgUrlCar));
            map.put("deliverWeightNotesTime", formatDateLong(zhbdTime));
            map.put("receiveWeightNotesTime", formatDateLong(xhbdTime));

        } else {
            map.put("id", mData.getId() + "");
            map.put("primaryWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
            map.put("typeSign", "0");
            map.put("ifWarn", isWarnParam);
            map.put("operateGeographyPosition", GetLatLngUtils.getLatLng());
            map.put("carriagePriceUnit", mData.getCarriagePriceUnit());

            map.put("unloadCarPhoto", formatImgUrl(xhbdImgUrlCar));
            map.put("unloadCarPhotoInfo", xhbdCarInfo);

            map.put("loadingCarPhoto", formatImgUrl(zhbdImgUrlCar));
            map.put("loadingCarPhotoInfo", zhbdCarInfo);

            // BOX orders send loading and unloading data for both boxes in one orderInfoWeight
            // object.
            if (!TextUtils.isEmpty(mData.getCarriagePriceUnit()) && mData.getCarriagePriceUnit().equals("BOX")) {
                GrabBoxBean grabBoxBean = new GrabBoxBean();
                grabBoxBean.setBoxNum(getViewText(tvBoxNum));
                grabBoxBean.setReceiveWeightNotesPhoto1(formatImgUrl(xhbdImgUrl));
                grabBoxBean.setReceiveWeightNotesTime1(formatDateLong(xhbdTime));
                grabBoxBean.setReceiveWeightNotesWeight1(getViewText(etSszl));
                grabBoxBean.setReceiveWeightNotesPhoto2(formatImgUrl(xhbdImgUrlBox2));
                grabBoxBean.setReceiveWeightNotesTime2(formatDateLong(xhbdTimeBox2));
                grabBoxBean.setReceiveWeightNotesWeight2(getViewText(etSszlBox2));

                grabBoxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                grabBoxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                grabBoxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                grabBoxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                grabBoxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl.getVisibility() == View.VISIBLE ? etYfzl : tvZhzl));
                grabBoxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2.getVisibility() == View.VISIBLE ? etYfzlBox2 : tvZhzlBox2));
                grabBoxBean.setGrossWeight1(getViewText(etGrossWeight));
                grabBoxBean.setGrossWeight2(getViewText(etGrossWeight2));

                if (mData.getOrderInfoWeight() != null) {
                    grabBoxBean.setId(formatText(mData.getOrderInfoWeight().getId() + ""));
                    grabBoxBean.setOrderId(formatText(mData.getOrderInfoWeight().getOrderId() + ""));
                }

                map.put("orderInfoWeight", grabBoxBean);
            } else {
                map.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
                map.put("deliverWeightNotesWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
                map.put("deliverWeightNotesTime", formatDateLong(zhbdTime));

                map.put("grossWeight", getViewText(etGrossWeight));
                map.put("receiveWeightNotesPhoto", formatImgUrl(xhbdImgUrl));
                map.put("receiveWeightNotesWeight", etSszl.getText().toString().trim());
                map.put("receiveWeightNotesTime", formatDateLong(xhbdTime));
            }
        }

        Observable.create(observableEmitter -> {
            String url;
            if (isThird) {
                url = PublicApplication.urlData.dischargeSingInThird;
            } else {
                url = PublicApplication.urlData.dischargeSingIn;
            }

            String s = HttpTool.postJson(url, gson.toJson(map));
            if (s != null) {
                observableEmitter.onNext(s);
            }
            observableEmitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> gson.fromJson(String.valueOf(o), WarnBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        WarnBean warnBean = (WarnBean) value;
                        // success calls upLoadData(false) and closes this screen and the order
                        // detail; warn shows the contact from data and its OK clears isWarnParam
                        // so a resubmit passes ifWarn false; other codes show msg in a popup.
                        switch (String.valueOf(warnBean.getCode())) {
                            case "success": //提交成功
                                upLoadData(false);
                                new MyPopupWindow(SignedActivity.this, "", "卸货地签到成功，您可以继续接单了", "好的", new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {

                                    }

                                    @Override
                                    public void onSingleOkClick() {
                                        if (OrderDetailActivity.mActivity != null) {
                                            OrderDetailActivity.mActivity.finish();
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onDoubleCancelClick() {

                                    }

                                    @Override
                                    public void onThirdClick() {

                                    }
                                });
                                break;
                            case "warn": //装卸货操作频繁
                                new MyPopupWindow(SignedActivity.this, "装、卸货操作频繁", "若是扫错货源码，可联系业务员" + warnBean.getData() + "进行处理。", new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {

                                    }

                                    @Override
                                    public void onSingleOkClick() {
                                        isWarnParam = false;
                                    }

                                    @Override
                                    public void onDoubleCancelClick() {

                                    }

                                    @Override
                                    public void onThirdClick() {

                                    }
                                });
                                break;
                            default:
                                PopwindowUtils.showSinglePopWindow(SignedActivity.this, warnBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog, leaving the entered data for another
                        // submit.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    //endregion

    /**扫码抢单*/
    private void grabOrder(boolean isAppDzwl){
        // Third-party grabs need the same photos and gross weight as a third-party loading
        // sign-in; the dialog is shown only after these pass.
        if (isThird) {
            if (TextUtils.isEmpty(zhbdImgUrl)){
                ToastUtil.showToast("装货磅单照片必传");
                return;
            }if (TextUtils.isEmpty(carFontImgUrl)){
                ToastUtil.showToast("请上传车头照片");
                return;
            } if (TextUtils.isEmpty(carBackImgUrl)){
                ToastUtil.showToast("请上传车尾照片");
                return;
            } if (TextUtils.isEmpty(carSideImgUrl)){
                ToastUtil.showToast("请上传车辆45°照片");
                return;
            } if (mFilePathData == null || mFilePathData.size()==1){
                ToastUtil.showToast("请上传货物照片");
                return;
            } if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight))||StrUtils.strIsZero(getViewText(etDeliverGrossWeight))){
                ToastUtil.showToast("请填写装货毛重");
                return;
            }

        }
         // Driver, car, captain and agent details collect in this bean, which is sent as
         // carDriverRelVO.
         GrabParamBean mGrabParamBean = new GrabParamBean();
        showDialog();
        Map<String,Object> map= new HashMap<>();
            // The goods-source identifiers are copied unchanged from goodsourceBean.
            map.put("goodsSourceInfoId",goodsourceBean.getData().getGoodsSourceInfoId());
            map.put("carrierId",goodsourceBean.getData().getCarrierId());
            map.put("projectId",goodsourceBean.getData().getProjectId());
            map.put("companyId",goodsourceBean.getData().getCompanyId());
            map.put("random",goodsourceBean.getData().getRandom());
            map.put("capitalTransferType",goodsourceBean.getData().getCapitalTransferType());
            if (isThird){//第三方车辆参数
                map.put("carHeadPhoto",formatImgUrl(carFontImgUrl));
                map.put("carTailPhoto",formatImgUrl(carBackImgUrl));
                map.put("carAnglePhoto",formatImgUrl(carSideImgUrl));
                List<String> goodsPhotoStrArr = new ArrayList<>();
                for (int i=0;i<mFilePathData.size();i++){
                    if (TextUtils.isEmpty(mFilePathData.get(i).getFilePath())){
                        //为空
                    }else {
                        goodsPhotoStrArr.add(mFilePathData.get(i).getFilePath());
                    }
                }
                map.put("goodsPhoto", goodsPhotoStrArr.toArray(new String[goodsPhotoStrArr.size()]));
                map.put("deliverWeightNotesGrossWeight",getViewText(etDeliverGrossWeight));
            } else {
                map.put("loadingCarPhoto",formatImgUrl(zhbdImgUrlCar));
                map.put("loadingCarPhotoInfo", zhbdCarInfo);
            }
            map.put("payMethod",goodsourceBean.getData().getPayMethod());
            map.put("ifWarn",isWarnParam);
            map.put("operateGeographyPosition", GetLatLngUtils.getLatLng());
            map.put("grossWeight",etGrossWeight.getText().toString().trim());
            map.put("insuranceMethod",goodsourceBean.getData().getInsuranceMethod());//是否需要选择保险 方式
            // Same insurance rule as signZh: insuredAmount while the row is shown and the checkbox
            // is hidden or checked, and autoselect only mirrors a shown checkbox.
            if (llPicc.getVisibility() == View.VISIBLE) {
                if (cbPicc.getVisibility() == View.VISIBLE){//判断是否需要勾选保费  是否自动购买
                    if (cbPicc.isChecked()) {
                        map.put("insuredAmount", getViewText(tvPiccFee).replace("¥", "").replace("/份", "").replace("约", ""));
                    }
                }else {
                    map.put("insuredAmount", getViewText(tvPiccFee).replace("¥", "").replace("/份", "").replace("约", ""));
                }
                if (cbPicc.getVisibility() == View.VISIBLE) {
                    map.put("autoselect", cbPicc.isChecked());
                } else {
                    map.put("autoselect", false);
                }
            } else {
                map.put("autoselect", false);
            }
            // Client and customer names are sent only once one has been chosen or auto-selected.
            if (mWtfBean != null) {
                //是否存在
                map.put("companyEntrust", mWtfBean.getEntrustName());//委托单位名称.
            }
            if (mKhmcBean != null){
                //是否存在
                map.put("companyClient", mKhmcBean.getClientName());//客户名称

            }
            mGrabParamBean.setEnduserId("" + goodsourceBean.getData().getEnduserId());
            mGrabParamBean.setRealName(goodsourceBean.getData().getRealName());
            mGrabParamBean.setPhone(goodsourceBean.getData().getPhone());
            mGrabParamBean.setIdcard(goodsourceBean.getData().getIdcard());
            // Car fields, and with them the captain fields, are filled only when a car is chosen,
            // which onzhSign requires before any grab.
            if (selectCarBean != null) {
                mGrabParamBean.setEndcarId("" + selectCarBean.getEndcarId());
                mGrabParamBean.setPhoneRel("" + selectCarBean.getPhoneRel());
                mGrabParamBean.setRealNameRel("" + selectCarBean.getRealNameRel());
                mGrabParamBean.setEndCarOwnerId("" + selectCarBean.getEndCarOwnerId());
                mGrabParamBean.setIdCardRel("" + selectCarBean.getIdCardRel());
                mGrabParamBean.setVehicleNumber("" + selectCarBean.getVehicleNumber());
                mGrabParamBean.setEnduserCarRelId("" + selectCarBean.getEnduserCarRelId());
                mGrabParamBean.setCaptainId(mSearchCaptainBean.getId());//车队长Id
                mGrabParamBean.setCaptainIdCard(mSearchCaptainBean.getIdcard());//车队长身份证号
                mGrabParamBean.setCaptainName(mSearchCaptainBean.getRealName());//车队长名字
                mGrabParamBean.setCaptainPhone(mSearchCaptainBean.getPhone());//车队长电话
            }
            if (selectAgentBean != null) {
                mGrabParamBean.setEndAgentIdCard(selectAgentBean.getEndAgentIdCard());
                mGrabParamBean.setEndAgentPhone(selectAgentBean.getEndAgentPhone());
                mGrabParamBean.setEndAgentName(selectAgentBean.getEndAgentName());
                mGrabParamBean.setEndAgentId("" + selectAgentBean.getEndAgentId());
                map.put("endAgentId", selectAgentBean.getEndAgentId());
            }
            map.put("carDriverRelVO",mGrabParamBean);
            // ifAppDzwl is false for a normal submit and true when the geofence enter broadcast
            // resubmits.
            map.put("datefrom","DRIAPP");//来源标识
            map.put("ifAppDzwl",isAppDzwl);
            map.put("carriagePriceUnit",goodsourceBean.getData().getCarriagePriceUnit());
            // BOX pricing sends per-box loading data in orderInfoWeight; other units send the flat
            // time, photo and primaryWeight.
            if (!TextUtils.isEmpty(goodsourceBean.getData().getCarriagePriceUnit()) && goodsourceBean.getData().getCarriagePriceUnit().equals("BOX")) {//判断是否是按箱计价  磅单参数需传箱子
                GrabBoxBean mGrabBoxBean = new GrabBoxBean();
                mGrabBoxBean.setBoxNum(getViewText(tvBoxNum));//箱数
                mGrabBoxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                mGrabBoxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                mGrabBoxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl));

                mGrabBoxBean.setGrossWeight1(getViewText(etGrossWeight));
                mGrabBoxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                mGrabBoxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                mGrabBoxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2));
                mGrabBoxBean.setGrossWeight2(getViewText(etGrossWeight2));
                map.put("orderInfoWeight", mGrabBoxBean);
            } else {//按吨计价

                map.put("deliverWeightNotesTime",formatDateLong(zhbdTime));
                map.put("deliverWeightNotesPhoto",formatImgUrl(zhbdImgUrl));
                map.put("primaryWeight",etYfzl.getText().toString().trim());
            }
        Observable.create(emitter -> {
            String result;
            if (isThird){
                result = HttpTool.postJson(PublicApplication.urlData.grabOrderThird, gson.toJson(map));
            } else {
                result = HttpTool.postJson(PublicApplication.urlData.grabOrder, gson.toJson(map));
            }
                    // The raw reply is kept before parsing so the handlers below can read it as
                    // another bean type.
                    mGrabResult = result;
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson((String) s, ZhSignBean.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ZhSignBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null){
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ZhSignBean bean) {
                // error with data DRIVER or CAR offers a way to finish verification or car
                // details; warn reparses the reply as WarnBean for the contact and its OK clears
                // isWarnParam; DZWL reparses it as DzwlBean and builds the geofence.
                switch (String.valueOf(bean.getCode())){
                    case "success":
                        ToastUtil.showToast("扫码抢单成功");
                        finish();
                        break;
                    case "error":
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData())){
                            if (bean.getData().equals("DRIVER")){
                                new MyPopupWindow(SignedActivity.this, "提示", "装货签到失败，请先完成实名认证后再扫码抢单", "立即认证", "取消",new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {
                                        openActivity(AuthDriverResultActivity.class,null);
                                        finish();
                                    }
                                    @Override
                                    public void onDoubleCancelClick() {

                                    }
                                    @Override
                                    public void onSingleOkClick() {

                                    }

                                    @Override
                                    public void onThirdClick() {

                                    }
                                });
                            }else if (bean.getData().equals("CAR")){
                                new MyPopupWindow(SignedActivity.this, "提示", "装货签到失败，请先完善车辆资料并审核通过后再扫码抢单", "去完善", "取消",new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {
                                        openActivity(CarListActivity.class,null);
                                    }
                                    @Override
                                    public void onDoubleCancelClick() {

                                    }
                                    @Override
                                    public void onSingleOkClick() {

                                    }

                                    @Override
                                    public void onThirdClick() {

                                    }
                                });
                            }else {
                                ToastUtil.showToast(bean.getMsg());
                            }

                        }else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                        break;
                    case "warn":
                        WarnBean mWarnBean = gson.fromJson(mGrabResult, WarnBean.class);
                        new MyPopupWindow(SignedActivity.this, "扫码接单操作频繁", "若不确定货源码，可联系业务员" + mWarnBean.getData() + "进行确认。", new MyPopupWindow.PopListener() {
                            @Override
                            public void onDoubleOkClick() {

                            }
                            @Override
                            public void onDoubleCancelClick() {

                            }
                            @Override
                            public void onSingleOkClick() {
                                isWarnParam = false;

                            }

                            @Override
                            public void onThirdClick() {

                            }
                        });
                        break;
                    case "DZWL":
                        DzwlBean mDzwlBean = gson.fromJson(mGrabResult, DzwlBean.class);
                        getLatLng(mDzwlBean.getData());
                        break;
                    case "fail":
                        ToastUtil.showToast(bean.getMsg());
                        break;

                    default:
                        ToastUtil.showToast(bean.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
                // ZhSignBean expects data to be a string, so a reply whose data is an object fails
                // parsing with a Gson message containing Expected a string but was BEGIN_OBJECT.
                // That message sends a DZWL reply to the geofence setup and a success reply,
                // parsed as GrabOrderBean, to the success path.
                DzwlBean mDzwlBean;
                if (e.getMessage() != null && e.getMessage().contains("a string but was BEGIN_OBJECT") && mGrabResult.contains("DZWL")){
                    mDzwlBean = gson.fromJson(mGrabResult, DzwlBean.class);
                    getLatLng(mDzwlBean.getData());
                }
                dismissDialog();
                if (!TextUtils.isEmpty(mGrabResult) && !TextUtils.isEmpty(e.getMessage())){
                    if (e.getMessage().contains("Expected a string but was BEGIN_OBJECT")){
                        GrabOrderBean mGrabOrderBean = gson.fromJson(mGrabResult, GrabOrderBean.class);
                        if (!TextUtils.isEmpty(mGrabOrderBean.getCode())){
                            if (mGrabOrderBean.getCode().equals("success")){
                                ToastUtil.showToast("扫码抢单成功");
                                finish();
                                try {

                                    // Reporting starts only for carrier ids "56" and "45", using
                                    // the new order code from the reply and the chosen car label;
                                    // any exception here is caught and logged.
                                    if (!TextUtils.isEmpty(goodsourceBean.getData().getCarrierId()) && (goodsourceBean.getData().getCarrierId().equals("56")|| goodsourceBean.getData().getCarrierId().equals("45"))){
                                        //上传埋点数据
                                        UpLoadDataUtils.initDataUpLoad(SignedActivity.this,goodsourceBean.getData().getCarrierId().equals("45"));
                                        UpLoadDataUtils.startTestUpLoad(SignedActivity.this,goodsourceBean.getData().getRealName()
                                                ,mGrabOrderBean.getData().getCode()
                                                ,getViewText(tvCarName),goodsourceBean.getData().getFromName(),goodsourceBean.getData().getEndName()
                                                ,goodsourceBean.getData().getFromCoordinates(),goodsourceBean.getData().getEndCoordinates(),goodsourceBean.getData().getCityFromCode(),goodsourceBean.getData().getCityEndCode());
                                    }
                                } catch (Exception ex) {
                                    Log.e("UPLOADDATA", "异常信息aaa："+ex.getMessage());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });

    }

    public void showPerfectPopWindow(){//电子印章注册失败

        // Its OK opens AuthDriverResultActivity and closes this screen; the other callbacks do
        // nothing.
        new MyPopupWindow(this, "注册失败", "电子印章注册失败，请更新完善身份证信息后，再次进入装货签到页面。", "去完善", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {

            }
            @Override
            public void onDoubleCancelClick() {

            }
            @Override
            public void onSingleOkClick() {
                openActivity(AuthDriverResultActivity.class,null);
                finish();
            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    private void updateDiverRegisterSign(String realName, String idCard) {
        showDialog();
        // Sends the driver's id, phone and ID details with both OCR photo URLs; success closes the
        // exceed popup if any and reloads the order, code 2 does nothing, and a missing reply or
        // code toasts a busy message.
        Map<String, String> params = new HashMap<>();
        params.put("id", mDriverId);
        params.put("phone", mPhone);
        params.put("idcard", idCard);
        params.put("realName", realName);
        params.put("idcardPhoto1", mIdFrontUrl);
        params.put("idcardPhoto2", mIdBackUrl);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.updateDiverRegisterSign, gson.toJson(params));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data == null || data.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (data.getCode()) {
                            case "success":
                                if (mPopupWindow != null) {
                                    mPopupWindow.dismiss();
                                }
                                initData(mOrderCode);
                                break;
                            case "2":
                                break;
                            default:
                                ToastUtil.showToast(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 48 and 41 are handled whatever the result code: 41 reads the OCR result, and 48
        // reloads grab data when the title contains 抢单 and order data otherwise.
        if (requestCode == 48 || requestCode == 41) {
            if (requestCode == 41) {
                showIdPic(data);
                return;
            }
            if (tvTitle.getText().toString().contains("抢单")) {
                initGrabView(mGrabParam);
            } else {
                initData(mOrderCode);
            }
            return;
        }
        // Result codes are checked before the image request codes below, so a captain, client or
        // customer result never reaches the upload switch.
        if (resultCode == SearchActivity.SEARCH_CAPTAIN_CODE) {
            // The captain picker result carries captain_bean; the chosen captain replaces
            // mSearchCaptainBean and its name is shown.
            SearchCaptainBean.Data searchCaptainBean = (SearchCaptainBean.Data) data.getSerializableExtra("captain_bean");
            this.mSearchCaptainBean = searchCaptainBean;
            tvCaptain.setText(searchCaptainBean.getRealName());
            return;
        }
        if (resultCode == CHOOSE_WTF) {
            // Returning without data clears the choice back to none: a null bean, 请选择 and id -1.
            if (data != null) {
                mWtfBean = (ChooseTrustBean.Data) data.getSerializableExtra("wtf_bean");
                tvWtf.setText(formatText(mWtfBean.getEntrustName()));
                mWtfID = mWtfBean.getId();
            } else {
                mWtfBean = null;
                tvWtf.setText("请选择");
                mWtfID = -1;
            }
            return;
        }
        if (resultCode == CHOOSE_KHMC) {
            if (data != null) {
                mKhmcBean = (ChooseClientBean.Data) data.getSerializableExtra("khmc_bean");
                tvKhmc.setText(formatText(mKhmcBean.getClientName()));
                mKhmcId = mKhmcBean.getId();
            } else {
                mKhmcBean = null;
                tvKhmc.setText("请选择");
                mKhmcId = -1;
            }
            return;
        }
        // Any other result with data is an image: the image_path extra is preferred, else the path
        // behind the returned URI.
        if (data != null) {
            String imgPath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            File picture = new File(imgPath);
            // Every photo code uploads with position 0 except 58, which inserts at gvClickPos;
            // only 53 and 54 are watermarked.
            switch (requestCode) {
                case 12:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 13:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 51:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 52:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 53:
                    upLoadImage(0, requestCode, picture, true);
                    break;
                case 54:
                    upLoadImage(0, requestCode, picture, true);
                    break;
                case 55:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 56:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 57:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 58:
                    upLoadImage(gvClickPos, requestCode, picture, false);
                    break;
            }
        }
    }

    private void showIdPic(Intent data) {
        // Needs ocr_bundle_bean with a front image URL; the front fills mIdFrontUrl and the name
        // and number labels, and a back URL, if present, fills mIdBackUrl for
        // updateDiverRegisterSign.
        if (data != null) {
            UrlBean bean = (UrlBean) data.getSerializableExtra("ocr_bundle_bean");
            if (bean != null && !TextUtils.isEmpty(bean.getId_img_url1())) {
                GlideUtils.loadUrl(this, bean.getId_img_url1(), ivFront);
                mIdFrontUrl = bean.getId_img_url1();
                tvIDNo.setText(bean.getIdNo());
                tvName.setText(bean.getName());
                rlIDFront.setVisibility(View.GONE);
                rlIDBack.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getId_img_url2())) {
                    mIdBackUrl = bean.getId_img_url2();
                    GlideUtils.loadUrl(this, bean.getId_img_url2(), ivBack);
                }
            }
        }
    }

    /**
     * 装货地围栏
     *
     * @param bean /
     */
    private void getLatLng(DzwlBean.Data bean) {
        // Fences from an earlier grab reply are removed before a new client replaces the old one.
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        GeoFenceClient geoFenceClient = new GeoFenceClient(getApplicationContext());
        mGeoFenceClient = geoFenceClient;
        //设置希望侦测的围栏触发行为
        geoFenceClient.setActivateAction(7);
        // 7 is 1 | 2 | 4, the enter, leave and stay values listed in the receiver, so all three
        // events are requested. The centre takes the reply's wd as latitude and jd as longitude.
        DPoint centerPoint = new DPoint();
        centerPoint.setLatitude(bean.getWd());
        centerPoint.setLongitude(bean.getJd());
        // The identified distance is multiplied by 1000 for the radius, so 2.5 gives 2500;
        // CompareDoubleUtils.compareAandB against "50.0" and "0" picks that branch, against "1"
        // the fixed 1000, and all else falls to the fixed 50000.
        if (CompareDoubleUtils.compareAandB(bean.getFencingIdentifiedDistance() + "", "50.0") && CompareDoubleUtils.compareAandB("0", bean.getFencingIdentifiedDistance() + "")) {
            BigDecimal bigDecimal = BigDecimal.valueOf(bean.getFencingIdentifiedDistance() * 1000.0);
            geoFenceClient.addGeoFence(centerPoint, bigDecimal.floatValue(), "");
        } else if (CompareDoubleUtils.compareAandB(bean.getFencingIdentifiedDistance() + "", "1")) {
            BigDecimal bigDecimal = BigDecimal.valueOf(1000.0);
            geoFenceClient.addGeoFence(centerPoint, bigDecimal.floatValue(), "");
        } else {
            BigDecimal bigDecimal = BigDecimal.valueOf(50000.0);
            geoFenceClient.addGeoFence(centerPoint, bigDecimal.floatValue(), "");
        }
        //创建pendingIntent
        geoFenceClient.createPendingIntent("com.location.apis.geofencedemo.broadcast");
    }

    // 创建广播接收器类
    class MyDynamicReceiver extends BroadcastReceiver {
        /**
         * Connectivity broadcasts reach onReceive too and are ignored by the action test. For
         * fence broadcasts, event 2 shows a reminder to reach the loading site, event 1 resubmits
         * the grab with ifAppDzwl true, and any other event does nothing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //1：进入 2：离开 4：停留
            if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
                int status;
                String customId;
                String fenceId;
                GeoFence fence;
                Bundle bundle = intent.getExtras();
                status = bundle.getInt("event");
                customId = bundle.getString("customId");
                fenceId = bundle.getString("fenceid");
                fence = (GeoFence) bundle.getParcelable("fence");
                if (status == 2) {
                    new MyPopupWindow(SignedActivity.this, "",
                            "请到达装货地后再进行装货签到操作", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                        }

                        @Override
                        public void onDoubleCancelClick() {
                        }

                        @Override
                        public void onSingleOkClick() {
                        }

                        @Override
                        public void onThirdClick() {
                        }
                    });
                } else if (status == 1) {
                    grabOrder(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initView and removes any fence, so no enter broadcast
        // resubmits after the screen is gone.
        unregisterReceiver(receiver);
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        // A newer instance may already own mActivity, so it is cleared only when it still points
        // here.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * tips for weight
     *
     * @param weight /
     */
    private void showTipsWeightDlg(String weight, boolean isSignByGrab, boolean isReceive, String type) {
        // type names the weight in the message, so 装货重量 with "52" reads as a loading weight of 52
        // tonnes at risk of overload; confirming calls judgePicc with the same flags and
        // cancelling sends nothing.
        new MyPopupWindow(this, "", "您填写" + type + "为" + formatDecPoint(null, weight, false) + "吨，有超吨风险，请确认是否填写正确", "确认无误", "取消", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {
                judgePicc(isSignByGrab, isReceive);
            }

            @Override
            public void onDoubleCancelClick() {
            }

            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    private void judgePicc(boolean isSignByGrab, boolean isReceive) {
        // The insurance path runs for must-insure orders or a shown, checked box: the driver
        // status, then the car status, must pass CarAndDriverStateUtils.isPiccAuth, or a popup
        // offers the matching verification screen and nothing is sent.
        if (isMustInsure || (cbPicc.getVisibility() == View.VISIBLE && cbPicc.isChecked())) {
            if (CarAndDriverStateUtils.isPiccAuth(mDriverStatus)) {
                if (CarAndDriverStateUtils.isPiccAuth(mCarStatus)) {
                    // The total loading weight, counting box two only while shown, is compared
                    // with "38" by piccCompareAandB; when that returns true the exceed dialog asks
                    // before sending, e.g. "30" and a shown "10" compare their sum.
                    if (CompareDoubleUtils.piccCompareAandB("38", CalcUtis.piccAdd(getViewText(etYfzl), llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0") + "")) {
                        showExceedDlg(isSignByGrab, isReceive);
                    } else {
                        // Dispatch order: grabbing wins over unloading; reporting stops after a
                        // successful unloading and starts after a successful loading sign-in.
                        if (isSignByGrab) {
                            grabOrder(false);
                        } else if (isReceive) {
                            signXh();
                        } else {
                            signZh(false);
                        }
                    }
                } else {
                    new MyPopupWindow(SignedActivity.this, "提示", "由于您已选择购买货运险，应保险公司要求请先完善车辆" + mCarNo + "资料并审核通过后再进行操作", "去完善", "取消", new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id", mCarId);
                            openActivity(AuthCarResultActivity.class, bundle);
                        }

                        @Override
                        public void onDoubleCancelClick() {
                        }

                        @Override
                        public void onSingleOkClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                }
            } else {
                new MyPopupWindow(SignedActivity.this, "提示", "由于您已选择购买货运险，应保险公司要求请先完善身份证资料并审核通过后再进行操作", "去完善", "取消", new MyPopupWindow.PopListener() {
                    @Override
                    public void onDoubleOkClick() {
                        openActivity(AuthDriverResultActivity.class, null);
                    }

                    @Override
                    public void onDoubleCancelClick() {
                    }

                    @Override
                    public void onSingleOkClick() {

                    }

                    @Override
                    public void onThirdClick() {

                    }
                });
            }
        } else {
            // Without insurance the submission goes straight to the same dispatch order: grab
            // first, then unloading, then loading.
            if (isSignByGrab) {
                grabOrder(false);
            } else if (isReceive) {
                signXh();
            } else {
                signZh(false);
            }
        }

    }

    private boolean isExceedTipsWeight(String putWeight) {
        // Wraps CompareDoubleUtils.isExceedTipsWeight so onzhSign and onxhSign share one tip
        // threshold.
        return CompareDoubleUtils.isExceedTipsWeight(putWeight);
    }

    private void showExceedDlg(boolean isSignByGrab, boolean isReceive) {
        // Any earlier popup is closed first, so only one exists and mPopupWindow always refers to
        // the one shown.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exceed_weight_layout, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable with outside touch enabled, so a tap outside or the back key also dismisses it
        // and triggers the alpha restore.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        TextView tvCallPhone = contentView.findViewById(R.id.tv_double_ok);

        TextView tvCancel = contentView.findViewById(R.id.tv_double_cancel);

        // The window is dimmed to alpha 0.5 while the popup shows; the dismiss listener sets it
        // back to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Confirm dismisses first, so the window alpha is restored, then sends with the same
        // dispatch order as judgePicc.
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                if (isSignByGrab) {
                    grabOrder(false);
                } else if (isReceive) {
                    signXh();
                } else {
                    signZh(false);
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        mPopupWindow.showAtLocation(llMain, Gravity.CENTER, 0, 0);
    }


}
