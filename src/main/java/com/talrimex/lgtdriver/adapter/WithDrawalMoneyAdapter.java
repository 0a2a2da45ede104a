/*
 * Binds each withdrawable item to a list row: amount, optional type in parentheses, date, vehicle,
 * order number and remark, plus a car audit icon. The check icons come from the screen's
 * per-position tick map when it has an entry for that position. Otherwise they come from the
 * adapter-wide select-all flag, which still leaves ineligible items unchecked. setSelectAll
 * rebinds every row, while setCheckedMap only stores the map, so its ticks appear on the next
 * bind. Taps on the check area reach the screen as child clicks.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.TxStrBean;
import com.talrimex.lgtdriver.bean.WithDrawalBean;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.DateSelectUtil;

import java.util.List;
import java.util.Map;

/**
 * One row per withdrawable item. Its check icons follow the row's own tick when the screen has
 * handed its ticks over (setCheckedMap), else the adapter-wide select-all flag.
 */
public class WithDrawalMoneyAdapter extends BaseQuickAdapter<WithDrawalBean.Data.ListPage, BaseViewHolder> {

    /**
     * When true and no tick is mapped for a row, eligible rows show as checked.
     */
    private boolean isSelectAll;
    private Map<Integer, TxStrBean> mCheckedMap;

    public WithDrawalMoneyAdapter(int layoutResId, List<WithDrawalBean.Data.ListPage> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawalBean.Data.ListPage item) {
        helper.setText(R.id.tv_money, item.getMoney() + "元")
                .setText(R.id.tv_type, TextUtils.isEmpty(item.getItemValue()) ? "" : "(" + item.getItemValue() + ")")
                .setText(R.id.tv_time, DateSelectUtil.stampToDateYY(item.getCreateTime()))
                .setText(R.id.tv_car_no, item.getVehicleNumber())
                .setText(R.id.tv_order_no, item.getBcode())
                .setText(R.id.tv_line, item.getRemark());
        // setGone hides the view with GONE when passed false, so a row without a car audit status
        // takes no space for the icon.
        if (TextUtils.isEmpty(item.getCarAuditStatus())) {
            helper.setGone(R.id.iv_car_state, false);
        } else {
            helper.setGone(R.id.iv_car_state, true);
            CarAndDriverStateUtils.showState(item.getCarAuditStatus(), (ImageView) helper.getView(R.id.iv_car_state));
        }

        // Ticks are keyed by layout position, not item id; a position missing from the map, or a
        // null map, falls back to the select-all rule.
        TxStrBean ticked = mCheckedMap == null ? null : mCheckedMap.get(helper.getLayoutPosition());
        if (ticked != null) {
            // A reused row shows the tick of the item it now holds.
            helper.setGone(R.id.iv_item_check, ticked.isChecked())
                    .setGone(R.id.iv_item_uncheck, !ticked.isChecked());
        } else if (isSelectAll) {
            // Items that cannot be withdrawn stay unchecked even when everything is selected
            if ((!TextUtils.isEmpty(item.getBusinessAssist()) && item.getBusinessAssist().equals("true") && item.getType() != 3 && item.getType() != 4)
                    || (!TextUtils.isEmpty(item.getCarAuditStatus()) && !item.getCarAuditStatus().equals("PASSNODE"))
                    || (!TextUtils.isEmpty(item.getUserAuditStatus()) && !item.getUserAuditStatus().equals("PASSNODE"))) {
                // Example: businessAssist "true" with type 3 passes the first test, and with both
                // audit statuses empty or PASSNODE the row shows checked; with type 5 instead it
                // shows unchecked.
                helper.setGone(R.id.iv_item_check, false)
                        .setGone(R.id.iv_item_uncheck, true);
            } else {
                helper.setGone(R.id.iv_item_uncheck, false)
                        .setGone(R.id.iv_item_check, true);
            }
        } else {
            helper.setGone(R.id.iv_item_check, false)
                    .setGone(R.id.iv_item_uncheck, true);
        }
        helper.addOnClickListener(R.id.ll_check_change);
    }

    /**
     * The screen's ticks by position, read when a row is bound.
     */
    public void setCheckedMap(Map<Integer, TxStrBean> checkedMap) {
        mCheckedMap = checkedMap;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        notifyDataSetChanged();
    }
}
