package app.util.density;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 屏幕分辨率适配工具
 * DP SP PX转换
 */
public class DensityUtils
{

    /**
     * dp转px
     *
     * @param dp
     * @return int
     */
    public static int dpToPx(float dp)
    {
        // Uses system-wide display metrics. The cast truncates, so 1.3dp at density 1.5 gives 1.95
        // and becomes 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp转px
     *
     * @param sp
     * @return int
     */
    public static int spToPx(float sp)
    {
        // Truncates the same way. The sp scale also follows the user's font size.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * px转dp
     *
     * @param px
     * @return float
     */
    public static float pxToDp(float px)
    {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return px / density;
    }

    /**
     * px转sp
     *
     * @param pxValue
     * @return float
     */
    public static float pxToSp(float pxValue)
    {
        // scaledDensity includes the font scale, so this differs from pxToDp unless that scale is
        // 1.
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (pxValue / scaledDensity);
    }


}
