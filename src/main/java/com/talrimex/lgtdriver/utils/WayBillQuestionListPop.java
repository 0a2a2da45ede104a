/*
 * Shows a centred popup over an Activity that pages through a waybill's feedback entries with a
 * ViewPager, one page per entry, plus a row of indicator dots kept in step with the current page.
 * The constructor stores the list and calls showPop. showPop inflates the layout, builds the dots
 * from the same list, attaches the adapter and dims the host window until the popup is dismissed.
 * Each page parses the entry's problem-description JSON and, when present, the platform's handling
 * JSON, then shows weights according to the entry's problem type. A link on each page opens the
 * feedback detail screen for the order code.
 */
package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.FeedBackDetailActivity;
import com.talrimex.lgtdriver.bean.FeedBackDetailAnswerBean;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.UiBean;

import java.util.ArrayList;
import java.util.List;

public class WayBillQuestionListPop extends PopupWindow implements View.OnClickListener {

    /**
     * The window that is actually displayed; every dismiss call in this class goes through this
     * field rather than through the outer PopupWindow.
     */
    private PopupWindow mPopupWindow;
    private View rootview;
    private final int SHOW_SINGLE_BUTTON = 1;
    private final int SHOW_DOUBLE_BUTTON = 2;
    private final int SHOW_THREE_BUTTON = 3;
    private int currenStyle = -1;
    private PopListener listener;
    private ViewPager viewPager;
    private LinearLayout dotGroup;
    /**
     * One dot per feedback entry, in list order. Index j here matches child j of dotGroup because
     * both are filled in the same loop, and the list's size is the modulus in onPageSelected.
     */
    private List<ImageView> imagesDotList = new ArrayList<>();
    private Activity mActivity;
    /**
     * Must be assigned before showPop runs, because initViewPagerData sizes the dots from this
     * field while the adapter uses the list parameter.
     */
    private List<OrderBean.Data.Waybill.FeedbackMap> lists = new ArrayList<>();
    private LinearLayout llClose;
    private Gson gson = new Gson();


    /**
     * Shows the popup immediately; code is handed to each page as the order code for the detail
     * screen.
     */
    public WayBillQuestionListPop(Activity context,List<OrderBean.Data.Waybill.FeedbackMap> list,String code) {
        super(context);
        currenStyle = SHOW_SINGLE_BUTTON;
        this.mActivity = context;
        lists = list;
        showPop(context,list,code);
    }




    //显示弹窗
    private void showPop(Activity context, final List<OrderBean.Data.Waybill.FeedbackMap> list, final String code) {
        // Dismisses a window left from an earlier call before the field is replaced.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View pop = LayoutInflater.from(context).inflate(R.layout.dialog_question_list_layout, null);
        mPopupWindow = new PopupWindow(pop,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable lets the popup take key input, such as back, away from the Activity.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        rootview = pop.findViewById(R.id.ll_bg);
        viewPager = pop.findViewById(R.id.viewPager);
        dotGroup = pop.findViewById(R.id.dot_group);
        // Runs after dotGroup is looked up, since it adds the dot views to it.
        initViewPagerData();
        viewPager.setAdapter(new MyViewPager(list,code));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the page index onto the dot list. With 3 entries, selecting page 2 gives
                // the filled drawable to dot 2 and the hollow one to dots 0 and 1.
                int newPosition = i % imagesDotList.size();
                for (int j = 0; j < imagesDotList.size(); j++) {
                    if (newPosition == j) {
                        dotGroup.getChildAt(j).setBackgroundResource(R.drawable.circle_red);

                    } else {
                        dotGroup.getChildAt(j).setBackgroundResource(R.drawable.circle_red_huan);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Dims the whole Activity window to half opacity while the popup is up; the dismiss
        // listener below sets alpha back to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);

        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        // rootview supplies the window token; Gravity.CENTER with zero offsets centres the popup
        // on screen.
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        view.getId();
    }

    /**
     * Adds one hollow dot per entry to dotGroup and marks the first as selected, matching the
     * ViewPager's initial page 0. An empty list adds no dots and marks none.
     */
    private void initViewPagerData() {

        for (int i = 0; i < lists.size(); i++) {
            ImageView dotView = new ImageView(mActivity);
            dotView.setImageResource(R.drawable.circle_red_huan);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            dotView.setLayoutParams(params);
            imagesDotList.add(dotView);
            //添加点view到线性布局
            dotGroup.addView(dotView, params);
        }

        if (imagesDotList != null && imagesDotList.size() > 0) {
            imagesDotList.get(0).setBackgroundResource(R.drawable.circle_red);
        }
    }


    //定义回调接口
    public interface PopListener {
        void onDoubleCancelClick();

        void onDoubleOkClick();

        void onSingleOkClick();

        void onThirdClick();
    }

    /**
     * Builds each page on demand: pages are inflated fresh in instantiateItem and removed in
     * destroyItem, so no page view is reused.
     */
    private class MyViewPager extends PagerAdapter {
        List<OrderBean.Data.Waybill.FeedbackMap> mLists = new ArrayList<>();
        String mCode;

        public MyViewPager(List<OrderBean.Data.Waybill.FeedbackMap> mList,String code) {
            mLists = mList;
            mCode = code;
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by the view itself, because instantiateItem returns the inflated
            // view.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(mActivity, R.layout.item_vp_layout, null);
            TextView tvQuestionType = view.findViewById(R.id.tv_question_type);
            TextView tvAskYfzl = view.findViewById(R.id.tv_ask_yfzl);
            TextView tvAskSszl = view.findViewById(R.id.tv_ask_sszl);
            TextView tvAnswerYfzl = view.findViewById(R.id.tv_answer_yfzl);
            TextView tvAnswerSszl = view.findViewById(R.id.tv_answer_sszl);
            TextView tvDescrib = view.findViewById(R.id.tv_describ);
            LinearLayout llAnswer = view.findViewById(R.id.ll_answer);
            TextView tvSeeDetail = view.findViewById(R.id.tv_see_detail);
            // Overwritten by each page created. Every page's close area dismisses the same popup,
            // so whichever view the field ends up holding makes no difference.
            llClose = view.findViewById(R.id.ll_close);
            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            // position is captured per page, so the detail screen receives this entry's problem
            // type along with the order code. The popup is dismissed after the activity is
            // started.
            tvSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, FeedBackDetailActivity.class);
                    intent.putExtra("order_code", mCode);
                    intent.putExtra("STATUS", mLists.get(position).getData_problem_type());
                    mActivity.startActivity(intent);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            //数据
           String dataType = mLists.get(position).getData_problem_type();
           // The problem description is JSON holding the user's claimed weights under getUi().
           // Below, uzh fills the loading-weight row and uxh fills the unloading-weight row.
           UiBean uiBean = gson.fromJson(mLists.get(position).getProblemDescription(),UiBean.class);
            // The problem type picks which claimed weights are shown. An empty type shows only the
            // unknown label. The two loading codes show only the loading weight. zxh_code shows
            // both weights. Any other non-empty value falls through to unloading only.
            if (TextUtils.isEmpty(dataType)){
                tvQuestionType.setText("未知");
            }
            else if (dataType.equals(mActivity.getString(R.string.zxh_zh_code)) ||dataType.equals(mActivity.getString(R.string.zh_code)) ){
                tvQuestionType.setText("装货重量");
                tvAskYfzl.setVisibility(View.VISIBLE);
                tvAskYfzl.setText("您认为正确的装货重量："+ TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUzh(),false)+"吨");
            }else if (dataType.equals(mActivity.getString(R.string.zxh_code))) {
                tvQuestionType.setText("装卸货重量");
                tvAskYfzl.setVisibility(View.VISIBLE);
                tvAskYfzl.setText("您认为正确的装货重量："+TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUzh(),false)+"吨");
                tvAskSszl.setVisibility(View.VISIBLE);
                tvAskSszl.setText("您认为正确的卸货重量："+TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUxh(),false)+"吨");
            }else {
                tvQuestionType.setText("卸货重量");
                tvAskSszl.setVisibility(View.VISIBLE);
                tvAskSszl.setText("您认为正确的卸货重量："+TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUxh(),false)+"吨");
            }
            //平台给出的答案数据为空
            if (TextUtils.isEmpty(mLists.get(position).getHandleProblemInfo())){
                llAnswer.setVisibility(View.GONE);
            }else {
                llAnswer.setVisibility(View.VISIBLE);
                FeedBackDetailAnswerBean answerBean = gson.fromJson(mLists.get(position).getHandleProblemInfo(), FeedBackDetailAnswerBean.class);
                if (mActivity.getString(R.string.zxh_zh_code).equals(dataType) || mActivity.getString(R.string.zh_code).equals(dataType)){
                    tvAnswerYfzl.setVisibility(View.VISIBLE);
                    tvAnswerYfzl.setText("平台认为正确的装货重量："+TextFormatUtils.parseDecPoint(null,answerBean.getPzh(),false)+"吨");
                }else if (mActivity.getString(R.string.zxh_code).equals(dataType)) {
                    tvAnswerYfzl.setVisibility(View.VISIBLE);
                    tvAnswerSszl.setVisibility(View.VISIBLE);
                    tvAnswerYfzl.setText("平台认为正确的装货重量："+TextFormatUtils.parseDecPoint(null,answerBean.getPzh(),false)+"吨");
                    tvAnswerSszl.setText("平台认为正确的卸货重量："+TextFormatUtils.parseDecPoint(null,answerBean.getPxh(),false)+"吨");
                }else {
                    tvAnswerSszl.setVisibility(View.VISIBLE);
                    tvAnswerSszl.setText("平台认为正确的卸货重量："+TextFormatUtils.parseDecPoint(null,answerBean.getPxh(),false)+"吨");
                }
                tvDescrib.setText(TextFormatUtils.formatText(answerBean.getPyy()));
            }

            // The view must be added to the container and returned as the key that
            // isViewFromObject compares against.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
