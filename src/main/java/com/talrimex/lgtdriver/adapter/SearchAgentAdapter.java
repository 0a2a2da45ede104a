/*
 * Lists agents found by a search and marks the one whose end-agent id equals the id passed to the
 * constructor. Each bind clears the phone field, then builds the name; when the name ends with the
 * agent's phone number, that tail is split off into the phone field. Any exception during the
 * split falls back to showing the whole name.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.SearchAgentBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class SearchAgentAdapter extends BaseQuickAdapter<SearchAgentBean.Data, BaseViewHolder> {
    private String mId;

    public SearchAgentAdapter(int layoutResId, List<SearchAgentBean.Data> data, Context context, String id) {
        super(layoutResId, data);
        this.mContext = context;
        this.mId = id;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAgentBean.Data item) {
        // Cleared first because a recycled row would otherwise keep the previous agent's phone;
        // only the split below fills it again.
        helper.setText(R.id.tv_jjr_phone, "");

        if (item !=null){
            if (TextUtils.isEmpty(item.getEndAgentName())) {
                helper.setText(R.id.tv_jjr_name, "");
            }else {
                // Trimming and removing every space lets the phone suffix line up with the last 11
                // characters of the name.
                String name = item.getEndAgentName().trim();
                name = name.replaceAll(" ","");
                try{
                    // a name ending in the agent's phone number is split into name and phone
                    if (name.length() > 12 && item.getEndAgentPhone()!=null && name.substring(name.length() - 11).equals(item.getEndAgentPhone().trim())) {
                        // Keeps everything before the last 13 characters: with name
                        // AB::12345678901 (length 15) and phone 12345678901, the last 11
                        // characters match and the name shown is AB.
                        helper.setText(R.id.tv_jjr_name, TextFormatUtils.formatText(name.substring(0, name.length() - 13)));
                        helper.setText(R.id.tv_jjr_phone, TextFormatUtils.formatText(name.substring(name.length() - 11)));
                    } else {
                        helper.setText(R.id.tv_jjr_name, TextFormatUtils.formatText(name));
                    }
                }catch (Exception e){
                    helper.setText(R.id.tv_jjr_name, TextFormatUtils.formatText(name));
                }
            }

            // Reset on each bind so a recycled row loses an old check mark; it is shown only when
            // both ids are non-null and equal.
            helper.setVisible(R.id.iv_jjr_check_status, false);
            if (item.getEndAgentId()!=null && mId!=null && item.getEndAgentId().equals(mId)) {
                helper.setVisible(R.id.iv_jjr_check_status, true);
            }
        }

    }

}
