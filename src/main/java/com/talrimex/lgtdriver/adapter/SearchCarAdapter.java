/*
 * Binds vehicle search results, where each row shows plate, owner, driver, phone, statuses, a
 * score and the driver's current order if one exists. Rows whose relation id is in mIds get a
 * check mark. Text colours start grey on every bind and turn dark only when the car and user flags
 * are both true. In pay-to-owner mode, a row with no owner relation stays grey and shows a
 * no-owner label. The order status then takes a colour chosen by matching its text against string
 * resources.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.EvaluateDetailActivity;
import com.talrimex.lgtdriver.bean.SearchCarBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCarAdapter extends BaseQuickAdapter<SearchCarBean.Data, BaseViewHolder> {
    /**
     * Relation ids of the chosen cars. The field is public, so callers can change the selection
     * directly, and convert reads it on every bind.
     */
    public ArrayList<String> mIds = new ArrayList();
    private boolean isPayToOwner;

    /**
     * addAll copies the entries of id into mIds, so later changes to the caller's list do not
     * change which rows are checked; id must not be null.
     */
    public SearchCarAdapter(int layoutResId, List<SearchCarBean.Data> data, Context context, ArrayList<String> id) {
        super(layoutResId, data);
        this.mContext = context;
        mIds.clear();
        mIds.addAll(id);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCarBean.Data item) {
        LinearLayout ll = helper.getView(R.id.ll_item_order);

        // Colours are reset to grey on every bind because recycled holders keep whatever an
        // earlier row set; the order status starts dark and may be recoloured below.
        helper.setTextColor(R.id.tv_car_no, 0xff999999);
        helper.setTextColor(R.id.tv_owner, 0xff999999);
        helper.setTextColor(R.id.tv_car_status, 0xff999999);
        helper.setTextColor(R.id.tv_driver, 0xff999999);
        helper.setTextColor(R.id.tv_driver_phone, 0xff999999);
        helper.setTextColor(R.id.tv_driver_status, 0xff999999);
        helper.setTextColor(R.id.tv_order_no, 0xff999999);
        helper.setTextColor(R.id.tv_order_status, 0xff333333);

        helper.setText(R.id.tv_car_no, TextFormatUtils.formatText(item.getVehicleNumber()));
        helper.setText(R.id.tv_driver_phone, TextFormatUtils.formatText(item.getPhone()));
        helper.setText(R.id.tv_driver_status, formatString(item.getUserStatus()));
        helper.setText(R.id.tv_car_status, formatString(item.getCarStatus()));

        // A score already containing 暂无 is shown unchanged, and any other score gets 分 appended
        // (4.5 becomes 4.5分); an empty score shows a fixed placeholder.
        if (!TextUtils.isEmpty(item.getScore())) {
            helper.setText(R.id.tv_score, item.getScore().contains("暂无") ? item.getScore() : item.getScore() + "分");
        } else {
            helper.setText(R.id.tv_score, "暂无评分");
        }

        // An empty receipt number hides the order block; otherwise the order number and state are
        // filled in.
        if (TextUtils.isEmpty(item.getUserReceiptsNo()) && TextUtils.isEmpty(item.getUserReceiptsNo())) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_no, TextFormatUtils.formatText(item.getUserReceiptsNo()));
            helper.setText(R.id.tv_order_status, TextFormatUtils.formatText(item.getUserOrderState()));
        }

        // The owner name is wrapped in parentheses, or cleared so that a recycled row drops the
        // previous owner.
        if (!TextUtils.isEmpty(item.getRealNameRel())) {
            helper.setText(R.id.tv_owner, "(" + item.getRealNameRel() + ")");
        } else {
            helper.setText(R.id.tv_owner, "");
        }
        helper.setText(R.id.tv_driver, TextFormatUtils.formatText(item.getRealName()));

        helper.setVisible(R.id.iv_car_check_status, false);
        if (item.getEnduserCarRelId() != null && mIds != null && mIds.contains(item.getEnduserCarRelId())) {
            helper.setVisible(R.id.iv_car_check_status, true);
        }

        // Example: with isPayToOwner true, an empty owner relation id and both flags equal to
        // "true", the row stays grey and shows the no-owner label. With isPayToOwner false, the
        // same row turns dark.
        if (isPayToOwner && TextUtils.isEmpty(item.getEnduserIdRel())) {
            if (!TextUtils.isEmpty(item.getCarUseable()) && item.getCarUseable().equals("true") &&
                    !TextUtils.isEmpty(item.getUserUseable()) && item.getUserUseable().equals("true")) {
                helper.setTextColor(R.id.tv_car_no, 0xff999999);
                helper.setTextColor(R.id.tv_owner, 0xff999999);
                helper.setTextColor(R.id.tv_car_status, 0xff999999);
                helper.setTextColor(R.id.tv_driver, 0xff999999);
                helper.setTextColor(R.id.tv_driver_phone, 0xff999999);
                helper.setTextColor(R.id.tv_driver_status, 0xff999999);
                helper.setTextColor(R.id.tv_order_no, 0xff999999);
                helper.setText(R.id.tv_owner, "(暂无车主信息)");
            }
        } else if (!TextUtils.isEmpty(item.getCarUseable()) && item.getCarUseable().equals("true") &&
                (!TextUtils.isEmpty(item.getUserUseable()) && item.getUserUseable().equals("true"))) {
            helper.setTextColor(R.id.tv_car_no, 0xff333333);
            helper.setTextColor(R.id.tv_owner, 0xff333333);
            helper.setTextColor(R.id.tv_car_status, 0xff333333);
            helper.setTextColor(R.id.tv_driver, 0xff333333);
            helper.setTextColor(R.id.tv_driver_phone, 0xff333333);
            helper.setTextColor(R.id.tv_driver_status, 0xff333333);
            helper.setTextColor(R.id.tv_order_no, 0xff333333);
        }


        // The colour comes from comparing the state text with localized string resources, so it
        // has to match one of them exactly; no match leaves the dark default.
        String state = item.getUserOrderState();

        if (!TextUtils.isEmpty(state)) {


            if (state.equals(mContext.getString(R.string.yjh))) {
                //red
                helper.setTextColor(R.id.tv_order_status, 0xffff0000);
            } else if (state.equals(mContext.getString(R.string.yjd))) {
                helper.setTextColor(R.id.tv_order_status, 0xffffcc00);
            } else if (state.equals(mContext.getString(R.string.yscd))) {
                //red
                helper.setTextColor(R.id.tv_order_status, 0xffff0000);
            } else if (state.equals(mContext.getString(R.string.ysd))) {
                helper.setTextColor(R.id.tv_order_status, 0xffff7800);
            } else if (state.equals(mContext.getString(R.string.yzh))) {
                helper.setTextColor(R.id.tv_order_status, 0xff00ccff);
            } else if (state.equals(mContext.getString(R.string.yxh))) {
                helper.setTextColor(R.id.tv_order_status, 0xff06e228);
            } else if (state.equals(mContext.getString(R.string.txcl))
                    || state.equals(mContext.getString(R.string.txsb))
                    || state.equals(mContext.getString(R.string.txwc))
                    ) {
                helper.setTextColor(R.id.tv_order_status, 0xffff00f0);
            } else if (state.equals(mContext.getString(R.string.zfcl))
                    || state.equals(mContext.getString(R.string.zfsb))
                    || state.equals(mContext.getString(R.string.zfwc))
                    ) {
                helper.setTextColor(R.id.tv_order_status, 0xff1451ff);
            } else if (state.equals(mContext.getString(R.string.ydwc))){
                helper.setTextColor(R.id.tv_order_status,0xff333333);
            }
        }
        // Tapping the score opens the evaluation detail screen with no extras attached; each bind
        // replaces the previous listener.
        helper.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Wraps a status in brackets, so idle becomes [idle]; null or empty input gives an empty
     * string, which avoids showing empty brackets.
     */
    private String formatString(String userStatus) {
        if (TextUtils.isEmpty(userStatus)) {
            return "";
        } else {
            return "[" + userStatus + "]";
        }
    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their colours
     * until they are bound again.
     */
    public void setIsPayToOwner(boolean isPayToOwner) {
        this.isPayToOwner = isPayToOwner;
    }

    public boolean getIsPayToOwner() {
        return isPayToOwner;
    }

}
