/*
 * Holds fixed build settings as compile-time constants: debug is off, the build type is release,
 * and the library package name is set.
 */
package app.buildconfig;

public final class BuildInfo {
    /**
     * 是否为 Debug 模式
     */
    public static final boolean DEBUG = false;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 库包名
     */
    public static final String LIBRARY_PACKAGE = "com.lib.fastkit";
}
