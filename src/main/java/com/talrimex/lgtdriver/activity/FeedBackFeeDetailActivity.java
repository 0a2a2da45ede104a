/*
 * Shows the freight-fee feedback for one order. onCreate reads the order code and status from the
 * intent and posts them as JSON to the data-question endpoint on an IO thread. The reply is parsed
 * into FeedBackDetailBean, and on the main thread the first entry with a non-empty operate method
 * is handed to setView. setView decodes two nested JSON strings from that entry: the platform's
 * answer and the user's own claim. It hides each row whose value is empty, fills the picture
 * grids, and always writes the order summary. The view fields are used without null checks, so
 * they must be assigned before initView runs.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackFeeDetailActivity extends BaseActivity {

  /**
   * Rows in the answer and claim sections are hidden with GONE when their value is empty.
   */
  TextView tvtitle;
  TextView tvBack;
  TextView tvOrderNo;
  TextView tvUpdateTime;
  TextView tvGoodsSource;
  TextView tvCompany;
  TextView tvUnitPrice;
  TextView tvJsyf;
  ImageView ivLeft1;
  ImageView ivLeft2;
  ImageView ivLeft3;
  TextView tvAnswerJsyf;
  RelativeLayout rlAnswerJsyf;
  TextView tvZhWeight;
  TextView tvXhWeight;
  ImageView ivLeft4;
  ImageView ivLeft4Check;
  LinearLayout llAnswer;
  TextView tvAnswerYfdj;
  TextView tvRightDj;
  TextView tvAnswerDescrib;
  LinearLayout llDefaultAnswer;
  GridView gvAnswer;
  RelativeLayout rlAnswerYfdj;
  RelativeLayout rlRightYfdj;
  RelativeLayout rlRightJsyf;
  RelativeLayout rlAnswerXh;
  RelativeLayout rlRightXh;
  ImageView ivLeft5;
  ImageView ivLeft5Check;
  RelativeLayout rlAnswerZh;
  RelativeLayout rlRightZh;
  LinearLayout llDefaultAsk;
  GridView gvAsk;
  ImageView ivLeft6;
  ImageView ivLeft6Check;
  TextView tvRightZh;
  ImageView ivLeft7;
  ImageView ivLeft7Check;
  TextView tvAnswerZh;
  TextView tvAskDescrib;
  LinearLayout llXhzl;
  TextView tvRightXh;
  TextView tvAnswerXh;
  TextView tvRightJsyf;

  /**
   * Intent extra keys; ORDER_CODE is sent as orderCode and TYPE_STATUS as dataProblemType.
   */
  public static final String ORDER_CODE = "order_code";
  public static final String TYPE_STATUS = "STATUS";
  public static final String YFZL = "yfzl";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feed_back_fee_detail_layout);
    initView();

    initData(getIntent().getStringExtra(ORDER_CODE), getIntent().getStringExtra(TYPE_STATUS));
  }

  private void initView() {
    tvtitle.setText("反馈详情");
    // Only the label text is cleared; the ll_back row still handles the back click.
    tvBack.setText("");
  }

  /**
   * Shared click handler for the ll_back and tv_service views; other ids are ignored.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        return;

      case R.id.tv_service:
        // No reference to the dialog is kept here.
        new ContactServiceDialog(this, R.style.ActionSheetDialogStyle);
        return;
      default:
        break;
    }
  }

  private void initData(String orderCode, String status) {
    Map<String, String> map = new HashMap<>();
    map.put("orderCode", orderCode);
    map.put("dataProblemType", status);
    // HttpTool.postJson blocks, so the emitter runs on the IO scheduler.
    Observable.create((ObservableEmitter<String> emitter) -> {
      String s = HttpTool.postJson(PublicApplication.urlData.dataQuestion, gson.toJson(map));
      // A null reply skips onNext and only completes, so the screen stays unfilled and no toast
      // appears.
      if (null != s) {
        emitter.onNext(s);
      }
      emitter.onComplete();
    })
        .subscribeOn(Schedulers.io())
        .map((String s) -> gson.fromJson(s, FeedBackDetailBean.class))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FeedBackDetailBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            // The subscription is tracked only when the composite exists.
            if (mCompositeDisposable != null) {
              mCompositeDisposable.add(d);
            }
          }

          @Override
          public void onNext(FeedBackDetailBean fbdb) {
            // A missing bean or code is silently ignored.
            if (fbdb == null || fbdb.getCode() == null) {

            } else {
              switch (fbdb.getCode()) {

                // Codes are matched as exact strings; any other code shows the server's msg.
                case "success":
                  if (fbdb.getData() != null && fbdb.getData().size() > 0) {
                    // Finds the first entry with an operate method. For example, with entries
                    // whose methods are "", "x", "y", the loop stops at i=1. If none qualifies, i
                    // ends equal to size and nothing is shown.
                    int i = 0;
                    for (; i < fbdb.getData().size(); i++) {
                      if (!TextUtils.isEmpty(fbdb.getData().get(i).getOperate_method())) {
                        break;
                      }
                    }
                    // only show an entry that has an operate method
                    if (i < fbdb.getData().size()) {
                      setView(fbdb.getData().get(i));
                    }
                  }
                  break;

                default:
                  ToastUtil.showToast(fbdb.getMsg());
                  break;
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            // Network and parse failures both end here, with a log line and a retry toast.
            Log.e("FeedBackFeeDetail", "load feedback detail failed", e);
            ToastUtil.showToast("加载失败，请稍后重试");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * The answer and claim sections are independent. An empty handleProblemInfo hides the whole
   * answer block, while an empty problemDescription leaves the claim views as the layout defines
   * them. data.getOi() is always dereferenced, so it must not be null.
   */
  private void setView(FeedBackDetailBean.Data data) {
    if (TextUtils.isEmpty(data.getHandleProblemInfo())) {
      llAnswer.setVisibility(View.GONE);
    } else {
      // handleProblemInfo is itself a JSON string, parsed a second time here.
      FeedBackDetailAnswerBean mAnswer = gson.fromJson(data.getHandleProblemInfo(), FeedBackDetailAnswerBean.class);

      if (TextUtils.isEmpty(mAnswer.getPpw())) {
        rlAnswerZh.setVisibility(View.GONE);
      } else {
        // In this method, formatDecPoint's last flag is true for the price and freight amounts and
        // false for the weights.
        tvAnswerZh.setText("平台认为正确的原发重量：" + formatDecPoint(null, mAnswer.getPpw(), false));
      }

      if (TextUtils.isEmpty(mAnswer.getPdw())) {
        rlAnswerXh.setVisibility(View.GONE);
      } else {
        tvAnswerXh.setText("平台认为正确的实收重量：" + formatDecPoint(null, mAnswer.getPdw(), false));
      }

      if (TextUtils.isEmpty(mAnswer.getPup())) {
        rlAnswerYfdj.setVisibility(View.GONE);
      } else {
        tvAnswerYfdj.setText("平台认为正确的运费单价：" + formatDecPoint(null, mAnswer.getPup(), true));
      }

      if (TextUtils.isEmpty(mAnswer.getPjs())) {
        rlAnswerJsyf.setVisibility(View.GONE);
      } else {
        tvAnswerJsyf.setText("平台认为正确的结算运费：" + formatDecPoint(null, mAnswer.getPjs(), true));
      }

      tvAnswerDescrib.setText(formatText(mAnswer.getPyy()));

      // A null or empty picture list shows the placeholder block instead of the grid.
      if (mAnswer.getPpa() == null || mAnswer.getPpa().size() <= 0) {
        gvAnswer.setVisibility(View.GONE);
        llDefaultAnswer.setVisibility(View.VISIBLE);
      } else {
        llDefaultAnswer.setVisibility(View.GONE);
        gvAnswer.setAdapter(new SinglePicArrayAdapter(this, R.layout.item_small_pic_layout, mAnswer.getPpa()));
        gvAnswer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
            // Passes the full list and the tapped position, so the large viewer opens at that
            // picture.
            MyImageUtils.showBigImageList(FeedBackFeeDetailActivity.this, mAnswer.getPpa(), pos);
          }
        });
      }
    }
    if (!TextUtils.isEmpty(data.getProblemDescription())) {
      FeedBackDetailAskBean yfdB = gson.fromJson(data.getProblemDescription(), FeedBackDetailAskBean.class);


      // getUi() is dereferenced for every field below, so it must be non-null whenever
      // problemDescription is present.
      if (TextUtils.isEmpty(yfdB.getUi().getUyy())) {
        tvAskDescrib.setText("未填写");
      } else {
        tvAskDescrib.setText(yfdB.getUi().getUyy());
      }

      // Each claimed value swaps its plain icon for the checked one: uup uses ivLeft4, upw
      // ivLeft5, udw ivLeft6 and ujs ivLeft7.
      if (TextUtils.isEmpty(yfdB.getUi().getUup())) {
        rlRightYfdj.setVisibility(View.GONE);
      } else {
        ivLeft4.setVisibility(View.GONE);
        ivLeft4Check.setVisibility(View.VISIBLE);
        tvRightDj.setText("您认为正确的运费单价：" + formatDecPoint(null, yfdB.getUi().getUup(), true));
      }

      if (TextUtils.isEmpty(yfdB.getUi().getUpw())) {
        rlRightZh.setVisibility(View.GONE);
      } else {
        ivLeft5.setVisibility(View.GONE);
        ivLeft5Check.setVisibility(View.VISIBLE);
        tvRightZh.setText("您认为正确的原发重量：" + formatDecPoint(null, yfdB.getUi().getUpw(), false));
      }

      if (TextUtils.isEmpty(yfdB.getUi().getUdw())) {
        rlRightXh.setVisibility(View.GONE);
      } else {
        ivLeft6.setVisibility(View.GONE);
        ivLeft6Check.setVisibility(View.VISIBLE);
        tvRightXh.setText("您认为正确的实收重量：" + formatDecPoint(null, yfdB.getUi().getUdw(), false));
      }

      if (TextUtils.isEmpty(yfdB.getUi().getUjs())) {
        rlRightJsyf.setVisibility(View.GONE);
      } else {
        ivLeft7.setVisibility(View.GONE);
        ivLeft7Check.setVisibility(View.VISIBLE);
        tvRightJsyf.setText("您认为正确的结算运费：" + formatDecPoint(null, yfdB.getUi().getUjs(), true));
      }


      // Collects up to four pictures in the order upa to upd and skips empty ones. For example,
      // upa="a", upb="" and upc="c" give [a, c], so tapping position 1 opens c.
      List<String> picLists = new ArrayList<>();
      getPicList(picLists, yfdB.getUi().getUpa());
      getPicList(picLists, yfdB.getUi().getUpb());
      getPicList(picLists, yfdB.getUi().getUpc());
      getPicList(picLists, yfdB.getUi().getUpd());
      if (picLists.size() == 0) {
        gvAsk.setVisibility(View.GONE);
        llDefaultAsk.setVisibility(View.VISIBLE);
      } else {
        llDefaultAsk.setVisibility(View.GONE);
        gvAsk.setAdapter(new SinglePicArrayAdapter(FeedBackFeeDetailActivity.this,
            R.layout.item_small_pic_layout, picLists));
        gvAsk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
            MyImageUtils.showBigImageList(FeedBackFeeDetailActivity.this, picLists, pos);
          }
        });
      }
    }


    // The order summary is written on every call, with units appended to the formatted numbers.
    tvOrderNo.setText(formatText(data.getOi().getOc()));
    tvCompany.setText(formatText(data.getOi().getCn()));
    tvGoodsSource.setText(formatText(data.getOi().getGs()));
    tvUnitPrice.setText(formatDecPoint(null, data.getOi().getUp(), true) + "元/吨");
    tvZhWeight.setText(formatDecPoint(null, data.getOi().getZh(), false) + "吨");
    tvXhWeight.setText(formatDecPoint(null, data.getOi().getXh(), false) + "吨");
    tvJsyf.setText(formatDecPoint(null, data.getOi().getJs(), true) + "元");
  }

  /**
   * Adds the URL only when it is non-empty; it mutates and returns the same list, and callers
   * ignore the return value.
   */
  private List<String> getPicList(List<String> picLists, String picUrl) {
    if (!TextUtils.isEmpty(picUrl)) {
      picLists.add(picUrl);
    }
    return picLists;
  }

}
