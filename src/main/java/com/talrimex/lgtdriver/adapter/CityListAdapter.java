/*
 * Shows a list of city labels with one highlighted row: dark text and a visible status icon. Other
 * rows get grey text and a hidden icon. mPos starts at 0, so the first row is highlighted until
 * setCurrPos is called. setCurrPos only stores the index, so the caller must refresh the adapter
 * for the highlight to move.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.AreaBean;

import java.util.List;

public class CityListAdapter extends  BaseQuickAdapter<AreaBean.Data.City, BaseViewHolder> {

    private int mPos;
    public CityListAdapter(int layoutResId, List<AreaBean.Data.City> data, Activity context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.Data.City item) {
        helper.setText(R.id.tv_city, item.getLabel());

        // Both branches set colour and icon, so a recycled row drops an old highlight.
        if(mPos == helper.getPosition()){
            helper.setTextColor(R.id.tv_city, Color.parseColor("#333333"));
            helper.setVisible(R.id.iv_city_status, true);
        }else{
            helper.setTextColor(R.id.tv_city, Color.parseColor("#999999"));
            helper.setVisible(R.id.iv_city_status, false);
        }
    }

    /**
     * Takes a zero-based row index; no redraw happens here.
     */
    public void setCurrPos(int pos){
        mPos = pos;
    }
}
