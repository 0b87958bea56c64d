/*
 * Holds the route path strings, one public static final String per destination, that other code
 * uses to open a screen or fragment by path instead of by class reference. Every value has the
 * form slash, group, slash, name, where the group is home, device, app, usb or user. Most field
 * names are the group followed by the name with its underscores dropped. There are no methods and
 * no mutable state, so callers depend only on the exact text of each value.
 */
package event2;

/**
 * Route path constants used to open screens and fragments by path.
 */
public class RoutePaths {

    /**
     * These are compile-time constants, so javac copies the text into every class that reads them.
     * After a value is edited, every class using it must be recompiled, or it keeps running with
     * the old text. Paths in the home group start with /home/, and their field names start with
     * home.
     */
    public static final String homeProductActivity = "/home/ProductActivity";
    public static final String deviceBaseTimeSetActivity = "/device/BaseTimeSetActivity";
    /**
     * This field name does not follow the group-plus-name pattern its neighbours use. Its value is
     * the C_ variant of ZDYCXBaseSetActivity under /device/, alongside deviceZDYCXBaseSetActivity,
     * deviceLZDYCXBaseSetActivity and deviceAZDYCXBaseSetActivity, which hold the unprefixed, L_
     * and A_ variants. To find the C_ entry, search by value rather than by the usual derived
     * name.
     */
    public static final String equequZDYCXBaseSetActivity = "/device/C_ZDYCXBaseSetActivity";
    /**
     * Worked example of the naming rule: "/device/A_HHFDvReportActivity" is the group device plus
     * A_HHFDvReportActivity with the underscore removed, which gives deviceAHHFDvReportActivity.
     * The unprefixed twin is deviceHHFDvReportActivity further down, and L_ has no HHFDvReport
     * entry.
     */
    public static final String deviceAHHFDvReportActivity = "/device/A_HHFDvReportActivity";
    /**
     * Underscores can sit in the middle of a name, not only after a one-letter prefix. The value
     * keeps HSLite_BaseFragmentActivity exactly, while the field reads
     * deviceHSLiteBaseFragmentActivity. Only the value text matters to callers, never the field
     * name.
     */
    public static final String deviceHSLiteBaseFragmentActivity = "/device/HSLite_BaseFragmentActivity";
    public static final String deviceBWBaseFragmentActivity = "/device/BWBaseFragmentActivity";
    /**
     * Paths in the app group start with /app/, and their fields start with app. Further on, the
     * usb and user groups follow the same pattern, which keeps the first word of a field a
     * reliable guide to its path's group.
     */
    public static final String appAboutSoftActivity = "/app/AboutSoftActivity";
    public static final String deviceBaseHStateActivity = "/device/BaseHStateActivity";
    /**
     * Because underscores vanish from field names, two values that differ only by an underscore
     * would derive the same field name, and javac rejects a duplicate field. Before adding a path,
     * check that its derived name is free. Here C_ZDYSetActivity becomes deviceCZDYSetActivity,
     * which is distinct from deviceZDYSetActivity for "/device/ZDYSetActivity".
     */
    public static final String deviceCZDYSetActivity = "/device/C_ZDYSetActivity";
    public static final String deviceAHHFConfigActivity = "/device/A_HHFConfigActivity";
    /**
     * Letter case inside a name is kept exactly. This value uses Jbj, while L_JBJDvReportActivity
     * and L_JBJConfigActivity further down use JBJ, so they are different strings and cannot be
     * swapped for one another.
     */
    public static final String deviceLJbjManualActivity = "/device/L_JbjManualActivity";
    public static final String deviceBWLatitudeSetActivity = "/device/BWLatitudeSetActivity";
    public static final String homeCardDetailActivity = "/home/CardDetailActivity";
    /**
     * WDHSetActivity comes in three forms here: unprefixed, L_ (deviceLWDHSetActivity) and A_
     * (deviceAWDHSetActivity). In every case the prefix letter appears right after device in the
     * field name.
     */
    public static final String deviceWDHSetActivity = "/device/WDHSetActivity";
    public static final String deviceCBaseDvConfigActivity = "/device/C_BaseDvConfigActivity";
    public static final String deviceALatitudeSetActivity = "/device/A_LatitudeSetActivity";
    /**
     * The field name copies the value's mixed case, Bz. Further down, deviceBWMainActivity uses BW
     * and deviceBwActivity uses Bw, so case is part of what tells these entries apart.
     */
    public static final String deviceBzMainActivity = "/device/BzMainActivity";
    public static final String deviceBWBaseDVFragmentActivity = "/device/BWBaseDVFragmentActivity";
    public static final String homeWebViewNetCardActivity = "/home/WebViewNetCardActivity";
    public static final String deviceBaseAlarmActivity = "/device/BaseAlarmActivity";
    public static final String deviceCCLSetActivity = "/device/C_CLSetActivity";
    public static final String deviceAHSmartDataStateChartActivity = "/device/A_HSmartDataStateChartActivity";
    /**
     * CqMainActivity and the CqOldMainActivity entry a few lines below are separate, complete
     * paths. Nothing in this class links one to the other, so a caller must name the field it
     * wants.
     */
    public static final String deviceCqMainActivity = "/device/CqMainActivity";
    public static final String deviceExcelHistoryActivity = "/device/ExcelHistoryActivity";
    public static final String homeCardBindActivity = "/home/CardBindActivity";
    public static final String deviceBaseConfigActivity = "/device/BaseConfigActivity";
    public static final String deviceCBaseManualActivity = "/device/C_BaseManualActivity";
    /**
     * A prefix may contain digits before the underscore. HSA32_BaseFragmentActivity gives
     * deviceHSA32BaseFragmentActivity, and the same pattern appears later in
     * HSB32_BaseFragmentActivity and CS16_BaseFragmentActivity.
     */
    public static final String deviceHSA32BaseFragmentActivity = "/device/HSA32_BaseFragmentActivity";
    public static final String deviceCqOldMainActivity = "/device/CqOldMainActivity";
    public static final String deviceCQBaseFragmentActivity = "/device/CQBaseFragmentActivity";
    /**
     * Two add-farm paths exist: this one, whose name contains Web, and homeAddFarmActivity for
     * "/home/AddFarmActivity". They are separate strings, and choosing between them is up to the
     * caller.
     */
    public static final String homeAddFarmWebActivity = "/home/AddFarmWebActivity";
    public static final String deviceSDSetActivity = "/device/SDSetActivity";
    public static final String deviceCBaseAlarmActivity = "/device/C_BaseAlarmActivity";
    public static final String deviceLHSmartMainActivity = "/device/L_HSmartMainActivity";
    public static final String devicePhotoViewActivity = "/device/PhotoViewActivity";
    public static final String deviceCarMainActivity = "/device/CarMainActivity";
    public static final String deviceMapZyggAvtivity = "/device/MapZyggAvtivity";
    public static final String deviceKCSetActivity = "/device/KCSetActivity";
    /**
     * KCSetActivity appears as unprefixed (deviceKCSetActivity), C_ (this field), L_
     * (deviceLKCSetActivity) and A_ (deviceAKCSetActivity). Only the single letter after device
     * separates the field names.
     */
    public static final String deviceCKCSetActivity = "/device/C_KCSetActivity";
    public static final String deviceLAreaDetailActivity = "/device/L_AreaDetailActivity";
    public static final String deviceFISmartMainActivity = "/device/FISmartMainActivity";
    public static final String deviceCustomCarMainActivity = "/device/CustomCarMainActivity";
    public static final String deviceHKDetailActivity = "/device/HKDetailActivity";
    public static final String deviceBaseDvReportActivity = "/device/BaseDvReportActivity";
    public static final String deviceCWeatherReportActivity = "/device/C_WeatherReportActivity";
    public static final String deviceLBaseReportActivity = "/device/L_BaseReportActivity";
    public static final String deviceFIRunValveProgramActivity = "/device/FIRunValveProgramActivity";
    public static final String deviceWebViewDzcActivity = "/device/WebViewDzcActivity";
    public static final String deviceSetDeviceTimeActivity = "/device/SetDeviceTimeActivity";
    public static final String deviceBaseDvConfigActivity = "/device/BaseDvConfigActivity";
    /**
     * The prefix CS16_ keeps its digits in the field name, which gives
     * deviceCS16BaseFragmentActivity. The value still has exactly two slash-separated segments,
     * like every other value in this class.
     */
    public static final String deviceCS16BaseFragmentActivity = "/device/CS16_BaseFragmentActivity";
    public static final String deviceLBaseSetActivity = "/device/L_BaseSetActivity";
    public static final String deviceFIStorageProgramActivity = "/device/FIStorageProgramActivity";
    public static final String deviceWebViewSoilActivity = "/device/WebViewSoilActivity";
    public static final String deviceTimePeriodSetActivity = "/device/TimePeriodSetActivity";
    public static final String deviceJWsetActivity = "/device/JWsetActivity";
    /**
     * The value ends with a lower-case _web suffix, but the field name writes it as Web and drops
     * the underscore. This is one case where the field name cannot be turned back into the exact
     * path text by adding underscores.
     */
    public static final String deviceAKcHSetActivityWeb = "/device/A_KcHSetActivity_web";
    public static final String deviceLBaseStateActivity = "/device/L_BaseStateActivity";
    public static final String deviceFIProgramDetailActivity = "/device/FIProgramDetailActivity";
    public static final String deviceGetWayActivity = "/device/GetWayActivity";
    public static final String deviceThresholdSetActivity = "/device/ThresholdSetActivity";
    public static final String deviceJWHsetActivity = "/device/JWHsetActivity";
    public static final String deviceHSmartAWebActivity = "/device/HSmartAWebActivity";
    public static final String deviceLBaseTimeSetActivity = "/device/L_BaseTimeSetActivity";
    public static final String deviceFIProgramRecordDetailActivity = "/device/FIProgramRecordDetailActivity";
    /**
     * Here the leading M belongs to the name itself, with no underscore after it. The value is
     * "/device/MSensorActivity", so an M after device in a field name is not always a prefix.
     */
    public static final String deviceMSensorActivity = "/device/MSensorActivity";
    /**
     * Not every value ends in Activity. This one and deviceNewMapFragment, appEmptyFragment,
     * appMyCenterFragment and appHomeFragment end in Fragment, in line with the class comment's
     * mention of fragments. The naming rule is unchanged: deviceMapFragment comes from
     * "/device/MapFragment".
     */
    public static final String deviceMapFragment = "/device/MapFragment";
    public static final String deviceBaseDvStateActivity = "/device/BaseDvStateActivity";
    public static final String deviceAHSmartMainActivity = "/device/A_HSmartMainActivity";
    public static final String deviceLBaseHStateActivity = "/device/L_BaseHStateActivity";
    public static final String deviceFIMotherTankChildActivity = "/device/FIMotherTankChildActivity";
    public static final String deviceSensorWebActivity = "/device/SensorWebActivity";
    public static final String deviceNewMapFragment = "/device/NewMapFragment";
    /**
     * This field is a trap for the naming rule. deviceLMSetActivity is "/device/LMSetActivity",
     * with no underscore, while the L_ variant is deviceLLMSetActivity, for
     * "/device/L_LMSetActivity". A leading L in a field name does not always mean the L_ prefix.
     */
    public static final String deviceLMSetActivity = "/device/LMSetActivity";
    public static final String deviceAAreaDetailActivity = "/device/A_AreaDetailActivity";
    public static final String deviceLWDHSetActivity = "/device/L_WDHSetActivity";
    public static final String deviceFIFormulaActivity = "/device/FIFormulaActivity";
    public static final String deviceXyActivity = "/device/XyActivity";
    public static final String deviceWindowParamActivity = "/device/WindowParamActivity";
    /**
     * Similar case: deviceLMHSetActivity is "/device/LMHSetActivity", but deviceLMwHSetActivity
     * below is "/device/L_MwHSetActivity". Read the value, not the field name, to tell whether L
     * is a prefix or part of the name.
     */
    public static final String deviceLMHSetActivity = "/device/LMHSetActivity";
    public static final String deviceABaseReportActivity = "/device/A_BaseReportActivity";
    public static final String deviceLBaseAlarmActivity = "/device/L_BaseAlarmActivity";
    public static final String deviceFIFertilizerChatActivity = "/device/FIFertilizerChatActivity";
    public static final String deviceWFActivity = "/device/WFActivity";
    public static final String deviceShadeParamActivity = "/device/ShadeParamActivity";
    public static final String deviceBaseDvSetActivity = "/device/BaseDvSetActivity";
    public static final String deviceABaseSetActivity = "/device/A_BaseSetActivity";
    public static final String deviceLBaseConfigActivity = "/device/L_BaseConfigActivity";
    public static final String deviceFIDeviceStateActivity = "/device/FIDeviceStateActivity";
    /**
     * Digits and mixed case inside a name are kept as they are. Valve4GActivity,
     * Valve4GValveActivity and WaterValve4GActivity are three distinct paths whose field names
     * differ only after the shared Valve4G text.
     */
    public static final String deviceValve4GActivity = "/device/Valve4GActivity";
    public static final String deviceFanParamActivity = "/device/FanParamActivity";
    public static final String deviceBaseParamSetActivity = "/device/BaseParamSetActivity";
    public static final String deviceABaseStateActivity = "/device/A_BaseStateActivity";
    public static final String deviceLSDSetActivity = "/device/L_SDSetActivity";
    public static final String deviceFILatitudeSetActivity = "/device/FILatitudeSetActivity";
    public static final String deviceValve4GValveActivity = "/device/Valve4GValveActivity";
    public static final String deviceCO2ParamActivity = "/device/CO2ParamActivity";
    public static final String deviceGZBaseSetActivity = "/device/GZBaseSetActivity";
    public static final String deviceABaseTimeSetActivity = "/device/A_BaseTimeSetActivity";
    public static final String deviceLKCSetActivity = "/device/L_KCSetActivity";
    /**
     * Three FI base fragment paths differ only by a trailing word: this plain one,
     * FIBaseFragmentActivityNew and FIBaseFragmentActivityOther. Each suffix is part of the value,
     * so each needs its own field.
     */
    public static final String deviceFIBaseFragmentActivity = "/device/FIBaseFragmentActivity";
    public static final String deviceWaterValve4GActivity = "/device/WaterValve4GActivity";
    public static final String deviceFillLightParamActivity = "/device/FillLightParamActivity";
    public static final String deviceCO2BaseSetActivity = "/device/CO2BaseSetActivity";
    public static final String deviceABaseHStateActivity = "/device/A_BaseHStateActivity";
    public static final String deviceLBaseDvReportActivity = "/device/L_BaseDvReportActivity";
    public static final String deviceFIBaseFragmentActivityNew = "/device/FIBaseFragmentActivityNew";
    /**
     * The NewMapBase...FragmentActivity entries form a family, one per middle word: ISmart,
     * ISmartA, FISmart, HSmart, NSmart, DSmart, Qxz and Cq. Further down, A_ and L_ variants of
     * the HSmart form exist as deviceANewMapBaseHSmartFragmentActivity and
     * deviceLNewMapBaseHSmartFragmentActivity.
     */
    public static final String deviceNewMapBaseISmartFragmentActivity = "/device/NewMapBaseISmartFragmentActivity";
    public static final String deviceTemperatureParamActivity = "/device/TemperatureParamActivity";
    public static final String deviceZDYSetActivity = "/device/ZDYSetActivity";
    public static final String deviceAWDHSetActivity = "/device/A_WDHSetActivity";
    public static final String deviceLBaseDvConfigActivity = "/device/L_BaseDvConfigActivity";
    public static final String deviceFIProActivity = "/device/FIProActivity";
    public static final String deviceNewMapBaseISmartAFragmentActivity = "/device/NewMapBaseISmartAFragmentActivity";
    public static final String deviceHumidityParamActivity = "/device/HumidityParamActivity";
    public static final String deviceZDYCXBaseSetActivity = "/device/ZDYCXBaseSetActivity";
    public static final String deviceABaseAlarmActivity = "/device/A_BaseAlarmActivity";
    public static final String deviceLJWsetActivity = "/device/L_JWsetActivity";
    public static final String deviceFIBaseFragmentActivityOther = "/device/FIBaseFragmentActivityOther";
    public static final String deviceNewMapCameraActivity = "/device/NewMapCameraActivity";
    public static final String deviceAirPumpParamActivity = "/device/AirPumpParamActivity";
    public static final String deviceWeatherReportActivity = "/device/WeatherReportActivity";
    public static final String deviceABaseConfigActivity = "/device/A_BaseConfigActivity";
    public static final String deviceLJWHsetActivity = "/device/L_JWHsetActivity";
    public static final String deviceFISmartWebActivity = "/device/FISmartWebActivity";
    public static final String deviceNewMapBaseFISmartFragmentActivity = "/device/NewMapBaseFISmartFragmentActivity";
    public static final String deviceElectricityDetailActivity = "/device/ElectricityDetailActivity";
    public static final String deviceBaseManualActivity = "/device/BaseManualActivity";
    public static final String deviceASDSetActivity = "/device/A_SDSetActivity";
    public static final String deviceLBaseDvStateActivity = "/device/L_BaseDvStateActivity";
    public static final String deviceFCHWebActivity = "/device/FCHWebActivity";
    public static final String deviceNewMapBaseHSmartFragmentActivity = "/device/NewMapBaseHSmartFragmentActivity";
    public static final String deviceSaveExcelActivity = "/device/SaveExcelActivity";
    public static final String deviceHAlarmActivity = "/device/HAlarmActivity";
    public static final String deviceAKCSetActivity = "/device/A_KCSetActivity";
    public static final String deviceLLMSetActivity = "/device/L_LMSetActivity";
    public static final String deviceFCH3WebActivity = "/device/FCH3WebActivity";
    public static final String deviceANewMapBaseHSmartFragmentActivity = "/device/A_NewMapBaseHSmartFragmentActivity";
    public static final String deviceSFDetailActivity = "/device/SFDetailActivity";
    public static final String deviceConfigAreaActivity = "/device/ConfigAreaActivity";
    public static final String deviceABaseDvReportActivity = "/device/A_BaseDvReportActivity";
    public static final String deviceLLMHSetActivity = "/device/L_LMHSetActivity";
    public static final String deviceDSmartWebActivity = "/device/DSmartWebActivity";
    public static final String deviceLNewMapBaseHSmartFragmentActivity = "/device/L_NewMapBaseHSmartFragmentActivity";
    public static final String deviceAddFormulaActivity = "/device/AddFormulaActivity";
    /**
     * ConfigAddDvActivity and ConfigAddDv16Activity are separate paths. The 16 is part of the
     * name, and the A_ and L_ prefixes each add their own pair of fields.
     */
    public static final String deviceConfigAddDvActivity = "/device/ConfigAddDvActivity";
    public static final String deviceABaseDvConfigActivity = "/device/A_BaseDvConfigActivity";
    public static final String deviceLBaseDvSetActivity = "/device/L_BaseDvSetActivity";
    public static final String deviceNSmartWebActivity = "/device/NSmartWebActivity";
    public static final String deviceNewMapBaseNSmartFragmentActivity = "/device/NewMapBaseNSmartFragmentActivity";
    public static final String deviceStorageTankActivity = "/device/StorageTankActivity";
    public static final String deviceBaseAddDvActivity = "/device/BaseAddDvActivity";
    public static final String deviceAJWsetActivity = "/device/A_JWsetActivity";
    public static final String deviceLMwHSetActivity = "/device/L_MwHSetActivity";
    public static final String deviceNSmartLiteWebActivity = "/device/NSmartLiteWebActivity";
    public static final String deviceNewMapBaseDSmartFragmentActivity = "/device/NewMapBaseDSmartFragmentActivity";
    public static final String deviceHSmartWebActivity = "/device/HSmartWebActivity";
    public static final String deviceIrrigationDetailActivity = "/device/IrrigationDetailActivity";
    public static final String deviceConfigAddDv16Activity = "/device/ConfigAddDv16Activity";
    public static final String deviceAJWHsetActivity = "/device/A_JWHsetActivity";
    public static final String deviceLBaseParamSetActivity = "/device/L_BaseParamSetActivity";
    public static final String deviceISmartWebActivity = "/device/ISmartWebActivity";
    public static final String deviceNewMapBaseQxzFragmentActivity = "/device/NewMapBaseQxzFragmentActivity";
    public static final String deviceHSmartLWebActivity = "/device/HSmartLWebActivity";
    public static final String deviceTankChartActivity = "/device/TankChartActivity";
    public static final String deviceConfigAddSNActivity = "/device/ConfigAddSNActivity";
    public static final String deviceABaseDvStateActivity = "/device/A_BaseDvStateActivity";
    public static final String deviceLGZBaseSetActivity = "/device/L_GZBaseSetActivity";
    public static final String deviceCqMlWebActivity = "/device/CqMlWebActivity";
    public static final String deviceNewMapBaseCqFragmentActivity = "/device/NewMapBaseCqFragmentActivity";
    /**
     * A trailing digit is part of the name. appMainActivity2 is "/app/MainActivity2", and
     * appMainActivity further down is "/app/MainActivity". Neither value is derived from the
     * other.
     */
    public static final String appMainActivity2 = "/app/MainActivity2";
    public static final String deviceIrrigationRecordActivity = "/device/IrrigationRecordActivity";
    /**
     * Letter case differs within one family. This value spells AP244, but
     * deviceAp244DetailActivity and deviceAp244StateActivity spell Ap244. A path built by pattern
     * instead of copied from the matching field could therefore get the case wrong.
     */
    public static final String deviceConfigAP244Activity = "/device/ConfigAP244Activity";
    public static final String deviceALMSetActivity = "/device/A_LMSetActivity";
    public static final String deviceLCO2BaseSetActivity = "/device/L_CO2BaseSetActivity";
    public static final String deviceISmartGwWebActivity = "/device/ISmartGwWebActivity";
    public static final String deviceNewMapWebViewActivity = "/device/NewMapWebViewActivity";
    /**
     * The app group also holds fragment destinations, such as this one and appMyCenterFragment and
     * appHomeFragment. The group segment says where a path is filed, not whether it names an
     * activity or a fragment.
     */
    public static final String appEmptyFragment = "/app/EmptyFragment";
    public static final String deviceValveCombinationActivity = "/device/ValveCombinationActivity";
    public static final String deviceAp244DetailActivity = "/device/Ap244DetailActivity";
    public static final String deviceALMHSetActivity = "/device/A_LMHSetActivity";
    public static final String deviceLZDYSetActivity = "/device/L_ZDYSetActivity";
    public static final String deviceBaseFragmentActivityNew = "/device/BaseFragmentActivityNew";
    public static final String deviceBwActivity = "/device/BwActivity";
    public static final String appMainActivity = "/app/MainActivity";
    public static final String deviceQxzMainActivity = "/device/QxzMainActivity";
    public static final String deviceHSmartChartActivity = "/device/HSmartChartActivity";
    public static final String deviceABaseDvSetActivity = "/device/A_BaseDvSetActivity";
    public static final String deviceLZDYCXBaseSetActivity = "/device/L_ZDYCXBaseSetActivity";
    /**
     * New and New2 are two distinct trailing suffixes, giving deviceBaseFragmentActivityNew and
     * this field. Adding a third would need yet another suffix, since each value must differ.
     */
    public static final String deviceBaseFragmentActivityNew2 = "/device/BaseFragmentActivityNew2";
    public static final String deviceDzcAlyActivity = "/device/DzcAlyActivity";
    public static final String appMeterActivity = "/app/MeterActivity";
    /**
     * The usb group starts here, with the same rule: "/usb/UsbMainActivity" gives usb followed by
     * UsbMainActivity. The repeated Usb comes straight from the value, not from an extra step in
     * the rule.
     */
    public static final String usbUsbMainActivity = "/usb/UsbMainActivity";
    public static final String deviceHSmartPowerChartActivity = "/device/HSmartPowerChartActivity";
    public static final String deviceAMwHSetActivity = "/device/A_MwHSetActivity";
    public static final String deviceLWeatherReportActivity = "/device/L_WeatherReportActivity";
    public static final String deviceFfbWebActivity = "/device/FfbWebActivity";
    /**
     * The value ends in neither Activity nor Fragment. The field simply copies the last segment,
     * HsmartLiteP16, after the group word. Names in this class are not checked against any suffix.
     */
    public static final String deviceHsmartLiteP16 = "/device/HsmartLiteP16";
    public static final String appMeterActivity2 = "/app/MeterActivity2";
    public static final String usbNfcMainActivity = "/usb/NfcMainActivity";
    public static final String deviceAp244StateActivity = "/device/Ap244StateActivity";
    public static final String deviceABaseParamSetActivity = "/device/A_BaseParamSetActivity";
    public static final String deviceLBaseManualActivity = "/device/L_BaseManualActivity";
    /**
     * Ds here and DS in deviceDSBaseFragmentActivity differ only in case, yet they are distinct
     * strings and distinct fields. The same holds for Ns and NS, and for Is and the I-prefixed
     * names further down.
     */
    public static final String deviceDsBaseFragmentActivityNew = "/device/DsBaseFragmentActivityNew";
    public static final String deviceWebHsmartB32Activity = "/device/WebHsmartB32Activity";
    public static final String appLoginActivity = "/app/LoginActivity";
    public static final String usbConfigActivity = "/usb/ConfigActivity";
    /**
     * A trailing H makes a separate path. HHFSetActivity and HHFSetHActivity are both present, as
     * are their A_ and L_ variants, so there are six fields in this group in all.
     */
    public static final String deviceHHFSetActivity = "/device/HHFSetActivity";
    public static final String deviceAGZBaseSetActivity = "/device/A_GZBaseSetActivity";
    public static final String deviceLBaseAllManualActivity = "/device/L_BaseAllManualActivity";
    public static final String deviceDsBaseFragmentActivityOther = "/device/DsBaseFragmentActivityOther";
    public static final String deviceMCarWebActivity = "/device/MCarWebActivity";
    /**
     * The user group begins with this entry, "/user/WxAccountBindActivity", so the field name
     * starts with user. This makes five group words across the class: home, device, app, usb and
     * user.
     */
    public static final String userWxAccountBindActivity = "/user/WxAccountBindActivity";
    public static final String usbBleScanActivity = "/usb/BleScanActivity";
    public static final String deviceHHFSetHActivity = "/device/HHFSetHActivity";
    public static final String deviceACO2BaseSetActivity = "/device/A_CO2BaseSetActivity";
    public static final String deviceLControlAllActivity = "/device/L_ControlAllActivity";
    public static final String deviceDSmartMainActivity = "/device/DSmartMainActivity";
    public static final String deviceMQxzWebActivity = "/device/MQxzWebActivity";
    public static final String appPwdLoginActivity = "/app/PwdLoginActivity";
    public static final String usbSensorMainActivity = "/usb/SensorMainActivity";
    public static final String deviceHHFDvReportActivity = "/device/HHFDvReportActivity";
    public static final String deviceAZDYSetActivity = "/device/A_ZDYSetActivity";
    public static final String deviceLHAlarmActivity = "/device/L_HAlarmActivity";
    public static final String deviceDSRunProgramActivity = "/device/DSRunProgramActivity";
    public static final String deviceNetCardActivity = "/device/NetCardActivity";
    public static final String appSetPwdActivity = "/app/SetPwdActivity";
    public static final String deviceZyggMainActivity = "/device/ZyggMainActivity";
    public static final String deviceHHFConfigActivity = "/device/HHFConfigActivity";
    public static final String deviceAZDYCXBaseSetActivity = "/device/A_ZDYCXBaseSetActivity";
    public static final String deviceLConfigAreaActivity = "/device/L_ConfigAreaActivity";
    public static final String deviceDSProgramDetailActivity = "/device/DSProgramDetailActivity";
    public static final String appRSetPwdActivity = "/app/RSetPwdActivity";
    public static final String deviceProgramDetailActivity = "/device/ProgramDetailActivity";
    /**
     * The unprefixed LatitudeSetActivity sits beside A_, C_, L_, BW, FI, DS and NS forms scattered
     * through the class. Each one is its own value, so searching for LatitudeSetActivity is the
     * quickest way to see them all.
     */
    public static final String deviceLatitudeSetActivity = "/device/LatitudeSetActivity";
    public static final String deviceAWeatherReportActivity = "/device/A_WeatherReportActivity";
    public static final String deviceLConfigAddDvActivity = "/device/L_ConfigAddDvActivity";
    public static final String deviceDSDeviceStateActivity = "/device/DSDeviceStateActivity";
    public static final String appSureIdentityActivity = "/app/SureIdentityActivity";
    public static final String deviceValveRecordActivity = "/device/ValveRecordActivity";
    public static final String deviceHSmartDataStateChartActivity = "/device/HSmartDataStateChartActivity";
    public static final String deviceABaseManualActivity = "/device/A_BaseManualActivity";
    public static final String deviceLBaseAddDvActivity = "/device/L_BaseAddDvActivity";
    public static final String deviceDSRunParamActivity = "/device/DSRunParamActivity";
    public static final String appSureIdentityBindActivity = "/app/SureIdentityBindActivity";
    public static final String deviceRunProgramActivity = "/device/RunProgramActivity";
    public static final String deviceHSB32BaseFragmentActivity = "/device/HSB32_BaseFragmentActivity";
    public static final String deviceAHAlarmActivity = "/device/A_HAlarmActivity";
    public static final String deviceLConfigAddDv16Activity = "/device/L_ConfigAddDv16Activity";
    public static final String deviceDSBaseFragmentActivity = "/device/DSBaseFragmentActivity";
    public static final String appRegisterActivity = "/app/RegisterActivity";
    public static final String deviceIZyggMainActivity = "/device/IZyggMainActivity";
    public static final String deviceCBaseAddDvActivity = "/device/C_BaseAddDvActivity";
    public static final String deviceAConfigAreaActivity = "/device/A_ConfigAreaActivity";
    public static final String deviceLConfigAddSNActivity = "/device/L_ConfigAddSNActivity";
    public static final String deviceDSLatitudeSetActivity = "/device/DSLatitudeSetActivity";
    public static final String appMyCenterFragment = "/app/MyCenterFragment";
    public static final String deviceIProgramDetailActivity = "/device/IProgramDetailActivity";
    public static final String deviceCConfigAddSNActivity = "/device/C_ConfigAddSNActivity";
    public static final String deviceAConfigAddDvActivity = "/device/A_ConfigAddDvActivity";
    public static final String deviceLConfigAP244Activity = "/device/L_ConfigAP244Activity";
    public static final String deviceDSProgramRecordDetailActivity = "/device/DSProgramRecordDetailActivity";
    public static final String appChangePwdActivity = "/app/ChangePwdActivity";
    public static final String deviceIValveRecordActivity = "/device/IValveRecordActivity";
    public static final String deviceCConfigAddDvActivity = "/device/C_ConfigAddDvActivity";
    public static final String deviceABaseAddDvActivity = "/device/A_BaseAddDvActivity";
    public static final String deviceLAp244DetailActivity = "/device/L_Ap244DetailActivity";
    /**
     * deviceNsBaseFragmentActivityNew and deviceNsBaseFragmentActivityOther use Ns, while
     * deviceNSBaseFragmentActivity uses NS. The difference in case decides which path string a
     * caller gets.
     */
    public static final String deviceNsBaseFragmentActivityNew = "/device/NsBaseFragmentActivityNew";
    public static final String userUserInfoActivity = "/user/UserInfoActivity";
    public static final String deviceIRunProgramActivity = "/device/IRunProgramActivity";
    public static final String deviceCLatitudeSetActivity = "/device/C_LatitudeSetActivity";
    public static final String deviceAConfigAddDv16Activity = "/device/A_ConfigAddDv16Activity";
    public static final String deviceLHSmartChartActivity = "/device/L_HSmartChartActivity";
    public static final String deviceNsBaseFragmentActivityOther = "/device/NsBaseFragmentActivityOther";
    public static final String userAdminActivity = "/user/AdminActivity";
    public static final String deviceFmOrderActivity = "/device/FmOrderActivity";
    public static final String deviceCHSmartMainActivity = "/device/C_HSmartMainActivity";
    public static final String deviceAConfigAddSNActivity = "/device/A_ConfigAddSNActivity";
    public static final String deviceLHSmartPowerChartActivity = "/device/L_HSmartPowerChartActivity";
    public static final String deviceNSmartMainActivity = "/device/NSmartMainActivity";
    public static final String appHomeFragment = "/app/HomeFragment";
    public static final String deviceIsBaseFragmentActivityNew = "/device/IsBaseFragmentActivityNew";
    public static final String deviceCBaseDvStateActivity = "/device/C_BaseDvStateActivity";
    public static final String deviceAConfigAP244Activity = "/device/A_ConfigAP244Activity";
    public static final String deviceLAp244StateActivity = "/device/L_Ap244StateActivity";
    public static final String deviceNSRunProgramActivity = "/device/NSRunProgramActivity";
    public static final String homeAddFarmActivity = "/home/AddFarmActivity";
    public static final String deviceIsBaseFragmentActivityOther = "/device/IsBaseFragmentActivityOther";
    public static final String deviceCBaseSetActivity = "/device/C_BaseSetActivity";
    public static final String deviceAAp244DetailActivity = "/device/A_Ap244DetailActivity";
    public static final String deviceLHHFSetActivity = "/device/L_HHFSetActivity";
    public static final String deviceNSDeviceStateActivity = "/device/NSDeviceStateActivity";
    public static final String homeAddUnitActivity = "/home/AddUnitActivity";
    public static final String deviceHSmartMainActivity = "/device/HSmartMainActivity";
    public static final String deviceCHSmartChartActivity = "/device/C_HSmartChartActivity";
    public static final String deviceAHSmartChartActivity = "/device/A_HSmartChartActivity";
    public static final String deviceLHHFSetHActivity = "/device/L_HHFSetHActivity";
    public static final String deviceNSProgramDetailActivity = "/device/NSProgramDetailActivity";
    public static final String homeAddDeviceActivity = "/home/AddDeviceActivity";
    public static final String deviceAreaDetailActivity = "/device/AreaDetailActivity";
    public static final String deviceCBaseDvSetActivity = "/device/C_BaseDvSetActivity";
    public static final String deviceAHSmartPowerChartActivity = "/device/A_HSmartPowerChartActivity";
    public static final String deviceLJBJDvReportActivity = "/device/L_JBJDvReportActivity";
    public static final String deviceNSBaseFragmentActivity = "/device/NSBaseFragmentActivity";
    public static final String homeFarmDetailActivity = "/home/FarmDetailActivity";
    public static final String deviceBaseReportActivity = "/device/BaseReportActivity";
    public static final String deviceCHSmartDataStateChartActivity = "/device/C_HSmartDataStateChartActivity";
    public static final String deviceAAp244StateActivity = "/device/A_Ap244StateActivity";
    public static final String deviceLJBJConfigActivity = "/device/L_JBJConfigActivity";
    public static final String deviceNSLatitudeSetActivity = "/device/NSLatitudeSetActivity";
    public static final String homeChangeFarmNameActivity = "/home/ChangeFarmNameActivity";
    /**
     * BaseSetActivity has four variants: unprefixed here, A_ as deviceABaseSetActivity, L_ as
     * deviceLBaseSetActivity, and C_ as deviceCBaseSetActivity. The single letter after device is
     * the only visible difference between these fields.
     */
    public static final String deviceBaseSetActivity = "/device/BaseSetActivity";
    public static final String deviceCBaseParamSetActivity = "/device/C_BaseParamSetActivity";
    public static final String deviceAHHFSetActivity = "/device/A_HHFSetActivity";
    public static final String deviceLLatitudeSetActivity = "/device/L_LatitudeSetActivity";
    public static final String deviceNSProgramRecordDetailActivity = "/device/NSProgramRecordDetailActivity";
    public static final String homeDeviceDetailActivity = "/home/DeviceDetailActivity";
    public static final String deviceBaseStateActivity = "/device/BaseStateActivity";
    public static final String deviceCBaseStateActivity = "/device/C_BaseStateActivity";
    public static final String deviceAHHFSetHActivity = "/device/A_HHFSetHActivity";
    public static final String deviceLHSmartDataStateChartActivity = "/device/L_HSmartDataStateChartActivity";
    /**
     * Declaration order of these constants has no effect in Java, so a new path may go anywhere in
     * the class. Its field name must still be unique, and for consistency it should be the group
     * word plus the name with underscores removed, for example deviceBWMainActivity from
     * "/device/BWMainActivity".
     */
    public static final String deviceBWMainActivity = "/device/BWMainActivity";
}
