/*
 * Holds one shared string constant, JsonCallback, for other code to reference.
 */
package app.json;

public class JsonConstants {
    public final static String JSON_CALLBACK = "JsonCallback";
}
