// Stand-in for JiGuang's JPush client cn.jpush.android.service.JCommonService (no registry serves
// the JPush Android SDK): the service an app subclasses and declares so that the SDK's long
// connection runs in it. There is no push server here, so it offers no binding.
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
