/*
 * Wires CarDetailActivity to its layout: four required views are looked up by id and stored in its
 * fields, and two clickable views get debouncing listeners that forward to the activity's OnClick.
 * The clickable views are kept so unbind can detach those listeners and null every field again;
 * unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
	private CarDetailActivity target;

	private View view2131296822;
	private View view2131297706;

	/**
	 * Uses the window's decor view as the search root, so the activity's content must be set
	 * before this runs.
	 */
	public CarDetailActivity_ViewBinding(CarDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
		view2131296822 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.OnClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_unbind_car, "method 'OnClick'");
		view2131297706 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.OnClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		CarDetailActivity target = this.target;
		// Clearing target first makes a second call fail here instead of touching nulled views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvBack = null;
		target.tvState = null;
		target.ivState = null;

		// Removing the listeners stops the views from holding the activity through the anonymous
		// callbacks.
		view2131296822.setOnClickListener(null);
		view2131296822 = null;
		view2131297706.setOnClickListener(null);
		view2131297706 = null;
	}
}
