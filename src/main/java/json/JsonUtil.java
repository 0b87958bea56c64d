package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON through Gson: beans to JSON text and back, and the list and map shapes the callers read.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Objects Gson cannot walk (framework objects such as a Handler's Message, with cycles and
     * fields of the platform's own classes) are written as their toString, as logs want them.
     */
    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (RuntimeException | StackOverflowError e) {
            return String.valueOf(object);
        }
    }

    public static String toJSONString(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static Map<String, Object> jsonToMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static <T> List<List<T>> parseNestedList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class,
                TypeToken.getParameterized(List.class, type).getType()).getType());
    }
}
