/*
 * Exercises RepairingActivity, whose three pages sit in a ViewPager driven by radio-button tabs
 * with a sliding indicator, against the ShopServer's orders. open builds the activity on the tab
 * given by TYPE_KEY. rows finds a page's fragment and waits until its list shows exactly the given
 * number of rows, so each call also checks that count. text reads one TextView of a row. The tests
 * cover title and indicator per tab, row contents, search and plate scan across pages and after
 * recreation, and which rows can be checked.
 */
package com.synetec.keepcarhelp.workbench_modle.repair.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp.client_modle.activity.PatPlateActivity;
import com.synetec.keepcarhelp.modle.ClientParamtModel;
import com.synetec.keepcarhelp.workbench_modle.repair.adapter.AllocatingTaskAdapter;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class RepairingActivityTest extends ShopServerTestCase {

    private RepairingActivity open(int type) {
        return Robolectric.buildActivity(RepairingActivity.class,
                new Intent().putExtra(RepairingActivity.TYPE_KEY, type)).setup().get();
    }

    /** The list of page position, once it shows count rows. */
    private ListView rows(RepairingActivity activity, int position, final int count) throws Exception {
        // The tag "android:switcher:<pager id>:<position>" is the name FragmentPagerAdapter gives
        // the page fragments it adds.
        final ListView lv = (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView().findViewById(R.id.lv);
        // Both counts are awaited because the adapter can hold the data before layout has made the
        // child views that getChildAt reads.
        waitFor(() -> lv.getAdapter().getCount() == count && lv.getChildCount() == count);
        return lv;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensTheTabAndSwitches() throws Exception {
        RepairingActivity activity = open(2);
        assertEquals("质检", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_quality)).isChecked());
        View indicator = activity.findViewById(R.id.view_indicator);
        int width = indicator.getLayoutParams().width;
        // The indicator shifts one tab width per tab: 2 * width on tab 2, 0 on tab 0 and width on
        // tab 1.
        assertEquals(2f * width, indicator.getTranslationX(), 0);
        ListView lv = rows(activity, 2, 3);
        // Row 0 is a finished item showing its staff and completion mark. Row 2 is cancelled, with
        // no staff name and a disabled selector.
        View done = lv.getChildAt(0), cancelled = lv.getChildAt(2);
        assertEquals("更换空调滤芯", text(done, R.id.tv_repair_project));
        ListView products = (ListView) done.findViewById(R.id.lv_product);
        assertEquals("空调滤芯", text(products.getChildAt(0), R.id.tv_name));
        // The quantity is shown with the unit 件.
        assertEquals("1件", text(products.getChildAt(0), R.id.tv_number));
        assertEquals("技师：王师傅", text(done, R.id.tv_staff_name));
        assertEquals(View.VISIBLE, done.findViewById(R.id.view_complete_state).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_staff_name).getVisibility());
        assertFalse(cancelled.findViewById(R.id.iv_select).isEnabled());

        activity.findViewById(R.id.rbtn_dispatching).performClick();
        // Clicking a tab turns the pager; below, turning the pager checks the matching tab.
        assertEquals(0, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(0f, indicator.getTranslationX(), 0);
        assertEquals("四轮定位", text(rows(activity, 0, 2).getChildAt(1), R.id.tv_repair_project));
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);// 滑到维修页
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_repairing)).isChecked());
        assertEquals(width, indicator.getTranslationX(), 0);
    }

    @Test
    public void afterATurnTheTitleAndTheSearchFollowTheTab() throws Exception {
        ActivityController<RepairingActivity> c = Robolectric.buildActivity(RepairingActivity.class,
                new Intent().putExtra(RepairingActivity.TYPE_KEY, 2)).setup();
        // Page 2's first load is awaited before recreating. The new activity then keeps tab 2's
        // title and searches that page.
        rows(c.get(), 2, 3);
        RepairingActivity activity = c.recreate().get();
        assertEquals("质检", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        EditText et = (EditText) activity.findViewById(R.id.et);
        et.setText("王师傅");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("更换空调滤芯", text(rows(activity, 2, 1).getChildAt(0), R.id.tv_repair_project));
    }

    @Test
    public void searchAndScanFilterEveryTab() throws Exception {
        RepairingActivity activity = open(0);
        // Page 1 is awaited so its unfiltered load is done before the keyword is set.
        rows(activity, 1, 1);
        EditText et = (EditText) activity.findViewById(R.id.et);
        et.setText("王师傅");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("四轮定位", text(rows(activity, 0, 1).getChildAt(0), R.id.tv_repair_project));
        // page 2 is made with the keyword, page 1 already existed and reloads when shown
        activity.findViewById(R.id.rbtn_quality).performClick();
        assertEquals("更换空调滤芯", text(rows(activity, 2, 1).getChildAt(0), R.id.tv_repair_project));
        activity.findViewById(R.id.rbtn_repairing).performClick();
        // No repair line on page 1 matches the keyword, so the list empties.
        rows(activity, 1, 0);

        activity.findViewById(R.id.img_scan).performClick();
        // The plate screen returns a ClientParamtModel; its myCarCode replaces the keyword and
        // filters the shown page.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatPlateActivity.class.getName(), scan.getComponent().getClassName());
        ClientParamtModel plate = new ClientParamtModel();
        plate.myCarCode = "粤B23456";
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("clientParamtModel", plate));
        assertEquals("粤B23456", et.getText().toString());
        assertEquals("更换前刹车片", text(rows(activity, 1, 1).getChildAt(0), R.id.tv_repair_project));
    }

    @Test
    public void onlyWaitingLinesCanBeCheckedAndAllReportsSelectAll() throws Exception {
        // Collects every flag the adapter's select callback reports.
        final List<Boolean> reports = new ArrayList<>();
        RepairingActivity activity = open(1);
        ListView lv = rows(activity, 1, 1);
        ((AllocatingTaskAdapter) lv.getAdapter()).setSelectCallBack(reports::add);
        // The only line on page 1 is not waiting, so a tap on it leaves it unchecked and reports
        // nothing.
        lv.getChildAt(0).findViewById(R.id.tv_repair_project).performClick();
        assertFalse(((CheckBox) lv.getChildAt(0).findViewById(R.id.iv_select)).isChecked());

        lv = rows(activity, 0, 2);
        ((AllocatingTaskAdapter) lv.getAdapter()).setSelectCallBack(reports::add);
        lv.getChildAt(0).findViewById(R.id.iv_select).performClick();
        // Tapping the project text toggles the same check as the box. The flag is false after the
        // first of the two lines is checked and true after both.
        lv.getChildAt(1).findViewById(R.id.tv_repair_project).performClick();
        assertTrue(((CheckBox) lv.getChildAt(1).findViewById(R.id.iv_select)).isChecked());
        assertEquals("[false, true]", reports.toString());
    }
}
