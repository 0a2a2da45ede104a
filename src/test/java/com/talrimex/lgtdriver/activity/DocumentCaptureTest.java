/*
 * Runs the document capture hub and the screens it opens. A hub is launched with a document type
 * and a request code, and one of its buttons opens a camera or album screen that passes its result
 * on to the hub's caller. Each picture is drawn by Docs.card and handed over either as the
 * HostCamera shot or as a gallery pick. Once the screen has read it, bt_end opens a confirm popup
 * with the read fields, and tv_ok makes the screen finish with the request code. The result
 * carries a UrlBean under "ocr_bundle_bean", and its image paths are looked up as files in the
 * test server's store.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The capture hub, its camera and album screens, recognition on the device, the answer to the caller. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostCamera.class, HostGallery.Media.class})
public class DocumentCaptureTest {

    // The tests expect the value after each label to come back unchanged in the confirm popup and
    // in the UrlBean.
    private static final String[] FRONT = {"姓名 周立新", "公民身份号码 130102198506151230"};
    /** Another person's front: the server keeps who holds a number across tests. */
    private static final String[] FRONT2 = {"姓名 周立新", "公民身份号码 370202197903124565"};
    // The validity range comes back in dashed form: the end 2036.05.01 becomes 2036-05-01 in
    // tv_end_date, and the start becomes 2016-05-01 in getIDValueDateStart.
    private static final String[] BACK = {"签发机关 北京市公安局朝阳分局", "有效期限 2016.05.01-2036.05.01"};

    /** The hub as BaseActivity.openUpLoadLicenseActivity(type, code) opens it. */
    private static UpLoadLicenseActivity hub(int type, int code) {
        // The code is sent as activity_code_flag, and the last screen's result code must equal it:
        // hub(23, 36) leads to answer(cam, 36).
        return Host.launch(UpLoadLicenseActivity.class, new Intent()
                .putExtra(UpLoadLicenseActivity.UP_LOAD_TYPE, type).putExtra("activity_code_flag", code));
    }

    /** The screen the hub opens with one of its buttons; its answer goes to the hub's caller. */
    private static Activity open(UpLoadLicenseActivity hub, int button) {
        Docs.click(hub, button);
        // Peeking leaves the intent queued, so Host.follow below can still turn it into the opened
        // screen.
        Intent next = shadowOf(hub).peekNextStartedActivity();
        // With FLAG_ACTIVITY_FORWARD_RESULT, the opened screen's setResult reaches whoever started
        // the hub, not the hub itself.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        return Host.follow(hub);
    }

    /** Shoots one side with the in-app camera and waits until the screen has read it. */
    private static void shot(Activity cam, int side, String... lines) throws Exception {
        // These are the bytes the shadowed camera delivers when take_photo_button is tapped, so
        // they must be set before the taps.
        HostCamera.picture = Files.readAllBytes(Docs.card(lines).toPath());
        Host.idleFor(1500); // the screens name their shots by the second
        // The side is picked first so that the shot goes to that slot; take and save follow in the
        // order a user would tap them.
        Docs.click(cam, side);
        Docs.click(cam, R.id.take_photo_button);
        Docs.click(cam, R.id.save_button);
        // Returns only once the screen's progress dialog has closed, which means recognition of
        // the shot has answered.
        Docs.settle();
    }

    /** The confirm popup the screen shows on bt_end. */
    private static View confirm(Activity screen) {
        Docs.click(screen, R.id.bt_end);
        // The popup is read from the application shadow's latest popup window, so it must be
        // fetched right after bt_end.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    // Looks inside a popup's content view, where Docs.text, which searches an Activity, cannot
    // reach.
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static UrlBean answer(Activity screen, int code) {
        // Waits up to 20 seconds for the screen to finish, since the upload and recognition run in
        // the background.
        assertTrue(Host.waitFor(screen::isFinishing, 20000));
        assertEquals(code, shadowOf(screen).getResultCode());
        // A null result intent fails here with an exception rather than an assertion message.
        return (UrlBean) shadowOf(screen).getResultIntent().getSerializableExtra("ocr_bundle_bean");
    }

    @Test
    public void cameraIdCardIsRecognisedUploadedAndHandedToTheCaller() throws Exception {
        UpLoadLicenseActivity hub = hub(23, 36);
        Activity cam = open(hub, R.id.bt_camera);
        shot(cam, R.id.iv_id_front, FRONT);
        shot(cam, R.id.iv_id_back, BACK);
        // The popup can only be filled once both sides have been read: the name and number come
        // from FRONT and the end date from BACK.
        View pop = confirm(cam);
        assertEquals("周立新", text(pop, R.id.et_name));
        assertEquals("130102198506151230", text(pop, R.id.et_id_no));
        assertEquals("2036-05-01", text(pop, R.id.tv_end_date));
        pop.findViewById(R.id.tv_ok).performClick();

        UrlBean bean = answer(cam, 36);
        // The hub has closed as well, so the result goes straight to the hub's caller.
        assertTrue(hub.isFinishing());
        assertEquals("130102198506151230", bean.getIdNo());
        assertEquals("2016-05-01", bean.getIDValueDateStart());
        // Both image paths resolve to stored files, which shows both sides were uploaded.
        assertNotNull(TestServer.get().store().file(bean.getId_img_url1()));
        assertNotNull(TestServer.get().store().file(bean.getId_img_url2()));
    }

    @Test
    public void albumIdCardForRegistrationIsCheckedRecognisedAndHandedToTheCaller() throws Exception {
        // Code 34 is the registration path, the same code with which a held ID number is refused
        // in the test further down.
        Activity album = open(hub(23, 34), R.id.bt_album);
        SignFlow.tapOn(album.findViewById(R.id.iv_select_front));
        Docs.pickFromAlbum(album, Docs.card(FRONT2));
        // The select placeholder turns GONE once the picked picture is shown, so it stands in for
        // "front read".
        assertTrue(Host.waitFor(() -> album.findViewById(R.id.iv_select_front).getVisibility() == View.GONE, 20000));
        Docs.click(album, R.id.iv_back_bg);
        // The last picker the screen opened is now the back's, the one opened by the tap on
        // iv_back_bg.
        Docs.pickFromAlbum(album, Docs.card(BACK));
        assertTrue(Host.waitFor(() -> album.findViewById(R.id.iv_select_back).getVisibility() == View.GONE, 20000));
        View pop = confirm(album);
        assertEquals("周立新", text(pop, R.id.et_name));
        pop.findViewById(R.id.tv_ok).performClick();

        UrlBean bean = answer(album, 34);
        assertEquals("370202197903124565", bean.getIdNo());
        assertNotNull(TestServer.get().store().file(bean.getId_img_url2()));
        // On this registration path the screen asks the server about the card's validity, and the
        // test server logs that request.
        assertTrue(TestServer.get().requests().contains("POST lgt-app-member/wxLogin/IdcardBeOverdue"));
    }

    @Test
    public void registeringWithAnIdNumberAlreadyHeldIsRefusedWithTheServersMessage() throws Exception {
        Docs.driver("13514000051");
        // The account's ID number is written directly under the store's lock, giving it FRONT's
        // number so the registration below collides.
        synchronized (TestServer.get().store()) {
            TestServer.get().account("13514000051").idcard = "130102198506151230";
        }
        Activity cam = open(hub(23, 34), R.id.bt_camera);
        shot(cam, R.id.iv_id_front, FRONT);
        shot(cam, R.id.iv_id_back, BACK);
        confirm(cam).findViewById(R.id.tv_ok).performClick();
        // Waits for the server's answer to the confirm; the refusal must leave the screen open,
        // not finish it.
        Docs.settle();
        assertEquals("该身份证号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
        assertFalse(cam.isFinishing());
    }

    @Test
    public void unreadableShotAsksForAnotherWithItsMessage() throws Exception {
        // Launched straight away without a hub; code 36 is only carried along as
        // activity_code_flag.
        Activity cam = Host.launch(CameraIDActivity.class, new Intent().putExtra("activity_code_flag", 36));
        // A single line with no ID card labels cannot be read as a front, so the screen offers a
        // retry popup.
        shot(cam, R.id.iv_id_front, "营业执照");
        View retry = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Host.texts collects the popup's texts, so both the message and its button label are
        // checked.
        assertTrue(Host.texts(retry).contains("您拍摄的图片识别失败，请重新拍摄"));
        assertTrue(Host.texts(retry).contains("知道了"));
    }

    @Test
    public void addCardCameraAnswersWithTheFrontsNameAndNumber() throws Exception {
        // With FROM_ADD_CARD, the front alone is enough: the screen answers right after the first
        // shot, with no confirm popup.
        Activity cam = Host.launch(CameraIDActivity.class, new Intent()
                .putExtra("activity_code_flag", 38).putExtra(UpLoadLicenseActivity.FROM_ADD_CARD, true));
        shot(cam, R.id.iv_id_front, FRONT);
        UrlBean bean = answer(cam, 38);
        assertEquals("周立新", bean.getName());
        assertEquals("130102198506151230", bean.getIdNo());
    }

    @Test
    public void transportPermitIsReadByTheCloudOcrAndHandedToTheCaller() throws Exception {
        // Type 31 is the road transport permit, as the table in the last test maps it.
        Activity cam = open(hub(31, 39), R.id.bt_camera);
        shot(cam, R.id.iv_ic_bg, "业户名称 河北顺达物流有限公司", "道路运输证号 130100012345",
                "车辆号牌 京A12345", "发证日期 2020年03月15日");
        View pop = confirm(cam);
        assertEquals("京A12345", text(pop, R.id.et_vehicle_no));
        assertEquals("130100012345", text(pop, R.id.et_vehicle_license));
        pop.findViewById(R.id.tv_ok).performClick();

        UrlBean bean = answer(cam, 39);
        assertEquals("河北顺达物流有限公司", bean.getOwner());
        assertEquals("2020-03-15", bean.getTransportIssueDate());
        assertNotNull(TestServer.get().store().file(bean.getTransport_license_img_url1()));
    }

    @Test
    public void transportPermitPickedFromTheAlbumIsReadByTheCloudOcr() throws Exception {
        Activity album = open(hub(31, 39), R.id.bt_album);
        SignFlow.tapOn(album.findViewById(R.id.iv_ic_select_front));
        Docs.pickFromAlbum(album, Docs.card("业户名称 河北顺达物流有限公司", "道路运输证号 130100012345",
                "车辆号牌 京A12345", "发证日期 2020年03月15日"));
        // As with the ID card, the placeholder hiding shows that the picked permit has been taken
        // in.
        assertTrue(Host.waitFor(() -> album.findViewById(R.id.iv_ic_select_front).getVisibility() == View.GONE, 20000));
        View pop = confirm(album);
        assertEquals("京A12345", text(pop, R.id.et_vehicle_no));
        pop.findViewById(R.id.tv_ok).performClick();
        assertEquals("河北顺达物流有限公司", answer(album, 39).getOwner());
    }

    @Test
    public void hubOpensTheScreenOfEachDocumentType() {
        // Row i holds the camera and album screen classes that the hub must open for types[i].
        Class<?>[][] screens = {{CameraDriverLicenseActivity.class, AlbumDriverLicenseActivity.class},
                {CameraVehicleActivity.class, AlbumVehicleActivity.class},
                {CameraRoadTransportActivity.class, AlbumRoadTransportActivity.class}};
        int[] types = {25, 28, 31};
        for (int i = 0; i < types.length; i++) {
            UpLoadLicenseActivity hub = hub(types[i], 39);
            Docs.click(hub, R.id.bt_camera);
            // getNextStartedActivity takes the intent off the queue, so after the album click the
            // next one read is the album's.
            assertEquals(screens[i][0].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
            Docs.click(hub, R.id.bt_album);
            Intent album = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i][1].getName(), album.getComponent().getClassName());
            // The album screen also receives the request code; 0 would mean the extra is missing.
            assertEquals(39, album.getIntExtra("activity_code_flag", 0));
        }
    }
}
