// Stand-in for Glide (com.bumptech.glide.Glide): the entry point of the small loader in this folder, which
// reads files, resources and http(s) URLs for real (okhttp3 on a background thread, BitmapFactory) and sets
// the transformed bitmap on the main thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    /**
     * A new manager on every call, tied to no lifecycle: loads carry on after the activity ends,
     * where Glide stops them.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
