/*
 * Tests the driver-documents screen against the stub server. open() seeds an account with six
 * document photo paths and a failed review, then launches with the state code, the state text and
 * the driver role id. One test clears and replaces a licence photo through PictureSelectActivity
 * and commits. It expects a new stored file, with the licence and audit statuses moved to MIDNODE.
 * The other clears an ID photo and expects the commit refused with the stored path unchanged.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.Docs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.choosepicture.PictureSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A driver's documents completed from the host (PerfectDriverInfoActivity; nothing in the app opens it). */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfectDriverInfoActivityTest {

    private static PerfectDriverInfoActivity open(String phone) {
        Account a = Docs.driver(phone);
        // Account fields change while holding the store's monitor, the same lock the later checks
        // take, so these writes and reads do not interleave with other holders of it.
        synchronized (TestServer.get().store()) {
            a.name = "钱学军";
            a.idcard = "410105198309092469";
            a.auditStatus = Account.NOTPASSNODE;
            a.auditOpinion = "驾驶证照片不清晰";
        }
        // Gives every photo a stored path and marks the licence as not passed, so the form opens
        // complete and only a photo the test clears is missing.
        Docs.hold(a, "idcardPhoto1", "upload/a.jpg", "idcardPhoto2", "upload/b.jpg",
                "drivingLicencesPhoto1", "upload/c.jpg", "drivingLicencesPhoto2", "upload/d.jpg",
                "certificatePhoto1", "upload/e.jpg", "certificatePhoto2", "upload/f.jpg",
                "drivingLicencesStatus", Account.NOTPASSNODE);
        PerfectDriverInfoActivity screen = Host.launch(PerfectDriverInfoActivity.class, new Intent()
                .putExtra(PerfectDriverInfoActivity.STATE_CODE, Account.NOTPASSNODE)
                .putExtra(PerfectDriverInfoActivity.DRIVER_STATE, "审核不通过")
                .putExtra(PerfectDriverInfoActivity.USER_ID, String.valueOf(a.roles.get(Account.DRIVER))));
        // Callers start only after the seeded name has loaded.
        assertTrue(Host.waitFor(() -> "钱学军".equals(text(screen, R.id.tv_user_name)), 10000));
        return screen;
    }

    @Test
    public void documentsAreShownAPhotoReplacedAndCommittedForReview() throws Exception {
        PerfectDriverInfoActivity screen = open("13514000031");
        assertEquals("审核意见：驾驶证照片不清晰", text(screen, R.id.tv_reason));
        assertEquals("410105198309092469", text(screen, R.id.tv_id_no));

        // Clearing the first licence photo hides its delete icon, and the wait below expects the
        // icon back once a new photo is uploaded.
        Docs.click(screen, R.id.iv_del_jsz1);
        screen.findViewById(R.id.iv_jiashizheng_zhuye).performLongClick();
        Intent select = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Robolectric does not run the started picker, so it is launched here from the recorded
        // intent and its result is forwarded by hand.
        PictureSelectActivity picker = Host.launch(PictureSelectActivity.class, select);
        Docs.pickFromAlbum(picker, Docs.card("驾驶证 正页"));
        shadowOf(screen).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(Host.waitFor(() -> screen.findViewById(R.id.iv_del_jsz1).getVisibility() == View.VISIBLE, 20000));
        Docs.click(screen, R.id.bt_commit);

        assertTrue(Host.waitFor(screen::isFinishing, 20000));
        assertEquals("资料已提交，审核中", ShadowToast.getTextOfLatestToast());
        Account a = TestServer.get().account("13514000031");
        synchronized (TestServer.get().store()) {
            // The licence photo must now differ from the seeded path and exist as a file in the
            // store. Both the licence status and the overall audit status must be MIDNODE.
            assertNotEquals("upload/c.jpg", a.doc("drivingLicencesPhoto1"));
            assertNotNull(TestServer.get().store().file(a.doc("drivingLicencesPhoto1")));
            assertEquals(Account.MIDNODE, a.doc("drivingLicencesStatus"));
            assertEquals(Account.MIDNODE, a.auditStatus);
        }
    }

    @Test
    public void committingWithAClearedPhotoIsRefused() {
        PerfectDriverInfoActivity screen = open("13514000032");
        // Only the second ID photo is cleared, and committing must stop with a toast and leave the
        // seeded path on the server.
        Docs.click(screen, R.id.iv_del_sfz2);
        Docs.click(screen, R.id.bt_commit);
        assertTrue(Host.waitFor(() -> "请上传完整的证件照片".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(screen.isFinishing());
        assertEquals("upload/b.jpg", TestServer.get().account("13514000032").doc("idcardPhoto2"));
    }
}
