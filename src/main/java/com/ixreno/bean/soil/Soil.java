/*
 * Public-field model of a soil device record: serial number, RS-485 baud, IP address, port, login
 * and E32 settings. Most values are Strings; only SoilLevel and VoltR are ints. Per-layer readings
 * are kept in Level.
 */
package com.ixreno.bean.soil;

import java.util.ArrayList;
import java.util.List;

public class Soil {

    public String DevSerial;
    public String Rs485Baud;
    public String SoilLayers;
    public String MeasurePeriod;
    public int SoilLevel;
    public String UserName;
    public String UserNameLen;
    public String Password;
    public String PasswordLen;
    public String IpAddr;
    public String IpLen;
    public String Port;
    public String Temp0;
    public String SendChan;//发送信道
    public int VoltR;
    public String PowerVolt;
    public String Lowpower;//低功耗
    public String CRC16;//循环冗余校验
    public String OrderType;//CMD命令
    public String DateLength;
    public String ContainEc;//是否包含EC
    public String Version;//设备版本号
    public String NetSql;
    public String E32WakeTime;

    public String E32Model;//模块型号
    public String E32Chan;//信道
    public String E32AirSpeed;
    public String E32Addr;

    /**
     * Starts as an empty list, so layers can be appended without a null check.
     */
    public List<LevelBean> Level=new ArrayList<>();

    /**
     * One layer's values. All are Strings except Online, an int that starts at 0, the int default.
     */
    public static class LevelBean {
        //土层深度 cs
        public String CM;
        public String Temp;
        //土层湿度
        public String Humid;
        public String EC;
        //在线状态
        public int Online=0;

    }
}
