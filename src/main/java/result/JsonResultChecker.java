package result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a device's reply to a command.
 */
public class JsonResultChecker {

    /**
     * True when the reply's "Reslut" field (so spelt by the devices) is 0; any other value, or no
     * such field, is a failure.
     */
    public static boolean isSuccess(JSONObject reply) {
        try {
            return reply.getInt("Reslut") == 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
