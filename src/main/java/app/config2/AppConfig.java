/*
 * Holds fixed build constants: debug off, the application id and a release build type.
 */
package app.config2;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.device";
    public static final String BUILD_TYPE = "release";
}
