/*
 * Connects AddCarInsureActivity to its layout. Each required view is looked up by id in the given
 * root, cast to its field type and assigned to the activity. Five clickable views get listeners
 * that route to the activity's OnClick. It keeps the clickable views so that unbind can detach
 * their listeners and null every assigned field.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AddCarInsureActivity_ViewBinding implements Unbinder {
    private AddCarInsureActivity target;

    /**
     * Held only so unbind can clear the listener on each clickable view.
     */
    private View view2131297673;
    private View view2131297457;
    private View view2131297411;
    private View view2131296822;
    private View view2131296311;

    public AddCarInsureActivity_ViewBinding(AddCarInsureActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AddCarInsureActivity_ViewBinding(final AddCarInsureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the type differs; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'OnClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view2131297673 = view;
        // DebouncingOnClickListener drops a repeat click that arrives right after one it already
        // handled, which guards against a double submit or opening a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'OnClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo' and method 'OnClick'");
        target.tvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
        view2131297411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.etPiccNo = Utils.findRequiredViewAsType(source, R.id.et_picc_no, "field 'etPiccNo'", EditText.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
        // ll_back and bt_commit have no fields; they are only wired to OnClick.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
        view2131296311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCarInsureActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBack = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCarNo = null;
        target.etPiccNo = null;
        target.mGridView = null;

        // Listeners are removed before the references are released, so the views no longer hold
        // the activity.
        view2131297673.setOnClickListener(null);
        view2131297673 = null;
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
