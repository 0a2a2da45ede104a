package com.talrimex.lgtdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;

/**
 * 注册电子合同时显示的不可取消的加载框
 * */
public class MySealProgressDialog extends Dialog {
    public MySealProgressDialog(Context context) {
        super(context);
    }

    public MySealProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, which runs on the first show, so the text view exists only after
        // show() is called.
        init(getContext());
    }

    private void init(Context mContext) {
        // Not cancelable, so the back key and outside touches do not close it; the caller has to
        // dismiss it when registration ends.
        setCancelable(false);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_load);
        TextView tvLoadDialog = window.findViewById(R.id.tv_load_dialog);
        tvLoadDialog.setText("正在注册电子合同，请稍后");
    }
}
