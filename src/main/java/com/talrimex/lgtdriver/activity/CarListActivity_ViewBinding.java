/*
 * Binds CarListActivity's list, title, back-label, warning and two panel fields to views in its
 * layout. It also routes clicks on the back area and the add button to the activity's OnClick
 * method. unbind clears the six fields and both listeners, and it may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class CarListActivity_ViewBinding implements Unbinder {
    private CarListActivity target;

    private View llBackView;
    private View btAddView;

    public CarListActivity_ViewBinding(CarListActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public CarListActivity_ViewBinding(final CarListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type, so the
        // layout must contain all six field ids and both click ids.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRecycler'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvUncheck = Utils.findRequiredViewAsType(source, R.id.tv_uncheck_car, "field 'tvUncheck'", TextView.class);
        target.llCarList = Utils.findRequiredViewAsType(source, R.id.ll_car_list, "field 'llCarList'", LinearLayout.class);
        target.llNoCar = Utils.findRequiredViewAsType(source, R.id.ll_no_car, "field 'llNoCar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        llBackView = view;
        // The debouncing listener drops a repeat click that arrives before its posted re-enable
        // runs, so a quick double tap starts only one screen.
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
        CarListActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.tvUncheck = null;
        target.llCarList = null;
        target.llNoCar = null;

        // Removing the listeners drops their captured reference to target, so the views no longer
        // hold the activity after unbind.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
    }
}
