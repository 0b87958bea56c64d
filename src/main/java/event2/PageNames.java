/*
 * Constant string tags naming pages and events, compared as plain text by whoever uses them. Each
 * value is its field name with the Tag suffix dropped and the first letter capitalised, except for
 * letter case in a few abbreviations. Two tags with equal text cannot be told apart.
 */
package event2;

/// Page name tags.
public class PageNames {

    /// 地图用
    public static final String mapEventTag =  "MapEvent";

    /// 主页用
    public static final String mainActivityTag = "MainActivity";

    public static final String dSmartMainActivityTag = "DSmartMainActivity";

    public static final String nSmartMainActivityTag = "NSmartMainActivity";

    /// 菜单fragment
    public static final String menuFragmentTag = "MenuFragment";

    public static final String addFarmActivityTag = "AddFarmActivity";

    public static final String homeFragmentTag = "HomeFragment";

    public static final String changeScreenTag = "ChangeScreen";

    public static final String loginActivityTag = "LoginActivity";


    public static final String payActivityTag = "PayActivity";

    public static final String storageTankActivityTag = "StorageTankActivity";

    public static final String addDeviceActivityTag = "AddDeviceActivity";

    public static final String getAllAlarmTag = "GetAllAlarm";
    public static final String getParam22Tag = "GetParam22";
    public static final String motherTankTag = "MotherTank";

    public static final String formulaSetFragmentTag = "FormulaSetFragment"; // 配方设置
    /**
     * Uses "FI" in capitals, and the next two use "BW" and "CQ", so these values do not follow the
     * field name's letter case.
     */
    public static final String fiRunParamSetFragmentTag = "FIRunParamSetFragment"; //运行参数设置
    public static final String bwRecordFragmentTag = "BWRecordFragment";
    public static final String cqRecordFragmentTag = "CQRecordFragment";

    // 网络卡使用
    public static final String cardDetailActivityTag = "CardDetailActivity"; // 网络卡详情



    public static final String fmOrderActivityTag = "FmOrderActivity";
    public static final String deviceAlarmTag = "DeviceAlarm";
    public static final String connectionDvBaseActivityTag = "ConnectionDvBaseActivity";
    /**
     * Differs from the previous tag only by its "To" prefix, so the two are easy to swap by
     * mistake.
     */
    public static final String toConnectionDvBaseActivityTag = "ToConnectionDvBaseActivity";
}
