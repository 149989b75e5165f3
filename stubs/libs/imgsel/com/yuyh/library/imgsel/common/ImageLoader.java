// Stand-in for the image selector (com.yuyh.library.imgsel.common.ImageLoader): how the picker shows its
// thumbnails; the app hands one in through ISNav.init.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
