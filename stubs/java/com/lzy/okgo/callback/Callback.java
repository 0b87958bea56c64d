// Stand-in for OkGo's com.lzy.okgo.callback.Callback (no registry serves the library): what a
// request calls. On the main thread: onStart, then onSuccess or onError, then onFinish, with
// uploadProgress/downloadProgress in between; convertResponse runs on the network thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    /** Turns the OkHttp reply into the body handed to onSuccess; a throw leads to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);
}
