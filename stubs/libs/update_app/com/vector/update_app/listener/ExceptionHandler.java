// Stand-in for update_app (com.vector.update_app.listener.ExceptionHandler): gets what failed while an update
// was checked.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
