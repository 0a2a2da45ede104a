/*
 * Shows one of two legal texts on a shared agreement screen, chosen by an integer extra in the
 * launching intent. onCreate reads that flag and hands it to initView, which fills the title and
 * content views from string literals. The cancellation notice is HTML-rendered into the first
 * content view. The SDK list is split over four content views, and each one gets a tappable
 * privacy-policy link through span. A tapped link opens a web-view activity with its URL, and the
 * back row closes the screen.
 */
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

public class AccountCancelActivity extends BaseActivity {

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
    @BindView(R.id.tv_agreement_title)
    TextView tvAgreeTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_layout);
        // A missing extra falls back to 306, and any value other than 305 takes the SDK-list
        // branch, so a launch without the flag shows the SDK list.
        int agreementFlag = getIntent().getIntExtra("agreement_flag",306);
        initView(agreementFlag);
    }

    // 305 shows the account cancellation notice, anything else the third-party SDK list
    private void initView(int flag) {
        // The toolbar title is blanked because the heading is shown in tvAgreeTitle instead.
        tvBack.setText("返回");
        tvTitle.setText("");
        // Only tvContent1 is filled here, and tvContent2 to tvContent4 keep whatever text the
        // layout gives them.
        if (flag == 305) {
            tvAgreeTitle.setText("陆港通平台账号注销须知");
            // Line breaks and indents come from the <br/> and &emsp; markup, not from newlines,
            // because the text goes through Html.fromHtml.
            tvContent1.setText(Html.fromHtml("&emsp;&emsp;尊敬的陆港通用户：<br/>&emsp;&emsp;<b>请您仔细阅读本协议，特别是本协议内容中以黑体、加粗、下划线、斜体等方式显著标识的条款。<br/>&emsp;&emsp;我们在此善意地提醒您，您注销陆港通司机端账号的行为，将导致您在“陆港通司机端”APP的账号被注销，并将导致陆港通终止对您提供服务，也可能会给您的交易维权带来诸多不便。您的陆港通司机端和陆港通司机端账号（以下合称“陆港通账号”）注销成功后，我们及关联合作方将删除您的个人信息，使其保持不可被检索、访问的状态，或对其进行匿名化处理。您知晓并理解，根据相关法律规定相关交易记录须在陆港通及陆港通合作方保存10年甚至更长的时间。<br/>&emsp;&emsp;在您注销陆港通司机端账号前，请您确认以下事项：</b><br/>" +
                    "&emsp;&emsp;1. 如果您仍执意注销陆港通账号，您的账号需同时满足以下条件：<br/>" +
                    "&emsp;&emsp;（1）您的陆港通钱包中无余额、无已提现但未到账金额；<br/>" +
                    "&emsp;&emsp;（2）账号内无未完成的运单、无已完成但未支付的运单； <br/>" +
                    "&emsp;&emsp;（3）账号为正常使用的账号，无任何纠纷或被限制的记录（包括但不限于投诉举报或被投诉举报），且已解决了账号下所有问题。<br/>" +
                    "&emsp;&emsp;2. 在您的陆港通账号注销期间，如果您的账号涉及争议纠纷，包括但不限于投诉、举报、诉讼、仲裁、国家有权机关调查等，陆港通有权自行终止账号的注销而无需另行得到您的同意。<br/>" +
                    "&emsp;&emsp;3. <b>您的陆港通账号一旦被注销将不可恢复</b>，请您在操作之前自行备份账号相关的所有信息和数据。注销陆港通账号，您将无法再使用陆港通司机端及陆港通司机端账号，也将无法找回您陆港通账号中及与账号相关的任何内容或信息（即使您使用相同的手机号码再次注册并使用陆港通司机端APP或陆港通其他服务），包括但不限于：<br/>" +
                    "&emsp;&emsp;（1）您将无法登录、使用您的陆港通账号（包括但不限于PC端、移动客户端、微信H5服务等）；<br/>" +
                    "&emsp;&emsp;（2）<b>陆港通账号的个人资料和历史信息（包括但不限于身份信息、账号信息、头像、历史交易信息等当前账号下所有相关信息）都将无法找回</b>；<br/>" +
                    "&emsp;&emsp;（3）您通过陆港通账号进行登录的所有记录将无法找回。您将无法再登录、使用与陆港通账号相关的所有服务。您理解并同意陆港通均无法协助您重新恢复前述服务及权益。<br/>" +
                    "&emsp;&emsp;4. 如果您的注销申请无法提交成功或对注销事宜有任何疑问，均可以通过陆港通平台上提供的联系方式、发送邮件至service@support.example，在我们确认您的真实身份后为您提供解决方案。<br/>" +
                    "&emsp;&emsp;5. <b>注销本陆港通账号并不代表本陆港通账号注销前的账号行为和相关责任得到豁免或减轻</b>。"));
        } else {
            tvAgreeTitle.setText("第三方 SDK 目录");
            // This text is set as plain spannable text, not HTML, so layout relies on literal
            // newlines.
            String content2 = "\n\n为保障部分独立功能的实现，使你能够使用和享受更多的服务及功能，我们会在应用中嵌入第三方的SDK，我们将审慎评估该等SDK的使用目的。\n\n\n" +
                    "请你理解，第三方SDK的功能和服务是不断更新和发展的，其处理的数据类型等内容可能会因为功能或策略调整存在一定的变化，请以第三方公示的有关个人信息的介绍为准。\n\n\n" +
                    "第三方SDK处理个人信息的目的、方式及范围等信息如下：\n" +
                    "SDK名称：百度OCR\n" +
                    "第三方名称：百度在线网络技术（北京）有限公司\n" +
                    "使用目的：为用户提供图片识别文字功能\n" +
                    "使用方式：SDK集成\n" +
                    "个人信息类型：基本资料、用户内容\n" +
                    "第三方隐私政策链接：https://ai.baidu.com/ai-doc/REFERENCE/Ckdym0tc9\n";
            // Start and end are UTF-16 char offsets into content2 that bound the clickable range,
            // so any edit to the text before or inside the link must move these numbers with it.
            // Otherwise the link lands on the wrong characters, or setSpan throws when end passes
            // the string length.
            int end2 = 319;
            String url2 = "https://ai.baidu.com/ai-doc/REFERENCE/Ckdym0tc9";
            // Each content string is paired with its own view and one URL, so each view carries
            // exactly one link.
            span(tvContent1, content2,272,end2,url2);

            String content3 = "\nSDK名称：腾讯Bugly\n" +
                    "第三方名称：深圳市腾讯计算机系统有限公司\n" +
                    "使用目的：为开发者收集崩溃日志\n" +
                    "使用方式：SDK集成\n" +
                    "个人信息类型：设备标识信息（IMEI、IDFA、IDFV、Android ID、MEID、MAC地址、OAID、IMSI、ICCID、SSID、硬件序列号）\n" +
                    "第三方隐私政策链接：http://bugly.qq.com/v2/contract\n";
            int end3 = 184;
            String url3 = "http://bugly.qq.com/v2/contract";
            span(tvContent2, content3,152,end3,url3);

            String content4 = "\nSDK名称：友盟\n" +
                    "第三方名称：友盟同欣（北京）科技有限公司\n" +
                    "使用目的：为用户提供分享功能\n" +
                    "使用方式：SDK集成\n" +
                    "个人信息类型：设备信息、位置信息\n" +
                    "第三方隐私政策链接：https://www.umeng.com/policy\n";
            int end4 = 113;
            String url4 = "https://www.umeng.com/policy";
            span(tvContent3, content4,84,end4,url4);

            String content5 = "\nSDK名称：高德地图\n" +
                    "第三方名称：北京高德图强科技有限公司\n" +
                    "使用目的：为用户提供定位导航服务\n" +
                    "使用方式：SDK集成\n" +
                    "个人信息类型：设备标识信息（IMEI、IDFA、IDFV、Android ID、MEID、MAC地址、OAID、IMSI、ICCID、SSID、硬件序列号）、位置信息\n" +
                    "第三方隐私政策链接：https://lbs.amap.com/pages/privacy\n" +
                    "\n" +
                    "SDK名称：数据上报\n" +
                    "第三方名称：中华人民共和国交通运输部\n" +
                    "使用目的：收集用户位置信息\n" +
                    "使用方式：SDK集成\n" +
                    "个人信息类型：位置信息";
            int end5 = 187;
            String url5 = "https://lbs.amap.com/pages/privacy";
            // content5 describes two SDKs, but only the first has a link and span, so only its
            // range is clickable.
            span(tvContent4, content5,153,end5,url5);
        }
    }

    /**
     * Wraps content in a SpannableString, marks [start, end) as a link that opens url, and makes
     * the view dispatch taps to it.
     */
    private void span(TextView textView, String content, int start, int end, String url) {
        SpannableString spannableString = new SpannableString(content);
        // One Bundle is made per link and reused on every tap, and putString just overwrites the
        // same "url" key each time.
        Bundle bundle = new Bundle();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bundle.putString("url", url);
                // openActivity comes from BaseActivity and is given MeWebViewActivity plus the
                // bundle carrying the URL.
                openActivity(MeWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The ARGB value is fully opaque, and turning the underline off leaves colour as
                // the only link cue.
                ds.setColor(0xff4b8bf9);
                ds.setUnderlineText(false);
            }
        };
        // With INCLUSIVE_EXCLUSIVE, text inserted at start joins the span but text inserted at end
        // does not.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod, taps never reach the ClickableSpan, so the link would show
        // but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        // The id check keeps this handler tied to the back row if more ids are added to @OnClick.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
