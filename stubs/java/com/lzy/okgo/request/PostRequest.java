// Stand-in for OkGo's com.lzy.okgo.request.PostRequest (no registry serves the library): a POST
// that sends its params as a form, or as multipart/form-data when it has files or isMultipart is
// set; a body given with upRequestBody is sent as it is, the params then going into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private boolean isMultipart;
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        requestBody = body;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        RequestBody body;
        if (requestBody != null) {
            builder.url(urlWithParams());
            body = requestBody;
        } else if (isMultipart || !params.fileParamsMap.isEmpty()) {
            builder.url(url);
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(
                        MediaType.get(type != null ? type : "application/octet-stream"), file));
            }
            body = multipart.build();
        } else {
            builder.url(url);
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        }
        return builder.post(withUploadProgress(body, callback));
    }
}
