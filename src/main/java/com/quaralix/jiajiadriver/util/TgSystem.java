/*
 * Looks through up to 100 running tasks for one whose top activity belongs to this package and
 * moves it to the front; only when none is found does it fall back to the launch intent, so an
 * open task keeps its screens.
 */
package com.quaralix.jiajiadriver.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Brings the app to the front, e.g. when a push notification is opened.
 */
public class TgSystem {

    /**
     * Moves the app's task to the front; when it has none, starts the launcher screen.
     */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Newer platforms return only the caller's own tasks here, which is all the loop needs.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity != null && context.getPackageName().equals(task.topActivity.getPackageName())) {
                    // MOVE_TASK_WITH_HOME puts the home screen behind the task, so backing out of
                    // it leads home.
                    am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    return;
                }
            }
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK is needed when the context is not an activity; RESET_TASK_IF_NEEDED makes
            // the start behave as a launcher tap would.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }
}
