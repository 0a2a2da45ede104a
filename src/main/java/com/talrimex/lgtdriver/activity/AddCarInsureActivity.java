/*
 * Lets a driver add an insurance policy for one of their vehicles. On start it fetches the vehicle
 * list for a picker. The form collects a policy number, a vehicle, start and end dates, and up to
 * five attachment images. Each picked image is watermarked, saved as a JPEG, compressed with Luban
 * and uploaded at once, and the server's returned value is inserted into mFilePathData ahead of
 * the trailing add placeholder. On commit the form is validated, the policy and all uploaded
 * values are posted, and success finishes with result code 100. Network calls run on the io
 * scheduler, report back on the main thread, and show a progress dialog while they run.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CarListBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.UpLoadInsurePicBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.net.HttpUrl;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;
import com.talrimex.lgtdriver.utils.idcardcamera.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加保单
 */
public class AddCarInsureActivity extends BaseActivity {
    /**
     * Left package-visible because AddCarInsureActivity_ViewBinding assigns these views directly
     * and wires the clickable ones to OnClick.
     */
    TextView tvTitle;
    TextView tvBack;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvCarNo;
    EditText etPiccNo;
    GridView mGridView;
    /**
     * Millisecond stamps parsed from the date labels at commit time; they are used only for
     * validation, and the label text itself is what gets sent.
     */
    private long piccStartDate;
    private long piccEndDate;
    /**
     * Filled once by initData. It stays empty if the request fails or returns a non-success code,
     * and then the car picker does not open.
     */
    private List<CarListBean.Data> lists = new ArrayList<>();
    /**
     * Grid entries. The last entry is the add placeholder with a null path and uploads are
     * inserted before it, so size minus one is the number of attachments.
     */
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();
    private MsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_add_car_insure_layout);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("添加保单");
        tvBack.setText("");
        // Seeds the placeholder so the grid shows an add tile from the start.
        mFilePathData.add(new GridViewBean(null));
        mAdapter = new MsAdapter<GridViewBean>(mFilePathData, R.layout.item_car_insure_grid_view_layout) {
            @Override
            public void bindView(ViewHolder holder, GridViewBean obj) {
                holder.setImageResource(AddCarInsureActivity.this, R.id.iv_car_insure_img, R.id.iv_car_insure_img_del, obj.getFilePath());
            }

        };
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // With only the placeholder present, the tapped item must be it, so position 0 is
                // used. Otherwise an image tile passes its path, which opens a preview, and the
                // placeholder passes null at its own index, which opens the picker.
                if (mFilePathData.size() == 1) {
                    // 57 is the base request code; showPicselect adds the position so
                    // onActivityResult can recover where to insert.
                    showPicselect(null, 0, 57);
                } else {
                    showPicselect(mFilePathData.get(position).getFilePath(), position, 57);
                }
            }
        });

    }

    /**
     * Click handler shared by every view bound in AddCarInsureActivity_ViewBinding, dispatched by
     * view id.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                AddCarInsureActivity.this.finish();
                break;
            case R.id.tv_start_time:
                DateSelectUtil.showOCRTimePicker(this, tvStartTime);
                break;
            case R.id.tv_end_time:
                DateSelectUtil.showOCRTimePicker(this, tvEndTime);
                break;
            case R.id.tv_car_no:
                showCarselect(lists);
                break;
            case R.id.bt_commit:
                addCarInsure();
                break;
        }
    }

    private void initData() {
        showDialog();
        Map<String, Object> mapParam_Req = new HashMap<>();
        // The request body is an empty JSON object. If postJson returns null, the stream completes
        // without onNext and lists stays empty.
        Observable.create((ObservableEmitter<String> e) -> {
            String response = HttpTool.postJson(PublicApplication.urlData.getCarList, gson.toJson(mapParam_Req));
            if (response != null) {
                e.onNext(response);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map((String s) -> {
                    return gson.fromJson(s, CarListBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the inherited composite lets it be
                        // disposed along with the activity's other requests.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CarListBean carListBean) {
                        // Codes are compared as strings, so a null code becomes "null" and falls
                        // into the default branch, which shows the server message.
                        switch (String.valueOf(carListBean.getCode())) {
                            case "success":
                                lists.addAll(carListBean.getData());
                                break;
                            default:
                                ToastUtil.showToast(carListBean.getMsg());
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

    /**
     * Validates fields in order and stops at the first failure with a toast: policy number,
     * vehicle, start date, end date, date order, expiry, and at least one attachment.
     */
    private void addCarInsure() {

        if (TextUtils.isEmpty(getViewText(etPiccNo))) {
            ToastUtil.showToast("请输入保单号");
            return;
        }
        // If the label still shows its prompt text, no vehicle was picked; the date labels below
        // are checked the same way.
        if (TextUtils.isEmpty(getViewText(tvCarNo)) || getViewText(tvCarNo).contains("请选择车辆")) {
            ToastUtil.showToast("请选择投保车辆");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvStartTime)) || getViewText(tvStartTime).contains("开始日期")) {
            ToastUtil.showToast("请选择保单开始日期");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvEndTime)) || getViewText(tvEndTime).contains("结束日期")) {
            ToastUtil.showToast("请选择保单结束日期");
            return;
        }

        // If either parse throws, the end stamp is forced to 0. That skips the ordering check
        // below and then fails the expiry check, because 0 is earlier than now.
        try {
            piccStartDate = DateSelectUtil.ocrDateToStamp(getViewText(tvStartTime));
            piccEndDate = DateSelectUtil.ocrDateToStamp(getViewText(tvEndTime));
        } catch (java.text.ParseException e) {
            piccEndDate = 0L;
        }
        // Equal dates pass; only a start strictly after a non-zero end is rejected.
        if (piccStartDate > piccEndDate && piccEndDate != 0L) {
            ToastUtil.showToast("结束日期需要晚于开始日期");
            return;
        }
        // Any end stamp earlier than the current time, including the 0 from a failed parse,
        // rejects the policy as expired.
        if (piccEndDate < System.currentTimeMillis()) {
            ToastUtil.showToast("车险已过期");
            return;
        }

        // Size 1 means only the placeholder is present, so nothing has been uploaded.
        if (mFilePathData.size() == 1) {
            ToastUtil.showToast("请选择上传附件");
            return;
        }

        showDialog();
        Map<String, Object> mapParam_Req = new HashMap<>();
        // Copies every entry except the trailing placeholder; for example, three uploads give a
        // size of 4 and an array of 3 server values.
        String[] array1 = new String[mFilePathData.size() - 1];

        for (int i = 0; i < mFilePathData.size() - 1; i++) {
            array1[i] = mFilePathData.get(i).getFilePath();
        }
        mapParam_Req.put("policyNumber", getViewText(etPiccNo));
        // Sends the unformatted vehicle number that the picker wrote into tvCarNo, not the
        // formatted text shown in the picker list.
        mapParam_Req.put("vehicleNumber", getViewText(tvCarNo));
        mapParam_Req.put("insuranceDateStart", getViewText(tvStartTime));
        mapParam_Req.put("insuranceDateEnd", getViewText(tvEndTime));
        mapParam_Req.put("filePath", array1);
        Observable.create((ObservableEmitter<String> e) -> {

            String response = HttpTool.postJson(PublicApplication.urlData.saveCarInsurance, gson.toJson(mapParam_Req));
            if (response != null) {
                e.onNext(response);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map((String s) -> {
                    return gson.fromJson(s, BaseBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                ToastUtil.showToast("添加保单成功");
                                // Returns result code 100 so the calling screen can tell that a
                                // policy was saved.
                                setResult(100);
                                AddCarInsureActivity.this.finish();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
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

    /**
     * Builds display strings with formatText for each vehicle, but writes the raw number into
     * tvCarNo by mapping back through the picked index. Does nothing when the list is null or
     * empty.
     */
    private void showCarselect(final List<CarListBean.Data> lists) {
        if (lists != null && lists.size() != 0) {

            final List<String> listStr = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                listStr.add(formatText(lists.get(i).getVehicleNumber()));
            }
            SinglePicker<String> picker = new SinglePicker<>(this, listStr);
            picker.setLineVisible(false);
            picker.setDividerVisible(false);
            picker.setSelectedIndex(0);
            picker.setTextColor(Color.BLACK);
            picker.setTextSize(20);
            picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    tvCarNo.setText(lists.get(index).getVehicleNumber());
                }
            });
            picker.show();
        }
    }

    /**
     * A non-empty path means an existing image was tapped, and it is shown full-size. Otherwise a
     * camera/album dialog opens under request code resqustBase + position.
     */
    private void showPicselect(String imageUrl, final int position, final int resqustBase) {

        if (!TextUtils.isEmpty(imageUrl)) {
            MyImageUtils.showBigImage(this, imageUrl);

        } else {
            // Six entries mean five images plus the placeholder, so the limit has been reached.
            if (mFilePathData.size() >= 6) {
                ToastUtil.showToast("最多可添加5张附件");
                return;
            }
            // For example, tapping the placeholder at index 2 uses request code 59, and
            // onActivityResult later inserts the new upload at index 2.
            new CamAndAlbumDialog(AddCarInsureActivity.this, R.style.ActionSheetDialogStyle, resqustBase + position, new CamAndAlbumDialog.PopCheckListener() {
                @Override
                public void onAlbumClick() {
                }

                @Override
                public void onCamClick() {
                }
            });
        }

    }

    /**
     * Handles any result that carries data. It takes the camera path from the image_path extra, or
     * resolves the album URI to a path, then loads, watermarks, saves and uploads the image.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String imgPath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imgPath)) {
                //证明是相册
                imgPath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            final File file = new File(imgPath);
            // Glide decodes the file into a bitmap asynchronously; the rest of the work runs once
            // the bitmap is ready.
            Glide.with(this).load(file).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                    Bitmap matchWaterMaskBitmap = WaterMarkBgUtils.createMatchWaterMaskBitmap(bitmap, BitmapFactory.decodeResource(getResources(), R.drawable.iv_water_mark));
                    // Each save gets a unique name from the current millisecond time, inside the
                    // image cache directory.
                    String savePath = new StringBuffer().append(FileUtils.getImageCacheDir(AddCarInsureActivity.this)).append(File.separator).append(System.currentTimeMillis()).append(".jpg").toString();
                    boolean save = com.talrimex.lgtdriver.utils.idcardcamera.utils.ImageUtils.save(matchWaterMaskBitmap,
                            savePath,
                            Bitmap.CompressFormat.JPEG);
                    if (save) {
                        // Subtracting the base 57 undoes the offset added in showPicselect and
                        // gives the grid index to insert at. Nothing is uploaded if saving failed.
                        upLoadWaterImage(requestCode - 57, new File(savePath));
                    }
                }
            });
        }
    }

    /**
     * The dialog opened here is closed on compression failure, upload failure or upload
     * completion.
     */
    private void upLoadWaterImage(final int position, File imgPath) {
        showDialog();
        // Luban leaves files below 100 KB uncompressed and passes the resulting file to onSuccess.
        Luban.with(PublicApplication.getContext())
                .load(imgPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Observable.create((ObservableEmitter<String> e) -> {
                            // Posts the compressed file to the host URL plus the upload path. A
                            // null reply completes without onNext.
                            String responseImg = HttpTool.uploadImg(HttpUrl.hostUrl + PublicApplication.urlData.upLoadImage, file);
                            if (responseImg != null) {
                                e.onNext(responseImg);
                            }
                            e.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map((String s) -> {
                                    return new Gson().fromJson(s, UpLoadInsurePicBean.class);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadInsurePicBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadInsurePicBean uploadImgBean) {
                                        // Covers a reply that parsed to null.
                                        if (uploadImgBean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                            // 图片上传成功
                                            if (uploadImgBean.getCode() != null && uploadImgBean.getCode().equals("success")) {
                                                // position is the placeholder's index at the time
                                                // the picker opened, so inserting there keeps the
                                                // placeholder last.
                                                mFilePathData.add(position, new GridViewBean(uploadImgBean.getData()));
                                                mAdapter.notifyDataSetChanged();
                                            } else {
                                                // 图片上传失败
                                                if (uploadImgBean.getCode() != null) {
                                                    // The error text comes from msg when a code is
                                                    // present, and from the message field otherwise.
                                                    PopwindowUtils.showSinglePopWindow(AddCarInsureActivity.this, uploadImgBean.getMsg());
                                                } else {
                                                    PopwindowUtils.showSinglePopWindow(AddCarInsureActivity.this, uploadImgBean.getMessage());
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
                        // 当压缩过程出现问题时调用
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }
}
