package download;

import java.io.File;

/**
 * 下载监听接口
 */
public interface DownloadListener {
    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载进度更新
     *
     * @param downloaded 已下载字节数
     * @param total      总字节数
     * @param progress   进度百分比（0-100）
     */
    void onProgress(long downloaded, long total, int progress);

    /**
     * 下载失败
     *
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);

    /**
     * 下载取消
     */
    void onCancel();

    /**
     * 下载暂停
     */
    void onPause();

    /**
     * 下载完成回调
     *
     * @param destFile 下载的文件
     */
    void onComplete(File destFile);
}
