// Stand-in for blankj utilcode (com.blankj.utilcode.util.LogUtils): error logs through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(Object... contents) {
        StringBuilder message = new StringBuilder();
        for (Object content : contents) {
            // The contents are joined with no separator under one fixed tag, while utilcode tags
            // each log with its caller and lays it out in formatted lines.
            message.append(content);
        }
        Log.e(TAG, message.toString());
    }
}
