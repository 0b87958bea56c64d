/*
 * Wraps a ResponseBody so that every read from its source adds to a running byte count and calls
 * the listener's onProgress with a percentage of the declared length. source() lazily builds one
 * buffered source over the wrapped raw source. The counter lives on the outer body, so all reads
 * through that source share it.
 */
package download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public final DownloadListener listener;
    public BufferedSource bufferedSource;
    public long bytesRead = 0;
    public long totalBytes = 0;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        // Captured once; an unknown length of -1 makes every progress value 0.
        this.totalBytes = responseBody.contentLength();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached so that repeated calls return the same source and bytes are
        // counted only once.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream (-1) adds nothing. Reads of 4096 and then 2000 bytes against 10000
                // total report 40 and then 60 percent.
                ProgressResponseBody.this.bytesRead += bytesRead != -1 ? bytesRead : 0;

                if (listener != null) {
                    int progress = totalBytes > 0 ? (int) (ProgressResponseBody.this.bytesRead * 100 / totalBytes) : 0;
                    listener.onProgress(ProgressResponseBody.this.bytesRead, totalBytes, progress);
                }

                return bytesRead;
            }
        };
    }
}
