/*
 * Drives ServiveSimpleActivity under Robolectric against the local ShopServer. It checks which
 * order ids the list shows under paging, pull-to-refresh, tab, status, date, keyword and scan
 * filters, and which screen each row opens. Every helper acts on the field a, which start
 * replaces. tap and pick change a filter and end in load, which waits for the request dialog to
 * close. Ids come back sorted and comma-joined, and "" means an empty list.
 */
package com.synetec.keepcarhelp.workbench_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp.client_modle.activity.RepairDetailsActivity;
import com.synetec.keepcarhelp.client_modle.activity.VisitDetailsActivity;
import com.synetec.keepcarhelp.modle.RepairBean;
import com.synetec.keepcarhelp.modle.Workbench_CarListModle;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.TreeSet;

import shopserver.ShopServer;

public class ServiveSimpleActivityTest extends ShopServerTestCase {
    ServiveSimpleActivity a;

    void start(Intent intent) throws Exception {
        // setup() runs create, start and resume, which sends the first page request; load then
        // waits for its answer.
        a = Robolectric.buildActivity(ServiveSimpleActivity.class, intent).setup().get();
        load();
    }

    /** Waits for the list's answer; returns the ids shown, sorted. */
    String load() throws Exception {
        // A request counts as finished once the most recently shown dialog is hidden.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The TreeSet sorts and drops repeats, so assertions compare sets of ids rather than
        // screen order.
        TreeSet<String> ids = new TreeSet<>();
        for (Object o : a.mList) ids.add(((Workbench_CarListModle) o).id);
        return String.join(",", ids);
    }

    String tap(int id) throws Exception {
        a.findViewById(id).performClick();
        return load();
    }

    String pick(int position) throws Exception {
        a.findViewById(R.id.tv_popupText).performClick();
        ((ListView) a.popupWindowUtil.getContentView()).performItemClick(null, position, position);
        return load();
    }

    String footer() {
        ListView lv = a.xListView;
        // The last adapter position is the footer row: it reads "没有更多了" once no page is left and
        // "加载更多" after a failed page request.
        return ((TextView) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getText().toString();
    }

    Intent open(String id) {
        for (int i = 0; i < a.mList.size(); i++) {
            // Position i + 1 skips the one row the list puts ahead of the data rows. open returns
            // null when the click started nothing, as for 1011 below.
            if (id.equals(((Workbench_CarListModle) a.mList.get(i)).id)) a.xListView.performItemClick(null, i + 1, i + 1);
        }
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pagesLoadToTheEndAndRowsOpenTheScreenOfTheirState() throws Exception {
        start(new Intent());
        // Ten rows make the first page; scrolling to the bottom asks for page 2, which brings the
        // last two of twelve.
        assertEquals(10, a.mList.size());
        while (a.xListView.canScrollList(1)) a.xListView.scrollListBy(200);
        assertEquals("1001,1002,1003,1004,1005,1006,1007,1008,1009,1010,1011,1012", load());
        assertEquals("没有更多了", footer());
        a.xListView.requestLayout();
        // After a new layout and 100 ms of looper time, page is still 2, so resting at the end of
        // the list asks for no further page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, a.page);

        Intent i = open("1004");
        assertEquals(JieCarOrOfferNewOfferActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("粤C34567", i.getStringExtra("myCarCode"));
        i = open("1003");
        assertEquals(SettleActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1003,粤A67890,1", i.getStringExtra("repairid") + "," + i.getStringExtra("platenumber") + "," + i.getStringExtra("serverid"));
        i = open("1005");
        assertEquals(RepairOrderActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1005,粤A54321,-1", i.getStringExtra("repairid") + "," + i.getStringExtra("TITLE_KEY") + "," + i.getIntExtra("type", -1));
        assertEquals(1, open("1007").getIntExtra("type", -1));
        i = open("1010");
        assertEquals(RepairDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("粤A99999", ((RepairBean) i.getSerializableExtra("DATA_KEY")).platenumber);
        i = open("1008");
        assertEquals(VisitDetailsActivity.class.getName(), i.getComponent().getClassName());
        // IS_VISIT reads false against a default of true, so the extra is set and false; for 1009
        // it reads true against a default of false.
        assertEquals("1008,false", i.getStringExtra("DATA_ID_KEY") + "," + i.getBooleanExtra("IS_VISIT", true));
        i = open("1009");
        assertEquals("true,1", i.getBooleanExtra("IS_VISIT", false) + "," + i.getStringExtra("serverid"));
        assertNull(open("1011"));

        // a pull at the top of the list reloads page 1
        while (a.xListView.canScrollList(-1)) a.xListView.scrollListBy(-200);
        // A pull at x 100 from y 50 down to y 300, each event built with times 0 and no meta
        // state.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            a.xListView.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        assertEquals(10, load().split(",").length);
        assertEquals(1, a.page);
    }

    @Test
    public void tabsStatusAndDateRangeReloadWithTheirFilters() throws Exception {
        // The extras set the starting tab and status; each later tap or pick reloads the list.
        start(new Intent().putExtra("tag", 1).putExtra("tState", "1"));
        assertEquals("1001,1002", load());
        assertEquals("维修中", ((TextView) a.findViewById(R.id.tv_popupText)).getText().toString());
        assertEquals("", tap(R.id.tv_yesterday));
        assertEquals("没有更多了", footer());
        assertEquals("1003,1004", pick(0));
        assertEquals("1001,1002", tap(R.id.tv_today));
        assertEquals("1001,1002,1003,1004,1005,1006,1007,1008,1009", tap(R.id.tv_30day));
        assertEquals("", pick(6));

        a.findViewById(R.id.tv_appointTime).performClick();
        // The appointed-time button opens the rl_outside range panel, and confirming the range
        // hides it again.
        assertEquals(View.VISIBLE, a.rl_outside.getVisibility());
        date(R.id.tv_startTime, 50);
        assertEquals("1010", tap(R.id.tv_timeSure));
        assertEquals(View.GONE, a.rl_outside.getVisibility());

        start(new Intent().putExtra("tag", 2));
        assertEquals("待结算", ((TextView) a.findViewById(R.id.tv_popupText)).getText().toString());
        assertEquals("1004", load());
    }

    @Test
    public void aPageLateForARefreshIsDroppedAndAFailedPageLoadsAgain() throws Exception {
        start(new Intent());
        String firstPage = load();
        View footer = a.xListView.getAdapter().getView(a.xListView.getCount() - 1, null, a.xListView);
        footer.performClick();
        Thread.sleep(500);// page 2 is answered but not yet shown when the list is refreshed, and the refresh fails
        // The port is kept so the restarted server listens where the activity already sends its
        // requests.
        int port = server.getPort();
        server.stop();
        a.onRefresh();
        // The late page 2 is not appended to the refreshed list, which stays as first loaded.
        assertEquals(firstPage, load());

        footer.performClick();
        // With the server down the page request fails, leaving the rows unchanged and the footer
        // offering to load more.
        assertEquals(firstPage, load());
        assertEquals("加载更多", footer());
        server = ShopServer.start(port);
        footer.performClick();
        assertEquals("1001,1002,1003,1004,1005,1006,1007,1008,1009,1010,1011,1012", load());
    }

    @Test
    public void anEmptyLaterPageEndsLoading() throws Exception {
        start(new Intent());
        a.findViewById(R.id.tv_appointTime).performClick();
        // The range from 90 days back to yesterday still fills a first page of ten. The next page
        // comes back empty, so the list ends at ten.
        date(R.id.tv_startTime, 90);
        date(R.id.tv_endTime, 1);
        assertEquals(10, tap(R.id.tv_timeSure).split(",").length);
        while (a.xListView.canScrollList(1)) a.xListView.scrollListBy(200);
        assertEquals(10, load().split(",").length);
        assertEquals("没有更多了", footer());
    }

    /** Picks the date daysAgo in the date field id. */
    void date(int id, int daysAgo) {
        // Calendar and updateDate both count months from 0, so c.get(MONTH) passes straight
        // through; daysAgo 1 gives yesterday.
        a.findViewById(id).performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the date is set before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keywordAndScanShowOnlyMatchingOrders() throws Exception {
        start(new Intent());
        TextView et = (TextView) a.findViewById(R.id.et);
        et.setText("粤A");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("1001,1003,1005,1007,1010,1012", load());

        a.findViewById(R.id.img_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // An OK result with productId fills the keyword box and reloads the list; an empty
        // productId only shows a toast.
        assertEquals(30, scan.requestCode);
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("productId", "WX1009"));
        assertEquals("WX1009", et.getText().toString());
        assertEquals("1009", load());
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("productId", ""));
        assertEquals("未扫到任何的产品信息", ShadowToast.getTextOfLatestToast());
    }
}
