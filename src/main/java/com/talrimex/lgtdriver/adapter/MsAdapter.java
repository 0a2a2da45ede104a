package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.GlideUtils;

import java.util.List;

/**
 * Grid adapter over a list: each cell is inflated from one layout and filled by bindView.
 */
public abstract class MsAdapter<T> extends BaseAdapter {
    private final List<T> mData;
    private final int mLayoutRes;

    public MsAdapter(List<T> data, int layoutRes) {
        mData = data;
        mLayoutRes = layoutRes;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        bindView(holder, getItem(position));
        return convertView;
    }

    public class ViewHolder {
        private final View mItem;
        /** The position this cell was last bound to. */
        private int mPosition;

        ViewHolder(View item) {
            mItem = item;
        }

        /**
         * A cell with a picture shows it with its delete mark, which removes the cell's entry from
         * the list; a cell without one is the "add" cell.
         */
        public void setImageResource(Activity activity, int imgId, int delId, String path) {
            ImageView img = mItem.findViewById(imgId);
            View del = mItem.findViewById(delId);
            if (path == null) {
                img.setImageResource(R.drawable.ic_input_add);
                del.setVisibility(View.GONE);
            } else {
                GlideUtils.loadUrl(activity, path, img);
                del.setVisibility(View.VISIBLE);
                del.setOnClickListener(v -> {
                    mData.remove(mPosition);
                    notifyDataSetChanged();
                });
            }
        }
    }
}
