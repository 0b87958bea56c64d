package app.buildinfo;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.peltanex";

    public static final String BUILD_TYPE = "release";
}
