/*
 * Checks MyInfoActivity. Three entries only toast 敬请期待, and the version row compares the installed
 * versionCode with the server's, then either offers an update or toasts that the app is current.
 * Logout clears the stored user and session, finishes both screens and opens LoginActivity, from
 * which signing in starts the main screen again.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp.base.BaseApplication;
import com.synetec.keepcarhelp.login.LoginActivity;
import com.synetec.keepcarhelp_technician.MainUpdateTechnicianActivity;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyInfoActivityTest extends ShopServerTestCase {

    @Test
    public void showsVersionAndChecksForUpdates() throws Exception {
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_versionName)).getText().toString());
        for (int id : new int[]{R.id.lr_passEdit, R.id.lr_myAchievement, R.id.lr_aboutZXB}) {
            // Reset so each check sees only the toast from its own click.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }
        // the stand-in has versioncode 2 for apptype 1, the manifest 1
        activity.findViewById(R.id.lr_versionName).performClick();
        // The version check answers later, so the dialog is awaited.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // once the installed version is as new as the server's, it only says so
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        // The installed versionCode now equals the server's 2, and the reset lets the null check
        // see only this click.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.lr_versionName).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logoutLeadsToSignInAndBack() {
        // A stored user key gives logout something to clear.
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("USER_KEY", 0);
        sp.edit().putString("USER_KEY", "12012").commit();
        // The main screen is built first so logout can be seen to finish it.
        MainUpdateTechnicianActivity main = Robolectric.buildActivity(MainUpdateTechnicianActivity.class).setup().get();
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();

        activity.findViewById(R.id.tv_sure).performClick();
        // Logout writes an empty string rather than removing the key, since the default null is
        // not returned.
        assertEquals("", sp.getString("USER_KEY", null));
        assertFalse(BaseApplication.getInstance().logined);
        assertNull(BaseApplication.getInstance().userBean);
        assertTrue(main.isFinishing() && activity.isFinishing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginActivity.findViewById(R.id.tv_login).performClick();
        assertTrue(BaseApplication.getInstance().logined && loginActivity.isFinishing());
        Intent next = shadowOf(loginActivity).getNextStartedActivity();
        // The static field points at the main screen that the login's intent starts.
        assertEquals(Robolectric.buildActivity(MainUpdateTechnicianActivity.class, next).setup().get(), MainUpdateTechnicianActivity.activity);
    }
}
