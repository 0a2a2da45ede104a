/*
 * Shows a grab-order confirmation screen whose back row and return-order button both close it,
 * along with any open SourceDetailActivity. Only the return-order button sets the inherited
 * isShowOrder flag before finishing.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

public class GrabOrderSuccessActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_success_layout);

        tvTitle.setText("抢单");
        tvBack.setText("");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // The static reference may be null once that screen is gone, so it is checked
                // before finishing it.
                if (SourceDetailActivity.mActivity != null) {
                    SourceDetailActivity.mActivity.finish();
                }
                finish();
                break;
            case R.id.bt_return_order:
                if (SourceDetailActivity.mActivity != null) {
                    SourceDetailActivity.mActivity.finish();
                }
                isShowOrder = true;
                finish();
                break;
        }
    }
}
