// Stand-in for zxing-lite (com.king.zxing; no registry serves it): hears each decoded code.
package com.king.zxing;

public interface OnCaptureCallback {

    /**
     * @return true when the caller has dealt with the result; false lets CaptureHelper return it
     *         to the caller of the activity (extra "SCAN_RESULT") and finish.
     */
    boolean onResultCallback(String result);
}
