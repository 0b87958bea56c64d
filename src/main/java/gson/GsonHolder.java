package gson;

import com.google.gson.Gson;

/**
 * The one Gson instance the callers parse MQTT and server JSON with.
 */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
