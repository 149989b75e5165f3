// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): a request being built (tag, headers, form
// params) and its execution on okhttp3. HTTP 404 and 5xx replies and transport failures go to onError, any
// other reply to onSuccess; every callback runs on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    /** Form or query params; entries with a null value are left out. */
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return (R) this;
    }

    /** Sets the URL, the method and its body on a builder that already holds the tag and headers. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
            for (String name : headers.getNames()) {
                builder.header(name, headers.get(name));
            }
            request = generateRequest(builder);
        } catch (IllegalArgumentException e) {
            deliver(main, callback, Response.<T>error(-1, e.getMessage(), e), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(main, callback, Response.<T>error(-1, e.getMessage(), e), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (code == 404 || code >= 500) {
                        deliver(main, callback, Response.<T>error(code, response.message(),
                                new IOException("HTTP " + code + " " + response.message())), false);
                    } else {
                        T body = callback.convertResponse(response);
                        deliver(main, callback, Response.success(body, code, response.message()), true);
                    }
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        deliver(main, callback, Response.<T>error(code, e.getMessage(), e), false);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Handler main, final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
