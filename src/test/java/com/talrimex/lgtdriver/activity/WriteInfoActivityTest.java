package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.SignFlow.click;
import static com.talrimex.lgtdriver.activity.SignFlow.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.OrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class WriteInfoActivityTest {

    /** S8: the weigh-note info of a loaded waybill is corrected and saved; the waybill stays loaded. */
    @Test
    public void editWeighNoteInfo() {
        SignFlow.driverAt(114.5143, 38.0428);
        String code = SignFlow.waybill(OrderStatus.LOADED, "10", "loadingCarPhoto");
        WriteInfoActivity w = Host.launch(WriteInfoActivity.class,
                new Intent().putExtra("order_code", code).putExtra("order_status", OrderStatus.LOADED));
        EditText weight = w.findViewById(R.id.et_yfzl);
        assertTrue(Host.waitFor(() -> "31.5000".equals(weight.getText().toString()), 10_000));
        weight.setText("32.6");
        ((EditText) w.findViewById(R.id.et_gross_weight)).setText("47.3");
        click(w, R.id.bt_save);
        assertTrue(Host.waitFor(w::isFinishing, 10_000));
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("32.6", field(code, "deliverWeightNotesWeight"));
        assertEquals("47.3", field(code, "grossWeight"));
        assertEquals(OrderStatus.LOADED, field(code, "orderExecuteStatus"));
    }
}
