/*
 * Shows the province list with one highlighted row: convert compares each row's position with
 * mPos, paints the match dark with its status icon visible, and paints every other row grey with
 * the icon hidden.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.AreaBean;

import java.util.List;

public class ProvinceListAdapter extends BaseQuickAdapter<AreaBean.Data, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is marked until setCurrPos is
     * called.
     */
    private int mPos;
    public ProvinceListAdapter(int layoutResId, List<AreaBean.Data> data, Activity context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.Data item) {
        helper.setText(R.id.tv_province, item.getLabel());
        if (mPos == helper.getPosition()){
            helper.setTextColor(R.id.tv_province, 0xff333333);
            helper.setVisible(R.id.iv_province_status, true);
        }else {
            helper.setTextColor(R.id.tv_province, 0xff999999);
            helper.setVisible(R.id.iv_province_status, false);
        }

    }

    /**
     * Only stores the index, so rows already bound keep their look until they are bound again, for
     * example after the caller notifies the adapter.
     */
    public void setCurrPos(int pos) {
        mPos = pos;
    }
}
