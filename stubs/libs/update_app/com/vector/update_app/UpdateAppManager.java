// Stand-in for update_app (com.vector.update_app.UpdateAppManager): checks the update URL through the app's
// HttpManager (a POST of the params, the only way the app asks for), hands the reply to
// UpdateCallback.parseJson and, when the bean offers an update, calls hasNewApp. Whatever parseJson throws
// goes to the ExceptionHandler.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.Map;

public class UpdateAppManager {

    final Activity activity;
    final HttpManager httpManager;
    final int topPic;
    final int themeColor;
    final IUpdateDialogFragmentListener dialogListener;
    private final String updateUrl;
    private final ExceptionHandler exceptionHandler;
    private final Map<String, String> params;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        exceptionHandler = builder.exceptionHandler;
        params = builder.params;
        topPic = builder.topPic;
        themeColor = builder.themeColor;
        dialogListener = builder.dialogListener;
    }

    /**
     * This stub calls neither onBefore nor onAfter around the check. The library's UpdateCallback
     * has both, and its checkNewApp calls them before and after the request.
     */
    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    if (exceptionHandler != null) {
                        exceptionHandler.onException(e);
                    }
                    callback.noNewApp(e.getMessage());
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        httpManager.asyncPost(updateUrl, params, answer);
    }

    /** Shows the update dialog for the bean, unless the activity is gone. */
    public void showDialog(UpdateAppBean bean) {
        if (!activity.isFinishing()) {
            new UpdateDialog(this, bean).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private Map<String, String> params;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            exceptionHandler = handler;
            return this;
        }

        /**
         * The argument is ignored here, so checkNewApp always posts. In the library,
         * setPost(false) makes the check a GET through the HttpManager's asyncGet.
         */
        public Builder setPost(boolean post) {
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
