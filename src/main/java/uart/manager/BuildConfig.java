package uart.manager;

public final class BuildConfig {
   public BuildConfig() {
   }

   public static final boolean DEBUG = false;
   public static final String LIBRARY_NAME = "cn.wch.uartlib";
   public static final String BUILD_TYPE = "release";
}
