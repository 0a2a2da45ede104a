/*
 * Binds PrivateServiceAgreementActivity's title, back label, five agreement text views and
 * agreement title by id. Back-row clicks go to its lowercase onClick method. unbind clears all
 * eight fields and the listener, and it can run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class PrivateServiceAgreementActivity_ViewBinding implements Unbinder {
  private PrivateServiceAgreementActivity target;

  /**
   * The ll_back view, held so unbind can detach its listener.
   */
  private View view2131296822;

  public PrivateServiceAgreementActivity_ViewBinding(PrivateServiceAgreementActivity target) {
    // Views are found under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateServiceAgreementActivity_ViewBinding(final PrivateServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The five content fields map in order to tv_agreement1 through tv_agreement5. Each lookup
    // throws if its view is missing.
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_agreement1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_agreement2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_agreement3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_agreement4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_agreement5, "field 'tvContent5'", TextView.class);
    target.tvAgreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    // Debouncing drops a second tap that lands before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateServiceAgreementActivity target = this.target;
    // Throws on a repeat call, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvAgreeTitle = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
