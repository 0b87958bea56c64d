// Stand-in for JiGuang's JPush client cn.jpush.android.api.CustomMessage (no registry serves the
// JPush Android SDK): a custom (pass-through) message as a receiver gets it.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}
