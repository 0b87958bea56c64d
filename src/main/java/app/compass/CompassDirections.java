/*
 * Holds sixteen localized direction names in an instance and maps a heading in degrees to one of
 * them. The constructor reads the strings from resources once. getInstance creates one shared
 * object lazily and returns that same object on every later call. Each getDirection variant turns
 * the heading into a code from 0 to 15 with getDirCode and indexes directions with it.
 */
package app.compass;

import android.content.Context;
import android.widget.ImageView;

import com.base.R;

import debug.DebugLog;

/**
 * 说明:
 * 方位相关
 */

public class CompassDirections {
    /**
     * Set by the first getInstance call. It stays null if callers only use the constructor.
     */
    public static CompassDirections instance;
    public String[] directions;

    public CompassDirections(Context context) {
        directions = new String[16];
        directions[0] = context.getString(R.string.b_w);  // 北(N)
        // Codes 1 to 3, 5 to 7, 9 to 11 and 13 to 15 each share one string resource, so those
        // sectors return the same text.
        directions[1] = context.getString(R.string.db_w); // 北东北(NNE)
        directions[2] = context.getString(R.string.db_w); // 北东(NE)
        directions[3] = context.getString(R.string.db_w); // 东北东(ENE)
        directions[4] = context.getString(R.string.d_w);  // 东(E)
        directions[5] = context.getString(R.string.dn_w); // 东南东(ESE)
        directions[6] = context.getString(R.string.dn_w); // 东南(SE)
        directions[7] = context.getString(R.string.dn_w); // 南东南(SSE)
        directions[8] = context.getString(R.string.n_w);  // 南(S)
        directions[9] = context.getString(R.string.xn);   // 南西南(SSW)
        directions[10] = context.getString(R.string.xn);  // 南西(SW)
        directions[11] = context.getString(R.string.xn);  // 西南西(WSW)
        directions[12] = context.getString(R.string.x_w); // 西(W)
        directions[13] = context.getString(R.string.xb_w);// 西北西(WNW)
        directions[14] = context.getString(R.string.xb_w);// 西北(NW)
        directions[15] = context.getString(R.string.xb_w);// 北西北(NNW)
    }

    public static CompassDirections getInstance(Context context) {
        // The context is used only when the instance is first made. Later calls ignore their
        // context, so the names keep whatever the first context resolved.
        if (instance == null) {
            instance = new CompassDirections(context);
        }
        return instance;
    }

    /**
     * @param degree 北方 348.75 ~ 360, 0 ~ 11.25
     */
    public String getDirection(final float degree, ImageView cpmpassImg) {
        int position = getDirCode(degree);
        return directions[position];
    }

    public String getDirectionName(final float degree) {
        int position = getDirCode(degree);
        return directions[position];
    }

    public String getDirectionForDegrees(final double degree) {
        // Takes a double directly, so no widening happens here. The other three methods widen a
        // float, which is exact and leaves sector bounds such as 11.25 unchanged.
        int position = getDirCode(degree);
        return directions[position];
    }

    public String getDirectionText(final float degree) {
        int position = getDirCode(degree);
        return directions[position];
    }

    /**
     * 根据度数获得方位编号,0-15
     */
    private int getDirCode(final double degree) {
        // Returned unchanged for headings outside 0 to 360 and for NaN. These fail every range
        // test and only reach the log in the else branch.
        int position = 0;
        //北边
        if ((348.75 <= degree && degree <= 360.0) || (0.0 <= degree && degree <= 11.25)) {
            position = 0; // N(北)
        }
        //北偏东
        else if (11.25 < degree && degree <= 33.75) {
            position = 1; //北东北
        }
        //东北
        else if (33.75 < degree && degree <= 56.25) {
            position = 2; //东北
        }
        //东北偏东
        else if (56.25 < degree && degree <= 78.75) {
            position = 3;
        }
        //东
        else if (78.75 < degree && degree <= 101.25) {
            position = 4;//正东
        }
        //东偏南
        else if (101.25 < degree && degree <= 123.75) {
            position = 5;
        }
        //东南
        else if (123.75 < degree && degree <= 146.25) {
            position = 6;//东南
        }
        //东南偏南
        else if (146.25 < degree && degree <= 168.75) {
            position = 7;
        }
        //南边
        else if (168.75 < degree && degree <= 191.25) {
            position = 8;//南
        }
        //南偏西
        else if (191.25 < degree && degree <= 213.75) {
            position = 9;//南西南
        }
        //西南
        else if (213.75 < degree && degree <= 236.25) {
            position = 10; //西南
        }
        //西南偏西
        else if (236.25 < degree && degree <= 258.75) {
            position = 11; //西南偏西
        }
        //西边
        else if (258.75 < degree && degree <= 281.25) {
            position = 12; //西
        }
        //西偏北
        else if (281.25 < degree && degree <= 303.75) {
            position = 13;
        }
        //西北
        else if (303.75 < degree && degree <= 326.25) {
            position = 14;
        }
        //西北偏北
        else if (326.25 < degree && degree < 348.75) {
            // The upper bound is strict because 348.75 itself is already claimed by north.
            position = 15; //西北偏北
        } else {
            DebugLog.print("degrees[{}] 大于 360.0了");
        }
        return position;
    }
}
