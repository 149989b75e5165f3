// Stand-in for the image selector (com.yuyh.library.imgsel.ISNav): opens the picker list or the camera for
// a result. The chosen paths come back in the extra "result": an ArrayList<String> from the list, a String
// from the camera.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        start(source, ISListActivity.class, config, reqCode);
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int reqCode) {
        start(source, ISCameraActivity.class, config, reqCode);
    }

    private void start(Object source, Class<?> activity, java.io.Serializable config, int reqCode) {
        if (source instanceof Activity) {
            Activity from = (Activity) source;
            from.startActivityForResult(new Intent(from, activity).putExtra("config", config), reqCode);
        } else if (source instanceof Fragment) {
            Fragment from = (Fragment) source;
            from.startActivityForResult(new Intent(from.getActivity(), activity).putExtra("config", config), reqCode);
        }
    }
}
