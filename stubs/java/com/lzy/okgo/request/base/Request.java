// Stand-in for OkGo's com.lzy.okgo.request.base.Request (no registry serves the library): a
// request being built (tag, params, headers) and its execution over OkHttp. It starts from the
// common headers and params set on OkGo. execute calls the callback's onStart on the main thread,
// then builds the OkHttp request (so headers added in onStart are sent) and enqueues it; the reply
// is converted by convertResponse on OkHttp's thread, and onSuccess or onError, then onFinish,
// follow on the main thread. A reply with an HTTP error status goes to onError unread. A network
// failure is retried OkGo.getRetryCount() times.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
        params.put(OkGo.getInstance().getCommonParams());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a param; isReplace false (true when not given) adds a value beside the earlier ones. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The OkHttp request for this one's URL, params and body; progress goes to the callback. */
    protected abstract okhttp3.Request.Builder generateRequest(Callback<T> callback);

    /** The URL with the text params appended as its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /** Wraps a body so that its writing is reported to the callback's uploadProgress. */
    protected RequestBody withUploadProgress(RequestBody body, Callback<T> callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                ForwardingSink counting = new ForwardingSink(sink) {
                    long written;
                    long lastReport;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 100 || written == total) {
                            lastReport = now;
                            Progress progress = new Progress(written, total);
                            HttpUtils.runOnUiThread(() -> callback.uploadProgress(progress));
                        }
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
    }

    public void execute(Callback<T> callback) {
        HttpUtils.runOnUiThread(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                okhttp3.Request.Builder builder = generateRequest(callback);
                for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                    builder.header(entry.getKey(), entry.getValue());
                }
                request = builder.tag(tag).build();
            } catch (RuntimeException e) {
                finish(callback, Response.error(null, e), null);
                return;
            }
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                int retried;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                        retried++;
                        client.newCall(request).enqueue(this);
                        return;
                    }
                    finish(callback, Response.error(null, e), null);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    if (!raw.isSuccessful()) {
                        finish(callback, Response.error(raw,
                                new IOException("HTTP " + raw.code() + " " + raw.message())), raw);
                        return;
                    }
                    Response<T> response;
                    try {
                        response = Response.success(callback.convertResponse(raw), raw);
                    } catch (Throwable t) {
                        response = Response.error(raw, t);
                    }
                    finish(callback, response, raw);
                }
            });
        });
    }

    private static <T> void finish(Callback<T> callback, Response<T> response, okhttp3.Response raw) {
        HttpUtils.runOnUiThread(() -> {
            try {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            } finally {
                if (raw != null) {
                    raw.close();
                }
            }
        });
    }
}
