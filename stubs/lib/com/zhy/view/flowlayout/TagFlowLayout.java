/*
 * Stand-in for hongyangAndroid FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), which no
 * registry serves. A FlowLayout whose children come from a TagAdapter; a tap on a tag toggles
 * its selection and is reported to the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        TagAdapter a = adapter;
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            MarginLayoutParams lp = tag.getLayoutParams() == null
                    ? null : (MarginLayoutParams) generateLayoutParams(tag.getLayoutParams());
            if (lp == null) {
                lp = (MarginLayoutParams) generateDefaultLayoutParams();
                lp.setMargins(margin, margin, margin, margin);
            }
            tag.setSelected(selected.contains(i));
            final int position = i;
            // The tapped tag view itself reaches the listener in this stub, while the public
            // library wraps each tag in a TagView and passes that wrapper.
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag, lp);
        }
        // Selections that still fit are kept when the adapter reports changed data, while the
        // public library clears every selection on notifyDataChanged.
        selected.removeIf(p -> p >= a.getCount());
    }

    private void onTagTapped(View view, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            view.setSelected(false);
        } else {
            selected.add(position);
            view.setSelected(true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
