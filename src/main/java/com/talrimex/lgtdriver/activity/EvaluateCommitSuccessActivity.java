package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

/**
 * Shown after an evaluation was saved. bt_go_order (the only bound view) closes the evaluated
 * order's detail and returns to the waybill tab, as GrabOrderSuccessActivity's bt_return_order
 * does.
 */
public class EvaluateCommitSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_commit_success_layout);
    }

    @OnClick({R.id.bt_go_order})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_go_order) {
            if (OrderDetailActivity.mActivity != null) {
                OrderDetailActivity.mActivity.finish();
            }
            isShowOrder = true;
            finish();
        }
    }
}
