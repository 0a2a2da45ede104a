/*
 * Drives a multi-select tag cloud. checkedItems holds the selected positions as strings and
 * checkedItemsCode holds the matching codes. setClickPostion toggles both lists together, getView
 * colours each tag red when its position string is in checkedItems, and getCheckPostion hands the
 * selected codes to the caller.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateItemAdapter extends TagAdapter {

	private Activity mContext = null;
	private int mResourceId;
	private List<String> mItems;
  private int checkedPosition = -1;
  private List<String> checkedItems = new ArrayList<>();
  private List<String> checkedItemsCode = new ArrayList<>();

	public EvaluateItemAdapter(Activity context, int resourceId, List<String> items) {
		super(items);
		mContext = context;
		mResourceId = resourceId;
		this.mItems = items;
	}

  /**
   * currPos must be the decimal position string, for example "2", because getView looks up
   * ""+position. A second call with the same position deselects it by removing both values, and
   * the caller must refresh the tag layout to see the change.
   */
  public void setClickPostion( String currPos, String currPosCode) {
    if(checkedItems.indexOf(currPos) != -1){//被选中
      checkedItems.remove(currPos);
      checkedItemsCode.remove(currPosCode);
    }else{
      checkedItems.add(currPos);
      checkedItemsCode.add(currPosCode);
    }
  }

  /**
   * Returns the internal list itself, so later toggles also change what the caller holds.
   */
  public List<String> getCheckPostion(){
	  return checkedItemsCode;
  }

  @Override
	public View getView(FlowLayout parent, int position, Object o) {
		View view = mContext.getLayoutInflater().inflate(mResourceId, null);
		TextView  textId = view.findViewById(R.id.tv_name);
		// The lookup compares against the position converted to text, so selection depends on
		// setClickPostion receiving the same format.
		if(checkedItems.indexOf(""+position) != -1){//被选中
      textId.setTextColor(Color.RED);
      textId.setBackgroundResource(R.drawable.shape_evaluate_red_corner);
    }else{
      textId.setTextColor(Color.parseColor("#999999"));
      textId.setBackgroundResource(R.drawable.shape_evaluate_corner);
    }
    textId.setText(mItems.get(position));
		return view;
	}
}
