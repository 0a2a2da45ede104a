/*
 * Help menu screen whose onClick opens one of several pages. One row opens the individual page,
 * another opens the agreement screen with flag 301, and the card, registration and order-grabbing
 * rows each open a fixed web address through openWebActivity. openWebActivity hands that address
 * to MeWebViewActivity under "url".
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

public class TeachActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_teach_layout);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_indivi:
                openActivity(IndiviActivity.class, null);
                break;
            case R.id.rl_private:
                Bundle bundle = new Bundle();
                // 301 is the same flag the splash passes for its second policy link.
                bundle.putInt("agreement_flag", 301);
                openActivity(PrivateServiceAgreementActivity.class, bundle);
                break;
            case R.id.rl_card:  //银行卡
                openWebActivity("https://q.eqxiu.com/s/8HVeRhmI?eip=true");
                break;
            case R.id.rl_reg:   //注册
                openWebActivity("https://c.eqxiu.com/s/BaTAchgl?eip=true");
                break;
            case R.id.rl_order: //抢单
                openWebActivity("https://q.eqxiu.com/s/OMncosc3");
                break;
        }
    }

    private void openWebActivity(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        openActivity(MeWebViewActivity.class, bundle);
    }
}
