package handler;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

/**
 * Tells the user why a request failed. JsonCallback hands it the failure of every request whose
 * reply was not a handled error code.
 */
public class ErrorHandler {

    /**
     * Logs the failure and toasts a short reason: no network, timeout, or a failed request.
     * IllegalStateException is the server's own refusal, whose message JsonCallback has already
     * toasted, so it is only logged.
     */
    public void handle(Context context, Throwable error) {
        if (error == null) {
            return;
        }
        Timber.e(error, "请求失败");
        if (error instanceof IllegalStateException) {
            return;
        }
        String text;
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            text = "网络连接失败，请检查网络";
        } else if (error instanceof SocketTimeoutException) {
            text = "网络请求超时，请稍后重试";
        } else {
            text = "请求失败，请稍后重试";
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
