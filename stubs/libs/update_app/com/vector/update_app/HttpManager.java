// Stand-in for update_app (com.vector.update_app.HttpManager): the network the app hands in; update_app checks
// for a new version and downloads the APK through it.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** Saves the body of url to path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress from 0 to 1; total in bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
