/*
 * Wires OrderSettlementRuleActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's matching field, and attaches a click handler to ll_back that
 * forwards to the activity's onClick. unbind reverses this by clearing those fields and removing
 * the listener, and it can succeed only once per binding.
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

public class OrderSettlementRuleActivity_ViewBinding implements Unbinder {
    private OrderSettlementRuleActivity target;

    /**
     * Keeps the ll_back view so that unbind can remove the click listener it was given.
     */
    private View view2131296822;

    /**
     * Uses the window's decor view as the root in which every id is looked up.
     */
    public OrderSettlementRuleActivity_ViewBinding(OrderSettlementRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderSettlementRuleActivity_ViewBinding(final OrderSettlementRuleActivity target, View source) {
        this.target = target;

        View view;
        // Each ButterKnife lookup throws an IllegalStateException naming the field when the id is
        // missing or the view has another type, so binding stops at the first view the layout
        // lacks.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvGzmc = Utils.findRequiredViewAsType(source, R.id.tv_gzmc, "field 'tvGzmc'", TextView.class);
        target.tvHzdj = Utils.findRequiredViewAsType(source, R.id.tv_hzdj, "field 'tvHzdj'", TextView.class);
        target.tvMlgz = Utils.findRequiredViewAsType(source, R.id.tv_mlgz, "field 'tvMlgz'", TextView.class);
        target.tvHwks = Utils.findRequiredViewAsType(source, R.id.tv_hwks, "field 'tvHwks'", TextView.class);
        target.tvHwksStatus = Utils.findRequiredViewAsType(source, R.id.tv_hwks_status, "field 'tvHwksStatus'", TextView.class);
        target.tvHwkz = Utils.findRequiredViewAsType(source, R.id.tv_hwkz, "field 'tvHwkz'", TextView.class);
        target.tvHwkzStatus = Utils.findRequiredViewAsType(source, R.id.tv_hwkz_status, "field 'tvHwkzStatus'", TextView.class);
        target.tvYdws = Utils.findRequiredViewAsType(source, R.id.tv_ydws, "field 'tvYdws'", TextView.class);
        target.tvYdwsStatus = Utils.findRequiredViewAsType(source, R.id.tv_ydws_status, "field 'tvYdwsStatus'", TextView.class);
        target.tvYdwsSymbol = Utils.findRequiredViewAsType(source, R.id.tv_ydws_symbol, "field 'tvYdwsSymbol'", TextView.class);
        target.tvKoukuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_koukuanxiang, "field 'tvKoukuanxiang'", TextView.class);
        target.tvKoukuanjine = Utils.findRequiredViewAsType(source, R.id.tv_koukuanjine, "field 'tvKoukuanjine'", TextView.class);
        target.tvOtherKoukuan = Utils.findRequiredViewAsType(source, R.id.tv_other_koukuan, "field 'tvOtherKoukuan'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.llKoukuan = Utils.findRequiredViewAsType(source, R.id.ll_koukuan, "field 'llKoukuan'", LinearLayout.class);
        target.llBuchang = Utils.findRequiredViewAsType(source, R.id.ll_buchang, "field 'llBuchang'", LinearLayout.class);
        target.tvBuchangxiang = Utils.findRequiredViewAsType(source, R.id.tv_buchangxiang, "field 'tvBuchangxiang'", TextView.class);
        target.tvBuchangjine = Utils.findRequiredViewAsType(source, R.id.tv_buchangjine, "field 'tvBuchangjine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296822 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSettlementRuleActivity target = this.target;
        // A second call throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its references to the layout's views.
        target.tvTitle = null;
        target.tvBack = null;
        target.tvGzmc = null;
        target.tvHzdj = null;
        target.tvMlgz = null;
        target.tvHwks = null;
        target.tvHwksStatus = null;
        target.tvHwkz = null;
        target.tvHwkzStatus = null;
        target.tvYdws = null;
        target.tvYdwsStatus = null;
        target.tvYdwsSymbol = null;
        target.tvKoukuanxiang = null;
        target.tvKoukuanjine = null;
        target.tvOtherKoukuan = null;
        target.mRecyclerView = null;
        target.llKoukuan = null;
        target.llBuchang = null;
        target.tvBuchangxiang = null;
        target.tvBuchangjine = null;

        // Removes the click handler so the view no longer refers to this binding or the activity.
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
    }
}
