/*
 * Wires SetFingerActivity's views and clicks: the constructor looks up each required view by id in
 * the source view, stores the ones the activity keeps as fields, and attaches debouncing listeners
 * that forward every click to the activity's OnClick. The one-argument constructor uses the
 * activity window's decor view as the source. unbind undoes both steps, and a second call throws
 * because target is already null.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class SetFingerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to detect a repeated call.
     */
    private SetFingerActivity target;

    public SetFingerActivity_ViewBinding(SetFingerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetFingerActivity_ViewBinding(final SetFingerActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // findRequiredView throws if the id is missing from the layout; the text names the field
        // and method for that error message.
        View view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'OnClick'");
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        viewIvOpen = view;
        // The debouncing listener drops rapid repeat taps, so OnClick does not run twice for one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
        target.ivClose = Utils.castView(view2, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_e_seal, "field 'llESeal' and method 'OnClick'");
        target.llESeal = Utils.castView(view3, R.id.ll_e_seal, "field 'llESeal'", LinearLayout.class);
        viewLlESeal = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The back row is not a field on the activity; only its view is kept here so unbind can
        // detach the listener.
        View view4 = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        viewLlBack = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.ll_reset_pwd, "method 'OnClick'");
        viewLlResetPwd = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'OnClick'");
        viewLlChangePhone = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_off, "method 'OnClick'");
        viewLlOff = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

    }

    /**
     * Views that received listeners, kept so unbind can remove them; each is assigned in the
     * constructor.
     */
    private View viewIvOpen;
    private View viewIvClose;
    private View viewLlESeal;
    private View viewLlBack;
    private View viewLlResetPwd;
    private View viewLlChangePhone;
    private View viewLlOff;

    @Override
    public void unbind() {
        SetFingerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls the activity's view fields so it no longer holds the views after unbinding.
        target.tvTitle = null;
        target.tvBack = null;
        target.ivOpen = null;
        target.ivClose = null;
        target.llESeal = null;

        // Removing each listener drops the view's reference to the listener, which holds the
        // activity.
        viewIvOpen.setOnClickListener(null);
        viewIvOpen = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLlESeal.setOnClickListener(null);
        viewLlESeal = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlResetPwd.setOnClickListener(null);
        viewLlResetPwd = null;
        viewLlChangePhone.setOnClickListener(null);
        viewLlChangePhone = null;
        viewLlOff.setOnClickListener(null);
        viewLlOff = null;

    }
}
