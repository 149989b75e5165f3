// Stand-in for blankj utilcode (com.blankj.utilcode.util.ToastUtils): a short Toast on the main thread,
// shown with the running Application (the real library finds it the same way when it was not given one).
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(final CharSequence text) {
        final Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Unlike the library, which cancels its showing toast first, each call adds another.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
