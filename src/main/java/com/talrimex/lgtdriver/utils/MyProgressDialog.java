/*
 * Loading dialog that the user cannot cancel. Its layout is set in onCreate, which runs on the
 * first show(), so setStr only works after show() has been called.
 */
package com.talrimex.lgtdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;

public class MyProgressDialog extends Dialog{

    public MyProgressDialog(Context context) {
        super(context);
    }

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);//Style theme
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context context) {
        // Back presses and outside taps do not close it; code must call dismiss.
        setCancelable(false);     //点击屏幕不可取消
        getWindow();
        setContentView(R.layout.dialog_load);
    }


    @Override
    public void show() {
        super.show();
    }

    public void setStr(String msg) {
        // Before the first show() the content view is not set yet, so this lookup would find
        // nothing.
        TextView tvMsg = findViewById(R.id.tv_load_dialog);
        tvMsg.setText(msg);
    }



}
