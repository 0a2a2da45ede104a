/*
 * Exercises the insurance policies of a driver's cars across the list, add and detail screens. One
 * policy is added with a photo, shown in the list, edited and deleted; another test checks a
 * photo's delete mark; a third lists a policy for a car whose second audit state failed as
 * refused, with the reason. Child screens are reached by tapping in the list and following the
 * started activity through Host.follow. The list waits for a result, so the test hands it result
 * code 100 itself and then waits for the rows to change. Native graphics mode lets the uploaded
 * page be decoded and its pixels checked.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.CardImage;
import com.talrimex.lgtdriver.stubserver.Seed;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import javax.imageio.ImageIO;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarInsureListActivityTest {


    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the grid's cell at position (the add cell when it is the last one). */
    private static void tapCell(Activity a, int position) {
        // Builds the cell view from the adapter and passes it as the clicked view, so the tap
        // works even when the grid has not laid that cell out; the position also serves as the
        // item id.
        GridView gv = a.findViewById(R.id.gv);
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
    }

    /** Fills the add form for that car from today to a year on, with one photo, and submits. */
    private static AddCarInsureActivity addPolicy(CarInsureListActivity list, String number, String plate) {
        Vehicles.click(list.findViewById(R.id.bt_add));
        AddCarInsureActivity add = (AddCarInsureActivity) Host.follow(list);
        // The condition is always false, so this only lets the add screen settle for a second
        // before its fields are filled.
        Host.waitFor(() -> false, 1000);
        ((EditText) add.findViewById(R.id.et_picc_no)).setText(number);
        Vehicles.click(add.findViewById(R.id.tv_car_no));
        Vehicles.choose(plate);
        // The start date keeps the picker's default, which the detail screen later shows as today;
        // the end date is moved with the + control before it is confirmed.
        Vehicles.click(add.findViewById(R.id.tv_start_time));
        Vehicles.choose("确定");
        Vehicles.click(add.findViewById(R.id.tv_end_time));
        Vehicles.choose("+");
        Vehicles.choose("确定");
        // The photo is a generated card image labelled with the policy number, added by picking it
        // through the first cell.
        Vehicles.pickWith(add, () -> tapCell(add, 0), CardImage.of("保险单 " + number));
        GridView gv = add.findViewById(R.id.gv);
        // The grid holds the photos plus one trailing add cell, so a single photo gives a count of
        // 2; recognition and upload get up to 60 seconds.
        assertTrue(Host.waitFor(() -> gv.getAdapter().getCount() == 2, 60000));
        Vehicles.click(add.findViewById(R.id.bt_commit));
        return add;
    }

    private static String rowText(CarInsureListActivity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.rv_car_picc_list);
        // Binds a fresh holder for that position instead of reading a laid-out child, so rows off
        // screen can be read as well.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, position);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void policyIsAddedShownEditedAndDeleted() throws Exception {
        String phone = Vehicles.driver();
        Seed.car(phone, "京F12345", Account.PASSNODE, Account.PASSNODE, "2030-01", null);
        CarInsureListActivity list = Host.launch(CarInsureListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_car_picc_list);

        AddCarInsureActivity add = addPolicy(list, "PDAA2026001", "京F12345");
        GridView gv = add.findViewById(R.id.gv);
        // Position 1 is the trailing add cell and must show the add icon; the drawables are
        // compared by constant state because each getDrawable call can return a new object.
        ImageView addCell = gv.getAdapter().getView(1, null, gv).findViewById(R.id.iv_car_insure_img);
        assertEquals(add.getDrawable(R.drawable.ic_input_add).getConstantState(), addCell.getDrawable().getConstantState());
        String path = ((GridViewBean) gv.getAdapter().getItem(0)).getFilePath();
        // The file behind the first photo's path is read back from the server's store and decoded,
        // to check what was actually uploaded.
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(TestServer.get().store().file(path).data));
        // The pixel at (10, 10) must be light (red above 200) and the pixel three in from the
        // bottom-right corner greenish (green above 150, red below 150).
        assertTrue("page shows", new Color(page.getRGB(10, 10)).getRed() > 200);
        Color mark = new Color(page.getRGB(page.getWidth() - 3, page.getHeight() - 3));
        assertTrue("mark in the corner", mark.getGreen() > 150 && mark.getRed() < 150);
        assertTrue(Host.waitFor(add::isFinishing, 20000));
        assertEquals("添加保单成功", Vehicles.toast());
        // The add screen was started for a result; delivering code 100 for that same intent stands
        // in for its return, and the list is then expected to show one row.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 100, null);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 20000));
        assertEquals("PDAA2026001", rowText(list, 0, R.id.tv_picc_no));
        assertEquals("审核通过", rowText(list, 0, R.id.tv_car_status));

        Vehicles.click(rv.getChildAt(0));
        CarInsureDetailActivity detail = (CarInsureDetailActivity) Host.follow(list);
        assertTrue(Host.waitFor(() -> text(detail, R.id.et_picc_no).equals("PDAA2026001"), 20000));
        assertEquals("京F12345", text(detail, R.id.tv_car_no));
        // The start date shown must be today's date as LocalDate prints it, in yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), text(detail, R.id.tv_start_time));
        // One photo plus the add cell again.
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv)).getAdapter().getCount());
        ((EditText) detail.findViewById(R.id.et_picc_no)).setText("PDAA2026002");
        Vehicles.click(detail.findViewById(R.id.bt_commit));
        assertTrue(Host.waitFor(detail::isFinishing, 20000));
        assertEquals("编辑保单成功", Vehicles.toast());

        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 100, null);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 1
                && rowText(list, 0, R.id.tv_picc_no).equals("PDAA2026002"), 20000));
        Vehicles.click(rv.getChildAt(0));
        CarInsureDetailActivity again = (CarInsureDetailActivity) Host.follow(list);
        assertTrue(Host.waitFor(() -> text(again, R.id.et_picc_no).equals("PDAA2026002"), 20000));
        // On the detail screen the tv_save view starts the delete, and the confirmation popup's
        // tv_double_cancel view confirms it.
        Vehicles.click(again.findViewById(R.id.tv_save));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_double_cancel).performClick();
        assertTrue(Host.waitFor(again::isFinishing, 20000));
        assertEquals("删除保单成功", Vehicles.toast());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 100, null);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 0, 20000));
    }

    /** A photo's delete mark removes that photo without the cell being tapped first. */
    @Test
    public void deleteMarkRemovesItsPhoto() {
        String phone = Vehicles.driver();
        Seed.car(phone, "京F22345", Account.PASSNODE, Account.PASSNODE, "2030-01", null);
        CarInsureListActivity list = Host.launch(CarInsureListActivity.class, new Intent());
        Vehicles.click(list.findViewById(R.id.bt_add));
        AddCarInsureActivity add = (AddCarInsureActivity) Host.follow(list);
        GridView gv = add.findViewById(R.id.gv);
        Vehicles.pickWith(add, () -> tapCell(add, 0), CardImage.of("保险单 第一页"));
        assertTrue(Host.waitFor(() -> gv.getAdapter().getCount() == 2, 60000));
        Vehicles.pickWith(add, () -> tapCell(add, 1), CardImage.of("保险单 第二页"));
        // Two photos plus the add cell make 3; the child count is also awaited so that
        // gv.getChildAt(0) below exists.
        assertTrue(Host.waitFor(() -> gv.getAdapter().getCount() == 3 && gv.getChildCount() == 3, 60000));
        String second = ((GridViewBean) gv.getAdapter().getItem(1)).getFilePath();

        // Tapping the first photo's delete mark removes it at once, so the former second photo
        // moves to position 0.
        Vehicles.click(gv.getChildAt(0).findViewById(R.id.iv_car_insure_img_del));
        assertEquals(2, gv.getAdapter().getCount());
        assertEquals(second, ((GridViewBean) gv.getAdapter().getItem(0)).getFilePath());
    }

    @Test
    public void policyOfAnUncertifiedCarIsRefusedWithTheReason() {
        String phone = Vehicles.driver();
        // The second audit state is NOTPASSNODE with a reason, yet the listed policy is expected
        // to report that the car itself is not certified and to name its plate.
        Seed.car(phone, "京F54321", Account.PASSNODE, Account.NOTPASSNODE, "2030-01", "道路运输证照片不清晰");
        CarInsureListActivity list = Host.launch(CarInsureListActivity.class, new Intent());
        AddCarInsureActivity add = addPolicy(list, "PDAA2026009", "京F54321");
        assertTrue(Host.waitFor(add::isFinishing, 20000));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 100, null);
        RecyclerView rv = list.findViewById(R.id.rv_car_picc_list);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 20000));
        assertEquals("审核未通过", rowText(list, 0, R.id.tv_car_status));
        assertEquals("投保车辆京F54321尚未通过认证", rowText(list, 0, R.id.tv_audit_option));
    }
}
