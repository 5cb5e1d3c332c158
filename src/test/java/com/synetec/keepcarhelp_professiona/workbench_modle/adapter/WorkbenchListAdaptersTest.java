/*
 * Robolectric tests of five workbench list adapters. Each test builds an adapter over hand-made
 * model rows, passes it to show(), which puts it into one ListView inside a plain Activity, and
 * then reads the row views by row index and view id. Callbacks append to the calls buffer, so a
 * single string comparison checks which callbacks ran, in what order and with which positions.
 * Rows exist as children only after the main looper has been idled, and only while they are on
 * screen.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.AddProjectMaterialHistoryModle;
import com.synetec.keepcarhelp.modle.RecorderModle;
import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.modle.Worbench_ProjectModle;
import com.synetec.keepcarhelp.view.SwipeLayout;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.AddJoinProjectModle;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.ClientRecordProjectParamtModle;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchListAdaptersTest {
    /**
     * JUnit makes a new test instance per test method, so every test gets its own activity, list
     * and calls buffer.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView listView = new ListView(activity);
    private final StringBuilder calls = new StringBuilder();

    /**
     * Sets the content view before the adapter so that the list is attached; idling the main
     * looper runs the pending layout so that getChildAt returns rows. Calling it again with the
     * same adapter rebuilds the rows after the model changes.
     */
    private void show(BaseAdapter adapter) {
        activity.setContentView(listView);
        listView.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts only the laid-out rows, so the row asked for must fit on screen; this is
     * why the longest test runs on an 800dp-high screen.
     */
    private View view(int row, int id) {
        return listView.getChildAt(row).findViewById(id);
    }

    private String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    /**
     * A detail line whose group is picked by type_; with qty "2.0" and price "35" its money reads
     * "2 X ¥35".
     */
    private RepairInfoDetailsBean detail(String type) {
        RepairInfoDetailsBean bean = new RepairInfoDetailsBean();
        bean.type_ = type;
        bean.qty = "2.0";
        bean.price = "35";
        return bean;
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void quoteShowsProjectsDetailGroupsTitledOnceAndFooter() {
        Worbench_ProjectModle project = new Worbench_ProjectModle("1", "保养", "2.0", "50");
        project.price = "50";
        ClientRecordProjectParamtModle modle = new ClientRecordProjectParamtModle();
        // One project row is followed by two detail lines of type "6" and one of type "7", giving
        // four data rows.
        modle.mListWorbench_Projects.addAll(Arrays.asList(project, detail("6"), detail("6"), detail("7")));
        AddJoinProjectQuoteAdapter adapter = new AddJoinProjectQuoteAdapter(activity, modle);
        adapter.setOnClickDelAndEdit(new AddJoinProjectQuoteAdapter.OnclickDelAndEdit() {
            public void delProject(int pos) { calls.append("del").append(pos); }
            public void editProject(int pos) { calls.append(" edit").append(pos); }
            public void addProject() { calls.append(" add"); }
        });
        show(adapter);

        assertEquals("2H * 50", text(0, R.id.tv_hourMoney));
        // Only the first row of each detail group shows the title: row 1 opens group "6", row 2
        // continues it, row 3 opens group "7". Only the project row shows the project panel.
        int[] title = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        for (int row = 0; row < 4; row++) {
            assertEquals(title[row], view(row, R.id.tv_title).getVisibility());
            assertEquals(row == 0, view(row, R.id.lr_projectVisible).getVisibility() == View.VISIBLE);
        }
        assertEquals("附加明细", text(3, R.id.tv_title));
        CharSequence money = ((TextView) view(1, R.id.tv_projectMoney)).getText();
        assertEquals("2 X ¥35", money.toString());
        // Exactly one coloured span is expected in the money text.
        assertEquals(1, ((Spanned) money).getSpans(0, money.length(), ForegroundColorSpan.class).length);

        view(0, R.id.tv_delMaterials).performClick();
        view(0, R.id.tv_editMaterials).performClick();
        // Row 4 is a footer after the four data rows, so the adapter yields one more row than the
        // model holds.
        view(4, R.id.tv_addProject).performClick();
        assertEquals("del0 edit0 add", calls.toString());
        // The add-materials tap starts an activity with the model serialised into it, and
        // selectPosition records the tapped row, 0.
        view(0, R.id.tv_addMaterials).performClick();
        assertEquals(0, ((ClientRecordProjectParamtModle) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("clientRecordProjectParamtModle")).selectPosition);

        modle.mListWorbench_Projects.remove(0); // a list that begins with a group titles it once too
        show(adapter);
        // After the removal, row 0 opens group "6", so row 1, the second "6" line, stays untitled.
        assertEquals(View.GONE, view(1, R.id.tv_title).getVisibility());
    }

    @Test
    public void materialsSwipeOpenToTheirActionsAndRowTapsStillReachTheList() {
        RepairInfoDetailsBean oil = detail("6");
        oil.drowingno = "D1";
        oil.spec = "5W30";
        // Row 0 lacks drowingno and spec, while row 1 (oil) has both; its name info joins them
        // with spaces into "D1   5W30 ".
        AddJoinProjectQuoteMaterialsAdapter adapter = new AddJoinProjectQuoteMaterialsAdapter(activity, Arrays.asList(detail("6"), oil));
        adapter.setOnClickDelAndEdit(new AddJoinProjectQuoteMaterialsAdapter.OnClickDelAndEdit() {
            public void delProd(int position) { calls.append("del").append(position); }
            public void editProd(int position) { calls.append(" edit").append(position); }
        });
        listView.setOnItemClickListener((parent, v, position, id) -> calls.append(" item").append(position));
        show(adapter);
        assertEquals("D1   5W30 ", text(1, R.id.tv_nameInfo));

        SwipeLayout row = (SwipeLayout) view(1, R.id.sl);
        // The touch lands 10px below the top of row 1, so the list routes it to that row.
        float y = listView.getChildAt(1).getTop() + 10;
        // A down at x=300, moves to 260 and 120, and an up at 100, each 20ms apart, make a 200px
        // drag to the left sent through the list as a real finger would be.
        float[] xs = {300, 260, 120, 100};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            listView.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, xs[i], y, 0));
        }
        // The open row's front layer is shifted left by twice the delete button's width, while row
        // 0 stays closed.
        assertEquals(-2 * view(1, R.id.tv_del).getWidth(), view(1, R.id.lr_click).getTranslationX(), 0.5);
        assertFalse(((SwipeLayout) view(0, R.id.sl)).isOpen());

        // Delete and edit report position 1; the first tap on the front layer only closes the open
        // row, and only the second reaches the list's item listener, so item1 appears once.
        view(1, R.id.tv_del).performClick();
        view(1, R.id.tv_edit).performClick();
        view(1, R.id.lr_click).performClick();
        assertFalse(row.isOpen());
        view(1, R.id.lr_click).performClick();
        assertEquals("del1 edit1 item1", calls.toString());
    }

    @Test
    public void rightRowTapFlipsItsCheckbox() {
        AddJoinProjectModle first = new AddJoinProjectModle();
        AddJoinProjectModle second = new AddJoinProjectModle();
        second.rightIsSelect = true;
        // The first row starts unselected and the second selected.
        show(new AddJoinProjectRight(activity, new ArrayList<Object>(Arrays.asList(first, second))));
        view(0, R.id.rl_ck).performClick();
        view(1, R.id.rl_ck).performClick();
        // Idling lets the rows be rebound after the taps before the checkboxes are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each tap flips its own row: row 0 becomes checked and row 1 unchecked.
        assertTrue(((CheckBox) view(0, R.id.ck)).isChecked());
        assertFalse(((CheckBox) view(1, R.id.ck)).isChecked());
    }

    @Test
    public void materialHistoryShowsEachDateOnceAndReportsJoins() {
        List<Object> list = new ArrayList<>();
        // A date heads a row only when it differs from the row above, so "05-01", "05-01", "05-02"
        // give visible, hidden, visible.
        for (String date : new String[]{"05-01", "05-01", "05-02"}) {
            AddProjectMaterialHistoryModle modle = new AddProjectMaterialHistoryModle();
            modle.dates = date;
            list.add(modle);
        }
        AddProjectMaterialHistoryAdapter adapter = new AddProjectMaterialHistoryAdapter(activity, list);
        adapter.setOnClickJoin(position -> calls.append(position));
        show(adapter);
        int[] title = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int row = 0; row < 3; row++) {
            assertEquals(title[row], view(row, R.id.lr_title).getVisibility());
        }
        assertEquals("05-02", text(2, R.id.tv_titleChageLeft));
        view(2, R.id.tv_joinProd).performClick();
        // The join callback reports the row position, 2.
        assertEquals("2", calls.toString());
    }

    @Test
    public void recordingsShowTheShorterLengthAndReportPlayAndDelete() {
        final List<RecorderModle> list = new ArrayList<>();
        // All three recordings have time 12; minSec 0 shows 12, 5 shows 5, and 15 shows 12, so the
        // shorter length is shown and a zero falls back to time.
        for (int minSec : new int[]{0, 5, 15}) {
            RecorderModle modle = new RecorderModle();
            modle.minSec = minSec;
            modle.time = 12;
            list.add(modle);
        }
        ClinetJoinCarAdapter adapter = new ClinetJoinCarAdapter(activity, list);
        adapter.setOnclickDelOrPlay(new ClinetJoinCarAdapter.OnclickDelOrPlay() {
            // The callbacks receive the model, so the row is found by its index in the list.
            public void sucessPlay(RecorderModle modle, ImageView img_play) { calls.append("play").append(list.indexOf(modle)); }
            public void sucessDel(RecorderModle modle) { calls.append(" del").append(list.indexOf(modle)); }
        });
        show(adapter);
        String[] seconds = {"12", "5", "12"};
        for (int row = 0; row < 3; row++) {
            assertEquals(seconds[row] + "s, 点击播放", text(row, R.id.tv_record));
        }
        view(1, R.id.tv_record).performClick();
        view(2, R.id.img_x).performClick();
        // Tapping row 1's text plays it and tapping row 2's cross deletes it.
        assertEquals("play1 del2", calls.toString());
    }
}
