/*
 * Loads images into ImageViews with Picasso. The four public entry points all share one loader, so
 * every call behaves the same.
 */
package com.synetec.keepcarhelp.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.synetec.keepcarhelp_technician.R;

/**
 * 图片加载：地址为空时显示默认图
 */
public class ImageLoaderUtil {

    public static void loadDefaultImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadListImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadPartsListImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadDefaultLocalImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    private static void load(String url, ImageView imageView) {
        // An empty address never reaches Picasso.
        if (StringUtil.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.iv_default_pic);
        } else {
            // The same default picture serves as the placeholder while loading and as the image
            // shown when loading fails.
            Picasso.with(imageView.getContext()).load(url).placeholder(R.mipmap.iv_default_pic)
                    .error(R.mipmap.iv_default_pic).into(imageView);
        }
    }
}
