package dimen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes in dp turned into pixels, and the screen width, from the context's display metrics.
 */
public class DimenUtil {

    /**
     * dp times the display density, rounded to the nearest pixel: 16 dp at density 3 gives 48 px.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
