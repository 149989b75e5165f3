/*
 * Adapts OkGo to the update library's HttpManager contract. asyncPost sends the params as a POST
 * and hands the body string, or an error text, to the library's Callback. download streams a GET
 * into path/fileName and forwards start, progress, the finished file and errors to its
 * FileCallback. Both paths build their failure message with errorText, so a failed version check
 * and a failed download report errors in the same form.
 */
package com.quaralix.jiajiadriver.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * The network of the version update (update_app), through OkGo: a form POST for the version check and
 * the APK download.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // Each call builds its own StringCallback around the given Callback, so overlapping checks
        // never report to each other's listener.
        OkGo.<String>post(url)
                .params(params)
                .execute(stringCallback(callBack));
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // OkGo's FileCallback writes the body to the given folder and file name, and onSuccess
        // receives that File once writing ends.
        OkGo.<File>get(url)
                .execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        callback.onBefore();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1 and is passed on unscaled: with totalSize 4000
                        // and 1000 bytes received, the library gets 0.25 and 4000.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        callback.onResponse(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The base handler runs first, and the library's callback is told
                        // afterwards.
                        super.onError(response);
                        callback.onError(errorText(response));
                    }
                });
    }

    private static StringCallback stringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(errorText(response));
            }
        };
    }

    /**
     * Prefers the response's own message. When that is null it falls back to a fixed text carrying
     * the status code, so code 500 with no message gives "网络异常（500）".
     */
    private static String errorText(Response<?> response) {
        return response.message() != null ? response.message() : "网络异常（" + response.code() + "）";
    }
}
