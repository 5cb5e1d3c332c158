/*
 * Drives RepairOrderActivity against the local shop server started by ShopServerTestCase. open
 * builds the activity from an intent carrying the repair id and a title of "T" plus the id, then
 * waits until the car number is filled or a toast appears, so it returns for both loaded and
 * failed orders. The tests cover the order view with a package's children nested under it, cashier
 * settlement reopening the screen in result mode, an order that goes to PayActivity, reset
 * settlement opening SettleActivity, and the server's message for an unknown id.
 */
package com.synetec.keepcarhelp.workbench_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RepairOrderActivityTest extends ShopServerTestCase {

    RepairOrderActivity open(Intent intent) throws Exception {
        RepairOrderActivity activity = Robolectric.buildActivity(RepairOrderActivity.class, intent).setup().get();
        // Waiting on the toast as well keeps an unknown id from running into waitFor's time limit.
        waitFor(() -> !text(activity, R.id.tv_car_number).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    RepairOrderActivity open(String id) throws Exception {
        // For id "1005" the title is "T1005", which resetSettlementOpensSettle later expects as
        // the platenumber extra.
        return open(new Intent().putExtra(RepairOrderActivity.REPAIR_ID_KEY, id).putExtra(RepairOrderActivity.TITLE_KEY, "T" + id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderWithPackageChildrenUnderTheirParent() throws Exception {
        RepairOrderActivity activity = open("1002");
        // The six fields are joined with "|", so one failure shows all of them at once.
        assertEquals("粤B23456|刹车异响，做小保养|李娜 13800138002|WX1002|800.00|现金", text(activity, R.id.tv_car_number) + "|"
                + text(activity, R.id.tv_car_details) + "|" + text(activity, R.id.tv_car_owner) + "|" + text(activity, R.id.tv_order_no)
                + "|" + text(activity, R.id.tv_tatal_accounts_receivable) + "|" + text(activity, R.id.tv_type));
        // Only the time ending is compared, not the date before it.
        assertTrue(text(activity, R.id.tv_date).endsWith(" 10:15"));
        ListView lv = (ListView) activity.findViewById(R.id.lv);
        assertEquals(5, lv.getAdapter().getCount()); // 头 + 3 行 + 尾
        // With the header at position 0 and data rows from 1, position 3 is the third row, the
        // package.
        View pack = lv.getAdapter().getView(3, null, lv);
        assertEquals("小保养套餐", ((TextView) pack.findViewById(R.id.tv_name)).getText().toString());
        ViewGroup children = (ViewGroup) pack.findViewById(R.id.ll_child);
        // The package's two children sit in ll_child; index 1 is the second child.
        assertEquals(2, children.getChildCount());
        assertEquals("矿物机油 4L", ((TextView) children.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        assertEquals("挂账", text(open("1007"), R.id.tv_type));
    }

    @Test
    public void cashierSettlesAndReopensInResultMode() throws Exception {
        RepairOrderActivity activity = open("1001");
        activity.findViewById(R.id.btn_cashier).performClick();
        // Settlement answers asynchronously, so the test waits for the activity to finish before
        // reading the next intent.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A value of 1 under TYPE_KEY is what reopens the screen in result mode.
        assertEquals(1, next.getIntExtra(RepairOrderActivity.TYPE_KEY, 0));

        RepairOrderActivity result = open(next);
        assertTrue(text(result, R.id.tv_pay_number).startsWith("SK"));
        assertEquals("￥500.00|张晓梅|现金 >> POS-现金支付", text(result, R.id.tv_pay_price) + "|"
                + text(result, R.id.tv_cashier) + "|" + text(result, R.id.tv_pay_type));
        assertEquals(19, text(result, R.id.tv_time).length());
        assertEquals("结算[粤A12345]", text(result, R.id.tv_title));
        result.findViewById(R.id.rl_back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void flagOneGoesToPay() throws Exception {
        RepairOrderActivity activity = open("1006");
        activity.findViewById(R.id.btn_cashier).performClick();
        // There is no wait here: the PayActivity intent has already been started when performClick
        // returns.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("600.00|C006|1006", pay.getStringExtra("PAY_AMT") + "|" + pay.getStringExtra("customid") + "|" + pay.getStringExtra("repairid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetSettlementOpensSettle() throws Exception {
        RepairOrderActivity activity = open("1005");
        activity.findViewById(R.id.btn_reset_settlement).performClick();
        waitFor(activity::isFinishing);
        Intent settle = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        // platenumber carries the title passed to open, "T1005", not the car's plate.
        assertEquals("T1005|1005|1", settle.getStringExtra("platenumber") + "|" + settle.getStringExtra("repairid") + "|" + settle.getStringExtra("serverid"));
    }

    @Test
    public void unknownIdShowsTheServersMessage() throws Exception {
        open("no-such-id");
        assertEquals("未找到该维修单", ShadowToast.getTextOfLatestToast());
    }
}
