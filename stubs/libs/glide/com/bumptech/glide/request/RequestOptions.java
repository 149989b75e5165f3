// Stand-in for Glide (com.bumptech.glide.request.RequestOptions): placeholder and error images, the decode
// format and the bitmap transformations (centre crop, circle crop, a given one), applied in order.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {

    private int placeholderId;
    private int errorId;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions();
        options.transformations.add(transformation);
        return options;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions format(DecodeFormat format) {
        config = format.config;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    /** Scales the bitmap to fill the target's size and crops what lies outside it. */
    public RequestOptions centerCrop() {
        transformations.add(new Transformation<Bitmap>() {
            @Override
            public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
                return crop(source, outWidth, outHeight);
            }
        });
        return this;
    }

    /** Crops the centre square and keeps the circle inside it. */
    public RequestOptions circleCrop() {
        transformations.add(new Transformation<Bitmap>() {
            @Override
            public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
                // The circle uses the bitmap's own shorter side and ignores the target size, which
                // Glide fits the circle to.
                int size = Math.min(source.getWidth(), source.getHeight());
                Bitmap square = crop(source, size, size);
                Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                return result;
            }
        });
        return this;
    }

    private static Bitmap crop(Bitmap source, int width, int height) {
        if (width <= 0 || height <= 0 || (width == source.getWidth() && height == source.getHeight())) {
            return source;
        }
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public Bitmap transform(Bitmap bitmap, int width, int height) {
        // Every transformation added runs in turn, where in Glide a later centerCrop, circleCrop
        // or bitmapTransform replaces the earlier one.
        for (Transformation<Bitmap> transformation : transformations) {
            bitmap = transformation.transform(bitmap, width, height);
        }
        return bitmap;
    }
}
