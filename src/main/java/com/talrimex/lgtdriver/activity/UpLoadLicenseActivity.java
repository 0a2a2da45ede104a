/*
 * Shows a screen that asks the user to photograph a document, or pick one from the album, for the
 * kind given by the incoming type code, then hands off to a matching capture or album screen.
 * onCreate reads the type, the caller's code and the add-card flag from the intent and sets the
 * texts and images. The click handler builds a bundle that carries the caller's code and starts a
 * screen chosen by type, and for the ID type also by code. For the road transport type, two tabs
 * switch between IC card and paper form, and the tab indicator's visibility becomes the "ic_type"
 * extra.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

public class UpLoadLicenseActivity extends BaseActivity {

    public static final String UP_LOAD_TYPE = "up_load_type";
    public static final String FROM_ADD_CARD = "from_ad_card";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @BindView(R.id.tv_fix_ic)
    TextView tvFixIC;
    @BindView(R.id.tv_fix_paper)
    TextView tvFixPaper;

    @BindView(R.id.view_ic)
    View viewFixIC;
    @BindView(R.id.view_paper)
    View viewFixPaper;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_bg2)
    ImageView ivBg2;

    @BindView(R.id.ll_road_transport)
    LinearLayout llRoadTransport;
    @BindView(R.id.view_road_transport)
    View viewRoadTransport;

    /**
     * The -1 start value is replaced in onCreate, which falls back to 23 when the intent carries
     * no type.
     */
    private int mType = -1;
    private int mActivityCode = -1;
    /**
     * Holds the most recently created instance. It is set on every onCreate and cleared when
     * that instance is destroyed.
     */
    public static Activity mActivity;
    /**
     * Passed on only for type 23: on the camera path just when the code is 38, and on the album
     * path for any code.
     */
    private boolean isFromAddCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_pic_select_layout);

        initOCRCamPermissions();

        mActivity = this;
        // A caller that sends no type gets 23, which has no branch in initView (the layout's own
        // texts stay), but it does select the ID screens in onClick.
        mType = getIntent().getIntExtra(UP_LOAD_TYPE, 23);

        isFromAddCard = getIntent().getBooleanExtra(FROM_ADD_CARD, false);
        // This value is forwarded inside the bundle of every screen started here, which answers
        // this screen's caller with it as the result code.
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);

        initView(mType);
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only while it still points here, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    /**
     * The capture screens finish this screen before they answer, so their answer goes on to
     * this screen's caller (under the caller's request code) instead of coming back here.
     */
    @Override
    public void startResultActivity(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // A plain startActivity is used because the platform rejects a forward-result intent that
        // also asks for a result of its own, so requestCode is not passed on.
        startActivity(intent);
    }

    // Type codes: 23 ID card, 25 driving licence, 28 vehicle licence, 31 road transport permit
    private void initView(int type) {
        tvTitle.setText("证件信息上传");
        tvBack.setText("返回");

        // Any type other than 25, 31 or 28 leaves the layout's default titles and images in place.
        if (type == 25) {
            tvTitle1.setText("请拍摄您本人的驾驶证");
            tvTitle2.setText("确保拍摄证件的清晰完整");
            ivBg.setBackgroundResource(R.drawable.iv_jszzm_logo);
        } else if (type == 31) {
            // The IC/paper tab row and its divider are made visible here for type 31 only.
            llRoadTransport.setVisibility(View.VISIBLE);
            viewRoadTransport.setVisibility(View.VISIBLE);

            tvTitle1.setText("请拍摄车辆的道路运输许可证IC卡");
            tvTitle2.setText("确保拍摄证件的清晰完整");
            // Starts in IC mode: the IC image is shown and the paper image ivBg2 is hidden,
            // matching the ll_ic tab.
            ivBg.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.iv_road_transport_ic);
            ivBg2.setVisibility(View.GONE);
        } else if (type == 28) {
            tvTitle1.setText("请拍摄车辆的行驶证");
            tvTitle2.setText("确保拍摄证件的清晰完整");
            ivBg.setBackgroundResource(R.drawable.iv_xszzm_logo);
        }
    }

    @OnClick({R.id.ll_ic, R.id.ll_paper, R.id.ll_back,
            R.id.bt_camera, R.id.bt_album})
    public void onClick(View view) {
        // A new bundle is built on every click, so extras added by an earlier click never carry
        // over.
        Bundle bundle = new Bundle();
        bundle.putInt("activity_code_flag", mActivityCode);

        switch (view.getId()) {
            case R.id.ll_ic:
                // The visibility of viewFixIC is not only a visual marker: the camera and album
                // branches read it to decide whether the IC or the paper form is captured.
                tvFixIC.setTextColor(Color.RED);
                viewFixIC.setVisibility(View.VISIBLE);

                tvFixPaper.setTextColor(Color.BLACK);
                viewFixPaper.setVisibility(View.GONE);

                tvTitle1.setText("请拍摄车辆的道路运输许可证IC卡");
                ivBg.setVisibility(View.VISIBLE);
                ivBg.setBackgroundResource(R.drawable.iv_road_transport_ic);
                ivBg2.setVisibility(View.GONE);
                break;

            case R.id.ll_paper:
                tvFixPaper.setTextColor(Color.RED);
                viewFixPaper.setVisibility(View.VISIBLE);

                tvFixIC.setTextColor(Color.BLACK);
                viewFixIC.setVisibility(View.GONE);

                tvTitle1.setText("请拍摄车辆的道路运输许可证纸质证明");
                ivBg.setVisibility(View.GONE);
                ivBg2.setVisibility(View.VISIBLE);

                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.bt_camera:
                // For type 23, only codes 34, 35, 36, 38 and 39 open the camera; any other code,
                // including the -1 default, makes the tap do nothing.
                if (mType == 23) {

                    switch (mActivityCode) {
                        case 34:
                            startResultActivity(CameraIDActivity.class, bundle, mActivityCode);
                            break;
                        case 35:
                            startResultActivity(CameraIDActivity.class, bundle, mActivityCode);
                            break;
                        case 36:
                            startResultActivity(CameraIDActivity.class, bundle, mActivityCode);
                            break;
                        case 38:
                            if (isFromAddCard) {
                                bundle.putBoolean(FROM_ADD_CARD, true);
                            }
                            startResultActivity(CameraIDActivity.class, bundle, mActivityCode);
                            break;
                        case 39:
                            startResultActivity(CameraIDActivity.class, bundle, mActivityCode);
                            break;
                        default:
                            break;
                    }
                } else if (mType == 25) {
                    // Types 25 and 28 do not check the caller's code, so even -1 is forwarded.
                    startResultActivity(CameraDriverLicenseActivity.class, bundle, mActivityCode);
                } else if (mType == 28) {
                    startResultActivity(CameraVehicleActivity.class, bundle, mActivityCode);
                } else if (mType == 31) {
                    // Example: after the paper tab is tapped, viewFixIC is GONE, so "ic_type" is
                    // false and the paper form is captured.
                    bundle.putBoolean("ic_type", viewFixIC.getVisibility() == View.VISIBLE);
                    startResultActivity(CameraRoadTransportActivity.class, bundle, mActivityCode);
                }
                break;

            case R.id.bt_album:
                // Unlike the camera path, the album path for type 23 opens the album screen for
                // any code and adds the add-card flag whenever it was received.
                if (mType == 23) {
                    if (isFromAddCard) {
                        bundle.putBoolean(FROM_ADD_CARD, true);
                    }
                    startResultActivity(AlbumIDActivity.class, bundle,
                            mActivityCode);
                } else if (mType == 25) {
                    startResultActivity(AlbumDriverLicenseActivity.class, bundle, mActivityCode);
                } else if (mType == 28) {
                    startResultActivity(AlbumVehicleActivity.class, bundle, mActivityCode);
                } else if (mType == 31) {
                    bundle.putBoolean("ic_type", viewFixIC.getVisibility() == View.VISIBLE);
                    startResultActivity(AlbumRoadTransportActivity.class, bundle, mActivityCode);
                }
                break;

            default:
                break;
        }
    }
}
