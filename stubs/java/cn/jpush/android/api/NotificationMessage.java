// Stand-in for JiGuang's JPush client cn.jpush.android.api.NotificationMessage (no registry
// serves the JPush Android SDK): a notification as a receiver gets it; the project logs its text.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "'}";
    }
}
