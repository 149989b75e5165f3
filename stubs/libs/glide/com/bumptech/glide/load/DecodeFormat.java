// Stand-in for Glide (com.bumptech.glide.load.DecodeFormat): the bitmap configuration to decode to.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public enum DecodeFormat {
    /**
     * Only one value; Glide also has PREFER_RGB_565 and DEFAULT.
     */
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

    public final Bitmap.Config config;

    DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}
