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
import com.talrimex.lgtdriver.bean.OrderDetailBean;
import com.talrimex.lgtdriver.bean.UiBean;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionListPop extends PopupWindow implements View.OnClickListener{
    private final int SHOW_SINGLE_BUTTON = 1;
    private final int SHOW_DOUBLE_BUTTON = 2;
    private final int SHOW_THREE_BUTTON = 3;
    private int currentStyle = -1;
    private PopListener listener;

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private View rootview;
    private ViewPager viewPager;
    private LinearLayout dotGroup;
    private List<ImageView> imagesDotList = new ArrayList<>();
    private LinearLayout llClose;

    private List<OrderDetailBean.Data.FeedbackMap> lists = new ArrayList<>();
    private Gson gson = new Gson();




    public MyQuestionListPop(Activity mContext, List<OrderDetailBean.Data.FeedbackMap> list, String mCode) {
        super(mContext);
        this.listener = listener;
        currentStyle = SHOW_SINGLE_BUTTON;
        mActivity = mContext;
        // The field must be set before showPop runs, because initViewPagerData builds one dot per
        // entry of this field while the adapter gets the same list as a parameter.
        lists = list;

        showPop(mContext,list,mCode);
    }

    /**
     * Builds and shows a separate inner popup; this object itself is never shown, and all
     * dismissal goes through mPopupWindow.
     */
    private void showPop(Activity mContext, List<OrderDetailBean.Data.FeedbackMap> list, String mCode) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View popview = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_question_list_layout, null);
        // Focusable together with outside-touchable lets a touch outside the popup or the back key
        // close it, and the dim is restored in the dismiss listener either way.
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        rootview = popview.findViewById(R.id.ll_bg);

        viewPager = popview.findViewById(R.id.viewPager);
        dotGroup = popview.findViewById(R.id.dot_group);
        // Has to run after dotGroup is looked up, since it adds the dots into that layout.
        initViewPagerData();
        viewPager.setAdapter(new MyViewPager(list,mCode));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index maps to the dot at the same index; the dot count equals the list
                // size, so the modulo keeps the index within the dot group.
                int mPosition = position % (imagesDotList.size());
                for (int i = 0; i < imagesDotList.size(); i++) {
                    if (mPosition == i) {
                        // 设置被选中的时候背景变化
                        dotGroup.getChildAt(i).setBackgroundResource(R.drawable.circle_red);
                    } else {
                        // 没有被选中背景变化
                        dotGroup.getChildAt(i).setBackgroundResource(R.drawable.circle_red_huan);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Dims the activity window while the popup is up; the dismiss listener sets alpha back to
        // 1.0 for every way the popup closes.
        WindowManager.LayoutParams lp =  mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp =  mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        mPopupWindow
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    @Override
    public void onClick(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        switch (v.getId()) {

        }
    }

    /**
     * One page per feedback entry; each page shows what the driver asked for and, if present, the
     * platform's answer.
     */
    private class MyViewPager extends PagerAdapter{
        List<OrderDetailBean.Data.FeedbackMap> mLists = new ArrayList<>();
        String mCode;

        public MyViewPager(List<OrderDetailBean.Data.FeedbackMap> list,String code) {
            mLists = list;
            mCode = code;
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mActivity,R.layout.item_vp_layout,null);

            TextView tvQuestionType = view.findViewById(R.id.tv_question_type);
            TextView tvAskYfzl = view.findViewById(R.id.tv_ask_yfzl);
            TextView tvAskSszl = view.findViewById(R.id.tv_ask_sszl);
            TextView tvAnswerYfzl = view.findViewById(R.id.tv_answer_yfzl);
            TextView tvAnswerSszl = view.findViewById(R.id.tv_answer_sszl);
            TextView tvDescrib = view.findViewById(R.id.tv_describ);
            LinearLayout llAnswer = view.findViewById(R.id.ll_answer);
            TextView tvSeeDetail = view.findViewById(R.id.tv_see_detail);
             // Each page has its own close button, and every one of them dismisses the same popup.
             llClose = view.findViewById(R.id.ll_close);

             llClose.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mPopupWindow != null) {
                         mPopupWindow.dismiss();
                     }

                 }
             });


            tvSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FeedBackDetailActivity.class);
                    intent.putExtra("order_code",mCode);
                    // The position is captured per page, so the detail screen gets the problem
                    // type of the page that was tapped.
                    intent.putExtra("STATUS",mLists.get(position).getData_problem_type());
                    mActivity.startActivity(intent);

                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });


            String statuCode = mLists.get(position).getData_problem_type();

            // The problem description is JSON holding the weights the driver thinks are correct.
            UiBean uiBean = gson.fromJson(mLists.get(position).getProblemDescription(),UiBean.class);

            // An empty type shows the unknown label and no requested weights.
            if (TextUtils.isEmpty(statuCode)){
                tvQuestionType.setText("未知");
            }else {
                // Both of these codes count as a loading-weight question; the
                // loading-and-unloading code shows both weights, and any other non-empty code is
                // treated as unloading weight.
                if (statuCode.equals(mActivity.getString(R.string.zxh_zh_code))||statuCode.equals(mActivity.getString(R.string.zh_code))) {
                    tvQuestionType.setText("装货重量");
                    tvAskYfzl.setVisibility(View.VISIBLE);
                    tvAskYfzl.setText("您认为正确的装货重量：" + TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUzh(),false) +"吨");
                } else if (statuCode.equals(mActivity.getString(R.string.zxh_code))) {
                    tvQuestionType.setText("装卸货重量");
                    tvAskYfzl.setVisibility(View.VISIBLE);
                    tvAskYfzl.setText("您认为正确的装货重量：" + TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUzh(),false) +"吨");
                    tvAskSszl.setVisibility(View.VISIBLE);
                    tvAskSszl.setText("您认为正确的卸货重量：" + TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUxh(),false) +"吨");
                }else {
                    tvQuestionType.setText("卸货重量");
                    tvAskSszl.setVisibility(View.VISIBLE);
                    tvAskSszl.setText("您认为正确的卸货重量：" + TextFormatUtils.parseDecPoint(null,uiBean.getUi().getUxh(),false) +"吨");
                }
            }


            // No handling info means no answer yet, so the answer block is hidden.
            if (TextUtils.isEmpty(mLists.get(position).getHandleProblemInfo())){
                llAnswer.setVisibility(View.GONE);
            }else {
                llAnswer.setVisibility(View.VISIBLE);
                FeedBackDetailAnswerBean answerBean = gson.fromJson(mLists.get(position).getHandleProblemInfo(), FeedBackDetailAnswerBean.class);
                // The answer rows follow the same type branches as the question rows above.
                if (mActivity.getString(R.string.zxh_zh_code).equals(statuCode)||mActivity.getString(R.string.zh_code).equals(statuCode)) {
                    tvAnswerYfzl.setVisibility(View.VISIBLE);
                    tvAnswerYfzl.setText("平台认为正确的装货重量：" + TextFormatUtils.parseDecPoint(null,answerBean.getPzh(),false) +"吨");
                } else if (mActivity.getString(R.string.zxh_code).equals(statuCode)) {
                    tvAnswerYfzl.setVisibility(View.VISIBLE);
                    tvAnswerSszl.setVisibility(View.VISIBLE);
                    tvAnswerYfzl.setText("平台认为正确的装货重量：" + TextFormatUtils.parseDecPoint(null,answerBean.getPzh(),false) +"吨");
                    tvAnswerSszl.setText("平台认为正确的卸货重量：" + TextFormatUtils.parseDecPoint(null,answerBean.getPxh(),false) +"吨");
                }else {
                    tvAnswerSszl.setVisibility(View.VISIBLE);
                    tvAnswerSszl.setText("平台认为正确的卸货重量：" + TextFormatUtils.parseDecPoint(null,answerBean.getPxh(),false) +"吨");
                }
                tvDescrib.setText(TextFormatUtils.formatText(answerBean.getPyy()));
            }

            // The inflated view is both added and returned as the page key, so isViewFromObject
            // can compare by identity and destroyItem removes that same view.
            container.addView(view);
            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    private void initViewPagerData() {

        for (int i = 0; i < lists.size(); i++) {
            ImageView dotImage = new ImageView(mActivity);
            dotImage.setImageResource(R.drawable.circle_red_huan);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,0,10,0);
            dotImage.setLayoutParams(layoutParams);
            imagesDotList.add(dotImage);
            dotGroup.addView(dotImage,layoutParams);

        }
        // The pager starts on page 0, so the first dot starts out selected.
        if (imagesDotList != null && imagesDotList.size() > 0) {
            imagesDotList.get(0).setBackgroundResource(R.drawable.circle_red);

        }
    }

    public interface PopListener {
        void onDoubleOkClick();

        void onDoubleCancelClick();

        void onSingleOkClick();

        void onThirdClick();
    }
}
