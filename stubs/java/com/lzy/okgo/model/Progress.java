// Stand-in for OkGo's com.lzy.okgo.model.Progress (no registry serves the library): how far an
// upload or a download has come.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes sent or received so far. */
    public long currentSize;
    /** Bytes in all; -1 when the length is not known. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1 (0 while the length is not known). */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
