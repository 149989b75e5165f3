/*
 * Wraps Glide with fixed request options so that a URL or drawable resource is loaded into an
 * ImageView in one call. Each method builds a fresh RequestOptions that asks for ARGB_8888
 * decoding and disk-caches both source and transformed data. It then starts the load bound to the
 * given Context. The variants differ only in placeholder and error images, rounded or circular
 * cropping, and priority.
 */
package com.quaralix.jiajiadriver.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quaralix.jiajiadriver.R;

public class MyGlide {


    /**
     * Shows ic_default_image while loading and also when the load fails, so a broken URL still
     * leaves a visible image.
     */
    public static void loadImage(Context mActivity, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存

        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * Same as loadImage but with no placeholder or error drawable, so the view shows nothing while
     * loading or after a failure.
     */
    public static void loadImageNull(Context mActivity, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存

        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * Resource-id overload; it sets a placeholder but, unlike the URL variant, no error drawable.
     */
    public static void loadImage(Context mActivity, int resId, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存

        Glide.with(mActivity)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundImage(Context mActivity, String url, ImageView imageView) {
        // RoundedCorners(10) rounds the decoded bitmap with a 10-pixel radius, and that
        // transformed result is what the disk cache keeps. There is no error drawable here.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))//设置圆角
                .placeholder(R.drawable.ic_default_image)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存

        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Circular load with the mrtx mipmap as placeholder and failure image. Priority.HIGH lets
     * Glide start it ahead of normal-priority requests that are waiting at the same time.
     */
    public static void loadCircleImages(Context mActivity, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .centerCrop()//居中剪切
                .circleCrop()//圆形
                .placeholder(R.mipmap.mrtx)
                .error(R.mipmap.mrtx)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存
        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same circular load as loadCircleImages but with the tx mipmap as default, so the two differ
     * only in that image.
     */
    public static void loadCircleImage(Context mActivity, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .centerCrop()//居中剪切
                .circleCrop()//圆形
                .placeholder(R.mipmap.tx)
                .error(R.mipmap.tx)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存
        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * Resource-id overload of the circular load, with the same tx defaults.
     */
    public static void loadCircleImage(Context mActivity, int resId, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .centerCrop()//居中剪切
                .circleCrop()//圆形
                .placeholder(R.mipmap.tx)
                .error(R.mipmap.tx)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置解码格式
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存
        Glide.with(mActivity)
                .load(resId)
                .apply(options)
                .into(imageView);
    }



}
