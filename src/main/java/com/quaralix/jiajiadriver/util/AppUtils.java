/*
 * Reads version, screen and process information from platform services. getPackageInfo feeds both
 * version getters and turns a missing package into null, which they map to "0" and "". getProcess
 * scans running app processes by exact name and backs both isAppAlive and isProcessRunning.
 * isActivityOpen asks MyApp instead, and isForeground looks only at the top activity of the most
 * recent task.
 */
package com.quaralix.jiajiadriver.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quaralix.jiajiadriver.base.MyApp;

import java.util.List;

/**
 * App version, screen size and process state.
 */
public class AppUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, with no activities or signatures.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The version code as text, "0" when unknown.
     */
    public static String getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A versionCode of 12 gives "12".
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : StringUtil.getString(info.versionName);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the first process whose name equals processName, or null; an app's main process is
     * named after its package, which isAppAlive relies on when it passes a package name.
     */
    private static ActivityManager.RunningAppProcessInfo getProcess(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The platform returns null when no process is listed, hence the check.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(processName)) {
                    return process;
                }
            }
        }
        return null;
    }

    /**
     * 0: the package's process is not running; 1: it runs in the foreground; 2: in the background.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager.RunningAppProcessInfo process = getProcess(context, packageName);
        if (process == null) {
            return 0;
        }
        // Any importance other than foreground, such as visible or service, counts as background
        // and gives 2.
        return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 2;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        return getProcess(context, processName) != null;
    }

    /**
     * Whether an instance of the activity is open in this app.
     */
    public static boolean isActivityOpen(Context context, Class<?> activity) {
        // The context is not used; the answer comes from MyApp.existActivity, and it is false
        // while MyApp.getInstance is null.
        return MyApp.getInstance() != null && MyApp.getInstance().existActivity(activity);
    }

    /**
     * Whether the named activity is on top of this app's task.
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; newer platforms limit this list to the caller's
        // own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // className must be the fully qualified name, as getClassName returns it.
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }
}
