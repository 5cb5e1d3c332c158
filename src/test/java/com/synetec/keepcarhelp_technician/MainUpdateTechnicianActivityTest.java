/*
 * Robolectric test of the technician home screen: after setup, the activity's static field refers
 * to the created instance, and each entry view starts its screen. The dispatching, repairing and
 * quality entries all open RepairingActivity with TYPE_KEY 0, 1 and 2, and the join-car entry
 * passes the typed plate with its spaces trimmed.
 */
package com.synetec.keepcarhelp_technician;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.synetec.keepcarhelp.workbench_modle.activity.ServiveSimpleActivity;
import com.synetec.keepcarhelp.workbench_modle.repair.activity.RepairingActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.JionCarActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.MyInfoActivity;
import com.synetec.keepcarhelp_professiona.workbench_modle.activity.PhotoDetectionWithoutCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainUpdateTechnicianActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        MainUpdateTechnicianActivity activity = Robolectric.buildActivity(MainUpdateTechnicianActivity.class).setup().get();
        assertEquals(activity, MainUpdateTechnicianActivity.activity);

        assertEquals(ServiveSimpleActivity.class.getName(), open(activity, R.id.tv_serviceList).getComponent().getClassName());
        int[] stages = {R.id.tv_dispatching, R.id.tv_repairing, R.id.tv_quality};
        // A stage's index in the array is the type expected in its intent.
        for (int type = 0; type < stages.length; type++) {
            Intent intent = open(activity, stages[type]);
            assertEquals(RepairingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra(RepairingActivity.TYPE_KEY, -1));
        }
        ((EditText) activity.findViewById(R.id.et_plate)).setText(" 粤A12345 ");
        // The plate was typed as " 粤A12345 ", but the extra must hold it without the spaces.
        Intent joinCar = open(activity, R.id.tv_joinCar);
        assertEquals(JionCarActivity.class.getName(), joinCar.getComponent().getClassName());
        assertEquals("粤A12345", joinCar.getStringExtra("myCarCode"));
        assertEquals(PhotoDetectionWithoutCheckActivity.class.getName(), open(activity, R.id.tv_photoDetection).getComponent().getClassName());
        assertEquals(MyInfoActivity.class.getName(), open(activity, R.id.tv_myInfo).getComponent().getClassName());
    }

    /**
     * Taps the view, then takes the intent it started; each call consumes that intent, so a later
     * call never sees an earlier one.
     */
    private Intent open(MainUpdateTechnicianActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
