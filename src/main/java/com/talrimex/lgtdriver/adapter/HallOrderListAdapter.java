/*
 * Fills one row of the order hall list for each waybill: text fields, car and driver audit icons,
 * a status label and a bar of action views. convert runs for every bound row in a fixed order. It
 * hides all action views and writes the texts, then lets the execute status plus the stored user
 * type decide which actions to reveal. A second pass over the same status colours the label,
 * partly refined by the displayed status text. Three action views are registered as child clicks
 * for the host, while the copy view copies the order business code itself.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class HallOrderListAdapter extends BaseQuickAdapter<OrderBean.Data.Waybill, BaseViewHolder> {
    /**
     * Held as an Activity because binding needs it for string resources, the preference key lookup
     * and the clipboard copy.
     */
    private Activity mContext;

    public HallOrderListAdapter(int layoutResId, List<OrderBean.Data.Waybill> data, Activity mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.Data.Waybill item) {
        //车辆、司机状态
        ImageView carState = helper.getView(R.id.iv_gs_car_state);
        ImageView DriverState = helper.getView(R.id.iv_gs_driver_state);
        // Vehicle and user audit statuses drive separate icons; the mapping from status to image
        // lives in CarAndDriverStateUtils.
        CarAndDriverStateUtils.showState(item.getCarAuditStatus(), carState);
        CarAndDriverStateUtils.showState(item.getUserAuditStatus(), DriverState);
        // Rows are recycled, so all action views start hidden on every bind; otherwise a button
        // revealed for an earlier waybill would stay on a row whose status does not grant it.
        helper.setGone(R.id.tv_hall_zhqd, false);
        helper.setGone(R.id.tv_hall_xhqd, false);
        helper.setGone(R.id.ll_button, false);
        helper.setGone(R.id.tv_hall_write_info, false);

        helper.setText(R.id.tv_yundanhao, TextFormatUtils.formatText(item.getOrderBusinessCode()));
        // An empty or null creation time clears the view explicitly, so a recycled row shows no
        // stale time.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_jiandanshijian, TextFormatUtils.formatText(item.getCreateTime()));
        } else {
            helper.setText(R.id.tv_jiandanshijian, "");
        }

        helper.setText(R.id.tv_carno, TextFormatUtils.formatText(item.getVehicleNumber()))
                .setText(R.id.tv_gs_goods_name, TextFormatUtils.formatText(item.getGoodsName()))
                .setText(R.id.tv_from_city, TextFormatUtils.formatText(item.getFromName()))
                .setText(R.id.tv_end_city, TextFormatUtils.formatText(item.getEndName()))
                .setText(R.id.tv_order_status, TextFormatUtils.formatText(item.getPageShowCode()))
                .setText(R.id.tv_name_phone, TextFormatUtils.formatText(item.getRealName())
                        + "  " + TextFormatUtils.formatText(item.getPhone()));

        String order_status = item.getOrderExecuteStatus();
        String pageShowCode = item.getPageShowCode();
        // Red is the fallback colour: it remains when the status is empty or matches none of the
        // codes tested in the colour pass below.
        helper.setTextColor(R.id.tv_order_status, Color.RED);
        // Statuses are compared with codes held in string resources, and actions appear only when
        // the stored user type string contains CTYPEDR; other users keep the all-hidden state.
        if (!TextUtils.isEmpty(order_status)) {

            // Example for such a user: yqd_code reveals the bar with tv_hall_zhqd; yzh_code
            // reveals tv_hall_xhqd and tv_hall_write_info; yxh_code reveals tv_hall_write_info
            // alone.
            if (order_status.equals(mContext.getString(R.string.yqd_code))) {
                if (PreferenceUtils.getString(mContext.getString(R.string.user_id_user_type), "").contains("CTYPEDR")) {
                    helper.setGone(R.id.ll_button, true);
                    helper.setGone(R.id.tv_hall_zhqd, true);
                }
            } else if (order_status.equals(mContext.getString(R.string.yzh_code))) {
                if (PreferenceUtils.getString(mContext.getString(R.string.user_id_user_type), "").contains("CTYPEDR")) {
                    helper.setGone(R.id.ll_button, true);
                    helper.setGone(R.id.tv_hall_xhqd, true);
                    helper.setGone(R.id.tv_hall_write_info, true);
                }
            } else if (order_status.equals(mContext.getString(R.string.yxh_code))) {
                if (PreferenceUtils.getString(mContext.getString(R.string.user_id_user_type), "").contains("CTYPEDR")) {
                    helper.setGone(R.id.ll_button, true);
                    helper.setGone(R.id.tv_hall_write_info, true);
                }
            } else {
                helper.setGone(R.id.ll_button, false);
            }
        } else {
            helper.setGone(R.id.ll_button, false);
        }


        // The first matching code wins; the ysd, yzh and yxh codes are refined by the displayed
        // text, whereas the txcl/txsb/txwc group and the zfcl/zfsb/zfwc group each get one fixed
        // colour.
        if (!TextUtils.isEmpty(order_status)) {
            if (order_status.equals(mContext.getString(R.string.yjh_code))) {
                helper.setTextColor(R.id.tv_order_status, Color.RED);
            } else if (order_status.equals(mContext.getString(R.string.yqd_code))) {
                helper.setTextColor(R.id.tv_order_status, 0xFFFFCF21);
            } else if (order_status.equals(mContext.getString(R.string.yjd_code))) {
                helper.setTextColor(R.id.tv_order_status, 0xFFFFCC00);
            } else if (order_status.equals(mContext.getString(R.string.ysd_code))) {
                //收单
                if (!TextUtils.isEmpty(pageShowCode) && (pageShowCode.contains("入账处理中") || pageShowCode.contains("卸货支付") || pageShowCode.contains("收单支付"))) {
                    // Reached when the displayed text contains any of the three listed phrases; a
                    // null or empty text, or one without them, falls to 0xFFFF7800.
                    helper.setTextColor(R.id.tv_order_status, 0xFF1451FF);
                } else {
                    helper.setTextColor(R.id.tv_order_status, 0xFFFF7800);
                }
            } else if (order_status.equals(mContext.getString(R.string.yzh_code))) {
                // Equality, not containment: the displayed text must be exactly this phrase,
                // otherwise the label gets 0xFF00CCFF.
                if (!TextUtils.isEmpty(pageShowCode) && pageShowCode.equals("装货支付")) {
                    helper.setTextColor(R.id.tv_order_status, 0xFF1451FF);
                } else {
                    helper.setTextColor(R.id.tv_order_status, 0xFF00CCFF);
                }
            } else if (order_status.equals(mContext.getString(R.string.yxh_code))) {
                helper.setTextColor(R.id.tv_order_status, 0xFF06E228);
                // The phrase anywhere in the displayed text gives 0xFF1451FF; anything else,
                // including null, gives 0xFF06E228.
                if (!TextUtils.isEmpty(pageShowCode) && pageShowCode.contains("卸货支付")) {
                    helper.setTextColor(R.id.tv_order_status, 0xFF1451FF);
                } else {
                    helper.setTextColor(R.id.tv_order_status, 0xFF06E228);
                }

            } else if (order_status.equals(mContext.getString(R.string.txcl_code))
                    || order_status.equals(mContext.getString(R.string.txsb_code))
                    || order_status.equals(mContext.getString(R.string.txwc_code))) {
                helper.setTextColor(R.id.tv_order_status, 0xFFFF00F0);
            } else if (order_status.equals(mContext.getString(R.string.zfcl_code))
                    || order_status.equals(mContext.getString(R.string.zfsb_code))
                    || order_status.equals(mContext.getString(R.string.zfwc_code))) {
                helper.setTextColor(R.id.tv_order_status, 0xFF1451FF);
            } else if (order_status.equals(mContext.getString(R.string.ydwc_code))) {
                helper.setTextColor(R.id.tv_order_status, 0xFF333333);//运单完成
            }
        }

        // These taps are not handled here: registration routes them to the adapter's item-child
        // click listener, where the host tells the actions apart by view id.
        helper.addOnClickListener(R.id.tv_hall_write_info);
        helper.addOnClickListener(R.id.tv_hall_zhqd);
        helper.addOnClickListener(R.id.tv_hall_xhqd);
        // The copy action is handled in place with the waybill captured from this bind; item is
        // final so the anonymous listener can capture it.
        helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StrUtils.copyToClipboard(mContext,item.getOrderBusinessCode());
            }
        });
    }
}
