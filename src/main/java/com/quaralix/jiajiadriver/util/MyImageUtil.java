/*
 * Launches image picking, camera capture and full-screen preview screens through ISNav and
 * ImagePreview, and converts Bitmaps to and from Base64 text. Each picker builds an ISListConfig
 * with white title text, colorPrimary bars and a camera entry, then hands it to ISNav together
 * with the caller's code. The multi-select pickers cap selection at a total minus the count the
 * caller already holds. The Base64 pair are inverses, but the bitmap passes through JPEG, so
 * decoding gives a JPEG-derived image rather than the exact pixels.
 */
package com.quaralix.jiajiadriver.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import cc.shinichi.library.ImagePreview;

import com.quaralix.jiajiadriver.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class MyImageUtil {

    /**
     * Default cap on the total number of photos. maxNum becomes 10 minus size, so size 3 allows 7
     * more, and a size of 10 or more gives a cap of zero or below.
     */
    public static final int maxPhoto = 10;

    /**
     * Fragment variant, and the only multi-select picker here with cropping on. Its colors come
     * from parsing the colorPrimary resource text with Color.parseColor.
     */
    public static void selectPhoto(Fragment fragment, int size, int code) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnTextColor(Color.WHITE)// 按钮文字颜色
                .statusBarColor(Color.parseColor(fragment.getString(R.color.colorPrimary)))// 状态栏颜色
                .title("图片")// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(Color.parseColor(fragment.getString(R.color.colorPrimary)))// 标题栏背景色
                .cropSize(1, 1, 200, 200)
                .needCrop(true)// 是否使用裁剪功能
                .needCamera(true)// 是否显示拍摄图片
                .maxNum(maxPhoto - size)
                .build();
        ISNav.getInstance().toListActivity(fragment, config, code);
    }

    public static void selectPhoto(Activity activity, int size, int code) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnTextColor(Color.WHITE)// 按钮文字颜色
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 状态栏颜色
                .title("图片")// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 标题栏背景色
                .needCrop(false)// 是否使用裁剪功能
                .needCamera(true)// 是否显示拍摄图片
                .maxNum(maxPhoto - size)
                .build();
        ISNav.getInstance().toListActivity(activity, config, code);
    }

    /**
     * The caller supplies the cap, the current count and the title; for example, max 6 and size 2
     * leaves 4 selectable. Colors are read as resource color ints rather than parsed from a string
     * as in the other pickers.
     */
    public static void selectPhoto(Activity activity, int max, int size, int code, String title) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnTextColor(Color.WHITE)// 按钮文字颜色
                .statusBarColor(activity.getResources().getColor(R.color.colorPrimary))// 状态栏颜色
                .title(title)// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(activity.getResources().getColor(R.color.colorPrimary))// 标题栏背景色
                .needCrop(false)// 是否使用裁剪功能
                .needCamera(true)// 是否显示拍摄图片
                .maxNum(max - size)
                .build();
        ISNav.getInstance().toListActivity(activity, config, code);
    }

    /**
     * Opens the camera screen directly, instead of the gallery list, with no crop step.
     */
    public static void cameraPhoto(Activity activity, int code) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false) // 选择后是否裁剪
                .build();
        ISNav.getInstance().toCameraActivity(activity, config, code);
    }

    /**
     * Same as the two-argument Activity picker, but with a caller-chosen title.
     */
    public static void selectPhoto(Activity activity, int size, int code, String title) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnTextColor(Color.WHITE)// 按钮文字颜色
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 状态栏颜色
                .title(title)// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 标题栏背景色
                .needCrop(false)// 是否使用裁剪功能
                .needCamera(true)// 是否显示拍摄图片
                .maxNum(maxPhoto - size)
                .build();
        ISNav.getInstance().toListActivity(activity, config, code);
    }

    /**
     * Single-image picker with cropping on, at a square aspect and 400 by 400 output. No maxNum is
     * set, and with multi-select off only one image is picked.
     */
    public static void selectPhotoAlone(Activity activity, int code) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnTextColor(Color.WHITE)// 按钮文字颜色
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 状态栏颜色
                .title("选择头像")// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 标题栏背景色
                .cropSize(1, 1, 400, 400)
                .needCrop(true)// 是否使用裁剪功能
                .needCamera(true)// 是否显示拍摄图片
                .build();
        ISNav.getInstance().toListActivity(activity, config, code);
    }

    /**
     * Titled single-image variant; unlike selectPhotoAlone(activity, code), needCrop is false
     * here.
     */
    public static void selectPhotoAlone(Activity activity, int code, String title) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnTextColor(Color.WHITE)// 按钮文字颜色
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 状态栏颜色
                .title(title)// 标题
                .titleColor(Color.WHITE)// 标题文字颜色
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))// 标题栏背景色
                .cropSize(1, 1, 200, 200)
                .needCrop(false)// 是否使用裁剪功能
                .needCamera(true)// 是否显示拍摄图片
                .build();
        ISNav.getInstance().toListActivity(activity, config, code);
    }

    /**
     * Previews one URL full screen; dragging up or down closes it, and no download button is
     * shown.
     */
    public static void lookBigPhoto(Activity activity, String url) {
        ImagePreview.getInstance()
                // 上下文，必须是activity
                .setContext(activity)
                // 开启上拉退出功能
                .setEnableUpDragClose(true)
                // 开启下拉退出功能
                .setEnableDragClose(true)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 指定预览的图片
                .setImage(url)
                .start();
    }

    /**
     * item is a zero-based start index, so item 2 opens on the third URL of listImgs.
     */
    public static void lookBigPhoto(Activity activity, List<String> listImgs, int item) {
        ImagePreview.getInstance()
                // 上下文，必须是activity
                .setContext(activity)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(item)
                // 设置数据源
                .setImageList(listImgs)
                // 开启上拉退出功能
                .setEnableUpDragClose(true)
                // 开启下拉退出功能
                .setEnableDragClose(true)
                // 设置是否显示下载按钮
                .setShowDownButton(false)
                // 开始预览
                .start();
    }

    /**
     * 将bitmap 转为String
     *
     * @param bit
     * @return
     */
    public static String bitmapToBase64(Bitmap bit) {
        // Remains null when bit is null or when an IOException is caught, so callers must handle a
        // null result.
        String result = null;
        ByteArrayOutputStream bao = null;
        try {
            if (null != bit) {
                bao = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent areas do not survive the round trip
                // even at quality 100.
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                bao.flush();
                bao.close();
                // Reading after close() works because closing a ByteArrayOutputStream has no
                // effect on its buffer.
                byte[] byteArray = bao.toByteArray();
                // DEFAULT inserts line breaks into the output; base64ToBitmap decodes with the
                // same flag.
                result = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bao != null) {
                    bao.flush();
                    bao.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将String 转为bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap base64ToBitmap(String string) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


}
