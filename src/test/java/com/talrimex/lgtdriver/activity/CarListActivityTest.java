/*
 * Checks, for five seeded cars, the car list's status labels, its overdue mark and the banner of
 * cars that are not yet certified. It also checks that tapping a row opens the certification
 * result screen for that car, and that a driver without cars sees the empty panel. Each car is
 * seeded through Seed with two audit states and an expiry month, and the list is only read once
 * its adapter reports every car.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;

@RunWith(AppRunner.class)
public class CarListActivityTest {

    /**
     * Shorthand for the passed audit state that most of the seeds use.
     */
    private static String pass = Account.PASSNODE;

    /** The row of that plate as the list binds it (rows below the list's height are not laid out). */
    private static View row(CarListActivity a, String plate) {
        RecyclerView rv = a.findViewById(R.id.rv_car_list);
        RecyclerView.Adapter ad = rv.getAdapter();
        // Scans every adapter position, binding each one into a new holder of its view type, and
        // returns the first row whose plate text matches; when no row matches, the test fails.
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            if (plate.equals(((TextView) h.itemView.findViewById(R.id.tv_car_num)).getText().toString())) {
                return h.itemView;
            }
        }
        throw new AssertionError("no row " + plate);
    }

    private static String status(CarListActivity a, String plate) {
        return ((TextView) row(a, plate).findViewById(R.id.tv_car_status)).getText().toString();
    }

    @Test
    public void listsEachCarWithItsAuditStateAndOpensItsCertification() {
        String phone = Vehicles.driver();
        // substring(0, 7) of a yyyy-MM-dd date keeps yyyy-MM, the current month, so this car's
        // expiry falls inside the month and its row should carry the overdue mark.
        String soon = LocalDate.now().toString().substring(0, 7); // ends this month
        String id = Seed.car(phone, "京D11111", pass, pass, "2030-01", null);
        Seed.car(phone, "京D22222", pass, Account.NOTPASSNODE, "2030-01", null);
        Seed.car(phone, "京D33333", pass, pass, "2020-01", null);
        Seed.car(phone, "京D44444", Account.MIDNODE, pass, "2030-01", null);
        Seed.car(phone, "京D55555", pass, pass, soon, null);
        CarListActivity a = Host.launch(CarListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_car_list);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 5, 20000));

        // Expected labels by seed: both states passed reads as certified, a failed second state
        // asks for the data to be completed, a past expiry month such as 2020-01 asks for an
        // update, and a first state still in review reads as under review.
        assertEquals("已认证", status(a, "京D11111"));
        assertEquals("去完善资料", status(a, "京D22222"));
        assertEquals("资料需更新", status(a, "京D33333"));
        assertEquals("审核中", status(a, "京D44444"));
        assertEquals(View.VISIBLE, row(a, "京D55555").findViewById(R.id.tv_overdue).getVisibility());
        assertEquals(View.GONE, row(a, "京D11111").findViewById(R.id.tv_overdue).getVisibility());
        // The banner joins, in list order and with no separator, the plates of the car with a
        // failed state and the expired car; the car under review is not in it.
        assertEquals("京D22222京D33333还未通过认证，请及时完善资料，并提交审核",
                ((TextView) a.findViewById(R.id.tv_uncheck_car)).getText().toString());

        // The first laid-out child is expected to be the first seeded car, whose id must be passed
        // on in car_id.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AuthCarResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("car_id"));
    }

    @Test
    public void driverWithoutCarsSeesTheNoCarPanel() {
        Vehicles.driver();
        CarListActivity a = Host.launch(CarListActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> a.findViewById(R.id.ll_no_car).getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, a.findViewById(R.id.ll_car_list).getVisibility());
    }
}
