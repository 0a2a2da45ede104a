package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;

public class MyTipsPopWindow extends PopupWindow implements View.OnClickListener{

    private PopListener listener;
    private PopupWindow mPopupWindow;
    private View rootview;
    private ImageView ivDoc;
    private TextView tvSingleOk;

    public MyTipsPopWindow(Activity activity, int draw, PopListener listener) {
        super(activity);
        this.listener = listener;
        showPop(activity,draw);
    }


    private void showPop(Activity mContext, int draw) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View popview = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_tips_popwindow_layout, null);
        // The last focus setting wins, and outside touches are also off, so the OK button is the
        // way shown here to close this popup.
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        rootview = popview.findViewById(R.id.ll_bg);
        tvSingleOk = popview.findViewById(R.id.tv_single_ok);
        ivDoc = popview.findViewById(R.id.iv_doc);
        // draw is a drawable resource id, used as the background of the image.
        ivDoc.setBackgroundResource(draw);

        // Dims the activity more strongly than the sign-in tips popup; the dismiss listener
        // restores full opacity.
        WindowManager.LayoutParams lp =  mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);

        //设置监听
        tvSingleOk.setOnClickListener(this);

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
        // Dismissing first restores the window alpha before the listener's callback runs.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        switch (v.getId()) {
            case R.id.tv_single_ok:
                listener.onSingleOkClick();
                break;
        }
    }

    public interface PopListener {

        void onSingleOkClick();

    }
}
