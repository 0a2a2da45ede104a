/*
 * Drives a captain's evaluation of a finished waybill through the UI, then checks the stored
 * evaluation, the refusal of a second evaluation and the driver's view of it. Each screen is
 * reached with Host.follow on the activity that the previous click started: the main list, the
 * order detail, the evaluation form and its success screen. The test then signs in as the driver
 * before opening the evaluation detail. Sign-in order matters, because each sign-in replaces the
 * session the following screens load for.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.adapter.OrderListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.WaybillData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class EvaluateCommitActivityTest {

    // The fleet captain evaluates a finished waybill from its detail (stars, a tag,
    // anonymous) and gets the success screen; the driver then sees the evaluation in his detail.
    @Test
    public void captainEvaluatesDriverSeesIt() {
        WaybillSupport.signIn(WaybillSupport.CAPTAIN, Account.CAPTAIN);
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        ((RadioGroup) main.findViewById(R.id.rg_group)).check(R.id.rb_yundan);
        // Serves only as a fixed 300 ms pause, since the condition is never true; it gives the tab
        // switch time to start loading before the list is read.
        Host.waitFor(() -> false, 300);
        RecyclerView list = main.findViewById(R.id.recycler);
        OrderListAdapter rows = (OrderListAdapter) list.getAdapter();
        // The search loop below has no bound, so the waybill with this code must be among the
        // loaded rows.
        assertTrue(Host.waitFor(() -> rows.getData().size() >= 3, 5000));
        int row = 0;
        while (!"YD20250003".equals(rows.getItem(row).getCode())) {
            row++;
        }
        WaybillSupport.tapRow(list, row);
        OrderDetailActivity d = (OrderDetailActivity) Host.follow(main);
        // The detail's waybill-number field shows a value different from the list code, and the
        // check uses that shown value.
        WaybillSupport.shows(d.tvYunDanHao, "202502200003");
        assertEquals(View.VISIBLE, d.btEva.getVisibility());
        d.btEva.performClick();
        EvaluateCommitActivity e = (EvaluateCommitActivity) Host.follow(d);
        WaybillSupport.shows(e.tvOrderNo, "202502200003");
        // The tag grid fills asynchronously, so three tags are awaited before the first one is
        // tapped.
        assertTrue(Host.waitFor(() -> e.gvItem.getChildCount() == 3, 5000));
        e.findViewById(R.id.star_3).performClick();
        // Tapping the third star sets the score label to three points, as a whole number.
        assertEquals("3分", e.tvShow.getText().toString());
        Host.idleFor(100);
        e.gvItem.getChildAt(0).performClick();
        e.cbAnonymous.setChecked(true);
        e.findViewById(R.id.bt_commit).performClick();
        assertTrue(Host.waitFor(e::isFinishing, 5000));
        String saved = WaybillData.field("YD20250003", "evaluation");
        // The saved record must hold the star count, the chosen tag's code and the anonymous flag;
        // the message argument prints the record when the check fails.
        assertTrue(saved, saved.contains("\"star\":3") && saved.contains("ZSSD") && saved.contains("\"ifAnonymous\":true"));
        EvaluateCommitSuccessActivity done = (EvaluateCommitSuccessActivity) Host.follow(e);
        done.findViewById(R.id.bt_go_order).performClick();
        // bt_go_order sets the shared static BaseActivity.isShowOrder flag and finishes the
        // success screen.
        assertTrue(BaseActivity.isShowOrder && done.isFinishing());

        // an evaluated waybill is not evaluated twice
        EvaluateCommitActivity again = Host.launch(EvaluateCommitActivity.class, e.getIntent());
        // Relaunching with the same intent reaches the same waybill, and committing again must end
        // in a toast because an evaluation is already stored.
        WaybillSupport.shows(again.tvOrderNo, "202502200003");
        again.findViewById(R.id.bt_commit).performClick();
        assertTrue(Host.waitFor(() -> "该运单已评价".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Signing in as the driver replaces the captain's session, so the detail below loads for
        // the driver.
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        EvaluateDetailActivity view = Host.launch(EvaluateDetailActivity.class, new Intent());
        // The driver's view shows the score with one decimal, 3 as 3.0, and shows the tag by its
        // display text rather than its code.
        WaybillSupport.shows(view.tvShow, "3.0分");
        assertEquals(View.VISIBLE, view.llScore.getVisibility());
        assertTrue(Host.texts(view.gvItem).contains("准时送达"));
    }
}
