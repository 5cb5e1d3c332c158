/*
 * Windowless hand-off screen. It opens the system picker for gallery images with multi-select
 * allowed. It turns each returned content Uri into a file path by querying the media store's DATA
 * column, returns the list to its caller and finishes after any picker result.
 */
package com.synetec.keepcarhelp.basis_modle.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 相册选图：交给系统相册，把选中图片的文件路径以 "result" 返回（RESULT_OK）
 */
public class AddSelectImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launches only on first creation; after a recreation the picker is already running, and
        // its result still arrives here.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Pickers that ignore multi-select still return their single Uri through getData.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> result = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // 多选时在 ClipData 里，单选时在 getData
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    addPath(result, data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addPath(result, data.getData());
            }
        }
        // When nothing was picked, no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (result.size() > 0) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        }
        finish();
    }

    private void addPath(ArrayList<String> result, Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // Takes the first row only; a Uri with no matching row adds nothing.
        if (cursor.moveToFirst()) {
            result.add(cursor.getString(0));
        }
        cursor.close();
    }
}
