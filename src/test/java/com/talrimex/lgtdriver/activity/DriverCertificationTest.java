/*
 * Tests the driver certification screens against the test server. Docs.driver creates and signs in
 * a driver, and Docs.hold seeds the documents the server holds, which sets the starting state of
 * each test. The overview and the ID card, licence and qualification screens are launched, and
 * their photo slots are filled through the sample popup with pictures from Docs.card, from the
 * album or the camera. The recognised text is checked in the screens' fields. After bt_save, the
 * outcome is checked through the latest toast and the account's fields, which are read under the
 * store's lock.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.Docs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The certification overview and the ID card, driving licence and qualification screens. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverCertificationTest {

    /**
     * A number distinct from the one other tests bind to an account, since the server keeps
     * accounts across tests.
     */
    private static final String[] ID_FRONT = {"姓名 赵文明", "公民身份号码 110105198008083218"};
    private static final String[] ID_BACK = {"签发机关 北京市公安局朝阳分局", "有效期限 2016.05.01-2036.05.01"};

    private static AuthDriverResultActivity overview() {
        // as MeFragment opens it
        AuthDriverResultActivity overview = Host.launch(AuthDriverResultActivity.class,
                new Intent().putExtra(AuthDriverResultActivity.iS_FIRST, false));
        // The overview loads its state from the server behind a progress dialog, so the assertions
        // wait for it to close.
        Docs.settle();
        return overview;
    }

    /** Picks a picture for a photo slot from the album and waits for the screen to show cond and the photo. */
    private static void album(Activity screen, int slot, String[] card, int id, String expected) throws Exception {
        // The slot's starting drawable is kept so that a new picture can be told apart from the
        // placeholder.
        ImageView photo = screen.findViewById(slot);
        Drawable empty = photo.getDrawable();
        Docs.click(screen, slot);
        // Opens the album, not the camera, through the sample popup and the sheet that follows.
        Docs.choose(false);
        Docs.pickFromAlbum(screen, Docs.card(card));
        // Recognition updates a field, and the photo may land before or after that, so each is
        // waited for separately.
        assertTrue(Host.waitFor(() -> expected.equals(text(screen, id)), 20000));
        assertTrue("photo shows", Host.waitFor(() -> photo.getDrawable() != null && photo.getDrawable() != empty, 10000));
    }

    /** The ID card and driving licence saved and passed, as a review leaves them. */
    private static void idAndLicencePassed(Account a) {
        // Name and number are plain account fields written under the store's lock, while Docs.hold
        // takes the lock itself.
        synchronized (TestServer.get().store()) {
            a.name = "赵文明";
            a.idcard = "510107199207047895";
        }
        // Both documents are given photos and a PASSNODE status, so only the qualification
        // certificate is left to complete the driver.
        Docs.hold(a, "idcardPhoto1", "upload/a.jpg", "idcardPhoto2", "upload/b.jpg", "idcardStatus", "PASSNODE",
                "drivingLicencesPhoto1", "upload/c.jpg", "drivingLicencesPhoto2", "upload/d.jpg",
                "approveDrivingType", "A2", "drivingLicencesValidUntil", "2032-08-20", "drivingLicencesStatus", "PASSNODE");
    }

    private static void typeInto(Activity screen, int id, String text) {
        // Focus is requested before typing, as it would be when a user taps the field.
        EditText et = screen.findViewById(id);
        et.requestFocus();
        et.setText(text);
    }

    @Test
    public void overviewShowsTheAuditStateOfEachDocument() {
        Account a = Docs.driver("13514000011");
        // The licence opinion is seeded so that the overview can show the reason for the refusal.
        Docs.hold(a, "idcardPhoto1", "upload/a.jpg", "idcardPhoto2", "upload/b.jpg", "idcardStatus", "PASSNODE",
                "drivingLicencesPhoto1", "upload/c.jpg", "drivingLicencesStatus", "NOTPASSNODE",
                "drivingLicencesOpinion", "驾驶证已过期");
        String idKey = RuntimeEnvironment.getApplication().getString(R.string.user_id_user_id);
        // Resets the stored driver id to 0, so the assertion at the end shows that the overview
        // wrote it back from the server.
        PreferenceUtils.setInt(idKey, 0);
        AuthDriverResultActivity overview = overview();

        assertEquals("审核通过", text(overview, R.id.tv_sfz_state_new));
        assertEquals("审核不通过", text(overview, R.id.tv_jsz_state_new));
        assertEquals("驾驶证已过期", text(overview, R.id.tv_jsz_options_new));
        // The qualification certificate has no seeded keys, so it shows as not uploaded.
        assertEquals("未上传", text(overview, R.id.tv_zgz_state_new));
        assertEquals((int) a.roles.get(Account.DRIVER), PreferenceUtils.getInt(idKey, 0));
        Docs.click(overview, R.id.rl_id_new);
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(RecIDActivity.class.getName(), next.getComponent().getClassName());
        // The ID row passes its shown state on to RecIDActivity as check_state.
        assertEquals("审核通过", next.getStringExtra("check_state"));
    }

    @Test
    public void idCardPhotosAreRecognisedSavedAndReviewed() throws Exception {
        Account a = Docs.driver("13514000012");
        AuthDriverResultActivity overview = overview();
        Docs.click(overview, R.id.rl_drive_licence_new);
        // With no ID card uploaded, the licence row only shows a popup asking for the ID card
        // first.
        assertTrue(Host.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains("请先上传身份证"));
        Docs.click(overview, R.id.rl_id_new);
        RecIDActivity rec = (RecIDActivity) Host.follow(overview);
        Docs.settle();

        Docs.click(rec, R.id.iv_id_front);
        // The front goes through the camera app (Docs.shoot), and the back goes through the album.
        Docs.choose(true);
        Docs.shoot(rec, Docs.card(ID_FRONT));
        assertTrue(Host.waitFor(() -> "110105198008083218".equals(text(rec, R.id.tv_id_no)), 20000));
        album(rec, R.id.iv_id_back, ID_BACK, R.id.tv_end_date, "2036-05-01");
        assertEquals("赵文明", text(rec, R.id.tv_name));
        assertEquals("北京市公安局朝阳分局", text(rec, R.id.tv_fzjg));
        Docs.click(rec, R.id.bt_save);

        // Saving submits for review; the screen finishes and the toast shows the review's verdict.
        assertTrue(Host.waitFor(rec::isFinishing, 20000));
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        // The overview closes too, so a fresh one would show the new state.
        assertTrue(overview.isFinishing());
        synchronized (TestServer.get().store()) {
            assertEquals("110105198008083218", a.idcard);
            assertEquals("2016-05-01", a.doc("idcardValidBeginning"));
            assertEquals(Account.PASSNODE, a.doc("idcardStatus"));
            assertEquals(Account.MIDNODE, a.auditStatus); // licence and certificate still missing
        }
    }

    @Test
    public void savingAnIdNumberAnotherAccountHoldsIsRefusedWithTheServersMessage() throws Exception {
        // The other account binds the number first; Docs.driver for the second account then signs
        // in as that account.
        Account other = Docs.driver("13514000013");
        synchronized (TestServer.get().store()) {
            other.idcard = "210102198602201357";
        }
        Account a = Docs.driver("13514000023");
        RecIDActivity rec = Host.launch(RecIDActivity.class, new Intent());
        Docs.settle();
        // The front carries the other account's number, so recognition succeeds and only the save
        // is refused.
        album(rec, R.id.iv_id_front, new String[]{"姓名 赵文明", "公民身份号码 210102198602201357"},
                R.id.tv_id_no, "210102198602201357");
        album(rec, R.id.iv_id_back, ID_BACK, R.id.tv_end_date, "2036-05-01");
        Docs.click(rec, R.id.bt_save);
        Docs.settle();

        assertEquals("该身份证号已被其他账号注册", ShadowToast.getTextOfLatestToast());
        assertFalse(rec.isFinishing());
        // The refused save leaves the ID card status unset on the server.
        assertEquals(null, a.doc("idcardStatus"));
    }

    @Test
    public void drivingLicencePhotosAreRecognisedSavedAndReviewed() throws Exception {
        Account a = Docs.driver("13514000014");
        idAndLicencePassed(a);
        // The licence is set back to a refused state, so the screen opens with the stored photos
        // and can replace them.
        Docs.hold(a, "drivingLicencesStatus", "NOTPASSNODE");
        RecDriveLicenceActivity rec = Host.launch(RecDriveLicenceActivity.class, new Intent());
        Docs.settle();
        // The stored front photo is deleted first, so the slot is empty and accepts a new picture.
        Docs.click(rec, R.id.iv_del_drive_front);
        // The end date is taken from the range after 至: 2018-08-20至2034-08-20 gives 2034-08-20.
        album(rec, R.id.iv_drive_front, new String[]{"姓名 赵文明", "准驾车型 B2", "有效期限 2018-08-20至2034-08-20"},
                R.id.tv_end_date, "2034-08-20");
        Docs.click(rec, R.id.iv_del_drive_back);
        album(rec, R.id.iv_drive_back, new String[]{"档案编号 110100123456"}, R.id.et_drive_num, "110100123456");
        // The driving type is read from the front, B2, and replaces the seeded A2, as the server
        // check below confirms.
        assertEquals("B2", text(rec, R.id.et_canDriverType));
        Docs.click(rec, R.id.bt_save);

        assertTrue(Host.waitFor(rec::isFinishing, 20000));
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        synchronized (TestServer.get().store()) {
            assertEquals("B2", a.doc("approveDrivingType"));
            assertEquals("2034-08-20", a.doc("drivingLicencesValidUntil"));
            assertEquals("110100123456", a.doc("drivingLicencesCode"));
            assertEquals(Account.PASSNODE, a.doc("drivingLicencesStatus"));
        }
    }

    @Test
    public void qualificationPhotosAndProvinceAreSavedAndTheDriverPasses() throws Exception {
        Account a = Docs.driver("13514000015");
        idAndLicencePassed(a);
        RecQualifiActivity rec = Host.launch(RecQualifiActivity.class, new Intent());
        Docs.settle();
        // These pictures carry no fields to read, so the slot's re-upload label is the sign that
        // the photo was taken.
        album(rec, R.id.iv_zgz_front, new String[]{"从业资格证"}, R.id.tv_again_upload1, "重新上传");
        album(rec, R.id.iv_zgz_back, new String[]{"从业资格证 副页"}, R.id.tv_again_upload2, "重新上传");
        typeInto(rec, R.id.et_quatifi_no, "130100200812");
        Docs.click(rec, R.id.rl_address);
        // The province picker is a dialog; its clickable TextViews are scanned for the wanted
        // province.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View v : picker.getTouchables()) {
            if (v instanceof TextView && "广东省".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertEquals("广东省", text(rec, R.id.tv_address));
        Docs.click(rec, R.id.bt_save);

        assertTrue(Host.waitFor(rec::isFinishing, 20000));
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        synchronized (TestServer.get().store()) {
            // The province is saved as its code, 440000, not as its name.
            assertEquals("440000", a.doc("certificateAddress"));
            assertEquals("130100200812", a.doc("certificateNo"));
            assertEquals(Account.PASSNODE, a.doc("certificateStatus"));
            // With the ID card and licence already passed, passing the certificate passes the
            // whole driver.
            assertEquals(Account.PASSNODE, a.auditStatus);
        }
    }

    @Test
    public void reviewRefusesAnExpiredCertificateAndTheDriverFailsWithIt() {
        Account a = Docs.driver("13514000016");
        idAndLicencePassed(a);
        // The stored certificate expired on 2020-01-01, and its address code 130000 must be shown
        // by name when the screen loads.
        Docs.hold(a, "certificatePhoto1", "upload/e.jpg", "certificatePhoto2", "upload/f.jpg",
                "certificateValidUntil", "2020-01-01", "certificateAddress", "130000", "certificateStatus", "PASSNODE");
        RecQualifiActivity rec = Host.launch(RecQualifiActivity.class, new Intent());
        Docs.settle();
        assertEquals("河北省", text(rec, R.id.tv_address));
        // Only the number is typed in; the stored photos are reused, and the review still refuses
        // the expired date.
        typeInto(rec, R.id.et_quatifi_no, "130100200813");
        Docs.click(rec, R.id.bt_save);

        assertTrue(Host.waitFor(rec::isFinishing, 20000));
        assertEquals("审核不通过：从业资格证已过期", ShadowToast.getTextOfLatestToast());
        synchronized (TestServer.get().store()) {
            assertEquals(Account.NOTPASSNODE, a.doc("certificateStatus"));
            assertEquals(Account.NOTPASSNODE, a.auditStatus);
            // The certificate's refusal reason also becomes the account's overall audit opinion.
            assertEquals("从业资格证已过期", a.auditOpinion);
        }
    }
}
