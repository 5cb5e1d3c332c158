/*
 * Runs a detection screen built from three lists of PhotoDetectionWithoutCheckModle items: a
 * horizontal list where one item at a time is marked checked, a vertical list whose rows toggle a
 * flag through an adapter callback and open the phenomenon screen on tap, and a grid of photo and
 * video items seeded with sample entries. A bottom popup starts video capture, photo capture or
 * album picking, and onActivityResult appends what comes back to the grid list, then refreshes its
 * adapter. fileTemp carries the photo path from the popup to the result handler. Generated video
 * thumbnails are stored in screenPicStr and deleted in onDestroy, and the JCVideoPlayer state is
 * released on pause and consulted on back.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.basis_modle.SelectPicPopupWindow04;
import com.synetec.keepcarhelp.basis_modle.activity.AddSelectImageViewActivity;
import com.synetec.keepcarhelp.common.util.BitmapUtil;
import com.synetec.keepcarhelp.interface_result.PopupSelectPositionResult;
import com.synetec.keepcarhelp.util.ImageUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.view.HorizontalListView;
import com.synetec.keepcarhelp.view.ListView4ScrollView;
import com.synetec.keepcarhelp_professiona.workbench_modle.adapter.PhotoDetectionWCheckGvAdapter;
import com.synetec.keepcarhelp_professiona.workbench_modle.adapter.PhotoDetectionWCheckHlvAdapter;
import com.synetec.keepcarhelp_professiona.workbench_modle.adapter.PhotoDetectionWCheckLvAdapter;
import com.synetec.keepcarhelp_professiona.workbench_modle.modle.PhotoDetectionWithoutCheckModle;
import com.synetec.keepcarhelp_technician.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetectionWithoutCheckActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,PhotoDetectionWCheckLvAdapter.OnClickPhoto {
    /**
     * The three lists are typed as Object but only ever hold PhotoDetectionWithoutCheckModle, so
     * the casts in onItemClick, onCLicknAbnormal and onDestroy depend on adding nothing else.
     */
    List<Object> mListHLv=new ArrayList<>();
    List<Object> mListLv=new ArrayList<>();
    List<Object> mListGv=new ArrayList<>();
    HorizontalListView hLv;
    ListView4ScrollView lv;
    GridView gv;
    PhotoDetectionWCheckHlvAdapter photoDetectionWCheckHlvAdapter;
    PhotoDetectionWCheckLvAdapter photoDetectionWCheckLvAdapter;
    PhotoDetectionWCheckGvAdapter photoDetectionWCheckGvAdapter;
    SelectPicPopupWindow04 menuWindow;
    /**
     * Holds the path returned by ImageUtil.takePhoto until the camera result arrives. While it is
     * empty, the request-code-0 branch adds nothing.
     */
    String fileTemp="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_detection_without_check);
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setActivityTitle("外部检查");
        TextView title= (TextView) findViewById(R.id.tv_sure);
        title.setText("检测完成");
        hLv= (HorizontalListView) findViewById(R.id.hLv);
        lv= (ListView4ScrollView) findViewById(R.id.lv);
        gv= (GridView) findViewById(R.id.gv);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.lr_photoOrVideo).setOnClickListener(this);

        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        mListHLv.add(new PhotoDetectionWithoutCheckModle());
        photoDetectionWCheckHlvAdapter=new PhotoDetectionWCheckHlvAdapter(this,mListHLv);
        hLv.setAdapter(photoDetectionWCheckHlvAdapter);
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        mListLv.add(new PhotoDetectionWithoutCheckModle());
        photoDetectionWCheckLvAdapter=new PhotoDetectionWCheckLvAdapter(this,mListLv);
        // Registers this activity so the adapter can report a row's photo click to
        // onCLicknAbnormal along with that row's position.
        photoDetectionWCheckLvAdapter.setOnClickPhoto(this);
        lv.setAdapter(photoDetectionWCheckLvAdapter);
        // Builds five sample grid items: indexes 0 to 2 are videos (screenHttp) and 3 to 4 are
        // photos (picHttp). The switch covers only 0 to 4, so raising the bound would add null
        // items.
        for (int i=0;i<5;i++){
            PhotoDetectionWithoutCheckModle modle=null;
            switch (i){
                case 0:
                    modle=new PhotoDetectionWithoutCheckModle();
                    modle.screenHttp="http://video.jiecao.fm/8/17/bGQS3BQQWUYrlzP1K4Tg4Q__.mp4";
                    // Only this item gets a generated thumbnail. Its frame is fetched over the network
                    // off the main thread; the JPEG path then goes into screenPicStr, and onDestroy
                    // deletes every screenPicStr file.
                    final PhotoDetectionWithoutCheckModle video = modle;
                    // The frame is read from a remote video, which blocks, so the work runs on a
                    // background thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap frame = BitmapUtil.createVideoThumbnail(video.screenHttp, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                            // Saving and refreshing run on the main thread. initView also runs
                            // there, so the adapter assigned after the loop already exists when
                            // this posted runnable executes.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // No JPEG is saved once the activity is finishing, so no
                                    // thumbnail file is created after the screen is going away.
                                    if (!isFinishing()) {
                                        video.screenPicStr = BitmapUtil.saveJpeg(PhotoDetectionWithoutCheckActivity.this, frame);
                                        photoDetectionWCheckGvAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }).start();

                    break;
                case 1:
                    modle=new PhotoDetectionWithoutCheckModle();
                    modle.screenHttp="http://video.jiecao.fm/8/17/bGQS3BQQWUYrlzP1K4Tg4Q__.mp4";
                    break;
                case 2:
                    modle=new PhotoDetectionWithoutCheckModle();
                    modle.screenHttp="http://video.jiecao.fm/8/17/bGQS3BQQWUYrlzP1K4Tg4Q__.mp4";
                    break;
                case 3:
                    modle=new PhotoDetectionWithoutCheckModle();
                    modle.picHttp="http://img4.jiecaojingxuan.com/2016/8/17/bd7ffc84-8407-4037-a078-7d922ce0fb0f.jpg";
                    break;
                case 4:
                    modle=new PhotoDetectionWithoutCheckModle();
                    modle.picHttp="http://img4.jiecaojingxuan.com/2016/8/17/bd7ffc84-8407-4037-a078-7d922ce0fb0f.jpg";
                    break;
            }
            mListGv.add(modle);
        }
        photoDetectionWCheckGvAdapter=new PhotoDetectionWCheckGvAdapter(this,mListGv);
        gv.setAdapter(photoDetectionWCheckGvAdapter);
        // One listener serves all three views, and onItemClick tells them apart by comparing
        // parent.
        hLv.setOnItemClickListener(this);
        lv.setOnItemClickListener(this);
        gv.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lr_photoOrVideo:
                // The popup is built on the first click and reused after that, and its callback
                // always starts activities from this activity.
                if (menuWindow == null) {
                    menuWindow = new SelectPicPopupWindow04(PhotoDetectionWithoutCheckActivity.this, 6, new PopupSelectPositionResult() {
                        @Override
                        public void sucess(int result) {
                            // 0: record video, 1: take photo, 2: pick from album
                            switch (result){
                                case 0:
                                    Intent intent = new Intent();
                                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // Request code 100 selects the video branch of
                                    // onActivityResult, which reads the recorded file's path from
                                    // the returned URI.
                                    startActivityForResult(intent, 100);
                                    break;
                                case 1:
                                    String fileName="img_" + System.currentTimeMillis() + ".jpg";
                                    // The returned path is kept in fileTemp because the photo
                                    // result branch (request code 0) builds the item from it
                                    // instead of from the result Intent.
                                    fileTemp=ImageUtil.takePhoto(PhotoDetectionWithoutCheckActivity.this,fileName);
                                    break;
                                case 2:
                                    Intent intent1=new Intent(PhotoDetectionWithoutCheckActivity.this, AddSelectImageViewActivity.class);
                                    intent1.putExtra("isshowphoto", true);
                                    // Request code 2 selects the album branch, which reads the
                                    // chosen paths from the "result" string list extra.
                                    startActivityForResult(intent1, 2);
                                    break;
                            }
                        }

                        @Override
                        public void failue() {

                        }
                    });


                }

                // Every click shows the popup again, anchored to the bottom centre of the window.
                menuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }
    @Override
    public void onBackPressed(){
        // When the player handles back itself, the activity does not close.
        if (JCVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players so playback stops once the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single selection: only the tapped index becomes true. For example, tapping position 2 of
        // the seven items leaves item 2 checked and the other six unchecked.
        if (parent==hLv){
            for (int i=0;i<mListHLv.size();i++){
                PhotoDetectionWithoutCheckModle modle= (PhotoDetectionWithoutCheckModle) mListHLv.get(i);
                if (position==i){
                    modle.isCheckHlv=true;
                }else {
                    modle.isCheckHlv=false;
                }
            }
            photoDetectionWCheckHlvAdapter.notifyDataSetChanged();
        }else if (parent==lv){
            // Every row opens the same phenomenon screen, with no extras.
            Intent intent=new Intent(this,PhotoDetectionWithoutCheckPhenomenonActivity.class);
            startActivity(intent);
        }else if (parent==gv){
            PhotoDetectionWithoutCheckModle modle= (PhotoDetectionWithoutCheckModle) mListGv.get(position);
            // picHttp wins over picFile when both are set. Video items, which set only screenHttp
            // or screenFile, do nothing when tapped here.
            if (!StringUtil.isEmpty(modle.picFile)||!StringUtil.isEmpty(modle.picHttp)){
                if (!StringUtil.isEmpty(modle.picHttp)){
                    ImageUtil.loogBigPic(this,modle.picHttp);
                }else {
                    ImageUtil.loogBigPic(this,modle.picFile);
                }
            }

        }
    }

    @Override
    public void onCLicknAbnormal(int position) {
        // Flips isCheckLv for the reported row, so two clicks bring it back to its first state.
        PhotoDetectionWithoutCheckModle modle= (PhotoDetectionWithoutCheckModle) mListLv.get(position);
        if (modle.isCheckLv){
            modle.isCheckLv=false;
        }else {
            modle.isCheckLv=true;
        }
        photoDetectionWCheckLvAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recorded video's file path comes from the DATA column of the returned URI. A small
        // thumbnail is made from it and saved as a JPEG in screenPicStr, so onDestroy removes that
        // file later.
        if (requestCode==100&&resultCode==RESULT_OK){
            Uri uri=data.getData();
            Cursor cursor=getContentResolver().query(uri,null,null,null,null);
            if (cursor.moveToFirst()){
                String fdname=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                PhotoDetectionWithoutCheckModle modle=new PhotoDetectionWithoutCheckModle();
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(fdname, MediaStore.Video.Thumbnails.MINI_KIND);
                modle.screenFile=fdname;
                modle.screenPicStr=BitmapUtil.saveJpeg(this,bitmap);
                mListGv.add(modle);
                photoDetectionWCheckGvAdapter.notifyDataSetChanged();
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }else if (resultCode == RESULT_OK && requestCode == 0) {
            if (!StringUtil.isEmpty(fileTemp)) {
                PhotoDetectionWithoutCheckModle modle=new PhotoDetectionWithoutCheckModle();
                modle.picFile=fileTemp;
                mListGv.add(modle);
                photoDetectionWCheckGvAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == 2 && resultCode == RESULT_OK) {

            // Each path in the returned list becomes one photo item, and the adapter is refreshed
            // once after the loop.
            if (data == null) {
                return;
            }
            ArrayList<String> fileNamesPic = data.getStringArrayListExtra("result");
            for (int i=0;i<fileNamesPic.size();i++){
                PhotoDetectionWithoutCheckModle modle=new PhotoDetectionWithoutCheckModle();
                modle.picFile=fileNamesPic.get(i);
                mListGv.add(modle);
            }
            photoDetectionWCheckGvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the generated thumbnails in screenPicStr are deleted. picFile and screenFile paths
        // are left in place.
        super.onDestroy();
        for (int i=0;i<mListGv.size();i++){
            PhotoDetectionWithoutCheckModle modle= (PhotoDetectionWithoutCheckModle) mListGv.get(i);
            if (!StringUtil.isEmpty(modle.screenPicStr)){
                ImageUtil.deleteImage(this,modle.screenPicStr);
            }

        }
    }
}
