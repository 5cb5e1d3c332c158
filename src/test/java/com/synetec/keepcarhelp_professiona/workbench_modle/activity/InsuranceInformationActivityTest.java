/*
 * Opens InsuranceInformationActivity with a ClientRecordParamtModle and edits the insurer through
 * a popup list and both expiry dates through one shared date-picker popup. It then checks the
 * model the activity returns with RESULT_OK. shown joins the three displayed values with single
 * spaces, so each screen check covers all of them.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.ClientRecordParamtModle;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.InsuranceInformationParmtModle;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

public class InsuranceInformationActivityTest extends ShopServerTestCase {
    InsuranceInformationActivity activity;

    /** the company and the two dates as shown */
    String shown() {
        int[] ids = {R.id.tv_InsuranceCompany, R.id.tv_InsuranceExpire, R.id.tv_yearlyInspectionExpire};
        // Each value is followed by a space, and trim drops the last one.
        String s = "";
        for (int id : ids) s += ((TextView) activity.findViewById(id)).getText() + " ";
        return s.trim();
    }

    @Test
    public void editsAndHandsBackTheInsurance() throws Exception {
        ClientRecordParamtModle record = new ClientRecordParamtModle();
        record.insuranceCompany = "中国人保财险";
        record.insuranceExpire = "2027-03-31";
        record.yearlyInspectionExpire = "2027-06-30";
        activity = Robolectric.buildActivity(InsuranceInformationActivity.class,
                new Intent().putExtra("clientRecordParamtModle", record)).setup().get();
        assertEquals("中国人保财险 2027-03-31 2027-06-30", shown());

        activity.findViewById(R.id.lr_InsuranceCompany).performClick();
        // The popup may appear later than the click, hence the wait.
        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        ListView list = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, list.getCount());
        assertEquals("中国平安产险", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        // Position 1 is chosen; its id, SC02, shows up only in the returned model.
        list.performItemClick(null, 1, 1);
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());

        // the picker starts at today; confirming it as it is sets the insurance date alone
        activity.findViewById(R.id.lr_InsuranceExpire).performClick();
        // The window dims to 0.4 while the date popup is open and returns to 1 on confirm.
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0);
        View picker = activity.dataPickerPopWindow.getContentView();
        picker.findViewById(R.id.tv_popSure).performClick();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
        // %tF formats as yyyy-MM-dd, the form the stored dates use.
        String today = String.format("%tF", new Date());
        assertEquals("中国平安产险 " + today + " 2027-06-30", shown());

        activity.findViewById(R.id.lr_yearlyInspectionExpire).performClick();
        // The same popup serves both date fields, so its content view is reused.
        DatePicker dp = (DatePicker) picker.findViewById(R.id.dp_date);
        dp.updateDate(1800, 0, 1);
        // The picker keeps to its earliest date, so 1800 lands on 1900.
        assertEquals(1900, dp.getYear());
        // Months count from 0, so 11 is December, shown as 2029-12-31.
        dp.updateDate(2029, 11, 31);
        picker.findViewById(R.id.tv_popSure).performClick();
        assertEquals("中国平安产险 " + today + " 2029-12-31", shown());

        // The confirm button hands back the edited values together with the company id.
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        InsuranceInformationParmtModle m = (InsuranceInformationParmtModle) shadowOf(activity).getResultIntent()
                .getSerializableExtra("insuranceInformationParmtModle");
        assertEquals("中国平安产险 SC02 " + today + " 2029-12-31",
                m.insuranceCompany + " " + m.insuranceCompanyId + " " + m.insuranceExpire + " " + m.yearlyInspectionExpire);
    }
}
