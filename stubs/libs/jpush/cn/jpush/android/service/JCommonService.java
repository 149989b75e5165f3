// Stand-in for JPush (cn.jpush.android.service.JCommonService), the service that apps extend so that the
// push SDK can run its work in their process. The push service is not rebuilt: this is a concrete
// Service that binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
