/*
 * Saves bitmaps as JPEG temp files and pulls a frame out of a local or remote video with
 * MediaMetadataRetriever. Both methods turn failures into empty results instead of throwing.
 */
package com.synetec.keepcarhelp.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 图片保存、视频取帧
 */
public class BitmapUtil {

    /**
     * 存为缓存目录下的 JPEG，返回路径；没有图或保存失败时返回 ""
     */
    public static String saveJpeg(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        try {
            // createTempFile adds a unique middle part, so repeated saves never overwrite one
            // another.
            File file = File.createTempFile("thumb_", ".jpg", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 out of 100 trades a little detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 取视频（网络地址或本地路径）的一帧，取不到时返回 null；kind 为 MediaStore 的缩略图类型，此处都取原帧
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network sources need the overload that takes a header map; the plain path overload
            // is for local files.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // With no time given, the retriever picks a representative frame.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Released in finally, so the native retriever is freed even when reading fails.
                retriever.release();
            } catch (Exception e) {
                // 已释放
            }
        }
    }
}
