/*
 * Shows one car insurance policy fetched by its ID and lets the user edit the policy number, dates
 * and up to five attachment images, then save or delete the policy on the server. onCreate reads
 * the ID from the intent, and initData loads the record into setView, which fills the fields and
 * builds mFilePathData with a null-path placeholder kept as its last entry. Tapping the
 * placeholder opens a camera/album dialog with request code 57 plus the slot position.
 * onActivityResult watermarks the returned image and saves it, and upLoadWaterImage compresses and
 * uploads it, inserting the server path at that position. Each network call runs on an io thread
 * through RxJava, is parsed with gson and handled on the main thread, with showDialog closed by
 * dismissDialog in onError or onComplete.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CarInsureDetailBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.UpLoadInsurePicBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.net.HttpUrl;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;
import com.talrimex.lgtdriver.utils.idcardcamera.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * 保单详情
 * */
public class CarInsureDetailActivity extends BaseActivity{

    /**
     * These view fields are filled by CarInsureDetailActivity_ViewBinding, which also sends clicks
     * on the date, delete, back and commit views to OnClick; initView dereferences them, so they
     * must be bound before it runs.
     */
    TextView tvTitle;
    TextView tvBack;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvCarNo;
    TextView tvDel;
    EditText etPiccNo;
    GridView mGridView;

    /**
     * Intent extra key under which the caller passes the policy ID that onCreate reads.
     */
    public static final String INSURE_ID = "insure_id";

    private String mInsureId;
    /**
     * Grid data: server image paths followed by one GridViewBean with a null path that acts as the
     * add slot. updateCarInsure sends every entry except the last, and a size of 1 means there are
     * no attachments.
     */
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();
    private MsAdapter mAdapter = null;
    /**
     * Millisecond stamps parsed from the date fields in updateCarInsure; piccEndDate falls back to
     * 0 when parsing fails.
     */
    private long piccStartDate;
    private long piccEndDate;
    /**
     * The loaded record's enable value, sent back unchanged with each update.
     */
    private String enable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_car_insure_detail_layout);
        initView();
        // A missing extra leaves mInsureId null, and that null is then posted as the id.
        mInsureId = getIntent().getStringExtra(INSURE_ID);
        initData(mInsureId);
    }

    private void initView() {
        tvTitle.setText("保单详情");
        tvBack.setText("");
        tvDel.setVisibility(View.VISIBLE);
        tvDel.setText("删除");
        tvDel.setTextColor(Color.RED);
        // Each cell passes its path to the holder's setImageResource together with the image and
        // delete-icon IDs; the null-path placeholder gets the same call.
        mAdapter = new MsAdapter<GridViewBean>(mFilePathData,R.layout.item_car_insure_grid_view_layout) {
            @Override
            public void bindView(ViewHolder holder, GridViewBean obj) {
                holder.setImageResource(CarInsureDetailActivity.this,R.id.iv_car_insure_img,R.id.iv_car_insure_img_del,obj.getFilePath());
            }

        };
        mGridView.setAdapter(mAdapter);
        // With only the placeholder present, any tap opens the add dialog for position 0.
        // Otherwise the tapped path is passed on, so a real image opens in the large viewer and
        // the placeholder, whose path is null, opens the add dialog with its own position.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (mFilePathData.size() == 1) {
                    showPicselect(null,0);
                }else {
                    showPicselect(mFilePathData.get(position).getFilePath(),position);
                }
            }
        });
    }


    /**
     * Click entry point for the views wired in the binding class. tv_save is the view bound to
     * tvDel, so its case asks for delete confirmation rather than saving, while bt_commit sends
     * the edits.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_start_time:
                // The picker is given the TextView whose text updateCarInsure later reads and
                // parses as the start date; the end-date case below does the same for tvEndTime.
                DateSelectUtil.showOCRTimePicker(CarInsureDetailActivity.this,tvStartTime);
                break;
            case R.id.tv_end_time:
                DateSelectUtil.showOCRTimePicker(CarInsureDetailActivity.this, tvEndTime);
                break;
            case R.id.tv_save:
                // Only the onDoubleCancelClick callback calls delInsure; the other three popup
                // callbacks do nothing.
                new MyPopupWindow(this, "", "确定删除该保单？删除后无法恢复", "取消", "确认删除", new MyPopupWindow.PopListener() {
                    @Override
                    public void onSingleOkClick() {
                    }

                    @Override
                    public void onDoubleCancelClick() {
                        delInsure();
                    }

                    @Override
                    public void onDoubleOkClick() {
                    }

                    @Override
                    public void onThirdClick() {
                    }
                });
                break;
            case R.id.bt_commit:
                updateCarInsure();
                break;
        }
    }

    /**
     * Posts {id} to the selectByCarPolicyNumber URL. A null response emits nothing, so only
     * onComplete runs and the dialog closes with no message, while a code other than success shows
     * the server's msg.
     */
    private void initData(String insure_id) {
        showDialog();
        Map<String ,Object> params = new HashMap<>();
        params.put("id",insure_id);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.selectByCarPolicyNumber,gson.toJson(params));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, CarInsureDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarInsureDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable!=null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CarInsureDetailBean carInsureDetailBean) {
                        // String.valueOf turns a null code into the text null, which falls to the
                        // default branch instead of throwing.
                        switch (String.valueOf(carInsureDetailBean.getCode())) {
                            case "success":
                                CarInsureDetailBean.Data data = carInsureDetailBean.getData();
                                setView(data);
                                break;
                            default:
                                ToastUtil.showToast(carInsureDetailBean.getMsg());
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
     * Fills the form from the loaded record and appends its attachment paths plus the placeholder;
     * a null record only shows a toast and leaves the grid empty.
     */
    private void setView(CarInsureDetailBean.Data data) {
        if (data == null) {
            ToastUtil.showToast("数据为空");
            return;
        }
        // Stored so updateCarInsure can send the same enable value back.
        enable = data.getEnable();
        etPiccNo.setText(data.getPolicyNumber());
        tvCarNo.setText(data.getVehicleNumber());
        // Keeps the date part (10 characters) of a longer date string. Strings of 10 characters
        // or fewer, or null, are shown as they are.
        if (data.getInsuranceDateStart() != null && data.getInsuranceDateStart().length() > 10) {
            tvStartTime.setText(data.getInsuranceDateStart().substring(0,10));
        } else {
            tvStartTime.setText(data.getInsuranceDateStart());
        }

        if (data.getInsuranceDateEnd() != null && data.getInsuranceDateEnd().length() > 10) {
            tvEndTime.setText(data.getInsuranceDateEnd().substring(0,10));
        } else {
            tvEndTime.setText(data.getInsuranceDateEnd());
        }
        // Server paths go in front, then one null-path placeholder. For example, 3 paths give a
        // list of size 4, and no paths a list of size 1.
        if (data.getFilePath() != null) {
            for (int i=0; i<data.getFilePath().size(); i++) {
                mFilePathData.add(i,new GridViewBean(data.getFilePath().get(i)));
            }
        }
        mFilePathData.add(new GridViewBean(null));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty path opens the image viewer. An empty or null path means the add slot: below 6
     * entries (5 images plus the placeholder) the dialog opens with request code 57 + position, so
     * with 2 images the placeholder at position 2 gives 59, which onActivityResult turns back into
     * index 2. At 6 entries it refuses with a toast.
     */
    private void showPicselect(String filePath,final int position) {
        if (!TextUtils.isEmpty(filePath)) {
            MyImageUtils.showBigImage(this, filePath);
        } else {
            if (mFilePathData.size()<6) {
                // The listener callbacks are empty; the slot reaches the result only through the
                // request code, which onActivityResult maps back by subtracting 57.
                new CamAndAlbumDialog(this, R.style.ActionSheetDialogStyle,57+position, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {
                    }

                    @Override
                    public void onAlbumClick() {
                    }
                });
            } else {
                ToastUtil.showToast("最多可添加5张附件");
            }
        }
    }

    /**
     * Handles any result that carries an Intent, whatever its request or result code. The path
     * comes from the image_path extra, or else is resolved from the Intent's URI. Glide decodes
     * the file to a bitmap, WaterMarkBgUtils combines it with the iv_water_mark drawable, and the
     * result is saved as a JPEG named by the current millisecond in the image cache dir, then
     * uploaded for slot requestCode - 57.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String path = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(path)) {
                path = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            File file = new File(path);
            Glide.with(this).load(file).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Bitmap waterBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.iv_water_mark);
                    waterBitmap = WaterMarkBgUtils.createMatchWaterMaskBitmap(resource,waterBitmap);
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(FileUtils.getImageCacheDir(CarInsureDetailActivity.this))
                            .append(File.separator)
                            .append(System.currentTimeMillis())
                            .append(".jpg");
                    // The upload only starts when the save reports success; otherwise the picked
                    // image is dropped with no message.
                    if (com.talrimex.lgtdriver.utils.idcardcamera.utils.ImageUtils.save(waterBitmap,buffer.toString(),Bitmap.CompressFormat.JPEG)) {
                        //保存水印
                        upLoadWaterImage(requestCode-57, new File(buffer.toString()));
                    }
                }
            });
        }
    }

    /**
     * Luban compresses the file, leaving files under 100 KB as they are, and the compressed file
     * is uploaded on an io thread. The loading dialog opened here is closed by a compression
     * error, an upload error or the upload's completion.
     */
    private void upLoadWaterImage(int Index, File file) {
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File waterFile) {
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            // The host URL is joined to the upLoadImage path here, while the JSON
                            // posts pass the urlData value on its own.
                            String filePath = HttpTool.uploadImg(HttpUrl.hostUrl+PublicApplication.urlData.upLoadImage, waterFile);
                            if (filePath != null) {
                                emitter.onNext(filePath);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(result -> new Gson().fromJson(result,UpLoadInsurePicBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadInsurePicBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable!=null)
                                            mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UpLoadInsurePicBean upLoadInsurePicBean) {
                                        // Only a "success" code changes the list; other codes
                                        // show the server's message.
                                        if (upLoadInsurePicBean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        if (upLoadInsurePicBean.getCode()!= null && upLoadInsurePicBean.getCode().equals("success")) {
                                            // Index is the placeholder's position, because the add
                                            // dialog only opens for an empty path, so inserting
                                            // there puts the new path just before the placeholder
                                            // and keeps it last. For example, [a, b, null] with
                                            // Index 2 becomes [a, b, new, null].
                                            mFilePathData.add(Index,new GridViewBean(upLoadInsurePicBean.getData()));
                                            mAdapter.notifyDataSetChanged();
                                        } else if (upLoadInsurePicBean.getCode() != null) {
                                            PopwindowUtils.showSinglePopWindow(CarInsureDetailActivity.this,upLoadInsurePicBean.getMsg());
                                        } else {
                                            // When the code is missing, the error text is taken
                                            // from getMessage instead of getMsg.
                                            PopwindowUtils.showSinglePopWindow(CarInsureDetailActivity.this,upLoadInsurePicBean.getMessage());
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
                        ToastUtil.showToast(getString(R.string.toast_image_compress)+e.getMessage());
                    }
                }).launch();
    }

    /**
     * Checks the form in order and stops at the first failure with a toast: policy number, start
     * date, end date, date order and expiry, then at least one attachment. It then posts the id,
     * number, vehicle, both date strings, the attachment paths and enable to updateCarInsurance;
     * on success it sets result 100 and finishes.
     */
    private void updateCarInsure() {
        if (TextUtils.isEmpty(getViewText(etPiccNo))) {
            ToastUtil.showToast("请输入保单号");
            return;
        }
        // Text containing the start-date label means the hint is still showing and no date was
        // picked; the end-date check below works the same way.
        if (TextUtils.isEmpty(getViewText(tvStartTime)) || getViewText(tvStartTime).contains("开始日期")) {
            ToastUtil.showToast("请选择保单开始日期");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvEndTime)) || getViewText(tvEndTime).contains("结束日期")) {
            ToastUtil.showToast("请选择保单结束日期");
            return;
        }
        // If either parse fails, piccEndDate becomes 0, so the order check is skipped and the
        // expiry check rejects the form, because 0 is earlier than the current time.
        try {
            piccStartDate = DateSelectUtil.ocrDateToStamp(getViewText(tvStartTime));
            piccEndDate = DateSelectUtil.ocrDateToStamp(getViewText(tvEndTime));
        } catch (java.text.ParseException e) {
            piccEndDate = 0L;
        }
        // Only an end stamp that is set and earlier than the start fails the order check; an end
        // stamp before the current time then fails the expiry check.
        if (piccStartDate > piccEndDate && piccEndDate != 0) {
            ToastUtil.showToast("结束日期需要晚于开始日期");
            return;
        } else if (piccEndDate < System.currentTimeMillis()){
            ToastUtil.showToast("车险已过期");
            return;
        }

        // Size 1 means only the placeholder is present, so no attachment has been added.
        if (mFilePathData.size() == 1) {
            ToastUtil.showToast("请选择上传附件");
            return;
        }
        showDialog();
        Map<String,Object> params = new HashMap<>();
        // Copies every entry but the last one, the placeholder; for example, 4 entries give an
        // array of 3 paths.
        String[] filePathData = new String[mFilePathData.size()-1];
        for (int i=0;i<mFilePathData.size()-1;i++) {
            filePathData[i] = mFilePathData.get(i).getFilePath();
        }
        params.put("id",mInsureId);
        params.put("policyNumber",getViewText(etPiccNo));
        params.put("vehicleNumber",getViewText(tvCarNo));
        params.put("insuranceDateStart", getViewText(tvStartTime));
        params.put("insuranceDateEnd",getViewText(tvEndTime));
        params.put("filePath",filePathData);
        params.put("enable", enable);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.updateCarInsurance,gson.toJson(params));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable!=null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                ToastUtil.showToast("编辑保单成功");
                                // Result code 100 is set both here and after a successful delete,
                                // before the activity finishes.
                                setResult(100);
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("编辑保单失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Posts {id} to deleteCarInsurance; success shows a toast, sets result 100 and finishes.
     * Unlike updateCarInsure, an error only closes the dialog and shows no message.
     */
    private void delInsure() {
        showDialog();
        Map<String ,Object> params = new HashMap<>();
        params.put("id",mInsureId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.deleteCarInsurance,gson.toJson(params));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable!=null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                ToastUtil.showToast("删除保单成功");
                                setResult(100);
                                finish();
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

}
