// Stand-in for update_app (com.vector.update_app.UpdateCallback): turns the server's reply into an
// UpdateAppBean; when it offers an update, hasNewApp shows the update dialog.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog(updateApp);
    }

    protected void noNewApp(String error) {
    }
}
