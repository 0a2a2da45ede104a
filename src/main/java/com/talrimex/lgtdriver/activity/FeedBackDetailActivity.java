/*
 * Shows the details of a feedback filed for an order. The order code and problem type come in
 * through intent extras and are posted as JSON; the answer's first record whose operate method is
 * "App" fills the screen. That record has a platform-answer part and a user-ask part, each stored
 * as a JSON string that is parsed a second time, plus the actual load and unload weights. Leaving
 * by ll_back or the back key returns FEED_BACK_DETAIL_CODE with content "norefresh". gson,
 * mCompositeDisposable, formatDecPoint and formatText are not declared here and come from
 * BaseActivity.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.fragment.WayBillFragment;
import com.talrimex.lgtdriver.adapter.SinglePicArrayAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.FeedBackDetailAnswerBean;
import com.talrimex.lgtdriver.bean.FeedBackDetailAskBean;
import com.talrimex.lgtdriver.bean.FeedBackDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ContactServiceDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈详情
 */
public class FeedBackDetailActivity extends BaseActivity {
    /**
     * Extra keys; their values are posted as orderCode and dataProblemType. A missing extra puts
     * null into the request map.
     */
    public static final String ORDER_CODE="order_code";
    public static final String TYPE_STATUS="STATUS";
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_answer_xhzl)
    RelativeLayout rlAnswerXh;//以下是平台修复反馈
    @BindView(R.id.rl_answer_zhzl)
    RelativeLayout rlAnswerZh;
    @BindView(R.id.tv_answer_descrip)
    TextView tvAnswerDescrib;
    @BindView(R.id.tv_answer_xhzl)
    TextView tvAnswerXh;
    @BindView(R.id.tv_answer_zhzl)
    TextView tvAnswerZh;
    @BindView(R.id.tv_ask_description)
    TextView tvAskDescrib;//以下是用户发起反馈
    @BindView(R.id.tv_rightZh)
    TextView tvRightZh;//用户认为正确的重量
    @BindView(R.id.tv_rightXh)
    TextView tvRightXh;
    @BindView(R.id.tv_zhWeight)
    TextView tvZhWeight;//以下两个为实际重量
    @BindView(R.id.tv_xhWeight)
    TextView tvXhWeight;
    /**
     * Check icon of the load-weight row; it is set to INVISIBLE to keep its place in the layout,
     * or to GONE by goneLeft to remove it.
     */
    @BindView(R.id.iv_leftZh)
    ImageView ivLeft5Check;
    @BindView(R.id.iv_leftXh)
    ImageView ivLeft6Check;
    @BindView(R.id.rl_right_zhzl)
    RelativeLayout rlRightZh;
    @BindView(R.id.rl_right_xhzl)
    RelativeLayout rlRightXh;
    @BindView(R.id.gv_ask)//用户反馈图片
            GridView gvAsk;
    @BindView(R.id.ll_default_pic_ask)
    LinearLayout llDefaultAsk;
    @BindView(R.id.gv_answer)//平台修复反馈图片
            GridView gvAnswer;
    @BindView(R.id.ll_default_pic_answer)
    LinearLayout llDefaultAnswer;
    @BindView(R.id.ll_xhzl)
    LinearLayout llXhzl;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail_layout);
        initView();
        // The detail request starts as soon as the screen is created, and the values read from the
        // intent go straight into the request map.
        initData(getIntent().getStringExtra(ORDER_CODE),getIntent().getStringExtra(TYPE_STATUS));
    }
    /**
     * Sets the title and empties the back label's text.
     */
    private void initView() {
        tvtitle.setText("反馈详情");
        tvBack.setText("");
    }
    /**
     * ll_back does the same as onBackPressed, setting the result before finishing so the caller
     * receives it.
     */
    @OnClick({R.id.ll_back, R.id.tv_service})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                intent = new Intent();
                intent.putExtra("content", "norefresh");
                setResult(WayBillFragment.FEED_BACK_DETAIL_CODE, intent);
                finish();
                break;
            case R.id.tv_service:
                // Only builds the contact dialog with the action-sheet style; no reference to it
                // is kept.
                new ContactServiceDialog(this,R.style.ActionSheetDialogStyle);
                break;
        }
    }
    /**
     * Posts on the io thread, parses off the main thread and binds on the main thread. A null
     * response emits nothing and only completes. Network or parse errors reach onError and are
     * shown as a toast.
     */
    private void initData(String order_code,String status){
        // final so the anonymous subscriber can read the map from the io thread.
        final Map<String,String>map=new HashMap<>();
        map.put("orderCode",order_code);
        map.put("dataProblemType",status);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Blocking network call; it runs on an io thread because of the subscribeOn below.
                String json = HttpTool.postJson(PublicApplication.urlData.dataQuestion,gson.toJson(map));
                // A null response emits nothing and only completes, so the screen stays as
                // inflated and no toast appears.
                if (json != null) {
                    emitter.onNext(json);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).map(new Function<String, FeedBackDetailBean>() {
            @Override
            public FeedBackDetailBean apply(String s) throws Exception {
                // Parsing still runs on the io thread, because observeOn comes after map.
                return gson.fromJson(s,FeedBackDetailBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FeedBackDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is tracked only if the disposable container exists; otherwise
                // it runs to completion untracked.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }
            @Override
            public void onNext(FeedBackDetailBean bean) {
                // A null bean or null code is ignored without any message.
                if(bean!=null&&bean.getCode()!=null) {
                    switch (bean.getCode()){
                        case "success":
                            // Shows the first "App" record only; e.g. data [Web, App, App] shows
                            // index 1. If no record matches, setView is never called.
                            if(bean.getData()!=null&&bean.getData().size()>0) {//代表存在反馈信息
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    if(!TextUtils.isEmpty(bean.getData().get(i).getOperate_method())
                                            &&bean.getData().get(i).getOperate_method().equals("App")) {
                                        setView(bean.getData().get(i));//只展示第一条 App 方式的反馈
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            // Any code other than "success" shows the server's msg text as a
                            // toast.
                            ToastUtil.showToast(bean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("加载反馈详情失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Fills the answer section, then the ask section, then the actual weights, which are always
     * set.
     */
    private void setView(FeedBackDetailBean.Data data){
        // An empty handleProblemInfo hides the whole answer block.
        if(TextUtils.isEmpty(data.getHandleProblemInfo())){
            llAnswer.setVisibility(View.GONE);
        }else{
            final FeedBackDetailAnswerBean mAnswer=gson.fromJson(data.getHandleProblemInfo(),FeedBackDetailAnswerBean.class);
            // Each platform weight row is hidden when its value is empty, so the answer can show
            // zero, one or two rows.
            if(TextUtils.isEmpty(mAnswer.getPzh())){
                rlAnswerZh.setVisibility(View.GONE);
            }else {
                tvAnswerZh.setText("平台认为正确的装货重量："+formatDecPoint(null,mAnswer.getPzh(),false));
            }
            if(TextUtils.isEmpty(mAnswer.getPxh())){
                rlAnswerXh.setVisibility(View.GONE);
            }else {
                tvAnswerXh.setText("平台认为正确的卸货重量："+formatDecPoint(null,mAnswer.getPxh(),false));
            }
            tvAnswerDescrib.setText(formatText(mAnswer.getPyy()));
            // With pictures, the placeholder is hidden and a tap opens the full list at the tapped
            // position; without them, the grid hides and the placeholder shows.
            if(mAnswer.getPpa()!=null&&mAnswer.getPpa().size()>0){
                llDefaultAnswer.setVisibility(View.GONE);
                gvAnswer.setAdapter(new SinglePicArrayAdapter(FeedBackDetailActivity.this, R.layout.item_small_pic_layout, mAnswer.getPpa()));
                gvAnswer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MyImageUtils.showBigImageList(FeedBackDetailActivity.this, mAnswer.getPpa(), position);
                    }
                });
            }else{
                gvAnswer.setVisibility(View.GONE);
                llDefaultAnswer.setVisibility(View.VISIBLE);
            }
        }
        // Without a problem description only the check icons are removed; the ask text and picture
        // areas keep their inflated state.
        if(TextUtils.isEmpty(data.getProblemDescription())){
            goneLeft();
        }else{
        final FeedBackDetailAskBean bean=gson.fromJson(data.getProblemDescription(),FeedBackDetailAskBean.class);
            // An empty user reason shows a placeholder text instead.
            if(TextUtils.isEmpty(bean.getUi().getUyy())){
                tvAskDescrib.setText("未填写");
            }else {
                tvAskDescrib.setText(bean.getUi().getUyy());
            }
            // An empty state hides the check icons, the user's unload row and the whole xhzl
            // block.
            if(TextUtils.isEmpty(bean.getUi().getState())){
                goneLeft();
                rlRightXh.setVisibility(View.GONE);
                llXhzl.setVisibility(View.GONE);
            }else {
                // For state M040, each empty user weight hides its row and turns its icon
                // INVISIBLE, keeping its space.
                if(bean.getUi().getState().equals("M040")){
                    if(TextUtils.isEmpty(bean.getUi().getUzh())){
                        rlRightZh.setVisibility(View.GONE);
                        ivLeft5Check.setVisibility(View.INVISIBLE);
                    }else {
                        tvRightZh.setText("您认为正确的装货重量："+formatDecPoint(null,bean.getUi().getUzh(),false));
                    }
                    if(TextUtils.isEmpty(bean.getUi().getUxh())){
                        rlRightXh.setVisibility(View.GONE);
                        ivLeft6Check.setVisibility(View.INVISIBLE);
                    }else {
                        tvRightXh.setText("您认为正确的卸货重量："+formatDecPoint(null,bean.getUi().getUxh(),false));
                    }
                }else {
                    // Any other state shows only the user's load weight and drops the unload parts
                    // and both check icons.
                    goneLeft();
                    rlRightXh.setVisibility(View.GONE);
                    llXhzl.setVisibility(View.GONE);
                    tvRightZh.setText("您认为正确的装货重量："+formatDecPoint(null,bean.getUi().getUzh(),false));
                }
            }
            // Collects upa, upb, upc and upd in order and skips empty ones; e.g. "a", "", "c",
            // null gives ["a","c"], and grid position 1 opens "c".
            final List<String>picLists=new ArrayList<String>();
            getPicList(picLists,bean.getUi().getUpa());getPicList(picLists,bean.getUi().getUpb());getPicList(picLists,bean.getUi().getUpc());getPicList(picLists,bean.getUi().getUpd());
            if(picLists.size()==0){
                gvAsk.setVisibility(View.GONE);
                llDefaultAsk.setVisibility(View.VISIBLE);
            }else {
                llDefaultAsk.setVisibility(View.GONE);
                gvAsk.setAdapter(new SinglePicArrayAdapter(FeedBackDetailActivity.this, R.layout.item_small_pic_layout, picLists));
                gvAsk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MyImageUtils.showBigImageList(FeedBackDetailActivity.this, picLists, position);
                    }
                });
            }
        }
            // The actual weights come from oi, with the ton unit text added after each.
            tvZhWeight.setText(formatDecPoint(null,data.getOi().getZh(),false)+"吨");
            tvXhWeight.setText(formatDecPoint(null,data.getOi().getXh(),false)+"吨");
    }
    /**
     * Appends str only when non-empty and returns the same list.
     */
    private  List<String> getPicList(List<String>list,String str){
        if(!TextUtils.isEmpty(str))list.add(str);
        return  list;
    }
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        Intent intent=new Intent();
        intent.putExtra("content","norefresh");
        setResult(WayBillFragment.FEED_BACK_DETAIL_CODE,intent);
        super.onBackPressed();
    }

    /**
     * GONE removes both check icons from the layout instead of only hiding them.
     */
    private  void goneLeft(){
        ivLeft5Check.setVisibility(View.GONE);
        ivLeft6Check.setVisibility(View.GONE);
    }

}
