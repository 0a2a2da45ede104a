package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.SignFlow.click;
import static com.talrimex.lgtdriver.activity.SignFlow.field;
import static com.talrimex.lgtdriver.activity.SignFlow.pick;
import static com.talrimex.lgtdriver.activity.SignFlow.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.OrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SignedActivityTest {

    /** S1: scan a goods source, pick car, agent and boxes, weigh note and car photo, weight and time; submit. */
    @Test
    public void scanToGrabCreatesALoadedWaybill() {
        SignFlow.driverAt(114.5143, 38.0428);
        Intent scan = new Intent().putExtra("grab", "GS20249001").putExtra("order_status", "S0101");
        SignedActivity s = Host.launch(SignedActivity.class, scan);
        TextView company = s.findViewById(R.id.tv_qiye);
        assertTrue(Host.waitFor(() -> "示例钢铁有限公司".equals(company.getText().toString()), 10_000));
        System.out.println("TEXTS " + Host.texts(s.getWindow().getDecorView()));
        click(s, R.id.rl_choose_car);
        pick("冀A91002");
        click(s, R.id.rl_agent);
        pick("吴经纪");
        click(s, R.id.ll_choose_box);
        pick("1");
        photo(s, s.findViewById(R.id.iv_zhbd_photo), s.findViewById(R.id.rl_zhbd_photo));
        photo(s, s.findViewById(R.id.iv_zhbd_photo_car), s.findViewById(R.id.rl_zhbd_photo_car));
        ((EditText) s.findViewById(R.id.et_yfzl)).setText("31.2");
        click(s, R.id.ll_zhbdccrq);
        pick("确定");
        click(s, R.id.bt_zh);
        boolean done = Host.waitFor(s::isFinishing, 10_000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertTrue(done);
        assertEquals(OrderStatus.LOADED, field("GS20249001", "orderExecuteStatus"));
    }
}
