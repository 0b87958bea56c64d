/*
 * Maps a compass heading in degrees to one of sixteen localized direction names kept in a shared
 * static array. initDirections loads the strings from resources. Each lookup turns the heading
 * into a code from 0 to 15 with getDirCode and then indexes that array. getDirection needs
 * initDirections to have run first, while getDirectionName and getDirectionText reload the array
 * on every call.
 */
package app.compass;

import android.content.Context;
import android.widget.ImageView;

import com.base.MyApplication;
import com.base.R;

import debug.DebugLog;

/**
 * 说明:
 * 方位相关
 */
public class CompassDirectionHelper {

    /**
     * Null until initDirections runs. The index is the getDirCode value, counting from north in
     * steps of 22.5 degrees.
     */
    public static String[] directions;

    public static void initDirections(Context context) {
        String[] names = new String[16];
        names[0] = context.getString(R.string.b_w); // 北(N)
        // Codes 1 to 3 read the same resource, as do codes 5 to 7, 9 to 11 and 13 to 15, so
        // headings anywhere in those sectors return identical text.
        names[1] = context.getString(R.string.db_w); // 北东北(NNE)
        names[2] = context.getString(R.string.db_w); // 北东(NE)
        names[3] = context.getString(R.string.db_w); // 东北东(ENE)
        names[4] = context.getString(R.string.d_w); // 东(E)
        names[5] = context.getString(R.string.dn_w); // 东南东(ESE)
        names[6] = context.getString(R.string.dn_w); // 东南(SE)
        names[7] = context.getString(R.string.dn_w); // 南东南(SSE)
        names[8] = context.getString(R.string.n_w); // 南(S)
        names[9] = context.getString(R.string.xn); // 南西南(SSW)
        names[10] = context.getString(R.string.xn); // 南西(SW)
        names[11] = context.getString(R.string.xn); // 西南西(WSW)
        names[12] = context.getString(R.string.x_w); // 西(W)
        names[13] = context.getString(R.string.xb_w); // 西北西(WNW)
        names[14] = context.getString(R.string.xb_w); // 西北(NW)
        names[15] = context.getString(R.string.xb_w); // 北西北(NNW)
        directions = names;
    }

    /**
     * @param degrees 北方 348.75 ~ 360, 0 ~ 11.25
     */
    public static String getDirection(final float degrees, ImageView arrowView) {
        // If initDirections was never called, directions is null and this line throws
        // NullPointerException.
        return directions[getDirCode((double) degrees)];
    }

    public static String getDirectionName(final float degrees) {
        // Reloads all sixteen strings from the application context on each call.
        initDirections(MyApplication.getAppInstance().getApplicationContext());
        return directions[getDirCode((double) degrees)];
    }

    public static String getDirectionText(final float degrees) {
        initDirections(MyApplication.getAppInstance().getApplicationContext());
        return directions[getDirCode((double) degrees)];
    }

    /**
     * 根据度数获得方位编号,0-15
     */
    private static int getDirCode(final double degrees) {
        int num = 0;
        // Each sector is 22.5 degrees wide, with an exclusive lower bound and an inclusive upper
        // bound, and north takes both 348.75 and 11.25. Example: 45 falls in 33.75 to 56.25 and
        // gives 2, while 11.26 gives 1.
        if ((348.75 <= degrees && degrees <= 360f) || (0f <= degrees && degrees <= 11.25)) {//北边
            num = 0; // N(北)
        } else if (11.25 < degrees && degrees <= 33.75) {
            //北偏东
            num = 1; //北东北
        } else if (33.75 < degrees && degrees <= 56.25) {
            //东北
            num = 2; //东北
        } else if (56.25 < degrees && degrees <= 78.75) {
            //东北偏东
            num = 3;
        } else if (78.75 < degrees && degrees <= 101.25) {
            //东
            num = 4;//正东
        } else if (101.25 < degrees && degrees <= 123.75) {
            //东偏南
            num = 5;
        } else if (123.75 < degrees && degrees <= 146.25) {
            //东南
            num = 6;//东南
        } else if (146.25 < degrees && degrees <= 168.75) {
            //东南偏南
            num = 7;
        } else if (168.75 < degrees && degrees <= 191.25) {
            //南边
            num = 8;//南
        } else if (191.25 < degrees && degrees <= 213.75) {
            //南偏西
            num = 9;//南西南
        } else if (213.75 < degrees && degrees <= 236.25) {
            //西南
            num = 10; //西南
        } else if (236.25 < degrees && degrees <= 258.75) {
            //西南偏西
            num = 11; //西南偏西
        } else if (258.75 < degrees && degrees <= 281.25) {
            //西边
            num = 12; //西
        } else if (281.25 < degrees && degrees <= 303.75) {
            //西偏北
            num = 13;
        } else if (303.75 < degrees && degrees <= 326.25) {
            //西北
            num = 14;
        } else if (326.25 < degrees && degrees < 348.75) {
            //西北偏北
            num = 15; //西北偏北
        } else {
            // Negative values, values above 360 and NaN fail every test and land here. num stays
            // 0, so they read as north.
            DebugLog.print("degrees[{}] 大于 360.0了");
        }
        return num;
    }
}
