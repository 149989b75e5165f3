// Stand-in for Glide (com.bumptech.glide.load.Transformation): turns a decoded resource into another one,
// knowing the target's size (0 when the view is not laid out yet).
package com.bumptech.glide.load;

public interface Transformation<T> {
    T transform(T resource, int outWidth, int outHeight);
}
