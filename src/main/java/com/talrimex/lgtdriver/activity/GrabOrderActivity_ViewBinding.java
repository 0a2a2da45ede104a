/*
 * Wires GrabOrderActivity's views to its fields and sends clicks on six views to its single
 * onClick(View) handler, which tells them apart by id. The constructor looks up every view under a
 * root view and throws if any is missing. unbind() reverses that work and may run only once per
 * binding.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class GrabOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here is how a second unbind() call is detected.
     */
    private GrabOrderActivity target;

    /**
     * The six clickable views are kept only so unbind() can detach their listeners; the activity
     * gets no fields for them.
     */
    private View llBack;
    private View llCar;
    private View llTime;
    private View llWeight;
    private View llFee;
    private View btGrab;

    public GrabOrderActivity_ViewBinding(GrabOrderActivity target) {
        // Searches from the window's decor view, so the content view must already be set or every
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public GrabOrderActivity_ViewBinding(final GrabOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // named class; the quoted text names the member in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // One local is reused for each clickable view in turn, so it is copied to a field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBack = view;
        // The debouncing listener suppresses a rapid repeat click, so a quick double tap on the
        // back row reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
        llCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        llTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
        llWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onClick'");
        llFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_grab, "method 'onClick'");
        btGrab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GrabOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before anything else, so a second call hits the check above even if
        // a later step throws.
        this.target = null;

        target.tvTitle = null;
        target.tvBack = null;
        target.tvCar = null;
        target.tvTime = null;
        target.tvFee = null;
        target.etWeight = null;
        target.llRoot = null;

        // Removing each listener drops the anonymous class that holds the activity, so the view no
        // longer keeps the activity reachable.
        llBack.setOnClickListener(null);
        llBack = null;
        llCar.setOnClickListener(null);
        llCar = null;
        llTime.setOnClickListener(null);
        llTime = null;
        llWeight.setOnClickListener(null);
        llWeight = null;
        llFee.setOnClickListener(null);
        llFee = null;
        btGrab.setOnClickListener(null);
        btGrab = null;
    }
}
