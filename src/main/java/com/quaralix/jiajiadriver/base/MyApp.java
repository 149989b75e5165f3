/*
 * Holds the application object, the list of open activities and the order service that an activity
 * has bound. onCreate publishes the static instance and context, then starts the HTTP and
 * image-picker libraries unless the first-launch privacy flag is still set; in that case initSDK
 * must be called later. Activities join the list through addActivity. The finish methods walk a
 * copy of that list and remove each entry as they finish it, so callers can close groups of
 * screens by instance or by class.
 */
package com.quaralix.jiajiadriver.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.quaralix.jiajiadriver.service.OrderService;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application: keeps the open activities, the bound order service, and starts the outside SDKs
 * once the user has accepted the privacy terms.
 */
public class MyApp extends Application {

    /**
     * Both statics are set in onCreate and are null until it runs.
     */
    private static MyApp instance;
    private static Context appContext;

    /**
     * Entries keep insertion order, and only finishActivity(Activity) removes them; addActivity
     * does not check for duplicates.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    /**
     * Set by the first activity that binds OrderService; null until then and after
     * stopOrderService.
     */
    public OrderService orderService;

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // On a first launch the SDKs start when the privacy dialog is accepted.
        if (!SpHelper.getIsFirstPermission()) {
            initSDK();
        }
    }

    public void initSDK() {
        OkGo.getInstance().init(this);
        // The image-picker library gets a loader that passes each path to Glide, which loads it
        // into the given view.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    public OrderService getBaseOrderService() {
        return orderService;
    }

    /**
     * Logout and account cancellation: detaches and stops the order service, if one runs, so that
     * the next sign-in starts a new one.
     */
    public void stopOrderService() {
        // The callback is detached before the service is stopped. Clearing the field makes
        // getBaseOrderService return null until an activity binds a new service.
        if (orderService != null) {
            orderService.removeCallback();
            orderService.stopSelf();
            orderService = null;
        }
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is finishing already.
     */
    public void finishActivity(Activity activity) {
        // List.remove drops only the first matching entry, so an activity added twice stays listed
        // once. The activity is still finished even if it was never listed.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        // The loop walks a copy because finishActivity removes from activityStack, and changing
        // the live list during the loop would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The class must match exactly, so a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open activity but keep.
     */
    public void finishAllActivity(Activity keep) {
        // Passing null finishes every activity, since no entry equals null.
        finishOtherActivity(keep);
    }

    /**
     * Finishes every open activity but keep.
     */
    public void finishOtherActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != keep) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every open activity whose class is not one of keep.
     */
    public void finishOtherActivity(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(activityStack)) {
            // An empty keep list finishes every activity.
            if (!kept.contains(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Whether an activity of that class is open and not finishing.
     */
    public boolean existActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
