// Stand-in for Glide (com.bumptech.glide.load.engine.DiskCacheStrategy): the disk caching asked for. This
// loader keeps no disk cache, so every load reads its source again.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
