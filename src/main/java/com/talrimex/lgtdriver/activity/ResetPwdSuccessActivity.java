package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

/**
 * Tells the user the password was changed. ResetPwdActivity opens it and finishes itself, so
 * closing this screen returns to where the reset started: the security settings when logged in,
 * the login screen otherwise.
 */
public class ResetPwdSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_complete)
    Button btComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_success_layout);
        tvTitle.setText("修改密码");
        tvBack.setText("返回");
        tvTips.setText("密码修改成功，请牢记新密码");
        btComplete.setText("完成");
    }

    @OnClick({R.id.ll_back, R.id.bt_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.bt_complete:
                finish();
                break;
        }
    }
}
