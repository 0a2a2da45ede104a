/*
 * Lists drivers from a search with name, phone and agent, and marks the driver whose numeric id,
 * turned into text, equals the id passed to the constructor.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.SearchDriverBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class SearchDriverAdapter extends BaseQuickAdapter<SearchDriverBean.Data, BaseViewHolder> {
    private String mId;

    public SearchDriverAdapter(int layoutResId, List<SearchDriverBean.Data> data, Context context, String id) {
        super(layoutResId, data);
        this.mContext = context;
        this.mId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDriverBean.Data item) {

        helper.setText(R.id.tv_driver_name, TextFormatUtils.formatText(item.getRealName()));
        helper.setText(R.id.tv_driver_phone, TextFormatUtils.formatText(item.getPhone()));

        // Only a null agent name clears the field; an empty name still shows as ().
        if (item.getEndAgentName()!=null){
            helper.setText(R.id.tv_driver_jjr,  "("+item.getEndAgentName()+")");
        } else {
            helper.setText(R.id.tv_driver_jjr, "");
        }

        helper.setVisible(R.id.iv_driver_check_status, false);
        // The numeric id is turned into text before comparing, so 42 matches "42"; an id of 0
        // never gets the check mark.
        if (item.getEnduserId() != 0  && mId!=null && (item.getEnduserId() + "").equals(mId)) {
            helper.setVisible(R.id.iv_driver_check_status, true);
        }


    }



}
