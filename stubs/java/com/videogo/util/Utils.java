// Stand-in for the EZOpen camera SDK's com.videogo.util.Utils (no registry serves the SDK):
// only the member the project calls.
package com.videogo.util;

import android.content.Context;

public class Utils {

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
