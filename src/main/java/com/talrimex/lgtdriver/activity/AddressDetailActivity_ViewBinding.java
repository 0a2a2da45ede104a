/*
 * Connects AddressDetailActivity's city and street text views and routes taps on the navigation
 * icon to its onClick; unbind reverses both. The one-argument constructor looks views up in the
 * activity's decor view, so it only finds them after the layout has been set. Every lookup is
 * required and fails if the id is absent, and initView reads tvCity and tvStreet, so binding must
 * happen before that.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * 地址界面
 */

public class AddressDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect a second unbind.
     */
    private AddressDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View viewNavi;

    public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_navi, "method 'onClick'");
        viewNavi = view;
        // The debouncing listener drops rapid repeat taps before forwarding a click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddressDetailActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields releases the activity's references to the views.
        target.tvCity = null;
        target.tvStreet = null;

        viewNavi.setOnClickListener(null);
        viewNavi = null;
    }
}
