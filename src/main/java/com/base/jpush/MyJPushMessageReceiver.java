/*
 * Receives JPush callbacks for custom messages, notification arrival, notification opening and
 * registration, and only logs each one at error level after the base class has handled it.
 */
package com.base.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import timber.log.Timber;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The super call runs first, so the SDK's default handling happens before anything is
        // logged.
        super.onMessage(context, customMessage);
        // Only the message text is logged; the other fields of the custom message are not written.
        Timber.e("注册onMessage：" + customMessage.message);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Timber.e("注册onNotifyMessageArrived：" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Timber.e("注册onNotifyMessageOpened：" + notificationMessage.toString());
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Timber.e("注册onRegister：" + s);
    }
}
