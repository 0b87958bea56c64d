package app.config;

/**
 * 发布配置
 */
public final class AppConfig {

    /**
     * 是否开启调试
     */
    public final static boolean debug = false;

    /**
     * 客户标识
     */
    public final static String userPackage = "com.user";

    /**
     * 发布版本
     */
    public final static String buildType = "release";

}
