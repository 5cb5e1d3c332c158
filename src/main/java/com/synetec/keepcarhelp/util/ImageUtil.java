/*
 * Handles camera capture into an app-owned file, a full-screen image viewer and file deletion.
 * takePhoto starts the camera with request code 0 and returns the target path at once, so the
 * caller must keep that path until the result arrives.
 */
package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * 拍照、看大图、删除图片
 */
public class ImageUtil {

    /**
     * 打开相机拍照（requestCode 0），照片存到应用的图片目录，返回照片路径
     */
    public static String takePhoto(Activity activity, String fileName) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to the cache directory when getExternalFilesDir returns null because external
        // storage is unavailable.
        File file = new File(dir != null ? dir : activity.getCacheDir(), fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for the app, or getUriForFile throws;
        // the camera receives a content Uri rather than a file Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Lets the camera app write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 0);
        // The file holds a photo only after the camera returns a successful result for request 0.
        return file.getAbsolutePath();
    }

    /**
     * 全屏看大图，点击关闭；path 为网络地址或本地文件路径
     */
    public static void loogBigPic(Context context, String path) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageLoaderUtil.loadDefaultImage(path.startsWith("http") ? path : "file://" + path, imageView);
        dialog.setContentView(imageView);
        dialog.show();
    }

    public static void deleteImage(Context context, String path) {
        new File(path).delete();
    }
}
