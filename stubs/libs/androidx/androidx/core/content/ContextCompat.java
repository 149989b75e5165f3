// Stand-in for androidx.core (ContextCompat): hands on to the platform's permission check.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Needs API 23, unlike the androidx version.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
