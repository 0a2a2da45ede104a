/*
 * Binds GrabOrderSuccessActivity's title and back labels and sends clicks on its back row and
 * return-order button to its onClick(View). Lookups throw when a required view is missing.
 * unbind() may run once per binding; a second call throws IllegalStateException.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class GrabOrderSuccessActivity_ViewBinding implements Unbinder {
    private GrabOrderSuccessActivity target;

    private View llBack;
    private View btReturnOrder;

    public GrabOrderSuccessActivity_ViewBinding(GrabOrderSuccessActivity target) {
        // Searches from the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public GrabOrderSuccessActivity_ViewBinding(final GrabOrderSuccessActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same local is reused, and the button is saved to btReturnOrder so unbind() can later
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.bt_return_order, "method 'onClick'");
        btReturnOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GrabOrderSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvBack = null;

        // Detaching the listeners releases the activity reference captured by each anonymous
        // listener.
        llBack.setOnClickListener(null);
        llBack = null;
        btReturnOrder.setOnClickListener(null);
        btReturnOrder = null;
    }
}
