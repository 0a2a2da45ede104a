/*
 * Binds each bank card into a row showing the bank name, owner, a masked card number, a
 * default-card flag and a prompt that appears only for cards marked NOPERFECT.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.JDBankCardListBean;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class JDBankCardListAdapter extends BaseQuickAdapter<JDBankCardListBean.Data, BaseViewHolder> {
    public JDBankCardListAdapter(int layoutResId, List<JDBankCardListBean.Data> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDBankCardListBean.Data item) {

        helper.setText(R.id.tv_bank_name, TextFormatUtils.formatText(item.getBankName()))
                .setText(R.id.tv_ower_name, item.getCardOwner())
                .setText(R.id.tv_bank_card_no, "**** **** **** " + StrUtils.getLast(item.getCardNo(), 4));

        // setVisible keeps the flag's space when hidden, so only ifDefault == 1 shows it and other
        // values hide it without shifting the layout.
        helper.setVisible(R.id.iv_flag,item.getIfDefault() == 1);

        //需完善支行信息
        if (TextUtils.isEmpty(item.getPerfectState()) || !item.getPerfectState().equals("NOPERFECT")){
            // Null, empty or any value other than exactly NOPERFECT hides the prompt.
            helper.setGone(R.id.tv_info,false);
        } else {
            helper.setGone(R.id.tv_info,true);
        }
    }
}
