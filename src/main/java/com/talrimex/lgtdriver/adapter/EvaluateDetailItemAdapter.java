/*
 * Builds one tag view per scoring item for a FlowLayout. Each tag shows the item's name and its
 * count. A count above zero gets a red-bordered background, a red name and a black count, while
 * zero or a negative count gets a grey background and grey text. itemList is the same list passed
 * to the TagAdapter base, so positions in getView match the base adapter's items.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.EvaluateDetailItemBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailItemAdapter extends TagAdapter {

	private Activity mContext = null;
	private int mResourceId;
  private List<EvaluateDetailItemBean.Data.ScoreProject> itemList = new ArrayList<>();

	public EvaluateDetailItemAdapter(List<EvaluateDetailItemBean.Data.ScoreProject> items, Activity context) {
		super(items);
    mContext = context;
    itemList = items;
	}

	@Override
	public View getView(FlowLayout parent, int position, Object o) {
		// A fresh view is inflated with a null parent on every call; FlowLayout adds it
		// afterwards.
		View view = mContext.getLayoutInflater().inflate(R.layout.item_evaluate_detail_layout, null);
		TextView  nameView = view.findViewById(R.id.tv_name);
		TextView  countView = view.findViewById(R.id.tv_count);
		LinearLayout  bgView = view.findViewById(R.id.ll_bg);
		nameView.setText(itemList.get(position).getName());
    countView.setText(itemList.get(position).getNum());

    try {
      // For example "3" turns red and "0" stays grey; "" or any non-numeric text throws
      // NumberFormatException, which is caught, so the tag keeps the layout's default styling
      // instead of crashing.
      if(Integer.parseInt(itemList.get(position).getNum()) > 0){
        bgView.setBackgroundResource(R.drawable.shape_evaluate_red_corner);
        nameView.setTextColor(Color.RED);
        countView.setTextColor(Color.BLACK);
      }else{
        bgView.setBackgroundResource(R.drawable.shape_evaluate_corner);
        nameView.setTextColor(Color.parseColor("#999999"));
        countView.setTextColor(Color.parseColor("#999999"));
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    return view;
	}
}
