/*
 * Binds CarInsureListActivity's list, title and back-label fields to views in its layout. It also
 * routes clicks on the back area and the add button to the activity's OnClick method. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class CarInsureListActivity_ViewBinding implements Unbinder {
    private CarInsureListActivity target;

    private View llBackView;
    private View btAddView;

    public CarInsureListActivity_ViewBinding(CarInsureListActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public CarInsureListActivity_ViewBinding(final CarInsureListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type, so the
        // layout must contain all of these ids.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_car_picc_list, "field 'mRecycler'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        llBackView = view;
        // The debouncing listener drops a repeat click that arrives before its posted re-enable
        // runs, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "method 'OnClick'");
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarInsureListActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.tvTitle = null;
        target.tvBack = null;

        // Removing the listeners drops their captured reference to target, so the views no longer
        // hold the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
    }
}
