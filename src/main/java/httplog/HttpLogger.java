/*
 * Each method builds one string and writes it at debug level under the tag. Request entries start
 * with "-->" and response entries with "<--", so the two directions can be told apart in the log.
 */
package httplog;

import android.util.Log;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Writes the requests and responses that logging2.LoggingInterceptor sees to the Android log.
 */
public class HttpLogger {

    private static final String TAG = "HttpLog";

    public void logRequest(Request request) {
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
    }

    public void logRequestBody(Request request, String body) {
        // The body follows the headers' text directly, with no separator added here.
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body);
    }

    public void logResponse(long tookMs, boolean isSuccessful, int code, String headers,
                            List<String> segments, String message, String url) {
        // The segments list prints in its own text form, for example [api, user].
        Log.d(TAG, "<-- " + code + " " + message + " " + url + " (" + tookMs + "ms, success=" + isSuccessful
                + ", path=" + segments + ")\n" + headers);
    }

    public void logResponseBody(long tookMs, boolean isSuccessful, int code, String headers,
                                MediaType contentType, String body, List<String> segments,
                                String message, String url) {
        // When contentType is null, string concatenation prints it as "null".
        Log.d(TAG, "<-- " + code + " " + message + " " + url + " (" + tookMs + "ms, success=" + isSuccessful
                + ", path=" + segments + ", " + contentType + ")\n" + headers + body);
    }
}
