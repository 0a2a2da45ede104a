/*
 * Builds modal dialogs from a separate PopupWindow stored in mPopupWindow; this object itself is
 * never shown. Each constructor stores the listener and a button style, then calls one builder.
 * The builder inflates a layout, fills in the text, dims the host activity window to half opacity
 * and shows the pop centered. A dismiss listener brings the window back to full opacity, so any
 * path that closes the pop undoes the dimming, including a button click or a failed agreement page
 * load. Bound buttons route to onClick, which dismisses the pop and calls the matching PopListener
 * method.
 */
package com.talrimex.lgtdriver.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;


/**
 * 自定义PopWindow
 */
public class MyPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The pop that is actually displayed; each builder creates a new one and keeps it here so
     * onClick can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private View rootview;
    private TextView tvSingleOk, tvDoubleCancel, tvDoubleOk, tvContent, tvThird,tvTitle;
    private LinearLayout llDoubleBottpm, llSingleBottom;
    /**
     * onClick calls this without a null check, so it must be non-null by the time a bound button
     * is pressed.
     */
    private PopListener listener;

    //显示单按钮的pop
    private final int SHOW_SINGLE_BUTTON = 1;
    //显示双按钮的pop
    private final int SHOW_DOUBLE_BUTTON = 2;
    //显示三按钮的pop
    private final int SHOW_THREE_BUTTON = 3;
    /*当前按钮样式，默认为-1*/
    private int currentStyle = -1;


    /**
     * Builds the customer-service dial pop. It shows content with a fixed '知道了' button and does
     * not read currentStyle, so the title here never appears.
     */
    public MyPopupWindow(Activity mContext, String title, String content, PopListener listener) {
        super(mContext);
        this.listener = listener;
        currentStyle = SHOW_SINGLE_BUTTON;
        showDialPop(mContext, content, "");
    }


    /**
     * @param title  标题
     * @param content     内容
     * @param ok     ok按钮文字
     * @param cancel cancel按钮文字
     */
    public MyPopupWindow(Activity mContext, String title, String content, String ok, String cancel, PopListener listener) {
        super(mContext);

        this.listener = listener;
        currentStyle = SHOW_DOUBLE_BUTTON;
        // buttonText and thirdText are empty because the double style hides both the single bar
        // and the third button.
        showPop(mContext, title, content, "", ok, cancel, "");
    }

    /**
     * @param title  标题
     * @param content    内容
     * @param buttonText    唯一按钮
     * @param listener
     */
    public MyPopupWindow(Activity mContext, String title, String content, String buttonText,  PopListener listener) {
        super(mContext);

        this.listener = listener;
        currentStyle = SHOW_SINGLE_BUTTON;
        // ok, cancel and third are empty; only buttonText appears, in the single bar.
        showPop(mContext, title, content, buttonText, "", "", "");
    }

    /**
     * @param title  标题
     * @param content     内容
     * @param ok     ok按钮文字
     * @param cancel cancel按钮文字
     * @param third  第三个按钮文字
     */
    public MyPopupWindow(Activity mContext, String title, String content, String ok, String cancel, String third, PopListener listener) {
        super(mContext);

        this.listener = listener;
        currentStyle = SHOW_THREE_BUTTON;
        // All three labels show; their clicks reach onDoubleOkClick, onDoubleCancelClick and
        // onThirdClick.
        showPop(mContext, title, content, "", ok, cancel, third);
    }

    /**
     * 绑车，特殊化pop
     * 显示双按钮的pop
     *
     * @param mContext
     * @param content       内容
     * @param ok       ok 按钮文字
     * @param cancel   cancel 按钮文字
     */
    public MyPopupWindow(Activity mContext, String content, String ok, String cancel, PopListener listener,boolean isVehicle) {
        super(mContext);
        this.listener = listener;
        currentStyle = SHOW_DOUBLE_BUTTON;
        // Goes to the colored-text builder, so content must contain the marker characters that
        // method requires.
        showBindCarPop(mContext, content, "", ok, cancel, "");

    }
    //协议pop
    public MyPopupWindow(Activity activity, String title, PopListener listener) {
        super(activity);
        this.listener = listener;
        // No button style is set; the agreement layout binds only the double ok and cancel
        // buttons.
        showAgreementPop(activity);
    }

    /**
     * 展示...这种样式的popwindow
     *
     * @param mContext    上下文
     * @param title     标题
     * @param content        内容
     * @param buttonText     第一个按钮的文字
     * @param okText     确定按钮的文字
     * @param cancelText 取消按钮的文字
     * @param thirdText  点击更多的文字
     */
    private void showPop(final Activity mContext, String title, String content, String buttonText, String okText, String cancelText, String thirdText) {
        // Only a pop built earlier by this same object is replaced; dismissing it runs its
        // listener, which restores opacity before the new dim.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_single_button_layout, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Focusable true from the constructor is overridden here, and outside touches do not close
        // the pop, so it normally closes through a button, which dismisses it in onClick.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        // Used only as the anchor the pop is shown at.
        rootview = view.findViewById(R.id.ll_bg);

        tvDoubleCancel = view.findViewById(R.id.tv_double_cancel);
        tvDoubleOk = view.findViewById(R.id.tv_double_ok);
        tvSingleOk = view.findViewById(R.id.tv_single_ok);
        tvThird = view.findViewById(R.id.tv_third_button);
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle = view.findViewById(R.id.tv_dlg_title);
        llSingleBottom = view.findViewById(R.id.ll_bottom_single);
        llDoubleBottpm = view.findViewById(R.id.ll_bottom_double);

        // Dims the whole activity window rather than adding a backdrop; the dismiss listener below
        // puts alpha back to 1.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        // A null or empty title falls back to '提示'.
        if(TextUtils.isEmpty(title)){
            tvTitle.setText("提示");
        }else{
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        // currentStyle must be set by the constructor before this runs. Single style shows only buttonText.
        // Otherwise ok/cancel are shown, and the third button only for style 3.
        if (currentStyle == SHOW_SINGLE_BUTTON) {
            llDoubleBottpm.setVisibility(View.GONE);
            llSingleBottom.setVisibility(View.VISIBLE);
            tvSingleOk.setText(buttonText);
        } else {
            llSingleBottom.setVisibility(View.GONE);
            llDoubleBottpm.setVisibility(View.VISIBLE);
            tvDoubleOk.setText(okText);
            tvDoubleCancel.setText(cancelText);
            if (currentStyle == SHOW_THREE_BUTTON) {
                tvThird.setVisibility(View.VISIBLE);
                tvThird.setText(thirdText);
            } else {
                tvThird.setVisibility(View.GONE);
            }
        }
        // All four buttons get the same handler even when hidden; a GONE view receives no taps, so
        // only the visible ones can fire.
        tvDoubleCancel.setOnClickListener(this);
        tvDoubleOk.setOnClickListener(this);
        tvSingleOk.setOnClickListener(this);
        tvThird.setOnClickListener(this);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 绑车，特殊化pop
     * 展示...这种样式的popwindow
     *
     * @param mContext    上下文
     * @param content          内容
     * @param buttonText          第一个按钮的文字
     * @param okText      确定按钮的文字
     * @param cancelText  取消按钮的文字
     * @param thirdText   点击更多的文字
     */
    @SuppressLint("NewApi")
    private void showBindCarPop(final Activity mContext,  String content, String buttonText, String okText, String cancelText, String thirdText) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_single_button_layout, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        rootview = view.findViewById(R.id.ll_bg);

        tvDoubleCancel = view.findViewById(R.id.tv_double_cancel);
        tvDoubleOk = view.findViewById(R.id.tv_double_ok);
        tvSingleOk = view.findViewById(R.id.tv_single_ok);
        tvThird = view.findViewById(R.id.tv_third_button);
        tvContent = view.findViewById(R.id.tv_content);
        llSingleBottom = view.findViewById(R.id.ll_bottom_single);
        // tvTitle is not looked up in this builder, so the title keeps whatever text the layout
        // gives it.
        llDoubleBottpm = view.findViewById(R.id.ll_bottom_double);

        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        // content must be non-null and contain "车辆" before "！" and "提示" before "。". A missing mark
        // gives indexOf -1 and setSpan throws. The end index is one past the mark, so the mark
        // itself is colored too.
        SpannableString textSpan = new SpannableString(content);
        // Example: for "该车辆已绑定！提示：请联系管理员。", "车辆" is at 1 and "！" at 6, so red covers 1..7
        // ("车辆已绑定！"), and grey covers 7..17 ("提示：请联系管理员。").
        textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), content.indexOf("车辆"), content.indexOf("！") + 1, 0);
        textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), content.indexOf("提示"), content.indexOf("。") + 1, 0);

        tvContent.setText(textSpan);
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        // currentStyle is always SHOW_DOUBLE_BUTTON here, so the double bar with the third button
        // hidden is what shows.
        if (currentStyle == SHOW_SINGLE_BUTTON) {
            llDoubleBottpm.setVisibility(View.GONE);
            llSingleBottom.setVisibility(View.VISIBLE);
            tvSingleOk.setText(buttonText);
        } else {
            llSingleBottom.setVisibility(View.GONE);
            llDoubleBottpm.setVisibility(View.VISIBLE);
            tvDoubleOk.setText(okText);
            tvDoubleCancel.setText(cancelText);
            if (currentStyle == SHOW_THREE_BUTTON) {
                tvThird.setVisibility(View.VISIBLE);
                tvThird.setText(thirdText);
            } else {
                tvThird.setVisibility(View.GONE);
            }
        }
        tvDoubleCancel.setOnClickListener(this);
        tvDoubleOk.setOnClickListener(this);
        tvSingleOk.setOnClickListener(this);
        tvThird.setOnClickListener(this);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 点击拨打客服电话
     * @param mContext
     * @param content
     * @param buttonText
     */
    private void showDialPop(final Activity mContext, String content, String buttonText) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        // Uses a layout with only the single button, so the double-button and title fields are not
        // set by this path.
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_dial_layout, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        rootview = view.findViewById(R.id.ll_bg);
        tvSingleOk = view.findViewById(R.id.tv_single_ok);
        tvContent = view.findViewById(R.id.tv_content);
        llSingleBottom = view.findViewById(R.id.ll_bottom_single);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Any '1' counts, even one that is not part of a phone number. Example: for
        // "客服电话12345678901" the first '1' is at 4, and min(15, 15) makes the link cover the 11
        // digits.
        if(content.contains("1")){
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // 从第一个"1"起取11位作为电话号码
            int start = content.indexOf("1");
            // TextClick gets the whole content and pulls out the number itself when tapped;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            style.setSpan(new TextClick(mContext,content), start, Math.min(start + 11, content.length()),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(style);
        }else{
            tvContent.setText(content);
        }
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        // Only the single bar is made visible, with a fixed label.
        llSingleBottom.setVisibility(View.VISIBLE);
        tvSingleOk.setText("知道了");

        tvSingleOk.setOnClickListener(this);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }




    //协议页面是否加载完成
    public static boolean isOver = false;

    /**
     * 协议pop
     * @param mContext
     */
    private void showAgreementPop(final Activity mContext) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_agreement_layout, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        rootview = view.findViewById(R.id.ll_bg);

        tvDoubleCancel = view.findViewById(R.id.tv_double_cancel);
        tvDoubleOk = view.findViewById(R.id.tv_double_ok);
        WebView mWebView = view.findViewById(R.id.wb_content);
        
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        // Reset before each load; the WebViewClient set up in init turns it true when a page
        // finishes. The field is static, so all instances share it.
        isOver = false;
        // The pop is passed in so a load error can dismiss it.
        init(mWebView, "https://agreement.example/driver-app/#/protocol", mPopupWindow);

        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        tvDoubleCancel.setOnClickListener(this);
        tvDoubleOk.setOnClickListener(this);
        // Shown right away, so the page finishes loading inside the visible pop.
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Clickable span that opens the dialer; phone starts out holding the full content text, not
     * just the number.
     */
    public class TextClick extends ClickableSpan {
        Context mCon;
        String phone;

        public TextClick(Context mCon, String phone) {
            this.mCon = mCon;
            this.phone = phone;
        }

        @Override
        public void onClick(View view) {
            try {
                // Keeps the 11 characters from the first '1'. If fewer than 11 remain, substring
                // throws, the exception is caught and the full text is dialed as is. The result is
                // stored back, so a later tap finds '1' at index 0 and gets the same number.
                phone = phone.substring(phone.indexOf("1"),phone.indexOf("1")+11);
            }catch (Exception e){
                e.printStackTrace();
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent_call = new Intent(Intent.ACTION_DIAL);
            intent_call.setData(Uri.parse("tel:" + phone));
            mCon.startActivity(intent_call);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the link is blue without the default underline.
            ds.setColor(Color.BLUE);
        }
    }


    @Override
    public void onClick(View v) {

        // Dismissing first runs the dismiss listener, so opacity is restored before the
        // PopListener callback runs.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // A click from a view with any other id only dismisses the pop.
        switch (v.getId()) {
            case R.id.tv_double_cancel:
                listener.onDoubleCancelClick();
                break;
            case R.id.tv_double_ok:
                listener.onDoubleOkClick();
                break;
            case R.id.tv_single_ok:
                listener.onSingleOkClick();
                break;
            case R.id.tv_third_button:
                listener.onThirdClick();
                break;
        }
    }


    /**
     * 初始化协议WebView，加载失败时提示并关闭pop
     */
    private void init(WebView webView, String url, final PopupWindow pop) {
        webView.loadUrl(url);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets some insecure subresources load on a secure
            // page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Replaces the WebChromeClient set a few lines above; this one only forwards progress to
        // super.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation, links included, inside this WebView instead of handing
                // it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set for every finished page, later in-view navigations included, not only the
                // first load.
                MyPopupWindow.isOver = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The toast shows and the pop closes, and closing it restores the activity's
                // opacity through its dismiss listener.
                ToastUtil.showToast("协议加载失败，请稍后再试!");
                if (pop != null) {
                    pop.dismiss();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }


    /**
     * Button callbacks; an implementer must define all four, even for buttons a given style never
     * shows.
     */
    public interface PopListener {
        void onDoubleCancelClick();

        void onDoubleOkClick();

        void onSingleOkClick();

        void onThirdClick();
    }

}
