/*
 * Shows an order's details and lets the user attach up to four contract images, then submits their
 * server paths for the order. Each slot pairs a request code (14 to 17), a URL field, a
 * placeholder layout, a preview image and a delete button. A returned picture is compressed,
 * uploaded on an io thread and parsed on the main thread. On success the slot's URL is stored and
 * the preview shown. commitContract sends all four URL fields in slot order, and on success
 * returns result code 200 and finishes.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpLoadContractActivity extends BaseActivity {

    /**
     * Intent extra keys the caller must fill; missing ones reach formatText as null.
     */
    public static final String ORDER_NO = "order_no";
    public static final String DRIVER_NAME = "driver_name";
    public static final String DRIVER_PHONE = "driver_phone";
    public static final String CAR_NO = "car_no";
    public static final String COMPANY_NAME = "company_name";
    public static final String PROJECT_NAME = "project_name";
    public static final String GOODS_SOURCE = "goods_source";
    public static final String ORDER_CODE = "order_code";

    /**
     * Key of the extra put on the result intent when the submit succeeds.
     */
    public static final String FLAG = "flag";

    TextView tvTitle;
    TextView tvBack;

    RelativeLayout rlBg;
    RelativeLayout rlBg2;
    RelativeLayout rlBg3;
    RelativeLayout rlBg4;

    ImageView ivDelHt1;
    ImageView ivDelHt2;
    ImageView ivDelHt3;
    ImageView ivDelHt4;
    ImageView ivBg;
    ImageView ivBg2;
    ImageView ivBg3;
    ImageView ivBg4;

    //上端信息
    TextView tvOrderNo;
    TextView tvDriverName;
    TextView tvDriverPhone;
    TextView tvCarNo;
    TextView tvCompany;
    TextView tvProject;
    TextView tvGoodsName;

    /**
     * Server file paths of the four slots; an empty string marks an empty slot, and the submit
     * check and delete handlers rely on that.
     */
    private String contract1URL = "";
    private String contract2URL = "";
    private String contract3URL = "";
    private String contract4URL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_contract_layout);
        initView();
    }

    /**
     * The order header comes only from the launching intent; nothing here fetches it from the
     * server.
     */
    private void initView() {

        tvTitle.setText("上传合同");
        tvBack.setText("返回");

        //订单基本信息
        tvOrderNo.setText(formatText(getIntent().getStringExtra(ORDER_NO)));
        tvDriverName.setText(formatText(getIntent().getStringExtra(DRIVER_NAME)));
        tvDriverPhone.setText(formatText(getIntent().getStringExtra(DRIVER_PHONE)));
        tvCarNo.setText(formatText(getIntent().getStringExtra(CAR_NO)));
        tvCompany.setText(formatText(getIntent().getStringExtra(COMPANY_NAME)));
        tvProject.setText(formatText(getIntent().getStringExtra(PROJECT_NAME)));
        tvGoodsName.setText(formatText(getIntent().getStringExtra(GOODS_SOURCE)));


    }

    /**
     * Taps on a preview open its slot's current URL full screen; taps on a delete button clear
     * that slot's URL and restore the placeholder.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            //上传合同按钮
            case R.id.bt_commit:
                commitContract();
                break;
            case R.id.ll_back:
                finish();
                break;
            //查看大图
            case R.id.iv_bg:
                MyImageUtils.showBigImage(UpLoadContractActivity.this, contract1URL);
                break;
            case R.id.iv_bg2:
                MyImageUtils.showBigImage(UpLoadContractActivity.this, contract2URL);
                break;
            case R.id.iv_bg3:
                MyImageUtils.showBigImage(UpLoadContractActivity.this, contract3URL);
                break;
            case R.id.iv_bg4:
                MyImageUtils.showBigImage(UpLoadContractActivity.this, contract4URL);
                break;
            case R.id.iv_del_ht1:
                // The URL is cleared before the views so a later submit no longer includes this
                // image.
                contract1URL = "";
                delSucc(ivDelHt1, rlBg, ivBg);
                break;
            case R.id.iv_del_ht2:
                contract2URL = "";
                delSucc(ivDelHt2, rlBg2, ivBg2);
                break;
            case R.id.iv_del_ht3:
                contract3URL = "";
                delSucc(ivDelHt3, rlBg3, ivBg3);
                break;
            case R.id.iv_del_ht4:
                contract4URL = "";
                delSucc(ivDelHt4, rlBg4, ivBg4);
                break;
        }
    }

    /**
     * Each change area opens a camera/album dialog with that slot's number, 14 to 17, the same
     * values onActivityResult routes to upLoadImage.
     */
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_contract:
                new CamAndAlbumDialog(UpLoadContractActivity.this, R.style.ActionSheetDialogStyle, 14, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {
                    }
                    @Override
                    public void onAlbumClick() {
                    }
                });
                break;
            case R.id.ll_change_contract2:
                new CamAndAlbumDialog(UpLoadContractActivity.this, R.style.ActionSheetDialogStyle, 15, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {

                    }

                    @Override
                    public void onAlbumClick() {
                    }
                });
                break;
            case R.id.ll_change_contract3:
                new CamAndAlbumDialog(UpLoadContractActivity.this, R.style.ActionSheetDialogStyle, 16, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {

                    }

                    @Override
                    public void onAlbumClick() {
                    }
                });
                break;
            case R.id.ll_change_contract4:
                new CamAndAlbumDialog(UpLoadContractActivity.this, R.style.ActionSheetDialogStyle, 17, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {

                    }

                    @Override
                    public void onAlbumClick() {
                    }
                });
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }



    /**
     * Validates that at least one slot is filled, then posts the order code and the four paths as
     * JSON while a progress dialog is shown.
     */
    private void commitContract() {
        if (TextUtils.isEmpty(contract1URL) && TextUtils.isEmpty(contract2URL) && TextUtils.isEmpty(contract3URL) && TextUtils.isEmpty(contract4URL)) {
            ToastUtil.showToast("请上传合同再进行提交");
            return;
        }

        showDialog();

        Map<String, Object> map = new HashMap<>();

        // Positions are fixed by slot, so empty slots are sent as empty strings; for example, with
        // only slot 2 filled the array is ["", path, "", ""].
        String[] files = new String[4];
        files[0] = contract1URL;
        files[1] = contract2URL;
        files[2] = contract3URL;
        files[3] = contract4URL;

        // The order is identified by the ORDER_CODE extra, not by ORDER_NO, which is only
        // displayed.
        map.put("code", getIntent().getStringExtra(ORDER_CODE));
        map.put("files", files);
        map.put("clientType", "APP");

        Observable
                .create((ObservableEmitter<String> emitter) -> {
                    String s = HttpTool.postJson(PublicApplication.urlData.uploadContract, gson.toJson(map));
                    // A null response emits no item, so the stream just completes: the dialog
                    // closes and no message is shown.
                    if (s != null) {
                        emitter.onNext(s);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the base activity's composite dispose
                        // of it with its other subscriptions.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        String code = bean.getCode();
                        // Only the exact code "success" counts; any other code shows the server's
                        // msg and leaves the screen open for a retry.
                        switch (code) {
                            case "success":
                                ToastUtil.showToast("上传合同成功");
                                Intent intent = new Intent();
                                intent.putExtra(FLAG,"wtf");
                                // The caller reads result code 200 and the FLAG extra to learn
                                // that the contract was stored.
                                setResult(200, intent);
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
                        ToastUtil.showToast("上传合同失败");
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
        if (data == null) {
            return;
        }
        String imagePath;
        if (data != null) {
            // The image_path extra is preferred; if it is empty, the path is resolved from the
            // intent's content URI.
            imagePath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            File file = new File(imagePath);

            // Codes 14 to 17 each go to upLoadImage with the code unchanged, so the callback can
            // find the right slot; any other code is ignored.
            switch (requestCode) {
                case 14:
                    upLoadImage(requestCode, file);
                    break;
                case 15:
                    upLoadImage(requestCode, file);
                    break;
                case 16:
                    upLoadImage(requestCode, file);
                    break;
                case 17:
                    upLoadImage(requestCode, file);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compresses the picked file with Luban, uploads the result, then fills the slot chosen by
     * photo_code. One progress dialog spans both steps and is dismissed on completion or on either
     * failure.
     */
    private void upLoadImage(int photo_code, File file) {
        showDialog();
        //鲁班压缩图片
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //上传
                        Observable
                                .create((ObservableEmitter<String> emitter) -> {
                                    // The upload response is raw JSON text; a null result again
                                    // completes without an item.
                                    String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                                    if (s != null) {
                                        emitter.onNext(s);
                                    }
                                    emitter.onComplete();
                                })
                                .subscribeOn(Schedulers.io())
                                .map(s -> new Gson().fromJson(s, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        if (bean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        // Each code assigns its own slot's URL before upLoadSucc,
                                        // so the preview and a later commit see the same path.
                                        if (bean.getCode() != null && bean.getCode().equals("success")) {
                                            if (photo_code == 14) {
                                                contract1URL = bean.getData().getFilePath();
                                                upLoadSucc(contract1URL, bean, rlBg, ivBg, ivDelHt1);
                                            }
                                            if (photo_code == 15) {
                                                contract2URL = bean.getData().getFilePath();
                                                upLoadSucc(contract2URL, bean, rlBg2, ivBg2, ivDelHt2);
                                            }
                                            if (photo_code == 16) {
                                                contract3URL = bean.getData().getFilePath();
                                                upLoadSucc(contract3URL, bean, rlBg3, ivBg3, ivDelHt3);
                                            }
                                            if (photo_code == 17) {
                                                contract4URL = bean.getData().getFilePath();
                                                upLoadSucc(contract4URL, bean, rlBg4, ivBg4, ivDelHt4);
                                            }
                                        } else {
                                            // The error text is read from msg when a code is
                                            // present and from message otherwise.
                                            if (bean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(UpLoadContractActivity.this, bean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(UpLoadContractActivity.this, bean.getMessage());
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

    /**
     * Hides the placeholder and shows the loaded preview and delete button, but only for a
     * non-empty path, so an empty path in a success reply leaves the slot looking empty.
     */
    private void upLoadSucc(String contract_url, UpLoadIMGBean bean, RelativeLayout rl, ImageView iv, ImageView iv_del) {
        if (!TextUtils.isEmpty(contract_url)) {
            rl.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            // Undoes the setWillNotDraw(true) set by delSucc; without it a slot that was cleared
            // and refilled would stay blank.
            iv.setWillNotDraw(false);
            GlideUtils.loadUrl(this, contract_url, iv);
            iv_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts a slot back to its empty look: delete button hidden but still taking space, placeholder
     * shown, preview hidden and not drawn.
     */
    private void delSucc(ImageView iv_del, RelativeLayout rl, ImageView iv) {
        iv_del.setVisibility(View.INVISIBLE);
        rl.setVisibility(View.VISIBLE);
        iv.setWillNotDraw(true);
        iv.setVisibility(View.GONE);
    }
}
