/*
 * Runs PhotoDetectionWithoutCheckActivity without the ShopServer base class; the field
 * initialisers set it up anew for each test, since JUnit makes a new instance per test method. It
 * checks the horizontal item list and the list of checks, which mark a choice with white text, and
 * the phenomenon screen's wrapping labels. It also covers adding a photo, album images and a video
 * to the grid through the chooser popup, thumbnail deletion on destroy, and stopping a playing
 * video on back. touch sends one event at x and drains the main looper, so each step's posted work
 * runs before the next.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import static android.media.MediaMetadataRetriever.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp_professiona.workbench_modle.modle.PhotoDetectionWithoutCheckModle;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetectionWithoutCheckActivityTest {
    ActivityController<PhotoDetectionWithoutCheckActivity> c = Robolectric.buildActivity(PhotoDetectionWithoutCheckActivity.class).setup();
    PhotoDetectionWithoutCheckActivity a = c.get();
    GridView gv = (GridView) a.findViewById(R.id.gv);

    /**
     * Native graphics measures views for real, and the positions checked below rely on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensWithItsListsAndTheirChoices() {
        ViewGroup hLv = (ViewGroup) a.findViewById(R.id.hLv);
        ViewGroup lv = (ViewGroup) a.findViewById(R.id.lv);
        assertEquals(7, hLv.getChildCount());
        assertEquals(7, lv.getChildCount());
        String cells = "";
        for (int i = 0; i < gv.getCount(); i++) {
            cells += gv.getAdapter().getView(i, null, gv).findViewById(R.id.videoplayer).getVisibility() == View.VISIBLE ? "v" : "p";
        }
        // Of the five starting cells, the first three hold a video player and the last two a
        // picture.
        assertEquals("vvvpp", cells);

        // A tap at x 2 lands on item 0; the next tap goes 5px inside item 1's left edge.
        touch(hLv, MotionEvent.ACTION_DOWN, 2);
        touch(hLv, MotionEvent.ACTION_UP, 2);
        assertEquals("0", marked(hLv, R.id.tv_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));// 很快再点下一项
        touch(hLv, MotionEvent.ACTION_DOWN, hLv.getChildAt(1).getLeft() + 5);
        touch(hLv, MotionEvent.ACTION_UP, hLv.getChildAt(1).getLeft() + 5);
        assertEquals("1", marked(hLv, R.id.tv_name));
        // Dragging from 300 to -900 scrolls well past the end.
        touch(hLv, MotionEvent.ACTION_DOWN, 300);
        touch(hLv, MotionEvent.ACTION_MOVE, 100);
        touch(hLv, MotionEvent.ACTION_MOVE, -900);
        touch(hLv, MotionEvent.ACTION_UP, -900);
        assertEquals(hLv.getWidth(), hLv.getChildAt(6).getRight());// 拖到头，最后一项贴着右边
        touch(hLv, MotionEvent.ACTION_DOWN, hLv.getChildAt(6).getLeft() + 5);
        touch(hLv, MotionEvent.ACTION_UP, hLv.getChildAt(6).getLeft() + 5);
        assertEquals("6", marked(hLv, R.id.tv_name));

        // Rows 3, then 5, then 3 again: row 3 ends unmarked after its second click, and only row 5
        // stays marked.
        for (int row : new int[]{3, 5, 3}) {
            lv.getChildAt(row).findViewById(R.id.tv_abnormal).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("5", marked(lv, R.id.tv_abnormal));

        ((ListView) lv).performItemClick(null, 1, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoDetectionWithoutCheckPhenomenonActivity.class.getName(), next.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(PhotoDetectionWithoutCheckPhenomenonActivity.class, next).setup().get();
        RecyclerView labels = (RecyclerView) p.findViewById(R.id.rgv_phenomenon);
        // Label 3 is long. Labels 0 and 1 share a line and label 6 wraps below, as in a flowing
        // layout.
        assertEquals("8888888888888888888888", ((TextView) labels.getChildAt(3).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(labels.getChildAt(0).getTop(), labels.getChildAt(1).getTop());
        assertTrue(labels.getChildAt(6).getTop() > labels.getChildAt(0).getTop());
    }

    @Test
    public void popupResultsAddCellsAndClosingDeletesThumbnails() throws Exception {
        // The photo is written to the EXTRA_OUTPUT file, so a null result is enough. It becomes
        // cell 5, after the five starting cells.
        Intent camera = choose(R.id.tv_photo);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(cell(5).picFile.endsWith(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(a).receiveResult(choose(R.id.tv_album), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg"))));
        // The two album paths become cells 6 and 7.
        assertEquals("/p/b.jpg", cell(7).picFile);

        // The provider turns the video's content URI back into its path through _data.
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        String video = File.createTempFile("vid", ".mp4").getAbsolutePath();
        // One frame plus zero width, height and duration let the activity make a thumbnail from
        // the temp file.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        for (int key : new int[]{METADATA_KEY_VIDEO_WIDTH, METADATA_KEY_VIDEO_HEIGHT, METADATA_KEY_DURATION}) {
            ShadowMediaMetadataRetriever.addMetadata(video, key, "0");
        }
        shadowOf(a).receiveResult(choose(R.id.tv_video), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.test" + video)));
        // The five starting cells plus the photo, two album images and the video make nine.
        assertEquals(9, gv.getCount());
        assertEquals(video, cell(8).screenFile);
        File thumbnail = new File(cell(8).screenPicStr);
        assertTrue(thumbnail.exists());

        // Tapping cell 6 opens a dialog, which is still showing when the activity is destroyed.
        gv.performItemClick(null, 6, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        c.pause().stop().destroy();
        assertFalse(thumbnail.exists());
    }

    @Test
    public void backAndLeavingStopThePlayers() {
        JCVideoPlayer player = (JCVideoPlayer) gv.getChildAt(0).findViewById(R.id.videoplayer);
        // The player becomes current only after the dialog's positive button and an idle.
        player.startButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();// 非 WiFi：继续播放
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(player, JCVideoPlayerManager.getCurrentJcvd());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Pausing the finishing activity releases the current player and resets its state.
        c.pause();
        assertNull(JCVideoPlayerManager.getCurrentJcvd());
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    PhotoDetectionWithoutCheckModle cell(int i) {
        // mListGv holds plain objects, and each is a grid cell model.
        return (PhotoDetectionWithoutCheckModle) a.mListGv.get(i);
    }

    Intent choose(int item) {
        a.findViewById(R.id.lr_photoOrVideo).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** 文字为白色（选中）的项 */
    static String marked(ViewGroup list, int id) {
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Appends the index of each child whose text is white, so "5" means only row 5 is
            // marked.
            s += ((TextView) list.getChildAt(i).findViewById(id)).getCurrentTextColor() == Color.WHITE ? i : "";
        }
        return s;
    }

    static void touch(View v, int action, float x) {
        // Down time and event time are both now, y is fixed at 2, and there is no meta state.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
