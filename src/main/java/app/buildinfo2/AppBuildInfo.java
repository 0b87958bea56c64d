/*
 * Fixed constants for a release build: debug off, package name, empty flavor, version code 3 named
 * 0.0.3.
 */
package app.buildinfo2;

public final class AppBuildInfo {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String PACKAGE_NAME = "com.suke.widget";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "0.0.3";
}
