// Stand-in for OkGo's com.lzy.okgo.callback.FileCallback (no registry serves the library): saves
// the reply body to a file, reporting downloadProgress on the main thread as it goes. Without a
// folder it saves into "download" on external storage; without a name it takes the reply's
// Content-Disposition file name, else the last segment of the URL.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Streams the reply body into a file and reports progress at most every 100 ms, plus on the chunk
 * that reaches a known total; when the length is unknown (-1), one last report gives the bytes
 * read as the total.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        try {
            File dir = new File(destFileDir != null ? destFileDir
                    : Environment.getExternalStorageDirectory() + File.separator + "download");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, destFileName != null ? destFileName : fileName(response));
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        report(new Progress(done, total));
                    }
                }
            }
            if (total < 0) {
                report(new Progress(done, done));
            }
            return file;
        } finally {
            response.close();
        }
    }

    private void report(Progress progress) {
        HttpUtils.runOnUiThread(() -> downloadProgress(progress));
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    String name = p.substring("filename=".length()).replace("\"", "").trim();
                    if (!name.isEmpty()) {
                        return new File(name).getName();
                    }
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        // A URL ending in a slash, such as one whose path is /a/, has an empty last segment, so
        // the file is saved as "download".
        return last.isEmpty() ? "download" : last;
    }
}
