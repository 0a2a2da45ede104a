/*
 * Binds each cargo source to a row showing distance from the user, goods, route, transport
 * distance, estimated weight, validity and unit price. The grab button is registered as a child
 * click, so its taps reach the item-child-click listener the owner sets on the adapter; this class
 * does not handle them.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.SourceListBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class SourceListAdapter extends BaseQuickAdapter<SourceListBean.Data.resourceList, BaseViewHolder> {
    private Activity mContext;

    public SourceListAdapter(int layoutResId, List<SourceListBean.Data.resourceList> data, Activity context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceListBean.Data.resourceList item) {
        // Visibility is set in both branches because holders are reused; a non-empty distance is
        // shown in km with a fixed prefix.
        if (TextUtils.isEmpty(item.getDistanceFromMe())) {
            helper.setVisible(R.id.tv_distance, false);
        } else {
            helper.setVisible(R.id.tv_distance, true);
            helper.setText(R.id.tv_distance, "距我" + item.getDistanceFromMe() + "km");
        }
        // Weight is formatted with the parseDecPoint flag false and price with it true; an empty
        // ban time shows a fixed long-term label instead.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_from_city, item.getShippingAddress())
                .setText(R.id.tv_end_city, item.getUnloadingAddress())
                .setText(R.id.tv_km, "约" + item.getTransportDistance() + "km")
                .setText(R.id.tv_leave, TextFormatUtils.parseDecPoint(null, item.getEstimateGoodsWeight(), false) + "吨")
                .setText(R.id.tv_overdue, TextUtils.isEmpty(item.getGoodsBanTime()) ? "长期有效" : item.getGoodsBanTime())
                .setText(R.id.tv_price, "¥" + TextFormatUtils.parseDecPoint(null, item.getCarriageUnitPrice(), true) + "元/吨");

        helper.addOnClickListener(R.id.bt_grab);

    }
}
