package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.utils.Constant;

/**
 * Shows the agreement picked by the int extra "agreement_flag": 300 the user agreement (splash,
 * login, register), 301 the privacy policy (splash, login, register, teach), 302 the third-party
 * SDK list (third link of the login/register agreement line), 303 the bank account agreement
 * (OpenJDAccountActivity) and 304 the account service explanation (WalletActivity).
 * The texts are those held in utils.Constant: PRIVACY_POLICY2..5 go to tvContent2..5 of the
 * privacy policy (its first part, PRIVACY_POLICY1, is not held), SDK_DIR1..4 to tvContent1..4
 * of the SDK list. The HTML parts go through Html.fromHtml; the plain parts carry links.
 * The views are set by PrivateServiceAgreementActivity_ViewBinding.
 */
public class PrivateServiceAgreementActivity extends BaseActivity {

    public static final String AGREEMENT_FLAG = "agreement_flag";
    public static final int FLAG_USER_AGREEMENT = 300;
    public static final int FLAG_PRIVACY = 301;
    public static final int FLAG_SDK_LIST = 302;
    public static final int FLAG_BANK_AGREEMENT = 303;
    public static final int FLAG_SERVICE_EXPLAIN = 304;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_agreement1)
    TextView tvContent1;
    @BindView(R.id.tv_agreement2)
    TextView tvContent2;
    @BindView(R.id.tv_agreement3)
    TextView tvContent3;
    @BindView(R.id.tv_agreement4)
    TextView tvContent4;
    @BindView(R.id.tv_agreement5)
    TextView tvContent5;
    @BindView(R.id.tv_agreement_title)
    TextView tvAgreeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_layout);
        initView(getIntent().getIntExtra(AGREEMENT_FLAG, FLAG_PRIVACY));
    }

    private void initView(int flag) {
        tvBack.setText("返回");
        // As in AccountCancelActivity, the heading goes into tvAgreeTitle and the bar title is blank.
        tvTitle.setText("");
        tvContent1.setVisibility(View.GONE);
        tvContent2.setVisibility(View.GONE);
        tvContent3.setVisibility(View.GONE);
        tvContent4.setVisibility(View.GONE);
        tvContent5.setVisibility(View.GONE);
        switch (flag) {
            case FLAG_PRIVACY:
                tvAgreeTitle.setText("隐私政策");
                // 《…账号注销须知》 opens the cancellation notice (AccountCancelActivity 305).
                spanBook(tvContent2, Constant.PRIVACY_POLICY2, 305);
                showHtml(tvContent3, Constant.PRIVACY_POLICY3);
                // 《第三方SDK目录》 opens the SDK list (AccountCancelActivity 306).
                spanBook(tvContent4, Constant.PRIVACY_POLICY4, 306);
                showHtml(tvContent5, Constant.PRIVACY_POLICY5);
                break;
            case FLAG_SDK_LIST:
                tvAgreeTitle.setText("第三方 SDK 目录");
                spanUrl(tvContent1, Constant.SDK_DIR1);
                spanUrl(tvContent2, Constant.SDK_DIR2);
                spanUrl(tvContent3, Constant.SDK_DIR3);
                spanUrl(tvContent4, Constant.SDK_DIR4);
                break;
            case FLAG_USER_AGREEMENT:
                // The project holds no text of this agreement; only its title is shown.
                tvAgreeTitle.setText("用户服务协议");
                break;
            case FLAG_BANK_AGREEMENT:
                tvAgreeTitle.setText("银行账户服务协议");
                break;
            case FLAG_SERVICE_EXPLAIN:
                tvAgreeTitle.setText("账户服务说明");
                break;
            default:
                break;
        }
    }

    private void showHtml(TextView textView, String html) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(html));
    }

    /**
     * The title in 《》 becomes a link to AccountCancelActivity with the given agreement_flag.
     */
    private void spanBook(TextView textView, String content, int cancelFlag) {
        int start = content.indexOf("《");
        int end = content.indexOf("》") + 1;
        Bundle bundle = new Bundle();
        span(textView, content, start, end, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bundle.putInt(AGREEMENT_FLAG, cancelFlag);
                openActivity(AccountCancelActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff4b8bf9);
                ds.setUnderlineText(false);
            }
        });
    }

    /**
     * The first address in the text (up to the end of its line) becomes a link that opens it in
     * MeWebViewActivity under "url".
     */
    private void spanUrl(TextView textView, String content) {
        int start = content.indexOf("http");
        int end = start < 0 ? -1 : content.indexOf("\n", start);
        if (end < 0) {
            end = content.length();
        }
        String url = start < 0 ? "" : content.substring(start, end);
        Bundle bundle = new Bundle();
        span(textView, content, start, end, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bundle.putString("url", url);
                openActivity(MeWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff4b8bf9);
                ds.setUnderlineText(false);
            }
        });
    }

    private void span(TextView textView, String content, int start, int end, ClickableSpan clickableSpan) {
        textView.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString(content);
        // A text without the marks is shown without a link.
        if (start >= 0 && end > start) {
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
