// Stand-in for the image selector (com.yuyh.library.imgsel.utils.LogUtils): info logs through android.util.Log.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("ImageSelector", msg);
    }
}
