/*
 * Shows one picture per list item, loading the URL at each position into the row's image through
 * GlideUtils.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.GlideUtils;

import java.util.List;

public class SinglePicArrayAdapter extends ArrayAdapter {

    private int mResourceId;
    private Activity mContext = null;
    private List<String> mItems;

    public SinglePicArrayAdapter(Activity context, int resource, List<String> data) {
        super(context, resource, data);
        this.mContext = context;
        mResourceId = resource;
        mItems = data;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row with no parent on every call instead of reusing convertView, so
        // each row gets its own ImageView for the loader.
        View view = mContext.getLayoutInflater().inflate(mResourceId,null);
        ImageView mImageView = view.findViewById(R.id.iv_pic_single);
        GlideUtils.loadUrl(mContext, mItems.get(position), mImageView);
        return view;
    }

}
