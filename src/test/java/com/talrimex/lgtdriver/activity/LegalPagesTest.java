/*
 * Robolectric tests that follow the agreement, privacy and help links from the splash popup, the
 * login and register screens, and the help screen. tapLink fires a ClickableSpan of a TextView
 * directly and follows the screen it starts, and heading reads that page's title. Each check is
 * therefore a link index paired with the title it should open.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class LegalPagesTest {

    /** Taps the n-th link of a text and opens the screen it asks for. */
    private static Activity tapLink(Activity from, TextView text, int n) {
        // The text must be Spanned, or the cast throws. n counts the spans in the order getSpans
        // returns them, and an index past the last one throws.
        CharSequence t = text.getText();
        ClickableSpan[] links = ((Spanned) t).getSpans(0, t.length(), ClickableSpan.class);
        links[n].onClick(text);
        return Host.follow(from);
    }

    private static String heading(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_agreement_title)).getText().toString();
    }

    /** The agreement and privacy pages from the splash popup, the login and the register links. */
    @Test
    public void agreementLinks() {
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        // The test idles past the splash delay so the popup with the privacy link is showing.
        Host.idleFor(SplashActivity.DELAY_TIME + 100);
        Activity privacy = tapLink(splash, popup().getContentView().findViewById(R.id.tv_private), 1);
        assertEquals("隐私政策", heading(privacy));

        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        assertEquals("用户服务协议", heading(tapLink(login, login.findViewById(R.id.tv_agreement), 0)));
        // The third link on the login screen opens the SDK list, and that page's own first link
        // opens a web view loading an http(s) address.
        Activity sdk = tapLink(login, login.findViewById(R.id.tv_agreement), 2);
        assertEquals("第三方 SDK 目录", heading(sdk));
        MeWebViewActivity page = (MeWebViewActivity) tapLink(sdk, sdk.findViewById(R.id.tv_agreement1), 0);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("http"));

        RegisterActivity register = Host.launch(RegisterActivity.class, new Intent());
        assertEquals("隐私政策", heading(tapLink(register, register.findViewById(R.id.tv_agreement), 1)));
    }

    /** Help pages, the personalisation toggle, and the account-cancellation notice from the privacy policy. */
    @Test
    public void teachPagesAndCancellationNotice() {
        TeachActivity teach = Host.launch(TeachActivity.class, new Intent());
        click(teach, R.id.rl_card);
        MeWebViewActivity page = (MeWebViewActivity) Host.follow(teach);
        // The help page loads exactly the url extra it was started with.
        assertEquals(page.getIntent().getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        click(teach, R.id.rl_indivi);
        IndiviActivity indivi = (IndiviActivity) Host.follow(teach);
        // The two reads use opposite defaults, true and false, so both assertions prove a stored
        // value and not a fallback: on before the tap, off after it.
        String key = RuntimeEnvironment.getApplication().getString(R.string.indivi_key);
        assertTrue(PreferenceUtils.getBoolean(key, false));
        click(indivi, R.id.iv_open);
        assertFalse(PreferenceUtils.getBoolean(key, true));
        assertEquals(View.VISIBLE, indivi.findViewById(R.id.iv_close).getVisibility());

        click(teach, R.id.rl_private);
        Activity privacy = Host.follow(teach);
        // The cancellation notice is reached from the privacy page's second agreement text, not
        // from a direct launch.
        Activity notice = tapLink(privacy, privacy.findViewById(R.id.tv_agreement2), 0);
        assertTrue(notice instanceof AccountCancelActivity);
        assertTrue(heading(notice).endsWith("账号注销须知"));
        assertTrue(((TextView) notice.findViewById(R.id.tv_agreement1)).getText().toString().contains("注销"));
    }
}
