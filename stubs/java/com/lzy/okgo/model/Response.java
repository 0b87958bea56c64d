// Stand-in for OkGo's com.lzy.okgo.model.Response (no registry serves the library): the outcome
// of a request handed to the callback, the converted body or the exception, with the raw reply.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        return new Response<>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The OkHttp reply, null when the request failed before one came. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
