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

public class MySignInTipsPopWindow extends PopupWindow implements View.OnClickListener{

    private PopListener listener;
    private PopupWindow mPopupWindow;
    private View rootview;
    private ImageView ivDoc;
    private TextView tvSingleOk;

    public MySignInTipsPopWindow(Activity activity, int draw, PopListener listener) {
        super(activity);
        this.listener = listener;
        showPop(activity,draw);
    }


    private void showPop(Activity mContext, int draw) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View popview = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_sign_in_tips_popwindow_layout, null);
        // The last focus setting wins: the popup ends up not focusable, so it does not take key
        // events such as back.
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        rootview = popview.findViewById(R.id.ll_bg);
        tvSingleOk = popview.findViewById(R.id.tv_single_ok);
        ivDoc = popview.findViewById(R.id.iv_doc);
        // draw is a drawable resource id, used as the background of the image.
        ivDoc.setBackgroundResource(draw);

        // Dims the activity to half opacity; the dismiss listener restores full opacity.
        WindowManager.LayoutParams lp =  mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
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
        // Dismissing first runs the dismiss listener, so the window is undimmed before the
        // callback fires.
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
