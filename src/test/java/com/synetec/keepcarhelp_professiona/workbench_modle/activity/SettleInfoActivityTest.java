/*
 * Robolectric tests of SettleInfoActivity's settlement sheet, opened for one repair order id
 * passed as the "repairid" extra. The first test checks the header texts, the two fee lists and
 * their arrow icons, a material row's unit price, the call started from the sender's phone icon,
 * and that the project total is recomputed from the project lines. The second test opens an id
 * with no order and checks the toasts. Both tests go through open(), so each starts only after the
 * sheet has filled or a toast has appeared.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.modle.SettlementHeaderBean;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettleInfoActivityTest extends ShopServerTestCase {

    /**
     * Builds the activity through its full setup with the id attached, then waits on a condition
     * that either a filled plate field or any toast satisfies, so a failed lookup ends the wait as
     * well as a loaded sheet.
     */
    SettleInfoActivity open(String id) throws Exception {
        SettleInfoActivity activity = Robolectric.buildActivity(SettleInfoActivity.class, new Intent().putExtra("repairid", id)).setup().get();
        waitFor(() -> !text(activity, R.id.tv_carNums).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    static String text(SettleInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSheetWithFeeTotalsAndCalls() throws Exception {
        SettleInfoActivity activity = open("1001");
        // All header fields are joined into one string so that a mismatch shows every field at
        // once; the customer and sender fields both expect the same name and phone.
        assertEquals("粤A12345|常规保养，四轮跑偏|陈建国 13800138001|陈建国 13800138001|35210|客户在店等候|¥200.0|¥300.0",
                text(activity, R.id.tv_carNums) + "|" + text(activity, R.id.tv_carInfo) + "|" + text(activity, R.id.tv_cusName)
                        + "|" + text(activity, R.id.tv_sendPeople) + "|" + text(activity, R.id.tv_mileage) + "|" + text(activity, R.id.tv_faultRemark)
                        + "|" + text(activity, R.id.tv_projectMoney) + "|" + text(activity, R.id.tv_materialMoney));
        // Only the clock part of the time is fixed here; the date before it is not checked.
        assertTrue(text(activity, R.id.tv_time).endsWith(" 09:30"));

        // Each row holds one fee section's click area, list and arrow image, project first and
        // material second.
        int[][] fees = {{R.id.lr_projectMoney, R.id.lv_projectMoney, R.id.img_projectMoney}, {R.id.lr_materialMoney, R.id.lv_materialMoney, R.id.img_materialMoney}};
        for (int[] fee : fees) {
            ListView lv = (ListView) activity.findViewById(fee[1]);
            // Both lists hold two lines before any click.
            assertEquals(2, lv.getAdapter().getCount());
            // The first click must show the list with the xialadan arrow and the second must hide
            // it with the shangladan arrow, so the section toggles on each tap.
            activity.findViewById(fee[0]).performClick();
            assertEquals(View.VISIBLE, lv.getVisibility());
            assertEquals(R.mipmap.xialadan_hui, arrow(activity, fee[2]));
            activity.findViewById(fee[0]).performClick();
            assertEquals(View.GONE, lv.getVisibility());
            assertEquals(R.mipmap.shangladan_hui, arrow(activity, fee[2]));
        }
        ListView materials = (ListView) activity.findViewById(R.id.lv_materialMoney);
        // Asking the adapter for row 0 with no view to reuse builds a fresh row, so no list layout
        // is needed to read it.
        View row = materials.getAdapter().getView(0, null, materials);
        // The unit price is shown with two decimals, as in "单价260.00".
        assertEquals("单价260.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        activity.findViewById(R.id.img_sendPeople).performClick();
        // getNextStartedActivity hands back the intent recorded by the tap, here a call to the
        // sender's number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13800138001", call.getAction() + " " + call.getData());
        ((RepairInfoDetailsBean) activity.mListProject.get(0)).amt = "0.10";
        ((RepairInfoDetailsBean) activity.mListProject.get(1)).amt = "0.20";
        // The header bean is empty, so the total can only come from the project lines: 0.10 + 0.20
        // gives "¥0.3".
        activity.setHeadDatas(new SettlementHeaderBean());
        assertEquals("¥0.3", text(activity, R.id.tv_projectMoney));
    }

    /**
     * Returns the resource id the image's drawable was created from, which is compared with the
     * two arrow mipmaps.
     */
    int arrow(SettleInfoActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unknownIdToastsAndLeavesNoNumberToCall() throws Exception {
        SettleInfoActivity activity = open("no-such-id");
        // The toast text is the failure message for an order that is not found.
        assertEquals("未找到该维修单", ShadowToast.getTextOfLatestToast());
        // The header never filled, so tapping the customer phone icon toasts that no number was
        // found instead of starting a call.
        activity.findViewById(R.id.img_cusPhone).performClick();
        assertEquals("未查找到号码!", ShadowToast.getTextOfLatestToast());
    }
}
