// Stand-in for androidx.core (ActivityCompat): hands on to the platform's permission calls.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Needs API 23; androidx also serves older versions.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
