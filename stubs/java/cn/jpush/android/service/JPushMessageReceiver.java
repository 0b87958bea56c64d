// Stand-in for JiGuang's JPush client cn.jpush.android.service.JPushMessageReceiver (no registry
// serves the JPush Android SDK): the broadcast receiver base whose callbacks an app overrides.
// No push server sends anything here, so no broadcast reaches it; the callbacks do nothing by
// default, as in the SDK.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
