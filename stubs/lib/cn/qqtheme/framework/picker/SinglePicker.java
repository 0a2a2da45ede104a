/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework.picker.SinglePicker), which no registry
 * serves. Only the members the app calls. A plain dialog listing the items: a tap on an item
 * picks it; "确定" picks the selected one (setSelectedIndex, 0 at first); "取消" closes.
 * Picking calls onItemPicked(index, item) and closes the dialog. Built in code, no resources.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private int selectedIndex = 0;
    private int textColor = Color.BLACK;
    private int textSizeSp = 16;
    private int titleTextSizeSp = 16;
    private boolean lineVisible = true;
    private OnItemPickListener<T> onItemPickListener;
    private Dialog dialog;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, items == null ? null : new ArrayList<>(Arrays.asList(items)));
    }

    /** Lines between the items. */
    public void setLineVisible(boolean visible) {
        this.lineVisible = visible;
    }

    /** Line under the title bar; this stand-in draws none. */
    public void setDividerVisible(boolean visible) {
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            this.selectedIndex = index;
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(int sp) {
        this.textSizeSp = sp;
    }

    public void setTitleTextSize(int sp) {
        this.titleTextSizeSp = sp;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        confirm.setOnClickListener(v -> pick(selectedIndex));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0 && lineVisible) {
                View line = new View(activity);
                line.setBackgroundColor(Color.LTGRAY);
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = new TextView(activity);
            row.setText(String.valueOf(items.get(i)));
            row.setTextColor(textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setSelected(i == selectedIndex);
            final int index = i;
            row.setOnClickListener(v -> pick(index));
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        root.addView(scroll);

        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.show();
    }

    private void pick(int index) {
        dismiss();
        if (onItemPickListener != null && index >= 0 && index < items.size()) {
            selectedIndex = index;
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
