package download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of DownloadTask: hands the response body to ProgressResponseBody, so the
 * listener hears the progress as the body is read.
 */
public class DownloadProgressInterceptor implements Interceptor {

    public final DownloadListener listener;

    public DownloadProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
