// Stand-in for OkGo's com.lzy.okgo.request.GetRequest (no registry serves the library): a GET
// whose params go into the URL's query.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(Callback<T> callback) {
        return new okhttp3.Request.Builder().url(urlWithParams()).get();
    }
}
