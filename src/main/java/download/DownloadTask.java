/*
 * Downloads a URL into a file with OkHttp on a background thread and reports each stage to a
 * DownloadListener. start2 builds the Call, optionally on a client copy with a
 * DownloadProgressInterceptor built from the listener, then starts a new thread that runs
 * doDownload, which streams the body to disk in 4096-byte chunks. The volatile paused and
 * cancelled flags are shared between the calling threads and the worker. pause and resume only set
 * a flag, cancel also aborts the Call, and the worker checks the flags before writing each chunk.
 * Static helpers choose a storage directory.
 */
package download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    /**
     * Set by start2 and executed by doDownload on the worker thread; cancel aborts it.
     */
    public Call call;
    public OkHttpClient client;
    /**
     * volatile so that writes from pause, resume and cancel on other threads are seen by the
     * worker loop.
     */
    public volatile boolean paused = false;
    public volatile boolean cancelled = false;

    public DownloadTask() {
        // 初始化OkHttpClient，配置超时等参数
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 获取外部文件目录 - 通过上下文 getExternalFilesDir()
     * 不可用时返回内部文件目录
     */
    public static File getExternalDir(Context context) {
        File externalDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        return (externalDir != null) ? externalDir : context.getFilesDir();
    }

    /**
     * 获取内部文件目录 - 通过上下文 getFilesDir()
     */
    public static File getInternalDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 获取下载目录 - Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
     * 外部存储未挂载时返回内部文件目录
     * @return 手机的 Download 目录
     */
    public static File getDownloadDir (Context context) {
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
        } else {
            file = context.getFilesDir();
        }

        // 确保目录存在
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
    /**
     * 取消下载
     */
    public void cancel() {
        // The flag is set before aborting the Call so that the IOException the worker then gets is
        // not reported as an error.
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 开始下载
     *
     * @param url         下载地址
     * @param destFile    目标目录
     * @param fileName    文件名
     * @param listener    进度监听器
     */
    public void download(String url, File destFile, String fileName, DownloadListener listener) {
        // Progress is reported through the interceptor by default.
        start2(url, destFile, fileName, true, listener);
    }

    /**
     * 开始下载
     *
     * @param url         下载地址
     * @param destFile    目标目录
     * @param fileName    文件名
     * @param useInterceptor  是否使用拦截器实现下载进度监听
     * @param listener    进度监听器
     */
    public void start2(String url, File destFile, String fileName, boolean useInterceptor, DownloadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("DownloadListener不能为null");
        }

        // Reset so that a task object can be started again after an earlier pause or cancel.
        paused = false;
        cancelled = false;
        OkHttpClient currentClient;
        // With the interceptor, progress comes from the network layer and the loop in doDownload
        // skips its own reporting, so it is never reported twice.
        if (useInterceptor) {
            // 创建带有进度监听的OkHttpClient
            currentClient = client.newBuilder()
                    .addNetworkInterceptor(new DownloadProgressInterceptor(listener))
                    .build();
        } else {
            currentClient = client;
        }

        // 创建请求
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // Assigned before the thread starts so that cancel can reach the request straight away.
        call = currentClient.newCall(request);

        // 异步执行下载
        new Thread(()-> doDownload(listener, destFile, fileName, useInterceptor)).start();

    }

    private void doDownload(DownloadListener listener, File destFile, String fileName, boolean useInterceptor) {
        try {
            listener.onStart();
            Response response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                if (response.body() != null) {
                    response.close();
                }
                listener.onError("下载失败，响应码: " + response.code());
                return;
            }

            // 确保目标目录存在
            if (!destFile.exists()) {
                destFile.mkdirs();
            }

            // destFile is the target directory and fileName is the name of the file inside it.
            File file = new File(destFile, fileName);

            // 如果文件已存在，先删除
            if (file.exists()) {
                file.delete();
            }

            try (InputStream is = response.body().byteStream();
                 FileOutputStream fos = new FileOutputStream(file)) {

                byte[] buffer = new byte[4096];
                int len;
                long downloadedLength = 0;
                long contentLength = response.body().contentLength();

                while ((len = is.read(buffer)) != -1) {
                    // 处理取消
                    if (cancelled) {
                        listener.onCancel();
                        return;
                    }

                    // 处理暂停
                    if (paused) {
                        listener.onPause();
                        // Polls every 100 ms until resumed; a cancel during the pause also ends
                        // the wait.
                        while (paused && !cancelled) {
                            Thread.sleep(100);
                        }
                        if (cancelled) {
                            listener.onCancel();
                            return;
                        }
                    }

                    fos.write(buffer, 0, len);
                    downloadedLength += len;

                    // 更新进度
                    if (!useInterceptor && contentLength > 0) {
                        // The multiply by 100 is done in long before dividing; for example 2048 of
                        // 8192 bytes gives 2048*100/8192 = 25. An unknown length (-1) skips
                        // reporting.
                        int progress = (int) (downloadedLength * 100 / contentLength);
                        listener.onProgress(downloadedLength, contentLength, progress);
                    }
                }

                fos.flush();
                // Skips onComplete if cancel arrived after the last chunk was written.
                if (!cancelled) {
                    listener.onComplete(file);
                }
            }

        } catch (IOException e) {
            // A cancelled Call shows up here as an IOException, so errors are reported only when
            // no cancel was requested.
            if (!cancelled) {
                listener.onError("下载失败: " + e.getMessage());
            }
        } catch (Exception e) {
            if (!cancelled) {
                listener.onError("下载异常: " + e.getMessage());
            }
        }
    }

    /**
     * 暂停下载
     */
    public void pause() {
        // Takes effect at the next chunk, where the worker thread calls onPause.
        paused = true;
    }

    /**
     * 恢复下载
     */
    public void resume() {
        paused = false;
    }

}
