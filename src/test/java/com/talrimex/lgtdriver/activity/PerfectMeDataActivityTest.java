/*
 * Drives the screen where a signed-in driver views and replaces their own identity and licence
 * documents, against the in-process test server. open() signs in a fixed phone, launches the
 * activity and waits for the driver's name from the server, so each test starts from the stored
 * record. The first test deletes and recaptures the licence photo, picks a certificate photo and
 * commits, then checks the toast, the next activity and the account's stored fields. The second
 * checks that another person's ID card replaces the shown driver only after the popup's confirm,
 * and that a commit missing a required item changes nothing on the server.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.CreatUserActivityTest.capture;
import static com.talrimex.lgtdriver.activity.CreatUserActivityTest.click;
import static com.talrimex.lgtdriver.activity.CreatUserActivityTest.idCard;
import static com.talrimex.lgtdriver.activity.CreatUserActivityTest.licence;
import static com.talrimex.lgtdriver.activity.CreatUserActivityTest.pick;
import static com.talrimex.lgtdriver.activity.CreatUserActivityTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Complete or replace one's documents (reachable from the host only). */
@RunWith(AppRunner.class)
public class PerfectMeDataActivityTest {

    /**
     * Every test signs in as this phone, so the server account whose documents the screen shows
     * and updates is the one keyed by it.
     */
    static final String PHONE = "13800000006";

    static PerfectMeDataActivity open() {
        Host.signIn(PHONE);
        PerfectMeDataActivity page = Host.launch(PerfectMeDataActivity.class, new Intent());
        // Returning only after the stored name is shown means later assertions read server data
        // rather than the screen's initial state.
        Host.waitFor(() -> page.tvName.getText().toString().equals("陈志强"), 5000);
        return page;
    }

    @Test
    public void documentsLoadAPhotoIsReplacedAndTheCommitGoesUnderReview() throws Exception {
        PerfectMeDataActivity page = open();
        assertEquals("440305199001010018", page.tvIdNo.getText().toString());
        assertEquals("审核意见：驾驶证照片不清晰", page.tvReason.getText().toString());
        assertEquals("审核不通过", page.tvState.getText().toString());
        // Starting state: the licence placeholder is hidden and the certificate placeholder shows;
        // the steps below are checked against these.
        assertEquals(View.GONE, page.rlJiashizhengzhu.getVisibility());
        assertEquals(View.VISIBLE, page.rlCongyezhu.getVisibility());

        click(page, R.id.iv_del_jsz1);
        assertEquals(View.VISIBLE, page.rlJiashizhengzhu.getVisibility());
        UrlBean newLicence = licence("陈志强", "440305199001010018");
        capture(page, R.id.iv_jiashizheng_zhuye, 25, newLicence);
        assertEquals(View.GONE, page.rlJiashizhengzhu.getVisibility());
        pick(page, R.id.iv_congyezige_zhuye);
        // Picking completes asynchronously, hence the wait here instead of the direct assertion
        // used after the capture.
        Host.waitFor(() -> page.rlCongyezhu.getVisibility() == View.GONE, 5000);

        click(page, R.id.bt_commit);
        Host.waitFor(page::isFinishing, 5000);
        assertEquals("资料已提交，审核中", ShadowToast.getTextOfLatestToast());
        // The commit both finishes this screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Account a = TestServer.get().account(PHONE);
        assertEquals(Account.MIDNODE, a.auditStatus);
        // The server stores the URL of the newly recognised licence photo, replacing the one the
        // review refused.
        assertEquals(newLicence.getDriver_license_img_url1(), a.doc("drivingLicencesPhoto1"));
        assertEquals("2015-06-01", a.doc("drivingLicencesValidBeginning"));
        // Only the upload/ prefix of the picked certificate photo is checked, since the rest of
        // its stored name is not fixed by the test.
        assertTrue(a.doc("certificatePhoto1").startsWith("upload/"));
    }

    @Test
    public void anIdCardOfAnotherPersonReplacesTheDriverOnlyWhenConfirmed() {
        PerfectMeDataActivity page = open();
        capture(page, R.id.iv_shenfenzheng_zhuye, 23, idCard("黄晓明", "110105198808080082"));
        // Recognising another person's ID card does not change the shown name yet; it raises a
        // confirm popup naming the new person and number.
        assertEquals("陈志强", page.tvName.getText().toString());
        assertTrue(Host.texts(popup().getContentView()).toString().contains("确认更换司机信息为黄晓明110105198808080082吗"));
        View ok = popup().getContentView().findViewById(R.id.tv_double_ok);
        assertTrue(ok.isShown());
        ok.performClick();
        assertEquals("黄晓明", page.tvName.getText().toString());
        assertEquals(View.VISIBLE, page.rlJiashizhengzhu.getVisibility());

        // After the delete at iv_del_sfz2 the commit is refused with a 必填项 toast, the screen stays
        // open and the server keeps the original name.
        click(page, R.id.iv_del_sfz2);
        click(page, R.id.bt_commit);
        assertTrue(Host.texts(ShadowToast.getLatestToast().getView()).toString().contains("必填项"));
        assertFalse(page.isFinishing());
        assertEquals("陈志强", TestServer.get().account(PHONE).name);
    }
}
