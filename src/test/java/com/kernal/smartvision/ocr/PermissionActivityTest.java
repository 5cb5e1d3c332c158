/*
 * Tests PermissionActivity through askAndAnswer, which starts it for result from a plain host
 * activity with a screen name and the CAMERA permission, builds it from the captured intent,
 * checks that it asked for CAMERA, answers the request and returns the next intent it started. A
 * grant must open the named screen, set PERMISSION_GRANTED and finish. A denial must open this
 * app's settings page, set PERMISSION_DENIEG and stay open.
 */
package com.kernal.smartvision.ocr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    /**
     * Set by each askAndAnswer call and read by the test afterwards, so assertions refer to the
     * last activity built.
     */
    private PermissionActivity activity;

    /** Started from a running screen, answered with grant; returns the screen it opened next. */
    private Intent askAndAnswer(String type, int grant) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionActivity.startActivityForResult(screen, 7, type, CAMERA);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        assertArrayEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Answers with the request code the activity actually used, read from the shadow, rather
        // than a chosen constant.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, CAMERA, new int[]{grant});
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void grantedOpensTheCameraOrItsSettingsAndCloses() {
        Class<?>[] screens = {CameraActivity.class, SettingActivity.class};
        for (Class<?> screen : screens) {
            // The type string is the target's simple name, for example "CameraActivity", and the
            // started component must be that class's full name.
            Intent next = askAndAnswer(screen.getSimpleName(), PackageManager.PERMISSION_GRANTED);
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(PermissionActivity.PERMISSION_GRANTED, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void deniedOpensThisAppsSettingsAndNoExtraThrows() {
        Intent next = askAndAnswer("CameraActivity", PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
        assertFalse(activity.isFinishing());
        assertEquals(PermissionActivity.PERMISSION_DENIEG, shadowOf(activity).getResultCode());
        // When the activity is built with no intent extras, creation itself must throw.
        assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(PermissionActivity.class).create());
    }
}
