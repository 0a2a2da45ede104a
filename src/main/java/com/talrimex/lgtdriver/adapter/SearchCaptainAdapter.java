/*
 * Lists captains from a search with name and phone, marking the captain whose id equals the id
 * given to the constructor. The phone field is filled from the captain's phone first. The name is
 * then stripped of spaces, and if it ends with that same phone, the name part and the phone tail
 * are shown separately. Any exception while splitting shows the whole name instead.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class SearchCaptainAdapter extends BaseQuickAdapter<SearchCaptainBean.Data, BaseViewHolder> {
    private String mId;

    public SearchCaptainAdapter(int layoutResId, List<SearchCaptainBean.Data> data, Context context, String id) {
        super(layoutResId, data);
        this.mContext = context;
        this.mId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCaptainBean.Data item) {
        helper.setText(R.id.tv_jjr_phone, "");

        if (item !=null){

            // An empty phone leaves the field blank and a non-empty one is shown as is; the name
            // split below may then overwrite it with the formatted tail.
            if (TextUtils.isEmpty(item.getPhone())) {
                helper.setText(R.id.tv_jjr_phone, "");
            }else {
                helper.setText(R.id.tv_jjr_phone, item.getPhone());
            }
            if (TextUtils.isEmpty(item.getRealName())) {
                helper.setText(R.id.tv_jjr_name, "");
            }else {
                String name = item.getRealName().trim();
                name = name.replaceAll(" ","");
                try{
                    // a name ending in the captain's phone number is split into name and phone
                    if (name.length() > 12 && item.getPhone()!=null && name.substring(name.length() - 11).equals(item.getPhone().trim())) {
                        // The name keeps what lies before its last 13 characters: for example,
                        // Li::12345678901 with phone 12345678901 has length 15 and is shown as Li.
                        helper.setText(R.id.tv_jjr_name, TextFormatUtils.formatText(name.substring(0, name.length() - 13)));
                        helper.setText(R.id.tv_jjr_phone, TextFormatUtils.formatText(name.substring(name.length() - 11)));
                    } else {
                        helper.setText(R.id.tv_jjr_name, TextFormatUtils.formatText(name));
                    }
                }catch (Exception e){
                    helper.setText(R.id.tv_jjr_name, TextFormatUtils.formatText(name));
                }
            }

            // Reset on each bind so a recycled row drops an old check mark; it is shown only when
            // both ids are non-null and equal.
            helper.setVisible(R.id.iv_jjr_check_status, false);
            if (item.getId()!=null && mId!=null && item.getId().equals(mId)) {
                helper.setVisible(R.id.iv_jjr_check_status, true);
            }
        }

    }



}
