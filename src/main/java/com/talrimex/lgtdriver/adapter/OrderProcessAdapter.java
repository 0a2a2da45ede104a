/*
 * Binds each step of an order's process history to a row, showing its state label and operation
 * time through TextFormatUtils.formatText. The tv_flag marker is hidden on the row whose position
 * equals the last index of getData(), so the final step in the list has nothing drawn below it.
 */
package com.talrimex.lgtdriver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.ProcessBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class OrderProcessAdapter extends BaseQuickAdapter<ProcessBean.Data.Process, BaseViewHolder> {
    /**
     * Row count of the list given to the constructor. A null list leaves it 0.
     */
    int size;

    /**
     * size is counted once here and setNewData does not change it, while convert reads getData()
     * on each bind, so the last-row check always uses the current list.
     */
    public OrderProcessAdapter(int layoutResId, List<ProcessBean.Data.Process> data) {
        super(layoutResId, data);
        if (data !=null){
            size = data.size();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessBean.Data.Process item) {
        helper.setText(R.id.tv_order_status, TextFormatUtils.formatText(item.getStateValue()));
        helper.setText(R.id.tv_operate_time, TextFormatUtils.formatText(item.getOperateTime()));
        // the last step has no connector line below it
        if (helper.getPosition() == getData().size()-1){
            helper.setVisible(R.id.tv_flag,false);
        } else {
            helper.setVisible(R.id.tv_flag,true);
        }



    }

    /**
     * Delegates straight to the base class and leaves size at the count taken in the constructor.
     */
    @Override
    public void setNewData(List<ProcessBean.Data.Process> data) {
        super.setNewData(data);

    }
}
