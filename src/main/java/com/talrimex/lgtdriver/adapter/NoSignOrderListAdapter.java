/*
 * Binds each order without a signed contract into a plain row of vehicle number, order business
 * code, goods source, name with phone, and delivery order time; it registers no click handling.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.NoContractListBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class NoSignOrderListAdapter extends BaseQuickAdapter<NoContractListBean.Data.ResultList, BaseViewHolder> {
    public NoSignOrderListAdapter(int layoutResId, List<NoContractListBean.Data.ResultList> data, Activity activity) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoContractListBean.Data.ResultList item) {

        helper.setText(R.id.tv_carno, TextFormatUtils.formatText(item.getVehicleNumber()))
                .setText(R.id.tv_yundanhao, TextFormatUtils.formatText(item.getOrderBusinesscode()))
                .setText(R.id.tv_huowuxianlu, TextFormatUtils.formatText(item.getGoodsSource()))
                .setText(R.id.tv_name_phone, item.getRealName() + "   " + item.getRealPhone())
                .setText(R.id.tv_jiandanshijian, TextFormatUtils.formatText(item.getDeliverOrderTime()));

    }
}
