/*
 * Binds the line filter list, marking a line as selected when its id appears in a list of checked
 * ids. The constructor copies the caller's ids into its own public list, so later changes to the
 * caller's list do not reach the rows.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class LineScreenAdapter extends BaseQuickAdapter<OrderBean.Data.Line, BaseViewHolder> {
    private boolean isChecked;
    public List<String> mCheckLineList = new ArrayList<>();

    public LineScreenAdapter(int layoutResId, List<OrderBean.Data.Line> data, Context mContext, List<String> mCheckList) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.mCheckLineList.addAll(mCheckList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.Data.Line item) {
        if (item == null) return;
        // The id is turned into a string by concatenation, so the list must hold string forms: an
        // id of 12 matches the entry "12".
        isChecked = mCheckLineList.contains(item.getLine_goods_rel_id()+"");
        helper.setText(R.id.tv_qidian_name, TextFormatUtils.formatText(item.getLineName()));
        helper.setVisible(R.id.iv_xl_status,isChecked);
        // Selected rows show the icon with 0xFF333333 text; unselected rows hide it and use
        // 0xFF999999.
        helper.setTextColor(R.id.tv_qidian_name, isChecked? 0xFF333333:0xFF999999);
    }
}
