/*
 * Keeps, in static fields, the pages of a BLE device configuration screen, chosen by pageMode. A
 * caller sets the mode with setPageMode, then asks createFragments for the fragment list and
 * getTitles for the tab labels. Both switch on the same mode values 0 to 3, so list and titles
 * line up by index. Each created fragment is also held in its own static field. clearFragments
 * nulls only the fields of the current mode, so it has to run before the mode changes.
 */
package app.ble.config;

import androidx.fragment.app.Fragment;

import com.ixreno.getway.GetWayConfigFragment;
import com.ixreno.gwicc.GwIccConfigFragment;
import com.ixreno.sensor6.SensorConfigFragment;
import com.ixreno.sensor6.SensorDataFragment;
import com.ixreno.soil.MeasureDataFragment;
import com.ixreno.soil.ParamConfigFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * BLE设备配置页面管理
 */
public class BleConfigPages {

    public static SensorDataFragment sensorDataFragment;//数据
    public static SensorConfigFragment sensorConfigFragment;//配置
    public static GetWayConfigFragment getWayConfigFragment;//网关配置
    public static ParamConfigFragment paramConfigFragment;//土壤参数配置
    public static MeasureDataFragment measureDataFragment;//土壤测量数据

    public static GwIccConfigFragment gwIccConfigFragment;//IC卡配置

    /**
     * Read by createFragments, getTitles and clearFragments; only 0 to 3 match a case, and any
     * other value falls through all three switches.
     */
    public static int pageMode = 0;
    public static BleConfigPages instance = null;

    /**
     * One shared list: createFragments clears and refills it in place, so a reference returned
     * earlier sees the new contents.
     */
    public static List<Fragment> fragments = new ArrayList<>();
    public static String[] titles = null;

    public static List<Fragment> createFragments() {
        Timber.e("BLE配置Model=" + pageMode);
        // Clearing first keeps pages of an earlier mode out of the list; for a mode outside 0 to 3
        // the result is empty.
        fragments.clear();
        switch (pageMode) {
            case 0:
                //传感器数据
                sensorDataFragment = new SensorDataFragment();
                sensorConfigFragment = new SensorConfigFragment();
                fragments.add(sensorDataFragment);
                fragments.add(sensorConfigFragment);
                break;
            case 1:
                /**
                 * 网关配置
                 */
                getWayConfigFragment = new GetWayConfigFragment();
                fragments.add(getWayConfigFragment);
                break;

            case 2:
                /**
                 * 土壤检测配置
                 */
                paramConfigFragment = new ParamConfigFragment();
                measureDataFragment = new MeasureDataFragment();
                fragments.add(paramConfigFragment);
                fragments.add(measureDataFragment);
                break;
            case 3:
                /**
                 * IC卡网关配置
                 */
                gwIccConfigFragment = new GwIccConfigFragment();
                fragments.add(gwIccConfigFragment);
                break;
        }
        return fragments;
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on later calls.
     */
    public static BleConfigPages getInstance() {
        if (instance == null) {
            instance = new BleConfigPages();
        }
        return instance;
    }


    public static String[] getTitles() {
        // Builds titles in the same order createFragments adds pages, e.g. mode 2 gives the
        // parameter title first and the measurement title second. A mode outside 0 to 3 leaves
        // titles as it was, which is null before any match.
        switch (pageMode) {
            case 0:
                titles = new String[]{"数据", "配置"};
                break;
            case 1:
                titles = new String[]{"配置"};
                break;
            case 2:
                titles = new String[]{"参数配置", "测量数据"};
                break;
            case 3:
                titles = new String[]{"配置"};
                break;
        }
        return titles;
    }


    public static void clearFragments() {
        // Goes by the current mode, so if pageMode has already moved from 0 to 1, the two sensor
        // fragments stay referenced.
        switch (pageMode) {
            case 0:
                sensorDataFragment = null;
                sensorConfigFragment = null;
                break;
            case 1:
                getWayConfigFragment = null;
                break;
            case 2:
                paramConfigFragment = null;
                measureDataFragment = null;
                break;
            case 3:
                gwIccConfigFragment = null;
                break;
        }


    }

    public static String[] setPageMode(int value) {
        // Does not rebuild titles: the returned array is whatever getTitles last built, or null
        // before its first call.
        pageMode = value;
        return titles;
    }


}
