/*
 * Release record for the app, read and written through public fields only, with no methods or
 * checks.
 */
package com.dorbevia.home.bean.version;

import java.util.List;

// app 版本信息
public class AppVersion {

    public String _id;
    public String version;
    public String name;
    public long create_date;
    public String message;// 更新日志
    public String type;// 更新类型
    /**
     * Starts as an empty string, so reading it before assignment gives no null.
     */
    public String url = "";// 下载链接
    public String appid;
    public String contents;// 备注说明
    public boolean is_mandatory;// 是否强制更新
    public boolean is_silently;// 是否静默更新
    public List<String> platform;
    public String uni_platform;
    public String title;
    public int code;
    public String create_env;
    public boolean stable_publish;


}
