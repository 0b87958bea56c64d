// Stand-in for the farm cloud server (the REST endpoints of event2.ApiConfig and the app upgrade
// check), and for WeChat's OAuth token endpoint that the WeChat login exchanges its code at: an
// HTTP server on 127.0.0.1 that keeps users, farms, units, devices, video devices and IoT SIM cards
// in memory and answers each request from what it holds and what was sent, in the
// {success, msg, code, data} form the app's JSON callbacks parse. The SMS codes it "sends" are kept
// in smsCodes (phone -> code), where a test reads them as the user reads the message.
// Besides these it keeps each farm's camera account and cameras (channels, names, covers),
// devices' sensors with their readings, spore/insect monitors' images, and each farm's maps (map
// image and its size, 3D page settings) with where its devices stand on them. It also answers as
// the outside weather service the weather station's forecast and warning tabs call (rain nowcast,
// air quality, warnings at a place).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class CloudServer {

    /** The code the app treats as an expired AuthCode (back to the login screen). */
    public static final int CODE_AUTH_EXPIRED = 1017;
    public static final int CODE_FAILED = 1;
    private static final Map<String, Object> EXPIRED = fail(CODE_AUTH_EXPIRED, "登录已过期，请重新登录");

    public static class User {
        public int id;
        public String account;
        public String password;
        public String phone = "";
        public String nickName = "";
        public String headPath = "";
        public int roleId = 1;
        public String authCode = "";
        public String registrationId = "";
        public String phoneModel = "";
        /** The WeChat account (unionid) bound to this user, "" when none. */
        public String wxUnionId = "";
        public String createTime = now();
        /** The last avatar uploaded. */
        public byte[] head = new byte[0];
    }

    public static class Farm {
        public int id;
        public int userId;
        public String name;
        public String address = "";
        public String region = "";
        public String mapPoint = "";
        public int mapMode = 0;
        public String remark = "";
        public String createTime;
        /** The overview tiles the farm shows on the home page ("1" data, "2" devices). */
        public String shortcut = "";
        /** The user's farm data table: rows of device and area, columns of sensor and type (JSON). */
        public String dataConf = "";
        /** The farm's image map (its address under the image server) and its size "width,height". */
        public String mapImage = "";
        public String mapImageSize = "";
        /** The 3D (panorama) page's settings for the farm, as the map page stores them. */
        public String mapConfig = "";
        /** The satellite map's pump house (name, "lng,lat") and the field's outline ("lng,lat" points). */
        public String pumpName = "";
        public String pumpPoint = "";
        public final List<String> bounds = new ArrayList<>();
    }

    /** One time a device went offline (a dropped record). */
    public static class Offline {
        public String serial;
        public String time;
        public String endTime;
        public String details = "";
    }

    public static class Unit {
        public int id;
        public int farmId;
        public String name;
        public String remark = "";
        public String createTime = now();
    }

    public static class Device {
        public int id;
        public int farmId;
        public int unitId;
        public int devType;
        public String displayNo;
        public String name;
        public String devModel = "";
        public String version = "";
        /** 1 online, 0 offline. */
        public int status = 1;
        /** 1 while the device has an alarm. */
        public int alarm = 0;
        public int formVersion = 0;
        /** ICCID of the IoT SIM card in the device, "" when none is bound. */
        public String netCard = "";
        /** The latest value of each reading the device reported. */
        public final List<Reading> readings = new ArrayList<>();
        /** The times the device was offline (its dropped records), oldest first. */
        public final List<Offline> offline = new ArrayList<>();
        /** The device's alarm spells (start, end, what) and its control log (time, what), oldest first. */
        public final List<Offline> alarms = new ArrayList<>();
        public final List<Offline> log = new ArrayList<>();
        /** Where the device stands and its time zone, as its information holds them ("" = not set). */
        public String lat = "";
        public String lng = "";
        public int timeZone = 8;
        /** The zones a zone controller (H-Smart) is configured with, in order: id -> name. */
        public final Map<Integer, String> zones = new LinkedHashMap<>();
        /** The device's configuration (channels, tanks, valves ...) as the cloud keeps it, JSON. */
        public String config = "{}";
        /** A greenhouse controller's equipment (windows, fans, lights ...), as its control list shows them. */
        public final List<Equipment> equipment = new ArrayList<>();
        /** Where the device stands on the farm's maps ("x,y"), "" when not placed. */
        public String point = "";
        /** The valves the device drives, as the satellite map places them. */
        public final List<Valve> valves = new ArrayList<>();
        /** An insect monitor's runs (its catches, oldest first). */
        public final List<RunRecord> runs = new ArrayList<>();
        /** A weather station's past readings (time, typeId, dataName, value, unit), oldest first. */
        public final List<Reading> history = new ArrayList<>();
        /** A substrate monitor's irrigations (start, end, volumes in m³, EC and pH given and returned), oldest first. */
        public final List<Irrigation> irrigations = new ArrayList<>();
        /** A substrate monitor's substrate weights (kg) and battery levels (%) with their times, oldest first. */
        public final List<Reading> weights = new ArrayList<>();
        public final List<Reading> voltages = new ArrayList<>();
        /** A substrate monitor's time frames, by number: {start, end} ("HH:mm"); its time-frame irrigations are summed over them. */
        public final Map<Integer, String[]> timeFrames = new java.util.TreeMap<>();
        /** A substrate monitor's state (-1 not irrigating, 0 irrigating, 1 collecting the return, 2 ended) and the irrigation it is measuring (null: none). */
        public int irrStatus = -1;
        public Irrigation measuring;
        /** A weather station's day statistics as the cloud works them out: day (yyyy-MM-dd) -> "group.stat" (e.g. "temperature.max") -> value. */
        public final Map<String, Map<String, String>> weatherDays = new HashMap<>();
        /** A fertigation controller's irrigation valves as the cloud knows them: id -> 1 when a program uses it, else 0. */
        public final Map<String, Integer> irrValves = new LinkedHashMap<>();
    }

    /** A valve of a device: its number, name, type (2 electric) and place. */
    public static class Valve {
        public String no;
        public String name;
        public int type;
        public String lat = "";
        public String lng = "";
    }

    /** One irrigation a substrate monitor measured: the water given and what came back. */
    public static class Irrigation {
        public String start;
        public String end;
        public double irrVolume;
        public double backVolume;
        public double irrEC;
        public double backEC;
        public double irrPH;
        public double backPH;
    }

    /** The weather service's forecast for a place ("longitude,latitude"): the coming rain and the air quality. */
    public static class Forecast {
        public String nowcast;
        public String startTime;
        public String endTime;
        public int aqi;
        public String aqiLevel;
        public int pm25;
        public int pm10;
        public String updated;
        /** The weather warnings in force: title, level, from, until, what. */
        public final List<String[]> alerts = new ArrayList<>();
    }

    /** The weather service's forecasts, by place. */
    public final Map<String, Forecast> forecasts = new HashMap<>();

    /** One run of an insect monitor: its day and start, the bin it used, the insects counted and the photo ("" = none). */
    public static class RunRecord {
        public String sDate;
        public String startTime;
        public int boxNo;
        public int insectNum;
        public String imgAddress = "";
    }

    /** One piece of equipment a greenhouse controller drives: ctrlType 0 switch, 1 open/close, 2 expand. */
    public static class Equipment {
        public int id;
        public int serial;
        public String name;
        public int ctrlType;
        public int devType;
        public int area;
        public int mode;
        public int status;
    }

    /**
     * One value a device reported: of a data type, from a sensor in one of its areas; or one timed
     * value of a sensor kind's history.
     */
    public static class Reading {
        public String time;
        public int area;
        public int sensorId;
        public String sensorName;
        /** 0 for a weather station. */
        public int sensorType;
        public int typeId;
        public String dataName;
        public float value;
        public String unit;

        public Reading(int area, int sensorId, String sensorName, int sensorType, int typeId, String dataName,
                       float value, String unit) {
            this.area = area;
            this.sensorId = sensorId;
            this.sensorName = sensorName;
            this.sensorType = sensorType;
            this.typeId = typeId;
            this.dataName = dataName;
            this.value = value;
            this.unit = unit;
        }

        public Reading(String time, float value) {
            this.time = time;
            this.value = value;
        }
    }

    /** A camera registered on a farm (by its serial and validate code). */
    public static class Video {
        public int id;
        public int farmId;
        public String serial;
        public String name;
        public String validateCode;
        /** 1 online, 0 offline. */
        public int status = 1;
        public String addTime = now();
    }

    /** An IoT SIM card the card platform knows: type 1 tops up on the web portal, 2 in the app. */
    public static class SimCard {
        public String iccid;
        public int type = 1;
        public double leftFlow;
        public String expiryDate;
    }

    /** A farm's camera cloud account (the EZOpen app key and token the app plays with). */
    public static class VideoAccount {
        public String appKey = "";
        public String accessToken = "";
        public int smId;
    }

    public static class Camera {
        public int id;
        public int farmId;
        public String serial;
        public String name;
        public final List<Channel> channels = new ArrayList<>();
    }

    public static class Channel {
        public String no;
        public String name;
        /** Path of the uploaded cover under the image address; empty until one is uploaded. */
        public String coverUrl = "";
        public String picUrl = "";
        /** The last cover uploaded, as sent (Base64). */
        public String coverBase64 = "";
        /** Where the camera stands on the satellite map. */
        public String lat = "";
        public String lng = "";
    }

    /** A sensor of a device and the kinds of value it reads (each a line of the history chart). */
    public static class Sensor {
        public int id;
        public int deviceId;
        public String name;
        public int classId;
        public int sensorType;
        public String addr = "";
        public int area;
        public int serial;
        public boolean online = true;
        public float voltage = 4.2f;
        public final List<Kind> kinds = new ArrayList<>();
        /** Where the sensor stands on the satellite map. */
        public String lat = "";
        public String lng = "";
        /** Its battery charge (%) over time, as its state history gives it. */
        public final List<Reading> charge = new ArrayList<>();
    }

    public static class Kind {
        public int kindId;
        public String name;
        public String unit;
        public int type;
        public String color = "#1BA05A";
        public final List<Reading> readings = new ArrayList<>();
    }

    /** An image a spore trap (spore) or insect monitor took. */
    public static class Image {
        public String deviceNo;
        public boolean spore;
        public String path;
        public String date;
    }

    public final Map<Integer, VideoAccount> videoAccounts = new HashMap<>();
    public final List<Camera> cameras = new ArrayList<>();
    public final List<Sensor> sensors = new ArrayList<>();
    public final List<Image> images = new ArrayList<>();
    /** The kinds of value a sensor reads that the platform knows (type id, name, unit). */
    public final List<String[]> sensorTypes = new ArrayList<>();
    /** The sensor models the platform knows (type id, name), the list GetSensorList gives without a device. */
    public final List<String[]> sensorModels = new ArrayList<>();

    /** The app version the upgrade check publishes, and where the package is downloaded. */
    public String latestVersion = "1.0.0";
    /** Files served as they are (app packages under download/, uploaded avatars and camera covers), by path. */
    public final Map<String, byte[]> downloads = new HashMap<>();
    public String latestUrl = "";
    public String latestContents = "";
    public boolean latestMandatory = false;

    public final List<User> users = new ArrayList<>();
    public final List<Farm> farms = new ArrayList<>();
    public final List<Unit> units = new ArrayList<>();
    public final List<Device> devices = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();
    public final Map<String, SimCard> simCards = new LinkedHashMap<>();
    /** Device numbers the factory made, with their device type: only these can be added. */
    public final Map<String, Integer> hardware = new HashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Codes the WeChat app handed out after the user agreed, with the WeChat account (unionid). */
    public final Map<String, String> wechatCodes = new HashMap<>();
    /** Web QR logins: the uuid a web page shows, with the id of the user who confirmed it (0: waiting). */
    public final Map<String, Integer> qrLogins = new HashMap<>();
    /** The video platform's app key the app plays farm cameras with. */
    public String videoAppKey = UUID.randomUUID().toString().replace("-", "");

    private int nextId = 1;
    private final java.util.Random random = new java.util.Random();
    private HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Function<Request, Map<String, Object>>> routes = new HashMap<>();

    /** Starts on 127.0.0.1 and a free port. */
    public static CloudServer start() throws IOException {
        return new CloudServer().listen(0);
    }

    public CloudServer listen(int port) throws IOException {
        routes.put("/api/Account/Login", this::login);
        routes.put("/api/Account/Register", this::register);
        routes.put("/api/Account/LogOut", this::logOut);
        routes.put("/api/Account/LogOff", this::logOff);
        routes.put("/api/Account/SendLoginOrRegCode", this::sendLoginOrRegCode);
        routes.put("/api/Account/LoginOrRegByCode", this::loginOrRegByCode);
        routes.put("/api/Account/SetPassword", this::setPassword);
        routes.put("/api/Account/SendChangePwdCode", this::sendChangePwdCode);
        routes.put("/api/Account/IsTrueChangePwdCode", this::isTrueChangePwdCode);
        routes.put("/api/Account/SendVerifiyCode", this::sendVerifyCode);
        routes.put("/api/Account/AccountBindPhone", this::accountBindPhone);
        routes.put("/api/Account/ChangePassword", this::changePassword);
        routes.put("/api/Account/WxLogin", this::wxLogin);
        routes.put("/api/Account/WxPhoneBindOrReg", this::wxPhoneBindOrReg);
        routes.put("/api/Account/WxAccountBind", this::wxAccountBind);
        routes.put("/api/Account/AppQRLogin", this::appQrLogin);
        routes.put("/api/Account/GetUserInfo", this::userInfo);
        routes.put("/api/Account/ChangeUserInfo", this::changeUserInfo);
        routes.put("/api/Account/UpHeadAsync", this::upHead);
        routes.put("/sns/oauth2/access_token", this::wechatAccessToken);
        routes.put("/api/Farm/GetFarmList", this::farmList);
        routes.put("/api/Farm/AddOrEditFarm", this::addOrEditFarm);
        routes.put("/api/Farm/EditFarmName", this::editFarmName);
        routes.put("/api/Farm/DeleteFarm", this::deleteFarm);
        routes.put("/api/Farm/GetUnitAndDevNumListByFarm", this::unitAndDevNumList);
        routes.put("/api/Farm/GetFarmDataConf", this::farmDataConf);
        routes.put("/api/Data/GetAllFarmData", this::allFarmData);
        routes.put("/api/Video/GetVideoList", this::videoList);
        routes.put("/api/Video/RegDevice", this::regVideo);
        routes.put("/api/Video/ModifyDeviceName", this::modifyVideoName);
        routes.put("/api/Video/DeleteDevice", this::deleteVideo);
        routes.put("/api/Unit/GetUnitList", this::unitList);
        routes.put("/api/Unit/AddOrEditUnit", this::addOrEditUnit);
        routes.put("/api/Unit/DeleteUnit", this::deleteUnit);
        routes.put("/api/DevManage/AddDevice", this::addDevice);
        routes.put("/api/DevManage/GetDeviceListByUnitId", this::deviceListByUnit);
        routes.put("/api/DevManage/EditDevice", this::editDevice);
        routes.put("/api/DevManage/DeleteDevice", this::deleteDevice);
        routes.put("/api/DevManage/DeleteUnitDevice", this::unbindDevice);
        routes.put("/api/Hosmart/GetChartTypeList", this::chartTypeList);
        routes.put("/api/Hosmart/GetChartTypeHisData", this::chartTypeHisData);
        routes.put("/api/Data/GetOffLine", this::offLine);
        routes.put("/api/Data/DeleteOffLine", this::deleteOffLine);
        routes.put("/api/Data/GetAllAlarm", this::allAlarm);
        routes.put("/api/DeviceLog/Get", r -> deviceRows(r, false));
        routes.put("/api/Alarm/Get", r -> deviceRows(r, true));
        routes.put("/api/DevManage/GetDeviceInfo", this::deviceInfo);
        routes.put("/api/NetCard/CardAlarm", this::cardAlarm);
        routes.put("/api/NetCard/GetFarmNetCard", this::farmNetCard);
        routes.put("/api/NetCard/Bind", this::bindNetCard);
        routes.put("/api/Common/SetAppPushRegId", this::setPushRegId);
        routes.put("/upgrade/checkVersion", this::checkVersion);
        routes.put("/api/Video/VideoGetPlayInfo", this::videoPlayInfo);
        routes.put("/api/Video/GetFarmVideoList", this::farmVideoList);
        routes.put("/api/Video/ModifyChannelName", this::modifyChannelName);
        routes.put("/api/Video/SetVideoCover", this::setVideoCover);
        routes.put("/api/Data/GetDataSourceType", this::dataSourceType);
        routes.put("/api/Data/GetSensorList", this::sensorList);
        routes.put("/api/DevManage/GetDevConfig", this::devConfig);
        routes.put("/api/Data/GetSensorDataList", this::sensorDataList);
        routes.put("/api/Data/GetHistoryDataAll", this::historyData);
        routes.put("/api/Greenhouse/GetDeviceList", this::greenhouseDeviceList);
        routes.put("/api/Farm/GetImageMapInfo", this::farmMapInfo);
        routes.put("/api/Farm/GetPanoramaInfo", this::farmMapInfo);
        routes.put("/api/Farm/GetMapAllDeviceInfo", this::farmMapInfo);
        routes.put("/api/Greenhouse/GetDevTypeList", this::greenhouseDevTypeList);
        routes.put("/api/Spore/GetSporeImg", r -> images(r, true));
        routes.put("/api/Spore/GetInsectsImg", r -> images(r, false));
        routes.put("/api/WeatherStation/GetWeaterDataTypeList", r -> weatherData(r, false));
        routes.put("/api/WeatherStation/GetRealTimeData", r -> weatherData(r, true));
        routes.put("/api/BaseInfo/SensorTypeList", r -> sensorTypeList(sensorTypes, r, true));
        routes.put("/api/Farm/GetMapDataInfo", this::mapDataInfo);
        routes.put("/api/Data/GetSensorStateHistory", this::sensorStateHistory);
        routes.put("/api/Insect/GetRunRecord", this::insectRunRecords);
        routes.put("/api/WeatherStation/GetHistoryByDataTypeId", this::weatherHistory);
        routes.put("/api/ReturnL/GetTimeIrrList", this::timeIrrList);
        routes.put("/api/ReturnL/GetDayIrrList", r -> irrigationSums(r, false));
        routes.put("/api/ReturnL/GetTimerFrameIrrList", r -> irrigationSums(r, true));
        routes.put("/api/ReturnL/GetMatrixWeightList", r -> monitorReadings(r, false, false));
        routes.put("/api/ReturnL/GetMatrixWeightByDay", r -> monitorReadings(r, false, true));
        routes.put("/api/ReturnL/GetVoltageList", r -> monitorReadings(r, true, false));
        routes.put("/api/ReturnL/GetTimeInterval", this::timeInterval);
        routes.put("/api/ReturnL/SetTimeInterval", this::setTimeInterval);
        routes.put("/api/ReturnL/DevStatus", this::devStatus);
        routes.put("/api/WeatherStation/GetWeatherReport", this::weatherReport);
        routes.put("/high_res/v001/nowcasting", r -> forecast(r, false));
        routes.put("/air/v001/aqi", r -> forecast(r, true));
        routes.put("/weather/v001/alarm", this::weatherAlerts);
        routes.put("/api/WeatherStation/GetOfflineList", this::offLine);
        routes.put("/api/Fismart/GetIrrValveList", this::irrValveList);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/download/", this::download);
        http.createContext("/head/", this::download);
        http.createContext("/cover/", this::download);
        http.start();
        return this;
    }

    /** Publishes a new app version whose package is downloaded from this server. */
    public synchronized void publishVersion(String version, String contents, byte[] apk) {
        String name = "farmnet-" + version + ".apk";
        downloads.put("download/" + name, apk);
        latestVersion = version;
        latestContents = contents;
        latestUrl = url() + "/download/" + name;
    }

    private void download(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (this) {
            file = downloads.get(exchange.getRequestURI().getPath().substring(1));
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", exchange.getRequestURI().getPath().endsWith(".apk")
                ? "application/vnd.android.package-archive" : "image/jpeg");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }

    /** The base address for the farmnet.server setting, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- data held (tests and the start launcher seed it)

    public synchronized User addUser(String account, String password, String phone, String nickName) {
        User u = new User();
        u.id = nextId++;
        u.account = account;
        u.password = password;
        u.phone = phone;
        u.nickName = nickName;
        users.add(u);
        return u;
    }

    public synchronized Farm addFarm(User owner, String name) {
        Farm f = new Farm();
        f.id = nextId++;
        f.userId = owner.id;
        f.name = name;
        f.createTime = now();
        farms.add(f);
        return f;
    }

    public synchronized Unit addUnit(Farm farm, String name) {
        Unit u = new Unit();
        u.id = nextId++;
        u.farmId = farm.id;
        u.name = name;
        units.add(u);
        return u;
    }

    public synchronized Device addDevice(Unit unit, int devType, String displayNo, String name) {
        Device d = new Device();
        d.id = nextId++;
        d.farmId = unit.farmId;
        d.unitId = unit.id;
        d.devType = devType;
        d.displayNo = displayNo;
        d.name = name;
        devices.add(d);
        hardware.put(displayNo, devType);
        return d;
    }

    public synchronized Equipment addEquipment(Device device, int serial, String name, int ctrlType, int devType) {
        Equipment e = new Equipment();
        e.id = nextId++;
        e.serial = serial;
        e.name = name;
        e.ctrlType = ctrlType;
        e.devType = devType;
        device.equipment.add(e);
        return e;
    }

    /** A spell the device was offline, as its dropped records list it. */
    public synchronized Offline addOffline(Device device, String details, String time, String endTime) {
        Offline o = new Offline();
        o.serial = String.valueOf(nextId++);
        o.details = details;
        o.time = time;
        o.endTime = endTime;
        device.offline.add(o);
        return o;
    }

    public synchronized VideoAccount setVideoAccount(Farm farm, String appKey, String accessToken, int smId) {
        VideoAccount a = new VideoAccount();
        a.appKey = appKey;
        a.accessToken = accessToken;
        a.smId = smId;
        videoAccounts.put(farm.id, a);
        return a;
    }

    /** A camera of the farm with channels named as given (channel numbers 1, 2, ...). */
    public synchronized Camera addCamera(Farm farm, String serial, String name, String... channelNames) {
        Camera c = new Camera();
        c.id = nextId++;
        c.farmId = farm.id;
        c.serial = serial;
        c.name = name;
        for (int i = 0; i < channelNames.length; i++) {
            Channel ch = new Channel();
            ch.no = String.valueOf(i + 1);
            ch.name = channelNames[i];
            c.channels.add(ch);
        }
        cameras.add(c);
        return c;
    }

    public synchronized Sensor addSensor(Device device, String name, int classId) {
        Sensor s = new Sensor();
        s.id = nextId++;
        s.deviceId = device.id;
        s.name = name;
        s.classId = classId;
        s.serial = sensors.size() + 1;
        s.addr = String.valueOf(s.serial);
        sensors.add(s);
        return s;
    }

    public synchronized Kind addKind(Sensor sensor, int kindId, String name, String unit) {
        Kind k = new Kind();
        k.kindId = kindId;
        k.type = kindId;
        k.name = name;
        k.unit = unit;
        sensor.kinds.add(k);
        return k;
    }

    public synchronized Image addImage(String deviceNo, boolean spore, String path, String date) {
        Image i = new Image();
        i.deviceNo = deviceNo;
        i.spore = spore;
        i.path = path;
        i.date = date;
        images.add(i);
        return i;
    }

    public synchronized Video addVideo(Farm farm, String serial, String name) {
        Video v = new Video();
        v.id = nextId++;
        v.farmId = farm.id;
        v.serial = serial;
        v.name = name;
        v.validateCode = "";
        videos.add(v);
        return v;
    }

    public synchronized SimCard addSimCard(String iccid, int type, double leftFlow, String expiryDate) {
        SimCard c = new SimCard();
        c.iccid = iccid;
        c.type = type;
        c.leftFlow = leftFlow;
        c.expiryDate = expiryDate;
        simCards.put(iccid, c);
        return c;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- HTTP

    /** One request: its form and query parameters and the AuthCode it carries. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        /** The files of a multipart request, by field name. */
        public final Map<String, byte[]> files = new HashMap<>();
        public String authCode;
        /** The request's body as text (a JSON request's object). */
        public String body = "";

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        int status = 200;
        try {
            Request request = new Request();
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(exchange.getRequestBody());
            request.body = new String(raw, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), request);
            } else {
                parseForm(new String(raw, StandardCharsets.UTF_8), request.params);
            }
            // The app sends the AuthCode as a header on every JSON request, and as a parameter on most.
            request.authCode = request.params.containsKey("AuthCode") ? request.params.get("AuthCode")
                    : request.params.containsKey("authCode") ? request.params.get("authCode")
                    : exchange.getRequestHeaders().getFirst("authCode");
            Function<Request, Map<String, Object>> route = routes.get(exchange.getRequestURI().getPath().trim());
            if (route == null) {
                status = 404;
                answer = fail(404, "接口不存在");
            } else {
                synchronized (this) {
                    answer = route.apply(request);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = fail(500, "服务器错误：" + e);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** body holds the request's bytes one char each (ISO-8859-1): files keep them, fields are UTF-8 text. */
    private static void parseMultipart(String body, String boundary, Request into) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4);
            value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            if (part.substring(0, head).contains("filename=")) {
                into.files.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.params.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("code", 0);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    private User session(Request request) {
        if (request.authCode == null || request.authCode.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (request.authCode.equals(u.authCode)) {
                return u;
            }
        }
        return null;
    }

    private Farm ownFarm(User user, int farmId) {
        for (Farm f : farms) {
            if (f.id == farmId && f.userId == user.id) {
                return f;
            }
        }
        return null;
    }

    // ---- account

    private Map<String, Object> userData(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Id", u.id);
        d.put("Account", u.account);
        d.put("Phone", u.phone);
        d.put("NickName", u.nickName);
        d.put("HeadPath", u.headPath);
        d.put("RoleID", u.roleId);
        d.put("AuthCode", u.authCode);
        return d;
    }

    private Map<String, Object> login(Request request) {
        String name = request.get("Username");
        for (User u : users) {
            if (name.equals(u.account) || (!u.phone.isEmpty() && name.equals(u.phone))) {
                if (!u.password.equals(request.get("Password"))) {
                    return fail(CODE_FAILED, "用户名或密码错误");
                }
                u.authCode = UUID.randomUUID().toString().replace("-", "");
                return ok("登录成功", userData(u));
            }
        }
        return fail(CODE_FAILED, "用户名或密码错误");
    }

    private Map<String, Object> register(Request request) {
        String name = request.get("Username");
        if (name.isEmpty() || request.get("Password").isEmpty()) {
            return fail(CODE_FAILED, "用户名和密码不能为空");
        }
        for (User u : users) {
            if (name.equals(u.account)) {
                return fail(CODE_FAILED, "用户名已存在");
            }
        }
        User u = addUser(name, request.get("Password"), "", name);
        u.authCode = UUID.randomUUID().toString().replace("-", "");
        return ok("注册成功", userData(u));
    }

    private Map<String, Object> logOut(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        user.authCode = "";
        user.registrationId = "";
        return ok("退出成功", null);
    }

    private User userByPhone(String phone) {
        for (User u : users) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User userByAccount(String account) {
        for (User u : users) {
            if (account.equals(u.account)) {
                return u;
            }
        }
        return null;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** "Sends" a new six-digit code to the phone: it is kept in smsCodes. */
    private String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** A code is good once: right code for the phone, then it is used up. */
    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private Map<String, Object> signIn(User u, String msg) {
        u.authCode = UUID.randomUUID().toString().replace("-", "");
        return ok(msg, userData(u));
    }

    /** Code for logging in or signing up by phone; data.Phone is the phone when it has an account. */
    private Map<String, Object> sendLoginOrRegCode(Request request) {
        String phone = request.get("Phone");
        if (!isPhone(phone)) {
            return fail(CODE_FAILED, "手机号格式不正确");
        }
        sendCode(phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Phone", userByPhone(phone) == null ? null : phone);
        return ok("验证码已发送", data);
    }

    /** Logs in the phone's user, or signs a new one up (account = phone, no password yet). */
    private Map<String, Object> loginOrRegByCode(Request request) {
        String phone = request.get("Phone");
        if (!useCode(phone, request.get("Code"))) {
            return fail(CODE_FAILED, "验证码错误");
        }
        User u = userByPhone(phone);
        if (u == null) {
            u = addUser(phone, "", phone, phone);
        }
        return signIn(u, "登录成功");
    }

    /** Sets the password of the signed-in user whose phone was sent. */
    private Map<String, Object> setPassword(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (!user.phone.equals(request.get("Phone"))) {
            return fail(CODE_FAILED, "手机号不匹配");
        }
        if (request.get("Password").isEmpty()) {
            return fail(CODE_FAILED, "密码不能为空");
        }
        user.password = request.get("Password");
        return ok("设置成功", userData(user));
    }

    /** Code for resetting the password: the phone must have an account. */
    private Map<String, Object> sendChangePwdCode(Request request) {
        String phone = request.get("Phone");
        if (userByPhone(phone) == null) {
            return fail(CODE_FAILED, "该手机号未注册");
        }
        sendCode(phone);
        return ok("验证码已发送", null);
    }

    /** The identity check: a right code signs the phone's user in (to set a new password). */
    private Map<String, Object> isTrueChangePwdCode(Request request) {
        String phone = request.get("Phone");
        User u = userByPhone(phone);
        if (u == null || !useCode(phone, request.get("Code"))) {
            return fail(CODE_FAILED, "验证码错误");
        }
        return signIn(u, "验证成功");
    }

    /** Type 1: code for binding a phone that no account uses yet. */
    private Map<String, Object> sendVerifyCode(Request request) {
        String phone = request.get("Phone");
        if (!isPhone(phone)) {
            return fail(CODE_FAILED, "手机号格式不正确");
        }
        if (request.getInt("Type") == 1 && userByPhone(phone) != null) {
            return fail(CODE_FAILED, "该手机号已绑定其他账号");
        }
        sendCode(phone);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> accountBindPhone(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        String phone = request.get("Phone");
        if (!useCode(phone, request.get("Code"))) {
            return fail(CODE_FAILED, "验证码错误");
        }
        user.phone = phone;
        return ok("绑定成功", null);
    }

    /** A changed password ends the session: the user logs in again with it. */
    private Map<String, Object> changePassword(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (!user.password.equals(request.get("OldPassword"))) {
            return fail(CODE_FAILED, "原密码错误");
        }
        user.password = request.get("Password");
        user.authCode = "";
        return ok("修改成功", null);
    }

    /** Deletes the account with its farms, units, devices and cameras. */
    private Map<String, Object> logOff(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        for (Farm f : new ArrayList<>(farms)) {
            if (f.userId == user.id) {
                removeFarm(f);
            }
        }
        users.remove(user);
        return ok("注销成功", null);
    }

    // ---- WeChat login: the app trades the WeChat app's code at WeChat for the unionid, then here.

    /** Code the WeChat app hands the app after the user agreed (as if the user tapped "同意"). */
    public synchronized String wechatAuthorize(String unionId) {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        wechatCodes.put(code, unionId);
        return code;
    }

    /** WeChat's /sns/oauth2/access_token: a code is good once. Answers in WeChat's own form. */
    private Map<String, Object> wechatAccessToken(Request request) {
        // In this stub the appid and secret parameters are never read, so any code from
        // wechatAuthorize is traded whatever app sends it; WeChat's access_token endpoint also
        // requires the app's appid and secret and fails the exchange when they are wrong.
        String unionId = wechatCodes.remove(request.get("code"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (unionId == null || !"authorization_code".equals(request.get("grant_type"))) {
            m.put("errcode", 40029);
            m.put("errmsg", "invalid code");
            return m;
        }
        m.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        m.put("expires_in", 7200);
        m.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        m.put("openid", "o" + Integer.toHexString(unionId.hashCode()));
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", unionId);
        return m;
    }

    private User userByWx(String unionId) {
        for (User u : users) {
            if (!unionId.isEmpty() && unionId.equals(u.wxUnionId)) {
                return u;
            }
        }
        return null;
    }

    /** Signs in the user bound to the WeChat account; code 1010 (a success) when none is. */
    private Map<String, Object> wxLogin(Request request) {
        User u = userByWx(request.get("WxOpenID"));
        if (u == null) {
            Map<String, Object> m = ok("该微信未绑定账号", null);
            m.put("code", 1010);
            return m;
        }
        return signIn(u, "登录成功");
    }

    /** Binds the WeChat account to the phone's user, signing one up when the phone has none. */
    private Map<String, Object> wxPhoneBindOrReg(Request request) {
        String phone = request.get("Phone");
        if (request.get("WxOpenID").isEmpty()) {
            return fail(CODE_FAILED, "微信账号为空");
        }
        if (!useCode(phone, request.get("Code"))) {
            return fail(CODE_FAILED, "验证码错误");
        }
        User u = userByPhone(phone);
        if (u == null) {
            u = addUser(phone, "", phone, phone);
        }
        u.wxUnionId = request.get("WxOpenID");
        return signIn(u, "绑定成功");
    }

    /** Binds the WeChat account to the account whose name and password were sent. */
    private Map<String, Object> wxAccountBind(Request request) {
        User u = userByAccount(request.get("Username"));
        if (u == null || !u.password.equals(request.get("Password"))) {
            return fail(CODE_FAILED, "用户名或密码错误");
        }
        if (request.get("WxOpenID").isEmpty()) {
            return fail(CODE_FAILED, "微信账号为空");
        }
        u.wxUnionId = request.get("WxOpenID");
        return signIn(u, "绑定成功");
    }

    // ---- web QR login: a web page shows a uuid; the signed-in app confirms it

    public synchronized String newQrLogin() {
        String uuid = UUID.randomUUID().toString();
        qrLogins.put(uuid, 0);
        return uuid;
    }

    private Map<String, Object> appQrLogin(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Integer waiting = qrLogins.get(request.get("qrUuid"));
        if (waiting == null || waiting != 0) {
            return fail(CODE_FAILED, "二维码已失效");
        }
        qrLogins.put(request.get("qrUuid"), user.id);
        return ok("网页端登录成功", null);
    }

    // ---- profile

    private Map<String, Object> userInfo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Account", user.account);
        d.put("NickName", user.nickName);
        d.put("Phone", user.phone);
        d.put("HeadPath", user.headPath);
        d.put("CreateTime", user.createTime);
        d.put("RoleName", user.roleId == 1 ? "管理员" : "用户");
        return ok("获取成功", d);
    }

    private Map<String, Object> changeUserInfo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (request.get("NickName").isEmpty()) {
            return fail(CODE_FAILED, "昵称不能为空");
        }
        user.nickName = request.get("NickName");
        return ok("修改成功", null);
    }

    /** Keeps the uploaded picture; data is its path under the image server. */
    private Map<String, Object> upHead(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        byte[] file = request.files.get("file");
        if (file == null || file.length == 0) {
            return fail(CODE_FAILED, "请选择图片");
        }
        user.head = file;
        user.headPath = "head/" + user.id + "_" + nextId++ + ".jpg";
        downloads.put(user.headPath, file);
        return ok("上传成功", user.headPath);
    }

    private Map<String, Object> setPushRegId(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        user.registrationId = request.get("RegistrationId");
        user.phoneModel = request.get("PhoneModel");
        return ok("设置成功", null);
    }

    // ---- farms

    private Map<String, Object> farmRow(Farm f) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", f.id);
        r.put("Name", f.name);
        r.put("Address", f.address);
        r.put("AdministrativeRegion", f.region);
        r.put("CreateTime", f.createTime);
        r.put("HistoryInterval", 0);
        r.put("MapMode", f.mapMode);
        r.put("MapPoint", f.mapPoint);
        r.put("Remark", f.remark);
        r.put("Shortcut", f.shortcut);
        r.put("Status", 1);
        r.put("TenantId", 0);
        r.put("UserId", f.userId);
        r.put("Ys7MaID", 0);
        r.put("Ys7SmID", 0);
        return r;
    }

    /**
     * The user's farms whose name holds farmName and, when deviceNO is given, that hold that device;
     * a page of them when pageIndex is sent, else all of them as the list itself.
     */
    private Map<String, Object> farmList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        String name = request.get("farmName");
        String deviceNo = request.get("deviceNO");
        List<Farm> found = new ArrayList<>();
        for (Farm f : farms) {
            if (f.userId != user.id || !f.name.contains(name)) {
                continue;
            }
            boolean hasDevice = deviceNo.isEmpty();
            for (Device d : devices) {
                hasDevice |= d.farmId == f.id && d.displayNo.equals(deviceNo);
            }
            if (hasDevice) {
                found.add(f);
            }
        }
        if (!request.params.containsKey("pageIndex")) {
            List<Object> all = new ArrayList<>();
            for (Farm f : found) {
                all.add(farmRow(f));
            }
            return ok("获取成功", all);
        }
        int page = Math.max(1, request.getInt("pageIndex"));
        int size = request.getInt("pageSize") > 0 ? request.getInt("pageSize") : 20;
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(farmRow(found.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("pagesize", size);
        data.put("records", found.size());
        data.put("total", (found.size() + size - 1) / size);
        data.put("rows", rows);
        return ok("获取成功", data);
    }

    private Map<String, Object> addOrEditFarm(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (request.get("Name").isEmpty()) {
            return fail(CODE_FAILED, "农场名称不能为空");
        }
        Farm farm;
        if (request.getInt("Id") > 0) {
            farm = ownFarm(user, request.getInt("Id"));
            if (farm == null) {
                return fail(CODE_FAILED, "农场不存在");
            }
            farm.name = request.get("Name");
        } else {
            farm = addFarm(user, request.get("Name"));
        }
        farm.address = request.get("Address");
        farm.region = request.get("AdministrativeRegion");
        farm.mapPoint = request.get("MapPoint");
        farm.remark = request.get("Remark");
        return ok("保存成功", farmRow(farm));
    }

    private Map<String, Object> editFarmName(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("Id"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        if (request.get("Name").isEmpty()) {
            return fail(CODE_FAILED, "农场名称不能为空");
        }
        farm.name = request.get("Name");
        return ok("修改成功", null);
    }

    private Map<String, Object> deleteFarm(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("Id"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        removeFarm(farm);
        return ok("删除成功", null);
    }

    private void removeFarm(Farm farm) {
        farms.remove(farm);
        units.removeIf(u -> u.farmId == farm.id);
        devices.removeIf(d -> d.farmId == farm.id);
        videos.removeIf(v -> v.farmId == farm.id);
    }

    // ---- units and devices

    private Map<String, Object> unitList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("FarmID"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Unit u : units) {
            if (u.farmId != farm.id) {
                continue;
            }
            List<Object> devs = new ArrayList<>();
            for (Device d : devices) {
                if (d.unitId == u.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("Id", d.id);
                    m.put("FarmId", d.farmId);
                    m.put("DevType", d.devType);
                    m.put("DevModel", d.devModel);
                    m.put("DisplayNo", d.displayNo);
                    m.put("Name", d.name);
                    m.put("Status", d.status);
                    m.put("Version", d.version);
                    m.put("FormVersion", d.formVersion);
                    devs.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("FarmId", u.farmId);
            m.put("UnitId", u.id);
            m.put("UnitName", u.name);
            m.put("Devices", devs);
            // The same units as the older screens read them.
            m.put("Id", u.id);
            m.put("Name", u.name);
            m.put("Remark", u.remark);
            m.put("CreateTime", u.createTime);
            m.put("HeadPath", "");
            m.put("Status", 1);
            list.add(m);
        }
        return ok("获取成功", list);
    }

    private Map<String, Object> addOrEditUnit(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (request.get("Name").isEmpty()) {
            return fail(CODE_FAILED, "单元名称不能为空");
        }
        Unit unit = null;
        for (Unit u : units) {
            if (u.id == request.getInt("Id") && ownFarm(user, u.farmId) != null) {
                unit = u;
            }
        }
        if (unit == null) {
            Farm farm = ownFarm(user, request.getInt("FarmId"));
            if (farm == null) {
                return fail(CODE_FAILED, "农场不存在");
            }
            unit = addUnit(farm, request.get("Name"));
        }
        unit.name = request.get("Name");
        unit.remark = request.get("Remark");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Id", unit.id);
        data.put("FarmId", unit.farmId);
        data.put("Name", unit.name);
        data.put("Remark", unit.remark);
        return ok("保存成功", data);
    }

    private Map<String, Object> deleteUnit(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        for (Unit u : units) {
            if (u.id == request.getInt("Id") && ownFarm(user, u.farmId) != null) {
                units.remove(u);
                devices.removeIf(d -> d.unitId == u.id);
                return ok("删除成功", null);
            }
        }
        return fail(CODE_FAILED, "单元不存在");
    }

    /**
     * Adds the device with the sent number (one the factory made: its type comes from there) to
     * each unit named in UnitIds (comma separated). A device unbound from its unit may be added again.
     */
    private Map<String, Object> addDevice(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        String no = request.get("DisplayNo").trim();
        if (no.isEmpty()) {
            return fail(CODE_FAILED, "设备编号不能为空");
        }
        Integer type = hardware.get(no);
        if (type == null) {
            return fail(CODE_FAILED, "设备编号不存在");
        }
        for (Device d : new ArrayList<>(devices)) {
            if (d.displayNo.equals(no)) {
                if (d.unitId != 0 || ownFarm(user, d.farmId) == null) {
                    return fail(CODE_FAILED, "设备已被添加");
                }
                devices.remove(d);
            }
        }
        List<Object> added = new ArrayList<>();
        for (String id : request.get("UnitIds").split(",")) {
            for (Unit u : new ArrayList<>(units)) {
                if (id.trim().equals(String.valueOf(u.id)) && ownFarm(user, u.farmId) != null) {
                    added.add(addDevice(u, type, no, request.get("Name")).id);
                }
            }
        }
        if (added.isEmpty()) {
            return fail(CODE_FAILED, "单元不存在");
        }
        return ok("添加成功", added);
    }

    private Device ownDevice(User user, int id) {
        for (Device d : devices) {
            if (d.id == id && ownFarm(user, d.farmId) != null) {
                return d;
            }
        }
        return null;
    }

    /** A device's configuration (devId) as the cloud keeps it; a zone controller's zones for its zone grid. */
    private Map<String, Object> devConfig(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("devId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(d.config).getAsJsonObject();
        if (!d.zones.isEmpty()) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (Map.Entry<Integer, String> z : d.zones.entrySet()) {
                com.google.gson.JsonObject m = new com.google.gson.JsonObject();
                m.addProperty("id", z.getKey());
                m.addProperty("name", z.getValue());
                list.add(m);
            }
            data.addProperty("Zone", list.size());
            data.add("ZoneList", list);
        }
        return ok("获取成功", data);
    }

    private static String devTypeName(int devType) {
        return "设备类型" + devType;
    }

    /** The unit's devices, for the device detail list and the device picker. */
    private Map<String, Object> deviceListByUnit(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        List<Object> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.unitId == request.getInt("Id") && d.unitId != 0 && ownFarm(user, d.farmId) != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", d.id);
                m.put("FarmId", d.farmId);
                m.put("Name", d.name);
                m.put("DevType", d.devType);
                m.put("DevTypeName", devTypeName(d.devType));
                m.put("DisplayNo", d.displayNo);
                m.put("Status", d.status);
                m.put("Version", d.version);
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    private Map<String, Object> editDevice(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("DeviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        if (request.get("Name").isEmpty()) {
            return fail(CODE_FAILED, "设备名称不能为空");
        }
        d.name = request.get("Name");
        return ok("修改成功", null);
    }

    private Map<String, Object> deleteDevice(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("Id"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        devices.remove(d);
        return ok("删除成功", null);
    }

    /** Takes the device out of its unit: it stays on the farm, in no unit, until added again. */
    private Map<String, Object> unbindDevice(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("DeviceId"));
        if (d == null || d.unitId != request.getInt("UnitId")) {
            return fail(CODE_FAILED, "设备不在该单元");
        }
        d.unitId = 0;
        return ok("解绑成功", null);
    }

    /** Each unit of the farm with how many devices it holds. */
    private Map<String, Object> unitAndDevNumList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("Id"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Unit u : units) {
            if (u.farmId == farm.id) {
                int n = 0;
                for (Device d : devices) {
                    n += d.unitId == u.id ? 1 : 0;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", u.id);
                m.put("FarmId", u.farmId);
                m.put("Name", u.name);
                m.put("Remark", u.remark);
                m.put("CreateTime", u.createTime);
                m.put("HeadPath", "");
                m.put("Status", 1);
                m.put("DevNumber", n);
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    // ---- cameras: a farm with cameras has a video account (smId = the farm's id) to play them

    private boolean hasVideos(Farm farm) {
        for (Video v : videos) {
            if (v.farmId == farm.id) {
                return true;
            }
        }
        return false;
    }

    /** The play info of a farm with no camera account set: taken from its video devices. */
    private Map<String, Object> videoPlayInfoOfVideos(User user, Farm farm) {
        Map<String, Object> d = new LinkedHashMap<>();
        boolean account = hasVideos(farm);
        d.put("smId", account ? farm.id : 0);
        d.put("maId", account ? user.id : 0);
        d.put("appKey", account ? videoAppKey : "");
        d.put("accessToken", account ? user.authCode : "");
        Map<String, Object> m = ok("获取成功", d);
        m.put("Code", 0);
        m.put("Msg", "获取成功");
        return m;
    }

    private Map<String, Object> videoRow(Video v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("DevID", String.valueOf(v.id));
        m.put("DevName", v.name);
        m.put("DeviceSerial", v.serial);
        m.put("ValidateCode", v.validateCode);
        m.put("AddTime", v.addTime);
        m.put("status", v.status);
        m.put("MaID", String.valueOf(v.farmId));
        return m;
    }

    /** The cameras of the video account SmId (the farm with that id). */
    private Map<String, Object> videoList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("SmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "视频账号不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.farmId == farm.id) {
                list.add(videoRow(v));
            }
        }
        return ok("获取成功", list);
    }

    private Map<String, Object> regVideo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("FarmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        String serial = request.get("DeviceSerial");
        if (serial.isEmpty() || request.get("ValidateCode").isEmpty()) {
            return fail(CODE_FAILED, "序列号和验证码不能为空");
        }
        for (Video v : videos) {
            if (v.serial.equals(serial)) {
                return fail(CODE_FAILED, "设备已被添加");
            }
        }
        Video v = addVideo(farm, serial, request.get("DevName"));
        v.validateCode = request.get("ValidateCode");
        return ok("添加成功", videoRow(v));
    }

    private Video ownVideo(User user, Request request) {
        for (Video v : videos) {
            if (String.valueOf(v.id).equals(request.get("DevID")) && v.serial.equals(request.get("DeviceSerial"))
                    && ownFarm(user, v.farmId) != null) {
                return v;
            }
        }
        return null;
    }

    private Map<String, Object> modifyVideoName(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Video v = ownVideo(user, request);
        if (v == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        v.name = request.get("DevName");
        return ok("修改成功", null);
    }

    private Map<String, Object> deleteVideo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Video v = ownVideo(user, request);
        if (v == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        videos.remove(v);
        return ok("删除成功", null);
    }

    /** The farm's devices that are offline; asked with devId, that device's offline records in the time range. */
    private Map<String, Object> offLine(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (request.params.containsKey("devId")) {
            return droppedRecords(user, request);
        }
        Farm farm = ownFarm(user, request.getInt("FarmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.farmId == farm.id && d.status == 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("DevID", d.id);
                m.put("DevType", String.valueOf(d.devType));
                m.put("DisplayNo", d.displayNo);
                m.put("FarmId", d.farmId);
                m.put("UnitId", d.unitId);
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    /** One device's dropped records between startTime and endTime, a page of them, newest first. */
    private Map<String, Object> droppedRecords(User user, Request request) {
        Device d = ownDevice(user, request.getInt("devId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (int i = d.offline.size() - 1; i >= 0; i--) {
            Offline o = d.offline.get(i);
            if (o.time.compareTo(request.get("startTime")) >= 0 && o.time.compareTo(request.get("endTime")) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Serial", o.serial);
                m.put("DeviceId", d.id);
                m.put("Time", o.time);
                m.put("EndTime", o.endTime);
                m.put("Details", o.details);
                rows.add(m);
            }
        }
        int size = Math.max(1, request.getInt("pageSize"));
        int from = Math.min(rows.size(), (Math.max(1, request.getInt("pageIndex")) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", rows.size());
        data.put("rows", rows.subList(from, Math.min(rows.size(), from + size)));
        return ok("获取成功", data);
    }

    /** A device's alarm records or control log between startTime and endTime, a page of them, newest first. */
    private Map<String, Object> deviceRows(Request request, boolean alarms) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Offline> held = alarms ? d.alarms : d.log;
        List<Object> rows = new ArrayList<>();
        for (int i = held.size() - 1; i >= 0; i--) {
            Offline o = held.get(i);
            if (o.time.compareTo(request.get("startTime")) >= 0 && o.time.compareTo(request.get("endTime")) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.serial);
                if (alarms) {
                    m.put("startTime", o.time);
                    m.put("endTime", o.endTime);
                    m.put("details", o.details);
                } else {
                    m.put("t", o.time);
                    m.put("content", o.details);
                }
                rows.add(m);
            }
        }
        return ok("获取成功", page(rows, request));
    }

    /** One device's information as the cloud keeps it (deviceId). */
    private Map<String, Object> deviceInfo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", d.id);
        m.put("FarmId", d.farmId);
        m.put("DevType", d.devType);
        m.put("DisplayNo", d.displayNo);
        m.put("Name", d.name);
        m.put("Version", d.version);
        m.put("Remark", "");
        m.put("Lat", d.lat);
        m.put("Lng", d.lng);
        m.put("TimeZone", d.timeZone);
        m.put("Status", d.status);
        return ok("获取成功", m);
    }

    /** Deletes a device's dropped records: the serials in Ids, or all of them for "0". */
    private Map<String, Object> deleteOffLine(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("DevId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<String> ids = List.of(request.get("Ids").split(","));
        d.offline.removeIf(o -> ids.contains("0") || ids.contains(o.serial));
        return ok("删除成功", null);
    }

    /** A fertigation controller's irrigation valves: used -1 all of them, else those with that flag. */
    private Map<String, Object> irrValveList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("devId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        int used = request.getInt("used");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> v : d.irrValves.entrySet()) {
            if (used == -1 || v.getValue() == used) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", v.getKey());
                m.put("used", v.getValue());
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    /** Per farm of the user, per unit, the devices with an alarm. */
    private Map<String, Object> allAlarm(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        List<Object> list = new ArrayList<>();
        for (Farm f : farms) {
            if (f.userId != user.id) {
                continue;
            }
            List<Object> unitList = new ArrayList<>();
            for (Unit u : units) {
                if (u.farmId != f.id) {
                    continue;
                }
                List<Object> devList = new ArrayList<>();
                for (Device d : devices) {
                    if (d.unitId == u.id && d.alarm != 0) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("DevId", d.id);
                        m.put("DisplayNo", d.displayNo);
                        m.put("DevType", d.devType);
                        m.put("Status", d.alarm);
                        devList.add(m);
                    }
                }
                if (!devList.isEmpty()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("UnitId", u.id);
                    m.put("UnitName", u.name);
                    m.put("DevList", devList);
                    unitList.add(m);
                }
            }
            if (!unitList.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("FarmId", f.id);
                m.put("FarmName", f.name);
                m.put("UnitList", unitList);
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    // ---- farm data (the data overview and see-all pop-ups)

    private Map<String, Object> farmDataConf(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("farmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dataConf", farm.dataConf);
        return ok("获取成功", d);
    }

    /** Each device of the farm with its readings, by area and sensor. */
    private Map<String, Object> allFarmData(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("farmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.farmId != farm.id || d.unitId == 0) {
                continue;
            }
            Map<Integer, Map<Integer, Map<String, Object>>> areas = new java.util.TreeMap<>();
            for (Reading r : d.readings) {
                Map<String, Object> sensor = areas.computeIfAbsent(r.area, a -> new LinkedHashMap<>())
                        .computeIfAbsent(r.sensorId, id -> {
                            Map<String, Object> m = new LinkedHashMap<>();
                            m.put("Id", r.sensorId);
                            m.put("Name", r.sensorName);
                            m.put("addr", "");
                            m.put("typeId", r.sensorType);
                            m.put("data", new ArrayList<>());
                            return m;
                        });
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("DataName", r.dataName);
                value.put("DataValue", r.value);
                value.put("TypeId", r.typeId);
                value.put("Unit", r.unit);
                @SuppressWarnings("unchecked")
                List<Object> data = (List<Object>) sensor.get("data");
                data.add(value);
            }
            List<Object> areaList = new ArrayList<>();
            for (Map.Entry<Integer, Map<Integer, Map<String, Object>>> a : areas.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Area", a.getKey());
                m.put("sensor", new ArrayList<>(a.getValue().values()));
                areaList.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", d.id);
            m.put("Name", d.name);
            m.put("DevType", d.devType);
            m.put("Status", d.status);
            m.put("area", areaList);
            list.add(m);
        }
        return ok("获取成功", list);
    }

    // ---- IoT SIM cards

    /** A card runs low below 100 MB left or within 30 days of its expiry date. */
    static boolean cardLow(SimCard c) {
        if (c.leftFlow < 100) {
            return true;
        }
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd").parse(c.expiryDate).getTime() - System.currentTimeMillis();
            return left < 30L * 24 * 3600 * 1000;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private Map<String, Object> cardInfo(SimCard c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Type", c.type);
        m.put("LeftFlow", c.leftFlow);
        m.put("ExpiryDate", c.expiryDate);
        m.put("Code", cardLow(c) ? 1 : 0);
        m.put("CodeText", cardLow(c) ? "即将停用" : "正常");
        m.put("Msg", "剩余流量" + c.leftFlow + "MB，有效期至" + c.expiryDate);
        m.put("UpdateTime", now());
        return m;
    }

    /** A device's card: Status 3 while it runs low, else the device's own status. */
    private Map<String, Object> cardDevice(Device d) {
        SimCard c = simCards.get(d.netCard);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", d.id);
        m.put("Name", d.name);
        m.put("BaseName", devTypeName(d.devType));
        m.put("DisplayNo", d.displayNo);
        m.put("NetCard", d.netCard);
        m.put("netCardInfo", c == null ? null : cardInfo(c));
        m.put("Status", c != null && cardLow(c) ? 3 : d.status);
        return m;
    }

    /** The equipment of a greenhouse controller (DevId), as its control list shows it. */
    private Map<String, Object> greenhouseDeviceList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (request.params.containsKey("devType")) {
            return farmDevicesOfType(user, request);
        }
        Device d = ownDevice(user, request.getInt("DevId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Equipment e : d.equipment) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", e.id);
            m.put("DeviceID", d.id);
            m.put("Serial", e.serial);
            m.put("Name", e.name);
            m.put("CtrlType", e.ctrlType);
            m.put("DevType", e.devType);
            m.put("Area", e.area);
            m.put("Mode", e.mode);
            m.put("Status", e.status);
            m.put("DevImg", "");
            list.add(m);
        }
        return ok("获取成功", list);
    }

    /** The farm's devices of one type (farmId, devType), as the screens that drive them all at once list them. */
    private Map<String, Object> farmDevicesOfType(User user, Request request) {
        List<Object> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.farmId == request.getInt("farmId") && d.devType == request.getInt("devType") && ownFarm(user, d.farmId) != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", d.id);
                m.put("FarmId", d.farmId);
                m.put("Name", d.name);
                m.put("DevType", d.devType);
                m.put("DisplayNo", d.displayNo);
                m.put("Status", d.status);
                m.put("Version", d.version);
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    /**
     * The farm on its maps (image map, 3D and leaflet pages): the farm with its map image, its
     * devices with their place, sensors and online state, and its camera channels.
     */
    private Map<String, Object> farmMapInfo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("farmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("Id", farm.id);
        f.put("Name", farm.name);
        f.put("MapMode", farm.mapMode);
        f.put("Config", farm.mapConfig);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("MapImage", farm.mapImage);
        image.put("MapImageSize", farm.mapImageSize);
        f.put("ImageInfo", image);
        List<Object> deviceList = new ArrayList<>();
        for (Device d : devices) {
            if (d.farmId != farm.id) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", d.id);
            m.put("Name", d.name);
            m.put("Point", d.point);
            m.put("DevType", d.devType);
            m.put("DisplayNo", d.displayNo);
            m.put("Online", d.status == 1);
            m.put("Version", d.version);
            List<Object> sensorList = new ArrayList<>();
            for (Sensor s : sensorsOf(d)) {
                Map<String, Object> sm = new LinkedHashMap<>();
                sm.put("Id", s.id);
                sm.put("Name", s.name);
                sm.put("Addr", s.addr);
                sm.put("SensorTypeId", s.sensorType);
                sm.put("Online", true);
                sm.put("Point", "");
                sm.put("Data", new ArrayList<>());
                sensorList.add(sm);
            }
            m.put("SensorList", sensorList);
            m.put("valveList", new ArrayList<>());
            deviceList.add(m);
        }
        List<Object> videoList = new ArrayList<>();
        for (Camera c : cameras) {
            if (c.farmId != farm.id) {
                continue;
            }
            for (Channel ch : c.channels) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", c.id);
                m.put("ChannelNo", Integer.parseInt(ch.no));
                m.put("ChannelName", ch.name);
                m.put("DeviceSerial", c.serial);
                m.put("Online", true);
                m.put("Point", "");
                videoList.add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Farm", f);
        d.put("DeviceList", deviceList);
        d.put("VideoList", videoList);
        return ok("获取成功", d);
    }

    /** The kinds of equipment a greenhouse controller has, each once, as its parameter tiles list them. */
    private Map<String, Object> greenhouseDevTypeList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("DevId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> list = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Equipment e : d.equipment) {
            if (!seen.contains(e.devType)) {
                seen.add(e.devType);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TypeId", String.valueOf(e.devType));
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    /** The farm's devices whose card runs low (the home page's function-card popup). */
    private Map<String, Object> cardAlarm(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("FarmID"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Device d : devices) {
            SimCard c = simCards.get(d.netCard);
            if (d.farmId == farm.id && c != null && cardLow(c)) {
                list.add(cardDevice(d));
            }
        }
        return ok("获取成功", list);
    }

    /** Per unit of the farm, its devices with their cards. */
    private Map<String, Object> farmNetCard(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("farmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Unit u : units) {
            if (u.farmId != farm.id) {
                continue;
            }
            List<Object> devs = new ArrayList<>();
            for (Device d : devices) {
                if (d.unitId == u.id) {
                    devs.add(cardDevice(d));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("unitName", u.name);
            m.put("device", devs);
            list.add(m);
        }
        return ok("获取成功", list);
    }

    /** Puts the card into the device (replacing the one it had): the card must exist. */
    private Map<String, Object> bindNetCard(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        if (!simCards.containsKey(request.get("iccid"))) {
            return fail(CODE_FAILED, "网卡编号不存在");
        }
        d.netCard = request.get("iccid");
        return ok("绑定成功", null);
    }

    // ---- cameras

    private Map<String, Object> videoPlayInfo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("FarmID"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        VideoAccount a = videoAccounts.get(farm.id);
        if (a == null) {
            return videoPlayInfoOfVideos(user, farm);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appKey", a.appKey);
        d.put("accessToken", a.accessToken);
        d.put("smId", a.smId);
        d.put("maId", 0);
        return ok("获取成功", d);
    }

    private Map<String, Object> farmVideoList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("FarmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Camera c : cameras) {
            if (c.farmId != farm.id) {
                continue;
            }
            List<Object> channels = new ArrayList<>();
            for (Channel ch : c.channels) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ChannelNo", ch.no);
                m.put("CameName", ch.name);
                m.put("CoverUrl", ch.coverUrl);
                m.put("PicUrl", ch.picUrl);
                channels.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("DevID", c.id);
            m.put("DeviceSerial", c.serial);
            m.put("DeviceName", c.name);
            m.put("Channels", channels);
            list.add(m);
        }
        return ok("获取成功", list);
    }

    private Camera ownCamera(User user, int id) {
        for (Camera c : cameras) {
            if (c.id == id && ownFarm(user, c.farmId) != null) {
                return c;
            }
        }
        return null;
    }

    private static Channel channel(Camera camera, String no) {
        for (Channel ch : camera.channels) {
            if (ch.no.equals(no.trim())) {
                return ch;
            }
        }
        return null;
    }

    private Map<String, Object> modifyChannelName(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Camera camera = ownCamera(user, request.getInt("DevID"));
        Channel ch = camera == null ? null : channel(camera, request.get("ChannelNo"));
        if (ch == null) {
            return fail(CODE_FAILED, "通道不存在");
        }
        if (request.get("ChannelName").isEmpty()) {
            return fail(CODE_FAILED, "名称不能为空");
        }
        ch.name = request.get("ChannelName");
        return ok("修改成功", null);
    }

    /** A channel's cover, sent as Base64 by the camera account (smId) with the camera's serial. */
    private Map<String, Object> setVideoCover(Request request) {
        for (Camera c : cameras) {
            VideoAccount a = videoAccounts.get(c.farmId);
            Channel ch = channel(c, request.get("channelNo"));
            if (c.serial.equals(request.get("deviceSerial")) && a != null && a.smId == request.getInt("smId") && ch != null) {
                if (request.get("imgBase64").isEmpty()) {
                    return fail(CODE_FAILED, "图片不能为空");
                }
                ch.coverBase64 = request.get("imgBase64");
                ch.coverUrl = "cover/" + c.serial + "_" + ch.no + ".jpg";
                downloads.put(ch.coverUrl, Base64.getDecoder().decode(ch.coverBase64));
                return ok("上传成功", ch.coverUrl);
            }
        }
        return fail(CODE_FAILED, "通道不存在");
    }

    // ---- sensors of a device and their history

    /**
     * A sensor's battery charge (%) of the user's devices between startTime and endTime
     * ("yyyy-MM-dd HH:mm", both minutes included).
     */
    private Map<String, Object> sensorStateHistory(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        int id = request.getInt("sensorId");
        String start = request.get("startTime").trim();
        String end = request.get("endTime").trim() + ":59";
        List<Object> list = new ArrayList<>();
        for (Sensor s : sensors) {
            if (s.id != id || ownDevice(user, s.deviceId) == null) {
                continue;
            }
            for (Reading r : s.charge) {
                if (r.time.compareTo(start) >= 0 && r.time.compareTo(end) <= 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("SensorId", s.id);
                    m.put("MonitoringTime", r.time);
                    m.put("Quantity", Math.round(r.value));
                    m.put("online", s.online ? 1 : 0);
                    m.put("Voltage", s.voltage);
                    list.add(m);
                }
            }
        }
        return ok("获取成功", list);
    }

    private List<Sensor> sensorsOf(Device device) {
        List<Sensor> list = new ArrayList<>();
        for (Sensor s : sensors) {
            if (s.deviceId == device.id) {
                list.add(s);
            }
        }
        return list;
    }

    private Map<String, Object> dataSourceType(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device device = ownDevice(user, request.getInt("devId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Sensor s : sensorsOf(device)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("SensorId", s.id);
            m.put("SensorName", s.name);
            m.put("SensorType", s.sensorType);
            m.put("ClassId", s.classId);
            m.put("OnLine", s.online ? 1 : 0);
            list.add(m);
        }
        return ok("获取成功", list);
    }

    /**
     * A weather station's data types, from the readings it reported: as a list, or with the time of
     * its latest report (realTime).
     */
    private Map<String, Object> weatherData(Request request, boolean realTime) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device device = ownDevice(user, request.getInt("devId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> list = new ArrayList<>();
        String lastUpdate = "";
        for (Reading r : device.readings) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("DataId", r.typeId);
            m.put("DataTypeId", r.typeId);
            m.put("Color", "");
            m.put("DataName", r.dataName);
            m.put("DataValue", r.value);
            m.put("Unit", r.unit);
            list.add(m);
            if (r.time != null && r.time.compareTo(lastUpdate) > 0) {
                lastUpdate = r.time;
            }
        }
        if (!realTime) {
            return ok("获取成功", list);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lastUpdate", lastUpdate);
        data.put("list", list);
        return ok("获取成功", data);
    }

    private Map<String, Object> sensorList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        if (request.get("devId").isEmpty()) {
            return sensorTypeList(sensorModels, request, false);
        }
        Device device = ownDevice(user, request.getInt("devId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Sensor s : sensorsOf(device)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", s.id);
            m.put("Name", s.name);
            m.put("DeviceId", device.id);
            m.put("FarmId", device.farmId);
            m.put("Area", s.area);
            m.put("Serial", s.serial);
            m.put("addr", s.addr);
            m.put("SensorTypeId", s.sensorType);
            m.put("Online", s.online ? 1 : 0);
            m.put("Status", s.online ? 1 : 0);
            m.put("Voltage", s.voltage);
            list.add(m);
        }
        return ok("获取成功", list);
    }

    public synchronized void addSensorType(int id, String name, String unit) {
        sensorTypes.add(new String[]{String.valueOf(id), name, unit});
    }

    public synchronized void addSensorModel(int id, String name) {
        sensorModels.add(new String[]{String.valueOf(id), name, ""});
    }

    /**
     * The value types (for the six-value sensor page, with Id, Name and Unit) or the sensor models
     * (for the gateway pages, which name a sensor by its type, as id and name).
     */
    private synchronized Map<String, Object> sensorTypeList(List<String[]> types, Request request, boolean withUnit) {
        if (session(request) == null) {
            return EXPIRED;
        }
        List<Object> list = new ArrayList<>();
        for (String[] t : types) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(withUnit ? "Id" : "id", Integer.parseInt(t[0]));
            m.put(withUnit ? "Name" : "name", t[1]);
            if (withUnit) {
                m.put("Unit", t[2]);
            }
            list.add(m);
        }
        return ok("获取成功", list);
    }

    /** The latest reading of each kind, grouped as the app's soil / outdoor / other sensor lists. */
    private Map<String, Object> sensorDataList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device device = ownDevice(user, request.getInt("devId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> soil = new ArrayList<>(), out = new ArrayList<>(), other = new ArrayList<>();
        for (Sensor s : sensorsOf(device)) {
            List<Object> items = new ArrayList<>();
            for (Kind k : s.kinds) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("TypeId", k.kindId);
                item.put("Type", k.type);
                item.put("DataName", k.name);
                item.put("DataValue", k.readings.isEmpty() ? 0 : k.readings.get(k.readings.size() - 1).value);
                item.put("Unit", k.unit);
                item.put("MinValue", 0);
                item.put("MaxValue", 100);
                items.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ClassID", s.classId);
            m.put("Name", s.name);
            m.put("SensorId", s.id);
            m.put("SensorTypeId", s.sensorType);
            m.put("addr", s.addr);
            if (s.classId == 0) {
                Map<String, Object> layer = new LinkedHashMap<>();
                layer.put("Name", s.name);
                layer.put("DataItem", items);
                m.put("DataList", List.of(layer));
                soil.add(m);
            } else {
                m.put("DataItem", items);
                (s.classId == 1 ? out : other).add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SoilSensor", soil);
        data.put("OutSensor", out);
        data.put("OtherSensor", other);
        return ok("获取成功", data);
    }

    /**
     * The readings of the device's sensors (sensorId 0: all of them) between startTime and endTime
     * ("yyyy-MM-dd HH:mm[:ss]", both ends included; an end without seconds covers its minute; an end
     * equal to the start covers the start's day).
     */
    /**
     * A zone controller's chart types: each kind of each of its sensors in the zone asked (area 0:
     * all), as "classId_sensorId_kindId" (class 0 the controller's own values, 1 its sensors).
     */
    private Map<String, Object> chartTypeList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device device = ownDevice(user, request.getInt("deviceId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        int area = request.getInt("area");
        List<Object> list = new ArrayList<>();
        for (Sensor s : sensorsOf(device)) {
            if (area > 0 && s.area != area) {
                continue;
            }
            for (Kind k : s.kinds) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.classId + "_" + s.id + "_" + k.kindId);
                m.put("name", k.name);
                m.put("unit", k.unit);
                m.put("typeId", String.valueOf(k.kindId));
                m.put("addr", s.addr);
                m.put("sensorTP", s.sensorType);
                m.put("order", list.size());
                m.put("singlePoint", "");
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    /**
     * The readings of the chart types in dataTypeIds between startTime and endTime: one row per
     * time any of them has a reading, with each type's value then (its latest before, or its first).
     */
    private Map<String, Object> chartTypeHisData(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device device = ownDevice(user, request.getInt("deviceId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        // The chart screen writes its dates as yyyy.MM.dd.
        String start = request.get("startTime").trim().replace('.', '-');
        String end = request.get("endTime").trim().replace('.', '-');
        List<String> types = new ArrayList<>();
        List<Kind> kinds = new ArrayList<>();
        java.util.TreeSet<String> times = new java.util.TreeSet<>();
        for (String id : request.get("dataTypeIds").split(",")) {
            for (Sensor s : sensorsOf(device)) {
                for (Kind k : s.kinds) {
                    if (id.equals(s.classId + "_" + s.id + "_" + k.kindId)) {
                        types.add(id);
                        kinds.add(k);
                        for (Reading r : k.readings) {
                            if (r.time.compareTo(start) >= 0 && r.time.compareTo(end) <= 0) {
                                times.add(r.time);
                            }
                        }
                    }
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (String t : times) {
            List<Float> v = new ArrayList<>();
            for (Kind k : kinds) {
                Float value = k.readings.isEmpty() ? 0f : k.readings.get(0).value;
                for (Reading r : k.readings) {
                    if (r.time.compareTo(t) <= 0) {
                        value = r.value;
                    }
                }
                v.add(value);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("t", t);
            row.put("v", v);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("color", new ArrayList<>());
        data.put("data", rows);
        data.put("type", types);
        return ok("获取成功", data);
    }

    private Map<String, Object> historyData(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device device = ownDevice(user, request.getInt("deviceId"));
        if (device == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        String start = request.get("startTime").trim();
        String end = request.get("endTime").trim();
        // The live view asks with the day's start as both ends: that day so far.
        end = end.equals(start) && end.length() >= 10 ? end.substring(0, 10) + " 23:59:59"
                : end.length() == 16 ? end + ":59" : end;
        int sensorId = request.getInt("sensorId");
        List<Object> kinds = new ArrayList<>(), lines = new ArrayList<>();
        for (Sensor s : sensorsOf(device)) {
            if (sensorId != 0 && s.id != sensorId) {
                continue;
            }
            for (Kind k : s.kinds) {
                List<Object> points = new ArrayList<>();
                for (Reading r : k.readings) {
                    if (r.time.compareTo(start) >= 0 && r.time.compareTo(end) <= 0) {
                        Map<String, Object> p = new LinkedHashMap<>();
                        p.put("time", r.time);
                        p.put("value", r.value);
                        p.put("typeUnity", k.unit);
                        points.add(p);
                    }
                }
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("area", s.area);
                kind.put("color", k.color);
                kind.put("kinId", k.kindId);
                kind.put("kindName", k.name);
                kind.put("kindUnit", k.unit);
                kind.put("sensorId", String.valueOf(s.id));
                kind.put("sensorName", s.name);
                kind.put("serial", s.serial);
                kinds.add(kind);
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("addr", s.addr);
                line.put("area", s.area);
                line.put("color", k.color);
                line.put("sensorId", s.id);
                line.put("sensorType", s.sensorType);
                line.put("serial", s.serial);
                line.put("type", k.type);
                line.put("typeName", k.name);
                line.put("typeUnity", k.unit);
                line.put("value", k.readings.isEmpty() ? 0 : k.readings.get(k.readings.size() - 1).value);
                line.put("pointList", points);
                lines.add(line);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("kindList", kinds);
        data.put("lineList", lines);
        return ok("获取成功", data);
    }

    // ---- the satellite map of an irrigated farm

    private static double coordinate(String s) {
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    private static Map<String, Object> placed(Map<String, Object> m, String lat, String lng) {
        m.put("Lat", coordinate(lat));
        m.put("Lng", coordinate(lng));
        return m;
    }

    /**
     * The farm's irrigation controller (deviceId, or with 0 the farm's first type-14 device) with its
     * sensors and their latest values, valves and the farm's pump, outline, cameras, insect (type 23)
     * and spore (type 22) monitors, each where it stands.
     */
    private Map<String, Object> mapDataInfo(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Farm farm = ownFarm(user, request.getInt("farmId"));
        if (farm == null) {
            return fail(CODE_FAILED, "农场不存在");
        }
        Device device = null;
        List<Object> insects = new ArrayList<>();
        List<Object> spores = new ArrayList<>();
        for (Device d : devices) {
            if (d.farmId != farm.id) {
                continue;
            }
            if (device == null && (request.getInt("deviceId") == 0 ? d.devType == 14 : d.id == request.getInt("deviceId"))) {
                device = d;
            }
            if (d.devType == 23 || d.devType == 22) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", d.id);
                m.put("Name", d.name);
                m.put("DevType", d.devType);
                m.put("DisplayNo", d.displayNo);
                m.put("UnitId", d.unitId);
                (d.devType == 23 ? insects : spores).add(placed(m, d.lat, d.lng));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> farmInfo = new LinkedHashMap<>();
        farmInfo.put("FarmId", farm.id);
        farmInfo.put("MapMode", farm.mapMode);
        farmInfo.put("PumpName", farm.pumpName);
        String[] pump = (farm.pumpPoint + ",").split(",", -1);
        farmInfo.put("PumpLat", coordinate(pump.length > 1 ? pump[1] : ""));
        farmInfo.put("PumpLng", coordinate(pump[0]));
        List<Object> bounds = new ArrayList<>();
        for (String point : farm.bounds) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("lat", coordinate(point.split(",")[1]));
            b.put("lng", coordinate(point.split(",")[0]));
            bounds.add(b);
        }
        farmInfo.put("Bounds", bounds);
        data.put("FarmInfo", farmInfo);
        List<Object> sensorList = new ArrayList<>();
        List<Object> valveList = new ArrayList<>();
        if (device != null) {
            Map<String, Object> dev = new LinkedHashMap<>();
            dev.put("Id", device.id);
            dev.put("DevType", device.devType);
            dev.put("DisplayNo", device.displayNo);
            dev.put("Status", device.status);
            dev.put("UnitId", device.unitId);
            data.put("Device", dev);
            for (Sensor s : sensorsOf(device)) {
                List<Object> values = new ArrayList<>();
                for (Kind k : s.kinds) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("DataName", k.name);
                    v.put("DataValue", k.readings.isEmpty() ? 0 : k.readings.get(k.readings.size() - 1).value);
                    v.put("TypeId", k.kindId);
                    v.put("Unit", k.unit);
                    values.add(v);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", s.id);
                m.put("Name", s.name);
                m.put("Addr", s.addr);
                m.put("Area", s.area);
                m.put("SensorTypeId", s.sensorType);
                m.put("Voltage", s.voltage);
                m.put("data", values);
                sensorList.add(placed(m, s.lat, s.lng));
            }
            for (Valve v : device.valves) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("No", v.no);
                m.put("Name", v.name);
                m.put("Type", v.type);
                m.put("ElectricQ", null);
                valveList.add(placed(m, v.lat, v.lng));
            }
        }
        List<Object> videoList = new ArrayList<>();
        for (Camera c : cameras) {
            for (Channel ch : c.farmId == farm.id ? c.channels : new ArrayList<Channel>()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ChannelName", ch.name);
                m.put("ChannelNo", Integer.parseInt(ch.no));
                m.put("DeviceSerial", c.serial);
                m.put("Status", true);
                videoList.add(placed(m, ch.lat, ch.lng));
            }
        }
        data.put("SensorList", sensorList);
        data.put("ValveList", valveList);
        data.put("VideoList", videoList);
        data.put("InsectList", insects);
        data.put("SporeList", spores);
        return ok("获取成功", data);
    }

    // ---- spore traps and insect monitors

    /** A date-time as yyyy-MM-dd HH:mm:ss, whatever separators its date part was written with. */
    private static String day(String dateTime) {
        return dateTime.trim().replaceFirst("^(\\d{4})[./](\\d{2})[./](\\d{2})", "$1-$2-$3");
    }

    /** The device's images dated between startTime and endTime (both ends included). */
    private Map<String, Object> images(Request request, boolean spore) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        String no = request.get("devNo");
        boolean own = false;
        for (Device d : devices) {
            own |= d.displayNo.equals(no) && ownFarm(user, d.farmId) != null;
        }
        if (!own) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Image i : images) {
            String date = day(i.date);
            if (i.spore == spore && i.deviceNo.equals(no) && date.compareTo(day(request.get("startTime"))) >= 0
                    && date.compareTo(day(request.get("endTime"))) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Path", i.path);
                m.put("Date", i.date);
                list.add(m);
            }
        }
        return ok("获取成功", list);
    }

    /** An insect monitor's runs whose day lies between startTime and endTime, a page of them, newest first for sord DESC. */
    private Map<String, Object> insectRunRecords(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (RunRecord r : d.runs) {
            if (day(r.sDate).compareTo(day(request.get("startTime"))) >= 0 && day(r.sDate).compareTo(day(request.get("endTime"))) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("DeviceId", d.id);
                m.put("SDate", r.sDate);
                m.put("StartTime", r.startTime);
                m.put("BoxNo", r.boxNo);
                m.put("InsectNum", r.insectNum);
                m.put("ImgAddress", r.imgAddress);
                rows.add("DESC".equals(request.get("sord")) ? 0 : rows.size(), m);
            }
        }
        return ok("获取成功", page(rows, request));
    }

    /** A weather station's readings of one data type (dataId) between startTime and endTime, oldest first. */
    private Map<String, Object> weatherHistory(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Reading r : d.history) {
            if (r.typeId == request.getInt("dataId") && r.time.compareTo(request.get("startTime")) >= 0
                    && r.time.compareTo(request.get("endTime")) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("DataName", r.dataName);
                m.put("DataValue", r.value);
                m.put("MonitoringTime", r.time);
                m.put("Unit", r.unit);
                rows.add(m);
            }
        }
        return ok("获取成功", rows);
    }

    /** The weather service (its own {status, result} envelope): the rain nowcast or the air quality at lonlat. */
    private Map<String, Object> forecast(Request request, boolean air) {
        Forecast f = forecasts.get(request.get("lonlat"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", f == null ? 1 : 0);
        if (f == null) {
            return m;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (air) {
            Map<String, Object> aqi = new LinkedHashMap<>();
            aqi.put("aqi", f.aqi);
            aqi.put("aqi_level", f.aqiLevel);
            aqi.put("pm25", f.pm25);
            aqi.put("pm10", f.pm10);
            result.put("last_update", f.updated);
            result.put("realtimeAqi", aqi);
        } else {
            result.put("text", f.nowcast);
            result.put("startTime", f.startTime);
            result.put("endTime", f.endTime);
        }
        m.put("result", result);
        return m;
    }

    /** A substrate monitor's irrigations that started between startTime and endTime, a page of them, oldest first. */
    private Map<String, Object> timeIrrList(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Irrigation irr : d.irrigations) {
            if (irr.start.compareTo(request.get("startTime")) >= 0 && irr.start.compareTo(request.get("endTime")) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("IrrStartTime", irr.start);
                m.put("IrrEndTime", irr.end);
                m.put("IrrVolume", irr.irrVolume);
                m.put("BackVolume", irr.backVolume);
                m.put("IrrEC", irr.irrEC);
                m.put("BackEC", irr.backEC);
                m.put("IrrPH", irr.irrPH);
                m.put("BackPH", irr.backPH);
                rows.add(m);
            }
        }
        return ok("获取成功", page(rows, request));
    }

    /**
     * A substrate monitor's irrigations that started between startTime and endTime, summed by day, or by
     * day and time frame (each frame holding those that started in it): seconds irrigated, volumes
     * given and returned, and the share returned; oldest first.
     */
    private Map<String, Object> irrigationSums(Request request, boolean byFrame) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        Map<String, Map<String, Object>> sums = new java.util.TreeMap<>();
        for (Irrigation irr : d.irrigations) {
            if (irr.start.compareTo(request.get("startTime")) < 0 || irr.start.compareTo(request.get("endTime")) > 0) {
                continue;
            }
            String day = irr.start.substring(0, 10), time = irr.start.substring(11, 16);
            for (Map.Entry<Integer, String[]> frame : byFrame ? d.timeFrames.entrySet() : List.of(Map.entry(0, new String[]{"00:00", "24:00"}))) {
                if (time.compareTo(frame.getValue()[0]) < 0 || time.compareTo(frame.getValue()[1]) >= 0) {
                    continue;
                }
                Map<String, Object> m = sums.computeIfAbsent(String.format("%s %03d", day, frame.getKey()), k -> new LinkedHashMap<>());
                m.put("t", day);
                if (byFrame) {
                    m.put("seq", frame.getKey());
                }
                long seconds = java.time.Duration.between(java.time.LocalDateTime.parse(irr.start.replace(' ', 'T')),
                        java.time.LocalDateTime.parse(irr.end.replace(' ', 'T'))).getSeconds();
                m.put("it", (Long) m.getOrDefault("it", 0L) + seconds);
                double iv = (Double) m.getOrDefault("iv", 0.0) + irr.irrVolume, bv = (Double) m.getOrDefault("bv", 0.0) + irr.backVolume;
                m.put("iv", iv);
                m.put("bv", bv);
                m.put("r", iv == 0 ? 0 : bv / iv);
            }
        }
        return ok("获取成功", page(new ArrayList<>(sums.values()), request));
    }

    /**
     * A substrate monitor's weights (or battery levels) taken between startTime and endTime, oldest first;
     * by day, each day's change (its last weight less its first).
     */
    private Map<String, Object> monitorReadings(Request request, boolean voltage, boolean byDay) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<String, Float> first = new HashMap<>();
        for (Reading r : voltage ? d.voltages : d.weights) {
            if (r.time.compareTo(request.get("startTime")) < 0 || r.time.compareTo(request.get("endTime")) > 0) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("t", byDay ? r.time.substring(0, 10) : r.time);
            first.putIfAbsent(r.time.substring(0, 10), r.value);
            m.put(voltage ? "v" : "w", byDay ? r.value - first.get(r.time.substring(0, 10)) : r.value);
            rows.put(byDay ? r.time.substring(0, 10) : String.valueOf(rows.size()), m);
        }
        return ok("获取成功", page(new ArrayList<>(rows.values()), request));
    }

    /** A substrate monitor's time frames, in order. */
    private Map<String, Object> timeInterval(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        List<Object> frames = new ArrayList<>();
        for (Map.Entry<Integer, String[]> frame : d.timeFrames.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", frame.getKey());
            m.put("DeviceId", d.id);
            m.put("No", frame.getKey());
            m.put("StartTime", frame.getValue()[0]);
            m.put("EndTime", frame.getValue()[1]);
            frames.add(m);
        }
        return ok("获取成功", frames);
    }

    /** Sets a substrate monitor's time frames to those sent (JSON: DeviceId, ReturnLTimerList of No, StartTime, EndTime); answers them. */
    private Map<String, Object> setTimeInterval(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(request.body).getAsJsonObject();
        Device d = ownDevice(user, sent.get("DeviceId").getAsInt());
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        d.timeFrames.clear();
        for (com.google.gson.JsonElement e : sent.getAsJsonArray("ReturnLTimerList")) {
            com.google.gson.JsonObject frame = e.getAsJsonObject();
            d.timeFrames.put(frame.get("No").getAsInt(), new String[]{frame.get("StartTime").getAsString(), frame.get("EndTime").getAsString()});
        }
        request.params.put("deviceId", String.valueOf(d.id));
        return timeInterval(request);
    }

    /**
     * A substrate monitor's state: the irrigation it is measuring, today's irrigations summed, the
     * last one it measured, its latest battery charge and substrate weight. Volumes in litres (held
     * in m³), shares returned in %.
     */
    private Map<String, Object> devStatus(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("deviceId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        Map<String, Object> state = d.measuring == null ? new LinkedHashMap<>() : irrigationState(d.measuring);
        state.put("Status", d.irrStatus);
        double iv = 0, bv = 0;
        for (Irrigation irr : d.irrigations) {
            if (irr.start.startsWith(java.time.LocalDate.now().toString())) {
                iv += irr.irrVolume * 1000;
                bv += irr.backVolume * 1000;
            }
        }
        Map<String, Object> today = new LinkedHashMap<>();
        today.put("IrrVolume", iv);
        today.put("BackVolume", bv);
        today.put("Ratio", iv == 0 ? 0 : bv / iv * 100);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("devStatus", state);
        data.put("todayData", today);
        if (!d.irrigations.isEmpty()) {
            Irrigation last = d.irrigations.get(d.irrigations.size() - 1);
            Map<String, Object> lastData = irrigationState(last);
            lastData.put("IrrEndTime", last.end);
            data.put("lastData", lastData);
        }
        if (!d.voltages.isEmpty()) {
            Reading v = d.voltages.get(d.voltages.size() - 1);
            data.put("voltage", Map.of("MonitorTime", v.time, "Voltage", v.value));
        }
        if (!d.weights.isEmpty()) {
            Reading w = d.weights.get(d.weights.size() - 1);
            data.put("matrixWeight", Map.of("MonitorTime", w.time, "MatrixWeight", w.value));
        }
        return ok("获取成功", data);
    }

    private static Map<String, Object> irrigationState(Irrigation irr) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IrrStartTime", irr.start);
        m.put("IrrVolume", irr.irrVolume * 1000);
        m.put("IrrEC", irr.irrEC);
        m.put("IrrPH", irr.irrPH);
        m.put("BackVolume", irr.backVolume * 1000);
        m.put("BackEC", irr.backEC);
        m.put("BackPH", irr.backPH);
        m.put("Ratio", irr.irrVolume == 0 ? 0 : irr.backVolume / irr.irrVolume * 100);
        return m;
    }

    /** The weather service's warnings in force at lonlat (its {status, result} envelope). */
    private Map<String, Object> weatherAlerts(Request request) {
        Forecast f = forecasts.get(request.get("lonlat"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", f == null ? 1 : 0);
        if (f != null) {
            List<Object> alerts = new ArrayList<>();
            for (String[] a : f.alerts) {
                Map<String, Object> alert = new LinkedHashMap<>();
                alert.put("title", a[0]);
                alert.put("level", a[1]);
                alert.put("effective", a[2]);
                alert.put("expires", a[3]);
                alert.put("desc", a[4]);
                alerts.add(alert);
            }
            m.put("result", java.util.Collections.singletonMap("alerts", alerts));
        }
        return m;
    }

    /** A weather station's report: each statistic of today, yesterday and the day before ("" for a day not held); ET only when held. */
    private Map<String, Object> weatherReport(Request request) {
        User user = session(request);
        if (user == null) {
            return EXPIRED;
        }
        Device d = ownDevice(user, request.getInt("devId"));
        if (d == null) {
            return fail(CODE_FAILED, "设备不存在");
        }
        String[][] groups = {{"temperature", "max", "min", "dayAvg", "nightAvg"}, {"humidity", "max", "min", "dayAvg", "nightAvg"},
                {"illumination", "total", "max", "sunrise", "sunset"}, {"wind", "avg", "max"}, {"rain", "duration", "total"},
                {"globalRadiation", "max", "total"}, {"ET", "ET0"}};
        Map<String, Object> data = new LinkedHashMap<>();
        for (String[] group : groups) {
            Map<String, Object> stats = new LinkedHashMap<>();
            boolean held = false;
            for (int k = 1; k < group.length; k++) {
                List<String> days = new ArrayList<>();
                for (int ago = 0; ago < 3; ago++) {
                    Map<String, String> day = d.weatherDays.get(java.time.LocalDate.now().minusDays(ago).toString());
                    String v = day == null ? null : day.get(group[0] + "." + group[k]);
                    held |= v != null;
                    days.add(v == null ? "" : v);
                }
                stats.put(group[k], days);
            }
            if (held || !group[0].equals("ET")) {
                data.put(group[0], stats);
            }
        }
        return ok("获取成功", data);
    }

    /** The page (page, pagesize) of rows, as the cloud's paged lists carry it. */
    private static Map<String, Object> page(List<Object> rows, Request request) {
        int size = Math.max(1, request.getInt("pagesize"));
        int page = Math.max(1, request.getInt("page"));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", (rows.size() + size - 1) / size);
        data.put("page", page);
        data.put("records", rows.size());
        data.put("pagesize", size);
        data.put("rows", rows.subList(from, Math.min(rows.size(), from + size)));
        return data;
    }

    // ---- app upgrade check (answers as the upgrade centre does: code 0 = current, 101 = newer package)

    private Map<String, Object> checkVersion(Request request) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", request.get("appid"));
        if (compareVersions(request.get("appVersion"), latestVersion) >= 0) {
            m.put("code", 0);
            m.put("message", "当前版本已是最新");
            m.put("url", "");
        } else {
            m.put("code", 101);
            m.put("message", "发现新版本");
            m.put("version", latestVersion);
            m.put("url", latestUrl);
            m.put("contents", latestContents);
            m.put("is_mandatory", latestMandatory);
            m.put("type", "native_app");
        }
        return m;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseLeadingInt(x[i]) : 0;
            int q = i < y.length ? parseLeadingInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseLeadingInt(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }
}
