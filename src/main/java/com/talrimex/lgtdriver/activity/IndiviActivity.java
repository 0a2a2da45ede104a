/*
 * Shows a settings screen whose on/off switch is drawn as two images, only one visible at a time,
 * with its state kept in preferences under the indivi_key string. onCreate restores the stored
 * state, defaulting to on. Each tap on the visible image flips it through isOpenFinger.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

public class IndiviActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indivi_layout);

        tvTitle.setText("\u8bbe\u7f6e");
        tvBack.setText("");

        // With no stored value the default true shows ivOpen and writes true back, so the key
        // exists after the first visit.
        isOpenFinger(PreferenceUtils.getBoolean(getString(R.string.indivi_key), true));
    }

    @OnClick({R.id.iv_open, R.id.iv_close, R.id.ll_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the visible 'open' image turns the setting off; tapping the 'close' image
            // turns it on.
            case R.id.iv_open:
                isOpenFinger(false);
                break;
            case R.id.iv_close:
                isOpenFinger(true);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Keeps exactly one of the two images visible and saves isOpen on every call, even when it is
     * unchanged.
     */
    private void isOpenFinger(boolean isOpen) {
        ivOpen.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        ivClose.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        PreferenceUtils.setBoolean(getString(R.string.indivi_key),isOpen);
    }
}
