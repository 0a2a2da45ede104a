/*
 * Tests WriteInfoActivity on a loaded waybill. SignFlow helpers place the driver, create a waybill
 * with a loading car photo on the stub server, and read stored fields back. Each test opens the
 * screen with the order code and LOADED status, then waits up to ten seconds for the server data
 * to fill the form. It then edits fields and saves, or works the car photo slot. A save counts as
 * done when the activity finishes, and it is checked through the toast and the fields stored on
 * the server.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.SignFlow.click;
import static com.talrimex.lgtdriver.activity.SignFlow.drawn;
import static com.talrimex.lgtdriver.activity.SignFlow.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class WriteInfoActivityTest {

    /** The weigh-note screen of a loaded waybill, as the order detail opens it. */
    private static WriteInfoActivity openLoaded(String code) {
        // The screen reads the waybill code from "order_code" and its status from "order_status".
        return Host.launch(WriteInfoActivity.class,
                new Intent().putExtra("order_code", code).putExtra("order_status", OrderStatus.LOADED));
    }

    /** The weigh-note info of a loaded waybill is corrected and saved; the waybill stays loaded. */
    @Test
    public void editWeighNoteInfo() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = SignFlow.waybill(OrderStatus.LOADED, "10", "loadingCarPhoto");
        WriteInfoActivity w = openLoaded(code);
        EditText weight = w.findViewById(R.id.et_yfzl);
        // The stored weight arrives with four decimals. Waiting for it means the load has
        // finished, so typing afterwards does not race with the form being filled.
        assertTrue(Host.waitFor(() -> "31.5000".equals(weight.getText().toString()), 10_000));
        weight.setText("32.6");
        ((EditText) w.findViewById(R.id.et_gross_weight)).setText("47.3");
        click(w, R.id.bt_save);
        assertTrue(Host.waitFor(w::isFinishing, 10_000));
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        // The server stores the typed strings as entered, without reformatting them to four
        // decimals.
        assertEquals("32.6", field(code, "deliverWeightNotesWeight"));
        assertEquals("47.3", field(code, "grossWeight"));
        // Saving changes the info only; the execute status stays LOADED.
        assertEquals(OrderStatus.LOADED, field(code, "orderExecuteStatus"));
    }

    /** Saving a changed weight without a new car photo keeps the loading car photo's stored info. */
    @Test
    public void savingKeepsTheStoredCarPhotoInfo() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = SignFlow.waybill(OrderStatus.LOADED, "10", "loadingCarPhoto");
        // The photo info is written as a quoted JSON string, so it reads back without the quotes.
        WalletData.update("orders", code, "loadingCarPhotoInfo", "\"拍摄时间：2025-01-01 08:00:00\"");
        WriteInfoActivity w = openLoaded(code);
        EditText weight = w.findViewById(R.id.et_yfzl);
        assertTrue(Host.waitFor(() -> "31.5000".equals(weight.getText().toString()), 10_000));
        weight.setText("30.8");
        click(w, R.id.bt_save);
        assertTrue(Host.waitFor(w::isFinishing, 10_000));
        assertEquals("30.8", field(code, "deliverWeightNotesWeight"));
        // The stored photo info survives although the weight changed and no new car photo was
        // taken.
        assertEquals("拍摄时间：2025-01-01 08:00:00", field(code, "loadingCarPhotoInfo"));
    }

    /** The waybill's car photo fills its slot; 删除 empties it, and a photo taken by a tap on its caption shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void carPhotoDeletedAndRetaken() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = SignFlow.waybill(OrderStatus.LOADED, "10", "loadingCarPhoto");
        WriteInfoActivity w = openLoaded(code);
        ImageView car = w.findViewById(R.id.iv_zhbd_car);
        // Waits for the stored car photo to load into its slot.
        assertTrue(Host.waitFor(() -> drawn(car), 10_000));
        click(w, R.id.iv_del_zh_car);
        // Deleting empties the slot at once, with no server round trip awaited.
        assertFalse(drawn(car));
        View caption = w.findViewById(R.id.rl_zhbd_car);
        SignFlow.tapOn(caption);
        // The tap on the caption opens the capture; takePhoto then supplies the photo for that
        // caption, and the slot fills again asynchronously.
        SignFlow.takePhoto(w, caption);
        assertTrue(Host.waitFor(() -> drawn(car), 10_000));
    }
}
