// Stand-in for Glide (com.bumptech.glide.RequestBuilder): loads its model into an ImageView. The
// placeholder shows at once; the source is read and decoded on a background thread (URLs through
// okhttp3), transformed, and set on the main thread, or the error image when it cannot be read. A newer
// request for the same view wins over an older one.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view; touched on the main thread only. */
    private static final Map<ImageView, RequestBuilder<?>> TARGETS = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Object model) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.model = model;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        // An older request for this view keeps running and its result is dropped when it arrives,
        // where Glide cancels it here.
        TARGETS.put(view, this);
        // With no placeholder, the old image stays until the new one arrives, where Glide clears
        // the view first.
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        }
        // The size is read at once and is 0 before layout, so the crops pass the bitmap through;
        // Glide waits for the view to be measured.
        final int width = view.getWidth();
        final int height = view.getHeight();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = decode();
                    if (bitmap != null) {
                        bitmap = options.transform(bitmap, width, height);
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w("Glide", "load failed: " + model, e);
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TARGETS.get(view) != RequestBuilder.this) {
                            return;
                        }
                        TARGETS.remove(view);
                        if (result != null) {
                            view.setImageBitmap(result);
                        } else if (options.getErrorId() != 0) {
                            view.setImageResource(options.getErrorId());
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes at full size and keeps no memory or disk cache, where Glide downsamples to the
     * target and caches.
     */
    private Bitmap decode() throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = options.getConfig();
        if (model instanceof Integer) {
            int id = (Integer) model;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id, decodeOptions);
            if (bitmap == null) {
                // Not a bitmap file (a shape or vector drawable): draw it at its own size.
                Drawable drawable = context.getDrawable(id);
                bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            return bitmap;
        }
        String source = (String) model;
        if (source == null || source.isEmpty()) {
            return null;
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
            }
        }
        if (source.startsWith("file://")) {
            source = source.substring("file://".length());
        }
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        }
    }
}
