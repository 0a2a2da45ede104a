/*
 * Lists saved search records as text rows, with a divider under every row except the last.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class SearchCarRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Count from the last setNewData call; it starts at -1 so that no position matches for data
     * given only through the constructor, which leaves every divider shown.
     */
    int sizeList = -1;

    public SearchCarRecordAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setVisible(R.id.view_diverd, true);
        helper.setText(R.id.tv_record_name, TextFormatUtils.formatText(item));
        // no divider after the last record
        if (helper.getPosition() == sizeList - 1) {
            helper.setVisible(R.id.view_diverd, false);
        }

    }

    /**
     * sizeList is updated after the base call; a null list keeps the previous count.
     */
    @Override
    public void setNewData(List<String> data) {
        super.setNewData(data);
        if (data != null) {
            sizeList = data.size();
        }
    }

}
