/*
 * Binds the views of a signed-order screen's layout to the fields of a SignedActivity and routes
 * their taps to its onClick method, using ButterKnife's helper calls. The constructor looks up
 * each view by id under a root view, checks its type, stores it in the activity, and for tappable
 * views attaches a debouncing listener and keeps the raw view in a field of this class. unbind is
 * the counterpart: it nulls every view field it set on the activity, detaches each listener it
 * added and drops its own view references. It may run only once, after construction has finished.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.MarqueeTextView;

/**
 * Holds the link between one activity and its views from the end of the constructor until unbind;
 * ButterKnife's Unbinder contract lets the activity release the views through one unbind call
 * without knowing which of them had listeners.
 */
public class SignedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the mark that bindings are
     * already cleared.
     */
    private SignedActivity target;
    /**
     * Each of these fields keeps the exact View instance a click listener was attached to, so
     * unbind can detach that same listener later even after the matching activity field has been
     * nulled.
     */
    private View tvSaveView;
    private View tvYsxyView;
    private View ivZhbdView;
    private View ivZhbdCarView;
    private View ivZhbdBox2View;
    private View ivXhbdView;
    private View ivFrontView;
    private View ivBackView;
    private View ivSideView;
    private View ivXhbdCarView;
    private View ivXhbdBox2View;
    private View ivSelectView;
    private View ivUnselectView;
    private View ivDelZHView;
    private View ivDelFrontView;
    private View ivDelBackView;
    private View ivDelSideView;
    private View ivDelZHCarView;
    private View ivDelZHBox2View;
    private View ivDelXHView;
    private View ivDelXHCarView;
    private View ivDelXHBox2View;
    private View rlToCaptainView;
    private View ivPiccView;
    /**
     * From here on the fields hold views that get a listener but have no field on the activity;
     * this class's reference is the only one through which unbind can reach them.
     */
    private View llXhbdccrqBox2View;
    private View llZhbdccrqBox2View;
    private View llChooseBoxView;
    private View rlKhmcView;
    private View rlWtfView;
    private View rlAgentView;
    private View rlChooseCarView;
    private View rlTotrajecView;
    private View llBackView;
    private View llZhbdccrqView;
    private View llXhbdccrqView;

    /**
     * Binds against the whole window, so the activity must already have set its content view;
     * otherwise the first required lookup fails and the constructor throws.
     */
    public SignedActivity_ViewBinding(SignedActivity target) {
        // The decor view is the root of the window's view tree, so every id in the activity's
        // content layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source in a fixed order and fails fast: if an id is missing or has
     * the wrong type, ButterKnife throws IllegalStateException, and the fields and listeners set
     * before that point stay in place with no binding object returned to undo them.
     */
    public SignedActivity_ViewBinding(final SignedActivity target, View source) {
        this.target = target;

        // The quoted description only feeds the exception message ButterKnife builds when the id
        // is absent or the view is not a TextView; it does not change which view is found.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // One local is reused for each view that needs both a field and a listener, or a listener
        // alone, so the raw View can be stored, cast and wired in consecutive steps.
        View view;
        // findRequiredView is used here instead of findRequiredViewAsType because the untyped View
        // is needed twice: once cast for the activity field and once kept for later listener
        // removal.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the given description
        // if not; the activity field and tvSaveView end up pointing to the same object.
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Without this stored reference unbind could not clear the listener on this view, and the
        // view would keep the listener, which holds the activity, alive.
        tvSaveView = view;
        // The anonymous listener captures the final constructor parameter target, not the field
        // this.target, so it keeps working after unbind nulls the field and stops only when unbind
        // removes it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards the tapped view itself to the same onClick
                // method on the activity, so that single method receives all of these clicks and
                // gets the clicked view as its argument.
                target.onClick(p0);
            }
        });
        // The resource id and the field name are independent; the lookup uses only the id, so
        // renaming the field does not affect it, but renaming the id in the layout breaks this
        // binding at runtime.
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvCompany'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvStart'", TextView.class);
        target.tvWtf = Utils.findRequiredViewAsType(source, R.id.tv_wtf, "field 'tvWtf'", TextView.class);
        target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvEnd'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_source_weight, "field 'tvGoodsWeight'", TextView.class);
        target.llGoodsWeight = Utils.findRequiredViewAsType(source, R.id.ll_goods_source_weight, "field 'llGoodsWeight'", LinearLayout.class);
        target.llPicc = Utils.findRequiredViewAsType(source, R.id.ll_picc, "field 'llPicc'", LinearLayout.class);
        // The type check accepts CheckBox or any subclass; if the layout declares another widget
        // under cb_picc, construction throws.
        target.cbPicc = Utils.findRequiredViewAsType(source, R.id.cb_picc, "field 'cbPicc'", CheckBox.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_yunfeidanjia, "field 'tvUnitPrice'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tvBoxNum'", TextView.class);
        target.ivGoBox = Utils.findRequiredViewAsType(source, R.id.iv_gobox, "field 'ivGoBox'", ImageView.class);
        // The view under tv_updatetime must be a MarqueeTextView or a subclass of it; a plain
        // TextView in the layout would make this cast fail during construction.
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tvUpdateTime'", MarqueeTextView.class);
        // Typed as EditText, so the activity can read and edit this field's text; the box2
        // variants below follow the same pattern with their own ids.
        target.etYfzl = Utils.findRequiredViewAsType(source, R.id.et_yfzl, "field 'etYfzl'", EditText.class);
        target.tvZhzl = Utils.findRequiredViewAsType(source, R.id.tv_zhzl, "field 'tvZhzl'", TextView.class);
        target.etYfzlBox2 = Utils.findRequiredViewAsType(source, R.id.et_yfzl_box2, "field 'etYfzlBox2'", EditText.class);
        target.tvZhzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zhzl_box2, "field 'tvZhzlBox2'", TextView.class);
        target.etSszl = Utils.findRequiredViewAsType(source, R.id.et_sszl, "field 'etSszl'", EditText.class);
        target.etSszlBox2 = Utils.findRequiredViewAsType(source, R.id.et_sszl_box2, "field 'etSszlBox2'", EditText.class);
        target.tvYfzl = Utils.findRequiredViewAsType(source, R.id.tv_yfzl, "field 'tvYfzl'", TextView.class);
        target.tvZhtime = Utils.findRequiredViewAsType(source, R.id.tv_zhbdccrq, "field 'tvZhtime'", TextView.class);
        target.tvZhtimeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zhbdccrq_box2, "field 'tvZhtimeBox2'", TextView.class);
        target.tvXhtime = Utils.findRequiredViewAsType(source, R.id.tv_xhbdccrq, "field 'tvXhtime'", TextView.class);
        target.tvXhtimeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_xhbdccrq_box2, "field 'tvXhtimeBox2'", TextView.class);
        // Second view bound both as a field and as a click source; the same find, cast, store and
        // wire steps repeat for every such view that follows.
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onClick'");
        target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
        tvYsxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups like this one give the activity a typed reference only; taps on these
        // views reach no listener set by this class.
        target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
        target.tvPiccFee = Utils.findRequiredViewAsType(source, R.id.tv_picc_fee, "field 'tvPiccFee'", TextView.class);
        // These RelativeLayout containers are bound without listeners; in this class only the
        // image views found below, not these containers, are given click handlers.
        target.rlZhbd = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_photo, "field 'rlZhbd'", RelativeLayout.class);
        target.rlZhbdCar = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_photo_car, "field 'rlZhbdCar'", RelativeLayout.class);
        target.rlZhbdBox2 = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_photo_box2, "field 'rlZhbdBox2'", RelativeLayout.class);
        target.rlXhbd = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_photo, "field 'rlXhbd'", RelativeLayout.class);
        target.rlFront = Utils.findRequiredViewAsType(source, R.id.rl_third_front, "field 'rlFront'", RelativeLayout.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_third_back, "field 'rlBack'", RelativeLayout.class);
        target.rlSide = Utils.findRequiredViewAsType(source, R.id.rl_third_side, "field 'rlSide'", RelativeLayout.class);
        target.rlXhbdCar = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_photo_car, "field 'rlXhbdCar'", RelativeLayout.class);
        target.rlXhbdBox2 = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_photo_box2, "field 'rlXhbdBox2'", RelativeLayout.class);
        // An image view that is both read by the activity, through ivZhbd, and tapped, through
        // onClick, so it needs the combined lookup with a stored raw view.
        view = Utils.findRequiredView(source, R.id.iv_zhbd_photo, "field 'ivZhbd' and method 'onClick'");
        target.ivZhbd = Utils.castView(view, R.id.iv_zhbd_photo, "field 'ivZhbd'", ImageView.class);
        ivZhbdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhbd_photo_car, "field 'ivZhbdCar' and method 'onClick'");
        target.ivZhbdCar = Utils.castView(view, R.id.iv_zhbd_photo_car, "field 'ivZhbdCar'", ImageView.class);
        ivZhbdCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhbd_photo_box2, "field 'ivZhbdBox2' and method 'onClick'");
        target.ivZhbdBox2 = Utils.castView(view, R.id.iv_zhbd_photo_box2, "field 'ivZhbdBox2'", ImageView.class);
        ivZhbdBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xhbd_photo, "field 'ivXhbd' and method 'onClick'");
        target.ivXhbd = Utils.castView(view, R.id.iv_xhbd_photo, "field 'ivXhbd'", ImageView.class);
        ivXhbdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The front, back and side image views follow the same pattern as the ones above, each
        // with its own id and its own stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.iv_third_front, "field 'ivFront' and method 'onClick'");
        target.ivFront = Utils.castView(view, R.id.iv_third_front, "field 'ivFront'", ImageView.class);
        ivFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_third_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_third_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_third_side, "field 'ivSide' and method 'onClick'");
        target.ivSide = Utils.castView(view, R.id.iv_third_side, "field 'ivSide'", ImageView.class);
        ivSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xhbd_photo_car, "field 'ivXhbdCar' and method 'onClick'");
        target.ivXhbdCar = Utils.castView(view, R.id.iv_xhbd_photo_car, "field 'ivXhbdCar'", ImageView.class);
        ivXhbdCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xhbd_photo_box2, "field 'ivXhbdBox2' and method 'onClick'");
        target.ivXhbdBox2 = Utils.castView(view, R.id.iv_xhbd_photo_box2, "field 'ivXhbdBox2'", ImageView.class);
        ivXhbdBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivSelect and ivUnselect are separate views with separate listeners; both report to the
        // same onClick, which tells them apart by the view it is passed.
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_unselect, "field 'ivUnselect' and method 'onClick'");
        target.ivUnselect = Utils.castView(view, R.id.iv_unselect, "field 'ivUnselect'", ImageView.class);
        ivUnselectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a typed field only; in this class, clicks on the surrounding rl_wtf row are
        // handled by a listener added further down.
        target.ivGoWtf = Utils.findRequiredViewAsType(source, R.id.iv_gowtf, "field 'ivGoWtf'", ImageView.class);
        target.ivGoKhmc = Utils.findRequiredViewAsType(source, R.id.iv_gokhmc, "field 'ivGoKhmc'", ImageView.class);
        // The delete icons from here down each get a field and a listener, matching the image
        // views above, so the activity can both change them and react to taps on them.
        view = Utils.findRequiredView(source, R.id.iv_del_zh, "field 'ivDelZH' and method 'onClick'");
        target.ivDelZH = Utils.castView(view, R.id.iv_del_zh, "field 'ivDelZH'", ImageView.class);
        ivDelZHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_third_del_front, "field 'ivDelFront' and method 'onClick'");
        target.ivDelFront = Utils.castView(view, R.id.iv_third_del_front, "field 'ivDelFront'", ImageView.class);
        ivDelFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_third_del_back, "field 'ivDelBack' and method 'onClick'");
        target.ivDelBack = Utils.castView(view, R.id.iv_third_del_back, "field 'ivDelBack'", ImageView.class);
        ivDelBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_third_del_side, "field 'ivDelSide' and method 'onClick'");
        target.ivDelSide = Utils.castView(view, R.id.iv_third_del_side, "field 'ivDelSide'", ImageView.class);
        ivDelSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_zh_car, "field 'ivDelZHCar' and method 'onClick'");
        target.ivDelZHCar = Utils.castView(view, R.id.iv_del_zh_car, "field 'ivDelZHCar'", ImageView.class);
        ivDelZHCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_zh_box2, "field 'ivDelZHBox2' and method 'onClick'");
        target.ivDelZHBox2 = Utils.castView(view, R.id.iv_del_zh_box2, "field 'ivDelZHBox2'", ImageView.class);
        ivDelZHBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_xh, "field 'ivDelXH' and method 'onClick'");
        target.ivDelXH = Utils.castView(view, R.id.iv_del_xh, "field 'ivDelXH'", ImageView.class);
        ivDelXHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_xh_car, "field 'ivDelXHCar' and method 'onClick'");
        target.ivDelXHCar = Utils.castView(view, R.id.iv_del_xh_car, "field 'ivDelXHCar'", ImageView.class);
        ivDelXHCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_xh_box2, "field 'ivDelXHBox2' and method 'onClick'");
        target.ivDelXHBox2 = Utils.castView(view, R.id.iv_del_xh_box2, "field 'ivDelXHBox2'", ImageView.class);
        ivDelXHBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This run of LinearLayout containers is bound without listeners; each lookup still throws
        // if its id is missing from the layout.
        target.llXieHuo = Utils.findRequiredViewAsType(source, R.id.ll_xh, "field 'llXieHuo'", LinearLayout.class);
        target.llZhbt = Utils.findRequiredViewAsType(source, R.id.ll_zhbt, "field 'llZhbt'", LinearLayout.class);
        target.llTrajec = Utils.findRequiredViewAsType(source, R.id.ll_trajec, "field 'llTrajec'", LinearLayout.class);
        target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
        target.llChooseCar = Utils.findRequiredViewAsType(source, R.id.ll_choose_car, "field 'llChooseCar'", LinearLayout.class);
        target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        target.llYfzl = Utils.findRequiredViewAsType(source, R.id.ll_yfzl, "field 'llYfzl'", LinearLayout.class);
        target.llYfdj = Utils.findRequiredViewAsType(source, R.id.ll_yfdj, "field 'llYfdj'", LinearLayout.class);
        target.llPrimaryFee = Utils.findRequiredViewAsType(source, R.id.ll_primary_fee, "field 'llPrimaryFee'", LinearLayout.class);
        target.llCaptainInfo = Utils.findRequiredViewAsType(source, R.id.ll_captain_ifo, "field 'llCaptainInfo'", LinearLayout.class);
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        target.llWtf = Utils.findRequiredViewAsType(source, R.id.ll_wtf, "field 'llWtf'", LinearLayout.class);
        target.llKhmc = Utils.findRequiredViewAsType(source, R.id.ll_khmc, "field 'llKhmc'", LinearLayout.class);
        target.llBoxNum = Utils.findRequiredViewAsType(source, R.id.ll_box_num, "field 'llBoxNum'", LinearLayout.class);
        target.llZhBox2 = Utils.findRequiredViewAsType(source, R.id.ll_zh_box2, "field 'llZhBox2'", LinearLayout.class);
        target.llXhBox2 = Utils.findRequiredViewAsType(source, R.id.ll_xh_box2, "field 'llXhBox2'", LinearLayout.class);
        // A RelativeLayout can be a click source too; the same cast-then-wire steps apply, with
        // the cast checking for RelativeLayout instead of ImageView.
        view = Utils.findRequiredView(source, R.id.rl_captain, "field 'rlToCaptain' and method 'onClick'");
        target.rlToCaptain = Utils.castView(view, R.id.rl_captain, "field 'rlToCaptain'", RelativeLayout.class);
        rlToCaptainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
        target.llYsxy = Utils.findRequiredViewAsType(source, R.id.ll_ysxy, "field 'llYsxy'", LinearLayout.class);
        // The Button under bt_zh gets a field but no listener from this class, so any click
        // behaviour for it has to be set up outside this constructor.
        target.btZh = Utils.findRequiredViewAsType(source, R.id.bt_zh, "field 'btZh'", Button.class);
        target.llSeal = Utils.findRequiredViewAsType(source, R.id.ll_seal, "field 'llSeal'", LinearLayout.class);
        target.tvSealState = Utils.findRequiredViewAsType(source, R.id.tv_seal_state, "field 'tvSealState'", TextView.class);
        target.rlSeal = Utils.findRequiredViewAsType(source, R.id.rl_seal, "field 'rlSeal'", RelativeLayout.class);
        target.ivSeal = Utils.findRequiredViewAsType(source, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
        target.etGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_gross_weight, "field 'etGrossWeight'", EditText.class);
        target.etDeliverGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_deliver_gross_weight, "field 'etDeliverGrossWeight'", EditText.class);
        target.etGrossWeight2 = Utils.findRequiredViewAsType(source, R.id.et_gross_weight_box2, "field 'etGrossWeight2'", EditText.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        target.tvZhBox1Title = Utils.findRequiredViewAsType(source, R.id.tv_zh_box1_title, "field 'tvZhBox1Title'", TextView.class);
        target.tvXhBox1Title = Utils.findRequiredViewAsType(source, R.id.tv_xh_box1_title, "field 'tvXhBox1Title'", TextView.class);
        target.tvPrimaryFee = Utils.findRequiredViewAsType(source, R.id.tv_primary_fee, "field 'tvPrimaryFee'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // The GridView is only located and typed here; its adapter and item handling are not set
        // by this class.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
        target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.llThirdGRoss = Utils.findRequiredViewAsType(source, R.id.ll_third_gross, "field 'llThirdGRoss'", LinearLayout.class);
        target.ivThirdDeliverXing = Utils.findRequiredViewAsType(source, R.id.iv_third_deliver_xing, "field 'ivThirdDeliverXing'", ImageView.class);
        target.ivThirdUnloadGrossXing = Utils.findRequiredViewAsType(source, R.id.iv_third_unload_gross_xing, "field 'ivThirdUnloadGrossXing'", ImageView.class);
        target.ivThirdReceiverXing = Utils.findRequiredViewAsType(source, R.id.iv_third_receiver_xing, "field 'ivThirdReceiverXing'", ImageView.class);
        // Only the method is bound for iv_picc: no activity field is assigned and no cast is done,
        // so any View type under this id passes.
        view = Utils.findRequiredView(source, R.id.iv_picc, "method 'onClick'");
        // Kept only so unbind can remove the listener; this is the sole reference this class holds
        // to the view.
        ivPiccView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both box2 row containers from here are listener-only bindings; each still requires its
        // id to be present in the layout.
        view = Utils.findRequiredView(source, R.id.ll_xhbdccrq_box2, "method 'onClick'");
        llXhbdccrqBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhbdccrq_box2, "method 'onClick'");
        llZhbdccrqBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_box, "method 'onClick'");
        llChooseBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_khmc and rl_wtf rows forward to onClick like the image views above, while their
        // inner arrow icons were bound earlier as plain fields.
        view = Utils.findRequiredView(source, R.id.rl_khmc, "method 'onClick'");
        rlKhmcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wtf, "method 'onClick'");
        rlWtfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agent, "method 'onClick'");
        rlAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_car, "method 'onClick'");
        rlChooseCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_totrajec is a listener-only binding; its enclosing ll_trajec container was bound
        // earlier as a plain field.
        view = Utils.findRequiredView(source, R.id.rl_totrajec, "method 'onClick'");
        rlTotrajecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_back gets a listener, while the tv_back text bound at the start of the constructor is
        // a plain field; only taps on the ll_back view itself reach this listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhbdccrq, "method 'onClick'");
        llZhbdccrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last lookup: once it succeeds every required view exists, and the binding object is
        // handed back to the caller in full.
        view = Utils.findRequiredView(source, R.id.ll_xhbdccrq, "method 'onClick'");
        llXhbdccrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared at once while the fields of the same
        // activity are still nulled through this reference.
        SignedActivity target = this.target;
        // A second call finds null here and throws instead of running again; callers must call
        // unbind exactly once per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so once this point is passed a further call throws even
        // if one of the steps below fails.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; any activity code
        // that runs after this and uses these fields will get a NullPointerException.
        target.tvTitle = null;
        target.tvBack = null;
        target.tvSave = null;
        target.tvCompany = null;
        target.tvStart = null;
        target.tvWtf = null;
        target.tvKhmc = null;
        target.tvEnd = null;
        target.tvGoodsType = null;
        target.tvGoodsWeight = null;
        target.llGoodsWeight = null;
        target.llPicc = null;
        target.cbPicc = null;
        target.tvUnitPrice = null;
        target.tvDriver = null;
        target.tvCar = null;
        target.tvCarName = null;
        target.tvAgentName = null;
        target.tvBoxNum = null;
        target.ivGoBox = null;
        target.tvUpdateTime = null;
        target.etYfzl = null;
        target.tvZhzl = null;
        target.etYfzlBox2 = null;
        target.tvZhzlBox2 = null;
        target.etSszl = null;
        target.etSszlBox2 = null;
        target.tvYfzl = null;
        target.tvZhtime = null;
        target.tvZhtimeBox2 = null;
        target.tvXhtime = null;
        target.tvXhtimeBox2 = null;
        target.tvYsxy = null;
        target.tvCaptain = null;
        target.tvPiccFee = null;
        target.rlZhbd = null;
        target.rlZhbdCar = null;
        target.rlZhbdBox2 = null;
        target.rlXhbd = null;
        target.rlFront = null;
        target.rlBack = null;
        target.rlSide = null;
        target.rlXhbdCar = null;
        target.rlXhbdBox2 = null;
        target.ivZhbd = null;
        target.ivZhbdCar = null;
        target.ivZhbdBox2 = null;
        target.ivXhbd = null;
        target.ivFront = null;
        target.ivBack = null;
        target.ivSide = null;
        target.ivXhbdCar = null;
        target.ivXhbdBox2 = null;
        target.ivSelect = null;
        target.ivUnselect = null;
        target.ivGoWtf = null;
        target.ivGoKhmc = null;
        target.ivDelZH = null;
        target.ivDelFront = null;
        target.ivDelBack = null;
        target.ivDelSide = null;
        target.ivDelZHCar = null;
        target.ivDelZHBox2 = null;
        target.ivDelXH = null;
        target.ivDelXHCar = null;
        target.ivDelXHBox2 = null;
        target.llXieHuo = null;
        target.llZhbt = null;
        target.llTrajec = null;
        target.llCar = null;
        target.llChooseCar = null;
        target.llAgent = null;
        target.llYfzl = null;
        target.llYfdj = null;
        target.llPrimaryFee = null;
        target.llCaptainInfo = null;
        target.llOtherInfo = null;
        target.llWtf = null;
        target.llKhmc = null;
        target.llBoxNum = null;
        target.llZhBox2 = null;
        target.llXhBox2 = null;
        target.rlToCaptain = null;
        target.tvCaptainName = null;
        target.llYsxy = null;
        target.btZh = null;
        target.llSeal = null;
        target.tvSealState = null;
        target.rlSeal = null;
        target.ivSeal = null;
        target.etGrossWeight = null;
        target.etDeliverGrossWeight = null;
        target.etGrossWeight2 = null;
        target.tvOtherInfo = null;
        target.tvZhBox1Title = null;
        target.tvXhBox1Title = null;
        target.tvPrimaryFee = null;
        target.llMain = null;
        target.mGridView = null;
        target.llOld = null;
        target.llThird = null;
        target.llThirdGRoss = null;
        target.ivThirdDeliverXing = null;
        target.ivThirdUnloadGrossXing = null;
        // Views bound for a listener alone are not in this list, because the constructor never
        // assigned them to the activity.
        target.ivThirdReceiverXing = null;

        // Passing null replaces the debouncing listener, which holds the activity, so the view no
        // longer reaches the activity through it and later taps no longer call onClick.
        tvSaveView.setOnClickListener(null);
        // Nulling the stored reference after detaching lets the view tree be collected even while
        // this binding object is still reachable.
        tvSaveView = null;
        tvYsxyView.setOnClickListener(null);
        tvYsxyView = null;
        ivZhbdView.setOnClickListener(null);
        ivZhbdView = null;
        ivZhbdCarView.setOnClickListener(null);
        ivZhbdCarView = null;
        ivZhbdBox2View.setOnClickListener(null);
        ivZhbdBox2View = null;
        ivXhbdView.setOnClickListener(null);
        ivXhbdView = null;
        ivFrontView.setOnClickListener(null);
        ivFrontView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSideView.setOnClickListener(null);
        ivSideView = null;
        ivXhbdCarView.setOnClickListener(null);
        ivXhbdCarView = null;
        ivXhbdBox2View.setOnClickListener(null);
        ivXhbdBox2View = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
        ivUnselectView.setOnClickListener(null);
        ivUnselectView = null;
        ivDelZHView.setOnClickListener(null);
        ivDelZHView = null;
        ivDelFrontView.setOnClickListener(null);
        ivDelFrontView = null;
        ivDelBackView.setOnClickListener(null);
        ivDelBackView = null;
        ivDelSideView.setOnClickListener(null);
        ivDelSideView = null;
        ivDelZHCarView.setOnClickListener(null);
        ivDelZHCarView = null;
        ivDelZHBox2View.setOnClickListener(null);
        ivDelZHBox2View = null;
        ivDelXHView.setOnClickListener(null);
        ivDelXHView = null;
        ivDelXHCarView.setOnClickListener(null);
        ivDelXHCarView = null;
        ivDelXHBox2View.setOnClickListener(null);
        ivDelXHBox2View = null;
        // Every view that received a listener in the constructor has a matching pair of lines
        // here; a new listener added there needs a field and a pair here, or it stays attached
        // after unbind.
        rlToCaptainView.setOnClickListener(null);
        rlToCaptainView = null;
        ivPiccView.setOnClickListener(null);
        ivPiccView = null;
        llXhbdccrqBox2View.setOnClickListener(null);
        llXhbdccrqBox2View = null;
        llZhbdccrqBox2View.setOnClickListener(null);
        llZhbdccrqBox2View = null;
        llChooseBoxView.setOnClickListener(null);
        llChooseBoxView = null;
        rlKhmcView.setOnClickListener(null);
        rlKhmcView = null;
        rlWtfView.setOnClickListener(null);
        rlWtfView = null;
        rlAgentView.setOnClickListener(null);
        rlAgentView = null;
        rlChooseCarView.setOnClickListener(null);
        rlChooseCarView = null;
        rlTotrajecView.setOnClickListener(null);
        rlTotrajecView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llZhbdccrqView.setOnClickListener(null);
        llZhbdccrqView = null;
        llXhbdccrqView.setOnClickListener(null);
        // After this last pair the object holds no views and no activity, and it cannot be bound
        // again, since only the constructor sets these fields.
        llXhbdccrqView = null;
    }
}
