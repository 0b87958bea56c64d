/*
 * Builds the full set of HTTP endpoint addresses the app calls, plus the MQTT broker address, from
 * a server choice stored in user settings. The constructor first runs selectServerUrl and
 * selectMqttUrl, which copy either the local or the cloud base into baseUrl and mqttUrl. It then
 * appends a fixed path to baseUrl for each endpoint field. A few addresses (an external device
 * list, weather, lamp data, video and storage) carry their own host and ignore the server choice.
 * The farmnet.server and farmnet.mqtt system properties, read in field initializers, can redirect
 * every base host. All fields are public and mutable, and no method rebuilds the endpoint fields
 * after construction.
 */
package event2;

import android.content.Context;
import user.UserManager;

/**
 * Has no static fields, so each instance works out its addresses from the settings and system
 * properties current when it is built.
 */
@SuppressWarnings("SpellCheckingInspection")
public class ApiConfig {
    /**
     * Returns a new object on every call rather than a cached one, so each call rereads the user
     * settings and system properties.
     */
    public static ApiConfig createInstance(Context context) {
        return new ApiConfig(context);
    }

    /**
     * Relies on Java's initialisation order. The field initializers further down, including
     * localServerUrl and cloudServerUrl, run before this body, so the select calls see real
     * addresses even though those fields are declared later in the file.
     */
    public ApiConfig(Context context) {
        // Must run before any endpoint is built. baseUrl starts as an empty string, so an endpoint
        // concatenated earlier would hold only its path, e.g. "/api/Account/Login".
        selectServerUrl(context);
        // Sets only mqttUrl. No endpoint below is built from it, so its order relative to the
        // server selection does not affect them.
        selectMqttUrl(context);
        farmMapDeviceInfoUrl = baseUrl + "/api/Farm/GetMapAllDeviceInfo";                  // 地图设备信息
        panoramaInfoUrl = baseUrl + "/api/Farm/GetPanoramaInfo";                             // 全景信息
        imageMapInfoUrl = baseUrl + "/api/Farm/GetImageMapInfo";                             // 图片地图信息

        loginUrl = baseUrl + "/api/Account/Login";                                        // 登陆
        logOffUrl = baseUrl + "/api/Account/LogOff";                                   //注销
        logOutUrl = baseUrl + "/api/Account/LogOut";                                      //退出
        wxLoginUrl = baseUrl + "/api/Account/WxLogin";                                  //微信登录
        appQrLoginUrl = baseUrl + "/api/Account/AppQRLogin";                               //扫描二维码登录
        wxPhoneBindOrRegUrl = baseUrl + "/api/Account/WxPhoneBindOrReg";                      //手机绑定微信账户或者注册
        wxAccountBindUrl = baseUrl + "/api/Account/WxAccountBind";                          //手机用户绑定微信号

        registerUrl = baseUrl + "/api/Account/Register";                                   // 注册
        changePasswordUrl = baseUrl + "/api/Account/ChangePassword";                          // 修改密码
        sendLoginOrRegCodeUrl = baseUrl + "/api/Account/SendLoginOrRegCode";                      //获取手机验证码
        loginOrRegByCodeUrl = baseUrl + "/api/Account/LoginOrRegByCode";                    //验证码登陆、注册
        setPasswordUrl = baseUrl + "/api/Account/SetPassword";                        //设置密码
        sendChangePwdCodeUrl = baseUrl + "/api/Account/SendChangePwdCode";       // 获取短信验证码
        sendVerifyCodeUrl = baseUrl + "/api/Account/SendVerifiyCode";       //发送验证码
        isTrueChangePwdCodeUrl = baseUrl + "/api/Account/IsTrueChangePwdCode";         // 校验短信验证码是否有效
        accountBindPhoneUrl = baseUrl + "/api/Account/AccountBindPhone";              //绑定手机号
        userInfoUrl = baseUrl + "/api/Account/GetUserInfo";                               // 获取用户信息
        changeUserInfoUrl = baseUrl + "/api/Account/ChangeUserInfo";                       // 修改用户信息
        upHeadUrl = baseUrl + "/api/Account/UpHeadAsync";                             // 上传用户头像
        farmListUrl = baseUrl + "/api/Farm/GetFarmList";                                   // 获取用户大棚列表
        mapDataInfoUrl = baseUrl + "/api/Farm/GetMapDataInfo";                              // 天气等基础信息
        addOrEditFarmUrl = baseUrl + "/api/Farm/AddOrEditFarm";                               // 创建大棚
        farmInfoUrl = baseUrl + "/api/Farm/GetFarmInfo";                                       // 获取大棚信息
        editFarmNameUrl = baseUrl + "/api/Farm/EditFarmName";                          // 根据ID修改大棚名称
        unitAndDevNumListUrl = baseUrl + "/api/Farm/GetUnitAndDevNumListByFarm";             // 获取大棚的子单元和所属设备列表
        farmVideoListUrl = baseUrl + "/api/Video/GetFarmVideoList";                         // 获取大棚视频列表
        videoListUrl = baseUrl + "/api/Video/GetVideoList";                                // 获取视频列表
        modifyDeviceNameUrl = baseUrl + "/api/Video/ModifyDeviceName ";                      // 修改视频设备名称
        deleteVideoDeviceUrl = baseUrl + "/api/Video/DeleteDevice";                      // 删除视频设备
        deleteFarmUrl = baseUrl + "/api/Farm/DeleteFarm";                                  // 删除大棚
        allAlarmUrl = baseUrl + "/api/Data/GetAllAlarm";                                    // 获取所有警报
        // An absolute address with its own host, so neither the server choice nor farmnet.server
        // changes it.
        bigDataDeviceListUrl = " http://yun.bigdata5s.com/api/open-api/open/getDeviceList";//三方设备接口
        unitListUrl = baseUrl + "/api/Unit/GetUnitList";                                              //智慧农业获取单元

        deviceGroupByUnitUrl = baseUrl + "/api/DevManage/GetDeviceGroupByUnit";                  // 设备管理页设备分组列表
        addOrEditUnitUrl = baseUrl + "/api/Unit/AddOrEditUnit";                               // 新增或者修改区域（子单元）
        deleteUnitUrl = baseUrl + "/api/Unit/DeleteUnit";                                       //删除单元
        cardAlarmUrl = baseUrl + "/api/NetCard/CardAlarm";                                      //物联网卡告警
        editDeviceModelUrl = baseUrl + "/api/DevManage/EditDeviceModel";                            //修改设备型号
        addDeviceUrl = baseUrl + "/api/DevManage/AddDevice";                                      //新增设备
        devTypeListUrl = baseUrl + "/api/Greenhouse/GetDevTypeList";                                    // 设备型号列表
        regDeviceUrl = baseUrl + "/api/Video/RegDevice";                                     // 视频设备注册
        deviceListByUnitIdUrl = baseUrl + "/api/DevManage/GetDeviceListByUnitId";                          // 根据单元ID获取设备信息
        deleteUnitDeviceUrl = baseUrl + "/api/DevManage/DeleteUnitDevice";                            // 清空单元设备
        devManageDeleteDeviceUrl = baseUrl + "/api/DevManage/DeleteDevice ";                            // 删除设备
        editDeviceUrl = baseUrl + "/api/DevManage/EditDevice";
        //设备
        greenhouseDeviceListUrl = baseUrl + "/api/Greenhouse/GetDeviceList";                           // 首页设备列表
        areaInfoUrl = baseUrl + "/api/Data/GetAreaInfo";                                           // 获取单元信息
        sensorListUrl = baseUrl + "/api/Data/GetSensorList";                                        // 获取传感值
        sensorStateHistoryUrl = baseUrl + "/api/Data/GetSensorStateHistory";                      // 获取传感器状态历史
        historyDataAllUrl = baseUrl + "/api/Data/GetHistoryDataAll";                    // 获取传感器历史数据-全部
        sensorDataListUrl = baseUrl + "/api/Data/GetSensorDataList";                          // 传感器最新数据
        historyDataAllFertUrl = baseUrl + "/api/Data/GetHistoryDataAll_Fert";                      // 获取水肥传感器历史数据
        offLineUrl = baseUrl + "/api/Data/GetOffLine";                          // 获取传感器离线记录
        videoPlayInfoUrl = baseUrl + "/api/Video/VideoGetPlayInfo";                         //获取视频播放信息
        // Built from the same path as farmVideoListUrl, so the two fields hold equal strings.
        farmVideoListAltUrl = baseUrl + "/api/Video/GetFarmVideoList";                         // 获取大棚视频频道列表
        modifyChannelNameUrl = baseUrl + "/api/Video/ModifyChannelName";                         // 修改频道名字
        newVersionUrl = baseUrl + "/api/Common/NewVersion";                         // 版本更新

        // 跟新软件检测新版本
        upgradeCheckUrl = System.getProperty("farmnet.server", "https://fc-mp-SPACE_ID_PLACEHOLDER.next.bspapp.com") + "/upgrade/checkVersion";
        //智慧灌溉
        fertDevConfigUrl = baseUrl + "/api/Fertilizer/GetDevConfig";                         // 灌溉配置
        fertSensorDataListUrl = baseUrl + "/api/Fertilizer/GetSensorDataList";                  // 获取数据列表
        dataSourceTypeUrl = baseUrl + "/api/Data/GetDataSourceType";                  // 数据源类型列表

        // Unlike the three weather addresses after it, this one does not read farmnet.server, so
        // its host stays fixed; none of the four is built on baseUrl.
        weather3HoursUrl = "http://gfapi.mlogcn.com/weather/v001/3hours?lonlat=&hours=&key=WEATHER_API_KEY_PLACEHOLDER&output_type=json";  // 3小时天气预报
        weatherAlarmUrl = System.getProperty("farmnet.server", "http://gfapi.mlogcn.com") + "/weather/v001/alarm?lonlat=&key=WEATHER_API_KEY_PLACEHOLDER&output_type=json";   // 天气预警
        nowcastingUrl = System.getProperty("farmnet.server", "http://gfapi.mlogcn.com") + "/high_res/v001/nowcasting?lonlat=&key=WEATHER_API_KEY_PLACEHOLDER&output_type=json";     // 临近降水预报
        airAqiUrl = System.getProperty("farmnet.server", "http://gfapi.mlogcn.com") + "/air/v001/aqi?lonlat=&key=WEATHER_API_KEY_PLACEHOLDER&output_type=json";  // 空气质量

        // These weather-station endpoints, unlike the external weather addresses above, are built
        // on baseUrl and so follow the local or cloud choice.
        weatherRealTimeUrl = baseUrl + "/api/WeatherStation/GetRealTimeData";       // 获取气象
        weatherHistoryByTypeUrl = baseUrl + "/api/WeatherStation/GetHistoryByDataTypeId";       // 根据气象数据类型获取历史值
        weatherDataTypeListUrl = baseUrl + "/api/WeatherStation/GetWeaterDataTypeList";       // 气象类型
        weatherReportUrl = baseUrl + "/api/WeatherStation/GetWeatherReport";       // 气象报告
        weatherOfflineListUrl = baseUrl + "/api/WeatherStation/GetOfflineList";       // 获取气象站历史离线
        deleteOffLineUrl = baseUrl + "/api/Data/DeleteOffLine";       // 删除离线记录

        irrSensorDataListUrl = baseUrl + "/api/Irrigation/GetSensorDataList";       // 获取传感器数据列表
        irrHistoryDataAllUrl = baseUrl + "/api/Irrigation/GetHistoryDataAll";      // 获取历史图表
        devConfigUrl = baseUrl + "/api/DevManage/GetDevConfig";      // 设备配置信息

        hosmartSensorDataListUrl = baseUrl + "/api/Hosmart/GetSensorDataList";      // 智慧灌溉传感器最新数据
        hosmartHistoryDataAllUrl = baseUrl + "/api/Hosmart/GetHistoryDataAll";      // 智慧灌溉历史数据
        historyDataAllCommonUrl = baseUrl + "/api/Data/GetHistoryDataAll_Common";      // 获取通用历史数据
        hosmartChartTypeListUrl = baseUrl + "/api/Hosmart/GetChartTypeList" ;    //获取历史图表类型列表
        hosmartChartTypeHisDataUrl = baseUrl + "/api/Hosmart/GetChartTypeHisData";    // 根据图表类型获取图表
        sporeImgUrl = baseUrl + "/api/Spore/GetSporeImg";    // 获取孢子图像识别
        insectsImgUrl = baseUrl + "/api/Spore/GetInsectsImg";    // 获取虫情图像识别
        externalWeatherDataUrl = baseUrl + "/api/External/GetWeatherData";

        irrValveListUrl = baseUrl + "/api/Fismart/GetIrrValveList";      // 获取灌溉阀门列表
        fismartHistoryDataAllUrl = baseUrl + "/api/Fismart/GetHistoryDataAll";      // 智慧灌溉历史数据
        historyDataAllCommonUrl = baseUrl + "/api/Data/GetHistoryDataAll_Common";      // 获取通用历史数据

        timeIntervalUrl = baseUrl + "/api/ReturnL/GetTimeInterval";      // 获取传感器时间间隔
        setTimeIntervalUrl = baseUrl + "/api/ReturnL/SetTimeInterval";      // 设置传感器时间间隔
        timerFrameIrrListUrl = baseUrl + "/api/ReturnL/GetTimerFrameIrrList";      // 获取定时段灌溉列表
        irrListUrl = baseUrl + "/api/ReturnL/GetIrrList";      // 获取灌溉列表
        timeIrrListUrl = baseUrl + "/api/ReturnL/GetTimeIrrList";      // 获取定时灌溉列表
        dayIrrListUrl = baseUrl + "/api/ReturnL/GetDayIrrList";      // 获取每日灌溉列表
        matrixWeightListUrl = baseUrl + "/api/ReturnL/GetMatrixWeightList";      // 获取基质重量列表
        matrixWeightByDayUrl = baseUrl + "/api/ReturnL/GetMatrixWeightByDay";      // 按天获取基质重量
        voltageListUrl = baseUrl + "/api/ReturnL/GetVoltageList";      // 电池电压
        devStatusUrl = baseUrl + "/api/ReturnL/DevStatus";

        deviceLogGetUrl = baseUrl + "/api/DeviceLog/Get";                                     //获取设备日志
        deviceLogDeleteAllUrl = baseUrl + "/api/DeviceLog/DeleteAll";                         //删除所有设备日志
        deviceLogDeleteUrl = baseUrl + "/api/DeviceLog/Delete";                               //删除设备日志
        deviceLogSaveUrl = baseUrl + "/api/DeviceLog/Save";                                   //保存设备日志

        deviceInfoUrl = baseUrl + "/api/DevManage/GetDeviceInfo";                             //获取设备信息
        updateDeviceUrl = baseUrl + "/api/DevManage/UpdateDevice";                             //更新设备信息

        alarmGetUrl = baseUrl + "/api/Alarm/Get";                                             //获取报警设置列表
        alarmDeleteUrl = baseUrl + "/api/Alarm/Delete";                                       //删除报警设置

        insectRunRecordUrl = baseUrl + "/api/Insect/GetRunRecord";                                       //获取虫情设备运行记录
        farmNetCardUrl = baseUrl + "/api/NetCard/GetFarmNetCard";                                       //云平台获获取物联网卡信息
        netCardBindUrl = baseUrl + "/api/NetCard/Bind";                                       //绑定物联网卡信息
        allFarmDataUrl = baseUrl + "/api/Data/GetAllFarmData";                                       //获取所有农场数据
        farmDataConfUrl = baseUrl + "/api/Farm/GetFarmDataConf";                                       //获取用户配置的变量列表
        deviceListAllUrl = baseUrl + "/api/DevManage/GetDeviceList";
        sensorDataTypesUrl = baseUrl + "/api/BaseInfo/GetSensorDataTypes";
        sensorTypeListUrl = baseUrl + "/api/BaseInfo/SensorTypeList";
        appPushRegIdUrl = baseUrl + "/api/Common/SetAppPushRegId";                                       //向云平台发送客户端的RegId
    }

    /**
     * Reads the server flag from the user settings on each call: a true getService() selects
     * localServerUrl and false selects cloudServerUrl. Calling it after construction changes
     * baseUrl alone, and the endpoint fields keep the prefix they were built with. Being final, it
     * cannot be overridden by a subclass while the constructor runs it.
     */
    public final void selectServerUrl(Context context) {
        if (UserManager.getInstance(context).getSettings().getService()) {
            baseUrl = localServerUrl;
        } else {
            baseUrl = cloudServerUrl;
        }
    }


    /**
     * Follows the same pattern for the broker: a true isMqtt() picks localMqttUrl, otherwise
     * cloudMqttUrl. It writes only mqttUrl, which no field in this class is derived from.
     */
    public final void selectMqttUrl(Context context) {
        if (UserManager.getInstance(context).getSettings().isMqtt()) {
            mqttUrl = localMqttUrl;
        } else {
            mqttUrl = cloudMqttUrl;
        }
    }

    /**
     * Both start empty and get their real value from the two select methods in the constructor.
     * Each endpoint built on baseUrl copies the value it had at that moment.
     */
    public String baseUrl = "", mqttUrl = "";




    // The system properties farmnet.server (HTTP, e.g. http://127.0.0.1:8089) and farmnet.mqtt
    // (e.g. tcp://127.0.0.1:1883) point these addresses at a server on this machine; unset, the
    // addresses below stay.
    public String cloudServerUrl = System.getProperty("farmnet.server", "http://cloud.example:8089");
    /**
     * With farmnet.mqtt unset, this and localMqttUrl differ, so isMqtt() decides the broker. With
     * the property set, both hold the same address and the flag makes no difference.
     */
    public String cloudMqttUrl = System.getProperty("farmnet.mqtt", "tcp://203.0.113.1:1883");


    public String phoneUser = "phoneuser";
    public String appId = "APP_ID_PLACEHOLDER";
    public String videoCoverUploadUrl = System.getProperty("farmnet.server", "http://203.0.113.2:9099") + "/api/Video/SetVideoCover";
    /**
     * Same host as the cover upload address, without a path.
     */
    public String videoServerUrl = System.getProperty("farmnet.server", "http://203.0.113.2:9099");
    /**
     * Ends with a slash, unlike the other base addresses here, which end at the host or port.
     */
    public String ossUrl = System.getProperty("farmnet.server", "http://oss.example") + "/";
    /**
     * A fixed absolute address that no property or setting changes.
     */
    public String lampDataUrl = "http://lamp.example/api/lamp/GetLampData";    // 获取灯信息（杀虫灯平台）


    /**
     * Reads the same farmnet.server property as cloudServerUrl, so once that property is set
     * getService() no longer changes baseUrl; only the two defaults differ.
     */
    public String localServerUrl = System.getProperty("farmnet.server", "http://192.168.40.200:8088");
    public String localMqttUrl = System.getProperty("farmnet.mqtt", "tcp://192.168.1.200:1883");


    /**
     * These endpoint fields have no initializer and stay null until the constructor assigns them.
     * Each then keeps its value until a caller overwrites it.
     */
    public String farmMapDeviceInfoUrl;                  // 地图设备信息
    public String panoramaInfoUrl;                      // 全景信息
    public String imageMapInfoUrl;                      // 图片地图信息

    public String loginUrl;
    public String logOffUrl;
    public String logOutUrl;
    public String wxLoginUrl;
    public String appQrLoginUrl;
    public String wxPhoneBindOrRegUrl;
    public String wxAccountBindUrl;

    public String registerUrl;
    public String changePasswordUrl;
    public String sendLoginOrRegCodeUrl;
    public String loginOrRegByCodeUrl;
    public String setPasswordUrl;
    public String sendChangePwdCodeUrl;
    public String sendVerifyCodeUrl;
    public String isTrueChangePwdCodeUrl;
    public String accountBindPhoneUrl;

    public String userInfoUrl;
    public String changeUserInfoUrl;
    public String upHeadUrl;

    public String farmListUrl;
    public String mapDataInfoUrl;
    public String addOrEditFarmUrl;
    public String farmInfoUrl;
    public String editFarmNameUrl;
    public String unitAndDevNumListUrl;
    public String farmVideoListUrl;
    public String videoListUrl;
    public String modifyDeviceNameUrl;
    public String deleteVideoDeviceUrl;
    public String deleteFarmUrl;
    public String allAlarmUrl;

    public String allFarmDataUrl;

    public String deviceListAllUrl;
    public String sensorDataTypesUrl;
    public String sensorTypeListUrl;
    public String deviceGroupByUnitUrl;
    public String unitListUrl;
    public String bigDataDeviceListUrl;
    public String addOrEditUnitUrl;
    public String deleteUnitUrl;
    public String cardAlarmUrl;
    public String editDeviceModelUrl;
    public String addDeviceUrl;
    public String devTypeListUrl;
    public String regDeviceUrl;
    public String deviceListByUnitIdUrl;
    public String deleteUnitDeviceUrl;
    public String devManageDeleteDeviceUrl;
    public String editDeviceUrl;

    public String greenhouseDeviceListUrl;
    public String areaInfoUrl;
    public String sensorListUrl;
    public String sensorStateHistoryUrl;
    public String historyDataAllUrl;
    public String sensorDataListUrl;
    public String historyDataAllFertUrl;
    public String offLineUrl;
    public String videoPlayInfoUrl;
    public String farmVideoListAltUrl;
    public String modifyChannelNameUrl;
    public String newVersionUrl;
    public String upgradeCheckUrl;
    public String fertDevConfigUrl;
    public String fertSensorDataListUrl;
    public String dataSourceTypeUrl;
    public String weather3HoursUrl;
    public String weatherAlarmUrl;
    public String nowcastingUrl;
    public String airAqiUrl;
    public String weatherRealTimeUrl;
    public String weatherHistoryByTypeUrl;
    public String weatherDataTypeListUrl;
    public String weatherReportUrl;
    public String weatherOfflineListUrl;
    public String deleteOffLineUrl;
    public String irrSensorDataListUrl;
    public String irrHistoryDataAllUrl;
    public String fismartHistoryDataAllUrl;
    public String historyDataAllCommonUrl;
    public String devConfigUrl;
    public String hosmartSensorDataListUrl;
    public String hosmartHistoryDataAllUrl;
    public String hosmartChartTypeListUrl;
    public String hosmartChartTypeHisDataUrl;
    public String sporeImgUrl;
    public String insectsImgUrl;
    public String externalWeatherDataUrl;
    public String irrValveListUrl;
    public String timeIntervalUrl;
    public String setTimeIntervalUrl;
    public String timerFrameIrrListUrl;
    public String irrListUrl;
    public String timeIrrListUrl;
    public String dayIrrListUrl;
    public String matrixWeightListUrl;
    public String matrixWeightByDayUrl;
    public String voltageListUrl;
    public String devStatusUrl;
    public String deviceLogGetUrl;
    public String deviceLogDeleteAllUrl;
    public String deviceLogDeleteUrl;
    public String deviceLogSaveUrl;
    public String deviceInfoUrl;
    public String updateDeviceUrl;
    public String alarmGetUrl;
    public String alarmDeleteUrl;
    public String insectRunRecordUrl;
    public String farmNetCardUrl;
    public String netCardBindUrl;
    public String farmDataConfUrl;
    public String appPushRegIdUrl;
}
