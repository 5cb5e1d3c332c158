/*
 * Opens JionCarActivity for a plate and checks its tile sizes and where the 维修保养 tile leads, which
 * depends on the ShopServer's answer for that plate. A known customer goes to
 * ClinetJoinCarActivity with the record, and 粤A54321 goes to ClientRecordActivity. Other plates,
 * and a failing request, go to CameraActivity carrying the plate. maintain taps the tile, waits
 * for a started activity and returns its intent.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kernal.passportreader.sdk.CameraActivity;
import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp.base.BaseApplication;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.ClientRecordParamtModle;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class JionCarActivityTest extends ShopServerTestCase {

    JionCarActivity open(String plate) {
        return Robolectric.buildActivity(JionCarActivity.class, new Intent().putExtra("myCarCode", plate)).setup().get();
    }

    /** taps 维修保养 and gives the screen it opens */
    Intent maintain(JionCarActivity activity) throws Exception {
        activity.findViewById(R.id.img_maintainService).performClick();
        // The choice waits on a server reply, so the intent is awaited rather than read at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The qualifiers fix a 360dp screen at density 3, so the pixel sizes below are exact.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void plateLeadsToTheScreenThatFitsIt() throws Exception {
        JionCarActivity activity = open("粤A67890");
        // The label puts three spaces between 车牌 and the plate.
        assertEquals("车牌   粤A67890", ((TextView) activity.findViewById(R.id.tv_carNums)).getText().toString());
        for (int id : new int[]{R.id.img_maintainService, R.id.img_quickKeep}) {
            // 1080px wide at density 3: (1080 - 240) / 2 a side, 20dp margins
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) activity.findViewById(id).getLayoutParams();
            // Four 60px margins make the 240: 20dp times 3.
            assertEquals("420 420 60 60", p.width + " " + p.height + " " + p.leftMargin + " " + p.rightMargin);
        }
        Intent intent = maintain(activity);
        assertEquals(ClinetJoinCarActivity.class.getName(), intent.getComponent().getClassName());
        ClientRecordParamtModle m = (ClientRecordParamtModle) intent.getSerializableExtra("clientRecordParamtModle");
        // appcustype "2" -> 2, sex "0" -> 1, no mobie nor tel -> mobileno
        assertEquals("V003 LSVCC6A40BN654321 王强 SC03 2 1 13800138003", m.serverid + " " + m.VIN + " "
                + m.sendRepairMan + " " + m.insuranceCompanyId + " " + m.cusType + " " + m.cusSex + " " + m.cusPhone);

        assertEquals(ClientRecordActivity.class.getName(), maintain(open("粤A54321")).getComponent().getClassName());
        Intent camera = maintain(open("粤Z00000"));
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("粤Z00000", camera.getStringExtra("isJoinCarmyCarCode"));

        // a server answering with a failure: the method part of the address goes into the query
        BaseApplication.getInstance().userBean.webServiceUrl += "/noSuchMethod?x=";
        // A fresh activity reads the changed address. The server's error text becomes the toast,
        // and the camera still opens.
        camera = maintain(open("粤A12345"));
        assertEquals("unknown method noSuchMethod", ShadowToast.getTextOfLatestToast());
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("粤A12345", camera.getStringExtra("isJoinCarmyCarCode"));
    }
}
