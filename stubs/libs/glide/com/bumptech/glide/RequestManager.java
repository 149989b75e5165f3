// Stand-in for Glide (com.bumptech.glide.RequestManager): starts a request for a model.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A URL (http or https), a file path or a file:// URI. */
    public RequestBuilder<Drawable> load(String model) {
        return new RequestBuilder<>(context, model);
    }

    /** A drawable or mipmap resource id. */
    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(context, resourceId);
    }
}
