/*
 * Shows the score a driver received; onCreate sets the title texts and starts one request to the
 * evaluateDetail address. The body is posted and parsed with Gson on an IO thread, and the result
 * comes back on the main thread. There a "success" code fills the screen through setView, and any
 * other code shows the server's message. setView swaps the no-evaluation panel for the score
 * panel, writes the score, feeds the score items to a TagFlowLayout adapter and sets the second to
 * fifth star icons from the number. The view fields are the ones
 * EvaluateDetailActivity_ViewBinding sets.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.EvaluateDetailItemAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.EvaluateDetailItemBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司机评价详情
 */
public class EvaluateDetailActivity extends BaseActivity {

    TextView tvtitle;
    TextView tvBack;
    ImageView ivStar2, ivStar3, ivStar4, ivStar5;
    LinearLayout llScore;
    LinearLayout llNoEva;
    TagFlowLayout gvItem;
    TextView tvShow;
    /**
     * Replaced by the list from the response in setView, not appended to.
     */
    private List<EvaluateDetailItemBean.Data.ScoreProject> itemList = new ArrayList<>();
    private EvaluateDetailItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail_layout);
        // initView also starts the request, so each onCreate fetches the data again.
        initView();
    }

    private void initView() {
        tvtitle.setText("司机评价详情");
        tvBack.setText("返回");
        initData();
    }

    public void onClick(View view) {
        // Only the back area is handled; clicks from any other view do nothing.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }


    private void initData() {
        // Nothing is put in params, so the posted body is the JSON of an empty map, {}.
        Map<String, String> params = new HashMap<>();
        // Parsing in map runs before observeOn, so it also happens on the IO thread; JSON that
        // Gson cannot parse ends in onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {
                    String s = HttpTool.postJson(PublicApplication.urlData.evaluateDetail, gson.toJson(params));
                    // A null response emits nothing, so neither onNext nor onError runs, and the
                    // screen stays unchanged with no message.
                    if (s != null) e.onNext(s);
                    e.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, EvaluateDetailItemBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateDetailItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered only when the inherited composite exists;
                        // otherwise nothing keeps hold of it.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(EvaluateDetailItemBean value) {
                        // A null body or a null code is ignored silently; only the exact code
                        // "success" renders.
                        if (value != null && value.getCode() != null) {
                            switch (value.getCode()) {
                                case "success":
                                    setView(value.getData());
                                    break;
                                default:
                                    ToastUtil.showToast(value.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Reached when the request or the parse throws.
                        ToastUtil.showToast("获取评价详情失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setView(EvaluateDetailItemBean.Data data) {
        // Without data, or with an empty star string, the no-evaluation layout stays as it is.
        if (data == null) return;
        String star = data.getStar();
        if (TextUtils.isEmpty(star)) return;
        llNoEva.setVisibility(View.GONE);
        llScore.setVisibility(View.VISIBLE);
        // The raw string is shown, so "4.5" reads as 4.5分 whether or not it parses as a number.
        tvShow.setText(data.getStar() + "分");
        itemList = data.getScoreProject();
        itemAdapter = new EvaluateDetailItemAdapter(itemList, this);
        gvItem.setAdapter(itemAdapter);
        try {
            // A star string that is not a number throws here, after the text and items are already
            // shown, and the star icons keep what the layout gave them.
            Double num = Double.parseDouble(star);
            // Star k covers scores from k-1 to k; star 1 is not set here.
            checkDouble(ivStar2, num, 1.0, 1.4, 1.7, 2.0);
            checkDouble(ivStar3, num, 2.0, 2.4, 2.7, 3.0);
            checkDouble(ivStar4, num, 3.0, 3.4, 3.7, 4.0);
            checkDouble(ivStar5, num, 4.0, 4.4, 4.7, 5.0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    // Picks the star icon for the score's position within this star's range
    private void checkDouble(ImageView iv, Double score, Double min, Double min_half, Double max_half, Double max) {
        // The first setting is the default: pingjia2 above min, pingjia1 at or below it. The
        // branches below override it for a score inside this star's range, so a score of max or
        // more keeps pingjia2.
        iv.setBackgroundResource(score > min ? R.drawable.pingjia2 : R.drawable.pingjia1);
        // For 3.5, ivStar2 and ivStar3 keep pingjia2 because 3.5 is past their max, ivStar4 gets
        // pingjia4 since 3.4 <= 3.5 < 3.7, and ivStar5 gets pingjia1 because 3.5 is not above 4.0.
        // A score equal to min, such as 3.0 for ivStar4, gets pingjia1.
        if (score > min && score < min_half)
            iv.setBackgroundResource(R.drawable.pingjia3);
        else if (score >= min_half && score < max_half)
            iv.setBackgroundResource(R.drawable.pingjia4);
        else if (score >= max_half && score < max)
            iv.setBackgroundResource(R.drawable.pingjia5);
    }


}
