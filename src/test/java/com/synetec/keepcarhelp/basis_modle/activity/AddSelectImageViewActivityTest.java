/*
 * Checks that AddSelectImageViewActivity starts an ACTION_PICK chooser as soon as it is set up
 * and, once the picker answers, finishes with the picked paths under the "result" extra.
 * MediaProvider is registered for the media.test authority so that the content URIs used here
 * resolve.
 */
package com.synetec.keepcarhelp.basis_modle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.synetec.keepcarhelp_professiona.workbench_modle.activity.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSelectImageViewActivityTest {

    @Test
    public void handsBackThePickedImagesPaths() {
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        Intent many = new Intent();
        many.setClipData(ClipData.newRawUri("", Uri.parse("content://media.test/p/a.jpg")));
        many.getClipData().addItem(new ClipData.Item(Uri.parse("content://media.test/p/b.jpg")));
        // Two URIs in ClipData give both paths in order; -1 is the value of RESULT_OK.
        assertEquals("-1 [/p/a.jpg, /p/b.jpg]", pick(Activity.RESULT_OK, many));
        // A single pick arrives through setData instead of ClipData and still yields a one-element
        // list.
        assertEquals("-1 [/p/c.jpg]", pick(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.test/p/c.jpg"))));
        // A cancel with no data gives result code 0 and no result intent, which prints as "null".
        assertEquals("0 null", pick(Activity.RESULT_CANCELED, null));
    }

    /** 结果码和交回的路径 */
    private String pick(int resultCode, Intent data) {
        AddSelectImageViewActivity a = Robolectric.buildActivity(AddSelectImageViewActivity.class).setup().get();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(a).receiveResult(picker, resultCode, data);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        return shadowOf(a).getResultCode() + " " + (result == null ? null : result.getStringArrayListExtra("result"));
    }
}
